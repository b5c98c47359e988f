/*
 * Inflates the internal browser control layout and wraps its four image buttons in an
 * ImageButtonBarBinding, shaped as a three-argument view-binding inflate function.
 * NavigationMenuViewBinder hands the shared INSTANCE to ViewModelBinderUtilsKt.inflateBinding.
 * That call supplies an inflater, a parent and an attach flag.
 */
package app.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import welbemex.tordelor.R;
import welbemex.tordelor.databinding.ImageButtonBarBinding;
import androidx.viewbinding.ViewBindings;

public final class InternalBrowserControlInflater extends FunctionReferenceImpl implements Function3 {
	public static final InternalBrowserControlInflater INSTANCE = new InternalBrowserControlInflater(3, ImageButtonBarBinding.class, "inflate",
			"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/tordelor/databinding/InternalBrowserControlViewModelBinding;",
			0);

	@Override
	public final Object invoke(Object inflaterArg, Object groupArg, Object attachArg) {
		LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
		ViewGroup viewGroup = (ViewGroup) groupArg;
		boolean attachToParent = (Boolean) attachArg;
		// The layout is inflated with attach false so that inflate returns the layout's own root
		// rather than the parent. The root is then added by hand only when the caller asked for
		// it.
		View view = layoutInflater.inflate(R.layout.internal_browser_control_view_model, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(view);
		}
		// id always holds the last ID looked up. When a lookup fails, the error names the first
		// missing button in the order back, forward, open-external, refresh.
		int id = R.id.internal_browser_control_back_button;
		ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, id);
		if (backButton != null) {
			id = R.id.internal_browser_control_forward_button;
			ImageButton forwardButton = (ImageButton) ViewBindings.findChildViewById(view, id);
			if (forwardButton != null) {
				id = R.id.internal_browser_control_open_external_button;
				ImageButton openExternalButton = (ImageButton) ViewBindings.findChildViewById(view, id);
				if (openExternalButton != null) {
					id = R.id.internal_browser_control_refresh_button;
					ImageButton refreshButton = (ImageButton) ViewBindings.findChildViewById(view, id);
					if (refreshButton != null) {
						// The layout root must be a LinearLayout, or this cast throws
						// ClassCastException.
						return new ImageButtonBarBinding((LinearLayout) view, backButton, forwardButton,
								openExternalButton, refreshButton);
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		// Reached only when one of the four buttons is absent from the inflated layout. A missing
		// button is reported as a NullPointerException, not by returning null.
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public InternalBrowserControlInflater(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}
}
