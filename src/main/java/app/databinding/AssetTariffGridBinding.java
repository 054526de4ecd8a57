/*
 * Binds an AssetTariffGridViewModel to a collapsing-toolbar screen made of a progress bar and two
 * included layouts. One included layout is fed an InfoActionItem from the view model's error
 * state, the other a TariffGrid from its grid state. Changes to the model or to any of its three
 * observables only set bits in mDirtyFlags, through onFieldChange and setViewModel.
 * executeBindings later reads and clears those bits, re-registers the observables and pushes only
 * the affected values. The included bindings are rebound, invalidated, checked for pending work
 * and given the lifecycle owner together with this one, so they stay in step with it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bravabex.ui.asset.tariff.AssetTariffGridViewModel;

import binding.ViewBindingAdapters;
import ui.commons.InfoActionItem;
import tariff.TariffGrid;

public class AssetTariffGridBinding extends ToolbarViewModelBinding {
    /**
     * Slot maps handed to mapBindings. sIncludes says which included layouts sit in which parent
     * view and binding slot; sViewsWithIds gives binding slots to views that have ids but no
     * expressions. Both are laid out against the 7 slots the constructors read.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Loading value pushed on the previous pass. It is passed to bindViewState as the old value
     * and starts false, so the first pass compares against false.
     */
    private boolean emptyStateVisible;
    // Each bit marks a binding source that changed since the last executeBindings pass.
    private long mDirtyFlags;
    private final CoordinatorLayout mboundView0;
    /**
     * Included-layout bindings: mboundView3 is the include bound into slot 4 and mboundView5 the
     * one bound into slot 3. Each is registered with setContainedBinding in the constructor.
     */
    private final ListContainerBinding mboundView3;
    private final NestedScrollView mboundView4;
    private final QuoteBinding mboundView5;
    private final ProgressBar mboundView6;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        // The empty-state layout is included inside the root view (slot 0) and bound into slot 4.
        // The tariff grid layout is included inside slot 1 and bound into slot 3.
        includedLayouts.setIncludes(0, new String[]{"commons_empty_state"}, new int[]{4}, new int[]{com.bravabex.live.R.layout.commons_empty_state});
        includedLayouts.setIncludes(1, new String[]{"view_tariff_grid"}, new int[]{3}, new int[]{com.bravabex.live.R.layout.view_tariff_grid});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The collapsed and toolbar views take slots 5 and 6, which the private constructor passes
        // to the superclass.
        sparseIntArray.put(com.bravabex.live.R.id.collapsed, 5);
        sparseIntArray.put(com.bravabex.live.R.id.toolbar, 6);
    }

    public AssetTariffGridBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Observable callbacks: slot 0 (error state) sets bit 1, slot 1 (loading) bit 2 and slot 2
     * (grid state) bit 4. A nonzero fieldId is a single-property change these bindings do not
     * watch, so it is reported as unhandled. The model itself uses bit 8 and invalidateAll uses
     * bit 16.
     */
    private boolean onHeaderChanged(ObservableField<InfoActionItem> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onLoadingChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onGridChanged(ObservableField<TariffGrid> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        TariffGrid tariffGrid = null;
        boolean loading;
        synchronized (this) {
            // The flags are copied and cleared under the same lock the callbacks use. A change
            // that arrives during this pass therefore sets a fresh bit for the next pass instead
            // of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        InfoActionItem infoActionItem = null;
        AssetTariffGridViewModel assetTariffGridViewModel = this.viewModel;
        // Each value has a mask made of its own bit plus 8 (new model) and 16 (full invalidate):
        // 25 for the error item, 26 for loading, 28 for the grid and 31 for any of them. Example:
        // after only the loading observable fires, flags are 2, so only the progress bar gets a
        // new value and loading stays false for untouched masks.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) != 0) {
                ObservableField<InfoActionItem> errorState;
                if (assetTariffGridViewModel != null) {
                    errorState = assetTariffGridViewModel.getErrorState();
                } else {
                    errorState = null;
                }
                // Registering slot 0 on whichever field the current model returns moves the
                // listener off any earlier field. With a null model the slot is cleared and the
                // item pushed is null.
                updateRegistration(0, errorState);
                if (errorState != null) {
                    infoActionItem = errorState.get();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                ObservableBoolean observableBoolean;
                if (assetTariffGridViewModel != null) {
                    observableBoolean = assetTariffGridViewModel.getLoading();
                } else {
                    observableBoolean = null;
                }
                updateRegistration(1, observableBoolean);
                if (observableBoolean != null) {
                    loading = observableBoolean.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            if ((dirtyFlags & 28) != 0) {
                ObservableField<TariffGrid> gridState;
                if (assetTariffGridViewModel != null) {
                    gridState = assetTariffGridViewModel.getGridState();
                } else {
                    gridState = null;
                }
                updateRegistration(2, gridState);
                if (gridState != null) {
                    tariffGrid = gridState.get();
                }
            }
        } else {
            loading = false;
        }
        if ((dirtyFlags & 25) != 0) {
            this.mboundView3.setItem(infoActionItem);
        }
        if ((dirtyFlags & 28) != 0) {
            this.mboundView5.setQuoteModel(tariffGrid);
        }
        if ((26 & dirtyFlags) != 0) {
            // The progress bar gets the prior value kept in emptyStateVisible alongside the new
            // loading value. The field is overwritten right after, so the next pass sees this
            // pass's value as the old one.
            ViewBindingAdapters.bindViewState(this.mboundView6, this.emptyStateVisible, null, null, null, null, null, loading, null, null, null, null, null);
        }
        if ((dirtyFlags & 26) != 0) {
            this.emptyStateVisible = loading;
        }
        // Included bindings run after their inputs were set above, so they show the new item and
        // grid in this same pass rather than on a later one.
        ViewDataBinding.executeBindingsOn(this.mboundView5);
        ViewDataBinding.executeBindingsOn(this.mboundView3);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this screen.
        return this.mboundView5.hasPendingBindings() || this.mboundView3.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 16, replacing any other bits. Every mask in executeBindings contains
            // 16, so the next pass rereads and pushes everything.
            this.mDirtyFlags = 16L;
        }
        this.mboundView5.invalidateAll();
        this.mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onHeaderChanged((ObservableField) object, fieldId);
        }
        if (localFieldId == 1) {
            return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        if (localFieldId == 2) {
            return onGridChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 11 is taken; any other id returns false, so the caller knows it was not
        // applied.
        if (11 != variableId) {
            return false;
        }
        setViewModel((AssetTariffGridViewModel) variable);
        return true;
    }

    private AssetTariffGridBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 3, (CollapsingToolbarLayout) bindings[5], (Toolbar) bindings[6]);
        this.emptyStateVisible = false;
        // -1 marks every bit dirty until invalidateAll, called at the end, replaces it with bit
        // 16.
        this.mDirtyFlags = -1L;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.mboundView0 = coordinatorLayout;
        coordinatorLayout.setTag(null);
        ListContainerBinding commonsEmptyStateBinding = (ListContainerBinding) bindings[4];
        this.mboundView3 = commonsEmptyStateBinding;
        setContainedBinding(commonsEmptyStateBinding);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[1];
        this.mboundView4 = nestedScrollView;
        nestedScrollView.setTag(null);
        QuoteBinding quoteBinding = (QuoteBinding) bindings[3];
        this.mboundView5 = quoteBinding;
        setContainedBinding(quoteBinding);
        ProgressBar progressBar = (ProgressBar) bindings[2];
        this.mboundView6 = progressBar;
        progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(AssetTariffGridViewModel assetTariffGridViewModel) {
        this.viewModel = assetTariffGridViewModel;
        synchronized (this) {
            // Bit 8 forces all three observables to be read from the new model and re-registered
            // on the next pass.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
}
