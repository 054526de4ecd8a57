/*
 * Binds the right's rules from the navigation arguments to a conditions layout through a single
 * item object.
 */
package com.bravabex.ui.account.right

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.databinding.BaseRightConditionsBinding
import app.right.ui.RightConditionsFragmentArgs
import app.right.ui.RightConditionsItem
import base.BaseFragment
import extensions.openUrl

/**
 * The conditions of a right: its description and the documents to attach; links open in the
 * browser.
 */
class RightConditionsFragment : BaseFragment() {

    private val args by navArgs<RightConditionsFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BaseRightConditionsBinding.inflate(inflater, container, false)
        // The item receives a lambda that opens a tapped URL with the fragment's context, so the
        // item itself needs no Android context.
        binding.setViewModel(RightConditionsItem(args.rules) { url -> requireContext().openUrl(url) })
        return binding.root
    }
}
