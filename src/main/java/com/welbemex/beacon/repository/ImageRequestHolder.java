/*
 * Keeps one Glide request manager per holder, created lazily: the constructor only wraps the
 * context in RequestManagerInitializer, and the first read of glideRequests calls Glide.with on
 * that context, with later reads returning the cached manager.
 */
package com.welbemex.beacon.repository;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageRequestHolder {
    public final Lazy<RequestManager> glideRequests;

    public ImageRequestHolder(Context application) {
        Intrinsics.checkNotNullParameter(application, "context");
        // No Glide work happens here; Kotlin's lazy runs the initializer once, on the first
        // getValue call.
        this.glideRequests = LazyKt.lazy(new RequestManagerInitializer(application));
    }

    /**
     * Lazily obtains the Glide request manager for the captured context.
     */
    public static final class RequestManagerInitializer extends Lambda implements Function0 {
        public final Context $context;

        @Override
        public final Object invoke() {
            RequestManager withContext = Glide.with(this.$context);
            // Throws if Glide.with returned null, so the lazy value is never null.
            Intrinsics.checkNotNullExpressionValue(withContext, "with(...)");
            return withContext;
        }

        public RequestManagerInitializer(Context context) {
            super(0);
            this.$context = context;
        }
    }
}
