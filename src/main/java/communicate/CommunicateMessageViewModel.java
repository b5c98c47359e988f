/*
 * An immutable holder for one message row. Sender, subject and body are final and set once in the
 * constructor, while age is a LiveData that the row observes.
 */
package communicate;

import android.text.Spanned;

import androidx.lifecycle.LiveData;

/**
 * One Communicate message row (layout communicate_message_view_model): sender, subject and body
 * are fixed for the message; the age text ("5 min ago") is live, so it can be refreshed while the
 * row is shown.
 */
public final class CommunicateMessageViewModel {
    public final String sender;
    public final String subject;
    public final Spanned body;
    /**
     * This is the only live field. The holder just exposes it, and updates come from whoever
     * supplies the LiveData.
     */
    public final LiveData<String> age;

    public CommunicateMessageViewModel(String sender, String subject, Spanned body, LiveData<String> age) {
        this.sender = sender;
        this.subject = subject;
        this.body = body;
        this.age = age;
    }
}
