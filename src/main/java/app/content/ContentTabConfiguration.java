/*
 * Holds one content tab's identity, label, root address and icon name as a value object that is
 * compared, hashed and printed field by field.
 */
package app.content;

import text.StringBuilders;
import hashing.HashCodes;
import kotlin.jvm.internal.Intrinsics;
import renvitro.RenviTro;

public final class ContentTabConfiguration {
    public final String id;

    public final String title;

    public final RenviTro rootUrl;

    public final String iconName;

    /**
     * id, title and iconName are rejected when null, but rootUrl is accepted without a check.
     */
    public ContentTabConfiguration(String id, String title, RenviTro rootUrl, String iconName) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        this.id         = id;
        this.title      = title;
        this.rootUrl    = rootUrl;
        this.iconName   = iconName;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ContentTabConfiguration))
            return false;
        ContentTabConfiguration contentTabConfigurationVar = (ContentTabConfiguration)other;
        // Intrinsics.areEqual compares null-safely, so two configurations with null rootUrl still
        // compare equal without throwing.
        return Intrinsics.areEqual(id, contentTabConfigurationVar.id) &&
                Intrinsics.areEqual(title, contentTabConfigurationVar.title) &&
                Intrinsics.areEqual(rootUrl, contentTabConfigurationVar.rootUrl) &&
                Intrinsics.areEqual(iconName, contentTabConfigurationVar.iconName);
    }


    @Override
    public int hashCode() {
        // rootUrl must be non-null before hashing, since its hashCode is called directly.
        return (this.rootUrl.hashCode() +
                HashCodes.combine(this.title, this.id.hashCode() * 31, 31)) * 31 +
                this.iconName.hashCode();
    }


    @Override
    public String toString() {
        // StringBuilders.finish receives the builder, then iconName and the closing parenthesis,
        // to complete the text.
        return StringBuilders.finish(new StringBuilder("ContentTabConfiguration(id=")
                        .append(id)
                        .append(", title=")
                        .append(title)
                        .append(", rootUrl=")
                        .append(rootUrl)
                        .append(", iconName="),
                iconName,
                ")");
    }
}
