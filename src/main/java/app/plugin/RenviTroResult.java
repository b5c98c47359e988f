/*
 * A plugin result naming a url to open and whether to show it modally. The only constructor sets
 * isShowModally to false, and equality and the hash use both fields.
 */
package app.plugin;

import kotlin.jvm.internal.Intrinsics;
import renvitro.RenviTro;

public final class RenviTroResult extends ContentRequestHolder {
    public final boolean isShowModally;
    public final RenviTro resultUrl;

    public RenviTroResult(RenviTro renviTro) {
        this.resultUrl = renviTro;
        this.isShowModally = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenviTroResult)) {
            return false;
        }
        RenviTroResult renviTroResult = (RenviTroResult) obj;
        RenviTro renviTro = renviTroResult.resultUrl;
        if (!Intrinsics.areEqual(this.resultUrl, renviTro)) {
            return false;
        }
        return this.isShowModally == renviTroResult.isShowModally;
    }

    @Override
    public final int hashCode() {
        // For example, a url hash of 2 and false (Boolean hash 1237) give 2 * 31 + 1237 = 1299. A
        // null resultUrl throws here.
        return Boolean.hashCode(this.isShowModally) + this.resultUrl.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "RenviTroResult(resultUrl=" + this.resultUrl + ", isShowModally=" + this.isShowModally + ")";
    }
}
