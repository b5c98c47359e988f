/*
 * Static logging front for android.util.Log. The five level methods map to fixed priorities, 2 for
 * verbose up to 6 for error (the android.util.Log constants), and all of them go through log. log
 * writes only when the priority reaches the logLevel threshold. The two-argument overloads
 * delegate with a null throwable, so only the message is printed.
 */
package com.parse;

import android.annotation.SuppressLint;
import android.util.Log;

public class PLog {
    /**
     * Threshold for log: a call writes only when its priority is at least this value, which starts
     * at Integer.MAX_VALUE.
     */
    private static int logLevel = Integer.MAX_VALUE;

    @SuppressLint({"WrongConstant"})
    private static void log(int i, String str, String str2, Throwable th) {
        if (i >= logLevel) {
            if (th == null) {
                Log.println(logLevel, str, str2);
                return;
            }
            // With a throwable, its stack trace goes on a new line after the message, in a single
            // println.
            Log.println(logLevel, str, str2 + '\n' + Log.getStackTraceString(th));
        }
    }

    public static void d(String str, String str2, Throwable th) {
        log(3, str, str2, th);
    }

    public static void e(String str, String str2, Throwable th) {
        log(6, str, str2, th);
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static void i(String str, String str2, Throwable th) {
        log(4, str, str2, th);
    }

    public static void v(String str, String str2, Throwable th) {
        log(2, str, str2, th);
    }

    public static void w(String str, String str2, Throwable th) {
        log(5, str, str2, th);
    }

    public static void d(String str, String str2) {
        d(str, str2, null);
    }

    public static void e(String str, String str2) {
        e(str, str2, null);
    }

    public static void i(String str, String str2) {
        i(str, str2, null);
    }

    public static void v(String str, String str2) {
        v(str, str2, null);
    }

    public static void w(String str, String str2) {
        w(str, str2, null);
    }
}
