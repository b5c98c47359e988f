package welbemex.tordelor.logging;

import s9.k_2;

public class FilteredLogger extends he.a_2.a_3 {
    public final boolean debugEnabled;

    public FilteredLogger() {
        debugEnabled = false;
    }

    /**
     * Maps an Android log priority (2 to 6) to its letter; any other value, including 7, gives
     * 'A'.
     */
    public static char priorityLetter(int i) {
        return i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? 'A' : 'E' : 'W' : 'I' : 'D' : 'V';
    }

    @Override
    public void g(int i, String tag, String message, Throwable throwable) {
        k_2.e(message, "message");
        char letter = priorityLetter(i);
        if (this.debugEnabled || letter != 'D' && (letter == 'E' || letter != 'I' && letter != 'V')) {
            super.g(i, tag, message, throwable);
        }
    }
}
