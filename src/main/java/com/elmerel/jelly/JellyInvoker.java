package com.elmerel.jelly;

import java.io.IOException;
import java.net.URL;

import org.apache.commons.jelly.JellyContext;
import org.apache.commons.jelly.JellyException;
import org.apache.commons.jelly.XMLOutput;
import org.xml.sax.ContentHandler;

/**
 * Runs Jelly scripts into a SAX <code>ContentHandler</code>.
 */
public class JellyInvoker {

    /**
     * Runs the script with the variables of the context, writes what it
     * outputs into the handler, and flushes the handler.
     *
     * @param script the URL of the Jelly script
     * @param contentHandler the handler of the output; an <code>XMLOutput</code> is used as it is
     * @param context the context holding the script's variables
     * @throws JellyException if the script cannot be compiled or fails
     * @throws IOException if the output cannot be flushed
     */
    public void processScript(URL script, ContentHandler contentHandler, JellyContext context)
        throws JellyException, IOException {
        // An XMLOutput is used as it is; any other handler is wrapped.
        XMLOutput output = (contentHandler instanceof XMLOutput)
            ? (XMLOutput) contentHandler
            : new XMLOutput(contentHandler);
        context.runScript(script, output);
        // Flushes after the run so buffered output reaches the handler; skipped if the script
        // throws.
        output.flush();
    }
}
