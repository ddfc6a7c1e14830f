package com.elmerel.atlas;

import com.elmerel.dbtest.BaseTestDatabase;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Verifies that the content factory has the same environment as the
 * one that this test case is running in.
 */
public class BaseTestAtlasDatabase extends BaseTestDatabase {

  /**
   * Default constructor
   * 
   * @param testName Name to use for this test
   */
  public BaseTestAtlasDatabase(String testName) {
    super(testName);
    
    // The config is set in the constructor so it is in place before setUp runs.
    setConfig(new AtlasDatabaseTestConfig());
  }
  
  public static Test suite()
  {
    return new TestSuite(BaseTestAtlasDatabase.class);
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
    // Ordering by type_code_id makes the first row fixed; WORLD is expected to have the lowest id.
    setResultSet("SELECT * FROM geographic_type_codes " +
                 "ORDER BY type_code_id");
    Assert.assertNotNull("Should have a result set", getResultSet());
    
    Assert.assertTrue("Should have a record", getResultSet().next());
    Assert.assertEquals("Should get value back", "WORLD",
      getResultSet().getString("description"));

    setResultSet("SELECT count(description) FROM geographic_type_codes");
    Assert.assertNotNull("Should have a result set", getResultSet());
    
    Assert.assertTrue("Should have a record", getResultSet().next());
    // Exactly six type codes are expected, so adding or removing rows in the populate scripts
    // breaks this check.
    Assert.assertEquals("Should get value back", 6, getResultSet().getInt(1));
  }
}
