package com.elmerel.appserver;

import java.io.File;
import java.net.InetAddress;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.connector.Connector;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;

/**
 * An embedded app server (Tomcat) that serves folders as web contexts,
 * static files and JSP pages alike.  Call the setters, then
 * <code>init()</code>, then add the contexts and connectors, then
 * <code>start()</code>.
 */
public class AppServer {

    /**
     * Sets the folder where the server writes its work files.
     *
     * @param workDir the work folder
     */
    public void setWorkDir(File workDir) {
        _workDir = workDir;
    }

    /**
     * Sets the folder that holds the contexts.
     *
     * @param appBase the folder of the contexts
     */
    public void setAppBase(File appBase) {
        _appBase = appBase;
    }

    /**
     * Sets the folder served at the root path when no context is added there.
     *
     * @param docBase the folder of the root context
     */
    public void setDocBase(File docBase) {
        _docBase = docBase;
    }

    /**
     * Creates the server in the work folder.
     */
    public void init() {
        _tomcat = new Tomcat();
        // Call only after setWorkDir and setAppBase: with either folder still null,
        // getAbsolutePath throws NullPointerException.
        _tomcat.setBaseDir(_workDir.getAbsolutePath());
        _tomcat.getHost().setAppBase(_appBase.getAbsolutePath());
        // the contexts load their classes, Jasper's and the JSP pages', where this class was loaded
        _tomcat.getServer().setParentClassLoader(AppServer.class.getClassLoader());
    }

    /**
     * Serves the folder at the path, its JSP pages compiled and run.
     *
     * @param path the context path without its leading slash; "" for the root
     * @param docBase the folder to serve
     */
    public void addContext(String path, File docBase) {
        // An empty path maps to the root context; any other path gets its leading slash, so
        // "atlas" becomes "/atlas".
        Context context = _tomcat.addWebapp(path.length() == 0 ? "" : "/" + path,
                                            docBase.getAbsolutePath());
        // the folder's own pages and classes are served; the jars of the class path are not scanned
        StandardJarScanner scanner = new StandardJarScanner();
        scanner.setScanClassPath(false);
        context.setJarScanner(scanner);
    }

    /**
     * Listens for HTTP requests on the address and port.
     *
     * @param address the address to listen on
     * @param port the port to listen on
     * @param secure whether the requests are to be taken as secure
     */
    public void addConnector(InetAddress address, int port, boolean secure) {
        Connector connector = new Connector();
        connector.setProperty("address", address.getHostAddress());
        connector.setPort(port);
        connector.setSecure(secure);
        // Works only after init; before it, _tomcat is null.
        _tomcat.getService().addConnector(connector);
    }

    /**
     * Starts the server.
     *
     * @throws LifecycleException if the server cannot start
     */
    public void start() throws LifecycleException {
        // The root context is added only when a doc base is set and no context was added at ""
        // already, so an explicit addContext("", ...) wins over setDocBase.
        if (_docBase != null && _tomcat.getHost().findChild("") == null) {
            addContext("", _docBase);
        }
        _tomcat.start();
    }

    private File _workDir = null;
    private File _appBase = null;
    private File _docBase = null;
    private Tomcat _tomcat = null;
}
