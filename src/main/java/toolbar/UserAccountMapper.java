package toolbar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import url.KgoUrl;

/**
 * Maps a URL to its user account, or null when the URL is null.
 */
public final class UserAccountMapper extends Lambda<Object> implements Function1<KgoUrl, Object> {
    public static final UserAccountMapper INSTANCE = new UserAccountMapper(1);

    @Override
    public final Object invoke(KgoUrl renviTro) {
        Object userAccount;
        if (renviTro != null) {
            userAccount = renviTro.getUserAccount();
        } else {
            userAccount = null;
        }
        return userAccount;
    }

    public UserAccountMapper(int i) {
        super(i);
    }
}
