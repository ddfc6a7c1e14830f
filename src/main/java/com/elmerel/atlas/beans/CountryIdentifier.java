package com.elmerel.atlas.beans;

/**
 * Identifies content for the Country portion of Atlas. This bean
 * has the following specific attributes:
 * 
 * - ID of the Country in the database content
 *  - Name of the Country from the database content
 */
public class CountryIdentifier extends BaseAtlasContentIdentifier
{
  
  /**
   * Creates a new CountryIdentifier using default values.
   */
  public CountryIdentifier()
  {
    // Gives id -1 and a null name and formatted name.
    super();
  }
  
  /**
   * Creates a new CountryIdentifier with the given id and name.
   * 
   * @param id the id to use for this CountryIdentifier
   * @param name the name to use for this CountryIdentifier
   */
  public CountryIdentifier(int id, String name)
  {
    // The name is passed through prettify to fill the formatted name.
    super(id, name);
  }
  
  
}
