/*
 * Binds a filter screen to its view model: an apply button enabled by an observable boolean, three
 * containers filled from observable filter lists, and an empty text and a summary card whose
 * visibility depends on whether the car list has items. Observable changes arrive in
 * onFieldChange, set one dirty bit per watched field and request a rebind. executeBindings then
 * re-reads only the fields whose masks match those bits, re-registers listeners on them and
 * updates the matching views. The button click and the toolbar menu item call back into this
 * object, which forwards them to the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.binding.ListBindingAdapter;
import app.binding.ToolbarBindings;
import binding.ViewBindingAdapters;
import app.expensereport.items.CarFilterItem;
import app.expensereport.items.ProductAssetFilterItem;
import app.ui.listener.ItemClickListener;
import app.ui.listener.MenuItemListener;

import com.google.android.material.appbar.AppBarLayout;
import com.bravabex.ui.expensereport.FilterExpenseReportViewModel;

public class FilterExpenseReportBinding2 extends FilterExpenseReportBinding implements ItemClickListener.Callback, MenuItemListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts STATIC_INCLUDES = null;

    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // views without bindings, mapped to their slot in the bindings array
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(com.bravabex.live.R.id.appBarLayout, 8);
        SPARSE_VIEW_IDS.put(com.bravabex.live.R.id.container_button, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView emptyText;
    @NonNull
    private final CardView summaryCard2;
    @NonNull
    private final LinearLayout vehicleContainer;
    @NonNull
    private final LinearLayout statusContainer;
    @NonNull
    private final LinearLayout typeContainer;
    @NonNull
    private final View.OnClickListener clickListener;
    @NonNull
    private final MenuItem.OnMenuItemClickListener menuItemListener;

    // one bit per observed field and variable, plus one for a full rebind
    private long dirtyFlags = -1L;
    /**
     * Last visibility value given to bindViewState for the empty text and the summary card; it
     * starts false and is updated at the end of executeBindings.
     */
    private boolean previousVisible;

    public FilterExpenseReportBinding2(DataBindingComponent dataBindingComponent, View root) {
        // Ten slots: seven bound views plus the app bar and button container added through
        // SPARSE_VIEW_IDS.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 10, STATIC_INCLUDES, SPARSE_VIEW_IDS));
    }

    private FilterExpenseReportBinding2(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The base class tracks four observable slots and receives the views in slots 8, 9, 7 and
        // 1.
        super(dataBindingComponent, root, 4, (AppBarLayout) bindings[8], (CardView) bindings[9], (Button) bindings[7], (Toolbar) bindings[1]);
        this.applyButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag((Object) null);
        this.summaryCard2 = (CardView) bindings[3];
        this.summaryCard2.setTag((Object) null);
        this.vehicleContainer = (LinearLayout) bindings[4];
        this.vehicleContainer.setTag((Object) null);
        this.statusContainer = (LinearLayout) bindings[5];
        this.statusContainer.setTag((Object) null);
        this.typeContainer = (LinearLayout) bindings[6];
        this.typeContainer.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        setRootTag(root);
        // Both listeners are created once and attached only on a full rebind; they read the view
        // model when an event fires.
        this.clickListener = new ItemClickListener(this, 2);
        this.menuItemListener = new MenuItemListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, the full-rebind bit. Every mask tested in executeBindings includes it,
            // so this one bit makes every field be read again and every view be set.
            this.dirtyFlags = 32;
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
        // The slot numbers match the updateRegistration calls in executeBindings: 0 is the
        // save-enabled boolean, 1 the off-street product filters, 2 the on-street product filters
        // and 3 the car filters. An unknown slot returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onFlagChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onSelectedListChanged((ObservableArrayList<ProductAssetFilterItem>) object, fieldId);
            case 2 :
                return onPendingListChanged((ObservableArrayList<ProductAssetFilterItem>) object, fieldId);
            case 3 :
                return onAttachmentListChanged((ObservableArrayList<CarFilterItem>) object, fieldId);
        }
        return false;
    }

    private boolean onFlagChanged(ObservableBoolean item, int fieldId) {
        // Only fieldId 0 sets the slot's bit (0x1 here) and returns true; any other id leaves the
        // flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedListChanged(ObservableArrayList<ProductAssetFilterItem> sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onPendingListChanged(ObservableArrayList<ProductAssetFilterItem> sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onAttachmentListChanged(ObservableArrayList<CarFilterItem> sender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setFilterExpenseReportViewModel((FilterExpenseReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilterExpenseReportViewModel(@Nullable FilterExpenseReportViewModel filterExpenseReportViewModel) {
        this.mFilterExpenseReportViewModel = filterExpenseReportViewModel;
        synchronized (this) {
            // Bit 0x10 marks a new view model. Every field mask includes it, so every field is
            // fetched again from the new object.
            this.dirtyFlags = this.dirtyFlags | 0x10;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean flag = false;
        boolean saveEnabledGet = false;
        boolean selectedCount = false;

        int selectedCountjavalangObject4;
        ObservableArrayList<CarFilterItem> sizeOptionsSize = null;
        ObservableArrayList<ProductAssetFilterItem> selectedFilter = null;
        ObservableArrayList<ProductAssetFilterItem> pendingFilter = null;
        boolean selectedCountJavalangObject = false;


        long dirtyFlagsTemp = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so bits set during binding are kept for
            // the next pass.
            dirtyFlagsTemp = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once; every branch below uses this same reference, which may be null.
        FilterExpenseReportViewModel filterViewModel = this.mFilterExpenseReportViewModel;

        if ((dirtyFlagsTemp & 63L) != 0) {
            // Mask 49 is 0x20|0x10|0x1, so the boolean is read on a full rebind, a new view model
            // or a change to the boolean itself. With no view model or no boolean, flag stays
            // false.
            if ((dirtyFlagsTemp & 49L) != 0) {
                ObservableBoolean saveEnabled = filterViewModel != null ? filterViewModel.getSaveEnabled() : null;
                // Moves slot 0's listener to the current boolean, or drops it when null, so later
                // changes reach onFieldChange with slot 0.
                updateRegistration(0, saveEnabled);
                if (saveEnabled != null) {
                    saveEnabledGet = saveEnabled.get();
                    flag = saveEnabledGet;
                }
            }
            // Mask 50 is 0x20|0x10|0x2; a null view model registers null and leaves the list null.
            if ((dirtyFlagsTemp & 50L) != 0) {
                if (filterViewModel != null) {
                    selectedFilter = filterViewModel.getOffStreetProductFilters();
                }
                updateRegistration(1, selectedFilter);
            }
            if ((dirtyFlagsTemp & 52L) != 0) {
                if (filterViewModel != null) {
                    pendingFilter = filterViewModel.getOnStreetProductFilters();
                }
                updateRegistration(2, pendingFilter);
            }
            // Mask 56 is 0x20|0x10|0x8. The visibility flag is true only for a non-null list with
            // at least one item: 3 cars gives true, while an empty list or no view model gives
            // false.
            if ((dirtyFlagsTemp & 56L) != 0) {
                if (filterViewModel != null) {
                    sizeOptionsSize = filterViewModel.getCarFilters();
                }
                updateRegistration(3, sizeOptionsSize);
                selectedCount = sizeOptionsSize != null;
                if (selectedCount) {
                    selectedCountjavalangObject4 = sizeOptionsSize.size();
                    selectedCountJavalangObject = selectedCountjavalangObject4 > 0;
                }
            }
        }

        if ((dirtyFlagsTemp & 49L) != 0) {
            // With no view model the flag is false, so the apply button is disabled.
            this.applyButton.setEnabled(flag);
        }
        if ((dirtyFlagsTemp & 32L) != 0) {
            this.applyButton.setOnClickListener(this.clickListener);
            ToolbarBindings.setOnMenuItemClick(this.toolbar, this.menuItemListener);
        }
        if ((dirtyFlagsTemp & 56L) != 0) {
            // The old visibility value is passed with the new one so the adapter can compare them.
            // Both views use the same flag and the same previous value.
            ViewBindingAdapters.bindViewState((View) this.emptyText, this.previousVisible, null, null, null, null, null, selectedCountJavalangObject, null, null, null, null, null);
            ViewBindingAdapters.bindViewState((View) this.summaryCard2, this.previousVisible, null, null, null, null, null, selectedCountJavalangObject, null, null, null, null, null);
            // A null list is passed through as it is when no view model is set.
            ListBindingAdapter.setItems(this.vehicleContainer, sizeOptionsSize, null);
        }
        if ((dirtyFlagsTemp & 52L) != 0) {
            ListBindingAdapter.setItems(this.statusContainer, pendingFilter, null);
        }
        if ((dirtyFlagsTemp & 50L) != 0) {
            ListBindingAdapter.setItems(this.typeContainer, selectedFilter, null);
        }
        if ((dirtyFlagsTemp & 56L) != 0) {
            // Saved only after both views are bound, so both bindViewState calls saw the same
            // previous value.
            this.previousVisible = selectedCountJavalangObject;
        }
    }

    @Override
    public final boolean onMenuItemSelected(int sourceId, MenuItem data0) {
        FilterExpenseReportViewModel argFilterViewModel = this.mFilterExpenseReportViewModel;
        if (argFilterViewModel != null) {
            // Returns clearSelections' result as the menu-click result; false when no view model
            // is set.
            return argFilterViewModel.clearSelections(data0);
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View data0) {
        FilterExpenseReportViewModel argFilterViewModel = this.mFilterExpenseReportViewModel;
        if (argFilterViewModel != null) {
            // Does nothing when no view model is set.
            argFilterViewModel.applyFilters();
        }
    }
}
