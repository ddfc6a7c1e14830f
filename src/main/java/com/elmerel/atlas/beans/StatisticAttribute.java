/*
 * Holds an attribute id with its low and high years as Integer objects, each null until set; every
 * setter has an int overload that boxes the value and an Integer overload that stores it as given,
 * so passing null clears the field again.
 */
package com.elmerel.atlas.beans;

/**
 * A bean that represents the high and low years for a particular statistic
 */
public class StatisticAttribute {
  public StatisticAttribute() {}

  public Integer getGeographicAttrId() { return _attrId; }

  public void setGeographicAttrId(int id) {
    _attrId = new Integer(id);
  }

  public void setGeographicAttrId(Integer id) {
    _attrId = id;
  }

  public void setYearLow(int yearLow) {
    _yearLow = new Integer(yearLow);
  }

  public void setYearLow(Integer yearLow) {
    _yearLow = yearLow;
  }

  public Integer getYearLow() {
    return _yearLow;
  }

  public void setYearHigh(int yearHigh) {
    _yearHigh = new Integer(yearHigh);
  }

  public void setYearHigh(Integer yearHigh) {
    _yearHigh = yearHigh;
  }

  public Integer getYearHigh() {
    return _yearHigh;
  }

  private Integer _attrId;
  private Integer _yearLow;
  private Integer _yearHigh;
}
