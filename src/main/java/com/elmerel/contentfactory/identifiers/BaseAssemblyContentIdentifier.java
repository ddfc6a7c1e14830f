package com.elmerel.contentfactory.identifiers;

/**
 * Identifies an assembly by its assembly id.
 */
public class BaseAssemblyContentIdentifier extends BaseContentIdentifier {

    /**
     * Sets the assembly id.
     *
     * @param id the assembly id
     */
    public void setAssemblyId(int id) {
        _assemblyId = id;
    }

    /**
     * Returns the assembly id.
     *
     * @return the assembly id
     */
    public int getAssemblyId() {
        return _assemblyId;
    }

    /**
     * -1 until setAssemblyId is called.
     */
    private int _assemblyId = -1;
}
