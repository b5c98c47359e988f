/*
 * Processes a login return on each resume. It gathers the intent's extras, including query
 * parameters from the intent's data URI, into a string map. It turns that map into LoginParams
 * together with the current RenviTro and passes them to the content-loaders chain if the chain
 * accepts them. Whatever the outcome, it then opens ModuleActivity and closes itself with a fade.
 */
package welbemex.tordelor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Set;

import app.dependencies.DependenciesHolder;
import app.dependencies.EntryPointDependencies;
import dependencies.EntryPointDependenciesImpl;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import loginhandler.LoginParams;
import loginhandler.LoginParamsHandler;

import welbemex.tordelor.application.TordelorApplication;

import config.AppConfig;

import app.resources.IdResources;
import app.resources.LayoutIds;

import renvitro.RenviTro;
import timber.log.Timber;

public class LoginActivity extends BaseLoginActivity implements MomentaryActivity {
    public static final int DEFAULT_RESULT_CODE = Activity.RESULT_CANCELED;

    /**
     * Read when the activity object is constructed, so TordelorApplication.instance must already
     * be set by then.
     */
    public final EntryPointDependencies loginComponent = DependenciesHolder.getDependencies(
        TordelorApplication.instance
    );

    @Override
    public final void finish() {
        super.finish();

        // Called after super.finish() so the fade replaces the default exit transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_login);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();

        if (extras != null) {
            // New extras are merged into the held intent because the onResume that follows reads
            // getIntent(), not the new intent.
            getIntent().putExtras(extras);
        }

        Timber.d("new intent");
    }

    @Override
    public final void onResume() {

        AppConfig.initialize();

        super.onResume();

        Timber.d("resume login activity");

        if (findViewById(IdResources.loginLoader) != null) {
            findViewById(IdResources.loginLoader).setVisibility(View.VISIBLE);
        }

        // The site's return (the app scheme's ralletec_return) carries its values in the url's
        // query; they are taken as extras.
        if (getIntent().getData() != null) {
            // A query parameter with the same name as an existing extra overwrites it; for
            // repeated names, getQueryParameter returns the first value.
            for (String name : getIntent().getData().getQueryParameterNames()) {
                getIntent().putExtra(name, getIntent().getData().getQueryParameter(name));
            }
        }
        final Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        RenviTro renviTroBuilder = ((EntryPointDependenciesImpl) loginComponent).currentRenviTro();

        // copy the intent extras into a map of their string values
        Set<String> keys = extras.keySet();
        // Sizes the map for the number of keys, with at least 16 slots. A Set is a Collection, so
        // its own size is used and the default of 10 never applies.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(keys, 10));
        LinkedHashMap<String, String> extrasMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (String key : keys) {
            Object value = extras.get(key);
            // Each value is stored as its toString() text, and a null extra stays null in the map.
            extrasMap.put(key, value != null ? value.toString() : null);
        }

        LoginParams params = LoginParams.LoginParamsFactory.fromMap(
            extrasMap,
            renviTroBuilder
        );

        LoginParamsHandler loginParamsHandler = ((EntryPointDependenciesImpl) DependenciesHolder
            .getDependencies((TordelorApplication) getApplication()))
            .getContentLoadersChain();

        // Params that the chain cannot handle are dropped without any action.
        if (loginParamsHandler.canHandle(params)) {
            loginParamsHandler.handle(params);
        }

        // ModuleActivity is started whether or not the params were handled.
        startActivity(new Intent(this, ModuleActivity.class));

        finish();
    }
}
