package com.elmerel.atlas;

import com.elmerel.appserver.AppServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import junit.framework.TestCase;

/**
 * Sets up an app server on a JSP test directory of the test's own, starts it
 * and fetches a static page and a JSP page of its webapp from localhost.
 */
public class AtlasAppServerSetupTest extends TestCase {

  public void testSetupServesStaticAndJspPages() throws Exception
  {
    // Relative to the working directory. The files are rewritten on each run, so stale content
    // does not carry over.
    File base = new File("target/appserver-test");
    write(new File(base, "contextroot/index.html"), "root page");
    write(new File(base, "atlas/page.html"), "static page");
    // The JSP imports a class from the test's class path, which the contexts reach through the
    // parent class loader set in init.
    write(new File(base, "atlas/page.jsp"),
          "<%@ page import=\"com.elmerel.atlas.beans.CountryIdentifier\" %>"
          + "<%= new CountryIdentifier(4, \"UNITED STATES OF AMERICA\").getFormattedName() %>: <%= 6 * 7 %>");

    AppServer app = new AppServer();
    AtlasAppServer.setup(app, base, new String[] {"atlas"});
    app.start();

    // Expects the index.html written to contextroot above.
    assertEquals("root page", fetch("/"));
    assertEquals("static page", fetch("/atlas/page.html"));
    // trim tolerates whitespace around the JSP output; 6 * 7 gives the expected 42.
    assertEquals("United States of America: 42", fetch("/atlas/page.jsp").trim());
  }

  /**
   * Returns the body of the page at the path on localhost:8080, failing
   * unless it answers 200.
   */
  static String fetch(String path) throws IOException
  {
    // The port is fixed, so the test fails if another process holds 8080.
    HttpURLConnection conn = (HttpURLConnection) new URL("http", "localhost", 8080, path).openConnection();
    // The path serves as the assertion message, to name the page that failed.
    assertEquals(path, 200, conn.getResponseCode());
    InputStream in = conn.getInputStream();
    try
    {
      return new String(in.readAllBytes(), "UTF-8");
    }
    finally
    {
      in.close();
    }
  }

  private static void write(File file, String text) throws IOException
  {
    // Creates the missing parent folders before writing.
    file.getParentFile().mkdirs();
    FileWriter out = new FileWriter(file);
    out.write(text);
    out.close();
  }
}
