package com.elmerel.atlas.xml;

import com.elmerel.atlas.beans.Continent;
import com.elmerel.atlas.beans.Country;
import com.elmerel.atlas.beans.Ocean;
import com.elmerel.atlas.beans.State;
import com.elmerel.atlas.beans.World;
import com.elmerel.jelly.JellyInvoker;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;
import java.util.Collection;
import java.util.List;

import org.apache.commons.jelly.JellyContext;
import org.apache.commons.jelly.JellyException;
import org.apache.commons.jelly.XMLOutput;
import org.apache.log4j.Category;
import org.xml.sax.ContentHandler;

/**
 * XML writer for Statistics in Ocean, Continent, Country, State and World Objects.
 */
public class StatisticsXML extends JellyInvoker {

    private static final Category _log = Category.getInstance(StatisticsXML.class);

    /**
     * The jelly script for shaping the XML document.
     */
    public static final String STATISTIC_SCRIPT_URI =
        "com.elmerel.atlas.xml.statisticXML.jelly";

    /**
     * Write out Statistics XML for a World.
     *
     * @param atlasWorld
     * @param contentHandler
     * @throws java.io.IOException
     */
    public void outputStatisticsXML(World atlasWorld, ContentHandler contentHandler)
        throws IOException {
        // Only the values of the statistics map reach the script; the keys are dropped. The order
        // is whatever the map's values() iteration gives.
        Collection attrs = atlasWorld.getStatistics().values();
        outputStatisticsXMLForAttributes(attrs, contentHandler);
    }
    
    /**
     * Write out Statistics XML for a World.
     *
     * @param atlasWorld
     * @param writer
     * @throws java.io.IOException
     */
    public void outputStatisticsXML(World atlasWorld, Writer writer)
        throws IOException {
        // Each Writer overload wraps the writer in an XMLOutput, which is a ContentHandler, and
        // delegates to the ContentHandler overload for the same entity type. All entity types
        // therefore share one script.
        XMLOutput output = XMLOutput.createXMLOutput(writer);
        outputStatisticsXML(atlasWorld, output);
    }

    /**
     * Write out Statistics XML for a Continent.
     *
     * @param atlasContinent
     * @param contentHandler
     * @throws java.io.IOException
     */
    public void outputStatisticsXML(Continent atlasContinent, ContentHandler contentHandler)
        throws IOException {
        Collection attrs = atlasContinent.getStatistics().values();
        outputStatisticsXMLForAttributes(attrs, contentHandler);
    }
    
    /**
     * Write out Statistics XML for a Continent.
     *
     * @param atlasContinent
     * @param writer
     * @throws java.io.IOException
     */
    public void outputStatisticsXML(Continent atlasContinent, Writer writer)
        throws IOException {
        XMLOutput output = XMLOutput.createXMLOutput(writer);
        outputStatisticsXML(atlasContinent, output);
    }

    /**
     * Write out Statistics XML for a Country.
     *
     * @param atlasCountry
     * @param contentHandler
     * @throws java.io.IOException
     */
    public void outputStatisticsXML(Country atlasCountry, ContentHandler contentHandler)
        throws IOException {
        // Country is the only entity whose output includes row notes alongside its statistics.
        List rownotes = atlasCountry.getRownotes();
        Collection attrs = atlasCountry.getStatistics().values();
        outputStatisticsAndNotesForCountry(rownotes, attrs, contentHandler);
    }
    
    /**
     * Write out Statistics XML for a Country.
     *
     * @param atlasCountry
     * @param writer
     * @throws java.io.IOException
     */
    public void outputStatisticsXML(Country atlasCountry, Writer writer)
        throws IOException {
        XMLOutput output = XMLOutput.createXMLOutput(writer);
        outputStatisticsXML(atlasCountry, output);
    }

    /**
     * Write out Statistics XML for a State.
     *
     * @param atlasState
     * @param contentHandler
     * @throws java.io.IOException
     */
    public void outputStatisticsXML(State atlasState, ContentHandler contentHandler)
        throws IOException {
        Collection attrs = atlasState.getStatistics().values();
        outputStatisticsXMLForAttributes(attrs, contentHandler);
    }
    
    /**
     * Write out Statistics XML for a State.
     *
     * @param atlasState
     * @param writer
     * @throws java.io.IOException
     */
    public void outputStatisticsXML(State atlasState, Writer writer)
        throws IOException {
        XMLOutput output = XMLOutput.createXMLOutput(writer);
        outputStatisticsXML(atlasState, output);
    }

    /**
     * Write out Statistics XML for a Ocean.
     *
     * @param atlasOcean
     * @param contentHandler
     * @throws java.io.IOException
     */
    public void outputStatisticsXML(Ocean atlasOcean, ContentHandler contentHandler)
        throws IOException {
        Collection attrs = atlasOcean.getStatistics().values();
        outputStatisticsXMLForAttributes(attrs, contentHandler);
    }
    
    /**
     * Write out Statistics XML for a Ocean.
     *
     * @param atlasOcean
     * @param writer
     * @throws java.io.IOException
     */
    public void outputStatisticsXML(Ocean atlasOcean, Writer writer)
        throws IOException {
        XMLOutput output = XMLOutput.createXMLOutput(writer);
        outputStatisticsXML(atlasOcean, output);
    }

    /**
     * Only the Country path sets "rownotes". The same script also runs for the other entity types
     * with only "attributeList" set.
     */
    private void outputStatisticsAndNotesForCountry(List rownotes,
                                                    Collection attributeList,
                                                    ContentHandler contentHandler)
                                                    throws IOException {
        // A new context per call keeps variables from one rendering out of the next. The script
        // reads the values under the names "rownotes" and "attributeList".
        JellyContext context = new JellyContext();
        context.setVariable("rownotes", rownotes);
        context.setVariable("attributeList", attributeList);
        
        try {
            processScript(getScriptURL(STATISTIC_SCRIPT_URI),
                          contentHandler,
                          context);
        } catch (JellyException je) {
            _log.error(je);
            throw new IOException(je.toString());
        }
    }

    private void outputStatisticsXMLForAttributes(Collection attributeList,
                                                  ContentHandler contentHandler)
                                                  throws IOException {
        // The script sees the statistics only under "attributeList"; renaming it here breaks the
        // script.
        JellyContext context = new JellyContext();
        context.setVariable("attributeList", attributeList);

        try {
            processScript(getScriptURL(STATISTIC_SCRIPT_URI),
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
        // The dotted script name is resolved literally as a resource path from the classpath root
        // via the context class loader.
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        URL url =  cl.getResource(resourceLocation);
        // A missing script surfaces as an IOException naming the resource location.
        if (url == null) {
            throw new IOException("Could not find this file in classpath: " +
                                  resourceLocation);
        }

        return url;
    }
}
