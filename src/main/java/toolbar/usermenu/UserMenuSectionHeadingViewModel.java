/*
 * Holds a section heading's title and menu theme; the title is passed through
 * DurationFactory.nullableValue, and the binder hides the heading when the result is null.
 */
package toolbar.usermenu;

import androidx.lifecycle.ViewModel;

import app.theme.UserMenuTheme;

import util.DurationFactory;

public final class UserMenuSectionHeadingViewModel extends ViewModel {

    public final String title;
    public final UserMenuTheme style;

    public UserMenuSectionHeadingViewModel(String title, UserMenuTheme menuStyle) {
        this.style = menuStyle;
        this.title = (String) DurationFactory.nullableValue(title);
    }
}
