/*
 * Fetches one geographic entity's stored profile by numeric ID and returns it as a complete XML
 * document. getProfile opens a fresh JDBC connection to the configured database URL, reads the
 * single CLOB column line by line, and closes all resources. prependXmlDeclaration then places the
 * constant header, built once in the static initializer, in front of the text. Nothing is shared
 * between calls except that header and the logger.
 */
package com.elmerel.atlas.xml;

import com.elmerel.atlas.AtlasConfigurator;

import java.io.BufferedReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Category;

/**
 * Reads the XML profile of a geographic entity from the atlas database
 * and returns it as an XML document with a declaration and entity header.
 */
public class ProfileXML {

    private static final Category _log = Category.getInstance(ProfileXML.class);

    private static final String XML_HEADER;
    private static final String PROFILE_SQL =
        "SELECT xml_content FROM profiles WHERE geographic_id = ?";

    static {
        StringBuffer xmlHeader = new StringBuffer();
        xmlHeader.append("<?xml version=\"1.0\"?>\n");
        xmlHeader.append("<!DOCTYPE article [\n");
        xmlHeader.append("<!ENTITY % default.oec.entities SYSTEM \"http://www.publisher.example/entities/oec/default\">\n");
        xmlHeader.append("%default.oec.entities;\n");
        xmlHeader.append("]>");
        XML_HEADER = xmlHeader.toString();
    }

    public String getProfile(int geogID) throws IOException {
        if (_log.isDebugEnabled()) {
            _log.debug("retrieving geog id: " + geogID);
        }
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        String result = null;

        try {
            String url = AtlasConfigurator.getInstance().getAtlasDbURL();
            conn = DriverManager.getConnection(url);
            ps = conn.prepareStatement(PROFILE_SQL);
            ps.setInt(1, geogID);
            rs = ps.executeQuery();
            // The return value is not checked, so when no row matches, the getClob call below
            // throws SQLException and the caller gets an IOException.
            rs.next();
            BufferedReader br =
                new BufferedReader(rs.getClob(1).getCharacterStream());

            String currentLine;
            StringBuffer sb = new StringBuffer("");
            while ((currentLine = br.readLine()) != null) {
               // Lines are joined with a newline only between them, so lines "a" and "b" become
               // "a\nb" with no trailing newline, whatever line endings were stored.
               if (sb.length() > 0) sb.append('\n');
               sb.append(currentLine);
            }
            result = sb.toString();

        } catch (SQLException sqle) {
            // Only SQL errors are rewrapped here, keeping just their text; an IOException from
            // readLine propagates unchanged.
            throw new IOException(sqle.toString());

        } finally {
            // close everything.
            if (rs != null) {
                // Each close has its own try, so a failure closing one resource still lets the
                // later ones close.
                try { rs.close(); } catch (Exception ignored) {}
            }
            if (ps != null) {
                try { ps.close(); } catch (Exception ignored) {}
            }
            if (conn != null) {
                try { conn.close(); } catch (Exception ignored) {}
            }
        }

        return prependXmlDeclaration(result);
    }

    private String prependXmlDeclaration(String fragment) {
        StringBuffer xmlDoc = new StringBuffer();
        // The header ends with "]>" and the fragment follows it directly, with no separator.
        xmlDoc.append(XML_HEADER);
        xmlDoc.append(fragment);
        return xmlDoc.toString();
    }
}
