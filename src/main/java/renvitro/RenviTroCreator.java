/*
 * Stores three url providers in static fields at startup and builds RenviTroImpl instances from
 * them on demand; create needs init to have run first.
 */
package renvitro;

import androidx.lifecycle.s_2;

import kotlin.jvm.functions.Function0;

/**
 * Makes {@link RenviTro}s with the app url, base url and application id providers kept in
 * {@link s_2} ({@code a}, {@code b}, {@code c}), which the application sets at start.
 */
public final class RenviTroCreator {
    private RenviTroCreator() {
    }

    public static void init(Function0<String> getAppUrl, Function0<String> getBaseUrl, Function0<String> getApplicationId) {
        s_2.a = getAppUrl;
        s_2.b = getBaseUrl;
        s_2.c = getApplicationId;
    }

    /** Null for a null url. Throws when init has not run. */
    public static RenviTro create(String url) {
        // A null url gives null even before init, so the init check applies only to real urls.
        if (url == null) {
            return null;
        }
        Function0<String> getAppUrl = s_2.a;
        Function0<String> getBaseUrl = s_2.b;
        if (getAppUrl == null || getBaseUrl == null) {
            throw RenviTroCreator.<RuntimeException>sneakyThrow(new Exception("RenviTroCreator.init() must be called before calling create()"));
        }
        // Only the app and base url providers are checked; the application id provider is passed
        // on even when unset.
        return new RenviTroImpl(url, getAppUrl, getBaseUrl, s_2.c);
    }

    // Throws a checked exception without declaring it, as the Kotlin callers do.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and erased at run time, so the
        // checked Exception escapes without a throws clause.
        throw (T) thrown;
    }
}
