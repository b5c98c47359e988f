package app.viewmodel;

/**
 * Holder for a single settings owner, fixed at construction.
 */
public final class ConfigHolder {
    public final ViewModelOwner settings;

    public ConfigHolder(ViewModelOwner viewModelOwner) {
        this.settings = viewModelOwner;
    }
}
