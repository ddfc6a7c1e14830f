package com.elmerel.atlas.contentfactory.identifiers;

import com.elmerel.atlas.beans.BaseAtlasContentIdentifier;

import org.apache.log4j.Category;

/**
 * A class for obtaining atlas content elements (particularly
 * GeographicTypes) by assembly id.
 */
public class AtlasViaAssemblyContentIdentifier extends BaseAtlasContentIdentifier
{
    static final Category _log = Category.getInstance(AtlasViaAssemblyContentIdentifier.class);

    // The assembly id
    private int _assemblyId;

    /** Constructor with default invalid Id */
    public AtlasViaAssemblyContentIdentifier() {
        // An assembly id of -1 stands for one not yet set. Nothing in this class checks it before
        // use.
        this(-1);
    }

    /** Constructor with Id */
    public AtlasViaAssemblyContentIdentifier(int assemblyId) {
        setAssemblyId(assemblyId);
    }

    /**
     * Sets the assembly id.
     * @param id the assembly id
     */
    public void setAssemblyId(int id) {
        _assemblyId = id;
    }

    public int getAssemblyId() {
        return _assemblyId;
    }
}
