/*
 * Saves the raw JSON of a messaging session response together with the time it arrived, and
 * rebuilds a CommunicateSessionData from them on every read. The token's absolute expiry is the
 * saved arrival time plus the response's token_expires value. Saving notifies the data-binding
 * property so that bound views read the getter again.
 */
package welbemex.tordelor.communicate;

import android.content.SharedPreferences;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fasterxml.jackson.databind.JsonNode;

import functions.Supplier;

import welbemex.tordelor.BR;
import welbemex.tordelor.extensions.JsonParser2;

import kotlin.jvm.internal.Intrinsics;

import communicate.CommunicateSessionData;

public final class CommunicateSessionRepository extends BaseObservable {
    private static final String KEY_COMMUNICATE_SESSION = "communicateSessionData";
    public static final Companion Companion = new Companion();

    /**
     * Supplies the current time in seconds. It gives the arrival time when saving and the fallback
     * time when reading.
     */
    private final Supplier<Long> getCurrentTimestampSeconds;

    private final SharedPreferences sharedPreferences;

    public CommunicateSessionRepository(SharedPreferences sharedPreferences, Supplier<Long> getCurrentTimestampSeconds) {
        super();
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(getCurrentTimestampSeconds, "getCurrentTimestampSeconds");
        this.sharedPreferences = sharedPreferences;
        this.getCurrentTimestampSeconds = getCurrentTimestampSeconds;
    }

    @Bindable
    public final CommunicateSessionData getCommunicateSessionData() {
        final SharedPreferences sharedPreferences = this.sharedPreferences;
        CommunicateSessionData obj = null;
        String string = sharedPreferences.getString("communicateSessionData", null);
        if (string != null) {
            // The expiry counts from the time the session was received, which is saved with it.
            final long longValue = sharedPreferences.getLong("communicateSessionReceivedSeconds", ((Number) this.getCurrentTimestampSeconds.invoke()).longValue());
            try {
                JsonNode jsonNode = JsonParser2.parse(string);
                String asText = jsonNode.get("app_id").asText();
                Intrinsics.checkNotNullExpressionValue(asText, "asText(...)");
                String asText2 = jsonNode.get("target_type").asText();
                Intrinsics.checkNotNullExpressionValue(asText2, "asText(...)");
                String asText3 = jsonNode.get("messaging_url").asText();
                Intrinsics.checkNotNullExpressionValue(asText3, "asText(...)");
                String asText4 = jsonNode.get("device_id").asText();
                Intrinsics.checkNotNullExpressionValue(asText4, "asText(...)");
                String asText5 = jsonNode.get("token").asText();
                Intrinsics.checkNotNullExpressionValue(asText5, "asText(...)");
                JsonNode result = jsonNode.get("token_expires");
                // A session received at 1000 with token_expires 3600 expires at 4600.
                long longValue2 = longValue + result.asLong();
                obj = new CommunicateSessionData(asText, asText2, asText3, asText4, asText5, longValue2);
            } catch (Throwable th) {
                obj = null;
            }
        }
        return obj;
    }

    /**
     * Stores the response without checking it, so a malformed body shows up only when the getter
     * returns null. Both values go through one editor, and apply updates the in-memory preferences
     * at once, so a getter call after the notification sees the new data.
     */
    public final void onReceiveResponse(String jsonResponse) {
        Intrinsics.checkNotNullParameter(jsonResponse, "jsonResponse");
        final SharedPreferences sharedPreferences = this.sharedPreferences;
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString("communicateSessionData", jsonResponse);
        editor.putLong("communicateSessionReceivedSeconds", ((Number) this.getCurrentTimestampSeconds.invoke()).longValue());
        editor.apply();
        notifyPropertyChanged(BR.communicateSessionData);
    }

    public static final class Companion {
    }
}
