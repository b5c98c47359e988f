/*
 * Holds a section header's theme and its title, which is passed through DurationFactory.normalize
 * before it is stored.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.theme.NavigationMenuTheme;
import app.util.DurationFactory;
import kotlin.jvm.internal.Intrinsics;

public final class SectionHeaderViewModel extends ViewModel {
    public final String title;
    public final NavigationMenuTheme theme;

    public SectionHeaderViewModel(String str, NavigationMenuTheme navigationMenuTheme) {
        super();
        // The theme is checked before any field is set, so a null theme fails construction.
        Intrinsics.checkNotNullParameter(navigationMenuTheme, "theme");
        this.theme = navigationMenuTheme;
        this.title = (String) DurationFactory.normalize(str);
    }
}
