/*
 * Pairs a theme type with an edit unit id and a map, all fixed at construction; the type is any
 * Object, with the Integer constants below as its known values.
 */
package com.elmerel.atlas.beans;

/**
 * Object Representation of a thematic map.
 */
public class Theme {

  public Theme(Object themeType, int themeEu, MapBean map) {
    _type = themeType;
    _editUnitId = themeEu;
    _map = map;
  }

  public Object getType() {
    return _type;
  }

  public int getEditUnitId() {
    return _editUnitId;
  }

  public MapBean getMap() {
    return _map;
  }

  /**
   * Each constant is a separate Integer instance, so equals matches any Integer of the same value
   * while == matches only the constant itself.
   */
  public static final Integer POLITICAL = new Integer(0);

  public static final Integer PHYSICAL = new Integer(1);

  public static final Integer GENERIC = new Integer(2);
  
  public static final Integer LAND_USE = new Integer(3);
      
  public static final Integer PEOPLES = new Integer(4);
  
  public static final Integer POPULATION = new Integer(5);
  
  public static final Integer PRECIPITATION = new Integer(6);
  
  public static final Integer VEGETATION = new Integer(7);  

  public static final Integer COUNTY = new Integer(8);  
  private MapBean _map = null;

  private int _editUnitId = -1;

  private Object _type = null;

}
