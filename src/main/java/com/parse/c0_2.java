/*
 * Query comparison decider that forwards decide to OfflineQueryLogic.b when a is 0 and to
 * OfflineQueryLogic.g for any other value.
 */
package com.parse;

public final class c0_2 implements OfflineQueryLogic.Decider {
    // Selects which comparison decide() runs.
    public final int a;

    public c0_2(int a) {
        this.a = a;
    }

    @Override
    public final boolean decide(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return OfflineQueryLogic.b(obj, obj2);
            default:
                return OfflineQueryLogic.g(obj, obj2);
        }
    }
}
