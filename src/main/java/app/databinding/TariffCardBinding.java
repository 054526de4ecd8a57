/*
 * Binds a RightConditionsViewModel whose three observable fields drive a progress bar, the
 * conditions text and an error line. Each field has its own dirty bit, so a change to one field
 * redraws only its view. setViewModel sets 0x8 and invalidateAll sets 0x10, while onFieldChange
 * sets bit 1 << localFieldId when a registered observable fires. executeBindings re-registers
 * listeners on the current observables, reads them and updates only the views whose mask matches.
 * A click on the conditions text reaches onItemClick through ItemClickListener with source id 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.listener.ItemClickListener;
import subscription2.RightConditionsViewModel;

/**
 * Binding of view_right_conditions_zones_summary: the conditions of a vehicle right, a progress
 * bar while they load and the load error; a click on the text opens the conditions link.
 */
public class TariffCardBinding extends VehicleListBinding implements ItemClickListener.Callback {

    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable private static final SparseIntArray sViewsWithIds = null;
    private final ProgressBar mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 isLoading, 0x2 conditionsText and 0x4 errorMessageId (local field ids 0 to 2), 0x8
     * a new view model, 0x10 a full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TariffCardBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TariffCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding listens to, one per local field id 0 to
        // 2 used by updateRegistration.
        super(bindingComponent, root, 3, (LinearLayout) bindings[0]);
        this.layout.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Created once and reused. Its source id 1 is what onItemClick checks to route the click.
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, yet all three masks below include it. A full invalidation
            // therefore redraws every view and reattaches the click listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (11 == variableId) {
            setViewModel((RightConditionsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RightConditionsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed field of the view model rebinds its views.
        if (fieldId != 0 || localFieldId < 0 || localFieldId >= 3) {
            // Only whole-object notifications (fieldId 0) on the three registered slots count.
            // Anything else returns false and schedules no rebind.
            return false;
        }
        synchronized (this) {
            // Example: conditionsText fires for slot 1 and sets 0x2. The next executeBindings
            // passes only the 0x1a checks, so the text is rewritten and the progress bar and error
            // line are left alone.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RightConditionsViewModel viewModel = this.mViewModel;
        ObservableBoolean viewModelIsLoading = null;
        // 0x19 is 0x10 | 0x8 | 0x1: a full rebind, a new view model or a change of isLoading.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading();
            }
            // Moves the slot 0 listener to the observable the view model now holds, or drops it
            // when that is null. A replaced view model therefore stops driving this view.
            updateRegistration(0, viewModelIsLoading);
        }
        ObservableField<String> viewModelConditionsText = null;
        // 0x1a is 0x10 | 0x8 | 0x2, adding the conditions text bit in place of isLoading.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                viewModelConditionsText = viewModel.getConditionsText();
            }
            updateRegistration(1, viewModelConditionsText);
        }
        ObservableInt viewModelErrorMessageId = null;
        // 0x1c is 0x10 | 0x8 | 0x4, for the error message id.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                viewModelErrorMessageId = viewModel.getErrorMessageId();
            }
            updateRegistration(2, viewModelErrorMessageId);
        }
        boolean viewModelIsLoadingGet = false;
        String viewModelConditionsTextGet = null;
        int viewModelErrorMessageIdGet = 0;
        // With no view model the defaults stand: the progress bar is hidden, the text is cleared
        // and error id 0 hides the error line.
        if ((dirtyFlags & 0x19L) != 0 && viewModelIsLoading != null) {
            viewModelIsLoadingGet = viewModelIsLoading.get();
        }
        if ((dirtyFlags & 0x1aL) != 0 && viewModelConditionsText != null) {
            viewModelConditionsTextGet = viewModelConditionsText.get();
        }
        if ((dirtyFlags & 0x1cL) != 0 && viewModelErrorMessageId != null) {
            viewModelErrorMessageIdGet = viewModelErrorMessageId.get();
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView1.setVisibility(viewModelIsLoadingGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelConditionsTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // 0 means no error.
            if (viewModelErrorMessageIdGet != 0) {
                // setText(int) resolves the id as a string resource, so it is skipped for 0, and
                // the hidden view keeps whatever text it had.
                this.mboundView3.setText(viewModelErrorMessageIdGet);
            }
            this.mboundView3.setVisibility(viewModelErrorMessageIdGet != 0 ? View.VISIBLE : View.GONE);
        }
        // The listener object never changes, so it is attached only on a full rebind and not on
        // every view model change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Reads the view model at click time. Clicks that come before one is set, or after it is
        // cleared, do nothing.
        RightConditionsViewModel viewModel = this.mViewModel;
        if (viewModel == null) {
            return;
        }
        if (sourceId == 1) {
            viewModel.onConditionsLinkClicked(view.getContext());
        }
    }
}
