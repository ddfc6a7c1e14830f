package com.elmerel.dbtest;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import junit.framework.TestCase;

/**
 * A test case on a test database: each test runs on a database set up
 * by <code>DatabaseTestUtil</code> from the config, and torn down after.
 */
public abstract class BaseTestDatabase extends TestCase {

    /**
     * Creates the named test.
     *
     * @param testName the name of the test method
     */
    public BaseTestDatabase(String testName) {
        super(testName);
    }

    /**
     * Sets the config of the test database.
     *
     * @param config the config of the test database
     */
    public void setConfig(BaseDatabaseTestConfig config) {
        _config = config;
    }

    /**
     * Sets up the test database and opens a connection to it.
     *
     * @throws Exception if the database cannot be set up
     */
    public void setUp() throws Exception {
        // setConfig must be called first. Each test gets a new util, and each setUp drops, creates
        // and fills the tables again.
        _util = new DatabaseTestUtil(_config);
        _util.setUp();
        // Opened after the scripts have run, so the test sees the filled tables.
        _connection = _config.createConnection();
    }

    /**
     * Closes the connection and tears down the test database.
     *
     * @throws Exception if the database cannot be torn down
     */
    public void tearDown() throws Exception {
        // Closed before the drop scripts run; those open their own connection.
        _connection.close();
        _util.tearDown();
    }

    /**
     * Runs the query; its result set is then the one that
     * <code>getResultSet()</code> returns.
     *
     * @param sql the query
     * @throws SQLException if the query fails
     */
    public void setResultSet(String sql) throws SQLException {
        // The statement and its result set stay open until the connection closes in tearDown; each
        // call replaces the result set that getResultSet returns.
        _resultSet = _connection.createStatement().executeQuery(sql);
    }

    /**
     * Returns the result set of the last query.
     *
     * @return the result set of the last query
     */
    public ResultSet getResultSet() {
        return _resultSet;
    }

    private BaseDatabaseTestConfig _config = null;
    private DatabaseTestUtil _util = null;
    private Connection _connection = null;
    private ResultSet _resultSet = null;
}
