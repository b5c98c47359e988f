package welbemex.tordelor.content.viewbinding;

import android.view.View;

import channels.EventSink;

import core.UnitValue;

import util.DurationFactory;

/**
 * Sends a unit event to the handler for each click and ignores which view was clicked.
 */
public final class ViewModelClickListener implements View.OnClickListener {
            public final EventSink handler;
            public ViewModelClickListener(EventSink handler) {
                super();
                this.handler = handler;
            }

            @Override
            public final void onClick(View view) {
                DurationFactory.send(this.handler, UnitValue.INSTANCE);
            }
        }
