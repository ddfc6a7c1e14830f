package com.elmerel.contentfactory;

/**
 * A piece of content returned by a <code>ContentFactory</code>.
 */
public interface ContentElement {

    /**
     * Returns the identifier of this element.
     *
     * @return the identifier of this element
     */
    ContentIdentifier getContentIdentifier();

    /**
     * Returns the MIME type of this element.
     *
     * @return the MIME type of this element, or null if it has none
     */
    String getMimeType();
}
