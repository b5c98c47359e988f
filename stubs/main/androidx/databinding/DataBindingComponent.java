// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime), which
// can't be had from the registry. Own code, written from this project's callers.
package androidx.databinding;

/**
 * Supplies instances for non-static binding adapters. Every binding adapter in this project is
 * static, so the component declares no getters; it is only passed through to the bindings.
 */
public interface DataBindingComponent {
}
