-- The Atlas database: geographic entities, their attributes and statistics,
-- footnotes and profiles.
CREATE TABLE geographic_type_codes (
  type_code_id INTEGER PRIMARY KEY,
  description VARCHAR(64) NOT NULL
);
CREATE TABLE geography (
  geographic_id INTEGER PRIMARY KEY,
  geographic_type INTEGER NOT NULL,
  name VARCHAR(128) NOT NULL,
  parent_geographic_id INTEGER
);
CREATE TABLE geographic_attr_type_codes (
  attribute_type_id INTEGER PRIMARY KEY,
  description VARCHAR(128) NOT NULL,
  classification_code VARCHAR(32) NOT NULL
);
CREATE TABLE geographic_attributes (
  geographic_attribute_id INTEGER PRIMARY KEY,
  geographic_id INTEGER NOT NULL,
  attribute_type_id INTEGER NOT NULL,
  value VARCHAR(1024)
);
CREATE TABLE statistic_attributes (
  geographic_attribute_id INTEGER PRIMARY KEY,
  year_low INTEGER,
  year_high INTEGER
);
CREATE TABLE footnotes_atlas (
  footnote_id INTEGER PRIMARY KEY,
  text VARCHAR(1024) NOT NULL
);
CREATE TABLE geographic_attr_footnotes_map (
  geographic_id INTEGER NOT NULL,
  attribute_type_id INTEGER NOT NULL,
  footnote_id INTEGER NOT NULL
);
CREATE TABLE geography_footnotes_map (
  geographic_id INTEGER NOT NULL,
  footnote_id INTEGER NOT NULL
);
CREATE TABLE profiles (
  geographic_id INTEGER PRIMARY KEY,
  edit_unit_id INTEGER,
  xml_content CLOB
);
