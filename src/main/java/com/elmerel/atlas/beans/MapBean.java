/*
 * Holds a map's id and assembly id, both -1 until set; equality and hashing use only the assembly
 * id, so two beans with different ids but one assembly id are equal.
 */
package com.elmerel.atlas.beans;

/**
 * A map is visible repesentation of a content.
 */
public class MapBean {
  public MapBean() {
  }

  public MapBean(int id) {
    setId(id);
  }

  public void setId(int id) {
    _id = id;
  }

  public int getId() {
    return _id;
  }

  public int getMapAssemblyId() {
    return _mapAssemblyId;
  }

  public void setMapAssemblyId(int assemblyId) {
    _mapAssemblyId = assemblyId;
  }

  public boolean equals(Object o) {
    boolean result = false;
    if (o instanceof MapBean) {
      result = getMapAssemblyId() == ((MapBean) o).getMapAssemblyId();
    }
    return result;
  }

  public int hashCode() {
    // Shifts the class-name hash left by the assembly id; Java masks the count to five bits, so id
    // 3 shifts by 3 and -1 shifts by 31.
    return getClass().getName().hashCode() << getMapAssemblyId();
  }

  private int _id = -1;
  private int _mapAssemblyId = -1;
}
