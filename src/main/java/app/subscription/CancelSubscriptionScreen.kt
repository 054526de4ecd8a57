/*
 * Renders the subscription cancellation form from a CancelSubscriptionViewModel, with a warning
 * card, two link buttons, a multiline reason field and a confirm button in one scrollable column.
 * It observes the model's loading flag, typed text and error message, so any change in the model
 * recomposes the screen. Data flows back to the model in one way only: each keystroke is written
 * straight into model.errorText. Both the keyboard action and the confirm button call
 * model.onValidForm, so all submission logic stays in the view model.
 */
package app.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.FullScreenBlocker
import com.bravabex.ui.compose.basics.Body
import app.ui.compose.MultilineInputText
import app.ui.compose.PrimaryButton
import app.ui.compose.StackedCompositeButton
import com.bravabex.ui.compose.basics.Subtitle
import app.ui.compose.observeAsState
import com.bravabex.live.R
import com.bravabex.ui.compose.basics.InfoCardType
import com.bravabex.ui.compose.basics.InfoCard
import com.bravabex.ui.support.forms.CancelSubscriptionViewModel
import compose.theme.ChartSpacing
import androidx.compose.foundation.text.KeyboardActions

@Composable
fun CancelSubscriptionScreen(model: CancelSubscriptionViewModel) {
    val loading by model.loading.observeAsState()
    val errorText by model.errorText.observeAsState()
    val errorMessage by model.errorMessage.observeAsState()
    // Remembered so the scroll position survives recompositions, for example when loading or
    // errorMessage changes.
    val scrollState = rememberScrollState()
    // This is not an if/else with the form, so while loading is true the blocker is composed next
    // to the Column and the form stays in the composition, keeping its typed text and scroll
    // state.
    if (loading) FullScreenBlocker()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(scrollState)
            .padding(ChartSpacing.spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        InfoCard(
            text = stringResource(R.string.sub_resiliate_caution),
            icon = painterResource(R.drawable.ic_info_plain),
            type = InfoCardType.WARNING
        )
        Spacer(modifier = Modifier.height(ChartSpacing.spacing16Alt))
        Subtitle(text = stringResource(R.string.sub_resiliate_action_subtitle))
        Spacer(modifier = Modifier.height(ChartSpacing.spacing16Alt))
        OutlinedCard {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both link buttons only forward to model methods, so what they open is decided
                // entirely by the view model.
                StackedCompositeButton(
                    stringResource(R.string.sub_resiliate_view_legitimate_conditions),
                    onClick = model::openResiliationRules,
                    modifier = Modifier.fillMaxWidth(),
                )
                Divider(Modifier.fillMaxWidth())
                StackedCompositeButton(
                    stringResource(R.string.sub_resiliate_view_tos),
                    onClick = model::openTos,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
        Spacer(modifier = Modifier.height(ChartSpacing.spacing16Alt))
        Body(stringResource(R.string.sub_resiliate_explain_label))
        Spacer(modifier = Modifier.height(ChartSpacing.spacing8Alt))
        // errorText is read and written through the same LiveData, which makes the field fully
        // controlled by the model; LiveData.setValue must run on the main thread, where Compose
        // input callbacks are delivered.
        MultilineInputText(
            value = errorText ?: "",
            onValueChange = model.errorText::setValue,
            modifier = Modifier.fillMaxWidth(),
            // The field shows its error through the placeholder.
            placeholder = stringResource(errorMessage ?: R.string.placeholder_reason_cancel_sub),
            keyboardActions = KeyboardActions { model.onValidForm() },
            maxLength = model.maxLength
        )
        Spacer(modifier = Modifier.height(ChartSpacing.spacing16Alt))
        // Same entry point as the keyboard action above, so validation and sending behave
        // identically whichever the user triggers.
        PrimaryButton(stringResource(R.string.confirm), onClick = model::onValidForm, Modifier.fillMaxWidth())
    }
}
