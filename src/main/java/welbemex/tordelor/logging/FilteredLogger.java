/*
 * A Timber debug tree that drops verbose, debug and info messages while debugEnabled is false,
 * which is what the constructor sets.
 */
package welbemex.tordelor.logging;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public class FilteredLogger extends Timber.DebugTree {
    public final boolean debugEnabled;

    public FilteredLogger() {
        debugEnabled = false;
    }

    public static char priorityLetter(int i) {
        // Android priorities 2 to 6 map to V, D, I, W and E; any other value, including 7, becomes
        // A.
        return i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? 'A' : 'E' : 'W' : 'I' : 'D' : 'V';
    }

    @Override
    protected void log(int i, String tag, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        char letter = priorityLetter(i);
        // With debugEnabled false, the condition reduces to the letter being W, E or A.
        if (this.debugEnabled || letter != 'D' && (letter == 'E' || letter != 'I' && letter != 'V')) {
            super.log(i, tag, message, throwable);
        }
    }
}
