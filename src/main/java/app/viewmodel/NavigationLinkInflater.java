/*
 * Inflates the navigation menu link layout and binds its four required child views into a
 * NavigationMenuLinkViewModel2Binding. Children are looked up in a fixed order and the first one
 * missing ends the search. Its resource name then goes into the NullPointerException that is
 * thrown.
 */
package app.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.IdResources;
import app.resources.LayoutIds;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import welbemex.tordelor.databinding.NavigationMenuLinkViewModel2Binding;
import androidx.viewbinding.ViewBindings;

public final class NavigationLinkInflater extends FunctionReferenceImpl implements Function3 {
    public static final NavigationLinkInflater INSTANCE = new NavigationLinkInflater(3, NavigationMenuLinkViewModel2Binding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/tordelor/databinding/NavigationMenuLinkViewModel2Binding;",
            0);

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup group = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflated without attaching so that the layout root comes back, since attaching during
        // inflate would return the parent instead; the view is attached by hand afterwards if
        // asked.
        View view = inflater.inflate(LayoutIds.navigation_menu_link_view_model2, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        // holds the id currently looked up, so a missing view can be reported
        int viewId = IdResources.menu_link_icon;
        // Lookups run icon, text container, subtitle, title. If the subtitle is absent, for
        // example, the error names navmenuItemSubtitle.
        ImageView menuLinkIcon = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (menuLinkIcon != null) {
            viewId = IdResources.navMenuTextContainer;
            LinearLayout navMenuTextContainer = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
            if (navMenuTextContainer != null) {
                viewId = IdResources.navmenuItemSubtitle;
                TextView navmenuItemSubtitle = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (navmenuItemSubtitle != null) {
                    viewId = IdResources.navmenuItemTitle;
                    TextView navmenuItemTitle = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (navmenuItemTitle != null) {
                        // The root is cast to LinearLayout, so the layout's top element has to be
                        // one.
                        return new NavigationMenuLinkViewModel2Binding((LinearLayout) view, menuLinkIcon,
                                navMenuTextContainer, navmenuItemSubtitle, navmenuItemTitle);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        // getResourceName gives the id in package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public NavigationLinkInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
