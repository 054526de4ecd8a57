/*
 * Shows the tariff grid of one asset. The asset id comes from the launch intent, and an injected
 * factory builds the view model for that id. The model is then bound to the layout and attached to
 * the activity's lifecycle, which is what starts its load. Up navigation simply finishes the
 * screen.
 */
package com.bravabex.ui.asset.tariff

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import extensions.toolbar
import ui.base.BaseLoginActivity
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.live.R
import app.databinding.ToolbarViewModelBinding
import javax.inject.Inject
import mvvm.setDataBindingContentView
import tariff.AssetTariffGridFactory

class AssetTariffGridActivity : BaseLoginActivity(false) {

    /**
     * Must be injected before onCreate reaches the view model factory below, because reading an
     * uninitialised lateinit property throws.
     */
    @Inject
    lateinit var viewModelFactory: AssetTariffGridFactory

    private lateinit var binding: ToolbarViewModelBinding
    private lateinit var viewModel: AssetTariffGridViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setDataBindingContentView(R.layout.activity_tariff_grid)

        setSupportActionBar(toolbar())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The requested modelClass is ignored and the result is cast unchecked.
                // ViewModelProvider only calls this when the activity's store holds no model yet,
                // so after a configuration change the kept model is reused and the id is not read
                // again.
                return viewModelFactory.createViewModel(readAssetId()) as T
            }
        }).get(AssetTariffGridViewModel::class.java)
        // Each new activity instance registers the model, so it receives ON_CREATE again and
        // reloads the grid even when the model itself was kept.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        binding.setViewModel(viewModel)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    //----------------------------------
    // Helper
    //----------------------------------

    private fun readAssetId(): Long {
        // Falls back to 0 when the intent lacks the extra.
        return intent.getLongExtra(EXTRA_ASSET_ID, 0)
    }

    companion object {

        //----------------------------------
        // Constants
        //----------------------------------

        private const val EXTRA_ASSET_ID = "EXTRA_ASSET_ID"
        private const val EXTRA_ASSET_SUMMARY = "EXTRA_ASSET_SUMMARY"

        //----------------------------------
        // Factory Methods
        //----------------------------------

        /**
         * Helper method to create an intent to launch this activity
         */
        fun createIntent(context: Context, assetSummary: AssetSummary): Intent {
            return Intent(context, AssetTariffGridActivity::class.java)
                    .putExtra(EXTRA_ASSET_ID, assetSummary.assetId)
                    .putExtra(EXTRA_ASSET_SUMMARY, assetSummary)
        }

        /** The same intent under the name the event and subscription car-park screens call. */
        fun newIntent(context: Context, assetSummary: AssetSummary): Intent = createIntent(context, assetSummary)
    }
}
