package com.elmerel.atlas.beans;

import com.elmerel.contentfactory.ContentIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements basic functionality for the individual GeogType
 * implementations.
 */
public abstract class AbstractGeogType implements GeogType
{
  
  /**
   * Creates a new instance of an AbstractGeogType.
   *
   * @param id the AtlasContentIdentifier used to uniquely identify
   *           this AbstractGeogType.
   */
  public AbstractGeogType(AtlasContentIdentifier id)
  {
    // All collections are created here, so the getters never return null.
    _id = id;
    _attrs = new HashMap();
    _stats = new HashMap();
    _themes = new HashMap();
    _rowNotes = new ArrayList();
  }
  
  /**
   * Sets the name of this AbstractGeogType
   * 
   * @param name the name of this AbstractGeogType
   */
  public void setName(String name)
  {
    _name = name;
  }
  
  /**
   * Returns the name of this AbstractGeogType
   * 
   * @return the name of this AbstractGeogType
   */
  public String getName()
  {
    return _name;
  }
  
  /**
   * Sets the parent AtlasContentIdentifier of this AbstractGeogType.
   * 
   * @param parent the parent AtlasContentIdentifier of this AbstractGeogType.
   */
  public void setParentIdentifier(AtlasContentIdentifier parent)
  {
    _parent = parent;
  }
  
  /**
   * Returns the parent AtlasContentIdentifier of this AbstractGeogType.
   * 
   * @return the parent AtlasContentIdentifier of this AbstractGeogType.
   */
  public AtlasContentIdentifier getParentIdentifier()
  {
    return _parent;
  }
  
  /**
   * Returns the default Theme Type for this AbstractGeogType.
   * 
   * @return the default Theme Type for this AbstractGeogType.
   */
  protected abstract Object getDefaultThemeType();
  
  /**
   * Adds the given Theme to this AbstractGeogType.
   * 
   * @param theme the Theme to add to this AbstractGeogType.
   */
  public void addTheme(Theme theme)
  {
    if (theme != null)
    {
      // Themes are keyed by type, so a second theme of the same type replaces the first. Null
      // themes are ignored.
      _themes.put(theme.getType(),theme);
    }
  }
  
  /**
   * Returns the default theme for this AbstractGeogType.
   * 
   * @return the default theme for this AbstractGeogType.
   */
  public Theme getDefaultTheme()
  {
    // Returns null until a theme of the subclass's default type has been added.
    return (Theme) _themes.get(getDefaultThemeType());
  }
  
  /**
   * Returns the Theme for this AbstractGeogType that
   * matches the given Type.
   * 
   * @param type the Type of Theme for which to check.
   * 
   * @return the Theme for this AbstractGeogType that
   *         matches the given Type.
   */
  public Theme getTheme(Object type)
  {
    return (Theme) _themes.get(type);
  }

  /**
   * Returns a Collection of all Themes of this AbstractGeogType.
   * 
   * @return a Collection of all Themes of this AbstractGeogType.
   */
  public Collection getThemes()
  {
    // This is a read-only view that still reflects themes added later.
    return Collections.unmodifiableCollection(_themes.values());
  }

  /**
   * Returns the map of attributes for this AbstractGeogType.
   * 
   * @return the map of attributes for this AbstractGeogType.
   */
  public Map getAttributes()
  {
    // Returns the live map, so callers add attributes by changing it directly. The statistics map
    // and the row notes list are returned the same way.
    return _attrs;
  }

  /**
   * Returns the map of statistics for this AbstractGeogType.
   * 
   * @return the map of statistics for this AbstractGeogType.
   */
  public Map getStatistics()
  {
    return _stats;
  }
  
  /**
   * Returns a List of Rownotes for this AbstractGeogType.
   * 
   * @return a List of Rownotes for this AbstractGeogType
   */
  public List getRownotes()
  {
    return _rowNotes;
  }
  
  /**
   * Returns the unique AtlasContentIdentifier for this AbstractGeogType.
   * 
   * @return the unique AtlasContentIdentifier for this AbstractGeogType.
   */
  public AtlasContentIdentifier getAtlasContentIdentifier()
  {
    return _id;
  }
  
  /**
   * Exposes the same identifier through the ContentElement interface.
   */
  public ContentIdentifier getContentIdentifier()
  {
    return getAtlasContentIdentifier();
  }
  
  /**
   * Returns the MIME type for this AbstractGeogType.  (This
   * method is used to satisfy the ContentElement interface methods
   * and will always return null).
   * 
   * @return the MIME type for this AbstractGeogType.
   */
  public String getMimeType()
  {
    return null;
  }
  
  /**
   * Two AbstractGeogTypes are equal when they have equal
   * AtlasContentIdentifiers, that is when they are the same entity.
   * 
   * @param o the object to compare with
   * 
   * @return true if o is the same entity as this AbstractGeogType
   */
  public boolean equals(Object o)
  {
    // Equality and hashCode depend only on the identifier. Two instances with the same identifier
    // are equal whatever their names or themes, and a null identifier makes both throw
    // NullPointerException.
    return (o instanceof AbstractGeogType)
        && getAtlasContentIdentifier().equals(
            ((AbstractGeogType) o).getAtlasContentIdentifier());
  }
  
  public int hashCode()
  {
    return getAtlasContentIdentifier().hashCode();
  }
  
  private String _name = null;
  private AtlasContentIdentifier _id = null;
  private AtlasContentIdentifier _parent = null;
  private Map _themes = null;
  private Map _attrs = null;
  private Map _stats = null;
  private List _rowNotes = null;
}
