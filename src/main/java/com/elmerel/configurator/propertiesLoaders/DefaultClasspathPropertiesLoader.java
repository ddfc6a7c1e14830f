package com.elmerel.configurator.propertiesLoaders;

import com.elmerel.configurator.PropertiesLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the settings from a properties resource on the classpath: the one
 * that the system property <code>com.elmerel.configurator.resource</code>
 * names, else <code>configurator.properties</code>.  The resource is read
 * again when that system property names another one.
 */
public class DefaultClasspathPropertiesLoader implements PropertiesLoader {

    /**
     * The system property that names the settings resource.
     */
    public static final String RESOURCE_PROP = "com.elmerel.configurator.resource";

    /**
     * The settings resource read when the system property is not set.
     */
    public static final String DEFAULT_RESOURCE = "configurator.properties";

    /**
     * Returns the settings of the named resource.
     *
     * @return the settings
     * @throws IOException if the resource is missing or cannot be read
     */
    public synchronized Properties getProperties() throws IOException {
        // The system property is read on every call, so setting it later, as
        // DatabaseTestUtil.setUp does, switches the resource on the next read. The name is never
        // null, because of the default.
        String name = System.getProperty(RESOURCE_PROP, DEFAULT_RESOURCE);
        // The same name as the last load returns the cached settings; the first call always loads,
        // since _resourceName starts null.
        if (!name.equals(_resourceName)) {
            // Resolved through the calling thread's context class loader.
            InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(name);
            if (in == null) {
                // On a missing resource, the cached settings and name stay those of the previous
                // load.
                throw new IOException("Could not find this file in classpath: " + name);
            }
            Properties properties = new Properties();
            try {
                properties.load(in);
            } finally {
                in.close();
            }
            // Both fields are set only after a successful load, so a failure never pairs a new
            // name with old settings.
            _properties = properties;
            _resourceName = name;
        }
        return _properties;
    }

    private String _resourceName = null;
    private Properties _properties = null;
}
