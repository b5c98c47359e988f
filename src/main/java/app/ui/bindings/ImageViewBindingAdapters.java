/*
 * Binding adapters that load an image from a URI string into an ImageView with Glide, optionally
 * with request headers and a scale type. bindImageUri parses the string and hands off to
 * loadImage, which builds the request through UriRequestBuilder, applies a matching Glide
 * transform and starts the load. It then sets the view's scale type either at once or after the
 * next layout, through OnLayoutChangeRestorer.
 */
package app.ui.bindings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.s_2;

import java.util.Map;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class ImageViewBindingAdapters {

    /**
     * requireAll is false, so the adapter runs when any of the four attributes is bound, and the
     * rest arrive as null. Every failure inside is logged rather than thrown, including the
     * main-thread check in loadImage.
     */
    @BindingAdapter(requireAll = false, value = {"uri", "scaleType", "headers", "borderConfig"})
    public static final void bindImageUri(ImageView imageView, String str, ImageView.ScaleType scaleType, Map<String, String> headers, s_2 borderConfig) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        try {
            Uri uri = str != null ? Uri.parse(str) : null;
            loadImage(imageView, uri, scaleType, headers, borderConfig);
        } catch (Throwable th) {
            Timber.e(th, "bindImageViewUri(), error parsing URI");
        }
    }

    public static void loadImage(ImageView imageView, Uri uri, ImageView.ScaleType scaleType, Map headers, s_2 borderConfig) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // A null URI clears the current image instead of loading one.
        if (uri != null) {
            UriRequestBuilder uriRequestBuilder = new UriRequestBuilder(uri, headers);
            Context context = imageView.getContext();
            RequestManager requestManager = Glide.with(context);
            Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
            RequestBuilder requestBuilder = (RequestBuilder) uriRequestBuilder.invoke(requestManager);
            RequestOptions scaleOptions = null;
            if (scaleType != null) {
                // Only these three scale types map to a Glide transform; any other scale type
                // leaves the request without one.
                switch (scaleType) {
                    case CENTER_CROP:
                        scaleOptions = RequestOptions.centerCropTransform();
                        break;
                    case CENTER_INSIDE:
                        scaleOptions = RequestOptions.centerInsideTransform();
                        break;
                    case FIT_CENTER:
                        scaleOptions = RequestOptions.fitCenterTransform();
                        break;
                }
            }
            if (scaleOptions != null) {
                requestBuilder.apply(scaleOptions);
            }
            // Off the main thread the load is refused with an exception, which bindImageUri then
            // logs.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // into() derives a transform from the view's current scale type when the request
                // sets none, and picks a bitmap or drawable target for the image view.
                requestBuilder.into(imageView);
                // If the view is already laid out and has no pending layout, the scale type is set
                // now. Otherwise a one-shot layout listener sets it after the next layout pass.
                if (ViewCompat.isLaidOut(imageView) && !imageView.isLayoutRequested()) {
                    if (scaleType != null) {
                        imageView.setScaleType(scaleType);
                        return;
                    }
                    return;
                }
                imageView.addOnLayoutChangeListener(new OnLayoutChangeRestorer(scaleType, imageView));
                return;
            }
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
        imageView.setImageDrawable(null);
    }

    /**
     * A 4 bit in the mask means the scale type was not supplied. With i of 4 the scale type
     * becomes null; with i of 0 it is passed on. Headers and border settings are always null on
     * this path.
     */
    public static void bindImageUriDefault(ImageView imageView, String str, ImageView.ScaleType scaleType, int i) {
        bindImageUri(imageView, str, (i & 4) != 0 ? null : scaleType, (Map) null, (s_2) null);
    }
}
