package com.elmerel.atlas;

import com.elmerel.atlas.beans.Country;
import com.elmerel.atlas.beans.CountryIdentifier;
import com.elmerel.atlas.beans.DbAtlasContentFactory;
import com.elmerel.atlas.beans.GeogType;
import com.elmerel.atlas.contentfactory.AtlasViaEuContentFactory;
import com.elmerel.atlas.contentfactory.identifiers.AtlasViaEuContentIdentifier;
import com.elmerel.atlas.xml.StatisticsXML;

import java.io.StringWriter;

/**
 * The README's example: sets up the test databases, looks up a country and
 * writes its statistics as XML, then finds an entity by its edit unit id.
 */
public class AtlasExample {

  public static void main(String[] args) throws Exception
  {
    AtlasTestSupport atlas = new AtlasTestSupport();
    OECForAtlasTestSupport oec = new OECForAtlasTestSupport();
    // The Atlas database is set up before the OEC one; both must be ready before the lookups
    // below.
    atlas.testFactorySetUp();
    oec.testFactorySetUp();

    Country country = new DbAtlasContentFactory().getCountry(new CountryIdentifier(4, null));
    StringWriter xml = new StringWriter();
    new StatisticsXML().outputStatisticsXML(country, xml);
    System.out.println(country.getName() + ": " + xml);

    GeogType entity = (GeogType) new AtlasViaEuContentFactory().getContentElement(
        new AtlasViaEuContentIdentifier(700));
    System.out.println("Edit unit 700: " + entity.getName() + ", in "
        + entity.getParentIdentifier().getFormattedName());

    // Torn down in the reverse order of setup.
    oec.testFactoryTearDown();
    atlas.testFactoryTearDown();
  }
}
