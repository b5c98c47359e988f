package toolbar.usermenu;

import java.util.Set;

import app.api.MenuLink;
import app.content.ContentRequest;
import app.dependencies.ContentCategoryRouter;
import app.tordelor.net.HttpRequestParams;

import kotlin.Unit;

import functions.Supplier;
import functions.Transform;

import renvitro.RenviTroImpl;

import kotlin.jvm.internal.Intrinsics;

import util.DurationFactory;
import kotlin.jvm.functions.Function0;

/**
 * The UserMenuNavigator class holds the callbacks for user menu content requests.
 * A menu item's URL is resolved into a content request for the menu.
 */
public final class UserMenuNavigator {
    public final Transform<ContentRequest, Unit> onPrimaryAction;
    public final Transform<ContentRequest, Unit> onSecondaryAction;
    public final Transform<ContentRequest, Unit> onTertiaryAction;
    public final Set<String> selectorKeys;
    public final Set<String> loginKeys;


    /**
     * Each action must implement Transform, or the constructor throws ClassCastException. The
     * generic types are not checked, so a mismatch shows only when the action is invoked.
     */
    public UserMenuNavigator(Transform<? super ContentRequest, Unit> onPrimaryAction, Transform<? super ContentRequest, Unit> onSecondaryAction, Transform<? super ContentRequest, Unit> onTertiaryAction) {
        this.onPrimaryAction = (Transform<ContentRequest, Unit>) (Transform) onPrimaryAction;
        this.onSecondaryAction = (Transform<ContentRequest, Unit>) (Transform) onSecondaryAction;
        this.onTertiaryAction = (Transform<ContentRequest, Unit>) (Transform) onTertiaryAction;
        // Both key sets are fixed at construction and hold exact key strings.
        this.selectorKeys = DurationFactory.asSet(new String[]{"__tordelor_selector_sitegroup", "__tordelor_selector_site", "__tordelor_settings"});
        this.loginKeys = DurationFactory.asSet(new String[]{"_tordelor_login_login", "_tordelor_login_logout"});
    }


    /**
     * Routes a clicked menu link to one of the three actions (see ContentCategoryRouter).
     */
    public final void onClickMenuLink(MenuLink menuLink) {
        new ContentCategoryRouter(1, this, UserMenuNavigator.class, "onClickMenuLink", "onClickMenuLink(Lapp/api/MenuLink;)V", 0).invoke(menuLink);
    }


    /**
     * Builds a menu content request from the link's URL and passes it to the callback.
     *
     * @param menuLink - A menu link object whose URL is resolved.
     *
     * @param onUrlResolved - A callback function which is called with the content request when one could be built.
     */
    public static void resolveMenuLink(MenuLink menuLink, Transform onUrlResolved) {
        // Checked exceptions from URL building are rethrown unchanged through sneakyThrow, so
        // callers see them without a throws clause.
        try {
            RenviTroImpl urlBuilder = null;
            HttpRequestParams httpRequestParams = null;
            ContentRequest contentRequest = null;

            String linkUrl = menuLink.linkUrl;
            // A null linkUrl is not an error. Nothing is built and onUrlResolved is not called.
            if (linkUrl != null) {
                // All three suppliers must be set before a link can be resolved. A missing first
                // or second supplier throws an Exception, and a missing third raises the
                // uninitialized error.
                Function0 supplier = androidx.lifecycle.s_2.a;
                if (supplier != null) {
                    Function0 supplier2 = androidx.lifecycle.s_2.b;
                    if (supplier2 != null) {
                        Function0 supplier3 = androidx.lifecycle.s_2.c;
                        if (supplier3 != null) {
                            urlBuilder = new RenviTroImpl(linkUrl, supplier, supplier2, supplier3);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                            // If throwUninitialized returns, throw null raises a
                            // NullPointerException, so this branch never falls through.
                            throw null;
                        }
                    } else {
                        throw new Exception("RenviTroCreator.init() must be called before calling create()");
                    }

                } else {
                    throw new Exception("RenviTroCreator.init() must be called before calling create()");
                }
            }

            // urlBuilder is still null when linkUrl was null, and then no request is built.
            String urlString = urlBuilder != null ? urlBuilder.toUrlString() : null;
            if (urlString != null) {
                httpRequestParams = new HttpRequestParams(urlString, null, null, false, 30);
                contentRequest = new ContentRequest(urlBuilder, httpRequestParams, null, null, ContentRequest.Origin.MENU, 92);
            }

            // The callback runs only when a URL string was produced.
            if (contentRequest != null) {
                onUrlResolved.invoke(contentRequest);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast lets a checked Throwable escape as unchecked. The declared RuntimeException
     * is never actually returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
