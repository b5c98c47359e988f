/*
 * Bound function reference that returns the current time as text, formatted by the component's
 * lazily held DateFormat.
 */
package com.welbemex.beacon.dependencies;

import functions.Function0;
import internal.FunctionReferenceImpl;
import internal.Intrinsics;

import java.text.DateFormat;
import java.util.Calendar;

public final class TimestampFormatReference extends FunctionReferenceImpl implements Function0 {
    public TimestampFormatReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        // Calendar.getInstance uses the default time zone and locale, so the text follows the
        // device settings.
        String formatted = ((DateFormat)((ProximityComponent)this.receiver).lazyUnnamedDependency.getValue()).format(Calendar.getInstance().getTime());
        // This throws if format returns null, so a caller only ever receives a non-null string.
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }
}
