/*
 * Keeps nine views of one layout in step with an OpenMasGatesViewModel, using nine observable
 * fields and two plain getters of that view model. Three buttons send clicks back to the view
 * model. Each change source sets one bit in mDirtyFlags: 0x1 to 0x100 for the observables in
 * local-id order, 0x200 for a new view model and 0x400 for invalidateAll. requestRebind then leads
 * to executeBindings, which takes and clears the bits, re-reads only the values whose mask matches
 * and pushes them into the views. bindViewState calls get their previous value from the cachedFlag
 * fields, which are rewritten only after every adapter has run.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import binding.AnimationBindingAdapter;
import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import app.ui.listener.ItemClickListener;

/**
 * Implements ItemClickListener.Callback so the three listeners built in the constructor can route
 * clicks to onItemClick, each tagged with its own source id.
 */
public class OpenMasGatesBinding2 extends OpenMasGatesBinding implements ItemClickListener.Callback {

    /**
     * No included layouts, so mapBindings has nothing to resolve beyond this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression are found by id rather than by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // backup_code_hint lands in slot 10 of the array mapBindings fills, which is the slot the
        // private constructor passes to the parent as its third TextView.
        sViewsWithIds.put(com.bravabex.live.R.id.backup_code_hint, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.constraintlayout.widget.Group groupView;
    // listeners
    private final android.view.View.OnClickListener clickListener3;
    /**
     * Source ids and their targets: 1 is attached to secondaryButton and calls triggerOpen, 2 to
     * retryButton and calls requestBackupCode, 3 to tertiaryButton and calls retry.
     */
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener1;

    // last bound visibility values, handed back to the adapter as the previous state
    private boolean cachedFlag4;
    /**
     * Pairing with views: 1 secondaryButton, 2 statusLabel, 3 detailLabel, 4 retryButton, 5
     * groupView, 6 tertiaryButton, 7 subtitleLabel. All start false, so the first bind reports a
     * previous value of false.
     */
    private boolean cachedFlag7;
    private boolean cachedFlag2;
    private boolean cachedFlag3;
    private boolean cachedFlag5;
    private boolean cachedFlag1;
    private boolean cachedFlag6;
    /**
     * mapBindings walks the root into an 11-slot array, indexes 0 to 10, which the private
     * constructor then casts slot by slot.
     */
    public OpenMasGatesBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OpenMasGatesBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding may register, matching local ids 0
        // to 8 in onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[9]
            );
        // The tags were only needed for mapBindings to locate bound views, so they are cleared
        // once each view is held in a field.
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.retryButton.setTag(null);
        this.statusLabel.setTag(null);
        this.detailLabel.setTag(null);
        this.animationView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupView = (androidx.constraintlayout.widget.Group) bindings[8];
        this.groupView.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        clickListener3 = new ItemClickListener(this, 3);
        clickListener2 = new ItemClickListener(this, 2);
        clickListener1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings includes
                // 0x400. A full rebind therefore re-reads all values, re-registers every
                // observable and re-attaches the listeners.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied. The result turns false only
            // after executeBindings clears the flags and before a new change arrives.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted. Any other id returns false and leaves state untouched,
        // while a value of the wrong type fails the cast with ClassCastException.
        if (11 == variableId) {
            setViewModel((com.bravabex.ui.gates.mas.OpenMasGatesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.bravabex.ui.gates.mas.OpenMasGatesViewModel viewModel) {
        // The view model is stored before the bit is set so the rebind sees it. Bit 0x200 is part
        // of every read mask, so a new or null view model re-reads and re-registers all nine
        // observables.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 showCancel, 1
        // messageRes, 2 codeFieldVisible, 3 errorAnimation, 4 showRetry, 5 loadingFlag, 6
        // errorCode, 7 showError, 8 showEntranceHint. A true result makes the framework schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMainState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTimeField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeEnabledState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVisibleState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeLoadingState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeCountField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeFlagState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeActiveState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot changes no flags and asks for no rebind.
        return false;
    }
    /**
     * fieldId 0 is what an observable reports when its whole value changes, as set() does. Other
     * property ids are ignored; this one marks showCancel with bit 0x1.
     */
    private boolean onChangeMainState(androidx.databinding.ObservableBoolean ObservalbeBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks messageRes (slot 1) with bit 0x2.
     */
    private boolean onChangeTimeField(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks codeFieldVisible (slot 2) with bit 0x4.
     */
    private boolean onChangeEnabledState(androidx.databinding.ObservableBoolean ObservalbeBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks errorAnimation (slot 3) with bit 0x8.
     */
    private boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks showRetry (slot 4) with bit 0x10.
     */
    private boolean onChangeVisibleState(androidx.databinding.ObservableBoolean ObservalbeBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks loadingFlag (slot 5) with bit 0x20.
     */
    private boolean onChangeLoadingState(androidx.databinding.ObservableBoolean ObservalbeBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks errorCode (slot 6) with bit 0x40.
     */
    private boolean onChangeCountField(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks showError (slot 7) with bit 0x80.
     */
    private boolean onChangeFlagState(androidx.databinding.ObservableBoolean ObservalbeBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks showEntranceHint (slot 8) with bit 0x100.
     */
    private boolean onChangeActiveState(androidx.databinding.ObservableBoolean ObservalbeBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block tests the taken flags against a mask made of its observable's bit plus 0x200 and
     * 0x400, so a change to one observable re-reads and re-applies only the views fed by it.
     * Locals default to null or false, and that is what the views receive when the view model or
     * an observable is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.Integer viewModelMessageResFieldGet2 = null;
        java.lang.Integer viewModelDisclaimerResGetValue3 = null;
        java.lang.Integer viewModelErrorCodeFieldGet4 = null;
        java.lang.String viewModelDisclaimer = null;
        boolean viewModelMainState = false;
        boolean viewModelMessageResField = false;
        boolean viewModelActiveStateGet6 = false;
        boolean viewModelCodeFieldVisible = false;
        boolean viewModelLoadingStateGet9 = false;
        boolean viewModelErrorCodeField10 = false;
        boolean viewModelFlagStateGet11 = false;
        boolean viewModelVisibleStateGet12 = false;
        String viewModelErrorAnimationFieldGet13 = null;

        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the view model once keeps every block in this pass on the same instance even if
        // setViewModel runs meanwhile.
        com.bravabex.ui.gates.mas.OpenMasGatesViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Mask 0x601 is 0x1 plus 0x200 plus 0x400. For example, after showCancel.set(true)
            // only 0x1 is set, 0x1 & 0x601 is nonzero, and this block runs while the other
            // observables' blocks are skipped.
            if ((dirtyFlags & 0x601L) != 0) {
                    // read viewModel.showCancel
                    androidx.databinding.ObservableBoolean viewModelMainState__ = null;
                    if (viewModel != null) {
                        // read viewModel.getShowCancel()
                        viewModelMainState__ = viewModel.getShowCancel();
                    }
                    // updateRegistration points slot 0's listener at the current observable and
                    // drops the old one. With a null view model it receives null, which removes
                    // the listener.
                    updateRegistration(0, viewModelMainState__);


                    if (viewModelMainState__ != null) {
                        // read viewModel.showCancel.get()
                        viewModelMainState = viewModelMainState__.get();
                    }
            }
            // messageRes feeds statusLabel twice: its value goes to setTextOrRes, and a null test
            // on it gives the bindViewState flag. For example, a stored null gives false and a
            // null resource.
            if ((dirtyFlags & 0x602L) != 0) {

                    // read viewModel.messageRes
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelMessageRes = null;
                    if (viewModel != null) {
                        // read viewModel.getMessageRes()
                        viewModelMessageRes = viewModel.getMessageRes();
                    }
                    updateRegistration(1, viewModelMessageRes);


                    if (viewModelMessageRes != null) {
                        // read viewModel.messageRes.get()
                        viewModelMessageResFieldGet2 = viewModelMessageRes.get();
                    }


                    // read viewModel.messageRes.get() != null
                    viewModelMessageResField = (viewModelMessageResFieldGet2) != (null);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    // read viewModel.codeFieldVisible
                    androidx.databinding.ObservableBoolean viewModelCodeFieldVisible__ = null;
                    if (viewModel != null) {
                        // read viewModel.getCodeFieldVisible()
                        viewModelCodeFieldVisible__ = viewModel.getCodeFieldVisible();
                    }
                    updateRegistration(2, viewModelCodeFieldVisible__);


                    if (viewModelCodeFieldVisible__ != null) {
                        // read viewModel.codeFieldVisible.get()
                        viewModelCodeFieldVisible = viewModelCodeFieldVisible__.get();
                    }
            }
            // errorAnimation (slot 3) and loadingFlag (slot 5) share one block because
            // animationView takes both in a single adapter call. Mask 0x628 is 0x8 plus 0x20 plus
            // 0x200 plus 0x400, so a change to either re-reads both.
            if ((dirtyFlags & 0x628L) != 0) {

            // read viewModel.errorAnimation
            androidx.databinding.ObservableField<java.lang.String> viewModelErrorAnimation = null;
            // read viewModel.loadingFlag
            androidx.databinding.ObservableBoolean viewModelLoadingFlag__ = null;
            if (viewModel != null) {
                // read viewModel.getErrorAnimation()
                viewModelErrorAnimation = viewModel.getErrorAnimation();
                // read viewModel.getLoadingFlag()
                viewModelLoadingFlag__ = viewModel.getLoadingFlag();
            }
            updateRegistration(3, viewModelErrorAnimation);
            updateRegistration(5, viewModelLoadingFlag__);


            if (viewModelErrorAnimation != null) {
                // read viewModel.errorAnimation.get()
                viewModelErrorAnimationFieldGet13 = viewModelErrorAnimation.get();
            }
            if (viewModelLoadingFlag__ != null) {
                // read viewModel.loadingFlag.get()
                viewModelLoadingStateGet9 = viewModelLoadingFlag__.get();
            }

            }
            if ((dirtyFlags & 0x610L) != 0) {

                    // read viewModel.showRetry
                    androidx.databinding.ObservableBoolean viewModelShowRetry = null;
                    if (viewModel != null) {
                        // read viewModel.getShowRetry()
                        viewModelShowRetry = viewModel.getShowRetry();
                    }
                    updateRegistration(4, viewModelShowRetry);


                    if (viewModelShowRetry != null) {
                        // read viewModel.showRetry.get()
                        viewModelVisibleStateGet12 = viewModelShowRetry.get();
                    }
            }
            // accessCode and disclaimerRes come from plain getters and are never registered.
            // Changes to them alone cause no rebind, and they are re-read only on bit 0x200 or
            // 0x400.
            if ((dirtyFlags & 0x600L) != 0) {

            if (viewModel != null) {
                // read viewModel.accessCode
                viewModelDisclaimer = viewModel.getAccessCode();
                // read viewModel.disclaimerRes
                viewModelDisclaimerResGetValue3 = viewModel.getDisclaimerRes();
            }

            }
            // errorCode (bit 0x40, mask 0x640) feeds detailLabel both as a resource and, via its
            // null test, as the bindViewState flag.
            if ((dirtyFlags & 0x640L) != 0) {

                    // read viewModel.errorCode
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelErrorCode = null;
                    if (viewModel != null) {
                        // read viewModel.getErrorCode()
                        viewModelErrorCode = viewModel.getErrorCode();
                    }
                    updateRegistration(6, viewModelErrorCode);


                    if (viewModelErrorCode != null) {
                        // read viewModel.errorCode.get()
                        viewModelErrorCodeFieldGet4 = viewModelErrorCode.get();
                    }


                    // read viewModel.errorCode.get() != null
                    viewModelErrorCodeField10 = (viewModelErrorCodeFieldGet4) != (null);
            }
            // showError (bit 0x80, mask 0x680) gives the flag for tertiaryButton.
            if ((dirtyFlags & 0x680L) != 0) {

                    // read viewModel.showError
                    androidx.databinding.ObservableBoolean viewModelShowErrorAction = null;
                    if (viewModel != null) {
                        // read viewModel.getShowError()
                        viewModelShowErrorAction = viewModel.getShowError();
                    }
                    updateRegistration(7, viewModelShowErrorAction);


                    if (viewModelShowErrorAction != null) {
                        // read viewModel.showError.get()
                        viewModelFlagStateGet11 = viewModelShowErrorAction.get();
                    }
            }
            // showEntranceHint (bit 0x100, mask 0x700) gives subtitleLabel's bindViewState flag,
            // separate from the text subtitleLabel gets under mask 0x600.
            if ((dirtyFlags & 0x700L) != 0) {

                    // read viewModel.showEntranceHint
                    androidx.databinding.ObservableBoolean viewModelShowEntranceHint = null;
                    if (viewModel != null) {
                        // read viewModel.getShowEntranceHint()
                        viewModelShowEntranceHint = viewModel.getShowEntranceHint();
                    }
                    updateRegistration(8, viewModelShowEntranceHint);


                    if (viewModelShowEntranceHint != null) {
                        // read viewModel.showEntranceHint.get()
                        viewModelActiveStateGet6 = viewModelShowEntranceHint.get();
                    }
            }
        }
        // titleLabel takes accessCode as text directly, while subtitleLabel takes disclaimerRes
        // through setTextOrRes.
        if ((dirtyFlags & 0x600L) != 0) {

            TextViewBindingAdapter.setText(this.titleLabel, viewModelDisclaimer);
            TextViewBindings.setTextOrRes(this.subtitleLabel, viewModelDisclaimerResGetValue3, null, null);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            ViewBindingAdapters.bindViewState(this.subtitleLabel, cachedFlag7, null, null, null, null, null, viewModelActiveStateGet6, null, null, null, null, null);
        }
        // Listeners are attached only on a full rebind. A new view model does not need them
        // re-attached because onItemClick reads mViewModel at click time.
        if ((dirtyFlags & 0x400L) != 0) {

            this.retryButton.setOnClickListener(this.clickListener2);
            this.secondaryButton.setOnClickListener(this.clickListener1);
            this.tertiaryButton.setOnClickListener(this.clickListener3);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // For example, if showRetry goes from false to true, cachedFlag4 still holds false
            // here, so the adapter gets the old false and the new true.
            ViewBindingAdapters.bindViewState(this.retryButton, cachedFlag4, null, null, null, null, null, viewModelVisibleStateGet12, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            ViewBindingAdapters.bindViewState(this.statusLabel, cachedFlag2, null, null, null, null, null, viewModelMessageResField, null, null, null, null, null);
            TextViewBindings.setTextOrRes(this.statusLabel, viewModelMessageResFieldGet2, null, null);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            ViewBindingAdapters.bindViewState(this.detailLabel, cachedFlag3, null, null, null, null, null, viewModelErrorCodeField10, null, null, null, null, null);
            TextViewBindings.setTextOrRes(this.detailLabel, viewModelErrorCodeFieldGet4, null, null);
        }
        if ((dirtyFlags & 0x628L) != 0) {

            // The errorAnimation string and the loadingFlag boolean go into one call, so both must
            // be current whenever either changes.
            AnimationBindingAdapter.setTextWithVisibility(this.animationView, viewModelErrorAnimationFieldGet13, viewModelLoadingStateGet9);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            ViewBindingAdapters.bindViewState(this.groupView, cachedFlag5, null, null, null, null, null, viewModelCodeFieldVisible, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            ViewBindingAdapters.bindViewState(this.secondaryButton, cachedFlag1, null, null, null, null, null, viewModelMainState, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            ViewBindingAdapters.bindViewState(this.tertiaryButton, cachedFlag6, null, null, null, null, null, viewModelFlagStateGet11, null, null, null, null, null);
        }
            // Caches are written only for blocks that ran in this pass, and only after every
            // adapter call, so each adapter above saw the value from the previous pass.
            if ((dirtyFlags & 0x700L) != 0) {
                this.cachedFlag7 = viewModelActiveStateGet6;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                this.cachedFlag4 = viewModelVisibleStateGet12;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                this.cachedFlag2 = viewModelMessageResField;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                this.cachedFlag3 = viewModelErrorCodeField10;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                this.cachedFlag5 = viewModelCodeFieldVisible;
            }
            if ((dirtyFlags & 0x601L) != 0) {
                this.cachedFlag1 = viewModelMainState;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                this.cachedFlag6 = viewModelFlagStateGet11;
            }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.bravabex.ui.gates.mas.OpenMasGatesViewModel viewModel = this.mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // A null view model makes every case a no-op, and an unknown source id falls through the
        // switch without doing anything.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.triggerOpen();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.requestBackupCode();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.retry();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
