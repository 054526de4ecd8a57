/*
 * Binds a MasSuccessViewModel to a layout holding an icon, a title text, an action button and a
 * hint view that is found only by id. The view model arrives through setViewModel or through
 * setVariable with id 11. Replacing it, or changing either of its observable fields (labels and
 * exitFlag), sets bits in mDirtyFlags. executeBindings then takes those bits and refreshes only
 * the views whose inputs changed: the icon from welcomeIcon, the title's text from titleRes and
 * labels, and the title's state from exitFlag. A tap on the action button reaches onItemClick,
 * which calls continueFlow on the current view model.
 */
package app.databinding;

import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindingAdapter;
import app.binding.TextViewBindings;
import app.ui.listener.ItemClickListener;
import com.bravabex.ui.gates.mas.MasSuccessViewModel;

/**
 * Implements the click callback itself so the button's listener routes back into whichever view
 * model is set at tap time.
 */
public class MasSuccessBinding2 extends MasSuccessBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The hint view has no binding expression, so it is located by id and placed in slot 4 of
        // the array that mapBindings fills.
        sViewsWithIds.put(com.bravabex.live.R.id.problem_hint, 4);
    }
    // views
    private final ConstraintLayout mRoot;

    private final android.view.View.OnClickListener mCallback;

    // OBSERVABLE FIELDS
    private static final int INDEX_MODEL_LABELS = 0;
    /**
     * This slot is used for the view model's exitFlag field.
     */
    private static final int INDEX_MODEL_ENABLED = 1;

    // other fields
    private long mDirtyFlags = -1;

    public MasSuccessBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the icon, 2 the title text, 3 the action button and 4 the
        // hint, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MasSuccessBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch, addressed by
        // INDEX_MODEL_LABELS and INDEX_MODEL_ENABLED.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.icon.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this, 1);
        // Sets bit 0x8, which is in every mask of executeBindings, so the first pass fills all
        // views and attaches the click listener.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bits: 0x1 labels field changed, 0x2 exitFlag field changed, 0x4 view model
                // replaced, 0x8 full rebind. Plain assignment is enough because 0x8 alone selects
                // every block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case INDEX_MODEL_LABELS :
                return onChangeModelLabels((androidx.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case INDEX_MODEL_ENABLED :
                return onChangeModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLabels(ObservableField<String[]> ModelLabels, int fieldId) {
        switch (fieldId) {
            // Only a change reported with field id 0 marks the title for a rebind; any other id is
            // ignored and returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelEnabled(ObservableBoolean ModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.bravabex.ui.gates.mas.MasSuccessViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Id 11 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTitleRes = 0;
        int viewModelWelcomeIcon = 0;
        boolean viewModelExitFlagW = false;
        com.bravabex.ui.gates.mas.MasSuccessViewModel viewModel = this.viewModel;
        java.lang.String[] viewModelLabelsW = null;
        androidx.databinding.ObservableBoolean viewModelExitFlag = null;
        androidx.databinding.ObservableField<java.lang.String[]> viewModelLabels = null;

        // Mask 0xd covers labels, view model and full rebind. Example: a labels change alone gives
        // flags 0x1, which passes 0xd but fails 0xc and 0xe, so only the title text is refreshed.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.labels
                    viewModelLabels = viewModel.getAssetNames();
                    // read viewModel.titleRes
                    viewModelTitleRes = viewModel.getTitleRes();
                }
                // Registers the current labels field, which is null when no view model is set, so
                // later changes to it arrive at onChangeModelLabels.
                updateRegistration(INDEX_MODEL_LABELS, viewModelLabels);


                if (viewModelLabels != null) {
                    // read viewModel.labels.get()
                    viewModelLabelsW = viewModelLabels.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.welcomeIcon
                    viewModelWelcomeIcon = viewModel.getWelcomeIcon();
                }
        }
        // Mask 0xe leaves out the labels bit, so a labels change never rereads exitFlag.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.exitFlag
                    viewModelExitFlag = viewModel.getExitFlag();
                }
                updateRegistration(INDEX_MODEL_ENABLED, viewModelExitFlag);


                if (viewModelExitFlag != null) {
                    // read viewModel.exitFlag.get()
                    viewModelExitFlagW = viewModelExitFlag.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ImageBindingAdapter.setImage(this.icon, viewModelWelcomeIcon, null, false);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // This runs only on a full rebind, since the listener object is created once and never
            // changes.
            this.actionButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the previous exitFlag value and a marker that stays false until the first
            // pass stores a value, followed by the new value.
            ViewBindingAdapters.bindViewState(this.titleText, mOldViewModelExitFlag10, null, mOldViewModelExitFlag11, null, null, null, viewModelExitFlagW, null, Boolean.TRUE, null, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindings.setTextOrRes(this.titleText, viewModelTitleRes, viewModelLabelsW, null);
        }
        if((dirtyFlags & 0xeL) != 0) {
            // These are stored after the adapter call, so the next pass receives this value as the
            // old one.
            mOldViewModelExitFlag10 = viewModelExitFlagW;
            mOldViewModelExitFlag11 = true;
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int viewId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.bravabex.ui.gates.mas.MasSuccessViewModel viewModel = this.viewModel;



        // A tap with no view model set does nothing; the view id given to the callback is not
        // checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.continueFlow();
        }
    }
    // old value caches
    private boolean mOldViewModelExitFlag10;
    private boolean mOldViewModelExitFlag11;
    // end old value caches
    // setter lookup
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (11 == variableId) {
            setViewModel((com.bravabex.ui.gates.mas.MasSuccessViewModel) variable);
        }
        else {
            variableSet = false;
            ;
        }
        return variableSet;
    }

}
