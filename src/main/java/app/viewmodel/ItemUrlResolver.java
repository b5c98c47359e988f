/*
 * A lazy producer that turns a NavigationMenuLinkViewModel's link URL into a RenviTroImpl. It
 * returns null when the link has no URL. For a link with a URL, it needs the shared Function0
 * fields a, b and c of s_2 to be set.
 */
package app.viewmodel;

import renvitro.RenviTroImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemUrlResolver extends Lambda implements Function0 {
	public final NavigationMenuLinkViewModel viewModel;

	public ItemUrlResolver(NavigationMenuLinkViewModel viewModel) {
		super(0);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke() {
		try {
			String linkUrl = this.viewModel.menuLink.linkUrl;
			RenviTroImpl renviTro = null;
			// A null link URL skips all checks and returns null without throwing.
			if (linkUrl != null) {
				Function0 getAppUrl = androidx.lifecycle.s_2.a;
				if (getAppUrl != null) {
					Function0 getBaseUrl = androidx.lifecycle.s_2.b;
					if (getBaseUrl != null) {
						if (getAppUrl == null) {
							Intrinsics.throwUninitializedPropertyAccessException("getAppUrl");
							throw null;
						}
						if (getBaseUrl == null) {
							Intrinsics.throwUninitializedPropertyAccessException("getBaseUrl");
							throw null;
						}
						Function0 getApplicationId = androidx.lifecycle.s_2.c;
						if (getApplicationId == null) {
							Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
							throw null;
						}
						return new RenviTroImpl(linkUrl, getAppUrl, getBaseUrl, getApplicationId);
					}
				}
				// Thrown when field a or b of s_2 is still null. A null field c instead throws
				// UninitializedPropertyAccessException.
				throw new Exception("RenviTroCreator.init() must be called before calling create()");
			}
			return renviTro;
		} catch (Throwable thrown) {
			// invoke cannot declare checked exceptions, so the Exception above escapes through
			// sneakyThrow. It keeps its original type.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
