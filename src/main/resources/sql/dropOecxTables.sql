DROP TABLE oecx_binary IF EXISTS;
DROP TABLE oecx_xml_assembly IF EXISTS;
