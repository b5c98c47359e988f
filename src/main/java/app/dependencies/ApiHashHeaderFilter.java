/*
 * Merges hash values from a response's headers into the current general API response. Header names
 * are lowercased and only four known names are kept, and the first value of each is taken. Any
 * navigation-menu, user-menu or site-config hash found replaces the matching field of the current
 * Loaded response. The rebuilt response is passed to a new ApiResponseUpdater, which writes it to
 * the API sequencer. Nothing is pushed when the headers are null, none of the four names appear,
 * or the current state is not Loaded.
 */
package app.dependencies;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.api.GeneralApiResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import dependencies.EntryPointDependenciesImpl;

public final class ApiHashHeaderFilter extends Lambda implements Function1 {
    public final EntryPointDependenciesImpl dependencies;

    public ApiHashHeaderFilter(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(1);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        Map<String, ? extends List<String>> headers = (Map) obj;
        EntryPointDependenciesImpl entryPointDependenciesImpl = this.dependencies;
        ApiResponseUpdater updater = new ApiResponseUpdater(entryPointDependenciesImpl);
        // Read once, before the headers are scanned, so the update builds on the state at call
        // time.
        GeneralApiResponse currentValue = (GeneralApiResponse) entryPointDependenciesImpl.getApiSequencer().generalApiResponse.state.getValue();
        if (headers != null) {
            // The unread-message-count name is kept here but feeds no field below. A response
            // carrying only that header still rebuilds the Loaded value with all three hashes
            // unchanged and pushes it.
            Set<String> headersOfInterest = SetsKt.setOf(new String[]{"x-tordelor-page-navigationmenuapihash", "x-tordelor-page-usermenuapihash", "x-tordelor-page-siteconfigapihash", "x-tordelor-page-unreadmessagecount"});
            Map<String, List<String>> lowercaseHeaders = new LinkedHashMap<>(MapsKt.mapCapacity(headers.size()));
            for (Map.Entry<? extends String, ? extends List<String>> entry : headers.entrySet()) {
                String key = entry.getKey();
                Locale locale = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                // Locale.ENGLISH keeps the lowercasing independent of the device locale; a Turkish
                // locale, for example, would map "I" to a dotless i. If two keys differ only in
                // case, the one iterated later overwrites the earlier one.
                String lowerCase = key.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                lowercaseHeaders.put(lowerCase, entry.getValue());
            }

            Map<String, List<String>> filteredHeaders = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> entry : lowercaseHeaders.entrySet()) {
                String key = entry.getKey();
                boolean booleanValue = headersOfInterest.contains(key);
                if (booleanValue) {
                    filteredHeaders.put(entry.getKey(), entry.getValue());
                }
            }

            Map<String, String> extractedHeaders = new LinkedHashMap<>(MapsKt.mapCapacity(filteredHeaders.size()));
            for (Map.Entry<String, List<String>> entry : filteredHeaders.entrySet()) {
                // Only the first value of each header is used. An empty value list makes first()
                // throw NoSuchElementException.
                extractedHeaders.put(entry.getKey(), (String) CollectionsKt.first((List) entry.getValue()));
            }

            Map<String, String> nonEmptyHeaders = extractedHeaders;
            boolean z = !nonEmptyHeaders.isEmpty();
            Object nullableData = null;
            // An empty map becomes null, so the update is skipped when no header of interest was
            // present.
            if (!z) {
                nonEmptyHeaders = null;
            }
            if (nonEmptyHeaders != null) {
                if (currentValue instanceof GeneralApiResponse.Loaded) {
                    GeneralApiResponse.Loaded responseData = (GeneralApiResponse.Loaded) currentValue;
                    // Each hash falls back to the current value when its header is absent.
                    // Example: a user-menu header with values ["abc", "def"] alone gives a Loaded
                    // whose userMenuApiHash is "abc". The navigation and site-config hashes, the
                    // content and the metadata stay as they were.
                    String str = nonEmptyHeaders.get("x-tordelor-page-navigationmenuapihash");
                    String str2 = str;
                    if (str == null) {
                        str2 = responseData.navigationMenuApiHash;
                    }
                    String str3 = nonEmptyHeaders.get("x-tordelor-page-usermenuapihash");
                    if (str3 == null) {
                        str3 = responseData.userMenuApiHash;
                    }
                    String str4 = nonEmptyHeaders.get("x-tordelor-page-siteconfigapihash");
                    if (str4 == null) {
                        str4 = responseData.siteConfigApiHash;
                    }
                    nullableData = new GeneralApiResponse.Loaded(responseData.content, str2, str3, str4, responseData.metadata);
                }
                // nullableData stays null when the current value is not Loaded, so no update is
                // sent.
                if (nullableData != null) {
                    updater.invoke(nullableData);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
