package app.viewmodel;

import android.widget.FrameLayout;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.content.viewbinding.ViewModelBinderUtilsKt;
import welbemex.tordelor.databinding.ConstraintFramesBinding;
import welbemex.tordelor.databinding.InternalBrowserControlViewModelBinding;
import welbemex.tordelor.databinding.WebViewViewModelBinding;

/**
 * Binds the web content and the browser control into their two frames, each in its own coroutine.
 */
public final class NavigationMenuViewBinder implements BindingHandler {
	public final Lazy bindingCache;

	public NavigationMenuViewBinder() {
		LazyThreadSafetyMode[] modes = LazyThreadSafetyMode.values();
		// The binding cache is looked up once, on first use.
		bindingCache = ca.k0_2.g(new MenuBinderKoinLookup(this));
	}

	@Override
	public final void bind(CoroutineScope coroutineScope, ViewBinding binding, ViewModel viewModel) {
		ConstraintFramesBinding constraintFramesBinding = (ConstraintFramesBinding) binding;
		WebViewViewModel webViewViewModel = (WebViewViewModel) viewModel;
		FrameLayout webViewViewModelContainer = constraintFramesBinding.webViewViewModelContainer;
		// Inflates into the container; checkNotNull fails at once if nothing comes back.
		ViewBinding webViewBinding = ViewModelBinderUtilsKt.inflateBinding(webViewViewModelContainer, WebViewInflater.INSTANCE, 6);
		Intrinsics.checkNotNull(webViewBinding);
		WebViewViewModelBinding webViewViewModelBinding = (WebViewViewModelBinding) webViewBinding;
		ca.f_2.d(coroutineScope, null, null, new WebContentBindCoroutine(this, webViewViewModel, coroutineScope, webViewViewModelBinding, null), 3);
		FrameLayout browserControl = constraintFramesBinding.browserControl;
		// 0 and 8 are View.VISIBLE and View.GONE: the control is shown only in native browser
		// mode, though it is always inflated and bound.
		browserControl.setVisibility(webViewViewModel.nativeBrowser ? 0 : 8);
		ViewBinding browserControlBinding = ViewModelBinderUtilsKt.inflateBinding(browserControl, InternalBrowserControlInflater.INSTANCE, 6);
		Intrinsics.checkNotNull(browserControlBinding);
		InternalBrowserControlViewModelBinding internalBrowserControlViewModelBinding = (InternalBrowserControlViewModelBinding) browserControlBinding;
		// Both coroutines share the given scope, so cancelling it stops both.
		ca.f_2.d(coroutineScope, null, null, new ContentBindCoroutine(this, webViewViewModel, coroutineScope, internalBrowserControlViewModelBinding, null), 3);
	}

	@Override
	public final od.a_2 c() {
		return pd.a_2.a_3.a();
	}
}
