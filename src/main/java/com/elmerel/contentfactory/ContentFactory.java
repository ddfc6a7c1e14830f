package com.elmerel.contentfactory;

/**
 * Returns the content that an identifier names.
 */
public interface ContentFactory {

    /**
     * Returns the element that the identifier names.
     *
     * @param id the identifier of the element
     * @return the element, or null if there is none
     * @throws ContentFactoryException if the element cannot be read
     */
    ContentElement getContentElement(ContentIdentifier id)
        throws ContentFactoryException;
}
