/*
 * Configures the database test harness for the Atlas tables. Settings are named by the
 * test.properties resource. Tables are created and dropped by one script each and filled by three
 * populate scripts. Connections open on the Atlas DB URL held by the shared AtlasConfigurator
 * instance.
 */
package com.elmerel.atlas;

import com.elmerel.dbtest.BaseDatabaseTestConfig;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Database test configuration for Atlas.
 */
public class AtlasDatabaseTestConfig extends BaseDatabaseTestConfig {

    /**
     * Instantiates a new AtlasDatabaseTestConfig.
     */
    public AtlasDatabaseTestConfig() {
        setCustomConfiguratorResourceName("test.properties"); 
        setCreateTablesResourceNames(
                new String[] {"sql/createAtlasTables.sql"}); 
        setPopulateTablesResourceNames(
                new String[] {
                		"sql/populateAtlasTables.sql", 
                		"sql/populateAtlasTestData.sql",
                        "sql/populateGeographyTable.sql"}
                );
        setDropTablesResourceNames(
        		new String[] {"sql/dropAtlasTables.sql"});
    } 

    /* (non-Javadoc)
     * @see com.elmerel.dbtest.BaseDatabaseTestConfig#createConnection()
     */
    public Connection createConnection() throws Exception {
        // Each call opens a new DriverManager connection on whatever URL the AtlasConfigurator
        // singleton loaded.
        String dbURL = AtlasConfigurator.getInstance().getAtlasDbURL(); 
        return DriverManager.getConnection(dbURL);
    }

}
