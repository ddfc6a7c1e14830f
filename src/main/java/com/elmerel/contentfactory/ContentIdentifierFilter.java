package com.elmerel.contentfactory;

/**
 * Tells which identifiers a <code>ContentFactory</code> takes.
 */
public interface ContentIdentifierFilter {

    /**
     * Whether the identifier is of a kind that this factory takes.
     *
     * @param id the identifier
     * @return true if this factory takes the identifier
     */
    boolean accept(ContentIdentifier id);
}
