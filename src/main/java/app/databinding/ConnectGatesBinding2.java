/*
 * Binds an OpenConnectGatesViewModel to a LinearLayout that holds a progress bar, a message text
 * view and an included error-state layout. The view model exposes two observables, state and
 * loading, and each is registered under its own local id with its own dirty bit, so a change to
 * one refreshes only the views that depend on it. executeBindings pushes the state value into the
 * included binding. It also passes the loading value, together with the value from the previous
 * pass, to ViewBindingAdapters.bindViewState for both the progress bar and the message view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import binding.ViewBindingAdapters;
import com.bravabex.ui.gates.connect.OpenConnectGatesViewModel;
import ui.commons.InfoActionItem;

public class ConnectGatesBinding2 extends ConnectGatesBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the progress bar, 2 the message view and 3 the included
        // error-state layout nested in the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"commons_error_state"},
            new int[] {3},
            new int[] {com.bravabex.live.R.layout.commons_error_state});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final LinearContentBinding mCommonsErrorState;
    // variables
    private boolean isLoading;

    public ConnectGatesBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConnectGatesBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar and message view are taken from slots 1 and 2 and held by the
        // superclass; the count 2 is the number of local field ids handled by onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mCommonsErrorState = (LinearContentBinding) bindings[3];
        setContainedBinding(mCommonsErrorState);
        this.progressBar.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate-all is bit 0x8, which is in both the 0xd and 0xe masks, so one full
                // pass refreshes state and loading alike.
                mDirtyFlags = 0x8L;
        }
        mCommonsErrorState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mCommonsErrorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the state field and id 1 the loading field, matching the ids passed to
        // updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeStateField((androidx.databinding.ObservableField<InfoActionItem>) object, fieldId);
            case 1 :
                return onChangeLoadingField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateField(androidx.databinding.ObservableField<InfoActionItem> StateField, int fieldId) {
        // Field id 0 is the whole-value change an observable reports when set; other ids return
        // false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingField(androidx.databinding.ObservableBoolean LoadingField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mCommonsErrorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; other ids return false and change nothing.
        if (11 == variableId) {
            setViewModel((com.bravabex.ui.gates.connect.OpenConnectGatesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.bravabex.ui.gates.connect.OpenConnectGatesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both inner masks, so a new view model re-reads and re-registers both
            // observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OpenConnectGatesViewModel viewModel = this.mViewModel;
        boolean viewModelLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        InfoActionItem viewModelStateGet = null;

        // 0xf covers all four bits; the two inner masks then decide which observable is re-read.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is state (0x1), view model (0x4) and invalidate all (0x8). For example, a
            // loading-only change sets 0x2, which misses this mask, so the error-state item is
            // left as it was.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.ObservableField<InfoActionItem> viewModelState = null;

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                updateRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.get()
                    viewModelStateGet = viewModelState.get();
                }
            }
            // 0xe is loading (0x2), view model (0x4) and invalidate all (0x8); with a null view
            // model, loading is unregistered and the default false is used.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mCommonsErrorState.setItem(viewModelStateGet);
        }
        // Both views receive the loading value from the previous pass (isLoading) and the value
        // just read, so the adapter can compare old with new; every other attribute is passed as
        // null.
        if ((dirtyFlags & 0xeL) != 0) {

            // previous and new value of each attribute
            ViewBindingAdapters.bindViewState(this.progressBar, isLoading, null, null, null, null, null, viewModelLoadingGet, null, null, null, null, null);
            ViewBindingAdapters.bindViewState(this.messageView, isLoading, null, null, null, null, null, viewModelLoadingGet, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // isLoading is updated only after both adapter calls, so they still see the old value;
            // updating it earlier would make old and new equal. It starts false, so the first pass
            // compares against false.
            this.isLoading = viewModelLoadingGet;
        }
        // Runs the error-state binding now, so the item set above reaches its views in this pass.
        ViewDataBinding.executeBindingsOn(this.mCommonsErrorState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
