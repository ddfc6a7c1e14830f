package com.elmerel.atlas.beans;

/**
 * Bean that defines the various components that can go into making up
 * a Country object in Atlas. These attributes include:
 * 
 * - Name
 * - ProfileAttributes (used for Details and Statistics tabs)
 * - Id
 */
public class Country extends AbstractGeogType implements FlagGeogType
{
  
  /**
   * Creates a new Country using the given CountryIdentifier.
   * 
   * @param id the CountryIdentifier to use for this Country
   */
  protected Country(CountryIdentifier id)
  {
    // The flag starts null and the flag history edit unit id starts at -1 until their setters are
    // called.
    super(id);
  }
  
  /**
   * Sets the flag for this Country.
   * 
   * @param flag the Flag to use for this Country
   */
  public void setFlag(Flag flag)
  {
    _flag = flag;
  }
  
  /**
   * Returns the flag of this Country.
   * 
   * @return the flag of this Country
   */
  public Flag getFlag()
  {
    return _flag;
  }
  
  /**
   * Sets the edit unit id of the flag history for this Country.
   * 
   * @param id the edit unit id of the flag history for this Country
   */
  public void setFlagHistoryEditUnitId(int id)
  {
    _flagHistoryEditUnitId = id;
  }
  
  /**
   * Returns the edit unit id of the flag history for this Country.
   * 
   * @return the edit unit id of the flag history for this Country
   */
  public int getFlagHistoryEditUnitId()
  {
    return _flagHistoryEditUnitId;
  }
  
  /**
   * Like Continent, this defaults to the political theme; getDefaultTheme returns null until one
   * is added.
   */
  protected Object getDefaultThemeType()
  {
    return Theme.POLITICAL;
  }
  
  
  private Flag _flag = null;
  /**
   * A value of -1 means no flag history edit unit has been set.
   */
  private int _flagHistoryEditUnitId = -1;
}
