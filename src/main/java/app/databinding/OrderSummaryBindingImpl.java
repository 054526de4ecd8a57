/*
 * Binds an order action layout to an AutoRenewViewModel through two observed values: an
 * ObservableInt from getErrorCode in slot 0 and an ObservableBoolean from getAutoRenew in slot 1.
 * Bits 0x1 and 0x2 mark those slots, 0x4 marks a new view model and 0x8 a full rebind.
 * executeBindings clears the bits and updates only the views whose mask matches. A zero and a
 * non-zero count drive opposite view states, and two click listeners forward to the view model by
 * source id.
 */
package app.databinding;

import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.ui.listener.ItemClickListener;
import com.bravabex.ui.order.AutoRenewViewModel;

public class OrderSummaryBindingImpl extends OrderActionBinding  implements ItemClickListener.Callback {

    /**
     * With no included layouts and no id-only views, mapBindings needs just the six binding slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ProgressBar mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final Button mboundView4;
    // values cache for bindable attributes
    private boolean mOldSelected;
    /**
     * mOldClickable is shared by button, textView and mboundView4, which all bind the same
     * non-zero flag; mOldVisible follows mboundView3 and mOldSelected follows mboundView2.
     */
    private boolean mOldClickable;
    private boolean mOldVisible;
    /**
     * Starts with every bit set; the constructor narrows it to the full-rebind bit 0x8 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mOnClickListener1;
    private final android.view.View.OnClickListener mOnClickListener2;

    public OrderSummaryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.button.setTag(null);
        this.textView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[5];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener1 = new ItemClickListener(this, 1);
        // Source ids let onItemClick tell the listeners apart: id 1 is attached to button and id 2
        // to mboundView4.
        mOnClickListener2 = new ItemClickListener(this, 2);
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

    /**
     * Only variable id 11 is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((AutoRenewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both masks 0xd and 0xe, so a new view model re-reads and re-registers both
     * observed fields.
     */
    @Override
    public void setViewModel(@Nullable AutoRenewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Slot 0 sets 0x1 and slot 1 sets 0x2, each only for fieldId 0; an unknown slot returns false
     * and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountField((ObservableInt) object, fieldId);
            case 1 :
                return onChangeEnabledField((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountField(ObservableInt CountField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledField(ObservableBoolean EnabledField, int fieldId) {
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
        boolean androidxDatabindingObservableCountInt0Enabled = false;
        boolean countIntZero = false;
        boolean androidxDatabindingObservableEnabledEnabled = false;
        AutoRenewViewModel viewModel = this.mViewModel;
        ObservableInt androidxDatabindingObservableCount = null;
        int androidxDatabindingObservableCountInt0 = 0;
        ObservableBoolean androidxDatabindingObservableEnabled = null;

        // Flags are taken and cleared under the lock so a change during binding sets a new bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xf covers every bit; 0xd (0x8, 0x4, 0x1) re-reads the count and 0xe (0x8, 0x4, 0x2)
        // re-reads the boolean.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.count
                            androidxDatabindingObservableCount = viewModel.getErrorCode();
                        }
                        // Re-registering keeps slot 0 on the current view model's field even when
                        // that field is null.
                        updateRegistration(0, androidxDatabindingObservableCount);


                        if (androidxDatabindingObservableCount != null) {
                            // read viewModel.count.get()
                            androidxDatabindingObservableCountInt0 = androidxDatabindingObservableCount.get();
                        }


                        // read viewModel.count.get() == 0
                        countIntZero = (androidxDatabindingObservableCountInt0) == (0);
                        // read viewModel.count.get() != 0
                        androidxDatabindingObservableCountInt0Enabled = (androidxDatabindingObservableCountInt0) != (0);
                }
                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.loading
                            androidxDatabindingObservableEnabled = viewModel.getAutoRenew();
                        }
                        updateRegistration(1, androidxDatabindingObservableEnabled);


                        if (androidxDatabindingObservableEnabled != null) {
                            // read viewModel.loading.get()
                            androidxDatabindingObservableEnabledEnabled = androidxDatabindingObservableEnabled.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Click listeners are attached only on a full rebind (0x8).
            this.button.setOnClickListener(mOnClickListener1);
            this.mboundView4.setOnClickListener(mOnClickListener2);
        }
        // For a count of 3 the non-zero flag is true for button, textView and mboundView4 and
        // countIntZero is false for mboundView3; a count of 0, or a missing view model or field,
        // reverses every one of these. textView also shows the count through setTextOrRes.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapters.bindViewState(this.button, this.mOldClickable, null, null, null, null, null, androidxDatabindingObservableCountInt0Enabled, null, null, null, null, null);
            ViewBindingAdapters.bindViewState(this.textView, this.mOldClickable, null, null, null, null, null, androidxDatabindingObservableCountInt0Enabled, null, null, null, null, null);
            TextViewBindings.setTextOrRes(this.textView, androidxDatabindingObservableCountInt0, null, null);
            ViewBindingAdapters.bindViewState(this.mboundView3, this.mOldVisible, null, null, null, null, null, countIntZero, null, null, null, null, null);
            ViewBindingAdapters.bindViewState(this.mboundView4, this.mOldClickable, null, null, null, null, null, androidxDatabindingObservableCountInt0Enabled, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // mboundView2 follows the getAutoRenew flag, which is false when the view model or
            // field is missing.
            ViewBindingAdapters.bindViewState(this.mboundView2, this.mOldSelected, null, null, null, null, null, androidxDatabindingObservableEnabledEnabled, null, null, null, null, null);
        }
        // The caches are updated after all adapter calls, so each call saw the previous pass's
        // value as old state.
        if ((dirtyFlags & 0xdL) != 0) {
                this.mOldVisible = countIntZero;
                this.mOldClickable = androidxDatabindingObservableCountInt0Enabled;
        }
        if ((dirtyFlags & 0xeL) != 0) {
                this.mOldSelected = androidxDatabindingObservableEnabledEnabled;
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        AutoRenewViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source id 2 (mboundView4) calls dismiss and id 1 (button) calls updateAutoRenew; nothing
        // happens without a view model or for any other id.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 2: {
                    viewModel.dismiss();
                    break;
                }
                case 1: {
                    viewModel.updateAutoRenew();
                    break;
                }
            }
        }
    }
}
