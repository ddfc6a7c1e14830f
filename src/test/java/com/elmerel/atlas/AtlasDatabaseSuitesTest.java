package com.elmerel.atlas;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Runs the test-database suites that ship with the main code: the Atlas and
 * OEC test databases are created, filled, checked and dropped.
 */
public class AtlasDatabaseSuitesTest {

  public static Test suite()
  {
    // The suites run in the order they are added: Atlas first, then OEC.
    TestSuite suite = new TestSuite("Atlas and OEC test databases");
    suite.addTest(BaseTestAtlasDatabase.suite());
    suite.addTest(BaseTestOECForAtlasDatabase.suite());
    return suite;
  }
}
