package com.elmerel.configurator;

import com.elmerel.configurator.propertiesLoaders.DefaultClasspathPropertiesLoader;

/**
 * The configurator of the OEC settings, read from the default classpath
 * settings resource.
 */
public final class Configurator extends BaseConfigurator {

    /**
     * The name of the property identifying the OEC DB
     */
    public static final String OEC_DB_URL_PROP = "com.elmerel.oec.sql.dbURL";

    /**
     * Returns the singleton configurator instance.
     *
     * @return the Configurator
     */
    public static synchronized Configurator getInstance() {
        // Synchronized, so concurrent first calls still create a single instance and a single
        // loader.
        if (_instance == null) {
            _instance = new Configurator();
        }
        return _instance;
    }

    private Configurator() {
        // Reads the default classpath resource, or the one that the system property names at the
        // time of each read.
        super(new DefaultClasspathPropertiesLoader());
    }

    /**
     * Returns the OEC DB URL
     *
     * @return the OEC DB URL
     */
    public String getOecDbURL() {
        return getProperty(OEC_DB_URL_PROP);
    }

    private static Configurator _instance = null;
}
