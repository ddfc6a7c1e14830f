package com.elmerel.contentfactory.identifiers;

import com.elmerel.contentfactory.ContentIdentifier;

/**
 * Base class of the <code>ContentIdentifier</code> implementations.
 */
public abstract class BaseContentIdentifier implements ContentIdentifier {
}
