package com.elmerel.atlas.contentfactory.identifiers;

import com.elmerel.atlas.beans.BaseAtlasContentIdentifier;

import org.apache.log4j.Category;

/**
 * A class for obtaining atlas content elements (particularly
 * GeographicTypes) by EU id.
 */
public class AtlasViaEuContentIdentifier extends BaseAtlasContentIdentifier
{
static Class classLiteralCache;
    static final Category _log = Category.getInstance((classLiteralCache != null ?
         classLiteralCache :(classLiteralCache = classForName("com.elmerel.atlas.contentfactory.identifiers.AtlasViaEuContentIdentifier"))));

    // The EU id
    private int _euId;

    /** Constructor with default invalid Id */
    public AtlasViaEuContentIdentifier() {
        this(-1);
    }

    /** Constructor with Id */
    public AtlasViaEuContentIdentifier(int euId) {
        setEuId(euId);
    }

    /**
     * Sets the EU id.
     * @param id the EU id
     */
    public void setEuId(int id) {
        _euId = id;
    }

    public int getEuId() {
        return _euId;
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
