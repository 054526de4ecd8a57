/*
 * Moves delivery of an upstream's values, completion and error onto a Scheduler worker. onNext,
 * onError and onComplete only enqueue or set flags and then call schedule, and run, executing on
 * the worker, drains the queue to the downstream in order. The counter inherited from
 * BasicIntQueueDisposable lets at most one drain run at a time, and signals that arrive during a
 * drain are picked up by that drain. With delayError set, an error waits behind the values already
 * queued; without it, queued values are dropped.
 */
package app.rx.operators;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.observers.BasicIntQueueDisposable;

public final class ObserveOnOperator<T> extends AbstractUpstreamOperator<T, T> {

    final io.reactivex.rxjava3.core.Scheduler scheduler;

    final boolean delayError;

    /**
     * Chunk size of the unbounded SpscLinkedArrayQueue created when the upstream offers no fusion.
     */
    final int bufferSize;

    public ObserveOnOperator(io.reactivex.rxjava3.core.ObservableSource<T> source, io.reactivex.rxjava3.core.Scheduler scheduler, boolean delayError, int bufferSize) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.Observer<? super T> observer) {
        io.reactivex.rxjava3.core.Scheduler sched = scheduler;

        // this scheduler type needs no worker, the source is subscribed directly
        if (sched instanceof io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler) {
            upstream.subscribe(observer);
        } else {
            // Each subscriber gets its own worker, which is disposed once the sequence terminates
            // or is disposed.
            io.reactivex.rxjava3.core.Scheduler.Worker w = sched.createWorker();

            upstream.subscribe(new ObserveOnSubscriber<T>(observer, w, delayError, bufferSize));
        }
    }

    static final class ObserveOnSubscriber<T> extends BasicIntQueueDisposable<T> implements io.reactivex.rxjava3.core.Observer<T>, Runnable {

        final io.reactivex.rxjava3.core.Observer<? super T> downstream;

        final io.reactivex.rxjava3.core.Scheduler.Worker worker;

        final boolean delayError;

        final int bufferSize;

        io.reactivex.rxjava3.operators.SimpleQueue<T> queue;

        io.reactivex.rxjava3.disposables.Disposable upstreamSubscription;

        /**
         * Written before done is set, so a drain that reads the volatile done as true also sees
         * the error.
         */
        Throwable error;

        volatile boolean done;

        volatile boolean cancelled;

        int fusionMode;

        /**
         * Set when the downstream fuses through requestFusion; run then only signals the
         * downstream to poll instead of pushing values.
         */
        boolean outputFused;

        ObserveOnSubscriber(io.reactivex.rxjava3.core.Observer<? super T> actual, io.reactivex.rxjava3.core.Scheduler.Worker worker, boolean delayError, int bufferSize) {
            this.downstream = actual;
            this.worker = worker;
            this.delayError = delayError;
            this.bufferSize = bufferSize;
        }

        /**
         * Returns true when the drain must stop. Example: three values are queued and an error
         * arrives; with delayError the three values are emitted first and the error follows once
         * empty is true, while without it the queue is cleared and onError is sent at once.
         */
        boolean checkTerminated(boolean d, boolean empty, io.reactivex.rxjava3.core.Observer<? super T> a) {
            if (cancelled) {
                queue.clear();
                return true;
            }
            if (d) {
                Throwable e = error;
                if (delayError) {
                    if (empty) {
                        // Setting cancelled before signalling makes later drain passes stop at
                        // their first check and keeps dispose from acting again.
                        cancelled = true;
                        if (e != null) {
                            a.onError(e);
                        } else {
                            a.onComplete();
                        }
                        worker.dispose();
                        return true;
                    }
                } else {
                    if (e != null) {
                        cancelled = true;
                        queue.clear();
                        a.onError(e);
                        worker.dispose();
                        return true;
                    } else
                    if (empty) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return true;
                    }
                }
            }

            return false;
        }

        /**
         * Drain for a downstream that polls this operator itself: each pass sends onNext(null) as
         * a wake-up, then forwards the terminal signal once done is seen.
         */
        void runBackfused() {
            int missed = 1;

            for (;;) {
                if (cancelled) {
                    return;
                }

                boolean d = done;
                Throwable ex = error;
                if (!delayError && d && ex != null) {
                    cancelled = true;
                    downstream.onError(error);
                    worker.dispose();
                    return;
                }

                downstream.onNext(null);

                if (d) {
                    cancelled = true;
                    ex = error;
                    if (ex != null) {
                        downstream.onError(ex);
                    } else {
                        downstream.onComplete();
                    }
                    worker.dispose();
                    return;
                }

                // A nonzero result means schedule was called again during this pass, so the loop
                // repeats.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;

                upstreamSubscription.dispose();
                worker.dispose();

                if (!outputFused) {
                    // A count of zero means no drain is running, so this thread clears the queue;
                    // otherwise the running drain clears it when it sees cancelled. The increment
                    // also keeps schedule from starting a new drain.
                    if (getAndIncrement() == 0) {
                        queue.clear();
                    }
                }
            }
        }

        void runNormal() {
            int missed = 1;

            final io.reactivex.rxjava3.operators.SimpleQueue<T> q = queue;
            final io.reactivex.rxjava3.core.Observer<? super T> a = downstream;

            for (;;) {

                if (checkTerminated(done, q.isEmpty(), a)) {
                    return;
                }

                for (;;) {
                    // done is read before polling, so a true d together with an empty poll means
                    // no value can still arrive, because onNext enqueues before onComplete sets
                    // done.
                    boolean d = done;
                    T v;

                    try {
                        // Under fusion this polls the upstream's queue, and that poll can throw,
                        // for example when a fused map function fails.
                        v = q.poll();
                    } catch (Throwable ex) {
                        // Fatal errors are rethrown; any other failure disposes the upstream,
                        // discards queued values and ends the sequence with onError.
                        io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(ex);
                        cancelled = true;
                        upstreamSubscription.dispose();
                        q.clear();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    boolean empty = v == null;

                    if (checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    a.onNext(v);
                }

                // Example: two onNext calls during a pass raise the counter to 3; addAndGet(-1)
                // gives 2, so the loop runs again with missed set to 2, and the next addAndGet(-2)
                // gives 0 and ends the drain.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * Only the call that moves the counter from zero schedules run; later calls only raise the
         * count, for the running drain to pick up.
         */
        void schedule() {
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            done = true;
            schedule();
        }

        @Override
        public void onError(Throwable t) {
            // A second terminal signal goes to RxJavaPlugins.onError instead of the downstream.
            if (done) {
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(t);
                return;
            }

            error = t;
            done = true;
            schedule();
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // in the asynchronous fused mode the upstream fills the queue itself
            if (fusionMode != 2) {
                queue.offer(t);
            }
            schedule();
        }

        @Override
        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
            if (DisposableHelper.validate(upstreamSubscription, d)) {
                upstreamSubscription = d;

                if (d instanceof io.reactivex.rxjava3.operators.QueueDisposable) {
                    io.reactivex.rxjava3.operators.QueueFuseable<T> qd = (io.reactivex.rxjava3.operators.QueueDisposable<T>) d;

                    int m = qd.requestFusion(7);

                    // synchronous fusion: the queue already holds every value
                    if (m == 1) {
                        fusionMode = m;
                        queue = qd;
                        // done is set at once, so the single drain scheduled below empties the
                        // queue and then completes.
                        done = true;

                        downstream.onSubscribe(this);

                        schedule();
                        return;
                    }
                    // asynchronous fusion: values arrive in the upstream queue later
                    if (m == 2) {
                        fusionMode = m;
                        queue = qd;

                        downstream.onSubscribe(this);

                        // No drain is scheduled here; the upstream calls onNext, which skips the
                        // offer and only schedules, when its queue has data.
                        return;
                    }
                }

                queue = new io.reactivex.rxjava3.operators.SpscLinkedArrayQueue<T>(bufferSize);

                // The downstream is called only after queue is set, so a dispose or poll triggered
                // from inside onSubscribe finds a queue.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void run() {
            if (outputFused) {
                runBackfused();
            } else {
                runNormal();
            }
        }

        @Override
        public void clear() {
            queue.clear();
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public boolean isEmpty() {
            return queue.isEmpty();
        }

        @Override
        public T poll() throws Throwable {
            return queue.poll();
        }

        @Override
        public int requestFusion(int mode) {
            // Grants the asynchronous mode when the requested mask contains its bit (the value 2,
            // as in onSubscribe) and refuses every other request with 0.
            if ((mode & 2) != 0) {
                outputFused = true;
                return 2;
            }
            return 0;
        }
    }
}
