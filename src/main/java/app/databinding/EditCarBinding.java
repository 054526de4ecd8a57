/*
 * Binds an EditCarViewModel to a scroll-view form in both directions: two text inputs, a switch, a
 * date-time picker button, an error label and two loading buttons. Each observable read from the
 * view model is registered under a local id from 0 to 7. A change arrives through onFieldChange,
 * which sets the matching bit in mDirtyFlags, and executeBindings later takes those bits and
 * updates only the views whose masks they hit. Edits in the views flow back through the four
 * InverseBindingListener fields into the same observables. Clicks reach the view model's create,
 * cancel and cancelBooking through onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.InputBindingsKt;
import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import app.ui.listener.ItemClickListener;
import app.binding.input.DateTimePickerBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravabex.ui.car.EditCarViewModel;
import com.bravabex.ui.util.view.LoadingButton;
import com.bravabex.ui.view.MaterialDateTimePickerButton;

import org.threeten.bp.LocalDateTime;

public class EditCarBinding extends EditCarBindingBase implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no included layouts. sViewsWithIds lists views that have ids but no bound
     * expressions, at binding slots 11 to 15, so mapBindings still places them for the base class
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.bravabex.live.R.id.intro, 11);
        sViewsWithIds.put(com.bravabex.live.R.id.textInputLayout, 12);
        sViewsWithIds.put(com.bravabex.live.R.id.rental_info, 13);
        sViewsWithIds.put(com.bravabex.live.R.id.linearLayout, 14);
        sViewsWithIds.put(com.bravabex.live.R.id.rental_text, 15);
    }

    /**
     * The root scroll view is kept only so its tag can be cleared during setup.
     */
    private final ScrollView mboundView0;
    /**
     * The three click callbacks are ItemClickListener instances tagged 3, 1 and 2. Each forwards
     * to onItemClick with its tag, and the tag picks the view model action.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    // Writes the picker's value back into viewModel.endTime
    private InverseBindingListener dateChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The picker value is read before the null checks. If viewModel or its endTime field
            // is null, the value is dropped and nothing else happens.
            LocalDateTime callbackArg_0 = DateTimePickerBindings.getDateTime(dateButton);
            boolean viewModelEndTimeJavaLangObjectNull = false;
            EditCarViewModel viewModel = mViewModel;
            ObservableField<LocalDateTime> viewModelEndTime = null;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEndTime = viewModel.getEndTime();

                viewModelEndTimeJavaLangObjectNull = (viewModelEndTime) != (null);
                if (viewModelEndTimeJavaLangObjectNull) {
                    viewModelEndTime.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies brandInput's text into viewModel.name on each edit. That set fires the name
     * observable, so onFieldChange marks bit 0x20 and the next pass writes the stored text back
     * into brandInput.
     */
    private InverseBindingListener nameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(brandInput);
            ObservableField<String> viewModelName = null;
            boolean viewModelJavaLangObjectNull = false;
            EditCarViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelName = viewModel.getName();
                boolean viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {
                    viewModelName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies modelInput's text into viewModel.contact in the same way as nameChangedListener. A
     * null viewModel or contact field drops the edit.
     */
    private InverseBindingListener contactChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(modelInput);
            boolean viewModelContactJavaLangObjectNull = false;
            ObservableField<String> viewModelContact = null;
            boolean viewModelJavaLangObjectNull = false;
            EditCarViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelContact = viewModel.getContact();
                viewModelContactJavaLangObjectNull = (viewModelContact) != (null);
                if (viewModelContactJavaLangObjectNull) {
                    viewModelContact.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the switch state into viewModel.checked, which also drives the picker's and
     * colorLabel's enabled state on the next rebind.
     */
    private InverseBindingListener checkedChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = sharedSwitch.isChecked();
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelCheckedJavaLangObjectNull = false;
            EditCarViewModel viewModel = mViewModel;
            ObservableBoolean viewModelChecked = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelChecked = viewModel.getChecked();
                viewModelCheckedJavaLangObjectNull = (viewModelChecked) != (null);
                if (viewModelCheckedJavaLangObjectNull) {
                    viewModelChecked.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Each of these holds the value given to bindViewState on the previous pass, passed next time
     * as the old state beside the new one. They change only at the end of executeBindings, and
     * only when their mask was dirty.
     */
    private boolean mOldEnabled;
    private boolean mOldChecked;
    private boolean mOldVisible;
    /**
     * Bits are 0x1 startTime, 0x2 count, 0x4 endTime, 0x8 switch, 0x10 checked, 0x20 name, 0x40
     * contact, 0x80 loading, 0x100 a new view model and 0x200 a full refresh. The starting value
     * of -1 marks everything dirty, but the constructor's invalidateAll replaces it with 0x200
     * alone.
     */
    private long mDirtyFlags = -1L;

    public EditCarBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 16-slot array from root, using the layout ids and sViewsWithIds. The
        // private constructor then casts those slots into the base class view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private EditCarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable ids this binding can register, matching cases 0
        // to 7 of onFieldChange.
        super(bindingComponent, root, 8
                , (LoadingButton) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[14]
                , (MaterialDateTimePickerButton) bindings[7]
                , (TextInputEditText) bindings[1]
                , (TextInputEditText) bindings[3]
                , (TextView) bindings[13]
                , (SwitchCompat) bindings[5]
                , (TextView) bindings[15]
                , (TextView) bindings[4]
                , (TextInputLayout) bindings[12]
                , (TextInputLayout) bindings[2]
                , (TextView) bindings[6]
                , (LoadingButton) bindings[9]
        );
        this.deleteButton.setTag(null);
        this.brandLabel.setTag(null);
        this.dateButton.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.brandInput.setTag(null);
        this.modelInput.setTag(null);
        this.sharedSwitch.setTag(null);
        this.errorText.setTag(null);
        this.modelLayout.setTag(null);
        this.colorLabel.setTag(null);
        this.saveButton.setTag(null);
        // Tagging the root lets the binding library map this view back to this binding instance.
        setRootTag(root);
        // The callbacks must exist before invalidateAll, because the first pass attaches them to
        // the buttons and the label.
        mCallback3 = new ItemClickListener(this, 3);
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        // Schedules the first pass with bit 0x200. That pass reads and registers every observable
        // and attaches every listener.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // sourceId 2 (saveButton) calls create, 1 (brandLabel) calls cancel and 3 (deleteButton)
        // calls cancelBooking. With no view model set, a click does nothing, and an unknown id
        // falls through silently.
        switch (sourceId) {
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                EditCarViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.create();
                }
                break;
            }
            case 1: {
                EditCarViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.cancel();
                }
                break;
            }
            case 3: {
                EditCarViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.cancelBooking();
                }
                break;
            }
        }
    }

    /**
     * Each onChange...Observable method marks its bit only when fieldId is 0, the id sent when the
     * whole observable changes. Any other property id returns false, so no rebind is requested.
     * For example, a new count value arrives as local id 1 and sets 0x2.
     */
    private boolean onChangeStartTimeObservable(ObservableField<LocalDateTime> Observable, int fieldId) {
        if (fieldId == 0) {
            // This lock is the same one executeBindings holds while it copies and clears
            // mDirtyFlags. A bit set here is therefore either in that snapshot or kept for the
            // next pass, never lost.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountObservable(ObservableInt Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEndTimeObservable(ObservableField<LocalDateTime> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSwitchObservable(ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckedObservable(ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNameObservable(ObservableField<String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContactObservable(ObservableField<String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingObservable(ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 startTime, 1
        // count, 2 endTime, 3 switch, 4 checked, 5 name, 6 contact, 7 loading. An unknown id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeStartTimeObservable((ObservableField<LocalDateTime>) object, fieldId);
            case 1:
                return onChangeCountObservable((ObservableInt) object, fieldId);
            case 2:
                return onChangeEndTimeObservable((ObservableField<LocalDateTime>) object, fieldId);
            case 3:
                return onChangeSwitchObservable((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeCheckedObservable((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeNameObservable((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeContactObservable((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeLoadingObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. Changes reported while the views are
        // being updated then set bits in the cleared field and are handled on a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each read below falls back to null, false or 0 when viewModel is null, so the views
        // receive those defaults instead of failing.
        EditCarViewModel viewModel = mViewModel;
        ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        ObservableBoolean viewModelChecked = null;
        boolean viewModelCheckedGet = false;
        ObservableField<String> viewModelName = null;
        String viewModelNameGet = null;
        LocalDateTime viewModelEndTimeGet = null;
        ObservableInt viewModelCount = null;
        LocalDateTime viewModelStartTimeGet = null;
        ObservableField<LocalDateTime> viewModelStartTime = null;
        ObservableBoolean viewModelSwitch = null;
        ObservableField<LocalDateTime> viewModelEndTime = null;
        boolean viewModelEnabled = false;
        ObservableField<String> viewModelContact = null;
        String viewModelContactGet = null;
        boolean viewModelSwitchGet = false;
        int viewModelCountGet = 0;
        boolean viewModelCountGetInt0 = false;

        // Reads happen only when at least one of the ten bits is set. Each inner mask joins one
        // source bit with 0x100 and 0x200, so a new view model or a full refresh rereads
        // everything. For example, a name edit leaves only 0x20, which passes only the 0x320
        // tests, so only brandInput is rewritten.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // startTime and endTime share the mask 0x305 because the picker takes both values. A
            // change to either one rereads and rebinds both.
            if ((dirtyFlags & 0x305L) != 0) {
                if (viewModel != null) {
                    // read viewModel.startTime
                    viewModelStartTime = viewModel.getStartTime();
                    // read viewModel.endTime
                    viewModelEndTime = viewModel.getEndTime();
                }
                // Registering the current object, which may be null, moves the listener for that
                // local id onto the new view model's field or drops it. A replaced view model's
                // observables then no longer mark bits here.
                updateRegistration(0, viewModelStartTime);
                updateRegistration(2, viewModelEndTime);

                if (viewModelStartTime != null) {
                    viewModelStartTimeGet = viewModelStartTime.get();
                }
                if (viewModelEndTime != null) {
                    viewModelEndTimeGet = viewModelEndTime.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                }
                updateRegistration(1, viewModelCount);

                if (viewModelCount != null) {
                    viewModelCountGet = viewModelCount.get();
                }

                // A count of 0, including when the view model or field is null, disables
                // errorText; any other value enables it.
                viewModelCountGetInt0 = (viewModelCountGet) != (0);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.switch
                    viewModelSwitch = viewModel.getSwitch();
                }
                updateRegistration(3, viewModelSwitch);

                if (viewModelSwitch != null) {
                    viewModelSwitchGet = viewModelSwitch.get();
                }
            }
            // enabled is read through a plain getter and never registered. It is reread only on a
            // new view model or a full refresh, never because it changed.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                // read viewModel.enabled
                viewModelEnabled = viewModel.isEnabled();
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.getChecked();
                }
                updateRegistration(4, viewModelChecked);

                if (viewModelChecked != null) {
                    viewModelCheckedGet = viewModelChecked.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateRegistration(5, viewModelName);

                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contact
                    viewModelContact = viewModel.getContact();
                }
                updateRegistration(6, viewModelContact);

                if (viewModelContact != null) {
                    viewModelContactGet = viewModelContact.get();
                }
            }
            // One loading value drives both buttons.
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(7, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
        }
        if ((dirtyFlags & 0x380L) != 0) {
            deleteButton.setLoading(viewModelLoadingGet);
            saveButton.setLoading(viewModelLoadingGet);
        }
        // Listeners are attached only on a full refresh. They read mViewModel when they fire, so a
        // later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {
            this.deleteButton.setOnClickListener(mCallback3);
            this.brandLabel.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.brandInput, null, null, null, nameChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.modelInput, null, null, null, contactChangedListener);
            CompoundButtonBindingAdapter.setListeners(this.sharedSwitch, null, checkedChangedListener);
            this.saveButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // deleteButton gets the previous enabled value next to the new one.
            ViewBindingAdapters.bindViewState(this.deleteButton, mOldEnabled, null, null, null, null, null, viewModelEnabled, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x305L) != 0) {
            // Both times go to the picker, endTime first and then startTime, together with
            // dateChangedListener, which writes picks back into endTime.
            DateTimePickerBindings.bindDateTimePicker(this.dateButton, viewModelEndTimeGet, viewModelStartTimeGet, null, null, dateChangedListener);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The checked value enables the picker and colorLabel as well as setting the switch.
            ViewBindingAdapters.bindViewState(this.dateButton, mOldChecked, null, null, null, null, null, viewModelCheckedGet, null, null, null, null, null);
            CompoundButtonBindingAdapter.setChecked(this.sharedSwitch, viewModelCheckedGet);
            ViewBindingAdapters.bindViewState(this.colorLabel, mOldChecked, null, null, null, null, null, viewModelCheckedGet, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.brandInput, viewModelNameGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.modelInput, viewModelContactGet);
        }
        // errorText gets two values derived from count: the count != 0 flag goes to bindViewState,
        // and the raw count goes to setTextOrRes.
        if ((dirtyFlags & 0x302L) != 0) {
            ViewBindingAdapters.bindViewState(this.errorText, mOldVisible, null, null, null, null, null, viewModelCountGetInt0, null, null, null, null, null);
            TextViewBindings.setTextOrRes(this.errorText, viewModelCountGet, null, null);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The switch observable, which is separate from checked, sets whether modelLayout
            // accepts input.
            InputBindingsKt.setInputEnabled(this.modelLayout, viewModelSwitchGet);
        }

        // Old values are saved only after every view is updated, and only for masks that ran. The
        // next bindViewState call therefore sees what these views last received.
        if ((dirtyFlags & 0x300L) != 0) {
            mOldEnabled = viewModelEnabled;
        }
        if ((dirtyFlags & 0x310L) != 0) {
            mOldChecked = viewModelCheckedGet;
        }
        if ((dirtyFlags & 0x302L) != 0) {
            mOldVisible = viewModelCountGetInt0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (11 == variableId) {
            setViewModel((EditCarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of OR-ing, so any pending source bits are replaced. That loses
            // nothing, because 0x200 alone passes every mask and rereads all sources.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(EditCarViewModel viewModel) {
        // The reference is stored before the bit is set, so the pass that follows reads the new
        // view model. The old view model's observables are unregistered only during that pass.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

}
