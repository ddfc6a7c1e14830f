package com.elmerel.atlas.beans;

/**
 * Object Representation of a Ocean
 */
public class Ocean extends AbstractGeogType {

  /**
   * Protected, so only this package or subclasses create oceans.
   */
  protected Ocean(OceanIdentifier id) {
    super(id);
  }

  protected Object getDefaultThemeType() {
    return Theme.PHYSICAL;
  }

}
