/*
 * Adapts getDisplayTime of a MessageListener receiver into a Function1, letting callers hand the
 * per-message lookup around as a value; it behaves the same as MessageRepositoryCallback.
 */
package com.welbemex.beacon.common.campaign;

import com.welbemex.beacon.common.message.Message;
import com.welbemex.beacon.common.repository.MessageListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MessageRepositoryFunction extends FunctionReferenceImpl implements Function1 {
    public MessageRepositoryFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Message message = (Message) obj;
        // A null message fails here before the listener is reached.
        Intrinsics.checkNotNullParameter(message, "p0");
        return ((MessageListener) this.receiver).getDisplayTime(message);
    }
}
