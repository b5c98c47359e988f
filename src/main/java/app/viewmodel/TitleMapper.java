/*
 * Publishes the page title from each BrowserUrlState into the mediator. A missing state or a null
 * title becomes an empty string, so observers always get a non-null String.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import app.content.web.BrowserUrlState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TitleMapper extends Lambda implements Function1 {
    public final MediatorLiveData<String> liveData;

    public TitleMapper(MediatorLiveData<String> mediatorLiveData) {
        super(1);
        this.liveData = mediatorLiveData;
    }

    @Override
    public final Object invoke(Object obj) {
        BrowserUrlState browserUrlState = (BrowserUrlState) obj;
        String str;
        MediatorLiveData<String> mediatorLiveData = this.liveData;
        String str2 = null;
        if (browserUrlState != null) {
            str = browserUrlState.title;
        } else {
            str = null;
        }
        if (str != null) {
            str2 = str;
        }
        // For example, a null state or a state with a null title sets "", while a state titled
        // News sets "News".
        mediatorLiveData.setValue(str2 != null ? str2 : "");
        return Unit.INSTANCE;
    }
}
