package com.elmerel.contentfactory;

import com.elmerel.configurator.Configurator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * The <code>ContentFactory</code> of the application: it hands each
 * identifier to the first of the configured factories whose
 * <code>accept()</code> takes it.
 */
public class ContentFactoryFactory implements ContentFactory {

    /**
     * The name of the property that lists the factory classes, separated
     * by commas, in the order in which they are asked.
     */
    public static final String FACTORIES_PROP =
            "com.elmerel.contentfactory.factories";

    /**
     * Returns the <code>ContentFactory</code> made of the configured factories.
     *
     * @return the <code>ContentFactory</code> of the application
     * @throws ContentFactoryException if a configured factory cannot be created
     */
    public static synchronized ContentFactory get() throws ContentFactoryException {
        // Created once, on the first call; later changes to the property are not seen. If creation
        // throws, _instance stays null and the next call tries again.
        if (_instance == null) {
            _instance = new ContentFactoryFactory(
                Configurator.getInstance().getProperty(FACTORIES_PROP));
        }
        return _instance;
    }

    private ContentFactoryFactory(String classNames) throws ContentFactoryException {
        _factories = new ArrayList();
        // Splits on commas and whitespace and skips empty tokens, so "a.B, c.D" gives two
        // factories and an empty list gives none.
        StringTokenizer names = new StringTokenizer(classNames, ", \t\r\n");
        while (names.hasMoreTokens()) {
            String name = names.nextToken();
            try {
                // Each class needs an accessible no-argument constructor. Any failure, including
                // an unknown class, is rethrown with the class name. A name listed twice gives two
                // instances.
                _factories.add(Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (Exception e) {
                throw new ContentFactoryException("cannot create factory " + name, e);
            }
        }
    }

    /**
     * Returns the element from the first factory that takes the identifier.
     *
     * @param id the identifier of the element
     * @return the element, or null if no factory takes the identifier
     * @throws ContentFactoryException if that factory cannot read the element
     */
    public ContentElement getContentElement(ContentIdentifier id)
        throws ContentFactoryException {
        for (Iterator i = _factories.iterator(); i.hasNext();) {
            // A listed class that is not a ContentFactory fails here with ClassCastException at
            // lookup time, not at creation.
            ContentFactory factory = (ContentFactory) i.next();
            // Factories that do not implement ContentIdentifierFilter are never asked. The first
            // factory that accepts wins, and the rest are not tried, even if it returns null.
            if (factory instanceof ContentIdentifierFilter
                && ((ContentIdentifierFilter) factory).accept(id)) {
                return factory.getContentElement(id);
            }
        }
        return null;
    }

    private static ContentFactoryFactory _instance = null;
    private List _factories = null;
}
