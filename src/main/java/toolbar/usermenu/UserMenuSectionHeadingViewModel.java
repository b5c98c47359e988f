package toolbar.usermenu;

import androidx.lifecycle.i1_2;

import app.theme.MenuStyle;

import util.DurationFactory;

public final class UserMenuSectionHeadingViewModel extends i1_2 {

    public final String title;
    public final MenuStyle style;

    public UserMenuSectionHeadingViewModel(String title, MenuStyle menuStyle) {
        this.style = menuStyle;
        // title passes through nullableValue before it is stored. The binder hides the heading
        // when the stored title is null.
        this.title = (String) DurationFactory.nullableValue(title);
    }
}
