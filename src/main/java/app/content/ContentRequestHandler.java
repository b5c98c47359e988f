/*
 * Records facts about intercepted web requests in public fields that other code reads. onUrl
 * parses a resolved URL and stores a rebuilt URL string, or null when parsing yields nothing.
 * onRequest marks GET requests. For POST requests it keeps the request details and an encoded
 * navigation parent made from the body. onResponse does nothing.
 */
package app.content;

import androidx.lifecycle.s_2;
import kotlin.jvm.functions.Function0;
import lc.RequestInterceptor;
import welbemex.tordelor.extensions.JsonParser2;
import hashing.HashCodes;
import kotlin.jvm.internal.Intrinsics;
import renvitro.RenviTroImpl;
import za.DurationFactory;

public final class ContentRequestHandler implements RequestInterceptor.Listener {
    public String url;
    /**
     * Set to true on a GET and never reset here, so it stays true once any GET has been seen.
     */
    public boolean isGet;
    /**
     * Replaced only by a POST that has both a URL and a body; other POSTs leave the earlier value
     * in place.
     */
    public PostRequestInfo postInfo;
    /**
     * Encoded POST body with the navigation-parent parameter added; a POST without a body sets it
     * to null, and a GET leaves it unchanged.
     */
    public String navigationParent;
    public boolean isRedirect;



    @Override // lc.RequestInterceptor.Listener
    public final void onUrl(String resolvedUrl) {
        try {
            String str2;
            // A null parse result skips the setup checks below and stores null in url.
            String encodedUri  = (String) DurationFactory.parse(resolvedUrl);
            if (encodedUri  == null) {
                str2 = null;
            } else {
                String string2;
                // Fields a and b of s_2 must both be set before any URL is rebuilt; field c is
                // checked separately below and fails with an uninitialized-property error instead
                // of this message.
                if (s_2.a == null || s_2.b == null) {
                    throw new Exception("RenviTroCreator.init() must be called before calling create()");
                }
                Function0 supplier = s_2.a;
                if (supplier == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getAppUrl");
                    throw null;
                }
                Function0 supplier3 = s_2.b;
                if (supplier3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getBaseUrl");
                    throw null;
                }
                Function0 supplier4 = s_2.c;
                if (supplier4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                    throw null;
                }
                RenviTroImpl renviTroBuilderVar = new RenviTroImpl(encodedUri, supplier, supplier3, supplier4);
                string2 = renviTroBuilderVar.build();
                str2 = string2;
            }
            this.url = str2;
        } catch (Throwable throwable) {
            // Failures, including the checked Exception thrown above, reach the caller of onUrl
            // unchanged and unwrapped.
            throw sneakyThrow(throwable);
        }
    }


    @Override // lc.RequestInterceptor.Listener
    public final void onResponse(RequestInterceptor.Response response) {
    }


    @Override // lc.RequestInterceptor.Listener
    public final void onRequest(RequestInterceptor.Request request) {
        String method = request.method;
        // Methods other than GET and POST change no field.
        if (Intrinsics.areEqual(method, "GET")) {
            this.isGet = true;
        } else {
            if (Intrinsics.areEqual(method, "POST")) {
                String strValue = request.contentType;
                if (strValue == null) {
                    // A POST without a content type is recorded as form-encoded.
                    strValue = "application/x-www-form-urlencoded";
                }
                // The body comes from request.json and the target from request.url; both must be
                // non-null for postInfo to be replaced.
                String urlStr = request.json;
                String requestUrl = request.url;
                if (requestUrl != null) {
                    if (urlStr != null) {
                        this.postInfo = new PostRequestInfo(requestUrl, urlStr, strValue, request.containsFile);
                    }
                }
                // The body is URL-encoded first and then given to appendQueryParam with the name
                // _renvitro_navigationparent.
                if (urlStr != null) {
                    urlStr = JsonParser2.encodeUrl(urlStr);
                    urlStr = JsonParser2.appendQueryParam("_renvitro_navigationparent", urlStr);
                } else {
                    urlStr = null;
                }
                this.navigationParent = urlStr;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Value record of one POST request, compared field by field.
     */
    public static final class PostRequestInfo {
        public final String url;

        public final String json;

        public final String contentType;

        public final boolean containsFile;

        public PostRequestInfo(String url, String json, String contentType, boolean containsFile) {
            this.url = url;
            this.json = json;
            this.contentType = contentType;
            this.containsFile = containsFile;
        }


        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PostRequestInfo)) {
                return false;
            }
            PostRequestInfo postRequestInfoVar = (PostRequestInfo) other;
            return Intrinsics.areEqual(this.url, postRequestInfoVar.url) &&
                    Intrinsics.areEqual(this.json, postRequestInfoVar.json) &&
                    Intrinsics.areEqual(this.contentType, postRequestInfoVar.contentType) &&
                    this.containsFile == postRequestInfoVar.containsFile;
        }


        @Override
        public int hashCode() {
            // url must be non-null because its hashCode is called directly; 1231 and 1237 are the
            // values Boolean.hashCode gives for true and false.
            return HashCodes.combine(this.contentType, HashCodes.combine(this.json, this.url.hashCode() * 31, 31), 31) + (this.containsFile ? 1231 : 1237);
        }


        @Override
        public String toString() {
            return "PostRequestInfo(url=" + this.url + ", json=" + this.json + ", contentType=" + this.contentType + ", isContainsFile=" + this.containsFile + ')';
        }
    }
}
