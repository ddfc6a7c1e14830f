package com.elmerel.atlas.xml;

import com.elmerel.jelly.JellyInvoker;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;
import java.util.List;

import org.apache.commons.jelly.JellyContext;
import org.apache.commons.jelly.JellyException;
import org.apache.commons.jelly.XMLOutput;
import org.apache.log4j.Category;
import org.xml.sax.ContentHandler;

/**
 * This class is responsible for marshalling lists of maps and
 * articles into a well formed XML document that
 * represents Atlas links.
 */
public class LinksXML extends JellyInvoker {

    private static final Category _log = Category.getInstance(LinksXML.class);

    /**
     * The jelly script for shaping the XML document.
     */
    public static final String LINKS_SCRIPT_URI =
        "com.elmerel.atlas.xml.linksXML.jelly";

    /**
     * Writes a well-formed XML document with formatted XML data from the
     * <code>media</code> and <code>articles</code> parameters.
     *
     * @param media list of maps
     * @param articles list of articles
     * @param writer the writer to write the XML to
     * @throws IOException problem writing to the writer
     */
    public void outputLinksXML(List media,
                               List articles,
                               Writer writer) throws IOException {
        // Defaults gentext to true.
        outputLinksXML(media, articles, writer, true);
    }
    /**
     * The gentext flag is passed through unchanged as the second argument of
     * XMLOutput.createXMLOutput.
     */
    public void outputLinksXML(List media,
                               List articles,
                               Writer writer,
                               boolean gentext) throws IOException {
        XMLOutput output = XMLOutput.createXMLOutput(writer, gentext);
        outputLinksXMLForGeogType(media, articles, output);
    }

    private void outputLinksXMLForGeogType(List media,
                                           List articles,
                                           ContentHandler contentHandler)
                                           throws IOException {
        JellyContext context = new JellyContext();
        // The script reads these lists by the names "maps" and "articles", so renaming a key here
        // breaks the script.
        context.setVariable("maps", media);
        context.setVariable("articles", articles);
        
        try {
            processScript(getScriptURL(LINKS_SCRIPT_URI), 
                          contentHandler,
                          context);
        } catch (JellyException je) {
            _log.error(je);
            throw new IOException(je.toString());
        }
    }

    /**
     * A utilty method for getting the URL of a jelly script 
     * inside a classloader.
     *
     * @param resourceLocation the location of the jelly script
     *
     * @return the url of the jelly script
     */
    private URL getScriptURL(String resourceLocation) throws IOException {
        // The context class loader resolves the dotted script name literally as a resource path
        // from the classpath root, not as a package path.
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        URL url =  cl.getResource(resourceLocation);
        // A null URL means the resource is not on the classpath; it becomes an IOException so
        // callers handle one exception type.
        if (url == null) {
            throw new IOException("Could not find this file in classpath: " +
                                  resourceLocation);
        }

        return url;
    }
}
