package com.elmerel.atlas.contentfactory;

import com.elmerel.atlas.AtlasConfigurator;
import com.elmerel.atlas.beans.AtlasContentFactory;
import com.elmerel.atlas.beans.AtlasContentIdentifier;
import com.elmerel.atlas.beans.DbAtlasContentFactory;
import com.elmerel.atlas.beans.GeogType;
import com.elmerel.atlas.contentfactory.identifiers.AtlasViaEuContentIdentifier;
import com.elmerel.contentfactory.ContentElement;
import com.elmerel.contentfactory.ContentFactory;
import com.elmerel.contentfactory.ContentFactoryException;
import com.elmerel.contentfactory.ContentFactoryFactory;
import com.elmerel.contentfactory.ContentIdentifier;
import com.elmerel.contentfactory.ContentIdentifierFilter;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Category;

/**
 * A content factory for looking up a geographic type from an edit unit id.
 */
public class AtlasViaEuContentFactory implements ContentFactory, ContentIdentifierFilter
{

    private static final Category _log = Category.getInstance(AtlasViaAssemblyContentFactory.class);

    // Statement used to lookup the id from the eu_id
    static final String  SQL_SELECT_ID_FROM_EU_ID = "SELECT geographic_id "
        + "FROM profiles WHERE edit_unit_id=?";

    /**
     * The DbAtlasContentFactory built in the constructor turns the geographic id read from the
     * database into the identifier used for the second lookup.
     */
    private AtlasContentFactory _acf = null;


    /** The Constructor */
    public AtlasViaEuContentFactory()
    {
        _acf = new DbAtlasContentFactory();
    }

    /**
      * Get the GeogType identified by the ContentIdentifier.
      * Callers should call the accept() method prior to the invocation of this
      * method to ensure that an implentation instance of this interface
      * supports the specific implementation of ContentIdentifier in use.
      *
      * @param id the ContentIdentifier identifying the element to retrieved.
      * @return A ContentElement representing the element identified, or null
      *         if the id is not accepted.
      * @exception ContentFactoryException - thrown if the geographic id
      *            cannot be looked up.
      *
      */
    public ContentElement getContentElement (ContentIdentifier id)
    throws ContentFactoryException
    {
        ContentElement result = null;

        // Identifiers of any other type fall through and return null rather than throwing, so a
        // caller that skips accept() gets null for an unsupported id.
        if (accept(id))
        {
            AtlasViaEuContentIdentifier euCid = (AtlasViaEuContentIdentifier)id;

            result = getGeogTypeForEu(euCid);
       }

        return result;
    }

    /**
      * Whether this ContentFactory accepts the specified id.
      * @param id the ContentIdentifier identifying the element to retrieve.
      * @return true iff this implementation supports the specific
      * implementation of ContentIdentifier passed.
      */
    public boolean accept(ContentIdentifier id)
    {
        return (id instanceof AtlasViaEuContentIdentifier);
    }

   /**
    * Get the GeogType for the edit unit.
    *
    * @param id the identifier holding the edit unit id
    * @exception ContentFactoryException
    */
    public GeogType getGeogTypeForEu(
                                             AtlasViaEuContentIdentifier id)
                                    throws ContentFactoryException
    {
        GeogType result = null;

        try
        {
            // Two steps: the database maps the edit unit id to a geographic id, then the shared
            // ContentFactoryFactory resolves that identifier. The cast assumes that lookup yields
            // a GeogType.
            AtlasContentIdentifier acid = getIdFromEuId(id);
            // If no profile row matched, acid is null and is still passed on. The result then
            // depends on the shared factory.
            result = (GeogType)ContentFactoryFactory.get().getContentElement(
                                                                        acid);
        }
        catch (SQLException se)
        {
            // SQL failures are wrapped so that callers only have to handle
            // ContentFactoryException.
            throw new ContentFactoryException("Unable to lookup geographic id by eu id", se);
        }

        return result;
    }

   /**
    * Get the AtlasContentIdentifier for the edit unit by querying the
    * Atlas db using the edit unit id.
    *
    * @param euCid the identifier holding the edit unit id
    * @return the identifier, or null if no geographic id was found
    * @exception ContentFactoryException
    */
    public AtlasContentIdentifier getIdFromEuId(AtlasViaEuContentIdentifier euCid)
                                    throws SQLException,
                                           ContentFactoryException
    {
        AtlasContentIdentifier result = null;
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rset = null;

        int euId = euCid.getEuId();
        if (_log.isDebugEnabled()) {
            _log.debug("Getting acid for eu id :" + euId);
        }
        try
        {
           // Connect to Atlas db and get the geographic id
           // linked to the edit unit
           AtlasConfigurator configurator = AtlasConfigurator.getInstance();
           String dbURL = configurator.getAtlasDbURL();
           // Each call opens its own connection from the configured URL, and the finally block
           // closes it.
           conn = DriverManager.getConnection(dbURL);

           stmt = conn.prepareStatement(SQL_SELECT_ID_FROM_EU_ID);
           stmt.setInt(1, euId);

           rset = stmt.executeQuery();

           // Only the first row is read. If several profiles share the edit unit id, the
           // database's row order decides which one is used.
           if (rset.next())
           {
              int geogId = rset.getInt(1);
              if (_log.isDebugEnabled()) {
                  _log.debug("geog : " + geogId);
              }
              // wasNull must follow getInt, because a NULL geographic_id reads as 0. Without the
              // check a NULL would produce an identifier for id 0 instead of leaving the result
              // null.
              if (!rset.wasNull())
              {
                  result = _acf.createAtlasContentIdentifier(geogId);
                  if (_log.isDebugEnabled()) {
                      _log.debug("Got acid for assembly id :" + result.getId());
                  }
              }
            }
        }
        finally
        {
           // Resources are closed in the reverse order they were opened. Each close swallows its
           // own failure, so the remaining closes still run and an exception from the try block is
           // not replaced.
           if (rset != null)
              try { rset.close(); } catch(Exception ignore) {}
           if (stmt != null)
              try { stmt.close(); } catch(Exception ignore) {}
           if (conn != null)
              try { conn.close(); } catch(Exception ignore) {}
        }

        if ((result == null) && (_log.isDebugEnabled()))
        {
               _log.debug("No Geographic id found for eu Id :" +
                                  euId);
        }

        return result;
    }
}
