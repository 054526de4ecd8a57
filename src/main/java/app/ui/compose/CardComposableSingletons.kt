/*
 * Holds three ConstraintLayout content lambdas, each created once through composableLambdaInstance
 * with its own fixed key and then reused wherever the card composables need a slot body. None of
 * them emits UI. When one runs, it only opens and closes a trace section. When its inputs are
 * unchanged and the composer is skipping, it jumps to the end of its group instead.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.constraintlayout.compose.ConstraintLayoutScope

// Empty composable content blocks for ConstraintLayout slots of the card composables.
internal object CardComposableSingletons {
    /**
     * The key passed to composableLambdaInstance matches the key given to traceEventStart below,
     * so trace events line up with this lambda; the false argument marks the lambda as not
     * tracked.
     */
    val cardPreviewLambda1: Function3<ConstraintLayoutScope, Composer, Int, Unit> =
        composableLambdaInstance(
            424558404,
            false
        ) { scope: ConstraintLayoutScope, composer: Composer, changed: Int ->
            if (changed and 81 != 16 || !composer.skipping) {
                // Reached only when the changed flags or a non-skipping composer require the body
                // to run; tracing is optional, so both the start and the end calls are guarded by
                // isTraceInProgress.
                if (isTraceInProgress()) {
                    traceEventStart(
                        424558404,
                        changed,
                        -1,
                        "com.bravabex.ui.compose.basics.ComposableSingletons\$CardComposablesKt.lambda-1.<anonymous> (CardComposables.kt:37)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping to the group end keeps the composer's position consistent even though
                // nothing is redrawn.
                composer.skipToGroupEnd()
            }
        } as Function3<ConstraintLayoutScope, Composer, Int, Unit>

    /**
     * Same pattern as the first lambda with a different key, so each lambda keeps a separate
     * group.
     */
    val cardPreviewLambda2: Function3<ConstraintLayoutScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -214444954,
            false
        ) { scope: ConstraintLayoutScope, composer: Composer, changed: Int ->
            if (changed and 81 != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -214444954,
                        changed,
                        -1,
                        "com.bravabex.ui.compose.basics.ComposableSingletons\$CardComposablesKt.lambda-2.<anonymous> (CardComposables.kt:55)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<ConstraintLayoutScope, Composer, Int, Unit>

    val cardPreviewLambda3: Function3<ConstraintLayoutScope, Composer, Int, Unit> =
        composableLambdaInstance(
            56605810,
            false
        ) { scope: ConstraintLayoutScope, composer: Composer, changed: Int ->
            if (changed and 81 != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        56605810,
                        changed,
                        -1,
                        "com.bravabex.ui.compose.basics.ComposableSingletons\$CardComposablesKt.lambda-3.<anonymous> (CardComposables.kt:80)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<ConstraintLayoutScope, Composer, Int, Unit>
}
