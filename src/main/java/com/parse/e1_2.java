/*
 * Runs one of two static calls with a single stored value, chosen by a selector: 0 calls Parse.a
 * with a Context, and any other value calls ParseObject.w with a Capture.
 */
package com.parse;

import android.content.Context;

import com.parse.boltsinternal.Capture;

import java.util.concurrent.Callable;

public final class e1_2 implements Callable {
    public final int a;
    public final Object b;

    public e1_2(Object firstValue, int selector) {
        this.a = selector;
        this.b = firstValue;
    }

    @Override
    public final Object call() {
        switch (this.a) {
            case 0 -> {
                return Parse.a((Context) b);
            }
            default -> {
                return ParseObject.w((Capture) b);
            }
        }

    }
}
