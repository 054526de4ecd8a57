/*
 * Binds a ChangePasswordSuccessViewModel to a FrameLayout root whose only content is an included
 * layout, and passes the view model's observable message down to that layout as its item. Setting
 * the view model or calling invalidateAll sets bits in mDirtyFlags and schedules a rebind.
 * executeBindings then uses those bits to re-read message, re-register for its changes and push
 * the current value into the child. Later changes to the message come back through onFieldChange,
 * which sets its bit so the next pass repeats the read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.commons.InfoActionItem;

public class ChangePasswordSuccessBinding2 extends ChangePasswordSuccessBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: slot 0 is the root view and slot 1 is the included layout inside it,
        // so the include is attached at index 0 and given index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"commons_empty_state"},
            new int[] {1},
            new int[] {com.bravabex.live.R.layout.commons_empty_state});
        sViewsWithIds = null;
    }
    // views
    private final ListContainerBinding mEmptyState;
    private final android.widget.FrameLayout mboundView0;

    public ChangePasswordSuccessBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChangePasswordSuccessBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mEmptyState = (ListContainerBinding) bindings[1];
        // Registering the include as contained lets this binding treat it as a child; its pending
        // bindings are run at the end of executeBindings.
        setContainedBinding(mEmptyState);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit (0x4) is set, and the 0x7 mask in executeBindings
                // includes it, so the first pass after this reads the whole chain.
                mDirtyFlags = 0x4L;
        }
        mEmptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, under the lock writers use; the included
            // binding is asked only when nothing is pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mEmptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChangePasswordField((androidx.databinding.ObservableField<InfoActionItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChangePasswordField(androidx.databinding.ObservableField<InfoActionItem> ChangePasswordField, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField reports when set; any other id
        // is ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mEmptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            // Only variable id 11 is accepted; any other id leaves the binding unchanged and
            // returns false.
            setViewModel((com.bravabex.ui.password.ChangePasswordSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.bravabex.ui.password.ChangePasswordSuccessViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read message from the new view model;
            // notifyPropertyChanged tells listeners on this binding that variable 11 changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<InfoActionItem> viewModelMessage = null;
        com.bravabex.ui.password.ChangePasswordSuccessViewModel viewModel = this.viewModel;
        InfoActionItem viewModelMessageGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                // Registers a listener on the current message field under local id 0 and replaces
                // any earlier one; with a null view model null is registered, the old field is no
                // longer observed, and the child item becomes null.
                updateRegistration(0, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.message.get()
                    viewModelMessageGet = viewModelMessage.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mEmptyState.setItem(viewModelMessageGet);
        }
        // Runs the child's pending bindings now, so the item just set reaches its views in this
        // same pass.
        ViewDataBinding.executeBindingsOn(mEmptyState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
