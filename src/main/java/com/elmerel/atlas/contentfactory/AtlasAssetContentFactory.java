/*
 * Loads a binary image asset by id from the image database and returns it as a BinaryElement whose
 * MIME type is chosen from the stored binary type. Only AtlasImageAssetContentIdentifier is
 * accepted; the public getContentElement takes the asset id from it and hands it to the protected
 * overload, which a subclass can replace. The JDBC URL is the value given to setDataSource, or the
 * configurator's image database URL when none is set.
 */
package com.elmerel.atlas.contentfactory;

import com.elmerel.atlas.AtlasConfigurator;
import com.elmerel.atlas.contentfactory.identifiers.AtlasImageAssetContentIdentifier;
import com.elmerel.contentfactory.BaseContentFactory;
import com.elmerel.contentfactory.ContentElement;
import com.elmerel.contentfactory.ContentFactoryException;
import com.elmerel.contentfactory.ContentIdentifier;
import com.elmerel.contentfactory.ContentIdentifierFilter;
import com.elmerel.contentfactory.elements.BinaryElement;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.log4j.Category;

public class AtlasAssetContentFactory extends BaseContentFactory implements ContentIdentifierFilter {
  protected static Category _log = Category.getInstance(AtlasAssetContentFactory.class);

  // SQL attribs
  static final String SQL_SELECT_BINARY = "select BINARY, BINARY_TYPE from OECX_BINARY where BINARY_ID = ?";

  public AtlasAssetContentFactory() {
  }

  public boolean accept(ContentIdentifier cid) {
    if (cid instanceof AtlasImageAssetContentIdentifier) {
      return true;
    } else {
      return false;
    }
  }

  public ContentElement getContentElement(ContentIdentifier cid) throws ContentFactoryException {
    if (_log.isDebugEnabled()) _log.debug("getContentElement(" + cid + ")");

    if (cid instanceof AtlasImageAssetContentIdentifier) {
      int id = ((AtlasImageAssetContentIdentifier) cid).getAssetId();
      return getContentElement(cid, id);
    } else {
      throw new ContentFactoryException("Expected AtlasAssetContentIdentifier, found " + cid);
    }
  }

  protected ContentElement getContentElement(ContentIdentifier cid, int id) throws ContentFactoryException {
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    try {
      conn = DriverManager.getConnection(getDataSource());
      ps = conn.prepareStatement(SQL_SELECT_BINARY);
      ps.setInt(1, id);
      rs = ps.executeQuery();
      // No row for the id gives a null result, not an exception.
      if (rs.next()) {
        InputStream in = new BufferedInputStream(rs.getBlob(1).getBinaryStream());

        // Column 2 holds the numeric type: 1 maps to image/gif and 2 to image/jpeg, and any other
        // value, such as 3, also yields image/jpeg and is logged as the default case.
        switch (rs.getInt(2)) {
          case 1:
            if (_log.isDebugEnabled()) _log.debug("image/gif binary_id:" + id);
            return new BinaryElement(cid, in, "image/gif");
          case 2:
            if (_log.isDebugEnabled()) _log.debug("image/jpeg binary_id:" + id);
            return new BinaryElement(cid, in, "image/jpeg");
          default:
            if (_log.isDebugEnabled()) _log.debug("image/jpeg [default case for binary_type:" + rs.getInt(2) + "] binary_id:" + id);
            return new BinaryElement(cid, in, "image/jpeg");
        }
      } else {
        return null;
      }
    } catch (Exception ex) {
      // Any exception from the lookup, checked or runtime, is logged and rethrown wrapped in a
      // ContentFactoryException.
      _log.error(ex);
      throw new ContentFactoryException("db can not handle " + cid, ex);
    } finally {
      // Resources close in reverse order with all throwables ignored, so a close failure never
      // replaces the returned element or the exception thrown above.
      if (rs != null) {
        try {
          rs.close();
        } catch (Throwable t) {
        }
      }
      if (ps != null) {
        try {
          ps.close();
        } catch (Throwable t) {
        }
      }
      if (conn != null) {
        try {
          conn.close();
        } catch (Throwable t) {
        }
      }
    }
  }

  public String getDataSource() {
    return (_dbURL != null) ? _dbURL : AtlasConfigurator.getInstance().getImageDbURL();
  }
  public void setDataSource(String value) {
    _dbURL = value;
  }
  /**
   * Null until setDataSource is called; null means the configured image database URL is used.
   */
  private String _dbURL;
}
