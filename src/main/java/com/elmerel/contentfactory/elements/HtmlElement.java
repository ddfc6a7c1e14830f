package com.elmerel.contentfactory.elements;

import com.elmerel.contentfactory.ContentElement;
import com.elmerel.contentfactory.ContentIdentifier;

/**
 * A <code>ContentElement</code> that holds HTML.
 */
public class HtmlElement implements ContentElement {

    /**
     * Creates an element of the given HTML.
     *
     * @param id the identifier of the element
     * @param html the HTML
     */
    public HtmlElement(ContentIdentifier id, String html) {
        // The HTML is stored as given, null included.
        _id = id;
        _html = html;
    }

    /**
     * Returns the HTML of this element.
     *
     * @return the HTML of this element
     */
    public String getHtml() {
        return _html;
    }

    public ContentIdentifier getContentIdentifier() {
        return _id;
    }

    public String getMimeType() {
        // Fixed whatever the HTML holds; no charset is given.
        return "text/html";
    }

    private ContentIdentifier _id = null;
    private String _html = null;
}
