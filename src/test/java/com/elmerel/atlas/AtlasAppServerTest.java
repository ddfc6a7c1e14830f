package com.elmerel.atlas;

import java.io.File;
import java.util.concurrent.TimeUnit;

import junit.framework.TestCase;

/**
 * Starts the Atlas app server as its main method does: hostroot/contextroot
 * at / and webapp at /oec on localhost:8080; once it runs, a second start
 * finds it and starts nothing.
 */
public class AtlasAppServerTest extends TestCase {

  public void testInstanceServesHostRootAndWebapp() throws Exception
  {
    assertNotNull(AtlasAppServer.instance());

    assertTrue(AtlasAppServerSetupTest.fetch("/").indexOf("<h1>Atlas app server</h1>") > 0);
    assertTrue(AtlasAppServerSetupTest.fetch("/oec/").indexOf("<h1>OEC</h1>") > 0);
    assertFalse(AtlasAppServer.shouldStart());

    // A second JVM with the same class path runs the main method.
    Process second = new ProcessBuilder(new String[] {
        new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-cp", System.getProperty("java.class.path"), AtlasAppServer.class.getName()})
      .inheritIO().start();
    // Waits at most 60 seconds. destroyForcibly keeps a hung process from outliving the test, and
    // exitValue is reached only after the process ended.
    boolean ended = second.waitFor(60, TimeUnit.SECONDS);
    second.destroyForcibly();
    assertTrue("a second start ends", ended);
    assertEquals(0, second.exitValue());
  }
}
