/*
 * Turns a raw response body into a GeneralApiResponse. The text is first parsed into a JSON tree.
 * An error object in that tree wins over everything else; otherwise the hash fields are read as a
 * success.
 */
package app.api;

import app.errors.TordelorError;
import com.fasterxml.jackson.databind.JsonNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import welbemex.tordelor.extensions.JsonParser2;

public final class ApiResponseParser extends Lambda implements Function1 {
    public static final ApiResponseParser INSTANCE = new ApiResponseParser(1);

    public ApiResponseParser(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GeneralApiResponse generalApiResponse;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        try {
            JsonNode parseTree = JsonParser2.parseTree(str);
            GeneralApiResponse.GeneralApiError parseError = GeneralApiResponse.GeneralApiResponseParser.parseError(parseTree);
            // parseError returns null only when there is no usable error object, and that is the
            // only case that falls through to parseSuccess.
            generalApiResponse = parseError != null ? parseError : GeneralApiResponse.GeneralApiResponseParser.parseSuccess(parseTree);
        } catch (Exception e) {
            // Any exception, including malformed JSON thrown by parseTree, is folded into a
            // GeneralApiError, so parse failures reach the caller as a value rather than as an
            // exception.
            generalApiResponse = new GeneralApiResponse.GeneralApiError(TordelorError.fromException(e));
        }
        return generalApiResponse;
    }
}
