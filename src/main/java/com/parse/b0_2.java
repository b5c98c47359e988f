/*
 * Query comparison decider: when a is 0 it tests obj.equals(obj2), so a null obj throws
 * NullPointerException; any other a defers to OfflineQueryLogic.j.
 */
package com.parse;

public final class b0_2 implements OfflineQueryLogic.Decider {
    // Selects which comparison decide() runs.
    public final int a;

    public b0_2(int a) {
        this.a = a;
    }

    @Override
    public final boolean decide(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return obj.equals(obj2);
            default:
                return OfflineQueryLogic.j(obj, obj2);
        }
    }
}
