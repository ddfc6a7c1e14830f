/*
 * Resolves an assembly id to the geographic type that owns it in two steps: a query on the atlas
 * database finds the geographic id whose attribute value equals the assembly id, then the
 * DbAtlasContentFactory built in the constructor turns that id into an identifier and loads the
 * GeogType. getContentElement returns null for identifiers it does not accept, and a lookup that
 * finds no geographic id is logged and passed on as a null identifier.
 */
package com.elmerel.atlas.contentfactory;

import com.elmerel.atlas.AtlasConfigurator;
import com.elmerel.atlas.beans.AtlasContentFactory;
import com.elmerel.atlas.beans.AtlasContentIdentifier;
import com.elmerel.atlas.beans.DbAtlasContentFactory;
import com.elmerel.atlas.beans.GeogType;
import com.elmerel.atlas.contentfactory.identifiers.AtlasViaAssemblyContentIdentifier;
import com.elmerel.contentfactory.ContentElement;
import com.elmerel.contentfactory.ContentFactory;
import com.elmerel.contentfactory.ContentFactoryException;
import com.elmerel.contentfactory.ContentIdentifier;
import com.elmerel.contentfactory.ContentIdentifierFilter;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Category;

/**
 * Handles the retrieval of a <code>GeogType</code> via an assembly id.  This factory looks up the
 * geographic id that owns the assembly id and retrieves the <code>GeogType</code> for that id from
 * the atlas content factory.
 */
public class AtlasViaAssemblyContentFactory implements ContentFactory, ContentIdentifierFilter {

  /**
   * Built once per instance and used both to create identifiers and to load the GeogType.
   */
  private AtlasContentFactory _acf = null;

  public AtlasViaAssemblyContentFactory() {
    _acf = new DbAtlasContentFactory();
  }

  public ContentElement getContentElement(ContentIdentifier id) throws ContentFactoryException {
    ContentElement result = null;
    // Unaccepted identifiers fall through and yield null instead of an exception.
    if (accept(id)) {
      _log.debug("AtlasViaAssembly factory found atlas ViaAssembly identifier");
      AtlasViaAssemblyContentIdentifier avaCid = (AtlasViaAssemblyContentIdentifier) id;
      result = getGeogTypeForAssembly(avaCid);
    }

    return result;
  }

  public boolean accept(ContentIdentifier id) {
    return id instanceof AtlasViaAssemblyContentIdentifier;
  }

  public GeogType getGeogTypeForAssembly(AtlasViaAssemblyContentIdentifier id) throws ContentFactoryException {
    GeogType result = null;
    try {
      AtlasContentIdentifier acid = getIdFromAssemblyId(id);
      // The element from the atlas factory is cast to GeogType, so any other element type raises
      // ClassCastException.
      result = (GeogType) _acf.getContentElement(acid);
    } catch (SQLException se) {
      // Only SQL failures are wrapped here; a ContentFactoryException from either step propagates
      // unchanged.
      throw new ContentFactoryException("Unable to lookup geographic id by assembly id" , se);
    }

    return result;
  }

  public AtlasContentIdentifier getIdFromAssemblyId(AtlasViaAssemblyContentIdentifier avaId) throws SQLException, ContentFactoryException {

    AtlasContentIdentifier result = null;

    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rset = null;

    int assemblyId = avaId.getAssemblyId();

    if (_log.isDebugEnabled()) {
        _log.debug("Getting acid for assembly id :" + assemblyId);
    }


    try {
        String dbURL=  AtlasConfigurator.getInstance().getAtlasDbURL();
        conn = DriverManager.getConnection(dbURL);
        stmt = conn.prepareStatement(SQL_SELECT_ID_FROM_ASSEMBLY_ID);
        // The value column is compared as text, so the id is bound as its decimal string, e.g. 42
        // as "42".
        stmt.setString(1, Integer.toString(assemblyId));
        rset = stmt.executeQuery();
        // Only the first matching row is used.
        if(rset.next()) {
            int geogId = rset.getInt(1);
            if (_log.isDebugEnabled()) {
                _log.debug("geog : " + geogId);
            }
            // getInt returns 0 for a SQL NULL, so wasNull is checked to avoid building an
            // identifier for id 0.
            if(!rset.wasNull()) {
                result = _acf.createAtlasContentIdentifier(geogId);
                if (_log.isDebugEnabled()) {
                   _log.debug ("Got acid for assembly id :" + result.getId());
                }
            }
        }
    } finally {
        // Close errors are ignored; an SQLException from the query still propagates after cleanup.
        if (rset != null) {
        try {
          rset.close();
        } catch (Exception e) {}
      }
      if (stmt != null) {
        try {
          stmt.close();
        } catch (Exception e) {}
      }
      if (conn != null) {
        try {
          conn.close();
        } catch (Exception e) {}
      }
    }
    // A missing match is logged as an error but still returned as null to the caller.
    if (result == null) {
        _log.error("No Geographic id found for assembly Id :" + assemblyId);
    }

    return result;
  }

  static final String SQL_SELECT_ID_FROM_ASSEMBLY_ID =
          "SELECT geographic_id FROM geographic_attributes WHERE value=? AND attribute_type_id in (6,12,14,16,18,20,23,24,27,94)";

  private static final Category _log = Category.getInstance(AtlasViaAssemblyContentFactory.class);
}
