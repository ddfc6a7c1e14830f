package com.elmerel.configurator;

import java.io.IOException;

/**
 * Base class of the configurators: reads named settings through a
 * <code>PropertiesLoader</code>.
 */
public class BaseConfigurator {

    /**
     * Creates a configurator that reads its settings through the loader.
     *
     * @param loader the loader of the settings
     */
    public BaseConfigurator(PropertiesLoader loader) {
        _loader = loader;
    }

    /**
     * Returns the value of the named setting.
     *
     * @param name the name of the setting
     * @return the value of the setting, or null if it is not set
     * @throws IllegalStateException if the settings cannot be read
     */
    public String getProperty(String name) {
        try {
            // The loader is asked on every read, so a loader that rereads its source takes effect
            // without a new configurator.
            return _loader.getProperties().getProperty(name);
        } catch (IOException e) {
            // The checked IOException is wrapped, so callers of getProperty need not declare it;
            // the cause is kept.
            throw new IllegalStateException("cannot read the settings: " + e.getMessage(), e);
        }
    }

    private PropertiesLoader _loader = null;
}
