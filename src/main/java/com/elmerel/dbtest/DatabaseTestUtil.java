package com.elmerel.dbtest;

import com.elmerel.configurator.propertiesLoaders.DefaultClasspathPropertiesLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.Statement;

import org.apache.log4j.Category;

/**
 * Sets up and tears down a test database from the SQL scripts that its
 * <code>BaseDatabaseTestConfig</code> names.  A script holds statements
 * that each end with a semicolon at the end of a line; lines starting
 * with <code>--</code> are comments.
 */
public class DatabaseTestUtil {

    private static final Category _log = Category.getInstance(DatabaseTestUtil.class);

    /**
     * Creates a util for the test database of the config.
     *
     * @param config the config of the test database
     */
    public DatabaseTestUtil(BaseDatabaseTestConfig config) {
        _config = config;
    }

    /**
     * Makes the configurators read the config's settings resource, then
     * runs the drop, create and populate scripts.
     *
     * @throws Exception if a script is missing or fails
     */
    public void setUp() throws Exception {
        if (_config.getCustomConfiguratorResourceName() != null) {
            // Sets a JVM-wide property that this class never resets, so later configurator reads
            // in the same JVM use the test resource.
            System.setProperty(DefaultClasspathPropertiesLoader.RESOURCE_PROP,
                               _config.getCustomConfiguratorResourceName());
        }
        // Dropping first lets a database left from an earlier run start empty.
        runScripts(_config.getDropTablesResourceNames());
        runScripts(_config.getCreateTablesResourceNames());
        runScripts(_config.getPopulateTablesResourceNames());
    }

    /**
     * Runs the drop scripts.
     *
     * @throws Exception if a script is missing or fails
     */
    public void tearDown() throws Exception {
        runScripts(_config.getDropTablesResourceNames());
    }

    private void runScripts(String[] names) throws Exception {
        // One connection per list of scripts, closed even when a script fails.
        Connection conn = _config.createConnection();
        try {
            Statement stmt = conn.createStatement();
            for (int i = 0; i < names.length; i++) {
                runScript(stmt, names[i]);
            }
            stmt.close();
        } finally {
            conn.close();
        }
    }

    private void runScript(Statement stmt, String name) throws Exception {
        if (_log.isDebugEnabled()) _log.debug("running " + name);
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(name);
        if (in == null) {
            throw new IOException("Could not find this file in classpath: " + name);
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        try {
            StringBuffer sql = new StringBuffer();
            String line;
            while ((line = reader.readLine()) != null) {
                // Only whole comment lines are skipped; a "--" after code on the same line stays
                // in the statement.
                if (line.trim().startsWith("--")) {
                    continue;
                }
                // The newline keeps the words of a statement spread over several lines apart.
                sql.append(line).append('\n');
                // Any line ending in ";" ends a statement, even inside a string literal. Text
                // after the last such line never runs.
                if (line.trim().endsWith(";")) {
                    String statement = sql.toString().trim();
                    // Drops the final semicolon: "DROP TABLE t;" runs as "DROP TABLE t".
                    stmt.execute(statement.substring(0, statement.length() - 1));
                    sql.setLength(0);
                }
            }
        } finally {
            reader.close();
        }
    }

    private BaseDatabaseTestConfig _config = null;
}
