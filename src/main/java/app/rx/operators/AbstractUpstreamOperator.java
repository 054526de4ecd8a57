package app.rx.operators;

/**
 * Base class for operators with an upstream source.
 *
 * @param <T> the upstream value type
 * @param <U> the downstream value type
 */
abstract class AbstractUpstreamOperator<T, U> extends io.reactivex.rxjava3.core.Observable<U> {

    /** The source that is subscribed to. */
    protected final io.reactivex.rxjava3.core.ObservableSource<T> upstream;

    /**
     * Constructor that stores the source.
     * @param upstream the source instance
     */
    AbstractUpstreamOperator(io.reactivex.rxjava3.core.ObservableSource<T> upstream) {
        // Stored without a check, so a null source fails only when a subclass first uses it.
        this.upstream = upstream;
    }
}
