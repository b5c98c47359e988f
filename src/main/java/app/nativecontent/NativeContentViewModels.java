/*
 * Gives Java callers a static entry point. It calls NativeContentViewModelCreator with the cache
 * entry and null as its second argument, and returns the result unchanged, typed as Object.
 */
package app.nativecontent;

import app.dependencies.NativeContentViewModelCreator;
import content.stack.CacheEntry;

/**
 * Owner of createViewModelFromNativeContentRequest, the function that
 * {@link NativeContentViewModelCreator} refers to: the native content view model for a cached
 * content stack entry.
 */
public final class NativeContentViewModels {
    private NativeContentViewModels() {
    }

    /** The view model for the entry, or null when the entry is a plain request. */
    public static Object createViewModelFromNativeContentRequest(CacheEntry contentRequestViewModel) {
        return NativeContentViewModelCreator.INSTANCE.invoke(contentRequestViewModel, null);
    }
}
