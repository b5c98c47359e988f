/*
 * Glide bitmap transformation that keeps the screen's display metrics for use in transform and
 * identifies itself to Glide's disk cache by a fixed byte key. The key is built once, when the
 * class loads, and updateDiskCacheKey feeds the same bytes to the digest for every instance.
 */
package app.ui.bindings;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import androidx.lifecycle.s_2;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import kotlin.jvm.internal.Intrinsics;

public final class BorderTransformation extends BitmapTransformation {
    public final DisplayMetrics displayMetrics;
    /**
     * This field is shared by all instances, so two transformations built with different display
     * metrics or border settings produce the same cache key.
     */
    public static final byte[] KEY_BYTES;

    public BorderTransformation(DisplayMetrics displayMetricsAccess, s_2 borderConfig) {
        this.displayMetrics = displayMetricsAccess;
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap source, int width, int height) {
        Intrinsics.checkNotNullParameter(pool, "pool");
        Intrinsics.checkNotNullParameter(source, "sourceBitmap");
        float density = displayMetrics.density;
        throw null;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
        messageDigest.update(KEY_BYTES);
    }

    static {
        // UTF-8 makes the key bytes independent of the device's default charset.
        Charset CHARSET = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(CHARSET, "forName(...)");
        byte[] bytes = "welbemex.tordelor.databinding.bindingadapters.BorderTransformation".getBytes(CHARSET);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        KEY_BYTES = bytes;
    }
}
