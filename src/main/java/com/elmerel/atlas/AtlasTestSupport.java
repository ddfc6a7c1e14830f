package com.elmerel.atlas;

import com.elmerel.dbtest.DatabaseTestUtil;

/**
 * The test support class that is used by other test suites (e.g., CollectionFactory)
 * that also use the ContentFactory.
 *
 */
public class AtlasTestSupport 
{

  /**
   * Setup the database using the Config that it has loaded.
   * 
   * @throws Exception If there is an exception connecting to the
   *                    database.
   */
  public void testFactorySetUp() throws Exception
  {
    // Each setup call builds a new DatabaseTestUtil, and teardown uses the most recent one.
    _util = new DatabaseTestUtil(new AtlasDatabaseTestConfig());
    _util.setUp();
    
  }

  /**
   * Tear down the test environment
   * 
   * @throws Exception If there is an exception connecting to the
   *                    database.
   */
  public void testFactoryTearDown() throws Exception
  {
    // Call this only after testFactorySetUp; before that _util is null and this throws
    // NullPointerException.
    _util.tearDown();
  }
  
  private DatabaseTestUtil _util = null;
}
