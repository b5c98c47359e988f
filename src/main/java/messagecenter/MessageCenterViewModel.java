/*
 * Exposes the mutable message list only as read-only LiveData, so setMessages is the one way to
 * change it.
 */
package messagecenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import communicate.CommunicateMessageViewModel;

/**
 * The message center screen (layout message_center_view_model): the list of Communicate messages
 * shown in its recycler view. Posting a new list updates the bound rows.
 */
public final class MessageCenterViewModel {
    private final MutableLiveData<List<CommunicateMessageViewModel>> mutableMessages = new MutableLiveData<>();
    public final LiveData<List<CommunicateMessageViewModel>> messages = mutableMessages;

    /** Replaces the shown messages; may be called from any thread. */
    public void setMessages(List<CommunicateMessageViewModel> newMessages) {
        // postValue hands the list to the main thread. If several posts arrive before it runs,
        // only the last list is shown.
        mutableMessages.postValue(newMessages);
    }
}
