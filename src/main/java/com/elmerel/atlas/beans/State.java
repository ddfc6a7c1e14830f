/*
 * A geographic type with the political theme as its default, which also carries a flag and the
 * edit unit id of its flag history; these stay null and -1 until their setters are called.
 */
package com.elmerel.atlas.beans;

/**
 * Object Representation of a State
 */
public class State extends AbstractGeogType implements FlagGeogType {
  

  
  protected State(StateIdentifier id) {
    super(id);
  }
  
    
  public void setFlag(Flag flag) {
    _flag = flag;
  }
  
  public Flag getFlag() { return _flag; }
  
  public void setFlagHistoryEditUnitId(int id) {
    _flagHistoryEu = id;
  }
  
  public int getFlagHistoryEditUnitId() { return _flagHistoryEu; }
  
  protected Object getDefaultThemeType() {
    return Theme.POLITICAL;
  }
  
    private Flag _flag = null;
  
  private int _flagHistoryEu = -1;
  
}
