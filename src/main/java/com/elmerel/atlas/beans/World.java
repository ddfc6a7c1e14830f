package com.elmerel.atlas.beans;

/**
 * Object Representation of the World Geog Type
 */
public class World extends AbstractGeogType {

  /**
   * Accepts any AtlasContentIdentifier, unlike Ocean and State.
   */
  protected World(AtlasContentIdentifier id) {
    super(id);
  }

  protected Object getDefaultThemeType() {
    return Theme.GENERIC;
  }

}
