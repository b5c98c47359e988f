/*
 * Prepares a footer for display. It keeps the selection callback and renders siteText from HTML
 * into a Spanned. It uses the theme's link color when the footer has a siteUrl, and the plain text
 * color otherwise.
 */
package app.viewmodel;

import android.text.Html;
import android.text.Spanned;
import app.api.MenuFooter;
import renvitro.RenviTro;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FooterViewModel extends androidx.lifecycle.ViewModel {
    public final Function1<RenviTro, Unit> onSelect;
    public final MenuFooter footer;
    public final NavigationFooterTheme theme;
    public final Spanned htmlText;
    public final boolean hasLink;
    public final int linkColor;

    public FooterViewModel(ThemedMenuFooter themedMenuFooter, Function1<? super RenviTro, Unit> function1) {
        this.onSelect = (Function1<RenviTro, Unit>) function1;
        this.footer = themedMenuFooter.menuFooter;
        this.theme = themedMenuFooter.theme;
        String siteText = this.footer.siteText;
        // A null siteText leaves htmlText null rather than producing an empty Spanned.
        this.htmlText = siteText != null ? Html.fromHtml(siteText, 63) : null;
        this.hasLink = this.footer.siteUrl != null;
        // Any non-null siteUrl counts as a link, whatever its content.
        if (this.hasLink) {
            this.linkColor = this.theme.linkColor;
        } else {
            this.linkColor = this.theme.textColor;
        }
    }
}
