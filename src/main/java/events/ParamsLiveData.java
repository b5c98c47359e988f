package events;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds the latest parameters handed to the app (for example those of a launch intent) until a
 * screen observes them.
 */
public final class ParamsLiveData<T> extends MutableLiveData<T> {
}
