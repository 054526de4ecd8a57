/*
 * Transforms each upstream value with a mapper before passing it downstream, and supports queue
 * fusion so that a polling downstream runs the mapper itself. subscribeActual wraps the observer
 * in a MapSubscriber and subscribes that wrapper to the upstream, so no work happens before
 * subscription.
 */
package app.rx.operators;

import java.util.Objects;

public final class MapOperator<T, U> extends AbstractUpstreamOperator<T, U> {

    final io.reactivex.rxjava3.functions.Function<? super T, ? extends U> mapper;

    public MapOperator(io.reactivex.rxjava3.core.ObservableSource<T> upstream, io.reactivex.rxjava3.functions.Function<? super T, ? extends U> mapper) {
        super(upstream);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(io.reactivex.rxjava3.core.Observer<? super U> observer) {
        upstream.subscribe(new MapSubscriber<T, U>(observer, mapper));
    }

    static final class MapSubscriber<T, U> extends io.reactivex.rxjava3.internal.observers.BasicFuseableObserver<T, U> {

        final io.reactivex.rxjava3.functions.Function<? super T, ? extends U> mapper;

        MapSubscriber(io.reactivex.rxjava3.core.Observer<? super U> actual, io.reactivex.rxjava3.functions.Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // in a fused mode the downstream polls and maps the values itself
            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                // A null from the mapper becomes a NullPointerException here, so the catch handles
                // it like any other mapper failure.
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                // fail ends the sequence with the error, and the return keeps the failed value
                // from being emitted.
                fail(ex);
                return;
            }

            downstream.onNext(v);
        }

        @Override
        public U poll() throws Throwable {
            T t = qd.poll();
            // A null from the upstream queue means it is empty and is returned without calling the
            // mapper; a mapper failure is thrown to the poller.
            return t != null ? Objects.<U>requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
        }

        @Override
        public int requestFusion(int mode) {
            // The granted mode ends up in sourceMode, which onNext checks.
            return transitiveBoundaryFusion(mode);
        }
    }
}
