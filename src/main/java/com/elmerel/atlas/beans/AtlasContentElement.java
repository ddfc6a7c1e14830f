package com.elmerel.atlas.beans;

import com.elmerel.contentfactory.ContentElement;

/**
 * A marker interface for the Atlas classes.
 */
public interface AtlasContentElement extends ContentElement {
}
