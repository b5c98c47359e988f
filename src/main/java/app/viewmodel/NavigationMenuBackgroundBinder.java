/*
 * A coroutine body that colors the navigation menu layout from a NavigationMenuTheme. Each invoke
 * stores the given theme in a fresh instance through create and runs invokeSuspend. invokeSuspend
 * sets the layout background to the theme's headingBackgroundColor, or to the default color
 * resource when the theme is null.
 */
package app.viewmodel;

import android.content.res.Resources;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import welbemex.tordelor.R;
import welbemex.tordelor.databinding.NavigationMenuBinding;
import app.theme.NavigationMenuTheme;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.NavigationMenuViewModelBinder$bind$1", f = "NavigationMenuViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class NavigationMenuBackgroundBinder extends SuspendLambda implements Function2<Object, Object, Object> {
	// Set only by create from the emitted value. It is typed Object and cast back in
	// invokeSuspend.
	public Object theme;
	public final NavigationMenuBinding binding;

	public NavigationMenuBackgroundBinder(NavigationMenuBinding binding, Continuation<? super NavigationMenuBackgroundBinder> continuation) {
		super(2, (Continuation) continuation);
		this.binding = binding;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
		NavigationMenuBackgroundBinder navigationMenuBackgroundBinder = new NavigationMenuBackgroundBinder(binding, (Continuation) continuation);
		// The theme must be stored on the new instance, since invokeSuspend reads it from this
		// field, not from its argument.
		navigationMenuBackgroundBinder.theme = value;
		return (Continuation<Unit>) (Continuation) navigationMenuBackgroundBinder;
	}

	@Override
	public final Object invoke(Object value, Object continuation) {
		// The emitted value must be a NavigationMenuTheme or null, or this cast throws
		// ClassCastException.
		return ((NavigationMenuBackgroundBinder) (Object) create((NavigationMenuTheme) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows a failed resumption result. With no suspension points, this runs once at start.
		ResultKt.throwOnFailure(result);
		NavigationMenuTheme navigationMenuTheme = (NavigationMenuTheme) this.theme;
		View layout = binding.layout;
		int backgroundColor;
		if (navigationMenuTheme != null) {
			backgroundColor = navigationMenuTheme.headingBackgroundColor;
		} else {
			// A null theme falls back to the default color resource, resolved with no Theme from
			// the layout's own Resources.
			Resources resources = layout.getResources();
			int defaultNavmenuBackgroundColor = R.color.defaultNavmenuBackgroundColor;
			backgroundColor = ResourcesCompat.getColor(resources, defaultNavmenuBackgroundColor, null);
		}
		layout.setBackgroundColor(backgroundColor);
		return Unit.INSTANCE;
	}
}
