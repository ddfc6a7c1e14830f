package com.elmerel.atlas.beans;

/**
 * Encapsulates a ProfileAttribute or EAV for the purpose of
 * adding the yearLow and yearHigh fields.
 */
public class AtlasStatistic extends ProfileAttribute
{

  /**
   * Creates a new AtlasStatistic with the given id.
   * 
   * @param id the id of the AtlasStatistic to create.
   */
  public AtlasStatistic(int id)
  {
    // The id is stored by ProfileAttribute; this class adds only the year bounds.
    super(id);
  }

  /**
   * Returns the yearLow value
   * 
   * @return the yearLow value
   */
  public Integer getYearLow()
  {
    // Null until a setter is called. The Integer overloads accept null to clear a bound.
    return _yearLow;
  }

  /**
   * Sets the yearLow value
   * 
   * @param yearLow the yearLow value
   */
  public void setYearLow(int yearLow)
  {
    _yearLow = new Integer(yearLow);
  }
  
  /**
   * Sets the yearLow value
   * 
   * @param yearLow the yearLow value
   */
  public void setYearLow(Integer yearLow)
  {
    _yearLow = yearLow;
  }

  /**
   * Returns the yearHigh value
   * 
   * @return the yearHigh value
   */
  public Integer getYearHigh()
  {
    return _yearHigh;
  }

  /**
   * Sets the yearHigh value
   * 
   * @param yearHigh the yearHigh value
   */
  public void setYearHigh(int yearHigh)
  {
    _yearHigh = new Integer(yearHigh);
  }
  
  /**
   * Sets the yearHigh value
   * 
   * @param yearHigh the yearHigh value
   */
  public void setYearHigh(Integer yearHigh)
  {
    _yearHigh = yearHigh;
  }
  
  /**
   * A null field means no year bound was given.
   */
  private Integer _yearLow = null;
  private Integer _yearHigh = null;
}
