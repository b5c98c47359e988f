/*
 * Inflates the section heading layout and wraps it in a FrameViewTextBinding made of the spacer,
 * the root FrameLayout and the heading text. A single shared instance serves as a three-argument
 * inflate function taking the inflater, the parent and the attach flag. The children are looked up
 * in turn, and the first one not found ends in a NullPointerException naming its resource.
 */
package toolbar.usermenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import adapters.ChannelFlowAdapter;

import app.resources.IdResources;
import app.resources.LayoutIds;

import functions.TernaryAction;

import welbemex.tordelor.databinding.FrameViewTextBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class UserMenuSectionHeadingInflater extends FunctionReferenceImpl implements TernaryAction
{
    public static final UserMenuSectionHeadingInflater inflater;

    static {
        inflater = new UserMenuSectionHeadingInflater(3, FrameViewTextBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/tordelor/databinding/UserMenuSectionHeadingViewModelBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater)inflaterArg;
        ViewGroup viewGroup = (ViewGroup)parentArg;
        boolean bool = ((Boolean)attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");

        /**
         * Inflate the user menu section heading layout, attaching it to the parent when requested.
         */

        View root = layoutInflater.inflate( LayoutIds.user_menu_section_heading_view_model, viewGroup, false);
        // Inflation is called with attach set to false, so the root is added to the parent here
        // only when the flag asks for it. The binding is built either way.
        if (bool)
            viewGroup.addView(root);
        // id always holds the ID currently being searched, so the error below names the child that
        // was missing.
        int id = IdResources.user_menu_section_heading_spacer;

        /**
         * Find the required child views by their IDs.
         */

        View spacer = ChannelFlowAdapter.findChildById(id, root);

        if (spacer != null) {
            id = IdResources.user_menu_section_heading_text;
            TextView text = (TextView) ChannelFlowAdapter.findChildById(id, root);
            if (text != null)
                return new FrameViewTextBinding(spacer, (FrameLayout)root, text);
        }

        // Reached only when a lookup returned null. For example, if the spacer is found but the
        // heading text is missing, the message names the text's ID, not the spacer's.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public UserMenuSectionHeadingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
