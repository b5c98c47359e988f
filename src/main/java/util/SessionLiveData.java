/*
 * The flow is converted once, when the class loads; every observer shares this LiveData, which
 * collects only while it is observed.
 */
package util;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import site.TordelorSite;

/**
 * The site's theme (TordelorSite.themeFlow) as LiveData, for screens that restyle when it changes.
 */
public final class SessionLiveData {
    @SuppressWarnings("unchecked")
    public static final LiveData<Object> siteSettings = FlowLiveDataConversions.asLiveData(TordelorSite.themeFlow);

    private SessionLiveData() {
    }
}
