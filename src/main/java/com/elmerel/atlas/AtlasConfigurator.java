package com.elmerel.atlas;

import com.elmerel.configurator.BaseConfigurator;
import com.elmerel.configurator.PropertiesLoader;
import com.elmerel.configurator.propertiesLoaders.DefaultClasspathPropertiesLoader;

/**
 * The constants are the property keys that the getters pass to the inherited getProperty lookup.
 */
public final class AtlasConfigurator extends BaseConfigurator {
    
    /**
     * The name of the property identifying the Atlas DB
     */
    public static final String ATLAS_DB_URL_PROP =
            "com.elmerel.atlas.sql.dbURL";

    /**
     * The name of the property identifying the Atlas data integration
     * Excel spreadsheet/workbook location.
     */        
    public static final String DATA_SOURCE_LOCATION =
            "com.elmerel.atlas.data.location";
            

    /**
     * The name of the property identifying the Atlas Dataprep source 
     * database.
     */        
    public static final String ATLAS_DB_SOURCE_LOCATION =
            "com.elmerel.atlas.dataprep.source.dbURL";            
    
    /**
     * The name of the property identifying the Atlas Dataprep Workbook 
     * source location.
     */        
    public static final String WORKBOOK_DATA_SOURCE_LOCATION =
            "com.elmerel.atlas.data.workbook.location";                
         
    /**
     * The name of the property identifying the Atlas image DB
     */
    public static final String IMAGE_DB_URL_PROP =
            "com.elmerel.atlas.image.sql.dbURL";
                
    /**
     * Returns the singleton configurator instance.
     * 
     * @return the Configurator
     */
    public static AtlasConfigurator getInstance()
    {
        // The first call fixes the instance, and later calls return it whichever loader they
        // wanted.
        if (_instance == null)
            _instance = new AtlasConfigurator();
        
        return _instance;
    }

    /**
     * Constructor used by a lazy getInstance for singleton-like
     * behavior. Should not be used in getting an instance of this
     * class, instead use getInstance().
     * 
     * By default it uses a 'DefaultClasspathPropertiesLoader' 
     * without any options.
     */
    public AtlasConfigurator()
    {
        // This constructor always reads properties through a DefaultClasspathPropertiesLoader; use
        // the loader constructor to read them from elsewhere.
        super(
            new DefaultClasspathPropertiesLoader()
        );
    }

    /**
     * Constructor for use with a custom PropertiesLoader.
     */
    public AtlasConfigurator(PropertiesLoader loader)
    {
        // Lets tests and tools supply properties from a source other than the classpath.
        super(loader);
    }
        
    /**
     * Returns the Atlas DB URL
     * 
     * @return the Atlas DB URL
     */
    public String getAtlasDbURL()
    {
        // Each getter returns whatever getProperty yields for its key; no default is applied here.
        return getProperty(ATLAS_DB_URL_PROP);
    }

    /**
     * Returns the Data Source Location for integration with Atlas.
     * 
     * @return the Data Source Location for integration with Atlas
     */
    public String getDataSourceLocation()
    {
        return getProperty(DATA_SOURCE_LOCATION);
    }

    /**
     * Returns the DB URL for dataprep into Atlas.
     * 
     * @return the DB URL for dataprep into Atlas.
     */
    public String getDatabaseSourceDbURL()
    {
        return getProperty(ATLAS_DB_SOURCE_LOCATION);
    }

    /**
     * Returns the Excel Spreadsheet/Workbook location for dataprep into Atlas.
     * 
     * @return the Excel Spreadsheet/Workbook location for dataprep into Atlas.
     */
    public String getSpreadsheetDataLocation()
    {
        return getProperty(WORKBOOK_DATA_SOURCE_LOCATION);
    }
    
    /**
     * The image database URL has its own key, separate from the main Atlas database URL.
     */
    public String getImageDbURL()
    {
        return getProperty(IMAGE_DB_URL_PROP);
    }
    
    // The singleton instance.
    private static AtlasConfigurator _instance = null;
    
}
