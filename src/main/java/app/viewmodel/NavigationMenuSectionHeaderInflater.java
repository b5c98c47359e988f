/*
 * Singleton function reference that inflates the navigation menu section header layout and wraps
 * it in a FrameTextBinding. It looks up two required children by id: a TextView for the name and a
 * spacer. If either is absent, it throws with that child's resource name. The root itself is cast
 * to FrameLayout.
 */
package app.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.resources.IdResources;
import app.resources.LayoutIds;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import welbemex.tordelor.databinding.FrameTextBinding;
import util.ChannelFlowAdapter;

public final class NavigationMenuSectionHeaderInflater extends FunctionReferenceImpl implements Function3 {
    public static final NavigationMenuSectionHeaderInflater INSTANCE = new NavigationMenuSectionHeaderInflater(3, FrameTextBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/tordelor/databinding/NavigationMenuSectionHeaderViewModel2Binding;", 0);

    public NavigationMenuSectionHeaderInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        // Casts the untyped arguments to their real types and delegates to the typed overload.
        return invoke((LayoutInflater) inflaterArg, (ViewGroup) parentArg, (Boolean) attachArg);
    }

    public final FrameTextBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // Unboxing fails with a NullPointerException if the flag is null.
        boolean attachToParent = bool;
        TextView nameView;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflates the layout detached and then adds the root itself when asked, so the lookups
        // below run on the same root either way.
        View root = layoutInflater.inflate(LayoutIds.navigation_menu_section_header_view_model2, viewGroup, false);
        if (attachToParent)
            viewGroup.addView(root);
        // Holds the id of the child being looked up, reported if it is missing.
        int missingId = IdResources.section_header_name;
        if ((nameView = (TextView) ChannelFlowAdapter.findChildViewById(
                missingId,
                root)) != null) {
            // Reusing missingId makes the error below report whichever lookup failed: the name
            // view if that lookup returned null, otherwise the spacer.
            missingId = IdResources.section_header_spacer;
            View spacer = ChannelFlowAdapter.findChildViewById(
                    missingId,
                    root);
            if (spacer != null) {
                FrameLayout frame = (FrameLayout) root;
                return new FrameTextBinding(spacer, frame, nameView);
            }
        }
        // Reached only when one of the two lookups returned null, and it reports that lookup's
        // resource name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
