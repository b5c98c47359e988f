/*
 * EndpointResult variant, through ResultBase, that carries a raw JSON string and compares by that
 * string.
 */
package app.api;

import java.util.Objects;

public final class LoadedJson<T> extends ResultBase<T> {
    public final String json;

    public LoadedJson(String json) {
        this.json = json;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadedJson)) return false;
        LoadedJson that = (LoadedJson) other;
        if (!Objects.equals(json, that.json)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals accepts a null json, but hashing requires it to be non-null.
        return json.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadedJson(json=" + json + ")";
    }

}
