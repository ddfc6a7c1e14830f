package com.elmerel.atlas.beans;

/**
 * Bean that defines the various components that can go into making up
 * a Continent object in Atlas. These attributes include:
 * 
 * - Name
 * - Id
 * 
 */
public class Continent extends AbstractGeogType
{

  /**
   * Creates a new Continent with the given AtlasContentIdentifier.
   * 
   * @param id the AtlasContentIdentifier of this Continent
   */
  protected Continent(ContinentIdentifier id)
  {
    // The protected constructor limits creation to this package and subclasses.
    super(id);
  }
  
  
  protected Object getDefaultThemeType()
  {
    // The political theme is the default; getDefaultTheme returns null until one is added.
    return Theme.POLITICAL;
  }
}
