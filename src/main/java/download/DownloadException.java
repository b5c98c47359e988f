/*
 * Checked exception whose message describes why a download failed.
 */
package download;

public final class DownloadException extends Exception {
    public DownloadException(String message) {
        super(message);
    }
}
