package com.elmerel.atlas.contentfactory.identifiers;

import com.elmerel.atlas.beans.GeogType;

/**
 * A content identifier for the profile HTML of a geographic type.
 */
public class AtlasProfileHtmlIdentifier extends BaseAtlasHtmlContentIdentifier
{
    /** Default constructor. */
    public AtlasProfileHtmlIdentifier()
    {
    }

    /**
     * Constructor.
     * @param id - the GeogType the profile HTML is for.
     */
    public AtlasProfileHtmlIdentifier(GeogType id)
    {
        super(id);
    }

    /** 
     * Simple value equality.
     *
     * @param o  the object to compare.  If the object is not an instance of this class,
     * it returns false.
     * @return true iff the o is a AtlasProfileHtmlIdentifier and the instances have equal values.
     */
    public boolean equals(Object o)
    {
        boolean result = false;

        // Only another AtlasProfileHtmlIdentifier can be equal, so a statistics or links
        // identifier for the same GeogType is not. The inherited hashCode uses only the GeogType
        // and stays consistent with this.
        if ( o instanceof AtlasProfileHtmlIdentifier)
        {
            GeogType type = ((AtlasProfileHtmlIdentifier)o).getGeogType();
            result = getGeogType().equals(type);
        }

        return result;
    }
}
