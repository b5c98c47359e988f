package app.ui.bindings;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a Glide request for the uri, with the given headers, from a request manager.
 */
public final class UriRequestBuilder extends Lambda<RequestBuilder<Drawable>> implements Function1<RequestManager, RequestBuilder<Drawable>> {
    public final Uri uri;
    public final Map<String, String> headers;

    public UriRequestBuilder(Uri uri, Map<String, String> headers) {
        super(1);
        this.uri = uri;
        this.headers = headers;
    }

    @Override
    public final RequestBuilder<Drawable> invoke(RequestManager it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String url = uri.toString();
        LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
        Map<String, String> map = headers;
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                // Ordinary headers are appended to any existing values for the key; the first
                // User-Agent header instead replaces the default value, then later ones append.
                headersBuilder.addHeader(key, entry.getValue());
            }
        }
        // build() marks the builder as used so further edits copy the header map instead of
        // changing the headers already handed to the request.
        LazyHeaders lazyHeaders = headersBuilder.build();
        GlideUrl glideUrl = new GlideUrl(url, lazyHeaders);
        // Loads a drawable from this URL model with the headers attached.
        RequestBuilder<Drawable> request = it.load(glideUrl);
        return request;
    }
}
