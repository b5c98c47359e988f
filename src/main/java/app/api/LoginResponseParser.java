/*
 * Parses a raw response body into a JSON tree and hands it to HelloApiResponse.Parser, returning
 * whatever that parser builds.
 */
package app.api;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import welbemex.tordelor.extensions.JsonParser2;

public final class LoginResponseParser extends Lambda implements Function1 {
    public static final LoginResponseParser INSTANCE = new LoginResponseParser(1);

    public LoginResponseParser(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        // Unlike ApiResponseParser, nothing here catches exceptions, so malformed JSON propagates
        // to the caller.
        return HelloApiResponse.Parser.parse(JsonParser2.parseTree(str));
    }
}
