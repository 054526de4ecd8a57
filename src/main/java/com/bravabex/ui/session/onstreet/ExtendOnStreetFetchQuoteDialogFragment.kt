/*
 * Dialog that requests a quote to extend an on-street session, using the session and duration from
 * its navigation arguments. The request starts once the view exists and runs on the io scheduler,
 * while the binding shows a loading state. On success it navigates to the pre-purchase screen with
 * the returned proposal. On failure it shows an error panel: three known exceptions get a panel
 * whose only action closes the dialog, and any other error gets a message and icon from
 * ErrorMapper plus a retry action. Pending requests are cancelled when the view is destroyed.
 */
package com.bravabex.ui.session.onstreet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.databinding.ProgressBinding
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.booking.ExtendSessionNotPossibleException
import com.bravabex.domain.booking.NoMoreFreeSessionException
import com.bravabex.domain.onstreet.QuoteNotAvailableException
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import base.BaseDialogFragment
import errors.ErrorMapper
import app.onstreet.extend.ExtendOnStreetFetchQuoteDialogFragmentArgs
import ui.commons.InfoActionItem
import javax.inject.Inject
import kotlin.Pair
import app.data.factory.ExtendQuoteLoader
import io.reactivex.rxjava3.kotlin.plusAssign
import androidx.navigation.fragment.findNavController
import schedulers.SchedulerProvider

/**
 * Fragment permettant de récupérer un devis
 */
class ExtendOnStreetFetchQuoteDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var getQuote: ExtendQuoteLoader

    private val args: ExtendOnStreetFetchQuoteDialogFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView; fetchQuote and the error handler write to it, so they must only
     * run after the view is created.
     */
    private lateinit var binding: ProgressBinding
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request starts here rather than in onCreateView, so the binding is already assigned
        // when loading begins.
        fetchQuote()
    }

    override fun onDestroyView() {
        // clear cancels an in-flight request, so its callbacks never reach a destroyed binding,
        // and leaves the container usable if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_onstreet_extend_fetch_quote, container, false
        )
        return binding.root
    }

    /**
     * doFinally turns loading off after success, after error, or on disposal. The retry action
     * comes back here and adds a new subscription to the same container.
     */
    private fun fetchQuote() {
        // l'abonnement est rattaché aux abonnements du fragment
        disposables.plusAssign(getQuote.loadExtendQuote(args.session.sessionId, args.duration)
                .subscribeOn(SchedulerProvider.ioScheduler())
                .observeOn(SchedulerProvider.mainScheduler())
                .doOnSubscribe { binding.setLoading(true) }
                .doFinally { binding.setLoading(false) }
                .subscribe(::onSuccess, ::onFailure)
        )
    }

    fun onFailure(t: Throwable) {
        // The first matching type wins; only the fallback branch offers a retry, and the three
        // known cases can only close the dialog.
        val error: InfoActionItem = when (t) {
            is NoMoreFreeSessionException -> InfoActionItem(
                titleRes = R.string.onstreet_no_free_session,
                imageRes = R.drawable.img_warning_strong,
                actions = listOf(
                    ActionViewModel(R.string.common_close_button, ::dismiss)
                )
            )
            is QuoteNotAvailableException -> InfoActionItem(
                titleRes = R.string.onstreet_vehicle_unauthorized_info,
                imageRes = R.drawable.img_unauthorized_vehicle,
                actions = listOf(
                    ActionViewModel(R.string.common_close_button, ::dismiss)
                )
            )
            is ExtendSessionNotPossibleException -> InfoActionItem(R.string.booking_error_onstreet_session_terminated,
                R.drawable.img_warning_strong,
                actions = listOf(
                    ActionViewModel(R.string.common_close_button, ::dismiss)
                ))
            else -> {
                InfoActionItem(
                    titleRes = ErrorMapper.messageRes(t),
                    imageRes = ErrorMapper.iconRes(t),
                    actions = listOf(
                        ActionViewModel(R.string.common_retry, ::fetchQuote)
                    )
                )
            }
        }
        // Replaces whatever the binding held with the error panel built above.
        binding.setViewModel(error)
    }

    /**
     * The next screen receives the session and duration from the arguments together with the
     * proposal taken from the result.
     */
    fun onSuccess(summaryAndProposal: Pair<AssetSummary, QuoteProposal>) {
        val navController = findNavController()
        val proposal = summaryAndProposal.second
        val action = GotoPrePurchaseDirections.newAction(
                args.session,
                proposal,
                args.duration
            )
        navController.navigate(action)
    }
}
