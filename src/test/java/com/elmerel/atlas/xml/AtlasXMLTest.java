/*
 * Checks the XML text that ProfileXML, StatisticsXML and LinksXML produce from the Atlas test
 * database, which AtlasTestSupport prepares before each test. A profile is looked up by geographic
 * id and returned as one string, while statistics and links are written to a Writer from a loaded
 * entity or from lists of links. The exact string matches pin element order, attribute order and
 * escaping.
 */
package com.elmerel.atlas.xml;

import com.elmerel.atlas.AtlasTestSupport;
import com.elmerel.atlas.beans.CountryIdentifier;
import com.elmerel.atlas.beans.DbAtlasContentFactory;
import com.elmerel.atlas.beans.LinkBean;
import com.elmerel.atlas.beans.StateIdentifier;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Arrays;

import junit.framework.TestCase;

/**
 * The XML of profiles, statistics and links, from the Atlas test database.
 */
public class AtlasXMLTest extends TestCase {

  public void setUp() throws Exception
  {
    _support.testFactorySetUp();
  }

  public void tearDown() throws Exception
  {
    _support.testFactoryTearDown();
  }

  public void testProfile() throws Exception
  {
    String profile = new ProfileXML().getProfile(4);
    // A profile starts with an XML declaration and an inline DOCTYPE, followed by the article with
    // the entity name as its title.
    assertTrue(profile.startsWith("<?xml version=\"1.0\"?>\n<!DOCTYPE article [\n"));
    assertTrue(profile.endsWith("]><article><title>United States of America</title>"
                                + "<p>A federal republic of 50 states.</p></article>"));
    // The profile of Texas (id 7) keeps the line break inside its text, so stored text is not
    // reflowed.
    assertTrue(new ProfileXML().getProfile(7).endsWith("<p>A state of the\nUnited States.</p></article>"));
    try
    {
      // An unknown id throws IOException rather than returning null.
      new ProfileXML().getProfile(999);
      fail("an unknown geographic id has no profile");
    }
    catch (IOException expected)
    {
    }
  }

  public void testStatisticsOfACountryWithItsRowNotes() throws Exception
  {
    StringWriter out = new StringWriter();
    new StatisticsXML().outputStatisticsXML(
        _factory.getCountry(new CountryIdentifier(4, null)), out);
    String xml = out.toString();

    assertTrue(xml, xml.startsWith("<statistics><statistic "));
    // Population has type id 44, and each statistic carries its year range, id, description, value
    // and footnotes.
    assertTrue(xml, xml.indexOf("<statistic typeId=\"44\" yearLow=\"2000\" yearHigh=\"2005\" id=\"407\">"
        + "<description>Population</description><value>300,000,000</value>"
        + "<footnote id=\"2\">Includes Alaska and Hawaii.</footnote></statistic>") > 0);
    assertTrue(xml, xml.indexOf("<statistic typeId=\"70\" yearLow=\"2004\" yearHigh=\"2004\" id=\"408\">") > 0);
    // Row notes come after all the statistics, just before the closing tag.
    assertTrue(xml, xml.endsWith("<rownote id=\"1\">Figures are estimates.</rownote>"
        + "<rownote id=\"2\">Excludes the territories.</rownote></statistics>"));
  }

  public void testStatisticsOfAState() throws Exception
  {
    StringWriter out = new StringWriter();
    new StatisticsXML().outputStatisticsXML(
        _factory.getState(new StateIdentifier(7, null)), out);

    // Texas has one statistic with no footnotes or row notes, so no footnote or rownote element is
    // written.
    assertEquals("<statistics><statistic typeId=\"44\" yearLow=\"2003\" yearHigh=\"2004\" id=\"708\">"
        + "<description>Population</description><value>20,000,000</value></statistic></statistics>",
        out.toString());
  }

  public void testLinks() throws Exception
  {
    StringWriter out = new StringWriter();
    new LinksXML().outputLinksXML(
        Arrays.asList(new LinkBean[] {new LinkBean("Political map", "/oec/map?id=4001&view=1")}),
        Arrays.asList(new LinkBean[] {new LinkBean("United States", "/eb/article-9001")}),
        out);

    // The ampersand in the URL is escaped as &amp;, and url is written before title.
    assertEquals("<links><maps><link url=\"/oec/map?id=4001&amp;view=1\" title=\"Political map\"></link></maps>"
        + "<articles><link url=\"/eb/article-9001\" title=\"United States\"></link></articles></links>",
        out.toString());
  }

  private AtlasTestSupport _support = new AtlasTestSupport();
  private DbAtlasContentFactory _factory = new DbAtlasContentFactory();
}
