package app.pdf.source;

import android.net.Uri;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Objects;

/**
 * Source of a document, given either as a Uri or as a resource id.
 */
public final class PdfSource {
    public final Uri uri;
    public final Integer resourceId;
    public boolean valid;

    /**
     * Creates a source from a Uri. A file Uri that doesn't point to an existing file
     * is URL-decoded first.
     *
     * @param uri the Uri of the source
     */
    public PdfSource(Uri uri) {
        String uriString = uri.toString();
        if (uriString.startsWith("file:///") && !new File(uriString.substring(7)).exists()) {
            try {
                // URLDecoder also turns every '+' into a space.
                uri = Uri.parse(URLDecoder.decode(uriString, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // the undecoded uri is kept
            }
        }
        this.uri = uri;
        this.resourceId = null;
        this.valid = true;
    }

    /**
     * Exactly one of uri and resourceId is non-null.
     */
    public PdfSource(int resourceId) {
        this.uri = null;
        this.resourceId = resourceId;
        this.valid = true;
    }

    /**
     * Creates a source from a path; a path without a scheme is treated as a file path.
     *
     * @param filename the path or Uri string
     * @return the source for it
     */
    public static PdfSource fromPath(String filename) {
        Objects.requireNonNull(filename, "Uri must not be null");
        if (!filename.contains("://")) {
            if (filename.startsWith("/")) {
                filename = filename.substring(1);
            }
            filename = "file:///" + filename;
        }
        return new PdfSource(Uri.parse(filename));
    }
}
