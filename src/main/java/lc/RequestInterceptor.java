/*
 * Groups the listener contract with the two immutable value types that carry interception reports.
 * A Listener hears the resolved URL through onUrl, and each request and response as a Request or
 * Response whose fields are fixed at construction. Nothing here checks the fields, so a Listener
 * may get null strings or any status the script reports.
 */
package lc;

/**
 * What the page's request interception script reports for one navigation: the resolved URL,
 * each request (method, body and its content type) and each response. ContentRequestHandler
 * (the "interception" JavaScript interface) is the Listener.
 */
public final class RequestInterceptor {
    /**
     * Private, so the outer class is never created; it only names the nested types.
     */
    private RequestInterceptor() {
    }

    public interface Listener {
        void onUrl(String resolvedUrl);

        void onRequest(Request request);

        void onResponse(Response response);
    }

    /**
     * One intercepted request; json is the request body as sent, containsFile tells a multipart
     * form with a file in it.
     */
    public static final class Request {
        public final String url;
        public final String method;
        public final String contentType;
        public final String json;
        public final boolean containsFile;

        public Request(String url, String method, String contentType, String json, boolean containsFile) {
            this.url = url;
            this.method = method;
            this.contentType = contentType;
            this.json = json;
            this.containsFile = containsFile;
        }
    }

    /**
     * One intercepted response.
     */
    public static final class Response {
        public final String url;
        public final int status;

        public Response(String url, int status) {
            this.url = url;
            this.status = status;
        }
    }
}
