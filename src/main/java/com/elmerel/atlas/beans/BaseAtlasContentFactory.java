package com.elmerel.atlas.beans;

import com.elmerel.contentfactory.BaseContentFactory;
import com.elmerel.contentfactory.ContentElement;
import com.elmerel.contentfactory.ContentFactoryException;
import com.elmerel.contentfactory.ContentIdentifier;
import com.elmerel.contentfactory.ContentIdentifierFilter;

/**
 * Abstract base implementation of an AtlasContentFactory.  Implementors
 * should extend from this class unless they're unable to do so.
 */
public abstract class BaseAtlasContentFactory extends BaseContentFactory 
    implements AtlasContentFactory, ContentIdentifierFilter
{

  /* (non-Javadoc)
   * @see com.elmerel.contentfactory.ContentIdentifierFilter#accept(
   *        com.elmerel.contentfactory.ContentIdentifier)
   */
  public boolean accept(ContentIdentifier cid)
  {
    /* 
     * return true if this is an AtlasContentIdentifier; this only
     * prevents people from mistakenly trying to get another type
     * of ContentElement from this ContentFactory.
     */ 
    if (cid instanceof AtlasContentIdentifier)
    {
      // Only the identifier type is checked here, not whether the content exists.
      return true;
    }
    else
    {
      return false;
    }
  }

  
  /* (non-Javadoc)
   * @see com.elmerel.contentfactory.ContentFactory#getContentElement(
   * com.elmerel.contentfactory.ContentIdentifier)
   */
  public ContentElement getContentElement(ContentIdentifier id) 
    throws ContentFactoryException
  {
    // Any ContentIdentifier that is not an AtlasContentIdentifier throws ClassCastException here,
    // so check accept first.
    return getAtlasContent((AtlasContentIdentifier) id);
  }
  

  /* (non-Javadoc)
   * @see com.elmerel.atlas.beans.AtlasContentFactory#getAtlasContent(
   * com.elmerel.atlas.beans.AtlasContentIdentifier)
   */
  public GeogType getAtlasContent(AtlasContentIdentifier id) 
    throws ContentFactoryException
  {
    // Dispatch is by the identifier's runtime type. Any other AtlasContentIdentifier type gets
    // null.
    if (id instanceof WorldIdentifier)
    {
      return getWorld((WorldIdentifier) id);
    }
    else if (id instanceof OceanIdentifier)
    {
      return getOcean((OceanIdentifier) id);
    }
    else if (id instanceof ContinentIdentifier)
    {
      return getContinent((ContinentIdentifier) id);
    }
    else if (id instanceof CountryIdentifier)
    {
      return getCountry((CountryIdentifier) id);
    }
    else if (id instanceof StateIdentifier)
    {
      return getState((StateIdentifier) id);
    }
    
    return null;
  }
  
  
  /**
   * A shortcut for subclasses that turn a database row into a ProfileAttribute.
   */
  protected static ProfileAttribute constructProfileAttribute(int id,
      String desc, String value, int typeId)
  {
    ProfileAttribute att = new ProfileAttribute(id);
    att.setAttributeDesc(desc);
    att.setValue(value);
    att.setTypeId(typeId);
    return att;
  }
  
}
