/*
 * Continuation that forwards a finished task to one of eight static callbacks in
 * CacheQueryController, OfflineStore, ParseFile, ParseInstallation, ParseObject and ParseUser,
 * chosen by a. The caller must pair a with an object of the type that case casts b to, or then
 * throws ClassCastException. Any a outside 0 to 6 falls to ParseUser.R.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class a_2 implements Continuation {
    // Selects which callback then() runs and how b is cast.
    public final int a;
    public final Object b;

    public a_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0:
                return CacheQueryController.b((CacheQueryController.CommandDelegate) this.b, task);
            case 1:
                return OfflineStore.O((OfflineStore.SQLiteDatabaseCallable) this.b, task);
            case 2:
                return OfflineStore.OfflineEncoder.a((JSONObject) this.b, task);
            case 3:
                return ParseFile.j((ParseFile) this.b, task);
            case 4:
                return ParseInstallation.Q((ParseInstallation) this.b, task);
            case 5:
                return ParseObject.n((ParseObject) this.b, task);
            case 6:
                return ParseObject.F((AtomicBoolean) this.b, task);
            default:
                return ParseUser.R((ParseUser) this.b, task);
        }
    }
}
