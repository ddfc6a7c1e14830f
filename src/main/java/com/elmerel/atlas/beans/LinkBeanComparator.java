/*
 * Orders LinkBean objects by title through one shared instance; any non-LinkBean argument fails
 * the cast with a ClassCastException.
 */
package com.elmerel.atlas.beans;

import java.util.Comparator;

/**
 * A comparator that orders <code>LinkBean</code>s by their titles.
 */
public class LinkBeanComparator implements Comparator {

  public static LinkBeanComparator getInstance() {
    return _instance;
  }

  public int compare(Object o1, Object o2) throws ClassCastException {
    LinkBean g1 = (LinkBean) o1;
    LinkBean g2 = (LinkBean) o2;
    int result = 0;

    // A null title on either side yields 0, so that link ranks equal to every other link.
    if (g1.getLinkTitle() == null || g2.getLinkTitle() == null) {
      return result;
    } else {
      return g1.getLinkTitle().compareTo(g2.getLinkTitle());
    }
  }
  public boolean equals(Object o) {
      return o instanceof LinkBeanComparator;
  }
  public static final LinkBeanComparator _instance = new LinkBeanComparator();
}
