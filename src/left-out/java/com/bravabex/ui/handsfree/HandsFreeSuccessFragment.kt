/*
 * Lazily reads the typed navigation arguments and, once the view exists, shows OnDemandSuccess
 * with their status, error list and debug code.
 */
package com.bravabex.ui.handsfree

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import success.HandsFreeSuccessFragmentArgs
import success.OnDemandSuccess

/**
 * Shows the handsfree result built from the navigation arguments.
 */
class HandsFreeSuccessFragment : BaseFragment() {

    /**
     * The navArgs delegate builds the arguments from the fragment's argument bundle on first
     * access.
     */
    private val args by navArgs<HandsFreeSuccessFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setComposeContent {
            OnDemandSuccess(
                status = args.status1,
                errorMsg = args.error1.toList(),
                errorCode = args.debugCode1
            )
        }
    }
}
