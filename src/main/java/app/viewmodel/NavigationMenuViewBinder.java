/*
 * Binds a WebContentViewModel to a ConstraintFramesBinding. It inflates a web view binding into
 * the left frame and a browser control bar into the right frame, and launches one coroutine for
 * each in the caller's scope. Both coroutines receive this binder, whose bindingCache is a lazily
 * resolved BindingCache from Koin.
 */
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
import welbemex.tordelor.databinding.ImageButtonBarBinding;
import welbemex.tordelor.databinding.WebViewBinding;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class NavigationMenuViewBinder implements BindingHandler {
	/**
	 * Wraps MenuBinderKoinLookup. The Koin lookup is deferred until the value is first read, not
	 * done in the constructor.
	 */
	public final Lazy bindingCache;

	public NavigationMenuViewBinder() {
		LazyThreadSafetyMode[] modes = LazyThreadSafetyMode.values();
		bindingCache = LazyKt.lazy(new MenuBinderKoinLookup(this));
	}

	@Override
	public final void bind(CoroutineScope coroutineScope, ViewBinding binding, ViewModel viewModel) {
		ConstraintFramesBinding constraintFramesBinding = (ConstraintFramesBinding) binding;
		WebContentViewModel webViewViewModel = (WebContentViewModel) viewModel;
		FrameLayout webViewViewModelContainer = constraintFramesBinding.leftFrame;
		// Inflates into the left frame. checkNotNull below throws NullPointerException if
		// inflateBinding returns null.
		ViewBinding webViewBinding = ViewModelBinderUtilsKt.inflateBinding(webViewViewModelContainer, WebViewInflater.INSTANCE, 6);
		Intrinsics.checkNotNull(webViewBinding);
		WebViewBinding webViewViewModelBinding = (WebViewBinding) webViewBinding;
		// Launched with CoroutineStart.DEFAULT, so the coroutine is scheduled at once. It is
		// cancelled with coroutineScope.
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WebContentBindCoroutine(this, webViewViewModel, coroutineScope, webViewViewModelBinding, null));
		FrameLayout browserControl = constraintFramesBinding.rightFrame;
		// 0 is View.VISIBLE and 8 is View.GONE. For a non-native browser, the right frame is
		// hidden and takes no space.
		browserControl.setVisibility(webViewViewModel.isNativeBrowser() ? 0 : 8);
		// The control bar is inflated and its coroutine launched even when the right frame is
		// hidden.
		ViewBinding browserControlBinding = ViewModelBinderUtilsKt.inflateBinding(browserControl, InternalBrowserControlInflater.INSTANCE, 6);
		Intrinsics.checkNotNull(browserControlBinding);
		ImageButtonBarBinding internalBrowserControlViewModelBinding = (ImageButtonBarBinding) browserControlBinding;
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContentBindCoroutine(this, webViewViewModel, coroutineScope, internalBrowserControlViewModelBinding, null));
	}

	@Override
	public final Koin getKoin() {
		return GlobalContext.INSTANCE.get();
	}
}
