/*
 * Wraps a RenviTro url as a request for native plugin content; the second constructor takes the
 * url from a PluginUrl. Two requests are equal when their urls are equal, and hashCode uses the
 * url's hash to stay consistent with that.
 */
package app.plugin;

import pluginurl.PluginUrl;
import renvitro.RenviTro;
import kotlin.jvm.internal.Intrinsics;

public final class NativeContentPluginRequest {
    public final RenviTro url;

    public NativeContentPluginRequest(RenviTro url) { this.url = url; }

    /** A request for the plugin url's content. */
    public NativeContentPluginRequest(PluginUrl pluginUrl) { this(pluginUrl.url); }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeContentPluginRequest)) {
            return false;
        }
        NativeContentPluginRequest nativeContentPluginRequest = (NativeContentPluginRequest) obj;
        RenviTro otherUrl = nativeContentPluginRequest.url;
        // areEqual accepts null on either side.
        if (!Intrinsics.areEqual(this.url, otherUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null url throws NullPointerException here.
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return "NativeContentPluginRequest(url=" + this.url + ")";
    }
}
