/*
 * Shows an invoice support article through a data-binding layout whose view model is built from
 * the article type in the navigation arguments. Between onResume and onPause the fragment is the
 * view model's navigator, so its two callbacks turn clicks into navigation. The feedback click
 * goes to the success screen, and the article link goes to the free-form screen with the order and
 * context from the arguments.
 */
package com.bravabex.ui.support.invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import app.invoice.support.InvoiceArticleDisplayFragmentArgs as ArticleDisplayArgs
import app.invoice.support.InvoiceArticleDisplayViewModelFactory as ArticleDisplayViewModelFactory
import javax.inject.Inject
import app.databinding.InvoiceArticleDisplayBinding

class InvoiceArticleDisplayFragment :
    BaseFragment(),
    InvoiceArticleDisplayViewModel.Navigator
{

    private lateinit var binding: InvoiceArticleDisplayBinding

    @Inject
    lateinit var viewModelFactory: ArticleDisplayViewModelFactory
    private lateinit var viewModel: InvoiceArticleDisplayViewModel
    @Inject
    lateinit var analytics: Analytics
    private val navArgs by navArgs<ArticleDisplayArgs>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // This is called only when no view model exists yet in this fragment's store, so a
                // retained view model keeps its first article type.
                val vmConstructor = viewModelFactory.createViewModel(navArgs.articleType)
                return vmConstructor as T
            }
        }).get(InvoiceArticleDisplayViewModel::class.java)
        // Registering after the fragment is already created replays ON_CREATE to the view model,
        // and that event starts the article load.
        if (vm is LifecycleObserver) {
            lifecycle.addObserver(vm)
        }
        viewModel = vm
        binding.setViewModel(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reinflates when the saved root is still attached to a parent, because that root could
        // not be added to a new container.
        if (!::binding.isInitialized || binding.root.parent != null) {
            // Inflate
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_article, container, false)
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.setNavigator(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setNavigator(this)
    }

    override fun navigateToFeedback() {
        findNavController().navigate(InvoiceNavActions.factory.createGoToSuccess())
    }

    override fun navigateToArticle() {
        findNavController().navigate(InvoiceNavActions.factory.createGoToFreeForm(navArgs.order, navArgs.context))
    }

    companion object
}
