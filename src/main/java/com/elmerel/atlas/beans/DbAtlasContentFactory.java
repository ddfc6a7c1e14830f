/*
 * Builds atlas geography beans (world, continent, country, state, ocean) and sorted lists of their
 * identifiers from a relational database whose URL comes from AtlasConfigurator. Each getter
 * creates the bean from its identifier and fills its attributes, statistics, name, flag data and
 * parent through populateGeogType. Some getters then attach footnotes and row notes, and each
 * getter finally derives map themes from pairs of edit-unit and map-assembly attributes. The order
 * matters: footnotes attach to attributes already loaded, and themes read the loaded attribute
 * map. Every query helper opens its own JDBC connection and closes the result set, statement and
 * connection in a finally block, ignoring close errors; the public entry points wrap SQLException
 * in ContentFactoryException.
 */
package com.elmerel.atlas.beans;

import com.elmerel.atlas.AtlasConfigurator;
import com.elmerel.contentfactory.ContentFactoryException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DbAtlasContentFactory extends BaseAtlasContentFactory 
{
   /**
    * Only getContinent and getCountry log through this category before rethrowing; the other
    * getters wrap the exception silently.
    */
   private static final org.apache.log4j.Category
      _log = org.apache.log4j.Category.getInstance(DbAtlasContentFactory.class);

   /**
    * Joins each attribute row of one geography to its type-code row; in populateAttrs a
    * classification_code of STATISTIC sends the row to the statistics map, and any other code
    * sends it to the attributes map.
    */
   private static final String ATTR_SQL =
       "SELECT "
	   + "a.geographic_attribute_id, b.description, b.classification_code, "
	   + " a.value, a.attribute_type_id "
	   + "FROM geographic_attributes a, geographic_attr_type_codes b "
	   + "WHERE a.geographic_id = ? AND a.attribute_type_id = b.attribute_type_id";

       /**
        * Has no WHERE clause, so it reads the year range of every statistic attribute in the
        * table, not only those of the geography being built.
        */
       private static final String STATISTIC_ATTR_SQL =
       "SELECT geographic_attribute_id, year_low, year_high from statistic_attributes";

   /**
    * Column 2, the geography type, decides which identifier class createAtlasContentIdentifier
    * builds.
    */
   private static final String IDENT_SQL =
       "SELECT geographic_id, geographic_type, name "
	   + "FROM geography "
	   + "WHERE geographic_id = ?";

   /**
    * The id ordering here is later replaced by the comparator sort in
    * getGeogIdsForGeogTypeIdentifier.
    */
   private static final String ALL_FOR_TYPE_SQL =
       "SELECT geographic_id, geographic_type, name "
	   + "FROM geography "
	   + "WHERE geographic_type = ? order by geographic_id asc";

   /**
    * Self-join from a child row to the row named by its parent_geographic_id; a geography with no
    * parent yields no row. Both getParentAtlasContentIdentifier and getStateAndCountryMap use it.
    */
   private static final String PARENT_SQL =
       "SELECT parent.geographic_id, parent.geographic_type, parent.name "
       + "FROM geography parent, geography child "
       + "WHERE child.geographic_id = ? AND parent.geographic_id = child.parent_geographic_id";

   /**
    * Footnotes are keyed by attribute_type_id, which populateFootnotes matches against the keys of
    * the attribute and statistic maps.
    */
   private static final String FOOTNOTE_SQL =
   "SELECT a.attribute_type_id, a.footnote_id, b.text "
   + "FROM geographic_attr_footnotes_map a, footnotes_atlas b "
   + "WHERE a.footnote_id = b.footnote_id AND a.geographic_id = ?";

   /**
    * Notes belong to the geography as a whole rather than to one attribute; footnote_id is
    * selected but populateRowNotes does not read it.
    */
   private static final String ROWNOTE_SQL =
   "SELECT A.footnote_id, B.text "
   + "FROM geography_footnotes_map A, footnotes_atlas B "
   + "WHERE A.footnote_id = B.footnote_id AND A.geographic_id = ?";


   /**
    * Values of geography.geographic_type; createAtlasContentIdentifier switches on these, so a new
    * geography type also needs a case there.
    */
   public static final int WORLD_TYPE = 1;
   public static final int CONTINENT_TYPE = 2;
   public static final int OCEAN_TYPE = 6;
   public static final int COUNTRY_TYPE = 4;
   public static final int STATE_TYPE = 5;

   /**
    * Attribute type ids. populateAttrs keys both maps by them and treats the official-name,
    * flag-asset and flag-history ids specially; createTheme looks up an edit-unit id and a
    * map-assembly id together to build one theme.
    */
   public static final int OFFICIAL_NAME_ATT_TYPE_ID =
      25;

   public static final int GENERIC_MAP_ASSEMBLY_ID_ATT_TYPE_ID =
      6;

   public static final int POLITICAL_MAP_ASSEMBLY_ID_ATT_TYPE_ID =
      23;

   public static final int PHYSICAL_MAP_ASSEMBLY_ID_ATT_TYPE_ID =
      24;

   public static final int COUNTY_MAP_ASSEMBLY_ID_ATT_TYPE_ID =
      27;

   public static final int EDIT_UNIT_ID_ATT_TYPE_ID =
      7;

   public static final int LAND_USE_EDIT_UNIT_ID_ATT_TYPE_ID =
      9;

   public static final int LAND_USE_MAP_ASSEMBLY_ID_ATT_TYPE_ID =
      12;

   public static final int PEOPLES_EDIT_UNIT_ID_ATT_TYPE_ID =
      13;

   public static final int PEOPLES_MAP_ASSEMBLY_ID_ATT_TYPE_ID =
      14;

   public static final int POPULATION_EDIT_UNIT_ID_ATT_TYPE_ID =
       15;

   public static final int POPULATION_MAP_ASSEMBLY_ID_ATT_TYPE_ID =
       16;

   public static final int PRECIPITATION_EDIT_UNIT_ID_ATT_TYPE_ID =
       17;

   public static final int PRECIPITATION_MAP_ASSEMBLY_ID_ATT_TYPE_ID =
       18;

   public static final int VEGETATION_EDIT_UNIT_ID_ATT_TYPE_ID =
       19;

   public static final int VEGETATION_MAP_ASSEMBLY_ID_ATT_TYPE_ID =
       20;


    public static final int POPULATION_ATTRIBUTE_TYPE_ID =
        44;

    public static final int ACTIVE_DUTY_ATT_TYPE_ID = 70;

    public static final int FLAG_ASSET_ID_ATT_TYPE_ID =
       10;

    public static final int FLAG_HISTORY_EU_ATT_TYPE_ID =
       11;

   protected static final int POPULATION_ESTIMATE_ID = 63;


   /**
    * The world gets only the generic theme; no footnotes or row notes are loaded for it.
    */
   public World getWorld(WorldIdentifier id)
      throws ContentFactoryException
   {
      World result = new World(id);

      try
      {
         // Must run before createTheme, which reads the attribute map this call fills.
         populateGeogType(result);
         //
         // add the generic theme
         //
         addTheme(result, createTheme(result.getAttributes(),
            Theme.GENERIC, EDIT_UNIT_ID_ATT_TYPE_ID, GENERIC_MAP_ASSEMBLY_ID_ATT_TYPE_ID));
      }
      catch (SQLException e)
      {
         throw new ContentFactoryException(e);
      }

      return result;
   }

   /**
    * Builds seven themes from three parallel arrays: entry i of themeTypes pairs with entry i of
    * euIds and attIds, so the arrays must keep the same length and order. Example: i = 2 gives
    * LAND_USE with LAND_USE_EDIT_UNIT_ID_ATT_TYPE_ID (9) and LAND_USE_MAP_ASSEMBLY_ID_ATT_TYPE_ID
    * (12); political and physical share the edit-unit type 7.
    */
   public Continent getContinent(ContinentIdentifier id)
       throws ContentFactoryException {
      Continent result = new Continent(id);
       try {
           populateGeogType(result);
           // Needs the attributes and statistics loaded just above, since each footnote is
           // attached to one of them.
           populateFootnotes(result);
           //
           // setup theme data structures
           //
           Object[] themeTypes =
                   {Theme.POLITICAL, Theme.PHYSICAL, Theme.LAND_USE,
                    Theme.PEOPLES, Theme.POPULATION, Theme.PRECIPITATION, Theme.VEGETATION};

           int[] euIds =
                   {EDIT_UNIT_ID_ATT_TYPE_ID, EDIT_UNIT_ID_ATT_TYPE_ID, LAND_USE_EDIT_UNIT_ID_ATT_TYPE_ID,
                    PEOPLES_EDIT_UNIT_ID_ATT_TYPE_ID, POPULATION_EDIT_UNIT_ID_ATT_TYPE_ID,
                    PRECIPITATION_EDIT_UNIT_ID_ATT_TYPE_ID, VEGETATION_EDIT_UNIT_ID_ATT_TYPE_ID};

           int[] attIds =
                 { POLITICAL_MAP_ASSEMBLY_ID_ATT_TYPE_ID, PHYSICAL_MAP_ASSEMBLY_ID_ATT_TYPE_ID, LAND_USE_MAP_ASSEMBLY_ID_ATT_TYPE_ID,
                    PEOPLES_MAP_ASSEMBLY_ID_ATT_TYPE_ID, POPULATION_MAP_ASSEMBLY_ID_ATT_TYPE_ID,
                    PRECIPITATION_MAP_ASSEMBLY_ID_ATT_TYPE_ID, VEGETATION_MAP_ASSEMBLY_ID_ATT_TYPE_ID};

           //
           // create the themes
           //
           for (int i = 0; i < themeTypes.length; i++) {
               // Null when either attribute of the pair is missing; addTheme then skips it, so a
               // continent carries only the themes its data supports.
               Theme theme = createTheme(result.getAttributes(),
                       themeTypes[i],
                       euIds[i],
                       attIds[i]);

               addTheme(result, theme);
           }
       }

       catch (SQLException e) {
           _log.error("getContinent() failed", e);
           throw new ContentFactoryException(e);
       }
      return result;
   }


   /**
    * Countries are the only beans here that also get row notes; their political and physical
    * themes share the generic edit-unit attribute.
    */
   public Country getCountry(CountryIdentifier contentIdentifier)
      throws ContentFactoryException
   {
      Country result = new Country(contentIdentifier);

      try
      {
         populateGeogType(result);
         populateFootnotes(result);
         populateRowNotes(result);
         addTheme(result, createTheme(result.getAttributes(),
            Theme.POLITICAL,
            EDIT_UNIT_ID_ATT_TYPE_ID,
            POLITICAL_MAP_ASSEMBLY_ID_ATT_TYPE_ID));
         addTheme(result, createTheme(result.getAttributes(),
            Theme.PHYSICAL,
            EDIT_UNIT_ID_ATT_TYPE_ID,
            PHYSICAL_MAP_ASSEMBLY_ID_ATT_TYPE_ID));
      }
      catch(SQLException e)
      {
         _log.error("failed to retrieve country", e);
         throw new ContentFactoryException(e);
      }

      return result;
   }


    /**
     * Like a country, but with an extra county theme and without row notes.
     */
    public State getState(StateIdentifier stateId)
       throws ContentFactoryException
   {
      State result = new State(stateId);

      try
      {
         populateGeogType(result);
         populateFootnotes(result);

         // add themes
         addTheme(result, createTheme(result.getAttributes(),
            Theme.POLITICAL,
            EDIT_UNIT_ID_ATT_TYPE_ID,
            POLITICAL_MAP_ASSEMBLY_ID_ATT_TYPE_ID));
         addTheme(result, createTheme(result.getAttributes(),
            Theme.PHYSICAL,
            EDIT_UNIT_ID_ATT_TYPE_ID,
            PHYSICAL_MAP_ASSEMBLY_ID_ATT_TYPE_ID));
         addTheme(result, createTheme(result.getAttributes(),
            Theme.COUNTY,
            EDIT_UNIT_ID_ATT_TYPE_ID,
            COUNTY_MAP_ASSEMBLY_ID_ATT_TYPE_ID));
      }
      catch(SQLException e)
      {
         throw new ContentFactoryException(e);
      }

      return result;
   }

   /**
    * An ocean gets only the physical theme.
    */
   public Ocean getOcean(OceanIdentifier id)
      throws ContentFactoryException
   {
      Ocean result = new Ocean(id);
      try
      {
          populateGeogType(result);
          populateFootnotes(result);

          //
          // add the physical theme
          //
          addTheme(result, createTheme(result.getAttributes(),
             Theme.PHYSICAL,
             EDIT_UNIT_ID_ATT_TYPE_ID,
             PHYSICAL_MAP_ASSEMBLY_ID_ATT_TYPE_ID));
      }
      catch(SQLException e)
      {
            throw new ContentFactoryException(e);
      }

      return result;
   }

   /**
    * The four list methods differ only in the geographic_type passed down; results are sorted by
    * AtlasContentIdentifierComparator rather than by id.
    */
   public List getContinentIdentifiers()
      throws ContentFactoryException
   {
      return getGeogIdsForGeogTypeIdentifier(CONTINENT_TYPE);
   }

   public List getOceanIdentifiers()
      throws ContentFactoryException
   {
      return getGeogIdsForGeogTypeIdentifier(OCEAN_TYPE);
   }

   public List getCountryIdentifiers()
      throws ContentFactoryException
   {
      return getGeogIdsForGeogTypeIdentifier(COUNTRY_TYPE);
   }


   public List getStateIdentifiers()
   throws ContentFactoryException
   {
       return getGeogIdsForGeogTypeIdentifier(STATE_TYPE);
   }


    /**
     * Maps each country identifier to the states whose parent it is; the full state list is loaded
     * first, then one parent query runs per state.
     */
    public Map getStateAndCountryMap()
            throws ContentFactoryException {
        return getStateAndCountryMap(getStateIdentifiers());
    }


   /**
    * Returns null when no row has this id or when its type has no case in the switch below; SQL
    * failures become ContentFactoryException.
    */
   public AtlasContentIdentifier createAtlasContentIdentifier(int id)
      throws ContentFactoryException
   {
      Connection conn = null;
      PreparedStatement stmt = null;
      ResultSet rset = null;

      AtlasContentIdentifier result = null;
      try
      {
         String dbURL =
            AtlasConfigurator.getInstance().getAtlasDbURL();
         conn = DriverManager.getConnection(dbURL);
         stmt = conn.prepareStatement(IDENT_SQL);
         stmt.setInt(1, id);
         rset = stmt.executeQuery();

         // Only the first row is read.
         if (rset.next())
         {
            int type = rset.getInt(2);
            String name = rset.getString(3);
            result = createAtlasContentIdentifier(id, type, name);
         }
      }
      catch(SQLException e)
      {
         throw new ContentFactoryException(e);
      }
      finally
      {
         if (rset != null)
         {
            try { rset.close(); } catch(Exception e) {}
         }
         if (stmt != null)
         {
            try { stmt.close(); } catch(Exception e) {}
         }
         if (conn != null)
         {
            try { conn.close(); } catch(Exception e) {}
         }
      }

      return result;
   }

   /**
    * Any type other than the five constants, for example 3, yields null rather than an exception,
    * so callers may receive null.
    */
   protected AtlasContentIdentifier createAtlasContentIdentifier(
      int id, int type, String name)
   {
      AtlasContentIdentifier result = null;
      switch(type)
      {
         case WORLD_TYPE:
            result = new WorldIdentifier(id, name);
            break;
         case CONTINENT_TYPE:
            result = new ContinentIdentifier(id, name);
            break;
         case COUNTRY_TYPE:
            result = new CountryIdentifier(id, name);
            break;
         case STATE_TYPE:
            result = new StateIdentifier(id, name);
            break;
         case OCEAN_TYPE:
            result = new OceanIdentifier(id, name);
            break;
         default:
            break;
      }
      return result;
   }

   /**
    * Loads the statistic year ranges, then attributes and statistics, then the parent identifier,
    * each step on its own connection. The year-range map is needed only by populateAttrs and is
    * cleared right after.
    */
   protected void populateGeogType(AbstractGeogType type)
      throws SQLException
   {
      AtlasContentIdentifier id = type.getAtlasContentIdentifier();

      Map statAttrs = populateStatAttrs(type);
      populateAttrs(type, statAttrs);
      if(statAttrs != null)
      {
          statAttrs.clear();
          statAttrs = null;
      }
      // Null for a geography with no parent row.
      type.setParentIdentifier(
         getParentAtlasContentIdentifier(id));
   }


    /**
     * One connection serves all states, but a new statement is prepared per state and closed at
     * the end of each pass. The finally block may close the last ones again, which JDBC treats as
     * a no-op for closed objects.
     */
    protected Map getStateAndCountryMap(List allstateidentifiers)
            throws ContentFactoryException {
        Map map = new HashMap();
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rset = null;
        Iterator statesiterator = null;
        try {
            String dbURL =
                    AtlasConfigurator.getInstance().getAtlasDbURL();
            conn = DriverManager.getConnection(dbURL);
            statesiterator = allstateidentifiers.iterator();
            while (statesiterator.hasNext()) {
                StateIdentifier stateidentifier =
                        (StateIdentifier) statesiterator.next();
                int stateId = stateidentifier.getId();
                stmt = conn.prepareStatement(PARENT_SQL);
                stmt.setInt(1, stateId);
                rset = stmt.executeQuery();
                while (rset.next()) {
                    int id = rset.getInt(1);
                    String countryname = rset.getString(3);
                    // Passes COUNTRY_TYPE whatever the parent row's own type is, so the cast
                    // succeeds and every parent is keyed as a country.
                    CountryIdentifier countryidentifier =
                            (CountryIdentifier) createAtlasContentIdentifier(id, COUNTRY_TYPE, countryname);
                    // Grouping depends on CountryIdentifier's equals and hashCode. The contains
                    // check keeps a state from appearing twice in one list. Example: states 10 and
                    // 11 with parent 3 give {country 3: [state 10, state 11]}.
                    if (map.containsKey(countryidentifier)) {
                        List list = (List) map.get(countryidentifier);
                        if (!list.contains(stateidentifier))
                            list.add(stateidentifier);
                    } else {
                        List temp = new ArrayList();
                        temp.add(stateidentifier);
                        map.put(countryidentifier, temp);
                    }
                }
                stmt.clearParameters();
                if (rset != null) {
                    try {
                        rset.close();
                    } catch (Exception e) {
                    }
                }
                if (stmt != null) {
                    try {
                        stmt.close();
                    } catch (Exception e) {
                    }
                }
            }

        } catch (SQLException e) {
            throw new ContentFactoryException(e);
        }
        finally {
            if (rset != null) {
                try {
                    rset.close();
                } catch (Exception e) {
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception e) {
                }
            }
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {
                }
            }
        }

        return map;
    }

   /**
    * Returns an empty list, not null, when no geography has the given type.
    */
   protected List getGeogIdsForGeogTypeIdentifier(
      int identifier) throws ContentFactoryException
   {
      List result = null;
      Connection conn = null;
      PreparedStatement stmt = null;
      ResultSet rset = null;

      try
      {
         String dbURL =
            AtlasConfigurator.getInstance().getAtlasDbURL();
         conn = DriverManager.getConnection(dbURL);
         stmt = conn.prepareStatement(ALL_FOR_TYPE_SQL);
         stmt.setInt(1, identifier);
         rset = stmt.executeQuery();
         result = new ArrayList();
         while(rset.next())
         {
            int id = rset.getInt(1);
            int type = rset.getInt(2);
            String name = rset.getString(3);
            result.add(createAtlasContentIdentifier(id, type, name));
         }
         // The final order comes from AtlasContentIdentifierComparator, replacing the database's
         // id order.
         Collections.sort(result, AtlasContentIdentifierComparator.getInstance());
      }
      catch(SQLException e)
      {
         throw new ContentFactoryException(e);
      }
      finally
      {
         if (rset != null)
         {
            try { rset.close(); } catch(Exception e) {}
         }
         if (stmt != null)
         {
            try { stmt.close(); } catch(Exception e) {}
         }
         if (conn != null)
         {
            try { conn.close(); } catch(Exception e) {}
         }
      }

      return result;
   }

   /**
    * Lets SQLException escape unwrapped; the public getter that called populateGeogType wraps it.
    */
   protected AtlasContentIdentifier getParentAtlasContentIdentifier(AtlasContentIdentifier child)
      throws SQLException
   {
      AtlasContentIdentifier result = null;
      Connection conn = null;
      PreparedStatement stmt = null;
      ResultSet rset = null;

      try
      {
         String dbURL =
            AtlasConfigurator.getInstance().getAtlasDbURL();
         conn = DriverManager.getConnection(dbURL);
         stmt = conn.prepareStatement(PARENT_SQL);
         stmt.setInt(1, child.getId());
         rset = stmt.executeQuery();

         // Only the first matching row is used.
         if (rset.next())
         {
            int id = rset.getInt(1);
            int type = rset.getInt(2);
            String name = rset.getString(3);
            result = createAtlasContentIdentifier(id, type, name);
         }
      }
      finally
      {
         if (rset != null)
         {
            try { rset.close(); } catch(Exception e) {}
         }
         if (stmt != null)
         {
            try { stmt.close(); } catch(Exception e) {}
         }
         if (conn != null)
         {
            try { conn.close(); } catch(Exception e) {}
         }
      }
      return result;
   }

   /**
    * Splits one geography's attribute rows into two maps keyed by attribute type id. STATISTIC
    * rows become AtlasStatistic objects in getStatistics(), and other rows become ProfileAttribute
    * objects in getAttributes(). A later row with the same type id replaces the earlier one.
    */
   protected void populateAttrs(AbstractGeogType geog, Map statAttrs)
      throws SQLException
   {
      Connection conn = null;
      PreparedStatement stmt = null;
      ResultSet rset = null;

      AtlasContentIdentifier id = geog.getAtlasContentIdentifier();

      try
      {
         String dbURL = AtlasConfigurator.getInstance().getAtlasDbURL();
         conn = DriverManager.getConnection(dbURL);
         stmt = conn.prepareStatement(ATTR_SQL);
         stmt.setInt(1, id.getId());
         rset = stmt.executeQuery();

         while(rset.next())
         {
            int attrId = rset.getInt("geographic_attribute_id");
            String desc = rset.getString("description");
            String typeCode = rset.getString("classification_code");
            String value = rset.getString("value");
            int type = rset.getInt("attribute_type_id");
            //
            // if it is a statistic then add it to the statistics.
            //
            if (typeCode.equals("STATISTIC"))
            {
                 AtlasStatistic att = new AtlasStatistic(attrId);
                 att.setAttributeDesc(desc);
                 att.setValue(value);
                 att.setTypeId(type);
                 // The year range is matched by the attribute's own row id, not its type id.
                 // Example: a row with attribute id 501 and type 44 is stored under statistics key
                 // 44 and takes the years stored under key 501. Without that key, the years keep
                 // the bean's defaults.
                 StatisticAttribute stat = (StatisticAttribute)statAttrs.get(new Integer(att.getId()));
                 if(stat != null)
                 {
                    att.setYearLow(stat.getYearLow());
                    att.setYearHigh(stat.getYearHigh());
                 }
                 geog.getStatistics().put(new Integer(type), att);
            }
            //
            // just add it to the attributes collection.
            //
            else
            {
                // if it is just plain old geog att add to geog attributes
                ProfileAttribute att = createProfileAttribute(attrId, desc, value, type);
                (geog.getAttributes()).put(new Integer(type), att);
            }
            // These checks run for both kinds of rows, so the official-name attribute sets the
            // name whichever map it went into.
            if (type == OFFICIAL_NAME_ATT_TYPE_ID)
            {
               geog.setName(value);
            }
            // set flag asset id.
            else if (type == FLAG_ASSET_ID_ATT_TYPE_ID
               && geog instanceof FlagGeogType)
            {
               // Flag data is applied only to beans implementing FlagGeogType; Integer.parseInt
               // throws NumberFormatException for a non-numeric value, and that exception is not
               // an SQLException.
               Flag flag = new Flag();

               flag.setFlagAssetId(Integer.parseInt(value));
               ((FlagGeogType)geog).setFlag(flag);
            }
            // set flag history eu id
            else if (type == FLAG_HISTORY_EU_ATT_TYPE_ID
               && geog instanceof FlagGeogType)
            {
               ((FlagGeogType)geog).
                  setFlagHistoryEditUnitId(
                     Integer.parseInt(value));
            }
         }
      }
      finally
      {
         if (rset != null)
         {
            try { rset.close(); } catch(Exception e) {}
         }
         if (stmt != null)
         {
            try { stmt.close(); } catch(Exception e) {}
         }
         if (conn != null)
         {
            try { conn.close(); } catch(Exception e) {}
         }
      }
   }


    /**
     * Reads the whole statistic_attributes table into a map from geographic attribute id to year
     * range; the geog argument plays no part in the query.
     */
    protected Map populateStatAttrs(AbstractGeogType geog)
       throws SQLException
    {
         Map statAttrs = new HashMap();
         Connection conn = null;
         PreparedStatement stmt = null;
         ResultSet rs = null;

      try {
         String dbURL =
            AtlasConfigurator.getInstance().getAtlasDbURL();
         conn = DriverManager.getConnection(dbURL);
         stmt = conn.prepareStatement(STATISTIC_ATTR_SQL);
         rs = stmt.executeQuery();

         while (rs.next()) {
            StatisticAttribute attr = new StatisticAttribute();
            attr.setGeographicAttrId(rs.getInt("geographic_attribute_id"));
            attr.setYearLow(rs.getInt("year_low"));
            attr.setYearHigh(rs.getInt("year_high"));
            statAttrs.put(attr.getGeographicAttrId(), attr);
         }
       } finally {
            // Each close has its own try, so a null or failing resource, for example after
            // getConnection throws, does not stop the others from being closed.
            try { rs.close();} catch (Exception e) {}
            try { stmt.close(); } catch (Exception e) {}
            try { conn.close();} catch (Exception e) {}
       }
      return statAttrs;
    }


   /**
    * Attaches each footnote to the attribute or statistic with the matching type id, checking
    * plain attributes first. It must run after populateAttrs has filled both maps.
    */
   protected void populateFootnotes(GeogType geog)
         throws SQLException
   {
      Connection conn = null;
      PreparedStatement stmt = null;
      ResultSet rset = null;

      String dbURL =
         AtlasConfigurator.getInstance().getAtlasDbURL();
      try
      {
         conn = DriverManager.getConnection(dbURL);
         stmt =
            conn.prepareStatement(FOOTNOTE_SQL);
         stmt.setInt(1, geog.getAtlasContentIdentifier().getId());

         rset = stmt.executeQuery();

         while(rset.next())
         {
            Integer attrId = new Integer(rset.getInt(1));
            int footnoteId = rset.getInt(2);
            String description = rset.getString(3);

            Footnote note = new Footnote(footnoteId, description);
            ProfileAttribute attr = (ProfileAttribute)geog.getAttributes().get(attrId);
            if(attr == null)
            {
                attr = (ProfileAttribute)geog.getStatistics().get(attrId);
            }
            // Several rows with one type id add several footnotes to the same attribute.
            attr.getFootnotes().add(note);
         }
      }
      finally
      {
         if (rset != null)
         {
            try { rset.close(); } catch(Exception e) {}
         }
         if (stmt != null)
         {
            try { stmt.close(); } catch(Exception e) {}
         }
         if (conn != null)
         {
            try { conn.close(); } catch(Exception e) {}
         }
      }
   }




   /**
    * Numbers the notes 1, 2, 3 and so on in the order the query returns them, not by stored
    * footnote id. Example: three rows yield RowNote(1, …), RowNote(2, …) and RowNote(3, …).
    */
   protected void populateRowNotes(GeogType geog) throws SQLException
    {
       Connection conn = null;
       PreparedStatement stmt = null;
       ResultSet rset = null;
       String dbURL = AtlasConfigurator.getInstance().getAtlasDbURL();

       try
       {
          conn = DriverManager.getConnection(dbURL);
          stmt = conn.prepareStatement(ROWNOTE_SQL);
          stmt.setInt(1, geog.getAtlasContentIdentifier().getId());

          rset = stmt.executeQuery();

          int idx = 1;
          while(rset.next())
          {
             String text = rset.getString(2);

             RowNote note = new RowNote(idx, text);
              geog.getRownotes().add(note);
             idx++;
          }
       }
       finally
       {
          if (rset != null)
          {
             try { rset.close(); } catch(Exception e) {}
          }
          if (stmt != null)
          {
             try { stmt.close(); } catch(Exception e) {}
          }
          if (conn != null)
          {
             try { conn.close(); } catch(Exception e) {}
          }
       }
    }



   /**
    * Returns null unless both the edit-unit and the map-assembly attributes exist. Both values are
    * parsed as ints: the map-assembly id goes into a new MapBean and the edit-unit id into the
    * theme.
    */
   protected Theme createTheme(Map attrs, Object themeType, int editUnitTypeId, int mapAssemblyTypeId)
   {
      Theme result = null;
      ProfileAttribute eu =  (ProfileAttribute) attrs.get(new Integer(editUnitTypeId));
      ProfileAttribute asm =  (ProfileAttribute) attrs.get(new Integer(mapAssemblyTypeId));

      if(eu != null && asm != null)
      {
          int editUnitId = Integer.parseInt(eu.getValue());
          int mapAssemblyId = Integer.parseInt(asm.getValue());
          MapBean bean = new MapBean();
          bean.setMapAssemblyId(mapAssemblyId);

          result = new Theme(themeType, editUnitId, bean);
      }

      return result;
   }



   /**
    * Called by populateAttrs for every row that is not a statistic.
    */
   protected ProfileAttribute createProfileAttribute(int id, String desc, String value, int typeId)
   {
      ProfileAttribute att = new ProfileAttribute(id);
      att.setAttributeDesc(desc);
      att.setValue(value);
      att.setTypeId(typeId);

     return att;
   }

   /**
    * Skips the null that createTheme returns when an attribute pair is missing.
    */
   private void addTheme(AbstractGeogType result, Theme theme)
   {
      if (null != theme)
      {
         result.addTheme(theme);
      }
   }
}
