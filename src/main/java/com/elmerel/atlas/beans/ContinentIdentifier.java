package com.elmerel.atlas.beans;

/**
 * Identifies content for the Continent portion of Atlas. This bean
 * has the following specific attributes:
 * 
 * - ID of the Continent in the database content
 *  - Name of the Continent from the database content
 */
public class ContinentIdentifier extends BaseAtlasContentIdentifier
{
  
  /**
   * Creates a new ContinentIdentifier with default values.
   */
  public ContinentIdentifier()
  {
    // Gives id -1 and a null name and formatted name.
    super();
  }
  
  /**
   * Creates a new ContinentIdentifier with the given id and name.
   * 
   * @param id the id to use for this ContinentIdentifier
   * @param name the name to use for this ContinentIdentifier
   */
  public ContinentIdentifier(int id, String name)
  {
    // The name is passed through prettify to fill the formatted name.
    super(id, name);
  }
  
}
