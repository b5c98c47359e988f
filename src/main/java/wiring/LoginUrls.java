/*
 * Computes the login return URL once, when the class loads.
 */
package wiring;

import text.StringConcat;
import dependencies.EntryPointDependenciesImpl;

public final class LoginUrls {
    public static final String loginReturnUrl;

    static {
        StringBuilder sb = new StringBuilder();
        String appId = EntryPointDependenciesImpl.getAppId();
        loginReturnUrl = StringConcat.concat(sb, appId != null ? appId.replace("_", "") : appId, "://ralletec_return");
    }
}
