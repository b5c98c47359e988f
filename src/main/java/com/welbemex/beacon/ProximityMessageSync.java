package com.welbemex.beacon;

import android.content.Context;

import c2.p_2;
import c2.u_2;

import com.welbemex.beacon.dependencies.ProximityComponents;

import java.util.Map;

/**
 * Listens for location provider actions and queues a worker when messages must be refreshed.
 */
public final class ProximityMessageSync {

	public final ProximityComponents dependencies;
	public final Context context;


	public ProximityMessageSync(ProximityComponents dependencies, Context context) {
		s9.k_2.e(dependencies, "dependencies");
		this.dependencies = dependencies;
		this.context = context;

		final class ActionCallback extends s9.l_2 implements r9.l_2 {
			ActionCallback() {
				super(1);
			}

			@Override
			public final Object invoke(Object value) {
				Map actions = (Map) value;

				s9.k_2.e(actions, "actions");
				// Only this action key enqueues a fetch; all other keys are ignored.
				if(actions.containsKey("update_proximity_messages")) {
					u_2 workManager = d2.j_2.b(ProximityMessageSync.this.context);
					s9.k_2.d(workManager, "getInstance(...)");
					// Each matching action queues a new one-time request, so repeated actions can
					// queue several runs.
					workManager.a(new p_2.a_2(UpdateMessagesWorker.class).a());
				}

				return g9.m_2.a;
			}
		}
		dependencies.getLocationProvider().registerActionsCallback(new ActionCallback());
	}


}
