package com.elmerel.atlas.beans;

/**
 * Flag data
 */
public class Flag
{
  /**
   * no argument constructor
   *
   */

  public Flag()
  {
     // -1 marks a flag with no id.
     this(-1);
  }

  /**
   * id constructor
   */

  public Flag(int id)
  {
     _id = id;
  }

  /**
   * Set the flag id.
   *
   * @param id  The id.
   */
   public void setId(int id)
   {
      _id = id;
   }


  /**
   * Get the flag id.
   *
   * @return int id.
   */
   public int getId()
   {
      return _id;
   }


  /**
   * Set the FlagAssetId.
   *
   * @param flagAssetId  The FlagAssetId.
   */

   public void setFlagAssetId(int flagAssetId)
   {
       _flagAssetId = flagAssetId;
   }


   /**
    * Get the FlagAssetId.
    *
    * @return FlagAssetId  The FlagAssetId
    */
    public int getFlagAssetId()
    {
       return _flagAssetId;
    }


   /**
    * Checks if this object is logically equal to the parameter.
    *
    * @param o  The object to check against.
    */
    public boolean equals(Object o)
    {
       // Equality and hashCode use only the id. The asset id is ignored, so two flags both built
       // with the default id compare equal.
       if(o == this)
          return true;
       else if (o instanceof Flag &&
          ((Flag)o).getId() == this.getId())
          return true;
       else
          return false;
    }


   /**
    * Get the hashcode for this object.
    *
    */

    public int hashCode()
    {
       return getId();
    }


   /**
    * -1 until an asset id is set.
    */
   private int _flagAssetId = -1;
   private int _id;

}
