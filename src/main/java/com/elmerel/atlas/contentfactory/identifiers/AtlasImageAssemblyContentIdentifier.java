package com.elmerel.atlas.contentfactory.identifiers;

import com.elmerel.contentfactory.identifiers.BaseAssemblyContentIdentifier;

/**
 * A subclass of the default BaseAssemblyContentIdentifier
 * for accessing Atlas image assemblies.
 */
public class AtlasImageAssemblyContentIdentifier extends BaseAssemblyContentIdentifier
{
    /** Constructor with default invalid assemblyId */
    public AtlasImageAssemblyContentIdentifier()
    {
        // An assembly id of -1 marks one that has not been set yet.
        this(-1);
    }

    /** Constructor with the assemblyId */
    public AtlasImageAssemblyContentIdentifier(int id)
    {
       setAssemblyId(id);
    }
}
