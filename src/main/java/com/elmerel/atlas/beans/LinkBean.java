/*
 * Holds a link's title and url, set only through the two-argument constructor; the no-argument
 * form leaves both null.
 */
package com.elmerel.atlas.beans;

/**
 * Representation of a link with a title and a url.
 */
public class LinkBean {
  public LinkBean() {
  }

  public LinkBean(String title, String linkUrl) {
    _linkTitle = title;
    _linkUrl = linkUrl;
  }

  public String getLinkTitle() {
    return _linkTitle;
  }
  public String getLinkUrl() {
    return _linkUrl;
  }
  /**
   * Equality, like hashCode, looks only at the title, so two links with the same title and
   * different urls are equal.
   */
  public boolean equals(Object o) {

      if (o instanceof LinkBean) {
          if (_linkTitle.equals(((LinkBean)o).getLinkTitle())) {
              return true;
          } else {
            return false;
          }

      } else {
          return false;
      }
  }
  public int hashCode() {
      return getLinkTitle().hashCode();
  }
  private String _linkTitle;
  private String _linkUrl;
}
