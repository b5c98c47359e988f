/*
 * Holds the launch URL passed in an Android Bundle and publishes a LocationSwitch built from it
 * through a shared flow. The constructor trims the bundle URL, computes an initial LocationSwitch
 * through resolveLaunchUrl and emits it. Only after that does it store the bundle URL as
 * launch_url. Because of this order, the first value is compared against the launch_url left by an
 * earlier construction, so a changed bundle URL wins once. Later calls fall back to the stored
 * TordelorURL preference.
 */
package app.tordelor.net;

import android.content.SharedPreferences;
import android.os.Bundle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class LaunchUrlRepository {
    public final String tordelorUrl;
    /**
     * Replay of 1 lets a collector that subscribes after construction still receive the initial
     * LocationSwitch.
     */
    public final MutableSharedFlow<LocationSwitch> urlFlow;
    /**
     * Read-only view of urlFlow handed to consumers.
     */
    public final SharedFlow<LocationSwitch> apiFlow;
    public final SharedPreferences prefs;

    /**
     * Reads TordelorURL from the bundle, where null becomes "", and writes the trimmed value to
     * launch_url.
     */
    public LaunchUrlRepository(Bundle bundle, SharedPreferences prefs) {
        this.prefs = prefs;
        String url = bundle.getString("TordelorURL");
        this.tordelorUrl = StringsKt.trim(url == null ? "" : url).toString();
        // The supplier calls resolveLaunchUrl, so getValue just below forces it while launch_url
        // still holds its previous value, before the editor writes the new one.
        Lazy lazy = LazyKt.lazy(new LocationSwitchSupplier());
        MutableSharedFlow<LocationSwitch> flow = SharedFlowKt.MutableSharedFlow(1, Integer.MAX_VALUE, BufferOverflow.SUSPEND);
        flow.tryEmit((LocationSwitch) lazy.getValue());
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // apply updates the in-memory preferences at once and persists later, so later
        // resolveLaunchUrl calls already see this value.
        editor.putString("launch_url", tordelorUrl);
        editor.apply();

        this.urlFlow = flow;
        this.apiFlow = FlowKt.asSharedFlow(urlFlow);
    }

    /**
     * The bundle URL wins when it differs from the stored launch_url; otherwise the stored
     * TordelorURL preference is used if present, and the bundle URL if not.
     */
    public final String resolveLaunchUrl() {
        SharedPreferences prefs = this.prefs;
        String string = prefs.getString("launch_url", null);
        String trimmedLaunchUrl = string != null ? StringsKt.trim(string).toString() : null;
        String launchUrl = this.tordelorUrl;
        String url;
        String str = null;
        if (!Intrinsics.areEqual(launchUrl, trimmedLaunchUrl)) {
            url = launchUrl;
        } else {
            url = null;
        }
        if (url != null) {
            launchUrl = url;
        } else {
            String string2 = prefs.getString("TordelorURL", null);
            if (string2 != null) {
                str = StringsKt.trim(string2).toString();
            }
            if (str != null) {
                launchUrl = str;
            }
        }
        return launchUrl;
    }

    /**
     * Computes the initial LocationSwitch on first access, calling resolveLaunchUrl once for each
     * constructor argument; each call reads the preferences again.
     */
    public final class LocationSwitchSupplier extends Lambda implements Function0 {
        public LocationSwitchSupplier() {
            super(0);
        }

        @Override
        public final Object invoke() {
            LaunchUrlRepository launchUrlRepository = LaunchUrlRepository.this;
            String _resolveLaunchUrl = launchUrlRepository.resolveLaunchUrl();
            return new LocationSwitch(_resolveLaunchUrl, launchUrlRepository.resolveLaunchUrl());
        }
    }
}
