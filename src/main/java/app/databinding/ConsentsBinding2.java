/*
 * Connects a consents screen to a ConsentsViewModel in both directions: four switches, an action
 * button, a label, an included loading layout and a coordinator layout. Observable values on the
 * view model mark bits in mDirtyFlags through onFieldChange. executeBindings later reads only the
 * values whose bits are set and pushes them into the views. When the user flips a switch, the
 * matching InverseBindingListener writes the new checked state back into the view model. Taps on
 * the button and the label arrive in onItemClick and call save or notifyCancel. While the view
 * model is null, a pass shows every switch unchecked and enabled, and taps do nothing.
 */
package app.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import binding.ViewBindingAdapters;
import com.bravabex.live.R;
import com.bravabex.ui.consents.ConsentsViewModel;
import ui.commons.TextArgsItem;
import app.ui.listener.ItemClickListener;

public class ConsentsBinding2 extends ConsentsBinding implements ItemClickListener.Callback {

    /**
     * Describes layouts included into this one: the view at index 0 includes view_loading, and
     * that layout's binding goes in slot 7 of the bindings array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no bound expression to slots 8 to 22, so mapBindings can
     * still find them and hand them to the superclass as fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view, found in slot 0 of the bindings array; the error value from the view model is
     * passed to showMessage together with this layout.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Binding of the included loading layout from slot 7. Its enabled value follows
     * viewModel.loading. This class forwards lifecycle owner, invalidation, pending checks and
     * execution to it, so the included layout stays in step with the outer one.
     */
    @NonNull
    private final EnabledBinding mboundView01;
    // listeners
    @Nullable
    private final View.OnClickListener mClickListener2;
    /**
     * Attached to thirdLabel and reports source id 1, which onItemClick turns into notifyCancel.
     * mClickListener2 above is attached to actionButton and reports id 2, which leads to save.
     */
    @Nullable
    private final View.OnClickListener mClickListener1;
    // Inverse Binding Event Handlers
    private InverseBindingListener switchOneListener = new InverseBindingListener() {
        // Runs when firstSwitch's checked state changes and copies it into
        // viewModel.getReminderEmail(); if the view model or that observable is null, the change
        // is dropped. The set marks bit 0x2, and the next pass calls setChecked with the same
        // value. CompoundButtonBindingAdapter.setChecked leaves a switch alone when its state
        // already matches, so the view-to-model-to-view round trip ends there instead of looping.
        @Override
        public void onChange() {
            // Inverse of viewModel.getReminderEmail()
            boolean switchOneIsCheckedJavaLangBooleanFalse = firstSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getReminderEmail() != null
            boolean viewModelReminderEmailJavaLangObjectNull = false;
            // viewModel
            ConsentsViewModel viewModel = ConsentsBinding2.this.viewModel;
            // viewModel.getReminderEmail()
            ObservableBoolean viewModelReminderEmail = null;



            // this.viewModel is read anew on every change, so after setViewModel swaps the view
            // model, later flips reach the new one.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelReminderEmail = viewModel.getReminderEmail();

                viewModelReminderEmailJavaLangObjectNull = (viewModelReminderEmail) != (null);
                if (viewModelReminderEmailJavaLangObjectNull) {




                    viewModelReminderEmail.set(((switchOneIsCheckedJavaLangBooleanFalse)));
                }
            }
        }
    };
    /**
     * Same pattern for secondSwitch: its checked state goes into viewModel.getReminderPush(),
     * which marks bit 0x8 and comes back through setChecked on the next pass.
     */
    private InverseBindingListener switchTwoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getReminderPush()
            boolean switchTwoIsCheckedJavaLangBooleanFalse = secondSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getReminderPush() != null
            boolean viewModelReminderPushJavaLangObjectNull = false;
            // viewModel
            ConsentsViewModel viewModel = ConsentsBinding2.this.viewModel;
            // viewModel.getReminderPush()
            ObservableBoolean viewModelReminderPush = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelReminderPush = viewModel.getReminderPush();

                viewModelReminderPushJavaLangObjectNull = (viewModelReminderPush) != (null);
                if (viewModelReminderPushJavaLangObjectNull) {




                    viewModelReminderPush.set(((switchTwoIsCheckedJavaLangBooleanFalse)));
                }
            }
        }
    };
    /**
     * Same pattern for thirdSwitch: its checked state goes into viewModel.getComEmail(), which
     * marks bit 0x10 on the next change notification.
     */
    private InverseBindingListener switchThreeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getComEmail()
            boolean switchThreeIsCheckedJavaLangBooleanFalse = thirdSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getComEmail() != null
            boolean viewModelComEmailJavaLangObjectNull = false;
            // viewModel
            ConsentsViewModel viewModel = ConsentsBinding2.this.viewModel;
            // viewModel.getComEmail()
            ObservableBoolean viewModelComEmail = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelComEmail = viewModel.getComEmail();

                viewModelComEmailJavaLangObjectNull = (viewModelComEmail) != (null);
                if (viewModelComEmailJavaLangObjectNull) {




                    viewModelComEmail.set(((switchThreeIsCheckedJavaLangBooleanFalse)));
                }
            }
        }
    };
    /**
     * Same pattern for fourthSwitch: its checked state goes into viewModel.getComPush(), the
     * observable behind bit 0x1.
     */
    private InverseBindingListener switchFourListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getComPush()
            boolean switchFourIsCheckedJavaLangBooleanFalse = fourthSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getComPush() != null
            boolean viewModelComPushJavaLangObjectNull = false;
            // viewModel
            ConsentsViewModel viewModel = ConsentsBinding2.this.viewModel;
            // viewModel.getComPush()
            ObservableBoolean viewModelComPush = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelComPush = viewModel.getComPush();

                viewModelComPushJavaLangObjectNull = (viewModelComPush) != (null);
                if (viewModelComPushJavaLangObjectNull) {




                    viewModelComPush.set(((switchFourIsCheckedJavaLangBooleanFalse)));
                }
            }
        }
    };
    // End of Inverse Binding Event Handlers

    public ConsentsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: slot 0 is the root, slots 1 to 6 are views with bound expressions, slot 7 is
        // the included loading layout, and slots 8 to 22 are the id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ConsentsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 tells the base class how many observable local fields this binding tracks; they
        // are ids 0 to 5 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.bravabex.ui.view.LineSeparatorView) bindings[19]
            , (com.bravabex.ui.view.LineSeparatorView) bindings[15]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Clears the tags that mapBindings used to locate each bound view, so the views' tags are
        // left free once the fields hold them.
        this.actionButton.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.mboundView01 = (EnabledBinding) bindings[7];
        // Records the included loading binding as contained in this one.
        setContainedBinding(this.mboundView01);
        this.firstSwitch.setTag(null);
        this.secondSwitch.setTag(null);
        this.thirdSwitch.setTag(null);
        this.fourthSwitch.setTag(null);
        this.thirdLabel.setTag(null);
        // Stores this binding on the root view, so the root can later be mapped back to this
        // binding object.
        setRootTag(root);
        // listeners
        mClickListener2 = new ItemClickListener(this, 2);
        mClickListener1 = new ItemClickListener(this, 1);
        // invalidate all flags for binding reevaluation
        invalidateAll();
    }
    static {
        // Sized to the same 23 slots that the constructor passes to mapBindings.
        sIncludes = new IncludedLayouts(23);
        // Parent index 0, include tag view_loading, binding slot 7 and the layout resource must
        // line up entry for entry, because the arrays are read by position.
        sIncludes.setIncludes(0, new String[]{"view_loading"}, new int[]{7}, new int[]{R.layout.view_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout2, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.scrollView2, 10);
        sViewsWithIds.put(R.id.textView10, 11);
        sViewsWithIds.put(R.id.textView9, 12);
        sViewsWithIds.put(R.id.remindersSection, 13);
        sViewsWithIds.put(R.id.textView11, 14);
        sViewsWithIds.put(R.id.separator1, 15);
        sViewsWithIds.put(R.id.textView14, 16);
        sViewsWithIds.put(R.id.comSection, 17);
        sViewsWithIds.put(R.id.textView15, 18);
        sViewsWithIds.put(R.id.separator, 19);
        sViewsWithIds.put(R.id.textView17, 20);
        sViewsWithIds.put(R.id.explanation, 21);
        sViewsWithIds.put(R.id.explain, 22);
    }
    /**
     * Dispatches taps from the two ItemClickListener instances by their source id. this.viewModel
     * is copied once into a local, so the null check and the call use the same object even if
     * setViewModel runs meanwhile. For example, a tap on thirdLabel gives id 1 and calls
     * notifyCancel, and a tap on actionButton gives id 2 and calls save. With a null view model,
     * or any other id, nothing happens.
     */
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ConsentsViewModel viewModel = this.viewModel;



        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.notifyCancel();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.save();
                }
                break;
            }
        }
    }
    /**
     * localFieldId is the index given to updateRegistration in executeBindings: 0 comPush, 1
     * reminderEmail, 2 loading, 3 reminderPush, 4 comEmail, 5 error. Returning true tells the base
     * class that a dirty bit was set and a rebind is needed; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelField0((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelField1((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelField2((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelField3((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelField4((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelField5((ObservableField<TextArgsItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change that ObservableBoolean.set reports, marks bit 0x1;
     * any other property id is ignored and causes no rebind. The lock guards mDirtyFlags against
     * executeBindings clearing it at the same time.
     */
    private boolean onChangeModelField0(ObservableBoolean ConsentsViewModel_comPush, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for reminderEmail, bit 0x2.
     */
    private boolean onChangeModelField1(ObservableBoolean ConsentsViewModel_reminderEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for loading, bit 0x4; a change here re-enables or disables all four switches and
     * the loading view.
     */
    private boolean onChangeModelField2(ObservableBoolean ConsentsViewModel_loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for reminderPush, bit 0x8.
     */
    private boolean onChangeModelField3(ObservableBoolean ConsentsViewModel_reminderPush, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for comEmail, bit 0x10.
     */
    private boolean onChangeModelField4(ObservableBoolean ConsentsViewModel_comEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the error ObservableField, bit 0x20; its change leads to a new showMessage
     * call.
     */
    private boolean onChangeModelField5(ObservableField<TextArgsItem> ConsentsViewModel_error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on to the included loading binding as well, so both bindings follow the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reports pending work if this binding has any dirty bit set or the included loading binding
     * has its own pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only bit 0x80, yet every update block runs on the next pass because each block's mask
     * includes 0x80; for example, 0x80 & 0xc1 is non-zero. The same bit also attaches the click
     * and switch listeners. The included binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Applies pending changes to the views. For each observable whose bit is set, it reads the
     * value from the view model, re-registers the observable and writes the result into its views.
     * The included layout is bound last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during the pass sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getReminderEmail()
        ObservableBoolean viewModelReminderEmail = null;
        // viewModel.error
        ObservableField<TextArgsItem> viewModelError = null;
        // viewModel
        ConsentsViewModel viewModel = this.viewModel;
        // viewModel.getComPush() != null
        boolean viewModelComPushJavaLangObjectNull = false;
        // viewModel.getComPush()
        ObservableBoolean viewModelComPush = null;
        // viewModel.loading
        ObservableBoolean viewModelLoading = null;
        // viewModel.getComEmail() != null
        boolean viewModelComEmailJavaLangObjectNull = false;
        // viewModel.getReminderPush()
        ObservableBoolean viewModelReminderPush = null;
        // viewModel.loading.get()
        boolean viewModelLoadingW = false;
        // !viewModel.loading.get()
        boolean notViewModelLoadingW = false;
        // viewModel.getComEmail()
        ObservableBoolean viewModelComEmail = null;
        // viewModel.getComPush().get()
        boolean viewModelComPushW = false;
        // viewModel.getReminderPush().get()
        boolean viewModelReminderPushW = false;
        // viewModel.error.get()
        TextArgsItem viewModelErrorW = null;
        // viewModel.loading != null
        boolean viewModelLoadingJavaLangObjectNull = false;
        // viewModel.getReminderPush() != null
        boolean viewModelReminderPushJavaLangObjectNull = false;
        // viewModel.getComEmail().get()
        boolean viewModelComEmailW = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getReminderEmail() != null
        boolean viewModelReminderEmailJavaLangObjectNull = false;
        // viewModel.error != null
        boolean viewModelErrorJavaLangObjectNull = false;
        // viewModel.getReminderEmail().get()
        boolean viewModelReminderEmailW = false;

        // 0xff covers every flag bit; when none is set, only the included binding is executed.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 combines comPush (0x1), viewModel (0x40) and invalidate-all (0x80). For
            // example, comPush.set(true) sets only 0x1, so only this block and the fourth switch's
            // setChecked run. setViewModel sets 0x40, which reruns all six blocks.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {


                    viewModelComPush = viewModel.getComPush();
                }

                    // Runs even when the observable is null. Registering under id 0 replaces
                    // whatever was registered there before, so a swapped or cleared view model
                    // stops sending comPush changes from its old observable.
                    updateRegistration(0, viewModelComPush);


                if((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.getComPush() != null
                    viewModelComPushJavaLangObjectNull = (viewModelComPush) != (null);
                    if (viewModelComPushJavaLangObjectNull) {




                        viewModelComPushW = viewModelComPush.get();
                    }
                }
            }
            // Mask 0xc2 is the reminderEmail block, registered as local field 1; it feeds
            // firstSwitch.
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {


                    viewModelReminderEmail = viewModel.getReminderEmail();
                }

                    updateRegistration(1, viewModelReminderEmail);


                if((dirtyFlags & 0xc2L) != 0) {
                    // read viewModel.getReminderEmail() != null
                    viewModelReminderEmailJavaLangObjectNull = (viewModelReminderEmail) != (null);
                    if (viewModelReminderEmailJavaLangObjectNull) {




                        viewModelReminderEmailW = viewModelReminderEmail.get();
                    }
                }
            }
            // Mask 0xc4 is the loading block, local field 2. The negated value is what enables the
            // switches. With a null view model or null loading, loading stays false and the
            // switches end up enabled.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {


                    viewModelLoading = viewModel.getLoading();
                }

                    updateRegistration(2, viewModelLoading);


                if((dirtyFlags & 0xc4L) != 0) {
                    // read viewModel.loading != null
                    viewModelLoadingJavaLangObjectNull = (viewModelLoading) != (null);
                    if (viewModelLoadingJavaLangObjectNull) {
                        // read viewModel.loading.get()
                        viewModelLoadingW = viewModelLoading.get();
                    }

                    // read !viewModel.loading.get()
                    notViewModelLoadingW = !viewModelLoadingW;
                }
            }
            // Mask 0xc8 is the reminderPush block, local field 3; it feeds secondSwitch.
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {


                    viewModelReminderPush = viewModel.getReminderPush();
                }

                    updateRegistration(3, viewModelReminderPush);


                if((dirtyFlags & 0xc8L) != 0) {
                    // read viewModel.getReminderPush() != null
                    viewModelReminderPushJavaLangObjectNull = (viewModelReminderPush) != (null);
                    if (viewModelReminderPushJavaLangObjectNull) {




                        viewModelReminderPushW = viewModelReminderPush.get();
                    }
                }
            }
            // Mask 0xd0 is the comEmail block, local field 4; it feeds thirdSwitch.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {


                    viewModelComEmail = viewModel.getComEmail();
                }

                    updateRegistration(4, viewModelComEmail);


                if((dirtyFlags & 0xd0L) != 0) {
                    // read viewModel.getComEmail() != null
                    viewModelComEmailJavaLangObjectNull = (viewModelComEmail) != (null);
                    if (viewModelComEmailJavaLangObjectNull) {




                        viewModelComEmailW = viewModelComEmail.get();
                    }
                }
            }
            // Mask 0xe0 is the error block, local field 5. viewModelErrorW stays null when the
            // view model or its error field is null.
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {


                    viewModelError = viewModel.getError();
                }

                    updateRegistration(5, viewModelError);


                if((dirtyFlags & 0xe0L) != 0) {
                    // read viewModel.error != null
                    viewModelErrorJavaLangObjectNull = (viewModelError) != (null);
                    if (viewModelErrorJavaLangObjectNull) {
                        // read viewModel.error.get()
                        viewModelErrorW = viewModelError.get();
                    }
                }
            }
        }
        // Only invalidateAll sets 0x80, so listeners are attached in the first pass after
        // construction and again after any later invalidateAll, but not on ordinary value changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.actionButton.setOnClickListener(mClickListener2);
            // With no OnCheckedChangeListener of its own, the adapter installs one that forwards
            // every checked change to switchOneListener; the other switches follow the same
            // pattern.
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, null, switchOneListener);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, null, switchTwoListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdSwitch, null, switchThreeListener);
            CompoundButtonBindingAdapter.setListeners(this.fourthSwitch, null, switchFourListener);
            this.thirdLabel.setOnClickListener(mClickListener1);
        }
        // Runs whenever the error observable, the view model or invalidate-all is dirty, and
        // passes the current error item, possibly null, together with the root coordinator layout.
        if ((dirtyFlags & 0xe0L) != 0) {

            ViewBindingAdapters.showMessage(this.coordinatorLayout, viewModelErrorW);
        }
        // The two values are opposites. For example, loading true sets the included loading
        // binding's enabled value to true and disables all four switches; loading false reverses
        // both.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView01.setEnabled(viewModelLoadingW);
            ViewBindingAdapters.setEnabled(this.firstSwitch, notViewModelLoadingW);
            ViewBindingAdapters.setEnabled(this.secondSwitch, notViewModelLoadingW);
            ViewBindingAdapters.setEnabled(this.thirdSwitch, notViewModelLoadingW);
            ViewBindingAdapters.setEnabled(this.fourthSwitch, notViewModelLoadingW);
        }
        // Each switch is set from its own observable only when that observable's bit, 0x40 or 0x80
        // is dirty, so flipping one preference leaves the other switches untouched.
        if ((dirtyFlags & 0xc2L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, viewModelReminderEmailW);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, viewModelReminderPushW);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.thirdSwitch, viewModelComEmailW);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.fourthSwitch, viewModelComPushW);
        }
        // Runs after setEnabled so that the included loading layout applies the value it was just
        // given in this same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only variable id 11, the view model, is accepted. Any other id returns false so callers can
     * tell the layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (11 == variableId) {
                    setViewModel((ConsentsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Sets bit 0x40, which every update mask contains, so the next pass re-reads and re-registers
     * all six observables from the new view model. notifyPropertyChanged(11) informs observers of
     * this binding, and requestRebind schedules the pass.
     */
    @Override
    public void setViewModel(@Nullable ConsentsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
/* flag mapping
    flag 0 (0x1L): viewModel.getComPush()
    flag 1 (0x2L): viewModel.getReminderEmail()
    flag 2 (0x4L): viewModel.loading
    flag 3 (0x8L): viewModel.getReminderPush()
    flag 4 (0x10L): viewModel.getComEmail()
    flag 5 (0x20L): viewModel.error
    flag 6 (0x40L): viewModel
    flag 7 (0x80L): null
flag mapping end*/
}
