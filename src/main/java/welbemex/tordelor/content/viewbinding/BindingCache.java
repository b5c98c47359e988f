package welbemex.tordelor.content.viewbinding;

import java.util.LinkedHashMap;

/**
 * Insertion-ordered map; keys and values are untyped here.
 */
public final class BindingCache {
    public final LinkedHashMap entries = new LinkedHashMap();
}
