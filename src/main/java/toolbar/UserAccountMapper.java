/*
 * Shared Function1 that turns a RenviTro into the string from its toUrlString, or null when there
 * is none; ToolbarViewModel maps the user flow through it.
 */
package toolbar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import renvitro.RenviTro;

public final class UserAccountMapper extends Lambda<Object> implements Function1<RenviTro, Object> {
    public static final UserAccountMapper INSTANCE = new UserAccountMapper(1);

    @Override
    public final Object invoke(RenviTro renviTro) {
        Object userAccount;
        if (renviTro != null) {
            userAccount = renviTro.toUrlString();
        } else {
            userAccount = null;
        }
        return userAccount;
    }

    public UserAccountMapper(int i) {
        super(i);
    }
}
