/*
 * Hosts the expense report screen. Its companion builds launch intents that can carry an order ID
 * and a start and end month, and the activity turns those extras into an ExpenseReportViewModel
 * through an injected factory. The view model is bound to the data-binding layout and, when it is
 * a lifecycle observer, to the activity lifecycle. The activity serves as the view model's View
 * only between onResume and onPause, handling its requests to show the export dialog, scroll the
 * list and open booking.
 */
package com.bravabex.ui.expensereport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseLoginActivity
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import com.bravabex.ui.booking.BookingFlowActivity
import app.databinding.ExpenseReportBinding
import mvvm.setDataBindingContentView
import javax.inject.Inject
import org.threeten.bp.YearMonth
import extensions.ToolbarHelper
import app.expensereport.items.ExpenseReportViewModelFactory

class ExpenseReportActivity : BaseLoginActivity(), ExpenseReportViewModel.View {

    companion object IntentFactory {

        private const val KEY_ORDER_ID: String = "order_id"
        private const val KEY_START_ORDER: String = "start_order"
        private const val KEY_END_ORDER: String = "end_order"

        /**
         * Evaluated once when the companion is first initialized, so it stays fixed for the rest
         * of the process even if the calendar month changes.
         */
        val CURRENT_MONTH: YearMonth = YearMonth.now()

        fun newIntent(context: Context): Intent =
            Intent(context, ExpenseReportActivity::class.java)

        /** From the menu and the expense-report link: the last three months. */
        fun createIntent(context: Context): Intent = newIntent(context)

        fun newIntentForOrder(
            context: Context,
            orderID: String,
            start: YearMonth,
            end: YearMonth
        ): Intent {
            val intent = Intent(context, ExpenseReportActivity::class.java)
            intent.putExtra(KEY_ORDER_ID, orderID)
            intent.putExtra(KEY_START_ORDER, start)
            // The end month is capped at the current month
            if (end < CURRENT_MONTH) {
                intent.putExtra(KEY_END_ORDER, end)
            } else {
                intent.putExtra(KEY_END_ORDER, CURRENT_MONTH)
            }

            return intent
        }
    }

    // region Injected dependencies(components)
    @Inject
    internal lateinit var factory: ExpenseReportViewModelFactory
    @Inject
    internal lateinit var analytics: Analytics
    // endregion

    // region Binding and view model
    private lateinit var binding: ExpenseReportBinding
    private lateinit var viewModel: ExpenseReportViewModel
    // endregion

    private val orderId: String? by lazy {
        // Read lazily on first access, which happens inside the factory during onCreate; it is
        // null when the activity was started through newIntent, which adds no extras.
        intent.getStringExtra(KEY_ORDER_ID)
    }
    private val startMonth: YearMonth? by lazy {
        // The as? cast yields null when the extra is absent or isn't a YearMonth, so plain
        // launches pass null months to the factory.
        intent.getSerializableExtra(KEY_START_ORDER) as? YearMonth
    }
    private val endMonth: YearMonth? by lazy {
        intent.getSerializableExtra(KEY_END_ORDER) as? YearMonth
    }

    // region Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setDataBindingContentView(R.layout.activity_expense_report)
        setSupportActionBar(ToolbarHelper.createToolbar(this))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // ViewModel
        val viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Only called when the activity's ViewModelStore holds no ExpenseReportViewModel
                // yet; after a configuration change the existing instance is returned and the lazy
                // extras are never read.
                return factory.createViewModel(
                    orderId,
                    startMonth,
                    endMonth
                ) as T
            }
        }
        val provider = ViewModelProvider(this, viewModelFactory)
        viewModel = provider.get(ExpenseReportViewModel::class.java)
        // The cast is guarded because ExpenseReportViewModel need not implement LifecycleObserver.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        binding.setViewModel(viewModel)

        // A null state means a fresh launch rather than a recreation, so the screen event is
        // logged once per visit and not on every rotation.
        if (savedInstanceState == null) {
            analytics.screen(Analytics.ScreenName.EXPENSE_REPORT)
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the reference keeps the view model from holding a paused activity through view;
        // onResume attaches it again.
        viewModel.view = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.view = this
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves exactly like Back, and returning true tells the framework the navigation was
        // handled.
        onBackPressed()
        return true
    }
    // endregion

    // region ExpenseReportViewModel.View implementation
    override fun showExport(expenseReportToGenerate: List<String>) {
        val fragment = ExpenseReportDialog.newInstance(expenseReportToGenerate)
        // Shown without a tag, so it can't later be looked up by tag through
        // supportFragmentManager.
        fragment.show(supportFragmentManager, null)
    }

    override fun scrollToItem(position: Int) {
        val recyclerView = findViewById<RecyclerView>(R.id.expense_report_item)
        recyclerView.smoothScrollWithOffset(position)
    }

    override fun openBooking() {
        startActivity(BookingFlowActivity.newIntent(this))
    }
    // endregion
}
