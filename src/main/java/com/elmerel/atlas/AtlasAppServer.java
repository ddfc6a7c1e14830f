/*
 * Starts an embedded AppServer on port 8080 for Atlas, with a root context and an "oec" context,
 * unless an HTTP request to the local host's /oec path on that port already succeeds. instance()
 * checks with shouldStart(), then builds, configures and starts the server and caches it in a
 * static field. setup() applies the same directory, context and connector steps to a caller's
 * server but leaves starting to the caller. main() keeps the JVM running while the server it
 * started serves.
 */
package com.elmerel.atlas;

import com.elmerel.appserver.AppServer;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.URL;
import java.text.MessageFormat;

import org.apache.log4j.Category;

/**
 * Atlas specific convenience methods for elq AppServer.
 */
public class AtlasAppServer {
    
    private AtlasAppServer() {}

    /**
     *
     * Demand creator to fetch an AppServer instance.
     */
    public static AppServer instance() {
        // Later calls return the cached server; if nothing was started because a server already
        // answers, null comes back.
        if (_app == null && shouldStart()) {
            try {
                // Both hostroot and the relative work folder resolve against the process working
                // directory.
                File base = new File(System.getProperty("user.dir"), "hostroot");
                _app = new AppServer();
                _app.setWorkDir(new File("work"));
                _app.setAppBase(base);
                _app.setDocBase(new File(base, "contextroot"));
                _app.init();
                _app.addContext("", new File(base, "contextroot"));
                _app.addContext("oec", new File(System.getProperty("user.dir"), "webapp"));
                try {
                    // If resolving or binding the localhost address throws, the connector is
                    // retried on the machine's own host address, still on port 8080.
                    _app.addConnector(InetAddress.getByName("localhost"), 8080, false);
                } catch (Exception e) {
                    _app.addConnector(InetAddress.getLocalHost(), 8080, false);
                }
                _app.start();
            } catch (Exception ex) {
                _log.error(ex);
                // Any failure while building or starting ends the JVM with status 1 instead of
                // returning a half-configured server.
                System.exit(1);
            }
        }
        return _app;
    }
    
    /**
     * Checks to see if app server is already started.
     * @return boolean whether or not the server should be started.
     */
    public static boolean shouldStart() {
        try {
            URL url = new URL("http", "localhost", 8080, "/oec");
            url.getContent();
            return false;
        } catch (ConnectException ex) {
            // Only a refused connection means nothing is listening; any other failure, like a
            // successful fetch, returns false, so no server is started.
            if (ex.getMessage().startsWith("Connection refused")) {
                return true;
            }
            _log.error(ex);
            return false;
        } catch (Exception ex) {
            _log.error(ex);
            return false;
        }
    }
    
    /** Sets up the app-server with preconfigured jsp test
     * directory.
     */
    public static void setup(AppServer app, File base, String[] webapps) throws IOException {
        app.setWorkDir(new File("work"));
        app.setAppBase(base);
        app.setDocBase(new File(base, "contextroot"));
        app.init();
        app.addContext("", new File(base, "contextroot"));
        // Each name is both the context path and a folder under base, e.g. "oec" maps to base/oec.
        for (int i=0; i < webapps.length; i++) {
            app.addContext(webapps[i], new File(base, webapps[i]));
        }

        // With these arguments the message reads "... starting AppServer on [localhost:8080]"; the
        // guard skips building it when debug is off.
        if (_log.isDebugEnabled()) {
            String[] formatStrings = {"localhost", "8080"};
            _log.debug(MessageFormat.format("... starting AppServer on [{0}:{1}]", formatStrings));
        }

        try {
            app.addConnector(InetAddress.getByName("localhost"), 8080, false);
        } catch (Exception e) {
            app.addConnector(InetAddress.getLocalHost(), 8080, false);
        }
    }

    /**
     * Entry point for command line run.
     */
    public static void main(String[] args) throws Exception {
        if (AtlasAppServer.instance() == null) {
            return;   // already running: nothing was started
        }
        // Sleeps in ten-second steps so the process keeps serving; main never returns normally
        // here.
        while(true) {
            Thread.sleep(10000);
        }
    }

    private static Category _log = Category.getInstance(AtlasAppServer.class);
    /**
     * Set only by instance() and then reused; it stays null when another server already answered.
     */
    private static AppServer _app = null;
}
