package com.elmerel.atlas.beans;

/**
 * Id used to represent the World
 */
public class WorldIdentifier extends BaseAtlasContentIdentifier {
  public WorldIdentifier() {
  }

  /**
   * Pairs the world id with its theme assembly name.
   */
  public WorldIdentifier(int id, String themeAssemblyName) {
    super(id, themeAssemblyName);
  }
}
