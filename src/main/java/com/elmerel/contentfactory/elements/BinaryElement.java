package com.elmerel.contentfactory.elements;

import com.elmerel.contentfactory.ContentElement;
import com.elmerel.contentfactory.ContentIdentifier;

import java.io.IOException;
import java.io.InputStream;

/**
 * A <code>ContentElement</code> that holds bytes of a MIME type, such as an
 * image.  The bytes are read from the stream when the element is created,
 * so the element outlives the connection that the stream came from.
 */
public class BinaryElement implements ContentElement {

    /**
     * Creates an element of the bytes of the stream.
     *
     * @param id the identifier of the element
     * @param in the stream of the bytes, read to its end
     * @param mimeType the MIME type of the bytes
     * @throws IOException if the stream cannot be read
     */
    public BinaryElement(ContentIdentifier id, InputStream in, String mimeType)
        throws IOException {
        _id = id;
        // Reads the whole stream into memory but does not close it; closing stays with the caller.
        _bytes = in.readAllBytes();
        _mimeType = mimeType;
    }

    /**
     * Returns the bytes of this element.
     *
     * @return the bytes of this element
     */
    public byte[] getBytes() {
        // Returns the array itself, so changes the caller makes to it show in this element.
        return _bytes;
    }

    public ContentIdentifier getContentIdentifier() {
        return _id;
    }

    public String getMimeType() {
        return _mimeType;
    }

    private ContentIdentifier _id = null;
    private byte[] _bytes = null;
    private String _mimeType = null;
}
