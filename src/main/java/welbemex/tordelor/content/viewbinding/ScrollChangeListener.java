/*
 * Sends each scroll callback of a view into a coroutine channel as a ScrollChange, so a receiver
 * gets scroll events as values and not as callbacks.
 */
package welbemex.tordelor.content.viewbinding;

import android.view.View;

import kotlinx.coroutines.channels.SendChannel;

import util.DurationFactory;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
            public final SendChannel handler;
            public ScrollChangeListener(SendChannel handler) {
                super();
                this.handler = handler;
            }

            @Override
            public final void onScrollChange(View view, int newScrollX, int newScrollY, int oldScrollX, int oldScrollY) {
                // The view argument is dropped; only the offsets are sent.
                DurationFactory.send(this.handler, new ScrollChange(newScrollX, newScrollY, oldScrollX, oldScrollY));
            }
        }
