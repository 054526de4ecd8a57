/*
 * Shows the right asset screen for the cluster passed in the navigation arguments and logs a
 * screen view once the view exists.
 */
package com.bravabex.ui.account.right

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.bravabex.analytics.Analytics
import app.right.ui.RightAssetClusterFragmentArgs
import ui.commons.ComposeFragmentBase
import javax.inject.Inject

class RightAssetClusterFragment : ComposeFragmentBase() {

    /**
     * The arguments are read lazily from the fragment's arguments bundle on first access.
     */
    private val args by navArgs<RightAssetClusterFragmentArgs>()
    @Inject lateinit var analytics: Analytics

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.screen(Analytics.ScreenName.FILE_RIGHT_ASSET_CLUSTER)

        setComposeContent {
            RightAssetScreen(args.cluster)
        }
    }
}
