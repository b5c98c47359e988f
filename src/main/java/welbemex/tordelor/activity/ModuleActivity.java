/*
 * Runs the main screen. onCreate sets the theme, fetches the dependencies, and inflates the
 * layout. It binds the screen and the offline message through binders taken from Koin's
 * BindingCache. It then makes sure the cookie cleanup service runs, starts the content coordinator
 * and opens the intent's url. Later intents and plugin results reach the same openUrl path. Back
 * presses go to the drawer, then to the content handler, then to the system.
 */
package welbemex.tordelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import org.koin.core.context.GlobalContext;

import app.content.ConnectivityViewModel;
import app.dependencies.DependenciesHolder;
import app.resources.StyleResources;
import app.viewmodel.NavigationStateViewModel;
import dependencies.EntryPointDependenciesImpl;
import dependencies.EntryPointDependenciesPartsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import renvitro.RenviTro;
import welbemex.tordelor.R;
import welbemex.tordelor.application.TordelorApplication;
import welbemex.tordelor.cookies.AppExitCookieCleanupService;
import welbemex.tordelor.content.viewbinding.BindingCache;
import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.databinding.ScreenBinding;

/**
 * The main screen. It is started with an optional "url" extra (also sent under
 * "NotificationActivity", with "STATE" = "STATE_NOTIFICATION_RECEIVED" when it comes from a
 * notification) and opens that url, or home when there is none.
 */
public class ModuleActivity extends BaseTordelorActivity {
    private EntryPointDependenciesImpl dependencies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate, because the window and the views created
        // afterwards read it.
        setTheme(StyleResources.ModuleActivity);
        super.onCreate(savedInstanceState);
        // Every later method reads dependencies, so none of them may run before this assignment.
        dependencies = (EntryPointDependenciesImpl) DependenciesHolder.getDependencies((TordelorApplication) getApplication());

        ScreenBinding binding = ScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        drawerLayout = binding.navigationDrawer;

        // The screen view model's four slots (content, toolbar, bottom navigation, navigation menu)
        // are bound by the binder registered for it, for the activity's lifetime.
        NavigationStateViewModel screen = dependencies.navigationState();
        // BindingCache, taken from Koin's root scope, maps each view model class to a supplier of
        // its binder; the screen cannot be bound without its entry.
        BindingCache cache = (BindingCache) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(BindingCache.class), null, null);
        Function0<BindingHandler> supplier = cache.entries.get(NavigationStateViewModel.class);
        if (supplier == null) {
            throw new IllegalStateException("Unhandled ViewModel type: " + NavigationStateViewModel.class);
        }
        @SuppressWarnings("unchecked")
        BindingHandler<ViewBinding, ViewModel> handler = supplier.invoke();
        // The lifecycle scope cancels the binder's coroutines when the activity is destroyed.
        handler.bind(LifecycleOwnerKt.getLifecycleScope(this), binding, screen);
        // The offline message above the content, with the binder registered for its view model.
        @SuppressWarnings("unchecked")
        BindingHandler<ViewBinding, ViewModel> connectivityBinder = cache.entries.get(ConnectivityViewModel.class).invoke();
        EntryPointDependenciesPartsKt.showOfflineMessage(dependencies, this, findViewById(R.id.connectivity_message_container), connectivityBinder);

        // Session cookies go when the app's task is removed: the service outlives its activities.
        if (!AppExitCookieCleanupService.running) {
            // The running flag keeps the service from being started again each time the screen is
            // created.
            startService(new Intent(this, AppExitCookieCleanupService.class));
        }

        // The site's content starts once per process: splash, then the tabs from the hello reply.
        dependencies.contentCoordinator().initialize();
        openIntentUrl(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, so later reads see this intent rather than the
        // launching one.
        setIntent(intent);
        openIntentUrl(intent);
    }

    /** The url of the "url" extra, or of a received notification; none opens home. */
    private void openIntentUrl(Intent intent) {
        // The url extra wins. The notification extra is read only when the url extra is empty and
        // STATE marks a received notification; with both present, the url extra is opened.
        String url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(url) && "STATE_NOTIFICATION_RECEIVED".equals(intent.getStringExtra("STATE"))) {
            url = intent.getStringExtra("NotificationActivity");
        }
        if (!TextUtils.isEmpty(url)) {
            openUrl(url);
        }
    }

    /** Opens the url once the tabs are set up: in the messaging tab when it is a messaging link, else in the current tab. */
    private void openUrl(String url) {
        EntryPointDependenciesPartsKt.openAppLink(dependencies, url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the shared flow first, whatever its code, for the collectors of
        // activity results.
        dependencies.activityResultFlow().tryEmit(new ActivityResult(requestCode, resultCode, data));
        // A plugin (or the plugin menu) hands back a url to open.
        if (resultCode == 111 && data != null && data.getStringExtra("url") != null) {
            openUrl(data.getStringExtra("url"));
        }
    }

    /** Back closes the drawer, then goes back inside the tab's stack, then to the first tab, then leaves. */
    @Override
    public void onBackPressed() {
        // An open drawer takes the first press, and nothing else happens.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // When isOpen returns false, the default back handling of the activity runs.
        if (!dependencies.contentHandler().isOpen()) {
            super.onBackPressed();
        }
    }

    @Override
    public void menuClick(View view) {
        runSearch(getMenuTagRenviTro(view));
    }

    @Override
    public void runSearch(RenviTro url) {
        // Both the link and its url string may be null; either one makes the call do nothing.
        if (url != null && url.getUrlString() != null) {
            openUrl(url.getUrlString());
        }
    }
}
