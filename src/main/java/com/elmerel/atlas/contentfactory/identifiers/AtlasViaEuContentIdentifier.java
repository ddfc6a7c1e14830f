package com.elmerel.atlas.contentfactory.identifiers;

import com.elmerel.atlas.beans.BaseAtlasContentIdentifier;

import org.apache.log4j.Category;

/**
 * A class for obtaining atlas content elements (particularly
 * GeographicTypes) by EU id.
 */
public class AtlasViaEuContentIdentifier extends BaseAtlasContentIdentifier
{
    static final Category _log = Category.getInstance(AtlasViaEuContentIdentifier.class);

    // The EU id
    private int _euId;

    /** Constructor with default invalid Id */
    public AtlasViaEuContentIdentifier() {
        // An edit unit id of -1 stands for one not yet set. The lookup binds whatever value is
        // held.
        this(-1);
    }

    /** Constructor with Id */
    public AtlasViaEuContentIdentifier(int euId) {
        setEuId(euId);
    }

    /**
     * Sets the EU id.
     * @param id the EU id
     */
    public void setEuId(int id) {
        _euId = id;
    }

    public int getEuId() {
        return _euId;
    }
}
