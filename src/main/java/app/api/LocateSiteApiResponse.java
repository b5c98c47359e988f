/*
 * Immutable value holding a summary string and a string-to-string map of prompt data, with
 * field-wise equality, hashing and a readable toString.
 */
package app.api;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class LocateSiteApiResponse {
    public final Map<String, String> promptData;
    public final String summary;

    public LocateSiteApiResponse(String summary, Map promptData) {
        this.promptData = promptData;
        this.summary = summary;
    }

    /**
     * The same reference is equal at once; otherwise the other object must be a
     * LocateSiteApiResponse whose map and summary both match under null-tolerant equality.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this != other) {
            checks: {
                if (other instanceof LocateSiteApiResponse) {
                    LocateSiteApiResponse that = (LocateSiteApiResponse) other;
                    if (Intrinsics.areEqual(this.promptData, that.promptData) && Intrinsics.areEqual(this.summary, that.summary)) {
                        break checks;
                    }
                }

                result = false;
                return result;
            }
        }

        result = true;
        return result;
    }

    @Override
    public final int hashCode() {
        // promptData is hashed without a null check, so it must be non-null here, while a null
        // summary adds 0; for example, an empty map (hash 0) with a null summary hashes to 0.
        int hash = this.promptData.hashCode() * 31;
        String text = this.summary;
        return hash + (text == null ? 0 : text.hashCode());
    }

    @Override
    public final String toString() {
        return "LocateSiteApiResponse(promptData=" + this.promptData + ", summary=" + this.summary + ")";
    }

}
