/*
 * Loads an assembly's HTML from the image database and wraps it in an HtmlElement. Only
 * AtlasImageAssemblyContentIdentifier is accepted; the one-argument getContentElement takes the
 * assembly id from it and delegates to the two-argument form, which runs the query and reads the
 * CLOB column into a string. The JDBC URL is the value given to setDataSource, or the
 * configurator's image database URL when none is set.
 */
package com.elmerel.atlas.contentfactory;

import com.elmerel.atlas.AtlasConfigurator;
import com.elmerel.atlas.contentfactory.identifiers.AtlasImageAssemblyContentIdentifier;
import com.elmerel.contentfactory.ContentElement;
import com.elmerel.contentfactory.ContentFactory;
import com.elmerel.contentfactory.ContentFactoryException;
import com.elmerel.contentfactory.ContentIdentifier;
import com.elmerel.contentfactory.ContentIdentifierFilter;
import com.elmerel.contentfactory.elements.HtmlElement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Category;

/**
 * A <code>ContentFactory</code> for an assembly.  This <code>ContentFactory</code> returns
 * the assembly as a <code>HtmlElement</code>.
 */
public class AtlasAssemblyContentFactory implements ContentFactory, ContentIdentifierFilter {
  protected static Category _log = Category.getInstance(AtlasAssemblyContentFactory.class);

  public AtlasAssemblyContentFactory() {
  }

  public boolean accept(ContentIdentifier cid) {
    return cid instanceof AtlasImageAssemblyContentIdentifier;
  }

  public ContentElement getContentElement(ContentIdentifier cid) throws ContentFactoryException {
    ContentElement result = null;
    
    if (_log.isDebugEnabled()) _log.debug("getContentElement(" + cid + ")");

    // Any other identifier type is rejected with an exception rather than a null result.
    if (cid instanceof AtlasImageAssemblyContentIdentifier) {
      int id = ((AtlasImageAssemblyContentIdentifier) cid).getAssemblyId();
      result = getContentElement(cid, id);
    } else {
      throw new ContentFactoryException("Expected AtlasAssemblyContentIdentifier, found " + cid);
    }
    return result;
  }
  public ContentElement getContentElement(ContentIdentifier cid, int id) throws ContentFactoryException {
    ContentElement result = null;

    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    try {
      conn = DriverManager.getConnection(getDataSource());
      ps = conn.prepareStatement(SQL_SELECT_HTML);
      ps.setInt(1, id);
      rs = ps.executeQuery();
      // Only the first row returned for the id is read.
      rs.next();
      BufferedReader in = new BufferedReader(rs.getClob(1).getCharacterStream());
      StringWriter out = new StringWriter();
      // Copies the CLOB into a string in 2048-character chunks until read returns -1; a
      // 5000-character body takes three reads of 2048, 2048 and 904.
      char[] chars = new char[2048];
      int len = 0;
      while ((len = in.read(chars, 0, 2048)) != -1) {
        out.write(chars, 0, len);
      }

      result = new HtmlElement(cid, out.toString());

    } catch (IOException ex) {
      throw new ContentFactoryException("io exception retrieving " + cid, ex);
    } catch (SQLException ex) {
      throw new ContentFactoryException("sql exception retrieving " + cid, ex);
    } finally {
      // Closes in reverse order of opening and swallows close errors, so they cannot replace an
      // IOException or SQLException already wrapped above.
      if (rs != null) {
        try {
          rs.close();
        } catch (Exception e) {}
      }
      if (ps != null) {
        try {
          ps.close();
        } catch (Exception e) {}
      }
      if (conn != null) {
        try {
          conn.close();
        } catch (Exception e) {}
      }
    }

    return result;
  }

  public String getDataSource() {
    // A null URL, the default, falls back to the configured image database URL on every call.
    return (_dbURL != null) ? _dbURL : AtlasConfigurator.getInstance().getImageDbURL();
  }
  public void setDataSource(String value) {
    _dbURL = value;
  }

  //SQL ATTRIBUTES
  static String SQL_SELECT_HTML = "select HTML_CONTENT from OECX_XML_ASSEMBLY where XML_ASSEMBLY_ID = ?";
  /**
   * Optional override for the JDBC URL; setting it back to null restores the configured one.
   */
  private String _dbURL;

}
