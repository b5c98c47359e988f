/*
 * Holds no state: any two instances are equal, hashCode returns one constant to match, and
 * toString prints fixed text.
 */
package app.plugin;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenPluginViewModel {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FullscreenPluginViewModel)) {
            return false;
        }
        // Each check compares null with null, so neither can ever return false.
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All instances are equal, so they share one hash value.
        return 0;
    }

    @Override
    public final String toString() {
        return "FullscreenPluginViewModel(toolbarViewModel=null, navigationMenuViewModel=null)";
    }
}
