/*
 * Contract for atlas geography beans: identifier, name, parent identifier, themes looked up by
 * theme type with a default, attribute and statistic maps, and row notes. It extends
 * ContentElement.
 */
package com.elmerel.atlas.beans;

import com.elmerel.contentfactory.ContentElement;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Interface for Atlas geography objects.
 *
 */
public interface GeogType extends ContentElement
{
   public AtlasContentIdentifier getAtlasContentIdentifier();

   public String getName();

   public void addTheme(Theme theme);

   public Theme getDefaultTheme();

   public Theme getTheme(Object themeType);

   public Collection getThemes();

   public Map getAttributes();

   public Map getStatistics();

   public List getRownotes();

   public AtlasContentIdentifier getParentIdentifier();

}
