/*
 * Wraps a MessageListener's getDisplayTime as a one-argument function, so the lookup can be passed
 * wherever a Function1 over a Message is expected.
 */
package com.welbemex.beacon.common.campaign;

import com.welbemex.beacon.common.message.Message;
import com.welbemex.beacon.common.repository.MessageListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MessageRepositoryCallback extends FunctionReferenceImpl implements Function1 {
    public MessageRepositoryCallback(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // The receiver must be a MessageListener and the argument a non-null Message, or the cast
        // or null check throws.
        Message message = (Message) obj;
        Intrinsics.checkNotNullParameter(message, "p0");
        return ((MessageListener) this.receiver).getDisplayTime(message);
    }
}
