/*
 * Turns Room queries into RxJava 3 streams. createSingle runs one query per subscription.
 * createObservable turns table invalidations into marker emissions and runs the query once per
 * marker, one after another, so results follow the order of the changes.
 */
package androidx.room.rxjava3;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Stand-in: androidx.room:room-rxjava3 is not served by Maven Central. Same API as Room's. */
public final class RxRoom {
    /**
     * Marker sent for each change; downstream ignores its value, and only its arrival matters.
     */
    public static final Object NOTHING = new Object();

    private RxRoom() {
    }

    /** Runs the query on subscription; an empty result signals EmptyResultSetException. */
    public static <T> Single<T> createSingle(Callable<? extends T> callable) {
        return Single.create(emitter -> {
            T value = callable.call();
            if (value == null) {
                // tryOnError skips the global error handler when the subscriber has already
                // disposed; an exception thrown by call() also reaches the subscriber as an error.
                emitter.tryOnError(new EmptyResultSetException("Query returned empty result set"));
            } else {
                emitter.onSuccess(value);
            }
        });
    }

    /** Runs the query on subscription and again each time one of the tables changes. */
    public static <T> Observable<T> createObservable(RoomDatabase database, boolean inTransaction,
            String[] tableNames, Callable<T> callable) {
        Observable<Object> changes = Observable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    emitter.onNext(NOTHING);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            // Sent only after the observer is added, so a change that lands before the first query
            // still causes another run.
            emitter.onNext(NOTHING);
        });
        // Subscribing, and so the first query, happens on the io scheduler; a null result
        // completes the inner Maybe empty and emits nothing.
        return changes.subscribeOn(Schedulers.io())
                .concatMapMaybe(ignored -> io.reactivex.rxjava3.core.Maybe.fromCallable(callable));
    }
}
