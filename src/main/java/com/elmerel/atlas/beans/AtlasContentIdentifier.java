package com.elmerel.atlas.beans;

import com.elmerel.contentfactory.ContentIdentifier;

/**
 * Identifies a particular piece of Atlas content in the database. Having
 * all the Atlas identifiers extend the same base will allow us to take
 * different kinds of Atlas identifiers, put them into collections, and
 * then make decisions about them based on what they are rather than what
 * they are identifying.
 */
public interface AtlasContentIdentifier extends ContentIdentifier
{
  
  /**
   * Returns the id of the AtlasContent being identified
   * 
   * @return the id of the AtlasContent being identified
   */
  int getId();
  
  /**
   * Returns the name of the Atlas content being identified.
   * 
   * @return the name of the Atlas content being identified
   */
  String getName();
  
  /**
   * Returns the formatted name of the Atlas content being identified.
   * 
   * @return the formatted name of the Atlas content being identified
   */
  String getFormattedName();


}
