package com.elmerel.atlas.beans;

/**
 * An Id used to identify an Ocean
 */
public class OceanIdentifier extends BaseAtlasContentIdentifier {
  public OceanIdentifier() {
  }

  /**
   * Pairs an ocean id with its theme assembly name.
   */
  public OceanIdentifier(int id, String themeAssemblyName) {
    super(id, themeAssemblyName);
  }
}
