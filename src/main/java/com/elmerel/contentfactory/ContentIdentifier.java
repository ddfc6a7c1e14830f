package com.elmerel.contentfactory;

/**
 * Identifies a piece of content that a <code>ContentFactory</code> returns.
 */
public interface ContentIdentifier {
}
