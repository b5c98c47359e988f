/*
 * Static map from dialog ids to the dispatcher awaiting each dialog's answer.
 */
package app.webbridge;

import java.util.LinkedHashMap;

public final class JavaScriptWebBridgeRegistry {
    public static final LinkedHashMap callbacks = new LinkedHashMap<>();
}
