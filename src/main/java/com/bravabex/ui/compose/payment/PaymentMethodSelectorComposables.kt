/*
 * Renders a payment-method picker: a card showing the current source which, when tapped, opens a
 * modal bottom sheet listing manual payment modes and, optionally, the current payment to keep.
 * PaymentMethodPicker owns the open/closed flag and the sheet state. It hands the chosen source to
 * PaymentSourceSelector as the starting choice, then forwards the confirmed source to its caller
 * before hiding the sheet. PaymentSourceSelector holds a pending choice that leaves it only when
 * confirm is pressed, and PaymentMethodSelector draws one selectable card per supported mode.
 * ManualPaymentMethodPicker wraps the whole flow for callers that deal in bare PaymentMode values,
 * and the private composables lay out each mode's label and logos inside a ConstraintLayout.
 */
package com.bravabex.ui.compose.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.compose.SecondaryButton as CancelButton
import app.ui.compose.PrimaryButton as ConfirmButton
import com.bravabex.domain.account.card.KeepSamePaymentMethod
import com.bravabex.domain.account.card.ManualPaymentSource
import com.bravabex.domain.account.card.ManualPaymentSourceWithInstallment
import com.bravabex.domain.account.card.NoPayment
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.live.R
import com.bravabex.ui.compose.basics.SelectableCard as Card
import com.bravabex.ui.compose.basics.TextLabel
import com.bravabex.ui.compose.basics.TitleSmall
import kotlinx.coroutines.launch
import styles.ColorValue
import theme.SpacingTokens

/**
 * Shows the selected payment source and opens a bottom sheet to change it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentMethodPicker(
    selectable: List<UserPaymentSource>,
    selected: UserPaymentSource?,
    modifier: Modifier = Modifier,
    label: String? = null,
    onMethodSelected: (UserPaymentSource) -> Unit
) {
    if (selected == null) {
        TODO("No selection...!!!")
    }

    // Survives recomposition and is the single switch that puts the bottom sheet into composition;
    // tapping the card sets it, and dismissal or closePicker clears it.
    var isPickerOpen by remember { mutableStateOf(false) }

    // A null, empty or whitespace-only label counts as absent, so no TextLabel is drawn and the
    // card keeps its unselected colors.
    val hasLabel = !label.isNullOrBlank()

    Column(
        modifier = modifier
    ) {
        // The card is drawn with selected colors exactly when a label is shown; tapping it opens
        // the sheet.
        PickerView(
            source = selected,
            modifier = Modifier.fillMaxWidth(),
            selected = hasLabel,
            onClick = { isPickerOpen = true }
        )
        if (hasLabel) {
            // The elvis fallback only satisfies the compiler, since hasLabel already rules out
            // null here.
            TextLabel(text = label ?: "")
        }
    }

    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping at a
    // half-expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Hides the sheet and marks the picker closed once it is no longer visible.
    fun closePicker() {
        // The flag is cleared only after the hide animation completes and the sheet reports itself
        // not visible. Clearing it first would drop the sheet from composition mid-animation, and
        // if the hide is cancelled the sheet stays open.
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            if (!sheetState.isVisible) {
                isPickerOpen = false
            }
        }
    }

    if (isPickerOpen) {
        // Dismissal by swipe or outside tap clears the flag directly, without going through
        // closePicker.
        ModalBottomSheet(
            onDismissRequest = {
                isPickerOpen = false
            },
            modifier = Modifier.fillMaxWidth(),
            sheetState = sheetState
        ) {
            // The sheet's selector starts from the source currently shown on the card.
            PaymentSourceSelector(
                selectable = selectable,
                preSelected = selected,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SpacingTokens.contentPadding, vertical = SpacingTokens.verticalPadding),
                onCancel = ::closePicker,
                onMethodSelected = {
                    onMethodSelected(it)
                    closePicker()
                }
            )
        }
    }
}

/**
 * Lets the user pick a manual payment mode or keep the current payment.
 */
@Composable
fun PaymentSourceSelector(
    selectable: List<UserPaymentSource>,
    preSelected: UserPaymentSource,
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
    onMethodSelected: (UserPaymentSource) -> Unit
) {
    // The pending choice is seeded from preSelected once and is not reset if preSelected changes
    // while the sheet stays composed. Nothing is reported until confirm.
    var method by remember { mutableStateOf(preSelected) }

    Column(modifier = modifier) {
        // The order of this list does not matter, because PaymentMethodSelector draws cards in its
        // own fixed order.
        val manual = selectable.filterIsInstance<ManualPaymentSource>()
        val manualModes = manual.map { it.mode }

        // This is null while the keep-current option is picked, so no manual card shows as
        // selected. For example, tapping TOTAL_GR sets method to ManualPaymentSource(TOTAL_GR),
        // which makes mode TOTAL_GR.
        val mode = (method as? ManualPaymentSource)?.mode

        TitleSmall(text = stringResource(R.string.change_payment_method))

        Spacer(modifier = Modifier.height(SpacingTokens.medium))

        val fillWidth = Modifier.fillMaxWidth()

        PaymentMethodSelector(
            selectable = manualModes,
            modifier = fillWidth,
            mode = mode,
            onMethodSelected = { method = ManualPaymentSource(it) }
        )

        Spacer(modifier = Modifier.height(SpacingTokens.medium))

        // Only the first keep-current entry is used; if there is none, the divider, heading and
        // current-payment card are all skipped.
        val keepPaymentMethod = selectable.filterIsInstance<KeepSamePaymentMethod>().firstOrNull()
        if (keepPaymentMethod != null) {
            Divider(modifier = Modifier.padding(horizontal = SpacingTokens.contentPadding))
            Spacer(modifier = Modifier.height(SpacingTokens.medium))
            TitleSmall(text = stringResource(R.string.current_payment_mode))
            Spacer(modifier = Modifier.height(SpacingTokens.medium))
            val payment = keepPaymentMethod.current

            // Highlighted when the pending choice equals this entry, which holds after tapping it
            // or when preSelected was this same entry.
            SelectedPaymentCard(
                payment = payment,
                modifier = fillWidth,
                activePayment = (keepPaymentMethod == method)
            ) {
                method = keepPaymentMethod
            }
            Spacer(modifier = Modifier.height(SpacingTokens.medium))
        }

        // Confirm hands back the pending choice even if the user changed nothing, in which case it
        // is preSelected unchanged.
        ConfirmButton(text = stringResource(R.string.confirm), onClick = { onMethodSelected(method) }, modifier = fillWidth)

        Spacer(modifier = Modifier.height(SpacingTokens.medium))

        // Cancel drops the pending choice; closing the sheet is left to the caller's onCancel.
        CancelButton(text = stringResource(R.string.dialog_cancel), onClick = onCancel, modifier = fillWidth)

        Spacer(modifier = Modifier.height(SpacingTokens.medium))
    }
}

/**
 * Shows one selectable card per supported mode found in selectable, always in the order credit
 * card, TOTAL_GR, SDD mandate. Duplicates still give one card, other modes give none, and an empty
 * list renders an empty column. Tapping a card only reports its mode, so the highlight moves only
 * when the caller passes the new mode back in.
 */
@Composable
fun PaymentMethodSelector(
    selectable: List<PaymentMode>,
    modifier: Modifier = Modifier,
    mode: PaymentMode? = null,
    onMethodSelected: (PaymentMode) -> Unit = {}
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(SpacingTokens.medium)) {
        if (selectable.contains(PaymentMode.CREDIT_CARD)) {
            Card(selected = mode == PaymentMode.CREDIT_CARD, onSelected = { onMethodSelected(PaymentMode.CREDIT_CARD) }, content = { CreditCardContents() })
        }

        if (selectable.contains(PaymentMode.TOTAL_GR)) {
            Card(selected = mode == PaymentMode.TOTAL_GR, onSelected = { onMethodSelected(PaymentMode.TOTAL_GR) }, content = { TotalGRContents() })
        }

        if (selectable.contains(PaymentMode.SDD_MANDATE)) {
            Card(selected = mode == PaymentMode.SDD_MANDATE, onSelected = { onMethodSelected(PaymentMode.SDD_MANDATE) }, content = { SEPAContents() })
        }
    }
}

/**
 * Adapts the picker to bare PaymentMode values by wrapping each one in a ManualPaymentSource. The
 * cast back holds because no keep-current entry is passed in, so the selector can only return the
 * preselected source or a new ManualPaymentSource.
 */
@Composable
fun ManualPaymentMethodPicker(
    selectable: List<PaymentMode>,
    selected: PaymentMode,
    modifier: Modifier = Modifier,
    label: String? = null,
    onMethodSelected: (PaymentMode) -> Unit
) {
    PaymentMethodPicker(
        selectable = selectable.map { ManualPaymentSource(it) },
        selected = ManualPaymentSource(selected),
        modifier = modifier,
        label = label,
        onMethodSelected = {
            onMethodSelected((it as ManualPaymentSource).mode)
        }
    )
}

/**
 * Chooses the collapsed card for the current source: the keep-current card shows its stored
 * payment, both manual variants show their mode, and NoPayment or unlisted types draw nothing.
 */
@Composable
private fun PickerView(
    source: UserPaymentSource,
    modifier: Modifier,
    selected: Boolean,
    onClick: () -> Unit,
) {
    when (source) {
        is KeepSamePaymentMethod -> {
            SelectedPaymentCard(
                payment = source.current,
                modifier = modifier,
                activePayment = selected,
                onClick = onClick,
            )
        }

        is ManualPaymentSource -> {
            ManualPaymentCard(
                mode = source.mode,
                modifier = modifier,
                selected = selected,
                onClick = onClick,
            )
        }

        is ManualPaymentSourceWithInstallment -> {
            ManualPaymentCard(
                mode = source.paymentSource.mode,
                modifier = modifier,
                selected = selected,
                onClick = onClick,
            )
        }

        NoPayment -> Unit
        is UserRegisteredPaymentSource -> {
            error("Should never happen.")
        }

        else -> Unit
    }
}

/**
 * Card for a single manual mode, followed by a right arrow. Its colors come from ColorValue as a
 * pair of card colors and border, switched by selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("DEPRECATION")
@Composable
private fun ManualPaymentCard(
    mode: PaymentMode,
    modifier: Modifier,
    selected: Boolean,
    onClick: () -> Unit
) {
    val colors = if (selected) {
        ColorValue.selectedCardColors()
    } else {
        ColorValue.cardColors()
    }
    OutlinedCard(
        onClick = onClick,
        modifier = modifier,
        colors = colors.first,
        border = colors.second
    ) {
        // The layout spans three quarters of the width given by modifier, with content padding
        // inside it.
        ConstraintLayout(modifier = modifier.fillMaxWidth(0.75f).padding(SpacingTokens.contentPadding)) {
            when (mode) {
                PaymentMode.CREDIT_CARD -> {
                    CreditCardContents()
                }

                PaymentMode.SDD_MANDATE -> {
                    SEPAContents()
                }

                PaymentMode.TOTAL_GR -> {
                    TotalGRContents()
                }

                PaymentMode.LEGACY_REGISTERED_CARD -> {
                    error("Legacy registered card should not be allowed here.")
                }

                else -> Unit
            }
            // Linking top and bottom to the parent centers the arrow vertically, and the end link
            // pins it to the layout's end.
            val arrowRef = createRef()
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.constrainAs(arrowRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
            )
        }
    }
}

/**
 * Places the card label at top start with a row of four network logos below it. The first logo
 * sits iconSpacing under the label, and each later logo aligns its top with the first and starts
 * iconSpacing after the previous one.
 */
@Composable
private fun ConstraintLayoutScope.CreditCardContents() {
    val (cardTypeRef, cbRef, visaRef, mastercardRef, amexRef) = createRefs()
    Text(
        text = stringResource(R.string.payment_method_card),
        modifier = Modifier.constrainAs(cardTypeRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        },
        style = MaterialTheme.typography.bodyMedium
    )
    Image(
        painter = painterResource(id = R.drawable.ic_cb),
        contentDescription = null,
        modifier = Modifier
            .size(size = SpacingTokens.small)
            .constrainAs(cbRef) {
                top.linkTo(cardTypeRef.bottom, margin = SpacingTokens.iconSpacing)
                start.linkTo(cardTypeRef.start)
            }
    )
    Image(
        painter = painterResource(id = R.drawable.ic_visa),
        contentDescription = null,
        modifier = Modifier
            .size(SpacingTokens.small)
            .constrainAs(visaRef) {
                top.linkTo(cbRef.top)
                start.linkTo(cbRef.end, margin = SpacingTokens.iconSpacing)
            }
    )
    Image(
        painter = painterResource(id = R.drawable.ic_mastercard),
        contentDescription = null,
        modifier = Modifier
            .size(SpacingTokens.small)
            .constrainAs(mastercardRef) {
                top.linkTo(cbRef.top)
                start.linkTo(visaRef.end, margin = SpacingTokens.iconSpacing)
            }
    )
    Image(
        painter = painterResource(id = R.drawable.ic_amex),
        contentDescription = null,
        modifier = Modifier
            .size(SpacingTokens.small)
            .constrainAs(amexRef) {
                top.linkTo(cbRef.top)
                start.linkTo(mastercardRef.end, margin = SpacingTokens.iconSpacing)
            }
    )
}

/**
 * Places the SDD label at top start with a single SEPA logo iconSpacing below it, aligned to the
 * label's start.
 */
@Composable
private fun ConstraintLayoutScope.SEPAContents() {
    val (methodTypeRef, sepaRef) = createRefs()
    Text(
        text = stringResource(R.string.payment_method_sdd),
        modifier = Modifier.constrainAs(methodTypeRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        },
        style = MaterialTheme.typography.bodyMedium,
    )
    Image(
        painter = painterResource(id = R.drawable.sepa),
        contentDescription = null,
        modifier = Modifier
            .size(SpacingTokens.small)
            .constrainAs(sepaRef) {
                top.linkTo(methodTypeRef.bottom, margin = SpacingTokens.iconSpacing)
                start.linkTo(methodTypeRef.start)
            }
    )
}

/**
 * Uses the same layout as the SEPA contents, with the TOTAL_GR label and its logo.
 */
@Composable
private fun ConstraintLayoutScope.TotalGRContents() {
    val (methodTypeRef, logoRef) = createRefs()
    Text(
        text = stringResource(R.string.payment_method_total),
        modifier = Modifier.constrainAs(methodTypeRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        },
        style = MaterialTheme.typography.bodyMedium,
    )
    Image(
        painter = painterResource(id = R.drawable.ic_total),
        contentDescription = null,
        modifier = Modifier
            .size(SpacingTokens.small)
            .constrainAs(logoRef) {
                top.linkTo(methodTypeRef.bottom, margin = SpacingTokens.iconSpacing)
                start.linkTo(methodTypeRef.start)
            }
    )
}
