/*
 * Immutable record of a status code, a URL and a content length, all fixed at construction.
 */
package unnamed;

import java.net.URL;

public final class DownloadTarget {
    public final int statusCode;
    public final URL url;
    public final long contentLength;

    public DownloadTarget(int status, URL url, long len) {
        this.statusCode = status;
        this.url = url;
        this.contentLength = len;
    }
}
