/*
 * Holds volatile error fields that default to empty strings. parseError builds a TordelorError
 * from the code, title and message fields of a JSON error object.
 */
package app.tordelor.net;

import com.fasterxml.jackson.databind.JsonNode;

import app.errors.TordelorError;

public final class ErrorParser {
    public volatile String code = "";
    public volatile TordelorError errorInfo;
    public volatile String message = "";
    public volatile String detail = "";
    public volatile String title = "";
    public volatile String hint = "";
    public volatile String tag = "";

    public static TordelorError parseError(JsonNode it) {
        JsonNode cur = it.get("code");
        // A missing or JSON-null field falls back to 0 or to the empty string. asInt(0) also
        // yields 0 for text that is not a number, so {"code":"abc"} gives code 0.
        int fixedInt = (cur == null || cur.isNull()) ? 0 : cur.asInt(0);
        JsonNode cur2 = it.get("title");
        String fixedText = (cur2 == null || cur2.isNull()) ? "" : cur2.asText();
        JsonNode cur3 = it.get("message");
        String errorMessage = (cur3 == null || cur3.isNull()) ? "" : cur3.asText();
        JsonNode cur4 = it.get("data");
        if (cur4 != null && !cur4.isNull()) {
            cur4.asText();
        }
        return new TordelorError(fixedInt, fixedText, errorMessage);
    }
}
