package com.elmerel.atlas.beans;

/**
 * Footnotes used in the Profile Section of a GeogPage
 */
public class RowNote {
  /**
   * Id and value are fixed at construction; there are no setters.
   */
  public RowNote(int id, String value) {
    _id = id;
    _value = value;
  }
  public int getId() {
    return _id;
  }
  public String getValue() {
    return _value;
  }
  private String _value = null;
  private int _id = -1;
}
