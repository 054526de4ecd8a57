/*
 * Shows the final step of changing a subscription's quantity: a summary of the change and, when
 * payment is required, the quote, a payment method picker and two acceptance checkboxes, followed
 * by a purchase button. The fragment builds its view model from the navigation arguments (quote,
 * subscription, eligible license plates) through an injected factory, then sets the Compose
 * content. It registers itself as the view model's listener, so validation failures come back as
 * dialogs and a placed order leads to the confirmation destination. The checkboxes and picker read
 * and write state holders on the view model's PaymentState, which the view model's validation
 * later reads.
 */
package com.bravabex.ui.account.subscription.quantity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bravabex.analytics.Analytics
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.booking.purchase.PreparePurchaseFragment as GenericPreparePurchaseFragment
import com.bravabex.ui.view.NeoDialogBuilder
import javax.inject.Inject
import subscriptions.SubscriptionQuantityPreparePurchaseArgs
import subscriptions.SubscriptionQuantityPreparePurchaseViewModelFactory
import subscriptions.QuoteSummary
import compose.theme.AppTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import checkbox.ErrorText
import com.bravabex.ui.compose.basics.TextComposite
import com.bravabex.ui.compose.basics.TitleSmall
import com.bravabex.ui.compose.basics.makeTextModel
import com.bravabex.ui.compose.payment.PaymentMethodPicker
import subscriptions.PaymentState as PreparePurchaseState
import subscriptions.SubscriptionDetails as ResumeModel
import theme.SpacingTokens
import theme.accentText
import theme.secondaryText
import app.ui.compose.PrimaryButton
import widgets.asString
import app.ui.compose.observeAsState as observeFieldAsState
import kotlin.math.abs

/**
 * Turns the view model's callbacks into modal dialogs and a navigation step. analytics is not
 * declared here and comes from the inherited fragment.
 */
class SubscriptionQuantityPreparePurchaseFragment : GenericPreparePurchaseFragment(), SubscriptionQuantityPreparePurchaseViewModel.PreparePurchaseCallbacks {

    /**
     * Must be injected before onViewCreated, which calls it from inside the provider factory.
     */
    @Inject
    lateinit var viewModelFactory: SubscriptionQuantityPreparePurchaseViewModelFactory

    /**
     * Assigned in onViewCreated. Because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: SubscriptionQuantityPreparePurchaseViewModel

    private val navArgs: SubscriptionQuantityPreparePurchaseArgs by navArgs()

    /**
     * Set in onCreateView and given content in onViewCreated, so it depends on the fragment
     * lifecycle calling onCreateView first.
     */
    private lateinit var root: ComposeView

    /**
     * Reached when the view model rejects the selected payment source. resId names the message,
     * for example payment_method_unauthorized_for_amount_explanation.
     */
    override fun showPaymentError(resId: Int) {
        NeoDialogBuilder(requireContext())
            .setIcon(R.drawable.img_card_adding_error)
            .addMessageRes(resId)
            .addPrimaryButton(R.string.dialog_ok)
            .show()
    }

    /**
     * Raised by validateInputs when payment is required and the retractation checkbox is not
     * ticked.
     */
    override fun showRetractionError() {
        NeoDialogBuilder(requireContext())
            .addMessageRes(R.string.toogle_error_retractation)
            .addButtonRes(R.string.understand_button)
            .show()
    }

    /**
     * Raised when needsTos is set and the terms checkbox is unticked. This is checked only after
     * the payment source and retractation checks have passed.
     */
    override fun showTosMandatory() {
        NeoDialogBuilder(requireContext())
            .addMessageRes(R.string.sub_tos_is_mandatory)
            .addButtonRes(R.string.understand_button)
            .show()
    }

    override fun setAddress(address: UserPostalAddress?) {
        // Not needed. Ignore
    }

    /**
     * Moves on to the confirmation destination once the order is placed.
     */
    override fun onOrderPlaced(order: ProductOrder) {
        findNavController().navigate(
            SubscriptionQuantityPreparePurchaseDirections.toConfirmation()
        )
    }

    /**
     * Returns a bare ComposeView instead of inflating a layout. It is kept in root so
     * onViewCreated can set its content.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also { root = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val quote = navArgs.quote
        val subscription = navArgs.subscription
        val licensePlates = navArgs.eligibleLicensePlates
        // ViewModelProvider calls create only when no instance is stored for this fragment yet.
        // After a configuration change, the existing model, built from the first navigation
        // arguments, is reused.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The plates arrive as an array from the navigation arguments, and the view model
                // takes a list.
                val viewModel = viewModelFactory.create(quote, licensePlates.toList(), subscription)
                // This is an unchecked cast. It holds because the provider is only asked for
                // SubscriptionQuantityPreparePurchaseViewModel.
                return viewModel as T
            }
        }
        val provider = ViewModelProvider(this, factory)
        provider.get(SubscriptionQuantityPreparePurchaseViewModel::class.java).also {
            // Lifecycle observation is added only when the model implements LifecycleObserver.
            if (it is LifecycleObserver) {
                lifecycle.addObserver(it)
            }
            viewModel = it
            // Set on every view creation, so a recreated fragment replaces the earlier instance as
            // the target of dialogs and navigation.
            viewModel.listener = this
        }

        // Content is set after viewModel is assigned, because PreparePurchaseScreen reads it as
        // soon as it composes.
        root.setContent {
            AppTheme { PreparePurchaseScreen(viewModel) }
        }

        analytics.screen(Analytics.ScreenName.SUBSCRIPTION_CONFIG_QUANTITY_FINALIZATION)
    }
}

/**
 * Reads the view model's plain properties directly. Only the payment section observes state
 * holders, so the picker and checkboxes recompose as their values change.
 */
@Composable
private fun PreparePurchaseScreen(model: SubscriptionQuantityPreparePurchaseViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(rememberScrollState())
            .padding(SpacingTokens.medium),
    ) {
        TitleSmall(text = stringResource(id = R.string.resume))
        Spacer(modifier = Modifier.height(SpacingTokens.small))
        ResumeSection(modifier = Modifier.fillMaxWidth(), model = model.subscriptionDetails)
        // Without required payment, the quote and payment sections are skipped and the button
        // reads confirm. In that case validateInputs accepts without any checks.
        if (model.paymentState.isPaymentRequired) {
            // The quote block also waits for isQuoteReady, while the payment section is shown
            // whenever payment is required.
            if (model.quoteSummary.isQuoteReady()) {
                Spacer(modifier = Modifier.height(SpacingTokens.large))
                TitleSmall(text = stringResource(id = R.string.your_quote))
                Spacer(modifier = Modifier.height(SpacingTokens.small))
                showDetailsAndQuote(
                    Modifier.fillMaxWidth(),
                    model.quoteSummary
                )
            }
            Spacer(modifier = Modifier.height(SpacingTokens.large))
            TitleSmall(text = stringResource(id = R.string.your_payment_means))
            Spacer(modifier = Modifier.height(SpacingTokens.small))
            PaymentAndTosSection(Modifier.fillMaxWidth(), model.paymentState)
        }
        Spacer(modifier = Modifier.height(SpacingTokens.small))
        // The click is handed to the view model's onPurchase. Only the label depends on
        // isPaymentRequired.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = if (model.paymentState.isPaymentRequired)
                stringResource(id = R.string.order_and_pay) else
                stringResource(id = R.string.confirm),
            onClick = {
                model.onPurchase()
            },
        )
    }
}

/**
 * Each control reads observed state and writes changes back into the same PaymentState holders.
 * validateInputs later reads those holders through viewModel.paymentState.
 */
@Composable
private fun PaymentAndTosSection(modifier: Modifier, model: PreparePurchaseState) {
    // The initial value of false keeps both checkboxes unticked until the LiveData holds a value.
    // This matches validateInputs, which treats a null value as not accepted.
    val retractationAccepted by model.retractationLiveData.observeAsState(initial = false)
    val tosAccepted by model.tosLiveData.observeAsState(initial = false)
    val quantity by model.quantityState.observeAsState()
    // observeFieldAsState is the app's observer for holders that have get and set, distinct from
    // the LiveData observeAsState above.
    val paymentSource by model.paymentSource.observeFieldAsState()
    val resourceId by model.resourceIdLiveData.observeFieldAsState()
    Column(
        modifier = modifier
    ) {
        PaymentMethodPicker(
            selectable = model.paymentSources,
            selected = paymentSource,
            modifier = Modifier.fillMaxWidth(),
            label = resourceId?.let { stringResource(id = it) },
            onMethodSelected = {
                model.paymentSource.set(it)
            }
        )
        Spacer(modifier = Modifier.height(SpacingTokens.small))
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(SpacingTokens.medium)
            ) {
                ErrorText(
                    text = model.retractationText,
                    modifier = Modifier.fillMaxWidth(),
                    checked = retractationAccepted,
                    onCheckedChange = {
                        model.retractationLiveData.postValue(it)
                    },
                    error = quantity?.asString()
                )
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = SpacingTokens.small)
                )
                ErrorText(
                    text = model.tosText,
                    modifier = Modifier.fillMaxWidth(),
                    checked = tosAccepted,
                    onCheckedChange = {
                        model.tosLiveData.postValue(it)
                    },
                    error = quantity?.asString()
                )
            }
        }
    }
}

/**
 * Stacks the rows by chaining each top to the previous row's bottom: car park, product type,
 * detail, divider, modification, total, divider, monthly price.
 */
@Composable
fun ResumeSection(modifier: Modifier, model: ResumeModel) {
    Card(modifier = modifier) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SpacingTokens.medium)
        ) {
            val (
                carPark, productType, detail, modification,
                total, firstDivider, secondDivider, monthlyPrice,
            ) = createRefs()
            TextComposite(
                makeTextModel(
                    stringResource(id = R.string.car_park),
                    color = MaterialTheme.colorScheme.secondaryText
                ),
                makeTextModel(
                    model.quoteCarPark(),
                    color = MaterialTheme.colorScheme.secondaryText,
                    fontWeight = FontWeight.Bold
                ),
                Modifier.constrainAs(carPark) {
                    top.linkTo(parent.top)
                    // Constraining to both sides with bias 0 keeps the row left-aligned while
                    // still bounded by the card's width.
                    linkTo(parent.start, parent.end, bias = 0f)
                }
            )
            TextComposite(
                makeTextModel(
                    stringResource(id = R.string.order_product_type),
                    color = MaterialTheme.colorScheme.secondaryText
                ),
                makeTextModel(
                    model.productType(),
                    color = MaterialTheme.colorScheme.secondaryText,
                    fontWeight = FontWeight.Bold
                ),
                Modifier.constrainAs(productType) {
                    top.linkTo(carPark.bottom, margin = SpacingTokens.small)
                    linkTo(parent.start, parent.end, bias = 0f)
                }
            )
            // Both the label resource and the value come from the model, so the detail row's
            // meaning varies with it.
            TextComposite(
                makeTextModel(
                    stringResource(id = model.detailLabelRes()),
                    color = MaterialTheme.colorScheme.secondaryText
                ),
                makeTextModel(
                    model.detailValue(),
                    color = MaterialTheme.colorScheme.secondaryText,
                    fontWeight = FontWeight.Bold
                ),
                Modifier.constrainAs(detail) {
                    top.linkTo(productType.bottom, margin = SpacingTokens.small)
                    linkTo(parent.start, parent.end, bias = 0f)
                }
            )
            HorizontalDivider(
                Modifier.constrainAs(firstDivider) {
                    top.linkTo(detail.bottom, margin = SpacingTokens.small)
                    start.linkTo(parent.start)
                    linkTo(parent.start, parent.end, bias = 0f)
                })
            // The plural form is chosen by the absolute delta. A reduction of two (delta -2)
            // therefore selects the same form as an addition of two, while deltaText supplies the
            // text shown.
            TextComposite(
                makeTextModel(stringResource(id = R.string.modification)),
                makeTextModel(
                    pluralStringResource(
                        R.plurals.quantity_places_delta,
                        abs(model.delta()),
                        model.deltaText()
                    ),
                    color = MaterialTheme.colorScheme.accentText,
                    fontWeight = FontWeight.Bold
                ),
                Modifier.constrainAs(modification) {
                    top.linkTo(firstDivider.top, margin = SpacingTokens.small)
                    linkTo(parent.start, parent.end, bias = 0f)
                }
            )
            // The total count both picks the plural form and fills the placeholder. For example, 3
            // selects the form for three and prints 3.
            TextComposite(
                makeTextModel(stringResource(id = R.string.total)),
                makeTextModel(
                    pluralStringResource(
                        R.plurals.quantity_places_delta,
                        model.totalQuantity(),
                        model.totalQuantity()
                    ),
                    fontWeight = FontWeight.Bold
                ),
                Modifier.constrainAs(total) {
                    top.linkTo(modification.bottom, margin = SpacingTokens.small)
                    linkTo(parent.start, parent.end, bias = 0f)
                }
            )
            HorizontalDivider(
                Modifier.constrainAs(secondDivider) {
                    top.linkTo(total.bottom, margin = SpacingTokens.small)
                    linkTo(parent.start, parent.end, bias = 0f)
                })
            TextComposite(
                makeTextModel(stringResource(id = R.string.monthly_price_including_vat)),
                makeTextModel(model.monthlyPrice(), fontWeight = FontWeight.Bold),
                Modifier.constrainAs(monthlyPrice) {
                    // Unlike the other rows, start and end are linked without a bias, which
                    // centres the monthly price horizontally.
                    top.linkTo(secondDivider.bottom, margin = SpacingTokens.small)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )
        }
    }
}

/** The quote to pay now, laid out by QuoteToValidateContent. */
@Composable
private fun showDetailsAndQuote(modifier: Modifier, quote: QuoteSummary) {
    // QuoteToValidateContent runs inside this ConstraintLayout's content, and the given modifier
    // applies to the layout.
    ConstraintLayout(modifier) { QuoteToValidateContent(quote) }
}
