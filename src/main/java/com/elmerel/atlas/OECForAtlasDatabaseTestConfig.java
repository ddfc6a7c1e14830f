/*
 * Configures the database test harness for the OEC tables Atlas relies on, each step using one
 * script to create, fill or drop them. Connections open on the OEC URL from the general
 * Configurator, not from AtlasConfigurator.
 */
package com.elmerel.atlas;

import com.elmerel.configurator.Configurator;
import com.elmerel.dbtest.BaseDatabaseTestConfig;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Database test configuration for the OEC tables used by Atlas.
 */
public class OECForAtlasDatabaseTestConfig extends BaseDatabaseTestConfig {

    /**
     * Instantiates a new OECForAtlasDatabaseTestConfig.
     */
    public OECForAtlasDatabaseTestConfig() {
        setCustomConfiguratorResourceName("test.properties"); 
        setCreateTablesResourceNames(
                new String[] {"sql/createOecxTables.sql"}); 
        setPopulateTablesResourceNames(
                new String[] {
                		"sql/populateOecxTables.sql"
                        }
                );
        setDropTablesResourceNames(
                 new String[] {"sql/dropOecxTables.sql"});
    } 

    /* (non-Javadoc)
     * @see com.elmerel.dbtest.BaseDatabaseTestConfig#createConnection()
     */
    public Connection createConnection() throws Exception {
        // The URL is looked up apart from the Atlas one, and each call opens a new DriverManager
        // connection.
        String dbURL = Configurator.getInstance().getOecDbURL(); 
        return DriverManager.getConnection(dbURL);
    }

}
