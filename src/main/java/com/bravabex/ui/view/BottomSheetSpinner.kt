package com.bravabex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bravabex.R.styleable
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.SpinnerItem
import app.theme.findFragmentManager

/**
 * The fixed tag lets onAttachedToWindow find a sheet already in the FragmentManager and rebind it
 * to this view.
 */
private const val TAG_VEHICLE_RIGHT_SHEET = "TAG_VEHICLE_RIGHT_SHEET"

/**
 * A spinner view that shows a [VehicleRightSheet] bottom sheet on click.
 */
class BottomSheetSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.bottomSheetSpinner) : FrameLayout(context, attrs, defStyleAttr), VehicleRightSheet.Listener {

    /**
     * Callback to be invoked when an add item event is triggered.
     */
    var onAddListener: () -> Unit = {}

    /**
     * Callback to be invoked when the selection changes.
     */
    var onSelectionChangedListener: () -> Unit = {}

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The `@LayoutRes` layout representing the add action.
     */
    private var layoutResId: Int = R.layout.view_car_add_empty

    /**
     * Get all items.
     */
    /**
     * The list of items to show inside the bottom sheet.
     */
    var items: List<SpinnerItem> = emptyList()
        set(value) {
            field = value
            // Auto-selects the first item only when nothing is selected. An empty list leaves the
            // selection null, and a previous selection is kept even if it is missing from the new
            // list.
            if (selected == null) {
                selected = items.firstOrNull()
            }
        }

    /**
     * Get the selected item.
     */
    /**
     * The item selected. Provide an item from the list of items
     * [items]. Set it to null to show using layout defined
     * [BottomSheetSpinner] layoutResId attribute.
     */
    var selected: SpinnerItem? = null
        set(value) {
            // Setting the same item again fires no listener and skips the rebuild.
            if (field == value) return
            field = value
            // The listener runs before the content is rebuilt, so it still sees the old views.
            onSelectionChangedListener()
            rebuildContent()
        }

    init {
        attrs?.also {
            val styledAttributes = context.obtainStyledAttributes(attrs, styleable.BottomSheetSpinner)
            layoutResId = styledAttributes.getResourceId(0, layoutResId)
            styledAttributes.recycle()
        }
        // Builds the initial empty-state content once the layout attribute is read.
        rebuildContent()
    }

    private fun showSheet(view: View) {
        val vehicleRightSheet = VehicleRightSheet.newInstance(items, layoutResId)
        vehicleRightSheet.show(this.findFragmentManager(), TAG_VEHICLE_RIGHT_SHEET)
        // The listener is attached after show(), so events from this sheet reach this view.
        vehicleRightSheet.setListener(this)
    }

    /**
     * Removes all the views and placed selected (if present) or layoutResId
     */
    private fun rebuildContent() {
        removeAllViews()
        val localSelected = selected
        if (localSelected == null) {
            // Inflated without a parent, so the root's XML layout parameters are not applied
            // before addView.
            val inflate = View.inflate(context, layoutResId, null)
            inflate.setOnClickListener { onEmptyClicked(it) }
            addView(inflate)
        } else {
            // attachToRoot is false because the view is added explicitly below, after the variable
            // is bound.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, localSelected.selectedLayoutRes, this, false)
            binding.setVariable(localSelected.selectedBRId, localSelected)
            setOnClickListener { showSheet(it) }
            addView(binding.root)
        }
    }

    override fun onItemSelected(spinnerItem: SpinnerItem) {
        selected = spinnerItem
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // A sheet restored by the FragmentManager otherwise has no listener pointing to this
            // instance. This is skipped in the layout editor.
            val vehicleRightSheet = this.findFragmentManager().findFragmentByTag(TAG_VEHICLE_RIGHT_SHEET) as? VehicleRightSheet
            vehicleRightSheet?.setListener(this)
        }
    }

    private fun onEmptyClicked(view: View) {
        onAddClicked()
    }

    override fun onAddClicked() {
        onAddListener()
    }
}
