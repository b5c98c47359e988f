/*
 * Copies the String content of each Event into the mediator and skips events whose content comes
 * back null.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import app.util.Event;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextValueMapper extends Lambda implements Function1 {
    public final MediatorLiveData<String> liveData;

    public TextValueMapper(MediatorLiveData<String> mediatorLiveData) {
        super(1);
        this.liveData = mediatorLiveData;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) ((Event) obj).getContent();
        // A null content leaves the previous value in place rather than clearing it.
        if (str != null) {
            this.liveData.setValue(str);
        }
        return Unit.INSTANCE;
    }
}
