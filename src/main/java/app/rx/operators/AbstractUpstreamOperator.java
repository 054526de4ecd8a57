package app.rx.operators;

/**
 * Base class for operators with an upstream source.
 *
 * @param <T> the upstream value type
 * @param <U> the downstream value type
 */
abstract class AbstractUpstreamOperator<T, U> extends gk.l_2<U> {

    /** The source that is subscribed to. */
    protected final gk.o_2<T> upstream;

    /**
     * Constructor that stores the source.
     * @param upstream the source instance
     */
    AbstractUpstreamOperator(gk.o_2<T> upstream) {
        // Stored without a check, so a null source fails only when a subclass first uses it.
        this.upstream = upstream;
    }
}
