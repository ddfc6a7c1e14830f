package com.elmerel.atlas.beans;

import com.elmerel.contentfactory.identifiers.BaseContentIdentifier;

/**
 * Abstract base class for AtlasContentIdentifier instances.
 */
public abstract class BaseAtlasContentIdentifier extends BaseContentIdentifier
    implements AtlasContentIdentifier
{
  private int _id = -1;
  private String _name = null;
  private String _formattedName = null;
  
  /**
   * Creates a new BaseAtlasContentIdentifier using default ids.
   */
  public BaseAtlasContentIdentifier()
  {
    // An id of -1 and a null name mark an identifier with no database id or name.
    this(-1, null);
  }
  
  /**
   * Creates a new BaseAtlasContentIdentifier using the given id.
   * 
   * @param id the id to use for this BaseAtlasContentIdentifier
   */
  public BaseAtlasContentIdentifier(int id)
  {
    this(id, null);
  }
  
  /**
   * Creates a new BaseAtlasContentIdentifier with the given id and name.
   * 
   * @param id the id to use for this BaseAtlasContentIdentifier
   * @param name the name to use for this BaseAtlasContentIdentifier
   */
  public BaseAtlasContentIdentifier(int id, String name)
  {
    setId(id);
    setName(name);
    // The formatted name is computed only here; a later setName does not update it.
    setFormattedName(prettify(name));
  }
  
  
  /* (non-Javadoc)
   * @see com.elmerel.atlas.beans.AtlasContentIdentifier#getId()
   */
  public int getId()
  {
    return _id;
  }
  
  /**
   * Sets the id of this BaseAtlasContentIdentifier.
   * 
   * @param id the id of this BaseAtlasContentIdentifier.
   */
  public void setId(int id)
  {
    _id = id;
  }
  
  
  /* (non-Javadoc)
   * @see com.elmerel.atlas.beans.AtlasContentIdentifier#getName()
   */
  public String getName()
  {
    return _name;
  }
  
  
  /* (non-Javadoc)
   * @see com.elmerel.atlas.beans.AtlasContentIdentifier#getFormattedName()
   */
  public String getFormattedName()
  {
    return _formattedName;
  }

  /**
   * Sets the name of this BaseAtlasContentIdentifier.
   * 
   * @param name the name
   */
  public void setName(String name)
  {
    _name = name;
  }

  /**
   * Sets the formatted name of this BaseAtlasContentIdentifier.
   * 
   * @param name the formatted name
   */
  public void setFormattedName(String name)
  {
    _formattedName = name;
  }
  
  // Returns an Integer object using the id of this BaseAtlasContentIdentifier.
  private Integer getIntegerId()
  {
    return new Integer(getId());
  }
  
  public boolean equals(Object o)
  {
    boolean result = false;
    
    if (o instanceof BaseAtlasContentIdentifier)
    {
      Integer oId = new Integer(((BaseAtlasContentIdentifier) o).getId());
      // Only the id is compared, so a CountryIdentifier and a ContinentIdentifier with the same id
      // are equal.
      result = getIntegerId().equals(oId);
    }
    
    return result;
  }
  
  public int hashCode()
  {
    return getIntegerId().hashCode();
  }
  
  public String toString()
  {
    // For example "com.elmerel.atlas.beans.CountryIdentifier<42>".
    return this.getClass().getName() + "<" + getId() + ">";
  }

  /**
   * Turns an upper-case name into title case, e.g. "UNITED STATES OF AMERICA" becomes "United
   * States of America".
   */
  private String prettify(String name)
  {
    if (name == null)  return null;
    // Null input returns null, and names shorter than two characters are returned unchanged.
    if (name.length() < 2)  return name;

    // Hack for the two atlasname or atlascname values
    if (name.equals("COTE D'IVOIRE"))  return "C&ocirc;te d'Ivoire";
    // Together with the line above, these two names return fixed strings with HTML character
    // entities for their accented letters and skip the rules below.
    if (name.equals("SAO TOME AND PRINCIPE"))  
      return "S&atilde;o Tom&eacute; and Pr&iacute;ncipe";

    StringBuffer buf = new StringBuffer(name);
    int bl = buf.length();
    for (int i=1; i < bl; i++) {
      // The first letter of every word keeps its case, because only letters that follow a
      // non-whitespace character are lowered by the last rule.
      boolean pcIsW = Character.isWhitespace(buf.charAt(i-1));
      // Lower case 'of'
      if ((bl >= i + 2)
          && (buf.substring(i,i+2)).equals("OF")
          && ((bl == i + 2) || Character.isWhitespace(buf.charAt(i+2)))
          && pcIsW) {
        // "OF" is lowered only as a whole word after whitespace; its 'F' is lowered by the last
        // rule.
        buf.setCharAt(i, Character.toLowerCase(buf.charAt(i)));
      }
      // Leave hyphenated words and abbreviations alone
      else if ((buf.charAt(i-1) == '-')
               || ((bl > i+1) && (buf.charAt(i+1) == '.'))
               ) {
        // A letter after a hyphen or before a period keeps its case: "GUINEA-BISSAU" becomes
        // "Guinea-Bissau", and "ST. LUCIA" becomes "ST. Lucia".
        ;
      }
      // lower case "AND"
      else if ((bl >= i + 3)
               && (buf.substring(i,i+3)).equals("AND")
               && ((bl == i + 3) || Character.isWhitespace(buf.charAt(i+3)))
               && pcIsW) {
        // A whole-word "AND" after whitespace is lowered, so "ANTIGUA AND BARBUDA" becomes
        // "Antigua and Barbuda".
        buf.setCharAt(i, Character.toLowerCase(buf.charAt(i)));
      }
      // lower case "THE" unless at begin or after comma
      else if ((bl >= i + 3)
               && (i > 2)
               && (buf.substring(i,i+3)).equals("THE")
               && ((bl == i + 3) || Character.isWhitespace(buf.charAt(i+3)))
               && pcIsW
               && (buf.charAt(i-2) != ',')) {
        // "THE" stays capitalised at the start or after a comma, so "BAHAMAS, THE" becomes
        // "Bahamas, The". The i > 2 test keeps charAt(i-2) in range.
        buf.setCharAt(i, Character.toLowerCase(buf.charAt(i)));
      }
      else if (!pcIsW) {
        buf.setCharAt(i, Character.toLowerCase(buf.charAt(i)));
      }
    }
    return buf.toString();
  }  
}
