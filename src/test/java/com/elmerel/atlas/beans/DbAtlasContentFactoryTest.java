/*
 * Runs DbAtlasContentFactory against the Atlas test database, which AtlasTestSupport prepares
 * before each test and releases after it. Entity tests check names, attributes, statistics, row
 * notes, themes, flags and parent identifiers. Identifier tests cover creating an identifier from
 * a geographic id, choosing its type, sorting lists by name and grouping states under their
 * country. Every expected id and value comes from the test database, so changing that data means
 * changing these numbers.
 */
package com.elmerel.atlas.beans;

import com.elmerel.atlas.AtlasTestSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

/**
 * Reads the geographic entities of the Atlas test database through
 * DbAtlasContentFactory.
 */
public class DbAtlasContentFactoryTest extends TestCase {

  public void setUp() throws Exception
  {
    // Runs before each test, so every test reads the same prepared data.
    _support.testFactorySetUp();
  }

  public void tearDown() throws Exception
  {
    // JUnit calls this after each test, whether the test passed or failed.
    _support.testFactoryTearDown();
  }

  public void testGetCountry() throws Exception
  {
    Country usa = _factory.getCountry(new CountryIdentifier(4, "UNITED STATES OF AMERICA"));

    assertEquals("United States of America", usa.getName());
    // Attributes and statistics are maps keyed by Integer attribute type id, so the constant must
    // be boxed for the lookup.
    ProfileAttribute name = (ProfileAttribute) usa.getAttributes().get(
        new Integer(DbAtlasContentFactory.OFFICIAL_NAME_ATT_TYPE_ID));
    assertEquals("Official name", name.getAttributeDesc());
    assertEquals("Commonly called the United States.",
        ((Footnote) name.getFootnotes().get(0)).getValue());

    AtlasStatistic population = (AtlasStatistic) usa.getStatistics().get(
        new Integer(DbAtlasContentFactory.POPULATION_ATTRIBUTE_TYPE_ID));
    assertEquals("300,000,000", population.getValue());
    assertEquals(new Integer(2000), population.getYearLow());
    assertEquals(new Integer(2005), population.getYearHigh());
    assertEquals("Includes Alaska and Hawaii.",
        ((Footnote) population.getFootnotes().get(0)).getValue());
    // The country has two statistics: population and one more, which the XML test shows as type
    // 70.
    assertEquals(2, usa.getStatistics().size());

    assertEquals(2, usa.getRownotes().size());
    assertEquals("Figures are estimates.", ((RowNote) usa.getRownotes().get(0)).getValue());

    Theme political = usa.getTheme(Theme.POLITICAL);
    // The default theme is the very same object as the political theme, not an equal copy.
    assertSame(political, usa.getDefaultTheme());
    assertEquals(400, political.getEditUnitId());
    assertEquals(4001, political.getMap().getMapAssemblyId());
    assertEquals(4002, usa.getTheme(Theme.PHYSICAL).getMap().getMapAssemblyId());
    assertEquals(2, usa.getThemes().size());

    assertEquals(1, usa.getFlag().getFlagAssetId());
    assertEquals(401, usa.getFlagHistoryEditUnitId());
    // The expected parent has a null name, so this equality rests on id and type, and the
    // instanceof check pins the type on its own.
    assertEquals(new ContinentIdentifier(2, null), usa.getParentIdentifier());
    assertTrue(usa.getParentIdentifier() instanceof ContinentIdentifier);
  }

  public void testGetState() throws Exception
  {
    State texas = _factory.getState(new StateIdentifier(7, "TEXAS"));

    assertEquals("Texas", texas.getName());
    assertEquals(7003, texas.getTheme(Theme.COUNTY).getMap().getMapAssemblyId());
    assertEquals(3, texas.getThemes().size());
    assertEquals(2, texas.getFlag().getFlagAssetId());
    assertEquals(701, texas.getFlagHistoryEditUnitId());
    // A state's parent is a country identifier that can format the country's display name.
    assertTrue(texas.getParentIdentifier() instanceof CountryIdentifier);
    assertEquals("United States of America", texas.getParentIdentifier().getFormattedName());
  }

  public void testContinentOceanAndWorldThroughGetAtlasContentAndGetContentElement() throws Exception
  {
    // getAtlasContent returns each kind of identifier as its own entity subclass.
    GeogType continent = _factory.getAtlasContent(new ContinentIdentifier(2, "NORTH AMERICA"));
    assertTrue(continent instanceof Continent);
    assertEquals("North America", continent.getName());
    assertEquals(201, continent.getTheme(Theme.LAND_USE).getEditUnitId());
    assertEquals(2003, continent.getTheme(Theme.LAND_USE).getMap().getMapAssemblyId());
    assertEquals(3, continent.getThemes().size());

    GeogType ocean = _factory.getAtlasContent(new OceanIdentifier(3, "ATLANTIC OCEAN"));
    assertTrue(ocean instanceof Ocean);
    assertEquals(3002, ocean.getDefaultTheme().getMap().getMapAssemblyId());
    assertTrue(ocean.getParentIdentifier() instanceof WorldIdentifier);

    // getContentElement is the generic entry point, and its result must be cast to GeogType.
    GeogType world = (GeogType) _factory.getContentElement(new WorldIdentifier(1, "WORLD"));
    assertTrue(world instanceof World);
    assertEquals(1000, world.getDefaultTheme().getMap().getMapAssemblyId());
    assertEquals(new Integer(2005), ((AtlasStatistic) world.getStatistics().get(
        new Integer(DbAtlasContentFactory.POPULATION_ATTRIBUTE_TYPE_ID))).getYearLow());
    // The world is the root, so it has no parent.
    assertNull(world.getParentIdentifier());
  }

  public void testCreateAtlasContentIdentifier() throws Exception
  {
    Class[] types = {WorldIdentifier.class, ContinentIdentifier.class, OceanIdentifier.class,
                     CountryIdentifier.class, StateIdentifier.class};
    int[] ids = {1, 2, 3, 4, 7};
    for (int i = 0; i < ids.length; i++)
    {
      // Geographic ids 1, 2, 3, 4 and 7 give world, continent, ocean, country and state
      // identifiers.
      assertEquals(types[i], _factory.createAtlasContentIdentifier(ids[i]).getClass());
    }
    AtlasContentIdentifier usa = _factory.createAtlasContentIdentifier(4);
    assertEquals("UNITED STATES OF AMERICA", usa.getName());
    assertEquals("United States of America", usa.getFormattedName());
    // An id absent from the database gives null, not an exception.
    assertNull(_factory.createAtlasContentIdentifier(999));
  }

  public void testIdentifierListsAreSortedByName() throws Exception
  {
    // Lists are sorted by raw upper-case name, not by id: CANADA (id 5) comes before UNITED STATES
    // OF AMERICA (id 4).
    assertEquals(Arrays.asList(new String[] {"CANADA", "UNITED STATES OF AMERICA"}),
                 names(_factory.getCountryIdentifiers()));
    assertEquals(Arrays.asList(new String[] {"NEW YORK", "ONTARIO", "TEXAS"}),
                 names(_factory.getStateIdentifiers()));
  }

  public void testGetStateAndCountryMap() throws Exception
  {
    Map map = _factory.getStateAndCountryMap();

    // Keys are country identifiers, matched here by id with a null name, and each maps to its
    // states sorted by name: two under id 4 and one under id 5.
    assertEquals(2, map.size());
    assertEquals(Arrays.asList(new String[] {"NEW YORK", "TEXAS"}),
                 names((List) map.get(new CountryIdentifier(4, null))));
    assertEquals(Arrays.asList(new String[] {"ONTARIO"}),
                 names((List) map.get(new CountryIdentifier(5, null))));
  }

  /**
   * Reduces identifiers to their raw upper-case names so that lists can be compared with plain
   * strings.
   */
  private static List names(List identifiers)
  {
    List result = new ArrayList();
    for (Iterator i = identifiers.iterator(); i.hasNext();)
    {
      result.add(((AtlasContentIdentifier) i.next()).getName());
    }
    return result;
  }

  private AtlasTestSupport _support = new AtlasTestSupport();
  private DbAtlasContentFactory _factory = new DbAtlasContentFactory();
}
