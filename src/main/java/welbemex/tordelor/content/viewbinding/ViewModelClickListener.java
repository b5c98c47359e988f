/*
 * Turns each click on a view into a Unit sent to a coroutine channel, so a receiver can treat
 * clicks as a stream of events.
 */
package welbemex.tordelor.content.viewbinding;

import android.view.View;

import kotlinx.coroutines.channels.SendChannel;

import kotlin.Unit;

import util.DurationFactory;

public final class ViewModelClickListener implements View.OnClickListener {
            public final SendChannel handler;
            public ViewModelClickListener(SendChannel handler) {
                super();
                this.handler = handler;
            }

            @Override
            public final void onClick(View view) {
                DurationFactory.send(this.handler, Unit.INSTANCE);
            }
        }
