package app.content;

import s9.k_2;
import url.KgoUrl;

public final class ContentConfig {
    public final KgoUrl rootRenviTro;
    public final KgoUrl additionalRenviTro;
    public final String tabId;

    public ContentConfig(KgoUrl rootRenviTro, KgoUrl additionalRenviTro, String tabId) {
        // rootRenviTro and tabId must be non-null; additionalRenviTro may be null.
        k_2.e(rootRenviTro, "rootRenviTro");
        k_2.e(tabId, "tabId");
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
        KgoUrl renviTro = contentConfig.rootRenviTro;
        if (!k_2.a(this.rootRenviTro, contentConfig.rootRenviTro)) {
            return false;
        }
        if (!k_2.a(this.additionalRenviTro, contentConfig.additionalRenviTro)) {
            return false;
        }
        if (!k_2.a(this.tabId, contentConfig.tabId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination; a null additionalRenviTro adds 0, e.g. hashes 1, null,
        // 2 give (1*31+0)*31+2 = 963.
        int result = this.rootRenviTro.hashCode() * 31;
        KgoUrl renviTro = this.additionalRenviTro;
        return this.tabId.hashCode() + ((result + (renviTro == null ? 0 : renviTro.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return n.v0_2.c(new StringBuilder("Config(rootRenviTro=").append(this.rootRenviTro).append(", additionalRenviTro=").append(this.additionalRenviTro).append(", tabId="), this.tabId, ")");
    }
}
