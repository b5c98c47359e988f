/*
 * A plugin result for native content; PluginResultHandlerInit answers it by calling onNavigate
 * with null.
 */
package app.plugin;

import kotlin.jvm.internal.Intrinsics;

public final class NativeContentResult extends ContentRequestHolder {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeContentResult)) {
            return false;
        }
        // Compares null with null, so any two NativeContentResult instances are equal.
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        return "NativeContentResult(nativeContentRequest=null)";
    }
}
