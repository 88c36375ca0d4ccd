package org.alrorex.api;

import java.io.InputStream;

/**
 * Fajlovi izvestaja (report/...) se isporucuju kao resursi programa.
 */
public class RetreiveFileStream {

    public static InputStream getFileStream(String putanja) {
        return RetreiveFileStream.class.getResourceAsStream("/" + putanja);
    }

    /** Folder podizvestaja ili logotipa; JasperReports ga trazi medju resursima programa. */
    public static String getSubReport(String folder) {
        return folder;
    }
}
