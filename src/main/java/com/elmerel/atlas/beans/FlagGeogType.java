package com.elmerel.atlas.beans;

/**
 * A geography that can carry a flag. The factory sets the flag and the history edit unit id from
 * numeric attribute values.
 */
public interface FlagGeogType extends GeogType
{

  /**
   * Set the flag.
   *
   * @param flag  The flag.
   */

   public void setFlag(Flag flag);


  /**
   * Get the flag.
   *
   * @return Flag
   */
   public Flag getFlag();


   /**
    * Set the history edit unit id.
    *
    * @param historyEditUnitId  The edit unit id
    */
    public void setFlagHistoryEditUnitId(int historyEditUnitId);


   /**
    * Get the history edit unit id.
    *
    * @return int The id.
    */
    public int getFlagHistoryEditUnitId();


}
