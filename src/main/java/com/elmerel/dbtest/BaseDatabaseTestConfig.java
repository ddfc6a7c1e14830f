package com.elmerel.dbtest;

import java.sql.Connection;

/**
 * Names the settings resource and the SQL scripts of a test database,
 * and opens connections to it.
 */
public abstract class BaseDatabaseTestConfig {

    /**
     * Opens a connection to the test database.
     *
     * @return a new connection
     * @throws Exception if the database cannot be reached
     */
    public abstract Connection createConnection() throws Exception;

    /**
     * Sets the classpath resource of the settings that the configurators
     * read while the test database is set up.
     *
     * @param name the name of the resource
     */
    public void setCustomConfiguratorResourceName(String name) {
        // Left null by default, in which case the system property is not touched and the
        // configurators read the resource they read before.
        _customConfiguratorResourceName = name;
    }

    /**
     * Returns the classpath resource of the test settings.
     *
     * @return the name of the resource, or null
     */
    public String getCustomConfiguratorResourceName() {
        return _customConfiguratorResourceName;
    }

    /**
     * Sets the classpath resources of the scripts that create the tables.
     *
     * @param names the names of the scripts, in the order they run
     */
    public void setCreateTablesResourceNames(String[] names) {
        // The array is stored as given, not copied, so later changes by the caller change the
        // scripts that run.
        _createTablesResourceNames = names;
    }

    /**
     * Returns the classpath resources of the scripts that create the tables.
     *
     * @return the names of the scripts
     */
    public String[] getCreateTablesResourceNames() {
        return _createTablesResourceNames;
    }

    /**
     * Sets the classpath resources of the scripts that fill the tables.
     *
     * @param names the names of the scripts, in the order they run
     */
    public void setPopulateTablesResourceNames(String[] names) {
        // Populate scripts run after the create scripts, on the tables they made.
        _populateTablesResourceNames = names;
    }

    /**
     * Returns the classpath resources of the scripts that fill the tables.
     *
     * @return the names of the scripts
     */
    public String[] getPopulateTablesResourceNames() {
        return _populateTablesResourceNames;
    }

    /**
     * Sets the classpath resources of the scripts that drop the tables.
     *
     * @param names the names of the scripts, in the order they run
     */
    public void setDropTablesResourceNames(String[] names) {
        // The drop scripts run both first in setUp and in tearDown, so they must not fail when the
        // tables are absent.
        _dropTablesResourceNames = names;
    }

    /**
     * Returns the classpath resources of the scripts that drop the tables.
     *
     * @return the names of the scripts
     */
    public String[] getDropTablesResourceNames() {
        return _dropTablesResourceNames;
    }

    private String _customConfiguratorResourceName = null;
    /**
     * The empty defaults make an unset phase run nothing; setting a phase to null makes runScripts
     * throw NullPointerException.
     */
    private String[] _createTablesResourceNames = new String[0];
    private String[] _populateTablesResourceNames = new String[0];
    private String[] _dropTablesResourceNames = new String[0];
}
