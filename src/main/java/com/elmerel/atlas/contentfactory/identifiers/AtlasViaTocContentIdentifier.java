package com.elmerel.atlas.contentfactory.identifiers;

import com.elmerel.atlas.beans.BaseAtlasContentIdentifier;

import org.apache.log4j.Category;

/**
 * A class for obtaining atlas content elements (particularly
 * GeographicTypes) by TOC id.
 */
public class AtlasViaTocContentIdentifier extends BaseAtlasContentIdentifier
{
    static final Category _log = Category.getInstance(AtlasViaTocContentIdentifier.class);

    // The TOC id
    private int _tocId;

    /** Constructor with default invalid Id */
    public AtlasViaTocContentIdentifier() {
        // A toc id of -1 stands for one not yet set. The lookup would search for the text "-1".
        this(-1);
    }

    /** Constructor with Id */
    public AtlasViaTocContentIdentifier(int tocId) {
        setTocId(tocId);
    }

    /**
     * Sets the TOC id.
     * @param id the TOC id
     */
    public void setTocId(int id) {
        _tocId = id;
    }

    public int getTocId() {
        return _tocId;
    }
}
