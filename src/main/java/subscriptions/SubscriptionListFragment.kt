/*
 * Inflates the binding in onCreateView. In onViewCreated it then gets the view model through the
 * factory and binds it to the view's lifecycle. The listener is attached in onResume and removed
 * in onPause, so selections reach the parent only while the page is resumed.
 */
package subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.SubscriptionListBinding
import base.BaseFragment
import com.bravabex.utils.arch.viewModelProvider
import subscription.ui.SubscriptionListViewModel
import subscription.ui.SubscriptionListViewModelFactory

/**
 * The subscriptions page of the purchases tab; its parent fragment handles the selections.
 */
class SubscriptionListFragment : BaseFragment() {

    /**
     * Must be assigned before onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: SubscriptionListViewModelFactory

    private lateinit var viewModel: SubscriptionListViewModel

    private lateinit var binding: SubscriptionListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SubscriptionListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here rather than in onCreateView, after the binding exists, so that the next two
        // lines can bind it.
        viewModel = viewModelProvider { factory.create() }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // The parent fragment must implement the listener; if it does not, this cast throws a
        // ClassCastException on every resume.
        viewModel.setListener(parentFragment as SubscriptionListViewModel.Listener)
    }

    override fun onPause() {
        super.onPause()
        // Cleared so the view model keeps no reference to the parent while the page is paused.
        viewModel.setListener(null)
    }

    companion object {
        fun newInstance() = SubscriptionListFragment()
    }
}
