/*
 * Maps a BrowserUrlState to its BrowserControlState. It falls back to
 * BrowserControlStateIdle.INSTANCE when either the state or its controlState is null, so the
 * result is never null.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.content.web.BrowserControlState;
import app.content.web.BrowserControlStateIdle;
import app.content.web.BrowserUrlState;

public final class NavigationMenuDataSelector extends Lambda implements Function1 {
	public static final NavigationMenuDataSelector INSTANCE = new NavigationMenuDataSelector(1);

	@Override
	public final Object invoke(Object value) {
		BrowserUrlState browserUrlState = (BrowserUrlState) value;
		BrowserControlState controlState;
		if (browserUrlState != null) {
			controlState = browserUrlState.controlState;
			if (controlState != null) {
				return controlState;
			}
		}
		// Both the null state and the null controlState cases land here.
		controlState = BrowserControlStateIdle.INSTANCE;
		return controlState;
	}

	public NavigationMenuDataSelector(int arity) {
		super(arity);
	}
}
