/*
 * Resumes MessageNotifier.fetchBitmap. invokeSuspend stores the result, sets the top bit of label,
 * and calls fetchBitmap again with owner, a null argument and this continuation.
 */
package com.welbemex.beacon.messageui;

@SuppressWarnings({"unchecked", "unused"})
public final class MessageContinuation extends l9.c_2 {
    public final MessageNotifier owner;
    public int label;
    public Object result;

    public MessageContinuation(MessageNotifier owner, j9.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MessageNotifier.fetchBitmap(this.owner, null, this);
    }
}
