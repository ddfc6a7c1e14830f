package com.elmerel.atlas.beans;

import java.util.Comparator;

/**
 * Comparator implementation that compares AtlasContentIdentifiers alphabetically
 * based on their names.
 */
public class AtlasContentIdentifierComparator implements Comparator
{

  /**
   * Returns a singleton instance of the AtlasContentIdentifierComparator
   * 
   * @return a singleton instance of the AtlasContentIdentifierComparator
   */
  public static AtlasContentIdentifierComparator getInstance()
  {
    return _instance;
  }
  
  /**
   * This is the object that getInstance returns; it is also reachable directly as a public field.
   */
  public static final AtlasContentIdentifierComparator _instance =
      new AtlasContentIdentifierComparator();
  
  
  /**
   * Compares the names of the two identifiers; returns 0 if either
   * name is null.
   * 
   * @throws ClassCastException if an argument is not an AtlasContentIdentifier
   */
  public int compare(Object o1, Object o2) throws ClassCastException
  {
    int result = 0;
    
    AtlasContentIdentifier g1 = (AtlasContentIdentifier) o1;
    AtlasContentIdentifier g2 = (AtlasContentIdentifier) o2;
    
    // A null name on either side compares as 0, so such identifiers keep their relative place
    // under a stable sort.
    if (g1.getName() != null && g2.getName() != null)
    {
      // String.compareTo is case-sensitive: "Zaire" sorts before "aland" because upper-case
      // letters come first.
      result = g1.getName().compareTo(g2.getName());
    }
    
    return result;
  }
  
  /**
   * The comparator holds no state, so all instances are interchangeable.
   */
  public boolean equals(Object o)
  {
    /*
     * If the other instance is a AtlasContentIdentifierComparator then they
     * should be equal.
     */
    return (o instanceof AtlasContentIdentifierComparator);
  }
}
