/*
 * Shows a screen for choosing expense report filters and returns the chosen filters to the caller
 * as an activity result. onCreate builds the view model through an inline factory that passes in
 * the filters from the launching intent's "extra_filter" extra, registers it as a lifecycle
 * observer and binds it to the layout. The activity is the view model's listener only between
 * onResume and onPause. When the view model reports applied filters, the activity logs an
 * analytics event, returns them under "extra_result_filter" with RESULT_OK and finishes. Back and
 * up navigation return RESULT_CANCELED instead.
 */
package com.bravabex.ui.expensereport

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mvvm.setDataBindingContentView
import ui.base.BaseLoginActivity
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.expensereport.ExpenseReportFilters
import com.bravabex.live.R
import com.bravabex.ui.expensereport.FilterExpenseReportViewModel.FilterListener
import app.databinding.FilterExpenseReportBinding
import app.expensereport.items.FilterExpenseReportViewModelFactory
import javax.inject.Inject
import extensions.ToolbarHelper

class FilterExpenseReportActivity : BaseLoginActivity(), FilterListener {

    private lateinit var binding: FilterExpenseReportBinding
    private lateinit var viewModel: FilterExpenseReportViewModel

    @Inject
    lateinit var factory: FilterExpenseReportViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    override fun onBackPressed() {
        // The result is set before super, which finishes the activity. Up navigation also comes
        // through here.
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setDataBindingContentView(R.layout.activity_filter_expense_report)

        val toolbar = ToolbarHelper.findToolbar(this)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.expense_report_filter_title)
        }

        val viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored, and the injected factory's view model is returned, seeded
                // with the intent's filters, which are null when no extra was passed.
                return factory.createViewModel(readFilterExtra()) as T
            }
        }

        viewModel = ViewModelProvider(this, viewModelFactory).get(FilterExpenseReportViewModel::class.java)
        // Registering the observer is what triggers the view model's ON_CREATE handler, which
        // subscribes to cars and builds the product items.
        lifecycle.addObserver(viewModel)
        binding.setFilterExpenseReportViewModel(viewModel)

        // Checked so that recreating the activity, for example on rotation, does not log the
        // screen a second time.
        if (savedInstanceState == null) {
            analytics.screen(Analytics.ScreenName.EXPENSE_REPORT_FILTER)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter_remove_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPause() {
        super.onPause()
        // While paused, an apply reaches no listener and is dropped.
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
    }

    override fun onFiltersApplied(expenseReportFilters: ExpenseReportFilters) {
        // The car count falls back to 0 when carFilters is null.
        analytics.track(Analytics.SegmentEvents.EXPENSE_REPORT_APPLY_FILTER,
                        EventProperties.filtersProperties(expenseReportFilters.carFilters?.size ?: 0,
                                                                      expenseReportFilters.productTypeFilter)
        )

        val result = Intent()
        result.putExtra("extra_result_filter", expenseReportFilters)
        setResult(RESULT_OK, result)
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun readFilterExtra(): ExpenseReportFilters? = intent.getParcelableExtra(EXTRA_FILTER)

    companion object {
        private val EXTRA_FILTER = "extra_filter"
    }
}
