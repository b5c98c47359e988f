/*
 * Routes a tapped MenuLink to one of three actions on the UserMenuNavigator bound as receiver. The
 * action is chosen by which key set contains the link id.
 */
package app.dependencies;

import java.util.Set;

import app.api.MenuLink;
import toolbar.usermenu.UserMenuNavigator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ContentCategoryRouter extends FunctionReferenceImpl implements Function1 {
    public ContentCategoryRouter(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object o) {
        MenuLink link = (MenuLink) o;
        Intrinsics.checkNotNullParameter(link, "p0");
        UserMenuNavigator navigator = (UserMenuNavigator) this.receiver;
        navigator.getClass();
        Set<String> selectorKeys = navigator.selectorKeys;
        String linkId = link.linkId;
        // Selector keys are tested first, so an id found in both selectorKeys and loginKeys goes
        // to the primary action. An id found in neither set falls through to the tertiary action.
        if (CollectionsKt.contains(selectorKeys, linkId)) {
            UserMenuNavigator.resolveMenuLink(link, navigator.onPrimaryAction);
        } else {
            if (CollectionsKt.contains(navigator.loginKeys, linkId)) {
                UserMenuNavigator.resolveMenuLink(link, navigator.onSecondaryAction);
            } else {
                UserMenuNavigator.resolveMenuLink(link, navigator.onTertiaryAction);
            }
        }
        return Unit.INSTANCE;
    }
}
