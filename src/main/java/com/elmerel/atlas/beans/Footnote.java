/*
 * Read-only pair of a footnote id and its text, both set once in the constructor.
 */
package com.elmerel.atlas.beans;

/**
 * Class representing a footnote.
 */
public class Footnote
{
   private String _value = null;
   private int _id = -1;

   public Footnote(int id, String value)
   {
      _id = id;
      _value = value;
   }

   public int getId()
   {
      return _id;
   }

   public String getValue()
   {
      return _value;
   }
}
