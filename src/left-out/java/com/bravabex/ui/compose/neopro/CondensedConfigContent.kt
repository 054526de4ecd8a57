/*
 * Builds the condensed pro card inside a shared ConstraintLayoutScope: a header background, title,
 * building icon with subtitle, payment icon, trailing image, payment text and an optional arrow.
 * The class is itself a two-argument function, so invoke unpacks the composer and change flags and
 * hands them to content. Each non-skipped pass resets the scope, creates eight fresh references
 * and attaches a constraint block to each element, and the blocks that depend on other references
 * are remembered and reused until those references change. When the scope's helper hash differs
 * after the pass, onLayoutChanged is called so the layout is rebuilt.
 */
package com.bravabex.ui.compose.neopro

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.SizeKt
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.ui.Alignment
import com.bravabex.live.R
import com.bravabex.ui.compose.basics.TextComposablesKt
import kotlin.jvm.functions.Function2
import l0.t0_2
import l0.y2_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.Composer
import theme.SpacingTokens
import androidx.compose.ui.layout.ContentScale
import z1.e_2
import z1.h_2

/**
 * scope is shared with the caller and is reset on every non-skipped pass; showArrow alone decides
 * whether the arrow is Visible or Gone.
 */
class CondensedConfigContent(
    private val scope: ConstraintLayoutScope,
    private val parentChanged: Int,
    private val onLayoutChanged: () -> Unit,
    private val subtitle: String,
    private val iconRes: Int,
    private val contentDescriptionRes: Int,
    private val paymentText: String,
    private val showArrow: Boolean
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    fun content(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            // The test passes only when changed masked with 0xb equals 2: for changed = 2, 2 and
            // 0xb is 2 and 2 xor 2 is 0, so a skipping composer jumps past the body; for changed =
            // 3 the result is 1 and the body runs.
            composer.skipToGroupEnd()
        } else {
            // Captured before reset so it can be compared with the scope's state once every
            // element has been placed.
            val previousHelpers = scope.helpersHashCode
            // Clears what the previous pass put in the shared scope, so all references and
            // constraints below are built anew.
            scope.reset()

            // Blocks below name references whose elements are placed later, such as subtitleRef
            // and paymentTextRef; this works because all eight exist before any element is
            // constrained.
            val refs = scope.createRefs()
            val header = refs.component1()
            val title = refs.component2()
            val building = refs.component3()
            val subtitleRef = refs.component4()
            val paymentIcon = refs.component5()
            val trailingIcon = refs.component6()
            val paymentTextRef = refs.component7()
            val arrow = refs.component8()

            val headerPainter = e_2.d(R.drawable.bg_neo_pro_header, composer, 0)
            val headerScale = ContentScale.Crop
            val headerAlignment = Alignment.TopCenter
            val modifier = androidx.compose.ui.Modifier.Companion
            ImageKt.a(
                headerPainter, null, with(scope) { modifier.constrainAs(header, CondensedFillConstraints) }, headerAlignment,
                headerScale, 0.0f, null, composer, 27704, 96
            )

            val titleText = h_2.b(R.string.neo_pro, composer, 0)
            val textAlignments = TextAlign.Companion
            val titleAlign = textAlignments.Start
            TextComposablesKt.TitleMedium(
                titleText, with(scope) { modifier.constrainAs(title, CondensedTitleConstraints) }, titleAlign, composer, 0, 0
            )

            val buildingPainter = e_2.d(R.drawable.ic_building, composer, 0)
            val buildingModifier = SizeKt.o(modifier, SpacingTokens.iconSize())
            // Each remembered block sits in its own replaceable group, and remembered slots are
            // read by position, so these groups must keep the same order on every pass. A block is
            // rebuilt when either key reference reports a change or nothing has been stored yet
            // (Composer.Empty).
            composer.startReplaceableGroup(511388516)
            val buildingChanged = composer.changed(subtitleRef) or composer.changed(title)
            var buildingConstraints = composer.rememberedValue()
            if (buildingChanged || buildingConstraints == Composer.Empty) {
                // The building icon takes its vertical span from subtitleRef and its start from
                // the title's start edge.
                buildingConstraints = CondensedIconConstraints(iconRef = subtitleRef, titleRef = title)
                composer.updateRememberedValue(buildingConstraints)
            }
            composer.endReplaceableGroup()
            t0_2.a(
                buildingPainter, null,
                with(scope) { buildingModifier.constrainAs(building, buildingConstraints as (androidx.constraintlayout.compose.ConstrainScope) -> Unit) }, 0L, composer, 56, 8
            )

            val subtitleAlign = textAlignments.Start
            composer.startReplaceableGroup(511388516)
            val subtitleChanged = composer.changed(title) or composer.changed(building)
            var subtitleConstraints = composer.rememberedValue()
            if (subtitleChanged || subtitleConstraints == Composer.Empty) {
                // The field names do not match the roles here: title supplies the top edge and
                // building supplies the start edge.
                subtitleConstraints = CondensedSubtitleConstraints(iconRef = title, titleRef = building)
                composer.updateRememberedValue(subtitleConstraints)
            }
            composer.endReplaceableGroup()
            val subtitleModifier = with(scope) { modifier.constrainAs(subtitleRef, subtitleConstraints as (androidx.constraintlayout.compose.ConstrainScope) -> Unit) }
            TextComposablesKt.Body(subtitle, subtitleModifier, subtitleAlign, composer, 0, 0)

            val paymentPainter = e_2.d(R.drawable.ic_payment_method, composer, 0)
            val paymentModifier = SizeKt.o(modifier, SpacingTokens.iconSize())
            composer.startReplaceableGroup(511388516)
            val paymentIconChanged = composer.changed(paymentTextRef) or composer.changed(title)
            var paymentIconConstraints = composer.rememberedValue()
            if (paymentIconChanged || paymentIconConstraints == Composer.Empty) {
                paymentIconConstraints = CondensedPaymentIconConstraints(iconRef = paymentTextRef, titleRef = title)
                composer.updateRememberedValue(paymentIconConstraints)
            }
            composer.endReplaceableGroup()
            t0_2.a(
                paymentPainter, null,
                with(scope) { paymentModifier.constrainAs(paymentIcon, paymentIconConstraints as (androidx.constraintlayout.compose.ConstrainScope) -> Unit) }, 0L, composer, 56, 8
            )

            val trailingPainter = e_2.d(iconRes, composer, 0)
            val trailingDescription = h_2.b(contentDescriptionRes, composer, 0)
            val trailingModifier = SizeKt.s(modifier, SpacingTokens.arrowSize())
            composer.startReplaceableGroup(511388516)
            val trailingChanged = composer.changed(paymentTextRef) or composer.changed(paymentIcon)
            var trailingConstraints = composer.rememberedValue()
            if (trailingChanged || trailingConstraints == Composer.Empty) {
                // The trailing image is centred on the payment text's height and starts after the
                // payment icon with the standard gap.
                trailingConstraints = CondensedPaymentTextConstraints(iconRef = paymentTextRef, titleRef = paymentIcon)
                composer.updateRememberedValue(trailingConstraints)
            }
            composer.endReplaceableGroup()
            ImageKt.a(
                trailingPainter, trailingDescription,
                with(scope) { trailingModifier.constrainAs(trailingIcon, trailingConstraints as (androidx.constraintlayout.compose.ConstrainScope) -> Unit) },
                null, null, 0.0f, null, composer, 8, 120
            )

            val paymentStyle = MaterialTheme.a.c(composer, MaterialTheme.b or 0).b()
            val paymentAlign = textAlignments.Start
            composer.startReplaceableGroup(511388516)
            val paymentTextChanged = composer.changed(subtitleRef) or composer.changed(trailingIcon)
            var paymentTextConstraints = composer.rememberedValue()
            if (paymentTextChanged || paymentTextConstraints == Composer.Empty) {
                // The payment text sits below the subtitle and starts after the trailing image, so
                // it shares a row with both payment images.
                paymentTextConstraints = CondensedArrowAnchorConstraints(iconRef = subtitleRef, titleRef = trailingIcon)
                composer.updateRememberedValue(paymentTextConstraints)
            }
            composer.endReplaceableGroup()
            val paymentTextModifier = with(scope) { modifier.constrainAs(paymentTextRef, paymentTextConstraints as (androidx.constraintlayout.compose.ConstrainScope) -> Unit) }
            y2_2.b(
                paymentText, paymentTextModifier, 0L, 0L, null, null, null, 0L, null, paymentAlign, 0L, 0,
                false, 0, 0, null, paymentStyle, composer, 0, 0, 65020
            )

            val arrowPainter = e_2.d(R.drawable.arrow_right, composer, 0)
            val arrowKey: Boolean = showArrow
            // Keyed on showArrow alone, so the arrow block is recreated only when the flag flips.
            composer.startReplaceableGroup(1157296644)
            val arrowChanged = composer.changed(arrowKey)
            var arrowConstraints = composer.rememberedValue()
            if (arrowChanged || arrowConstraints == Composer.Empty) {
                arrowConstraints = CondensedArrowConstraints(isChained = showArrow)
                composer.updateRememberedValue(arrowConstraints)
            }
            composer.endReplaceableGroup()
            t0_2.a(
                arrowPainter, null, with(scope) { modifier.constrainAs(arrow, arrowConstraints as (androidx.constraintlayout.compose.ConstrainScope) -> Unit) }, 0L, composer, 56, 8
            )

            // Helpers were added or removed during this pass, so the layout has to be rebuilt
            if (scope.helpersHashCode != previousHelpers) {
                onLayoutChanged.invoke()
            }
        }
    }

    /**
     * A composer that is not a Composer, or changed that is not a Number, throws
     * ClassCastException; the result is always Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        content(composer as Composer, (changed as Number).toInt())
        return Unit
    }
}
