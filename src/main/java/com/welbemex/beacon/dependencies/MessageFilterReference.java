/*
 * Bound function reference that keeps only the messages the component's MessageFilter accepts,
 * then hands that list to the event repository's onGeofencesChanged.
 */
package com.welbemex.beacon.dependencies;

import com.welbemex.beacon.common.message.Message2;
import com.welbemex.beacon.common.repository.MessageListener;
import com.welbemex.beacon.messageui.MessageFilter;
import functions.Function1;
import internal.FunctionReferenceImpl;
import internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class MessageFilterReference extends FunctionReferenceImpl implements Function1 {
    public MessageFilterReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object object) {
        Collection messages = (Collection)object;
        // A null collection fails here, before any filtering.
        Intrinsics.checkNotNullParameter(messages, "p0");
        ProximityComponent component = (ProximityComponent)this.receiver;
        ArrayList accepted = new ArrayList();
        Iterator iterator = messages.iterator();

        while(iterator.hasNext()) {
            Object next = iterator.next();
            Message2 it = (Message2)next;
            Object kept;
            // Rejected messages map to null and are dropped at the check below, and accepted ones
            // keep their order: [a, b, c] with b rejected yields [a, c].
            if (((MessageFilter)component.messageUi.getValue()).accepts(it)) {
                kept = next;
            } else {
                kept = null;
            }

            if (kept != null) {
                accepted.add(kept);
            }
        }

        ((MessageListener)component.eventRepository.getValue()).onGeofencesChanged(accepted);
        // The listener is called even when nothing was accepted, and then it gets an empty list.
        return Unit.INSTANCE;
    }
}
