package com.elmerel.atlas;

import com.elmerel.dbtest.BaseTestDatabase;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Verifies that the oec has the same environment as the
 * one that this test case is running in.
 */
public class BaseTestOECForAtlasDatabase extends BaseTestDatabase {

  /**
   * Default constructor
   * 
   * @param testName Name to use for this test
   */
  public BaseTestOECForAtlasDatabase(String testName) {
    super(testName);
    
    // The OEC config creates and fills the oecx tables that this test reads.
    setConfig(new OECForAtlasDatabaseTestConfig());
  }
  
  public static Test suite()
  {
    return new TestSuite(BaseTestOECForAtlasDatabase.class);
  }

  /* (non-Javadoc)
   * @see junit.framework.TestCase#setUp()
   */
  public void setUp() throws Exception 
  {
    super.setUp();
  }

  /* (non-Javadoc)
   * @see junit.framework.TestCase#tearDown()
   */
  public void tearDown() throws Exception
  {
    super.tearDown();
  }

  /**
   * Verifies that the database environment has the expected values
   * 
   * @throws Exception
   */
  public void testDbState() throws Exception 
  {
    setResultSet("SELECT * FROM  oecx_xml_assembly " +
                 "ORDER BY xml_assembly_id");
    Assert.assertNotNull("Should have a result set", getResultSet());
    
    // Only checks that at least one assembly row exists; no column values are verified.
    Assert.assertTrue("Should have a record", getResultSet().next());
  }
}
