/*
 * Shared Function1 that answers whether a string is null; ToolbarViewModel maps the user value
 * through it when building showTitle.
 */
package toolbar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsNullString extends Lambda<Boolean> implements Function1<String, Boolean> {
    public static final IsNullString INSTANCE = new IsNullString(1);

    @Override
    public final Boolean invoke(String str) {
        return Boolean.valueOf(str == null);
    }

    public IsNullString(int i) {
        super(i);
    }
}
