/*
 * Immutable value that pairs a content tab's configuration with a flow of badge states. Equality,
 * hashing and text are built from both fields.
 */
package app.bottomnav;

import app.content.ContentTabConfiguration;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class BottomTabConfiguration {

    public final ContentTabConfiguration contentTabConfiguration;

    public final Flow<ListState> badgeConfiguration;

    public BottomTabConfiguration(ContentTabConfiguration contentTabConfiguration, Flow<? extends ListState> valueFlow) {
        Intrinsics.checkNotNullParameter(valueFlow, "badgeConfiguration");
        this.contentTabConfiguration = contentTabConfiguration;
        // Unchecked narrowing of the wildcard type; reading ListState values from the flow is
        // unaffected.
        this.badgeConfiguration = (Flow<ListState>) valueFlow;
    }

    @Override
    public final int hashCode() {
        // Same scheme as a Kotlin data class: 31 times the content hash, plus the badge flow's
        // hash.
        return this.badgeConfiguration.hashCode() + (this.contentTabConfiguration.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomTabConfiguration)) {
            return false;
        }
        BottomTabConfiguration bottomTabConfiguration = (BottomTabConfiguration) obj;
        // Two configurations are equal only when both fields match by their own equals methods.
        // Because the flow field takes part, distinct flow instances can make otherwise matching
        // configurations unequal.
        return Intrinsics.areEqual(this.contentTabConfiguration, bottomTabConfiguration.contentTabConfiguration) && Intrinsics.areEqual(this.badgeConfiguration, bottomTabConfiguration.badgeConfiguration);
    }

    @Override
    public final String toString() {
        return "BottomTabConfiguration(contentTabConfiguration=" + this.contentTabConfiguration + ", badgeConfiguration=" + this.badgeConfiguration + ")";
    }
}
