/*
 * Keeps the login form's views in step with four observable booleans on the view model. The
 * remember and show-password switches reflect those flags and write changes back, the login button
 * shows the loading flag, and mboundView6 receives a value derived from the loading and enabled
 * flags. Setters and field-change handlers OR bits into mDirtyFlags. executeBindings copies the
 * bits, derives two local bits that decide whether the enabled flag must be read, and updates only
 * the affected views. It also stores the derived value for the next pass.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import binding.ViewBindingAdapters;

/**
 * Login form binding to a TosViewModel. Three click listeners (back, forgot, login) are told
 * apart by source id, and two switches are two-way bound.
 */
public class LoginFormBinding extends LoginBinding2 implements ItemClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // title and divider have ids but no expressions, so listing them reserves slots 7 and 8 of
        // the nine-slot array.
        sViewsWithIds.put(com.bravabex.live.R.id.title, 7);
        sViewsWithIds.put(com.bravabex.live.R.id.divider, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Holds the isEnabled value applied on the previous pass; bindViewState receives it as the old
     * value next to the new one, and it is replaced only after that call.
     */
    private boolean mPreviousRememberMe;

    public LoginFormBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, sIncludes, sViewsWithIds));
    }
    private LoginFormBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The 4 is one observed local field per ObservableBoolean; the slots passed to the parent
        // are back button (1), login button (5), divider (8), remember switch (2), title (7) and
        // biometric switch (3).
        super(_bindingComponent, _root, 4
            , (android.widget.ImageButton) bindings[1], (com.bravabex.ui.util.view.LoadingButton) bindings[5]
            , (com.bravabex.ui.view.LineSeparatorView) bindings[8], (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[7], (androidx.appcompat.widget.SwitchCompat) bindings[3]);
        this.backButton.setTag(null);
        this.loginButton.setTag(null);
        this.rememberSwitch.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.biometricSwitch.setTag(null);
        setRootTag(_root);
        // listeners
        mCallback2 = new ItemClickListener(this, 2);
        mCallback1 = new ItemClickListener(this, 1);
        mCallback3 = new ItemClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask tested in executeBindings, including 0x3c, so a full
                // invalidation rereads all four flags and reattaches every listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the viewModel variable
        if (11 == variableId) {
            setViewModel((com.bravabex.ui.login.TosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bravabex.ui.login.TosViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is also in every mask, so a new view model triggers a full reread and moves
            // every registration onto its observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls: 0 remember, 1 show-password, 2 enabled and 3
        // loading; a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRememberFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeShowPasswordFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeEnabledFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLoadingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onChangeRememberFlag(androidx.databinding.ObservableBoolean RememberFlag, int fieldId) {
        // Only a whole-value notification (field id 0) marks the flag dirty; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeShowPasswordFlag(androidx.databinding.ObservableBoolean ShowPasswordFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeEnabledFlag(androidx.databinding.ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeLoadingFlag(androidx.databinding.ObservableBoolean LoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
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
        com.bravabex.ui.login.TosViewModel viewModel = this.viewModel;
        boolean rememberFlagGet;
        boolean showPasswordFlagGet;
        boolean loadingFlagGet;

        // 0x3f spans every observable, view-model and initial bit; the derived bits 0x40 and 0x80
        // exist only in this local copy and are never stored back.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableBoolean rememberFlagAndroidxDatabindingObservableBoolean = null;
                if (viewModel != null) {
                    // read viewModel.rememberFlag
                    rememberFlagAndroidxDatabindingObservableBoolean = viewModel.getRememberFlag();
                }
                updateRegistration(0, rememberFlagAndroidxDatabindingObservableBoolean);
                if (rememberFlagAndroidxDatabindingObservableBoolean != null) {
                    // read viewModel.rememberFlag.get()
                    rememberFlagGet = rememberFlagAndroidxDatabindingObservableBoolean.get();
                } else {
                    rememberFlagGet = false;
                }
            } else {
                rememberFlagGet = false;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableBoolean showPasswordFlagAndroidxDatabindingObservableBoolean = null;
                if (viewModel != null) {
                    // read viewModel.showPasswordFlag
                    showPasswordFlagAndroidxDatabindingObservableBoolean = viewModel.getShowPasswordFlag();
                }
                updateRegistration(1, showPasswordFlagAndroidxDatabindingObservableBoolean);
                if (showPasswordFlagAndroidxDatabindingObservableBoolean != null) {
                    // read viewModel.showPasswordFlag.get()
                    showPasswordFlagGet = showPasswordFlagAndroidxDatabindingObservableBoolean.get();
                } else {
                    showPasswordFlagGet = false;
                }
            } else {
                showPasswordFlagGet = false;
            }
            // 0x3c is enabled, loading, view model and initial, and any of them can change the
            // derived value, so the loading flag is read even when only enabledFlag changed.
            long visibilityFlags = dirtyFlags & 0x3cL;
            if (visibilityFlags != 0) {
                androidx.databinding.ObservableBoolean loadingFlagAndroidxDatabindingObservableBoolean = null;
                if (viewModel != null) {
                    // read viewModel.loadingFlag
                    loadingFlagAndroidxDatabindingObservableBoolean = viewModel.getLoadingFlag();
                }
                updateRegistration(3, loadingFlagAndroidxDatabindingObservableBoolean);
                if (loadingFlagAndroidxDatabindingObservableBoolean != null) {
                    // read viewModel.loadingFlag.get()
                    loadingFlagGet = loadingFlagAndroidxDatabindingObservableBoolean.get();
                } else {
                    loadingFlagGet = false;
                }
                if (visibilityFlags != 0) {
                    // Records which branch of "loading ? true : enabled" applies: 0x40 means
                    // loading is false and the enabled flag must be read, while 0x80 means loading
                    // is true and the result is fixed.
                    if ((loadingFlagGet) == (false)) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                loadingFlagGet = false;
            }
        } else {
            rememberFlagGet = false;
            loadingFlagGet = false;
            showPasswordFlagGet = false;
        }
        boolean enabledFlagGet = false;
        // enabledFlag is read and registered only on the 0x40 path, because with loading true its
        // value cannot change the result.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.ObservableBoolean enabledFlagAndroidxDatabindingObservableBoolean = null;
            if (viewModel != null) {
                // read viewModel.enabledFlag
                enabledFlagAndroidxDatabindingObservableBoolean = viewModel.getEnabledFlag();
            }
            updateRegistration(2, enabledFlagAndroidxDatabindingObservableBoolean);
            if (enabledFlagAndroidxDatabindingObservableBoolean != null) {
                // read viewModel.enabledFlag.get()
                enabledFlagGet = enabledFlagAndroidxDatabindingObservableBoolean.get();
            }
        }
        boolean isEnabled = false;
        long visibilityFlags = dirtyFlags & 0x3cL;
        if (visibilityFlags != 0) {
            // read loadingFlag ? true : enabledFlag
            isEnabled = ((loadingFlagGet) ? (true) : (enabledFlagGet));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.loginButton.setOnClickListener(mCallback3);
            // Attaches the inverse listener that writes switch changes back to the view model,
            // leaving the plain checked-change listener argument null.
            CompoundButtonBindingAdapter.setListeners(this.rememberSwitch, null, rememberMeCallback);
            this.mboundView4.setOnClickListener(mCallback2);
            ViewBindingAdapters.consumeClicks(this.mboundView6, true);
            CompoundButtonBindingAdapter.setListeners(this.biometricSwitch, null, showPasswordCallback);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // 0x38 is loading, view model and initial, all inside 0x3c, so loadingFlagGet here is
            // always a value that was actually read.
            this.loginButton.setLoading(loadingFlagGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The remember switch is set only on passes that read rememberFlag (mask 0x31), so an
            // unread default never unchecks it.
            CompoundButtonBindingAdapter.setChecked(this.rememberSwitch, rememberFlagGet);
        }
        if (visibilityFlags != 0) {
            // The previous value is passed first and the new one later in the argument list, so
            // mPreviousRememberMe must not be updated before this call.
            ViewBindingAdapters.bindViewState(this.mboundView6, mPreviousRememberMe, null, null, null, null, null, isEnabled, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.biometricSwitch, showPasswordFlagGet);
        }
        if (visibilityFlags != 0) {
            // The value is stored only on passes that computed isEnabled, so the stored value is
            // always the last one actually applied.
            this.mPreviousRememberMe = isEnabled;
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads the view model into a local before the null check, so a click made with
        // no view model set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.bravabex.ui.login.TosViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.bravabex.ui.login.TosViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onForgotClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.bravabex.ui.login.TosViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLoginClicked();
                }
                break;
            }
        }
    }
    /**
     * Copies the remember switch's checked state into rememberFlag; when the value changes, bit
     * 0x1 is set and the next pass calls setChecked with that same value.
     */
    private androidx.databinding.InverseBindingListener rememberMeCallback = new androidx.databinding.InverseBindingListener(){
            @Override
            public void onChange() {
                // Inverse of viewModel.rememberFlag
                boolean callbackArg0 = rememberSwitch.isChecked();
                // viewModel
                com.bravabex.ui.login.TosViewModel viewModel = LoginFormBinding.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.rememberFlag
                    androidx.databinding.ObservableBoolean viewModelRememberFlag = viewModel.getRememberFlag();
                    // viewModel.rememberFlag != null
                    boolean viewModelRememberFlagJavaLangObjectNull = (viewModelRememberFlag) != (null);
                    if (viewModelRememberFlagJavaLangObjectNull) {
                        viewModelRememberFlag.set(callbackArg0);
                    }
                }
            }
        };
    private androidx.databinding.InverseBindingListener showPasswordCallback = new androidx.databinding.InverseBindingListener(){
            @Override
            public void onChange() {
                // Inverse of viewModel.showPasswordFlag
                boolean callbackArg0 = biometricSwitch.isChecked();
                // viewModel
                com.bravabex.ui.login.TosViewModel viewModel = LoginFormBinding.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.showPasswordFlag
                    androidx.databinding.ObservableBoolean viewModelShowPasswordFlag = viewModel.getShowPasswordFlag();
                    // viewModel.showPasswordFlag != null
                    boolean viewModelShowPasswordFlagJavaLangObjectNull = (viewModelShowPasswordFlag) != (null);
                    if (viewModelShowPasswordFlagJavaLangObjectNull) {
                        viewModelShowPasswordFlag.set(callbackArg0);
                    }
                }
            }
        };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rememberFlag
        flag 1 (0x2L): viewModel.showPasswordFlag
        flag 2 (0x4L): viewModel.enabledFlag
        flag 3 (0x8L): viewModel.loadingFlag
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): initial binding
        flag 6 (0x40L): loadingFlag ? true : enabledFlag, loadingFlag false
        flag 7 (0x80L): loadingFlag ? true : enabledFlag, loadingFlag true
    flag mapping end*/
}
