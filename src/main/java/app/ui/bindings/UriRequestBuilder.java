package app.ui.bindings;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds a Glide request for the uri, with the given headers, from a request manager.
 */
public final class UriRequestBuilder extends s9.l_2 implements r9.l_2<com.bumptech.glide.i_2, com.bumptech.glide.h_2<Drawable>> {
    public final Uri uri;
    public final Map<String, String> headers;

    public UriRequestBuilder(Uri uri, Map<String, String> headers) {
        super(1);
        this.uri = uri;
        this.headers = headers;
    }

    @Override
    public final com.bumptech.glide.h_2<Drawable> invoke(com.bumptech.glide.i_2 it) {
        s9.k_2.e(it, "it");
        String url = uri.toString();
        z2.k_2.a_2 headersBuilder = new z2.k_2.a_2();
        Map<String, String> map = headers;
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                z2.k_2.b_2 headerValue = new z2.k_2.b_2(entry.getValue());
                // Ordinary headers are appended to any existing values for the key; the first
                // User-Agent header instead replaces the default value, then the default-flag is
                // cleared so later ones append.
                if (!headersBuilder.c || !"User-Agent".equalsIgnoreCase(key)) {
                    headersBuilder.a();
                    List<z2.j_2> list = headersBuilder.b.get(key);
                    if (list == null) {
                        list = new ArrayList<>();
                        headersBuilder.b.put(key, list);
                    }
                    list.add(headerValue);
                    continue;
                } else {
                    headersBuilder.a();
                    List<z2.j_2> list2 = headersBuilder.b.get(key);
                    if (list2 == null) {
                        list2 = new ArrayList<>();
                        headersBuilder.b.put(key, list2);
                    }
                    list2.clear();
                    list2.add(headerValue);
                    if (headersBuilder.c && "User-Agent".equalsIgnoreCase(key)) {
                        headersBuilder.c = false;
                    }
                }
            }
        }
        // Marks the builder as used so further edits copy the header map instead of changing the
        // headers already handed to the request.
        headersBuilder.a = true;
        z2.k_2 lazyHeaders = new z2.k_2(headersBuilder.b);
        z2.h_2 glideUrl = new z2.h_2(url, lazyHeaders);
        com.bumptech.glide.h_2<Drawable> request = new com.bumptech.glide.h_2<>(it.d, it, Drawable.class, it.e);
        // Loads from this URL model with the headers attached; the flag records that a model was
        // set.
        request.I = glideUrl;
        request.K = true;
        return request;
    }
}
