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

import c3.x_2;

import java.util.Map;
import java.util.WeakHashMap;

import o0.j0_2;
import o0.q0_2;

public final class ImageViewBindingAdapters {

    @BindingAdapter(requireAll = false, value = {"uri", "scaleType", "headers", "borderConfig"})
    public static final void bindImageUri(ImageView imageView, String str, ImageView.ScaleType scaleType, Map<String, String> headers, s_2 borderConfig) {
        s9.k_2.e(imageView, "imageView");
        // Any failure while parsing or loading is logged and swallowed so a bad URI cannot crash
        // binding.
        try {
            Uri uri = str != null ? Uri.parse(str) : null;
            loadImage(imageView, uri, scaleType, headers, borderConfig);
        } catch (Throwable th) {
            he.a_2.a.d(th, "bindImageViewUri(), error parsing URI");
        }
    }

    public static void loadImage(ImageView imageView, Uri uri, ImageView.ScaleType scaleType, Map headers, s_2 borderConfig) {
        l3.a_2 requestOptions;
        m3.e_2 target;
        s9.k_2.e(imageView, "imageView");
        // A null uri clears the image instead of loading.
        if (uri != null) {
            UriRequestBuilder uriRequestBuilder = new UriRequestBuilder(uri, headers);
            Context context = imageView.getContext();
            com.bumptech.glide.i_2 requestManager = com.bumptech.glide.b_2.d(context);
            s9.k_2.d(requestManager, "with(...)");
            com.bumptech.glide.h_2 requestBuilder = (com.bumptech.glide.h_2) uriRequestBuilder.invoke(requestManager);
            l3.e_2 scaleOptions = null;
            if (scaleType != null) {
                switch (scaleType) {
                    case CENTER_CROP:
                        // Each scale option is built once, locked, and cached in a shared static
                        // field, so later bindings reuse the same immutable instance.
                        if (l3.e_2.F == null) {
                            scaleOptions = (l3.e_2) new l3.e_2().o(c3.i_2.c, new c3.f_2());
                            scaleOptions.b();
                            l3.e_2.F = scaleOptions;
                        } else {
                            scaleOptions = l3.e_2.F;
                        }
                        break;
                    case CENTER_INSIDE:
                        if (l3.e_2.E == null) {
                            scaleOptions = (l3.e_2) new l3.e_2().j(c3.i_2.b, new c3.g_2(), true);
                            scaleOptions.b();
                            l3.e_2.E = scaleOptions;
                        } else {
                            scaleOptions = l3.e_2.E;
                        }
                        break;
                    case FIT_CENTER:
                        if (l3.e_2.D == null) {
                            scaleOptions = (l3.e_2) new l3.e_2().j(c3.i_2.a, new x_2(), true);
                            scaleOptions.b();
                            l3.e_2.D = scaleOptions;
                        } else {
                            scaleOptions = l3.e_2.D;
                        }
                        break;
                }
            }
            if (scaleOptions != null) {
                requestBuilder.s(scaleOptions);
            }
            // Glide's into() must run on the main thread; any other thread reaches the exception
            // below.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // When the request sets no explicit transform, one is derived from the view's
                // current scale type on a clone, so the shared request is not mutated.
                if (!l3.a_2.f(requestBuilder.d, 2048) && requestBuilder.q && imageView.getScaleType() != null) {
                    switch (imageView.getScaleType()) {
                        case CENTER_CROP:
                            requestOptions = requestBuilder.clone().g(c3.i_2.c, new c3.f_2());
                            break;
                        case CENTER_INSIDE:
                            requestOptions = requestBuilder.clone().j(c3.i_2.b, new c3.g_2(), false);
                            break;
                        case FIT_CENTER:
                            requestOptions = requestBuilder.clone().j(c3.i_2.a, new x_2(), false);
                            break;
                        case FIT_XY:
                            requestOptions = requestBuilder.clone().j(c3.i_2.b, new c3.g_2(), false);
                            break;
                        case FIT_START:
                            requestOptions = requestBuilder.clone().j(c3.i_2.a, new x_2(), false);
                            break;
                        case FIT_END:
                            requestOptions = requestBuilder.clone().j(c3.i_2.a, new x_2(), false);
                            break;
                        default:
                            requestOptions = requestBuilder;
                            break;
                    }
                } else {
                    requestOptions = requestBuilder;
                }
                requestBuilder.G.c.getClass();
                Class resType = requestBuilder.F;
                // Bitmap requests use a bitmap target; any drawable type uses a drawable target;
                // anything else is rejected.
                if (!Bitmap.class.equals(resType)) {
                    if (Drawable.class.isAssignableFrom(resType)) {
                        target = new m3.d_2(imageView);
                    } else {
                        throw new IllegalArgumentException("Unhandled class: " + resType + ", try .as*(Class).transcode(ResourceTranscoder)");
                    }
                } else {
                    target = new m3.b_2(imageView);
                }
                requestBuilder.u(target, requestOptions, p3.e_2.a);
                WeakHashMap<View, q0_2> map = j0_2.a;
                // If the view is already laid out, the requested scale type applies now; otherwise
                // it is applied after the next layout pass.
                if (j0_2.g_2.c(imageView) && !imageView.isLayoutRequested()) {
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

    public static void bindImageUriDefault(ImageView imageView, String str, ImageView.ScaleType scaleType, int i) {
        // Bit 4 of the mask means scaleType was omitted, so it is passed as null.
        bindImageUri(imageView, str, (i & 4) != 0 ? null : scaleType, (Map) null, (s_2) null);
    }
}
