/*
 * Hosts AddCarFragment as a child inside a container view made in code, and relays the saved
 * vehicle outward after dismissing.
 */
package com.bravabex.ui.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentContainerView
import com.bravabex.domain.account.car.Car
import com.bravabex.live.R

/**
 * Full-screen dialog holding the new-vehicle form. The added vehicle goes to the listener set
 * with setListener, else to the parent fragment or activity that is an [AddVehicleDialogListener].
 */
class AddCarDialogFragment : DialogFragment(), AddCarFragment.OnCarAddedListener {

    interface AddVehicleDialogListener {
        fun onVehicleAdded(vehicle: Car)
    }

    /**
     * A plain field, so it is lost when the dialog is recreated; the parent and activity lookup
     * still works then.
     */
    private var listener: AddVehicleDialogListener? = null

    fun setListener(listener: AddVehicleDialogListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(requireContext()).apply { id = R.id.fragment_placeholder }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on first creation: after recreation the child fragment manager restores the
        // form itself, and replacing it would throw that restored form away.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_placeholder, AddCarFragment.newInstance())
                .commit()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCarAdded(car: Car) {
        // Resolved before dismiss and called after it.
        val target = listener ?: parentFragment as? AddVehicleDialogListener ?: activity as? AddVehicleDialogListener
        dismiss()
        target?.onVehicleAdded(car)
    }

    companion object {
        fun newInstance() = AddCarDialogFragment()
    }
}
