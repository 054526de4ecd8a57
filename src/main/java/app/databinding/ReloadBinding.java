/*
 * Binds a status view with a message, a retry button and a progress bar to a StatusViewModel.
 * Dirty bits are 0x1 error message field, 0x2 loading flag, 0x4 view model and 0x8 full
 * invalidation, and the two observables register as local ids 0 and 1. executeBindings passes
 * whether an error resource id is present as the state flag of bindViewState for both the message
 * and the retry button, and it sets the message from that id. It also passes the loading flag to
 * bindViewState for the progress bar. Retry clicks reach onItemClick, which calls reload on the
 * current view model.
 */
package app.databinding;

import android.view.View;

public class ReloadBinding extends StatusBinding implements app.ui.listener.ItemClickListener.Callback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image is placed by id only so mapBindings can hand it to the superclass; no data is
        // bound to it.
        sViewsWithIds.put(com.bravabex.live.R.id.bravabex_image, 4);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    private final android.widget.Button mRetryButton;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    // old value trackers
    private boolean mOldEnabled;
    private boolean mOldLoading;

    // dirty flag
    private long mDirtyFlags = -1L;
    public ReloadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReloadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[]bindings) {
        // Five slots are mapped, and 2 is the count of observable fields, local ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.textView.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mRetryButton = (android.widget.Button) bindings[3];
        this.mRetryButton.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.listener.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((status.StatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(status.StatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the error message field and 1 the loading flag, as registered in
        // executeBindings; events with a fieldId other than 0 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorCount(androidx.databinding.ObservableField<java.lang.Integer> ErrorCount, int fieldId) {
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
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        status.StatusViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.reload();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> viewModelErrorCount = null;
        java.lang.Integer viewModelErrorCountGet = null;
        boolean errorCountJavaLangObjectNull = false;
        boolean viewModelLoadingGet = false;
        status.StatusViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        java.lang.Integer errorCount = null;



        // 0xf covers all bits; 0xd is error field, view model or invalidation, and 0xe is loading,
        // view model or invalidation.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelErrorCount = viewModel.getErrorMessageRes();
                    }
                    // Passing null here drops any earlier registration for local id 0, so a
                    // replaced or cleared view model stops triggering rebinds.
                    updateRegistration(0, viewModelErrorCount);


                    if (viewModelErrorCount != null) {
                        viewModelErrorCountGet = viewModelErrorCount.get();
                    }


                    // The flag is true only for a non-null resource id, and errorCount is set only
                    // then. For example, a field holding null yields false and passes a null id to
                    // setTextOrRes.
                    errorCountJavaLangObjectNull = (viewModelErrorCountGet) != (null);
                if (errorCountJavaLangObjectNull) {
                    errorCount = viewModelErrorCountGet;
                }
            }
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
        if ((dirtyFlags & 0xdL) != 0) {
            // The message and the retry button receive the same flag and the same mOldEnabled old
            // value, so they change state together.
            binding.ViewBindingAdapters.bindViewState(this.textView, this.mOldEnabled,
                    null, null, null, null, null,
                    errorCountJavaLangObjectNull,
                    null, null, null, null, null
            );
            app.binding.TextViewBindings.setTextOrRes(this.textView,
                    errorCount,
                    null,
                    null
            );
            binding.ViewBindingAdapters.bindViewState(this.mRetryButton, this.mOldEnabled,
                    null, null, null, null, null,
                    errorCountJavaLangObjectNull,
                    null, null, null, null, null
            );
        }
        // Attached only on full invalidation; the click reads mViewModel when it fires.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mRetryButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The progress bar uses its own old value, mOldLoading.
            binding.ViewBindingAdapters.bindViewState(this.progressBar, this.mOldLoading,
                    null, null, null, null, null,
                    viewModelLoadingGet,
                    null, null, null, null, null
            );
        }
        // Old values are saved after every adapter call, so each call above received the previous
        // pass's value as old.
        if ((dirtyFlags & 0xdL) != 0) {
            mOldEnabled = errorCountJavaLangObjectNull;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            mOldLoading = viewModelLoadingGet;
        }
    }
}
