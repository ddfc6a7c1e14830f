package com.elmerel.atlas.contentfactory.identifiers;

import com.elmerel.atlas.beans.GeogType;

/**
 * A content identifier for the statistics HTML of a geographic type.
 */
public class AtlasStatisticsHtmlIdentifier extends BaseAtlasHtmlContentIdentifier
{
    /** Default constructor. */
    public AtlasStatisticsHtmlIdentifier()
    {
    }

    /**
     * Constructor.
     * @param id - the GeogType the statistics HTML is for.
     */
    public AtlasStatisticsHtmlIdentifier(GeogType id)
    {
        super(id);
    }

    /** 
     * Simple value equality.
     *
     * @param o  the object to compare.  If the object is not an instance of this class,
     * it returns false.
     * @return true iff the o is a AtlasStatisticsHtmlIdentifier and the instances have equal values.
     */
    public boolean equals(Object o)
    {
        boolean result = false;

        // Only another AtlasStatisticsHtmlIdentifier can be equal, so a profile or links
        // identifier for the same GeogType is not. The inherited hashCode uses only the GeogType
        // and stays consistent with this.
        if ( o instanceof AtlasStatisticsHtmlIdentifier)
        {
            GeogType type = ((AtlasStatisticsHtmlIdentifier)o).getGeogType();
            result = getGeogType().equals(type);
        }

        return result;
    }
}
