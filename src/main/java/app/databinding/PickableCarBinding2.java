/*
 * Binds one selectable car row to a view model: image, plate number chip, make-and-model title, an
 * expiry line with error coloring and visibility, and a row click that may be turned off. None of
 * the view model's values are observable, so views change only when a new view model is set or
 * everything is invalidated. Both events feed the same mask, and every view is set together from
 * one set of reads. A row click calls back into this object, which forwards it to the current view
 * model.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindingAdapter;
import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import app.ui.listener.ItemClickListener;

import com.google.android.material.chip.Chip;
import com.bravabex.ui.car.PickableCarViewModel;

public class PickableCarBinding2 extends PickableCarBinding implements ItemClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts STATIC_INCLUDES = null;

    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // views without bindings, mapped to their slot in the bindings array
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(com.bravabex.live.R.id.plate_number_label, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener clickListener;

    // one bit per variable, plus one for a full rebind
    private long dirtyFlags = -1L;
    /**
     * Last expired flag given to bindViewState for the chip; starts false.
     */
    private boolean previousExpired;
    /**
     * Last expiry-visible flag given to bindViewState for the expiry text; starts false.
     */
    private boolean previousSelected;

    public PickableCarBinding2(DataBindingComponent dataBindingComponent, View root) {
        // Six slots; slot 5 is the plate-number label added through SPARSE_VIEW_IDS.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, STATIC_INCLUDES, SPARSE_VIEW_IDS));
    }

    private PickableCarBinding2(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (ImageView) bindings[1], (Chip) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5]);
        this.carImage.setTag(null);
        this.selectionChip.setTag(null);
        this.priceText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        setRootTag(root);
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit and 0x1 marks a new view model; executeBindings tests
            // both together with mask 0x3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setPickableCarViewModel((PickableCarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPickableCarViewModel(@Nullable PickableCarViewModel carViewModel) {
        this.mPickableCarViewModel = carViewModel;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String titleTextColor = null;
        String plateNumber = null;
        boolean isClickable = false;
        String expiryTextGet = null;
        boolean isExpired = false;
        boolean errorTextColor = false;
        String strExpiryDate = null;
        boolean enabledState1 = false;
        int iconRes = 0;

        long dirtyFlagsTemp = 0L;
        synchronized (this) {
            // Copies and clears the flags under the lock, so bits set during binding are kept for
            // the next pass.
            dirtyFlagsTemp = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PickableCarViewModel viewModel = this.mPickableCarViewModel;

        if ((dirtyFlagsTemp & 0x3L) != 0) {
            // Without a view model every value keeps its default: null text, false flags and icon
            // 0.
            if (viewModel != null) {
                isClickable = viewModel.isClickable();
                plateNumber = viewModel.getPlateNumber();
                isExpired = viewModel.isExpired();
                iconRes = viewModel.getIconRes();
                expiryTextGet = viewModel.getMakeModel();
                // The expiry date is stored in titleTextColor and is only used as the format
                // argument below.
                titleTextColor = viewModel.getExpiryDate();
                enabledState1 = viewModel.isExpiryVisible();
                errorTextColor = viewModel.isExpiryError();
            }

            // Formatted even when no view model is set, in which case the argument is null.
            strExpiryDate = priceText.getResources().getString(com.bravabex.live.R.string.vehicle_expiration_date, titleTextColor);

        }

        if ((dirtyFlagsTemp & 0x3L) != 0) {
            ImageBindingAdapter.setImage(this.carImage, iconRes, null, false);
            TextViewBindingAdapter.setText(this.selectionChip, plateNumber);
            // The chip's state follows the expired flag; the previous value lets the adapter
            // compare old and new.
            ViewBindingAdapters.bindViewState((View) this.selectionChip, this.previousExpired, null, null, null, null, null, isExpired, null, null, null, null, null);
            TextViewBindings.setErrorTextColor(this.priceText, errorTextColor);
            TextViewBindingAdapter.setText(this.priceText, strExpiryDate);
            ViewBindingAdapters.bindViewState((View) this.priceText, this.previousSelected, null, null, null, null, null, enabledState1, null, null, null, null, null);
            // Sets the row listener together with the clickable flag from the view model.
            ViewBindingAdapter.setOnClick(this.rootLayout, this.clickListener, isClickable);
            TextViewBindingAdapter.setText(this.titleText, expiryTextGet);
        }

        if ((dirtyFlagsTemp & 0x3L) != 0) {
            // Saved only after both bindViewState calls so each call saw the value from the last
            // pass.
            this.previousExpired = isExpired;
            this.previousSelected = enabledState1;
        }
    }

    @Override
    public final void onItemClick(int sourceId, View data0) {
        // Does nothing when no view model is set.
        PickableCarViewModel argCarViewModel = this.mPickableCarViewModel;
        if (argCarViewModel != null) {
            argCarViewModel.onCarClick();
        }
    }
}
