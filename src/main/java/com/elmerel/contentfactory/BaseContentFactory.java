package com.elmerel.contentfactory;

/**
 * Base class of the <code>ContentFactory</code> implementations.
 */
public abstract class BaseContentFactory implements ContentFactory {
}
