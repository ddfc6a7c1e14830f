package com.elmerel.configurator;

import java.io.IOException;
import java.util.Properties;

/**
 * Loads the settings that a configurator reads.
 */
public interface PropertiesLoader {

    /**
     * Returns the settings.
     *
     * @return the settings
     * @throws IOException if the settings cannot be read
     */
    Properties getProperties() throws IOException;
}
