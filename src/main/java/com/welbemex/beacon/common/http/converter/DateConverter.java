package com.welbemex.beacon.common.http.converter;

import kotlin.LazyKt;

import kotlin.Lazy;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DateConverter {
    /**
     * Built lazily on first use; SimpleDateFormat is not thread-safe, so parses lock the one
     * shared instance.
     */
    public static final Lazy dateFormat = LazyKt.lazy(DateFormatInitializer.INSTANCE);

    // Parses the timestamp into seconds since the epoch; null when it is absent or cannot be parsed.
    public static Long parseTimestamp(String timestamp) {
        Long time;
        if (timestamp == null) {
            return null;
        }
        try {
            DateFormat format = (DateFormat) dateFormat.getValue();
            synchronized (format) {
                time = format.parse(timestamp).getTime();
            }
        } catch (Throwable th) {
            time = null;
        }
        if (time != null) {
            // Integer division truncates milliseconds, so "2020-01-01T00:00:00Z" gives 1577836800
            // and sub-second parts are dropped.
            return Long.valueOf(time.longValue() / 1000);
        }
        return null;
    }

    public static final class DateFormatInitializer extends Lambda implements Function0 {
        public static final DateFormatInitializer INSTANCE = new DateFormatInitializer(0);

        public DateFormatInitializer(int i) {
            super(i);
        }

        @Override
        public final Object invoke() {
            // The X pattern accepts an ISO 8601 zone such as Z, +02 or +0200.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX");
        }
    }
}
