/*
 * Inflates the web content layout and wraps it in a binding of its root constraint layout and two
 * frames, in the shape a view binding inflater takes: inflater, parent, and whether to attach. It
 * always inflates detached and adds the view to the parent itself when asked, so the binding's
 * root is the inflated view either way.
 */
package app.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import welbemex.tordelor.R;
import welbemex.tordelor.databinding.ConstraintFramesBinding;

/**
 * Inflates the web content layout: the web view's frame (left frame of the binding) and the
 * internal browser control's frame (right frame), as NavigationMenuViewBinder fills them.
 */
public final class WebContentInflater implements Function3<LayoutInflater, ViewGroup, Boolean, ConstraintFramesBinding> {
	public static final WebContentInflater INSTANCE = new WebContentInflater();

	@Override
	public final ConstraintFramesBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
		Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
		View view = layoutInflater.inflate(R.layout.web_content_view_model, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(view);
		}
		int viewId = R.id.web_view_view_model_container;
		FrameLayout webViewViewModelContainer = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
		// The required frames are looked up in turn, and viewId holds the last one tried, so the
		// error below names the frame that is missing.
		if (webViewViewModelContainer != null) {
			viewId = R.id.browser_control;
			FrameLayout browserControl = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
			if (browserControl != null) {
				return new ConstraintFramesBinding((ConstraintLayout) view, webViewViewModelContainer, browserControl);
			}
		}
		String resourceName = view.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
