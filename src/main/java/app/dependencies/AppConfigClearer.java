/*
 * Resets app-wide state when the app is switched. It clears the static AppConfig fields, the app
 * cache, a fixed set of cached responses and the two stored launch URLs. It then publishes a fresh
 * launch URL state, empties the general API response and raises needsReload. Finally it launches
 * an AppSwitchCoroutine in the dependencies' scope.
 */
package app.dependencies;

import android.content.SharedPreferences;

import app.api.ApiSequencer;
import api.ResponseCache;
import cache.AppCache;
import config.AppConfig;
import app.tordelor.net.LaunchUrlRepository;
import data.LaunchUrlState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import welbemex.tordelor.application.TordelorApplication;
import timber.log.Timber;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import dependencies.EntryPointDependenciesImpl;

public final class AppConfigClearer extends Lambda implements Function0 {
    public final EntryPointDependenciesImpl dependencies;

    public AppConfigClearer(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(0);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke() {
        Object[] objArr = new Object[0];
        Timber.d("Clearing app-wide config due to app switch", objArr);
        AppConfig.appPreferences = null;
        AppConfig.siteId = null;
        AppConfig.appId = null;
        AppConfig.siteConfig = null;
        TordelorApplication application = TordelorApplication.instance;
        AppCache.clear(application);
        ((ResponseCache) this.dependencies.responseCache.getValue()).remove("generalApiResponseKey", "helloResponseJson", "menusResponseJson", "messagingRegistrationResponseJson", "siteConfigResponseJson", "sitesResponseJson", "locateSiteResponseJson");
        LaunchUrlRepository launchUrlRepository = (LaunchUrlRepository) this.dependencies.launchUrlRepository.getValue();
        SharedPreferences.Editor edit = launchUrlRepository.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        // Writing null with putString removes the key. apply() updates the in-memory copy at once
        // and writes to disk in the background, so the getLaunchUrl() calls below already see the
        // cleared values.
        edit.putString("TordelorURL", null);
        edit.apply();
        SharedPreferences.Editor edit2 = launchUrlRepository.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit2, "editor");
        edit2.putString("launch_url", null);
        edit2.apply();
        // Built only after both keys are cleared, so both arguments are read from the cleared
        // store.
        launchUrlRepository.launchUrlState.l(new LaunchUrlState(launchUrlRepository.getLaunchUrl(), launchUrlRepository.getLaunchUrl()));
        ApiSequencer apiSequencer = this.dependencies.getApiSequencer();
        // Clearing the response before raising needsReload means that, once the flag is true, the
        // flow no longer holds the previous app's response.
        apiSequencer.generalApiResponseFlow.setValue(null);
        apiSequencer.needsReload.setValue(Boolean.TRUE);
        EntryPointDependenciesImpl entryPointDependenciesImpl = this.dependencies;
        // Launched last, after all clearing, and not awaited: invoke returns while the coroutine
        // may still be running.
        BuildersKt.launch(entryPointDependenciesImpl.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppSwitchCoroutine(entryPointDependenciesImpl, null));
        return Unit.INSTANCE;
    }
}
