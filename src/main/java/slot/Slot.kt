package slot

import kotlin.coroutines.Continuation
import kotlin.Unit

/**
 * Slot hierarchy; [SlotBase.SlotImpl] holds a value and a continuation.
 */
internal sealed class Slot<T> {
    abstract class SlotBase<T> : Slot<T>() {

        class SlotImpl<T> : SlotBase<T>() {
            /**
             * Both start null, and their setters are private, so only SlotImpl can assign them.
             */
            var value: T? = null
                private set

            var continuation: Continuation<Unit>? = null
                private set
        }
    }
}
