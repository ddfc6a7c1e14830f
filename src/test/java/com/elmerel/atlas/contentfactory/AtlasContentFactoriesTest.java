/*
 * Checks the factories that find a geographic entity through another key (map assembly id, edit
 * unit id or TOC id), the factories that return assembly HTML and image bytes, and the registry
 * from ContentFactoryFactory.get(). It also covers the error cases and the equality of HTML
 * identifiers. Both the Atlas and the OEC test databases are prepared before each test and
 * released after it.
 */
package com.elmerel.atlas.contentfactory;

import com.elmerel.atlas.AtlasTestSupport;
import com.elmerel.atlas.OECForAtlasTestSupport;
import com.elmerel.atlas.beans.Country;
import com.elmerel.atlas.beans.CountryIdentifier;
import com.elmerel.atlas.beans.DbAtlasContentFactory;
import com.elmerel.atlas.beans.GeogType;
import com.elmerel.atlas.beans.State;
import com.elmerel.atlas.contentfactory.identifiers.AtlasImageAssemblyContentIdentifier;
import com.elmerel.atlas.contentfactory.identifiers.AtlasImageAssetContentIdentifier;
import com.elmerel.atlas.contentfactory.identifiers.AtlasLinksHtmlIdentifier;
import com.elmerel.atlas.contentfactory.identifiers.AtlasProfileHtmlIdentifier;
import com.elmerel.atlas.contentfactory.identifiers.AtlasStatisticsHtmlIdentifier;
import com.elmerel.atlas.contentfactory.identifiers.AtlasViaAssemblyContentIdentifier;
import com.elmerel.atlas.contentfactory.identifiers.AtlasViaEuContentIdentifier;
import com.elmerel.atlas.contentfactory.identifiers.AtlasViaTocContentIdentifier;
import com.elmerel.contentfactory.ContentFactory;
import com.elmerel.contentfactory.ContentFactoryException;
import com.elmerel.contentfactory.ContentFactoryFactory;
import com.elmerel.contentfactory.ContentIdentifier;
import com.elmerel.contentfactory.elements.BinaryElement;
import com.elmerel.contentfactory.elements.HtmlElement;

import junit.framework.TestCase;

/**
 * The lookups by map assembly, edit unit and TOC id, the assembly HTML and
 * image assets, and the registry of ContentFactoryFactory, on the Atlas and
 * OEC test databases.
 */
public class AtlasContentFactoriesTest extends TestCase {

  public void setUp() throws Exception
  {
    _atlas.testFactorySetUp();
    // The Atlas data is set up first, then the OEC data, and tearDown keeps the same order.
    _oec.testFactorySetUp();
  }

  public void tearDown() throws Exception
  {
    _atlas.testFactoryTearDown();
    _oec.testFactoryTearDown();
  }

  public void testEntityByMapAssemblyId() throws Exception
  {
    // Map assembly 7003 is the county theme map of Texas, so this lookup returns the state that
    // owns that map.
    GeogType entity = (GeogType) new AtlasViaAssemblyContentFactory().getContentElement(
        new AtlasViaAssemblyContentIdentifier(7003));
    assertTrue(entity instanceof State);
    assertEquals("Texas", entity.getName());
  }

  public void testEntityByEditUnitId() throws Exception
  {
    // Edit unit 400 belongs to the political theme of the United States, so the lookup resolves to
    // that country.
    GeogType entity = (GeogType) new AtlasViaEuContentFactory().getContentElement(
        new AtlasViaEuContentIdentifier(400));
    assertTrue(entity instanceof Country);
    assertEquals("United States of America", entity.getName());
  }

  public void testEntityByTocId() throws Exception
  {
    // TOC id 9002 leads to Canada, and the registry test uses 9003 for Texas.
    GeogType entity = (GeogType) new AtlasViaTocContentFactory().getContentElement(
        new AtlasViaTocContentIdentifier(9002));
    assertTrue(entity instanceof Country);
    assertEquals("Canada", entity.getName());
  }

  public void testAssemblyHtml() throws Exception
  {
    AtlasImageAssemblyContentIdentifier id = new AtlasImageAssemblyContentIdentifier(4001);
    HtmlElement element = (HtmlElement) new AtlasAssemblyContentFactory().getContentElement(id);
    // The element holds the very identifier it was asked for, not an equal copy.
    assertSame(id, element.getContentIdentifier());
    assertEquals("text/html", element.getMimeType());
    // The HTML wraps an image whose path carries the assembly id, here 4001.
    assertTrue(element.getHtml().startsWith("<div class=\"assembly\"><img src=\"/oec/images/4001.gif\""));
  }

  public void testImageAssets() throws Exception
  {
    AtlasAssetContentFactory factory = new AtlasAssetContentFactory();

    // Asset 1, which is also the flag asset of the United States, is a 38-byte GIF whose first six
    // ASCII bytes are the GIF header.
    BinaryElement gif = (BinaryElement) factory.getContentElement(new AtlasImageAssetContentIdentifier(1));
    assertEquals("image/gif", gif.getMimeType());
    assertEquals(38, gif.getBytes().length);
    assertEquals("GIF89a", new String(gif.getBytes(), 0, 6, "US-ASCII"));

    BinaryElement jpeg = (BinaryElement) factory.getContentElement(new AtlasImageAssetContentIdentifier(2));
    assertEquals("image/jpeg", jpeg.getMimeType());
    assertEquals(654, jpeg.getBytes().length);
    // A JPEG file begins with the bytes FF D8, and the test checks those bytes instead of the
    // whole content.
    assertEquals((byte) 0xFF, jpeg.getBytes()[0]);
    assertEquals((byte) 0xD8, jpeg.getBytes()[1]);

    // An unknown asset id gives null, while an unknown assembly id throws, as testErrorPaths
    // shows.
    assertNull(factory.getContentElement(new AtlasImageAssetContentIdentifier(99)));
  }

  public void testEachKindOfIdentifierThroughTheRegistry() throws Exception
  {
    // The registry accepts every identifier kind tested above and returns the same kinds of
    // element as the dedicated factories.
    ContentFactory registry = ContentFactoryFactory.get();

    assertEquals("Canada", ((GeogType) registry.getContentElement(new CountryIdentifier(5, "CANADA"))).getName());
    // Assembly 7001, edit unit 700 and TOC id 9003 all lead to Texas.
    assertEquals("Texas", ((GeogType) registry.getContentElement(new AtlasViaAssemblyContentIdentifier(7001))).getName());
    assertEquals("Texas", ((GeogType) registry.getContentElement(new AtlasViaEuContentIdentifier(700))).getName());
    assertEquals("Texas", ((GeogType) registry.getContentElement(new AtlasViaTocContentIdentifier(9003))).getName());
    assertTrue(registry.getContentElement(new AtlasImageAssemblyContentIdentifier(4001)) instanceof HtmlElement);
    assertEquals("image/jpeg", registry.getContentElement(new AtlasImageAssetContentIdentifier(2)).getMimeType());
    // A profile HTML identifier built without an entity gives null through the registry.
    assertNull(registry.getContentElement(new AtlasProfileHtmlIdentifier()));
  }

  public void testErrorPaths() throws Exception
  {
    // An unknown assembly id throws, and so does an identifier of the wrong kind for a factory, in
    // either direction.
    assertFails(new AtlasAssemblyContentFactory(), new AtlasImageAssemblyContentIdentifier(99));
    assertFails(new AtlasAssemblyContentFactory(), new AtlasImageAssetContentIdentifier(1));
    assertFails(new AtlasAssetContentFactory(), new AtlasImageAssemblyContentIdentifier(4001));

    AtlasAssemblyContentFactory elsewhere = new AtlasAssemblyContentFactory();
    // After the data source is pointed at a separate in-memory HSQLDB database, the same lookup of
    // 4001 must throw.
    elsewhere.setDataSource("jdbc:hsqldb:mem:empty");
    assertFails(elsewhere, new AtlasImageAssemblyContentIdentifier(4001));
  }

  public void testHtmlIdentifierEquality() throws Exception
  {
    // This factory is created inside the test, and it relies only on the Atlas data prepared in
    // setUp.
    DbAtlasContentFactory factory = new DbAtlasContentFactory();
    GeogType usa = factory.getCountry(new CountryIdentifier(4, null));
    GeogType canada = factory.getCountry(new CountryIdentifier(5, null));

    // HTML identifiers compare by kind and entity: the same country gives equal profile
    // identifiers, while a different country, or a statistics identifier set against a profile
    // one, gives unequal ones.
    assertEquals(new AtlasProfileHtmlIdentifier(usa), new AtlasProfileHtmlIdentifier(usa));
    assertFalse(new AtlasProfileHtmlIdentifier(usa).equals(new AtlasProfileHtmlIdentifier(canada)));
    assertEquals(new AtlasStatisticsHtmlIdentifier(usa), new AtlasStatisticsHtmlIdentifier(usa));
    assertFalse(new AtlasStatisticsHtmlIdentifier(usa).equals(new AtlasProfileHtmlIdentifier(usa)));

    GeogType usaAgain = factory.getCountry(new CountryIdentifier(4, null));
    // A second fetch of the same country still gives equal identifiers with equal hash codes, so
    // equality does not depend on the entity object being the same.
    assertEquals(new AtlasProfileHtmlIdentifier(usa), new AtlasProfileHtmlIdentifier(usaAgain));
    assertEquals(new AtlasProfileHtmlIdentifier(usa).hashCode(), new AtlasProfileHtmlIdentifier(usaAgain).hashCode());

    // Link identifiers also compare the assembly id and the library string, and changing any one
    // of the three breaks equality.
    AtlasLinksHtmlIdentifier links = new AtlasLinksHtmlIdentifier(usa, 4001, "lib1");
    assertEquals(links, new AtlasLinksHtmlIdentifier(usa, 4001, "lib1"));
    assertEquals(links.hashCode(), new AtlasLinksHtmlIdentifier(usa, 4001, "lib1").hashCode());
    assertFalse(links.equals(new AtlasLinksHtmlIdentifier(usa, 4002, "lib1")));
    assertFalse(links.equals(new AtlasLinksHtmlIdentifier(usa, 4001, "lib2")));
    assertFalse(links.equals(new AtlasLinksHtmlIdentifier(canada, 4001, "lib1")));
  }

  /**
   * Passes only when the call throws ContentFactoryException; a normal return fails the test, and
   * any other exception surfaces as an error.
   */
  private static void assertFails(ContentFactory factory, ContentIdentifier id)
  {
    try
    {
      factory.getContentElement(id);
      fail("expected a ContentFactoryException for " + id);
    }
    catch (ContentFactoryException expected)
    {
    }
  }

  private AtlasTestSupport _atlas = new AtlasTestSupport();
  private OECForAtlasTestSupport _oec = new OECForAtlasTestSupport();
}
