/*
 * The rows come only from the arguments set by newInstance, so they survive recreation of the
 * sheet. The listener is a plain field and does not: a recreated sheet reports nothing until it is
 * set again. Each row is built from its item's own layout and binding variable, so items of
 * different kinds can share the sheet.
 */
package com.bravabex.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bravabex.ui.util.databinding.SpinnerItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of a [BottomSheetSpinner]: one row per item (its drop-down layout, bound to the
 * item) and, last, the add row (the spinner's add layout). A tap on an enabled row reports the
 * item; a tap on the add row reports an add; either closes the sheet.
 */
class VehicleRightSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun onItemSelected(spinnerItem: SpinnerItem)
        fun onAddClicked()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // A missing list gives an empty sheet holding only the add row.
        val items = BundleCompat.getParcelableArrayList(args, ARG_ITEMS, SpinnerItem::class.java).orEmpty()
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        items.forEach { item ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, item.dropDownLayoutRes, root, false)
            binding.setVariable(item.dropDownBRId, item)
            // Binds at once, so the row shows its content as soon as it is added rather than on a
            // later frame.
            binding.executePendingBindings()
            binding.root.isEnabled = item.isEnabled
            binding.root.setOnClickListener {
                // Checked on tap, so a disabled row never reports its item or closes the sheet,
                // even though it has a click listener.
                if (item.isEnabled) {
                    listener?.onItemSelected(item)
                    dismiss()
                }
            }
            root.addView(binding.root)
        }
        // The add row is inflated plainly, with no binding or item, and always comes last.
        val add = inflater.inflate(args.getInt(ARG_ADD_LAYOUT), root, false)
        add.setOnClickListener {
            listener?.onAddClicked()
            dismiss()
        }
        root.addView(add)
        return root
    }

    companion object {
        private const val ARG_ITEMS = "items"
        private const val ARG_ADD_LAYOUT = "add_layout"

        /**
         * Copies the items into an ArrayList, which putParcelableArrayList requires.
         */
        fun newInstance(items: List<SpinnerItem>, @LayoutRes addLayoutRes: Int) = VehicleRightSheet().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(ARG_ITEMS, ArrayList(items))
                putInt(ARG_ADD_LAYOUT, addLayoutRes)
            }
        }
    }
}
