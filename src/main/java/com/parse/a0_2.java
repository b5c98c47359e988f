/*
 * Query comparison decider that forwards decide to OfflineQueryLogic.l when a is 0 and to
 * OfflineQueryLogic.a for any other value.
 */
package com.parse;

public final class a0_2 implements OfflineQueryLogic.Decider {
    // Selects which comparison decide() runs.
    public final int a;

    public a0_2(int a) {
        this.a = a;
    }

    @Override
    public final boolean decide(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return OfflineQueryLogic.l(obj, obj2);
            default:
                return OfflineQueryLogic.a(obj, obj2);
        }
    }
}
