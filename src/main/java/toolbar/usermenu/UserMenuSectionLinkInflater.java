/*
 * Inflates the link row layout and builds a UserMenuSectionLinkViewModelBinding from the root
 * LinearLayout and six children: text container, subtitle, title, link container, heading space
 * and icon. The shared static instance serves as the three-argument inflate function taking the
 * inflater, parent and attach flag. Each lookup runs only after the previous view was found, and
 * the first missing view stops the chain with a NullPointerException.
 */
package toolbar.usermenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapters.ChannelFlowAdapter;

import app.resources.IdResources;
import app.resources.LayoutIds;

import functions.TernaryAction;

import welbemex.tordelor.databinding.UserMenuSectionLinkViewModelBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class UserMenuSectionLinkInflater extends FunctionReferenceImpl implements TernaryAction
{
    public static final UserMenuSectionLinkInflater inflater = new UserMenuSectionLinkInflater(3, UserMenuSectionLinkViewModelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/tordelor/databinding/UserMenuSectionLinkViewModelBinding;", 0);

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg)  {
        LayoutInflater layoutInflater = (LayoutInflater)inflaterArg;
        ViewGroup viewGroup = (ViewGroup)parentArg;
        boolean bool = ((Boolean)attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");

        // With false, inflation does not attach the root, but the parent's layout params still
        // apply to it; attaching is handled below.
        View root = layoutInflater.inflate( LayoutIds.user_menu_section_link_view_model, viewGroup, false);


        // The root is attached only when asked; with the flag true, the parent must not be null.
        if (bool)
            viewGroup.addView(root);

        // id is updated before each lookup, so after a failed lookup it holds the missing child's
        // ID.
        int id = IdResources.navMenuTextContainer;
        LinearLayout textContainer = (LinearLayout) ChannelFlowAdapter.findChildById(id, root);

        if (textContainer != null) {
            id = IdResources.navmenuItemSubtitle;
            TextView subtitle = (TextView) ChannelFlowAdapter.findChildById(id, root);

            if (subtitle != null) {
                id = IdResources.navmenuItemTitle;
                TextView title = (TextView) ChannelFlowAdapter.findChildById(id, root);

                if (title != null) {
                    id = IdResources.user_menu_section_link_container;
                    LinearLayout container = (LinearLayout) ChannelFlowAdapter.findChildById(id, root);

                    if (container != null) {
                        id = IdResources.user_menu_section_link_heading_space;
                        View headingSpace = ChannelFlowAdapter.findChildById(id, root);

                        if (headingSpace != null) {
                            id = IdResources.user_menu_section_link_icon;
                            ImageView icon = (ImageView) ChannelFlowAdapter.findChildById(id, root);

                            // All six children were found. The root is cast to LinearLayout, so
                            // the layout's root view must be one.
                            if (icon != null)
                                return new UserMenuSectionLinkViewModelBinding((LinearLayout)root, textContainer, subtitle, title, container, headingSpace, icon);

                        }

                    }

                }

            }

        }

        // For example, if the title view is missing, id is navmenuItemTitle and the message names
        // that resource.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public UserMenuSectionLinkInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
