/*
 * Bound function reference, on an ImageRequestHolder, that starts an image download for a
 * message's image URL inside a coroutine scope.
 */
package com.welbemex.beacon.dependencies;

import com.welbemex.beacon.common.message.Message2;
import com.welbemex.beacon.repository.ImageDownloadCoroutine;
import com.welbemex.beacon.repository.ImageRequestHolder;
import coroutines.Continuation;
import coroutinescope.ScopeBuilders;
import functions.Function2;
import internal.FunctionReferenceImpl;

public final class MessageRepositoryReference extends FunctionReferenceImpl implements Function2 {
    public MessageRepositoryReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ImageRequestHolder holder = (ImageRequestHolder)this.receiver;
        String imageUrl = ((Message2)p0).content.imageUrl;
        // A message without an image URL returns null at once, and no download starts.
        if (imageUrl == null) {
            return null;
        } else {
            // runScope runs an ImageDownloadCoroutine built from the holder and the URL, and the
            // Continuation is passed on so the call can suspend.
            return ScopeBuilders.runScope(new ImageDownloadCoroutine(holder, imageUrl, null), (Continuation)p1);
        }
    }
}
