package com.elmerel.atlas.beans;

/**
 * An Id used to represent a State
 */
public class StateIdentifier extends BaseAtlasContentIdentifier {
  public StateIdentifier() {
  }

  /**
   * Pairs a state id with its theme assembly name.
   */
  public StateIdentifier(int id, String themeAssemblyName) {
    super(id, themeAssemblyName);
  }
}
