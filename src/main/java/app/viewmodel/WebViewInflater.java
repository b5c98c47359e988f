/*
 * Inflates the web view layout and wraps its root and WebView in a WebViewBinding, shaped as a
 * three-argument view-binding inflate function. NavigationMenuViewBinder passes the shared
 * INSTANCE to ViewModelBinderUtilsKt.inflateBinding for the left frame.
 */
package app.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import welbemex.tordelor.R;
import welbemex.tordelor.databinding.WebViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewInflater extends FunctionReferenceImpl implements Function3 {
	public static final WebViewInflater INSTANCE = new WebViewInflater(3, WebViewBinding.class, "inflate",
			"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/tordelor/databinding/WebViewViewModelBinding;",
			0);

	@Override
	public final Object invoke(Object inflaterArg, Object groupArg, Object attachArg) {
		LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
		ViewGroup viewGroup = (ViewGroup) groupArg;
		boolean attachToParent = (Boolean) attachArg;
		// Inflated with attach false so that the layout's own root is returned. It is added to the
		// parent by hand only when requested.
		View view = layoutInflater.inflate(R.layout.web_view_view_model, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(view);
		}
		int webViewId = R.id.web_view;
		WebView webView = (WebView) ViewBindings.findChildViewById(view, webViewId);
		// A layout without this ID fails here with a NullPointerException naming the resource.
		if (webView == null) {
			String resourceName = view.getResources().getResourceName(webViewId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		// The layout root must be a SwipeRefreshLayout, or this cast throws ClassCastException.
		return new WebViewBinding((SwipeRefreshLayout) view, webView);
	}

	public WebViewInflater(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}
}
