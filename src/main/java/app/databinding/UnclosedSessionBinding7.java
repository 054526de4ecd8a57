/*
 * Binds a frame holding a progress bar and two included layouts to an UnclosedSessionViewModel.
 * The included bindings are owned children: invalidateAll, hasPendingBindings and
 * setLifecycleOwner are forwarded to both, and executeBindings ends by running their pending
 * bindings. Dirty bits are 0x1 state field, 0x2 loading flag, 0x4 view model and 0x8 full
 * invalidation. One child receives the view model itself and the other the current state item,
 * while the loading flag goes to bindViewState for the progress bar.
 */
package app.databinding;

import android.view.View;

public class UnclosedSessionBinding7 extends UnclosedSessionBinding6 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: at root index 0, the two named layouts are included into slots 2 and 3 using
        // their layout ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"unclosed_session_when_effective", "commons_empty_state"},
            new int[] {2,3},
            new int[] {com.bravabex.live.R.layout.unclosed_session_when_effective,
                com.bravabex.live.R.layout.commons_empty_state});
        sViewsWithIds = null;
    }

    // views
    private final android.widget.FrameLayout mContainer;
    private final ListContainerBinding mListContainer;
    private final android.widget.ProgressBar mProgress;
    private final app.databinding.UnclosedSessionBinding mCommonsEmptyState;

    // old value trackers
    private boolean mOldLoading;

    // dirty flag
    private long mDirtyFlags = -1L;
    public UnclosedSessionBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UnclosedSessionBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[]bindings) {
        // 2 is the observable field count: local id 0 for the state field and 1 for the loading
        // flag.
        super(bindingComponent, root, 2
            );
        this.mCommonsEmptyState = (app.databinding.UnclosedSessionBinding) bindings[2];
        // Each included binding is registered as contained by this one, matching the forwarding
        // done in invalidateAll and executeBindings.
        setContainedBinding(this.mCommonsEmptyState);
        this.mContainer = (android.widget.FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mListContainer = (ListContainerBinding) bindings[3];
        setContainedBinding(this.mListContainer);
        this.mProgress = (android.widget.ProgressBar) bindings[1];
        this.mProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, so a full rebind also refreshes the included
        // layouts.
        mCommonsEmptyState.invalidateAll();
        mListContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding.
        if (mCommonsEmptyState.hasPendingBindings()) {
            return true;
        }
        if (mListContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mCommonsEmptyState.setLifecycleOwner(lifecycleOwner);
        mListContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((com.bravabex.ui.session.unclosed.UnclosedSessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.bravabex.ui.session.unclosed.UnclosedSessionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow executeBindings: 0 is the state field and 1 the loading flag, and only
        // fieldId 0 marks a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeSessionState((androidx.databinding.ObservableField<ui.commons.InfoActionItem>) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSessionState(androidx.databinding.ObservableField<ui.commons.InfoActionItem> SessionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravabex.ui.session.unclosed.UnclosedSessionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<ui.commons.InfoActionItem> viewModelSessionState = null;
        ui.commons.InfoActionItem viewModelSessionStateGet = null;
        boolean viewModelLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelLoading = null;

        // 0xd is state, view model or invalidation, and 0xe is loading, view model or
        // invalidation. Passing null to updateRegistration drops an earlier registration for that
        // local id.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelSessionState = viewModel.getState();
                    }
                    updateRegistration(0, viewModelSessionState);


                    if (viewModelSessionState != null) {
                        viewModelSessionStateGet = viewModelSessionState.get();
                    }
            }
            // For example, a loading change sets 0x2; since 0x2 & 0xd is 0, the state field is not
            // reread and only the progress bar and its old value change.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }
        }
        // Mask 0xc means the child gets the view model only when it is replaced or on full
        // invalidation; state and loading changes alone do not reach it.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mCommonsEmptyState.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // This is the current state item, or null when the view model or its field is null.
            this.mListContainer.setItem(viewModelSessionStateGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            binding.ViewBindingAdapters.bindViewState(this.mProgress, this.mOldLoading,
                    null, null, null, null, null,
                    viewModelLoadingGet,
                    null, null, null, null, null
            );
        }
        // mOldLoading is saved after bindViewState, so that call received the previous loading
        // value.
        if ((dirtyFlags & 0xeL) != 0) {
            mOldLoading = viewModelLoadingGet;
        }
        // The children are executed last, after this binding has passed them the new view model
        // and state item.
        executeBindingsOn(mCommonsEmptyState);
        executeBindingsOn(mListContainer);
    }
}
