/*
 * Checks, row by row, how CountryIdentifier.getFormattedName turns an upper-case database name
 * into its display form. Words are capitalized, and small words such as of, and and the stay lower
 * case except at the start or after a comma. Punctuation is kept, accented letters come out as
 * HTML entities, and null passes through as null.
 */
package com.elmerel.atlas.beans;

import junit.framework.TestCase;

/**
 * The rules by which an identifier formats the upper-case name of the
 * database into the name shown to readers.
 */
public class BaseAtlasContentIdentifierTest extends TestCase {

  public void testNameFormattingRules()
  {
    String[][] cases = {
      {"CANADA", "Canada"},
      {"UNITED STATES OF AMERICA", "United States of America"},
      {"TRINIDAD AND TOBAGO", "Trinidad and Tobago"},
      {"ISLE OF THE SEA", "Isle of the Sea"},
      {"NORTH ANDROS", "North Andros"},
      {"SOUTH OFFALY OF THEBES", "South Offaly of Thebes"},
      {"THE GAMBIA", "The Gambia"},
      {"BAHAMAS, THE", "Bahamas, The"},
      {"GUINEA-BISSAU", "Guinea-Bissau"},
      {"U.S. VIRGIN ISLANDS", "U.S. Virgin Islands"},
      {"COTE D'IVOIRE", "C&ocirc;te d'Ivoire"},
      {"SAO TOME AND PRINCIPE", "S&atilde;o Tom&eacute; and Pr&iacute;ncipe"},
      {"X", "X"},
      {null, null},
    };
    for (int i = 0; i < cases.length; i++)
    {
      // The raw name is the failure message, so a failing row names itself; the loop index only
      // gives each identifier a distinct id.
      assertEquals(cases[i][0], cases[i][1],
                   new CountryIdentifier(i, cases[i][0]).getFormattedName());
    }
  }
}
