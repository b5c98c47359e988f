/*
 * Value type holding a root RenviTro, an optional additional RenviTro and a tab id, compared and
 * hashed by all three fields.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;
import renvitro.RenviTro;

public final class ContentConfig {
    public final RenviTro rootRenviTro;
    public final RenviTro additionalRenviTro;
    public final String tabId;

    public ContentConfig(RenviTro rootRenviTro, RenviTro additionalRenviTro, String tabId) {
        // rootRenviTro and tabId must be non-null; additionalRenviTro may be null.
        Intrinsics.checkNotNullParameter(rootRenviTro, "rootRenviTro");
        Intrinsics.checkNotNullParameter(tabId, "tabId");
        this.rootRenviTro = rootRenviTro;
        this.additionalRenviTro = additionalRenviTro;
        this.tabId = tabId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentConfig)) {
            return false;
        }
        ContentConfig contentConfig = (ContentConfig) other;
        RenviTro renviTro = contentConfig.rootRenviTro;
        if (!Intrinsics.areEqual(this.rootRenviTro, contentConfig.rootRenviTro)) {
            return false;
        }
        // areEqual allows for null, so two configs whose additionalRenviTro is null both match on
        // this field.
        if (!Intrinsics.areEqual(this.additionalRenviTro, contentConfig.additionalRenviTro)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabId, contentConfig.tabId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination; a null additionalRenviTro adds 0, e.g. hashes 1, null,
        // 2 give (1*31+0)*31+2 = 963.
        int result = this.rootRenviTro.hashCode() * 31;
        RenviTro renviTro = this.additionalRenviTro;
        return this.tabId.hashCode() + ((result + (renviTro == null ? 0 : renviTro.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // Gives text like Config(rootRenviTro=r, additionalRenviTro=null, tabId=t); the tab id and
        // the closing parenthesis go to text.StringBuilders.finish to complete it.
        return text.StringBuilders.finish(new StringBuilder("Config(rootRenviTro=").append(this.rootRenviTro).append(", additionalRenviTro=").append(this.additionalRenviTro).append(", tabId="), this.tabId, ")");
    }
}
