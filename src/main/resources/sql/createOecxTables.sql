-- The OEC image database: assembly HTML and image assets.
CREATE TABLE oecx_xml_assembly (
  xml_assembly_id INTEGER PRIMARY KEY,
  html_content CLOB
);
-- binary_type: 1 is a GIF, 2 a JPEG.
CREATE TABLE oecx_binary (
  binary_id INTEGER PRIMARY KEY,
  binary BLOB,
  binary_type INTEGER NOT NULL
);
