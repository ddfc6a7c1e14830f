/*
 * Checks AtlasConfigurator's settings two ways: through its shared instance, against the values
 * expected from the classpath settings resource, and through a new instance built on an in-memory
 * loader.
 */
package com.elmerel.atlas;

import com.elmerel.configurator.Configurator;
import com.elmerel.configurator.PropertiesLoader;

import java.util.Properties;

import junit.framework.TestCase;

/**
 * Reads the settings through the default classpath loader and through a
 * loader of the caller's.
 */
public class AtlasConfiguratorTest extends TestCase {

  public void testSettingsThroughTheDefaultLoader()
  {
    AtlasConfigurator atlas = AtlasConfigurator.getInstance();
    // Both calls must return one cached instance.
    assertSame(atlas, AtlasConfigurator.getInstance());
    assertEquals("jdbc:hsqldb:file:db/atlas", atlas.getAtlasDbURL());
    assertEquals("jdbc:hsqldb:file:db/oec", atlas.getImageDbURL());
    assertEquals("data", atlas.getDataSourceLocation());
    assertEquals("jdbc:hsqldb:file:db/dataprep", atlas.getDatabaseSourceDbURL());
    assertEquals("data/atlas.xls", atlas.getSpreadsheetDataLocation());
    // The image DB URL and Configurator's OEC DB URL must hold the same value.
    assertEquals(atlas.getImageDbURL(), Configurator.getInstance().getOecDbURL());
  }

  public void testSettingsThroughACustomLoader()
  {
    final Properties properties = new Properties();
    properties.setProperty(AtlasConfigurator.ATLAS_DB_URL_PROP, "jdbc:hsqldb:mem:other");
    // The loader hands back the same Properties on every call and never throws.
    AtlasConfigurator atlas = new AtlasConfigurator(new PropertiesLoader() {
        public Properties getProperties()
        {
          return properties;
        }
      });

    assertEquals("jdbc:hsqldb:mem:other", atlas.getAtlasDbURL());
    // Only the Atlas DB URL was put in the loader, so the image URL is null and not the classpath
    // value.
    assertNull(atlas.getImageDbURL());
  }
}
