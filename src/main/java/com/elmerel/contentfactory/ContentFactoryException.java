package com.elmerel.contentfactory;

/**
 * Thrown when a <code>ContentFactory</code> cannot return the content asked for.
 */
public class ContentFactoryException extends Exception {

    /**
     * Creates an exception with a message.
     *
     * @param message what went wrong
     */
    public ContentFactoryException(String message) {
        super(message);
    }

    /**
     * Creates an exception with its cause.
     *
     * @param cause the cause
     */
    public ContentFactoryException(Throwable cause) {
        // With only a cause, the message becomes the cause's toString().
        super(cause);
    }

    /**
     * Creates an exception with a message and its cause.
     *
     * @param message what went wrong
     * @param cause the cause
     */
    public ContentFactoryException(String message, Throwable cause) {
        // Both the message and the cause are kept.
        super(message, cause);
    }
}
