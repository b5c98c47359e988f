// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime), which
// can't be had from the registry. Own code, written from this project's callers.
package androidx.databinding;

/**
 * The app-wide mapper that {@link DataBindingUtil} uses. The data-binding compiler would generate
 * it with the app module's mapper; here it names that mapper, com.welbemex.bootstrap, whose
 * dependencies bring in the beacon, welbemex.tordelor and base-adapters mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.welbemex.bootstrap.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        // Loaded reflectively by name, unlike the generated class, which constructs it directly.
        addMapper(APP_MAPPER);
    }
}
