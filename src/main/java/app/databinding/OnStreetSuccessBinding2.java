/*
 * Binds a scrolling confirmation screen, with a message text, a notification switch and a continue
 * button, to an OnStreetSuccessViewModel. The switch is two-way: executeBindings copies the view
 * model's notificationEnabled into it, and switchListener copies user toggles back. The
 * confirmation text is read through a plain getter, so it refreshes only when a view model is set
 * or everything is invalidated, while notificationEnabled is observed through slot 0. Button
 * clicks come back through onItemClick, which calls the view model.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.bravabex.ui.onstreet.OnStreetSuccessViewModel;

public class OnStreetSuccessBinding2 extends OnStreetSuccessBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no includes and no id-only views, the tagged views alone fill the four binding slots.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    private final android.view.View.OnClickListener clickListener;

    /**
     * Runs when the switch's checked state changes. Example: toggling on sets notificationEnabled
     * to true, onChangeChecked sets 0x1, and the next pass, under mask 0x7, sets the switch to
     * true again.
     */
    private androidx.databinding.InverseBindingListener switchListener =
            new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                    boolean textBoolean = toggle.isChecked();
                    OnStreetSuccessViewModel onStreetSuccessViewModel1 = onStreetSuccessViewModel;
                    // onStreetSuccessViewModel != null
                    boolean onStreetSuccessViewModelJavaLangObjectNull = false;
                    onStreetSuccessViewModelJavaLangObjectNull = (onStreetSuccessViewModel1) != (null);
                    if (onStreetSuccessViewModelJavaLangObjectNull) {
                        androidx.databinding.ObservableBoolean notificationEnabledGetObservableBooleanNotificationEnabled = onStreetSuccessViewModel1.getNotificationEnabled();
                        boolean notificationEnabledGetObservableBooleanNotificationEnabledJavaLangObjectNull = false;
                        notificationEnabledGetObservableBooleanNotificationEnabledJavaLangObjectNull = (notificationEnabledGetObservableBooleanNotificationEnabled) != (null);
                        if (notificationEnabledGetObservableBooleanNotificationEnabledJavaLangObjectNull) {
                            notificationEnabledGetObservableBooleanNotificationEnabled.set(textBoolean);
                        }
                    }
                }
            };
    // pending-change bits, cleared by executeBindings
    private long mDirtyFlags = -1L;

    public OnStreetSuccessBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OnStreetSuccessBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observable slot, matching the one case in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.SwitchCompat) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (android.widget.TextView) bindings[1]
        );

        this.toggle.setTag(null);
        this.submitButton.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are 0x1 for a notificationEnabled change, 0x2 for a replaced view model and
            // 0x4 for a full refresh. Assigning 0x4 selects every block in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChecked(androidx.databinding.ObservableBoolean ObservableInt, int fieldId) {
        // Only a whole-object change, fieldId 0, sets the bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the only accepted id, and other ids return false.
        if (11 == variableId) {
            setOnStreetSuccessViewModel((OnStreetSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnStreetSuccessViewModel(@Nullable OnStreetSuccessViewModel Model) {
        this.onStreetSuccessViewModel = Model;
        synchronized (this) {
            // 0x2 is in both read masks, so a new view model re-reads the text and re-registers
            // the switch observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned onStreetSuccessViewModelConfirmationText = null;
        boolean onStreetSuccessViewModelNotificationEnabledGetObservableBooleanNotificationEnabled = false;
        androidx.databinding.ObservableBoolean onStreetSuccessViewModelNotificationEnabled = null;
        OnStreetSuccessViewModel onStreetSuccessViewModel = this.onStreetSuccessViewModel;


        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x6 leaves out 0x1, so toggling notificationEnabled does not re-read the
            // confirmation text.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (onStreetSuccessViewModel != null) {
                        // read onStreetSuccessViewModel.confirmationText
                        onStreetSuccessViewModelConfirmationText = onStreetSuccessViewModel.getConfirmationText();
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (onStreetSuccessViewModel != null) {
                        // read onStreetSuccessViewModel.notificationEnabled
                        onStreetSuccessViewModelNotificationEnabled = onStreetSuccessViewModel.getNotificationEnabled();
                    }
                    // Slot 0 is tied to the current view model's observable. With no view model it
                    // is tied to null, and the switch binds false.
                    updateRegistration(0, onStreetSuccessViewModelNotificationEnabled);


                    if (onStreetSuccessViewModelNotificationEnabled != null) {
                        // read onStreetSuccessViewModel.notificationEnabled.get()
                        onStreetSuccessViewModelNotificationEnabledGetObservableBooleanNotificationEnabled = onStreetSuccessViewModelNotificationEnabled.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.toggle, onStreetSuccessViewModelNotificationEnabledGetObservableBooleanNotificationEnabled);
        }
        // The switch listener and the click listener are attached only on a full refresh, bit 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.toggle, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchListener);
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no view model, null text is bound.
            TextViewBindingAdapter.setText(this.messageText, onStreetSuccessViewModelConfirmationText);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // The view model is read at click time, and with none set the click is ignored.
        OnStreetSuccessViewModel onStreetSuccessViewModel1 = onStreetSuccessViewModel;
        // onStreetSuccessViewModel != null
        boolean onStreetSuccessViewModelJavaLangObjectNull = false;



        onStreetSuccessViewModelJavaLangObjectNull = (onStreetSuccessViewModel1) != (null);
        if (onStreetSuccessViewModelJavaLangObjectNull) {



            onStreetSuccessViewModel1.onContinueClicked();
        }
    }
}
