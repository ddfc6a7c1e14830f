package com.elmerel.atlas.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * An object that contains all the information needed to display a geographic
 * profile attribute.
 */
public class ProfileAttribute {
  /**
   * Constructs a blank <code>ProfileAttribute</code>
   */
  protected ProfileAttribute(int id) {
    // Footnotes start as an empty list, so getFootnotes is non-null until setFootnotes replaces
    // it.
    setId(id);
    _footnotes = new ArrayList();
  }
  /**
   * Set the id field
   * @param id id of attribute
   */
  public void setId(int id) {
    _id = id;
  }

  /**
   * Retrieve the id field
   * @return the id of the attribute
   */
  public int getId() {
    return _id;
  }

  /**
   * Retrieve the value field
   * @return the value stored
   */
  public String getValue() {
    return this._value;
  }

  /**
   * Set the value field
   * @param value the value to set
   */
  public void setValue(String value) {
    this._value = value;
  }

  /**
   * Retrieve the description of the attribute
   * @return the description of the attribute
   */
  public String getAttributeDesc() {
    return this._attributeDesc;
  }

  /**
   * Set the description of the attribute
   * @param attributeDesc the new description
   */
  public void setAttributeDesc(String attributeDesc) {
    this._attributeDesc = attributeDesc;
  }

  public int getTypeId() {
    return _typeId;
  }

  public void setTypeId(int typeId) {
    _typeId = typeId;
  }

  /**
   * Returns the stored list itself, so changes a caller makes show up in this attribute.
   */
  public List getFootnotes() {
    return _footnotes;
  }

  /**
   * Stores the given reference, which may be null.
   */
  public void setFootnotes(List footnotes) {
    _footnotes = footnotes;
  }

  /**
   * Equality depends on id alone. Value, description, type and footnotes are ignored, and hashCode
   * returns the id to match.
   */
  public boolean equals(Object o) {
    if (o == this) { return true; }
    if (o instanceof ProfileAttribute) {
      if (((ProfileAttribute)o).getId() == getId()) {
        return true;
      }
    }
    return false;
  }

  public int hashCode() { return getId(); }

  /**
   * Both ids stay -1 until set.
   */
  private int _id = -1;
  private int _typeId = -1;
  private String _attributeDesc = null;
  private String _value = null;
  private List _footnotes = null;
}
