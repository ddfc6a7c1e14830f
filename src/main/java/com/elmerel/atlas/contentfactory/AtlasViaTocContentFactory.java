package com.elmerel.atlas.contentfactory;

import com.elmerel.atlas.AtlasConfigurator;
import com.elmerel.atlas.beans.AtlasContentFactory;
import com.elmerel.atlas.beans.AtlasContentIdentifier;
import com.elmerel.atlas.beans.DbAtlasContentFactory;
import com.elmerel.atlas.beans.GeogType;
import com.elmerel.atlas.contentfactory.identifiers.AtlasViaTocContentIdentifier;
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
 * A content factory for looking up a geographic type from a toc id.
 */
public class AtlasViaTocContentFactory implements ContentFactory, ContentIdentifierFilter
{

    private static final Category _log = Category.getInstance(AtlasViaTocContentFactory.class);

	//Statement used to lookup the geographic id from the toc id
    static final String  SQL_SELECT_ID_FROM_ARTICLE_ID =  "SELECT geographic_id " +
     											   "FROM geographic_attributes \t" +
     												"WHERE ATTRIBUTE_TYPE_ID in (96, 97, 98 ) and VALUE = ?";

    /**
     * Turns the geographic id read from the database into the identifier used for the second
     * lookup.
     */
    private AtlasContentFactory _acf = null;


    /** The Constructor */
    public AtlasViaTocContentFactory()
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

        // Identifiers of any other type return null rather than throwing, so a caller that skips
        // accept() gets null for an unsupported id.
        if (accept(id))
        {
            AtlasViaTocContentIdentifier tocCid = (AtlasViaTocContentIdentifier)id;

            result = getGeogTypeForTocId(tocCid);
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
        return (id instanceof AtlasViaTocContentIdentifier);
    }

   /**
    * Get the GeogType for the toc id.
    *
    * @param id the identifier holding the toc id
    * @exception ContentFactoryException
    */
    public GeogType getGeogTypeForTocId(
                                             AtlasViaTocContentIdentifier id)
                                    throws ContentFactoryException
    {
        GeogType result = null;

        try
        {
            // Two steps: the attribute table maps the toc id to a geographic id, then the shared
            // ContentFactoryFactory resolves that identifier. The cast assumes that lookup yields
            // a GeogType.
            AtlasContentIdentifier acid = getIdFromTocId(id);
            // If no attribute row matched, acid is null and is still passed on. The result then
            // depends on the shared factory.
            result = (GeogType)ContentFactoryFactory.get().getContentElement(
                                                                        acid);
        }
        catch (SQLException se)
        {
            throw new ContentFactoryException("Unable to lookup geographic id by eu id", se);
        }

        return result;
    }

   /**
    * Get the AtlasContentIdentifier for the toc id by querying the
    * Atlas db.
    *
    * @param tocCid the identifier holding the toc id
    * @return the identifier, or null if no geographic id was found
    * @exception ContentFactoryException
    */
    public AtlasContentIdentifier getIdFromTocId(AtlasViaTocContentIdentifier tocCid)
                                    throws SQLException,
                                           ContentFactoryException
    {
        AtlasContentIdentifier result = null;
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rset = null;

        int tocId = tocCid.getTocId();
        if (_log.isDebugEnabled()) {
            _log.debug("Getting acid for toc id :" + tocId);
        }
        try
        {
           // Connect to Atlas db and get the geographic id
           // whose attribute value matches the toc id
           AtlasConfigurator configurator = AtlasConfigurator.getInstance();
           String dbURL = configurator.getAtlasDbURL();
           // Each call opens its own connection from the configured URL, and the finally block
           // closes it.
           conn = DriverManager.getConnection(dbURL);

           stmt = conn.prepareStatement(SQL_SELECT_ID_FROM_ARTICLE_ID);
           // VALUE is bound as text, so the match is against the decimal string of the toc id. For
           // example, toc id 42 binds "42", and a stored "042" would not match.
           stmt.setString(1, String.valueOf(tocId));

           rset = stmt.executeQuery();

           // Only the first row is read. If several attribute rows of types 96, 97 or 98 hold this
           // value, the database's row order decides which geographic id is used.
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
               _log.debug("No Geographic id found for toc Id :" +
                                  tocId);
        }

        return result;
    }
}
