package com.elmerel.atlas.contentfactory.identifiers;

import com.elmerel.atlas.beans.BaseAtlasContentIdentifier;

import org.apache.log4j.Category;

/**
 * A class for obtaining atlas content elements (particularly
 * GeographicTypes) by TOC id.
 */
public class AtlasViaTocContentIdentifier extends BaseAtlasContentIdentifier
{
static Class classLiteralCache;
    static final Category _log = Category.getInstance((classLiteralCache != null ?
         classLiteralCache :(classLiteralCache = classForName("com.elmerel.atlas.contentfactory.identifiers.AtlasViaTocContentIdentifier"))));

    // The TOC id
    private int _tocId;

    /** Constructor with default invalid Id */
    public AtlasViaTocContentIdentifier() {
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
	/**
	 * Loads a class by name, turning a missing class into a NoClassDefFoundError.
	 */

	static Class classForName(String className) {
		try {
			return Class.forName(className);
} catch (ClassNotFoundException e) {
	throw new NoClassDefFoundError(e.getMessage());
}
}
}
