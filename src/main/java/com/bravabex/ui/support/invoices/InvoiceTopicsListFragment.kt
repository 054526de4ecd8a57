/*
 * Lists invoice problem topics and routes each tapped one to a support screen, passing on the
 * order from the navigation arguments. The plain layout is inflated in onCreateView, and its five
 * rows get listeners in onViewCreated, each forwarding the fragment to a private companion
 * handler. Two rows open the article screen with a fixed article type and the context, two open
 * dispute forms, and the last opens the free form.
 */
package com.bravabex.ui.support.invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.domain.support.ArticleType
import com.bravabex.live.R
import app.invoice.support.InvoiceTopicsListFragmentArgs as TopicsListArgs
import javax.inject.Inject

class InvoiceTopicsListFragment : BaseFragment() {

    @Inject
    lateinit var analytics: Analytics

    private val navArgs by navArgs<TopicsListArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without data binding, so the rows are looked up by id in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_invoice_topics_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lambda hands this fragment to a handler, which reads navArgs from it when the row
        // is tapped, not when the listener is set.
        view.findViewById<View>(R.id.not_receive_problem).setOnClickListener { onNotReceivedClicked(this@InvoiceTopicsListFragment, it) }
        view.findViewById<View>(R.id.modify_problem).setOnClickListener { onModifyClicked(this@InvoiceTopicsListFragment, it) }
        view.findViewById<View>(R.id.dispute_problem).setOnClickListener { onDisputeClicked(this@InvoiceTopicsListFragment, it) }
        view.findViewById<View>(R.id.dispute_indigo_problem).setOnClickListener { onDisputeIndigoClicked(this@InvoiceTopicsListFragment, it) }
        view.findViewById<View>(R.id.other_problem).setOnClickListener { onOtherClicked(this@InvoiceTopicsListFragment, it) }
    }

    companion object {
        private fun onNotReceivedClicked(fragment: InvoiceTopicsListFragment, view: View) {
            // This opens the same article screen as onModifyClicked; only the ArticleType differs,
            // and it picks the article and the title shown.
            fragment.findNavController().navigate(SupportNavActions.factory.createGoToArticleDisplay(fragment.navArgs.order, fragment.navArgs.context, ArticleType.CUSTOMER_INVOICE_NOT_RECEIVED))
        }
        private fun onModifyClicked(fragment: InvoiceTopicsListFragment, view: View) {
            fragment.findNavController().navigate(SupportNavActions.factory.createGoToArticleDisplay(fragment.navArgs.order, fragment.navArgs.context, ArticleType.CUSTOMER_EDIT_INVOICE))
        }
        private fun onDisputeClicked(fragment: InvoiceTopicsListFragment, view: View) {
            // The dispute forms take only the order; the context argument is not passed on.
            fragment.findNavController().navigate(SupportNavActions.factory.createGoToInvoiceDispute(fragment.navArgs.order))
        }
        private fun onDisputeIndigoClicked(fragment: InvoiceTopicsListFragment, view: View) {
            fragment.findNavController().navigate(SupportNavActions.factory.createGoToInvoiceDisputeIndigo(fragment.navArgs.order))
        }
        private fun onOtherClicked(fragment: InvoiceTopicsListFragment, view: View) {
            // The free form is opened as coming from an invoice.
            fragment.findNavController().navigate(SupportNavActions.factory.createGoToFreeForm(fragment.navArgs.order, fragment.navArgs.context, fromInvoice = true))
        }
    }
}
