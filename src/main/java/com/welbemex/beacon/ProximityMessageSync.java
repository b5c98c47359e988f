/*
 * Ties message updates to action maps. The constructor registers a callback with the location
 * provider, and every reported map holding the key update_proximity_messages enqueues a one-off
 * UpdateMessagesWorker through WorkManager. The dependencies and context are kept so
 * ProximityPluginService can read them when it starts campaigns.
 */
package com.welbemex.beacon;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.welbemex.beacon.dependencies.ProximityComponents;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProximityMessageSync {

	public final ProximityComponents dependencies;
	public final Context context;


	public ProximityMessageSync(ProximityComponents dependencies, Context context) {
		Intrinsics.checkNotNullParameter(dependencies, "dependencies");
		this.dependencies = dependencies;
		this.context = context;

		// A local class, so the callback reaches the outer context through
		// ProximityMessageSync.this.
		final class ActionCallback extends Lambda implements Function1 {
			ActionCallback() {
				super(1);
			}

			@Override
			public final Object invoke(Object value) {
				Map actions = (Map) value;

				Intrinsics.checkNotNullParameter(actions, "actions");
				// Only the presence of the key matters, not its value. Each matching call enqueues
				// a new request, so repeated actions are not merged.
				if(actions.containsKey("update_proximity_messages")) {
					WorkManager workManager = WorkManager.getInstance(ProximityMessageSync.this.context);
					Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(...)");
					workManager.enqueue(new OneTimeWorkRequest.Builder(UpdateMessagesWorker.class).build());
				}

				return Unit.INSTANCE;
			}
		}
		// Registration happens in the constructor, so every ProximityMessageSync instance adds
		// exactly one callback.
		dependencies.getLocationProvider().registerActionsCallback(new ActionCallback());
	}


}
