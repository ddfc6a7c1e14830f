package com.elmerel.atlas.contentfactory.identifiers;

import com.elmerel.atlas.beans.GeogType;

/**
 * A content identifier for the links HTML of a geographic type.
 */
public class AtlasLinksHtmlIdentifier extends BaseAtlasHtmlContentIdentifier
{
    /**
     * Constructor.
     * @param id - the GeogType the links HTML is for.
     * @param mapAssemblyId - the assembly id of the map.
     * @param libraryId  Britannica library identifier.
     */
    public AtlasLinksHtmlIdentifier(GeogType id, int mapAssemblyId, String libraryId)
    {
        super(id);
        _mapAssemblyId = mapAssemblyId;
        _libraryId = libraryId;
    }

    /** 
     * Simple value equality.
     *
     * @param o  the object to compare.  If the object is not an instance of this class,
     * it returns false.
     * @return true iff the o is a AtlasLinksHtmlIdentifier and the instances have equal values.
     */
    public boolean equals(Object o)
    {
        boolean result = false;

        if ( o instanceof AtlasLinksHtmlIdentifier)
        {
            GeogType type = ((AtlasLinksHtmlIdentifier)o).getGeogType();
            int assemblyId = ((AtlasLinksHtmlIdentifier)o).getMapAssemblyId();
            String libraryId = ((AtlasLinksHtmlIdentifier)o).getLibraryId();
            // All three values must match. The geog type and library id of this instance are
            // dereferenced, so either being null throws NullPointerException. hashCode comes from
            // the base class and uses only the geog type, so equal instances still hash alike.
            result = (getGeogType().equals(type) && 
                          (getMapAssemblyId() == assemblyId) &&
            	      getLibraryId().equals(libraryId));
        }

        return result;
    }

    public int getMapAssemblyId() {
        return _mapAssemblyId;
    }

    public void setMapAssemblyId(int mapAssemblyId) {
        _mapAssemblyId = mapAssemblyId;
    }

    public String getLibraryId() {
        return _libraryId;
    }

    public void setLibraryId(String libraryId) {
        _libraryId = libraryId;
    }

    /**
     * Stays -1 until a map assembly id is given.
     */
    private int _mapAssemblyId = -1;
    private String _libraryId;
}
