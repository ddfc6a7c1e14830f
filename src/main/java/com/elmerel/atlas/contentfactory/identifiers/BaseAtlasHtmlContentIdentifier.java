package com.elmerel.atlas.contentfactory.identifiers;

import com.elmerel.atlas.beans.GeogType;
import com.elmerel.contentfactory.identifiers.BaseContentIdentifier;

/**
 * Base content identifier for Atlas HTML output tied to a geographic type.
 */
public abstract class BaseAtlasHtmlContentIdentifier extends BaseContentIdentifier
{
    /** Default constructor */
    public BaseAtlasHtmlContentIdentifier()
    {
        // An identifier built this way has no GeogType, and equals and hashCode both dereference
        // it until setGeogType is called.
        _id = null;
    }

    /**
     * Constructor
     * @param id - The Atlas GeogType for the particular map.
     */
    public BaseAtlasHtmlContentIdentifier(GeogType id)
    {
        _id = id;
    }

    public void setGeogType(GeogType id)
    {
        _id = id;
    }

    public GeogType getGeogType()
    {
        return _id;
    }

    /** 
     * Simple value equality.
     *
     * @param o  the object to compare.  If the object is not an instance of this class,
     * it returns false.
     * @return true iff the o is a BaseAtlasHtmlContentIdentifier and the instances have equal values.
     */
    public boolean equals(Object o)
    {
        boolean result = false;

        if ( o instanceof BaseAtlasHtmlContentIdentifier)
        {
            GeogType type = ((BaseAtlasHtmlContentIdentifier)o).getGeogType();
            // Subclasses override this to also require their own class, so identifiers of
            // different output kinds never compare equal.
            result = getGeogType().equals(type);
        }

        return result;
    }

    public int hashCode() {
        // Only the GeogType is hashed, which keeps it consistent with every subclass equals, since
        // each of them compares the GeogType.
        return _id.hashCode();
    }

    public String toString()
    {
        // Includes the concrete class name, so profile and statistics identifiers for the same
        // GeogType print differently.
        return getClass().getName() + "<" + _id + ">";
    }

    private GeogType _id;
}
