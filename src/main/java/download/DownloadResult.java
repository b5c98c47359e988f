/*
 * Models the outcome of a download as one of two immutable value classes: Error wraps the
 * throwable that ended it, and Success carries the file's URI, content type, name and byte count.
 * Each defines equality, hashing and text from all its fields, so results can be compared and
 * logged by value.
 */
package download;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public abstract class DownloadResult {

    public static final class Error extends DownloadResult {
        public final Throwable error;

        public Error(Throwable error) {
            this.error = error;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            Error error = (Error) obj;
            // Intrinsics.areEqual treats two null errors as equal and otherwise defers to the
            // wrapped throwable's equals.
            if (!Intrinsics.areEqual(this.error, error.error)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public final String toString() {
            return "Error(error=" + this.error + ")";
        }
    }

    public static final class Success extends DownloadResult {
        public final String contentType;
        public final String filename;
        public final long totalBytes;
        public final Uri uri;

        /**
         * Any of uri, contentType and filename may be null; equals and hashCode both handle null
         * for these three.
         */
        public Success(Uri uri, String contentType, String filename, long totalBytes) {
            this.uri = uri;
            this.contentType = contentType;
            this.filename = filename;
            this.totalBytes = totalBytes;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success success = (Success) obj;
            if (!Intrinsics.areEqual(this.uri, success.uri)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.contentType, success.contentType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.filename, success.filename)) {
                return false;
            }
            // totalBytes is compared by value because it is a primitive long, unlike the three
            // reference fields above.
            if (this.totalBytes != success.totalBytes) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            Uri uri = this.uri;
            int uriHash;
            if (uri == null) {
                uriHash = 0;
            } else {
                uriHash = uri.hashCode();
            }
            // Fields are folded in declaration order with multiplier 31, and a null adds 0. For
            // example, all three references null and totalBytes 5 gives ((0*31+0)*31+0)*31 + 5 =
            // 5.
            int i = uriHash * 31;
            String contentType = this.contentType;
            int contentTypeHash = (i + (contentType == null ? 0 : contentType.hashCode())) * 31;
            String filename = this.filename;
            return Long.hashCode(this.totalBytes) + ((contentTypeHash + (filename == null ? 0 : filename.hashCode())) * 31);
        }

        @Override
        public final String toString() {
            return "Success(uri=" + this.uri + ", contentType=" + this.contentType + ", filename=" + this.filename + ", totalBytes=" + this.totalBytes + ")";
        }
    }
}
