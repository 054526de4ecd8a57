/*
 * Binds an unclosed-session form to an UnclosedSessionFormViewModel: a reason spinner, a date-time
 * picker, a note input, an intro label and a submit button. mDirtyFlags tracks seven observable
 * slots plus bits for a new view model and a full invalidate. Handlers only set bits;
 * executeBindings reads the flagged values, works out whether submit is enabled, and pushes
 * everything to the views through binding adapters. Edits travel back into selectedReason, comment
 * and selectedTime through three inverse listeners. Several adapter calls also receive the value
 * from their previous call, kept in the mCached fields and updated after those calls.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.LabelFormatter;
import app.binding.SpinnerBindingAdapter2;
import app.binding.TextViewBindings;
import app.binding.input.DateTimePickerBindings;
import app.ui.listener.FormatterListener;
import app.ui.listener.ItemClickListener;

import com.google.android.material.textfield.TextInputEditText;
import com.bravabex.domain.session.unclosed.UnclosedReason;
import com.bravabex.live.R;
import com.bravabex.ui.session.unclosed.UnclosedSessionFormViewModel;
import com.bravabex.ui.util.view.LoadingButton;
import com.bravabex.ui.view.MaterialDateTimePickerButton;

import java.util.List;

import org.threeten.bp.LocalDateTime;

/**
 * Also serves as the spinner label formatter (FormatterListener, id 1) and as the submit click
 * callback (ItemClickListener, id 2).
 */
public class UnclosedSessionBinding5 extends PickupTimeBinding implements FormatterListener.Formatter, ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.core.widget.NestedScrollView scrollView;
    private final com.bravabex.ui.util.view.LoadingButton submitButton;
    // listeners
    private final android.view.View.OnClickListener submitClickListener;
    /**
     * Built once and handed to bindItems, so spinner labels are produced by format.
     */
    private final LabelFormatter reasonAdapterHolder;
    // values passed to the adapters on the previous run
    private Boolean mCachedHasError;
    /**
     * The mCached fields hold what the spinner call and the two bindViewState calls were last
     * given. They start null, so the first pass passes null as each previous value.
     */
    private String mCachedHint;
    private InverseBindingListener mCachedSpinnerListener;
    private Boolean mCachedEnabled;
    /**
     * Holds the formatter last passed to bindItems, which is reasonAdapterHolder once the spinner
     * has been bound.
     */
    private LabelFormatter reasonAdapter;
    private List<com.bravabex.domain.session.unclosed.UnclosedReason> mCachedReasons;
    private com.bravabex.domain.session.unclosed.UnclosedReason mCachedReason;
    /**
     * Copies the spinner's selected item into viewModel.selectedReason. The item is cast to
     * UnclosedReason, so the spinner's items must be of that type or null.
     */
    private InverseBindingListener reasonListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.selectedReason != null
            boolean viewModelSelectedReasonJavaLangObjectNull = false;
            // SpinnerBindingAdapter2.getSelectedItem(spinner)
            java.lang.Object spinnerBindingAdapterGetSelectedItemReasonSpinner = null;
            // viewModel.selectedReason
            androidx.databinding.ObservableField<com.bravabex.domain.session.unclosed.UnclosedReason> viewModelSelectedReason = null;
            // viewModel
            UnclosedSessionFormViewModel viewModel = UnclosedSessionBinding5.this.viewModel;


            // The selection is read before the null checks, so it is fetched even when there is
            // nowhere to store it.
            spinnerBindingAdapterGetSelectedItemReasonSpinner = SpinnerBindingAdapter2.getSelectedItem(spinner);

            // (viewModel) != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSelectedReason = viewModel.getSelectedReason();

                viewModelSelectedReasonJavaLangObjectNull = (viewModelSelectedReason) != (null);
                if (viewModelSelectedReasonJavaLangObjectNull) {




                    // Setting the field raises its change, which sets bit 0x20 and rebinds the
                    // spinner and submit state with the value just chosen.
                    viewModelSelectedReason.set(((com.bravabex.domain.session.unclosed.UnclosedReason) (spinnerBindingAdapterGetSelectedItemReasonSpinner)));
                }
            }
        }
    };
    /**
     * Copies the note input's text into viewModel.comment. A null view model or comment field
     * drops the text.
     */
    private InverseBindingListener notesListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // TextViewBindingAdapter.getTextString(noteInput)
            java.lang.String textBindingAdapterNoteInputText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.comment
            androidx.databinding.ObservableField<java.lang.String> viewModelComment = null;
            // viewModel.comment != null
            boolean viewModelCommentJavaLangObjectNull = false;
            // viewModel
            UnclosedSessionFormViewModel viewModel = UnclosedSessionBinding5.this.viewModel;


            textBindingAdapterNoteInputText = TextViewBindingAdapter.getTextString(noteInput);

            // (viewModel) != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelComment = viewModel.getComment();

                viewModelCommentJavaLangObjectNull = (viewModelComment) != (null);
                if (viewModelCommentJavaLangObjectNull) {




                    // The write triggers onNotesChanged (bit 0x1), and the next pass sets the same
                    // text back into noteInput.
                    viewModelComment.set(((java.lang.String) (textBindingAdapterNoteInputText)));
                }
            }
        }
    };
    /**
     * Copies the picker's chosen date and time into viewModel.selectedTime. Nothing is stored
     * while the view model or its field is null.
     */
    private InverseBindingListener dateTimeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.selectedTime
            androidx.databinding.ObservableField<org.threeten.bp.LocalDateTime> viewModelSelectedTime = null;
            // viewModel.selectedTime != null
            boolean viewModelSelectedTimeJavaLangObjectNull = false;
            // viewModel
            UnclosedSessionFormViewModel viewModel = UnclosedSessionBinding5.this.viewModel;
            // DateTimePickerBindings.getDateTime(dateTimeButton)
            org.threeten.bp.LocalDateTime dateTimePickerBindingsGetDateTimeDateTimeButton = null;


            dateTimePickerBindingsGetDateTimeDateTimeButton = DateTimePickerBindings.getDateTime(dateTimeButton);

            // (viewModel) != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSelectedTime = viewModel.getSelectedTime();

                viewModelSelectedTimeJavaLangObjectNull = (viewModelSelectedTime) != (null);
                if (viewModelSelectedTimeJavaLangObjectNull) {




                    // The change sets bit 0x2, which re-evaluates the picker and whether submit is
                    // enabled.
                    viewModelSelectedTime.set(((org.threeten.bp.LocalDateTime) (dateTimePickerBindingsGetDateTimeDateTimeButton)));
                }
            }
        }
    };
    // bit flags of the bindings that have to be evaluated again
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts. The header view is the one located by id instead of by
        // tag, and it goes to slot 6.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 6);
    }

    public UnclosedSessionBinding5(DataBindingComponent bindingComponent, View root) {
        // Seven slots: scrollView 0, timeLabel 1, spinner 2, dateTimeButton 3, noteInput 4,
        // submitButton 5, header 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UnclosedSessionBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observable slots, localFieldIds 0 to 6 in onFieldChange. The casts
        // hand the picker, header, label, spinner and note input to the superclass.
        super(bindingComponent, root, 7
                , (com.bravabex.ui.view.MaterialDateTimePickerButton) bindings[3]
                , (androidx.constraintlayout.helper.widget.Flow) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.Spinner) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        );
        // Clearing the tags removes the markers mapBindings used to find each view.
        this.dateTimeButton.setTag(null);
        this.timeLabel.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.submitButton = (com.bravabex.ui.util.view.LoadingButton) bindings[5];
        this.submitButton.setTag(null);
        this.spinner.setTag(null);
        this.noteInput.setTag(null);
        setRootTag(root);
        // listeners
        this.reasonAdapterHolder = new FormatterListener(this, 1);
        this.submitClickListener = new ItemClickListener(this, 2);
        // Replaces the initial -1 flags with 0x100 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so pending work means any set bit, including the initial
        // -1.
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
            // 0x100 is in every mask executeBindings checks, so it forces a full re-read and the
            // listeners and watcher to be installed again.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 11 is the variable id setViewModel also announces; other ids return false.
        if (11 == variableId) {
            setViewModel((com.bravabex.ui.session.unclosed.UnclosedSessionFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(UnclosedSessionFormViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 is in every field mask, so a new view model has all seven observables re-read
            // and re-registered.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration in executeBindings: 0 comment, 1 selectedTime, 2
        // timeRequired, 3 loading, 4 introText, 5 selectedReason, 6 commentRequired. Trace a field
        // by its slot number, not by the handler's name.
        switch (localFieldId) {
            case 0:
                return onNotesChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onTimeChanged((androidx.databinding.ObservableField<org.threeten.bp.LocalDateTime>) object, fieldId);
            case 2:
                return onErrorChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5:
                return onReasonChanged((androidx.databinding.ObservableField<com.bravabex.domain.session.unclosed.UnclosedReason>) object, fieldId);
            case 6:
                return onValidChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onNotesChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelComment, int fieldId) {
        // Only whole-object changes (fieldId 0, as set() reports) count. The handlers OR one bit
        // each, 0x1 up to 0x40, in slot order.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTimeChanged(androidx.databinding.ObservableField<org.threeten.bp.LocalDateTime> ViewModelSelectedTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTimeRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIntroText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onReasonChanged(androidx.databinding.ObservableField<com.bravabex.domain.session.unclosed.UnclosedReason> ViewModelSelectedReason, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onValidChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCommentRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through reasonAdapterHolder, which is handed to bindItems. Each label comes from
     * viewModel.getReasonText, and the result is null while no view model is set.
     */
    @Override
    public final java.lang.String format(int sourceId, java.lang.Object argument, android.content.Context context) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getReasonText(argument, context)
        java.lang.String viewModelGetReasonTextArgumentContext = null;
        com.bravabex.ui.session.unclosed.UnclosedSessionFormViewModel viewModel = this.viewModel;


        // (viewModel) != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelGetReasonTextArgumentContext = viewModel.getReasonText(argument, context);
        }
        return viewModelGetReasonTextArgumentContext;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // viewModel
        UnclosedSessionFormViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model is ignored. sourceId is not checked because submit is the
        // only click source.
        if (viewModelJavaLangObjectNull) {


            viewModel.onConfirmForm();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock so changes arriving mid-pass get a pass of their own.
        // The local copy later gains bits 0x200 to 0x1000, which carry derived conditions only
        // within this method.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCommentGet = null;
        boolean viewModelSelectedTimeValueJavaLangObjectNull = false;
        boolean viewModelLoadingGet = false;
        androidx.databinding.ObservableField<com.bravabex.domain.session.unclosed.UnclosedReason> viewModelSelectedReason = null;
        java.util.List<com.bravabex.domain.session.unclosed.UnclosedReason> viewModelReasons = null;
        java.lang.Boolean viewModelCommentRequiredValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTimeRequired = null;
        org.threeten.bp.LocalDateTime viewModelSessionStartTime = null;
        org.threeten.bp.LocalDateTime viewModelSelectedTimeGet = null;
        org.threeten.bp.LocalDateTime viewModelCurrentTime = null;
        java.lang.Integer viewModelIntroTextValue = null;
        java.lang.Boolean viewModelTimeRequiredGet = null;
        com.bravabex.domain.session.unclosed.UnclosedReason viewModelSelectedReasonValue = null;
        com.bravabex.ui.session.unclosed.UnclosedSessionFormViewModel viewModel = this.viewModel;

        // 0x1ff covers the seven field bits, 0x80 and 0x100. Each inner mask is a field bit plus
        // 0x180, except selectedTime's 0x1a6. That one also includes timeRequired (0x4) and
        // selectedReason (0x20) because the submit state depends on all three.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // read viewModel.comment
                androidx.databinding.ObservableField<java.lang.String> viewModelComment = (viewModel != null) ? viewModel.getComment() : null;
                updateRegistration(0, viewModelComment);
                if (viewModelComment != null) {
                    // read viewModel.comment.get()
                    viewModelCommentGet = viewModelComment.get();
                }
            }
            if ((dirtyFlags & 0x1a6L) != 0) {
                // read viewModel.selectedTime
                androidx.databinding.ObservableField<org.threeten.bp.LocalDateTime> viewModelSelectedTime = (viewModel != null) ? viewModel.getSelectedTime() : null;
                updateRegistration(1, viewModelSelectedTime);
                if (viewModelSelectedTime != null) {
                    // read viewModel.selectedTime.get()
                    viewModelSelectedTimeGet = viewModelSelectedTime.get();
                }
                // read viewModel.selectedTime.get() != null
                viewModelSelectedTimeValueJavaLangObjectNull = (viewModelSelectedTimeGet) != (null);
                // Records the time check as a local bit: 0x1000 when a time is chosen, 0x800 when
                // not. The test repeats the enclosing mask, so it holds whenever this block runs.
                if ((dirtyFlags & 0x1a6L) != 0) {
                    if (viewModelSelectedTimeValueJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            // Start and current time are plain getters and are not observed. They refresh only on
            // the selectedTime bit, a new view model or a full invalidate.
            if ((dirtyFlags & 0x182L) != 0 && viewModel != null) {
                // read viewModel.sessionStartTime and viewModel.currentTime
                viewModelSessionStartTime = viewModel.getSessionStartTime();
                viewModelCurrentTime = viewModel.getCurrentTime();
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // read viewModel.timeRequired
                viewModelTimeRequired = (viewModel != null) ? viewModel.getTimeRequired() : null;
                updateRegistration(2, viewModelTimeRequired);
                if (viewModelTimeRequired != null) {
                    // read viewModel.timeRequired.get()
                    viewModelTimeRequiredGet = viewModelTimeRequired.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read viewModel.loading
                androidx.databinding.ObservableBoolean viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
                updateRegistration(3, viewModelLoading);
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // read viewModel.introText
                androidx.databinding.ObservableField<java.lang.Integer> viewModelIntroText = (viewModel != null) ? viewModel.getIntroText() : null;
                updateRegistration(4, viewModelIntroText);
                if (viewModelIntroText != null) {
                    // read viewModel.introText.get()
                    viewModelIntroTextValue = viewModelIntroText.get();
                }
            }
            // reasons is likewise read without observation, so a new list reaches the spinner only
            // when selectedReason, the view model or everything changes.
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedReason and viewModel.reasons
                    viewModelSelectedReason = viewModel.getSelectedReason();
                    viewModelReasons = viewModel.getReasons();
                }
                // Runs even when the view model is null, so slot 5 is released instead of staying
                // on an old field.
                updateRegistration(5, viewModelSelectedReason);
                if (viewModelSelectedReason != null) {
                    // read viewModel.selectedReason.get()
                    viewModelSelectedReasonValue = viewModelSelectedReason.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // read viewModel.commentRequired
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelCommentRequired = (viewModel != null) ? viewModel.getCommentRequired() : null;
                updateRegistration(6, viewModelCommentRequired);
                if (viewModelCommentRequired != null) {
                    // read viewModel.commentRequired.get()
                    viewModelCommentRequiredValue = viewModelCommentRequired.get();
                }
            }
        }
        // submit is enabled when a time is chosen or not required, and a reason is chosen
        boolean reasonSelected;
        boolean timeSatisfied;
        // With no time chosen (0x800), the time check passes only if timeRequired is false.
        // safeUnbox turns null into false, so an unset timeRequired counts as not required.
        if ((dirtyFlags & 0x800L) != 0) {
            // selected time is null: read viewModel.timeRequired
            if (viewModel != null) {
                // Read again because the 0x184 block runs only under its own mask. If only
                // selectedTime changed (0x2), viewModelTimeRequiredGet would otherwise still be
                // null here.
                viewModelTimeRequired = viewModel.getTimeRequired();
            }
            updateRegistration(2, viewModelTimeRequired);
            if (viewModelTimeRequired != null) {
                viewModelTimeRequiredGet = viewModelTimeRequired.get();
            }
            boolean timeRequiredUnboxed = ViewDataBinding.safeUnbox(viewModelTimeRequiredGet);
            reasonSelected = true;
            timeSatisfied = !timeRequiredUnboxed;
        } else {
            // No 0x800 means a time was chosen, and timeSatisfied becomes true below.
            reasonSelected = true;
            timeSatisfied = false;
        }
        // Example: no time with timeRequired true gives timeSatisfied false and bit 0x200. No time
        // with timeRequired false, or any chosen time, gives 0x400.
        if ((dirtyFlags & 0x1a6L) != 0) {
            if (viewModelSelectedTimeValueJavaLangObjectNull) {
                timeSatisfied = true;
            }
            if ((dirtyFlags & 0x1a6L) != 0) {
                if (timeSatisfied) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            timeSatisfied = false;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // time condition met: read viewModel.selectedReason
            if (viewModel != null) {
                viewModelSelectedReason = viewModel.getSelectedReason();
            }
            updateRegistration(5, viewModelSelectedReason);
            if (viewModelSelectedReason != null) {
                viewModelSelectedReasonValue = viewModelSelectedReason.get();
            }
            // The 0x1a0 block runs only under its own mask, so the reason is re-read above. A null
            // selection keeps submit disabled.
            if (viewModelSelectedReasonValue == null) {
                reasonSelected = false;
            }
        } else {
            reasonSelected = false;
        }
        // Traced: time and reason chosen gives true; time chosen but no reason gives false; no
        // time while timeRequired is true gives false whatever the reason.
        boolean submitEnabled = (dirtyFlags & 0x1a6L) != 0 && timeSatisfied && reasonSelected;
        if ((dirtyFlags & 0x182L) != 0) {
            MaterialDateTimePickerButton button = this.dateTimeButton;
            // Rebound when the time, the view model or everything changes. It receives the chosen
            // time, the two bounds read above, the hint string and dateTimeListener for writing
            // picks back.
            DateTimePickerBindings.bindDateTimePicker(button, viewModelSelectedTimeGet, viewModelSessionStartTime, viewModelCurrentTime,
                    button.getResources().getString(R.string.unclosed_session_hint_exit_time), this.dateTimeListener);
        }
        boolean timeRequiredChanged = (dirtyFlags & 0x184L) != 0;
        if (timeRequiredChanged) {
            // bindViewState gets the previous timeRequired value (mCachedHasError) and the new
            // one. The cache is updated at the end of the pass.
            ViewBindingAdapters.bindViewState(this.dateTimeButton, mCachedHasError, null, null, null, null, null, viewModelTimeRequiredGet, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindings.setTextOrRes(this.timeLabel, viewModelIntroTextValue, null, null);
        }
        // Runs only on a full invalidate, since the click listener and note watcher depend on no
        // view model value.
        if ((dirtyFlags & 0x100L) != 0) {
            this.submitButton.setOnClickListener(this.submitClickListener);
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, this.notesListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.submitButton.setLoading(viewModelLoadingGet);
        }
        // Uses the same mask that guards submitEnabled, so the button is touched only when one of
        // its inputs may have changed.
        if ((dirtyFlags & 0x1a6L) != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
        boolean reasonsChanged = (dirtyFlags & 0x1a0L) != 0;
        if (reasonsChanged) {
            Spinner spinner = this.spinner;
            // bindItems receives the previous items, selection, formatter, hint and listener
            // first, then the new ones, so old and new are passed side by side.
            SpinnerBindingAdapter2.bindItems(spinner, mCachedReasons, mCachedReason, reasonAdapter, mCachedHint, mCachedSpinnerListener,
                    viewModelReasons, viewModelSelectedReasonValue, reasonAdapterHolder,
                    spinner.getResources().getString(R.string.unclosed_session_hint_reason), reasonListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Writes from notesListener come back here. TextViewBindingAdapter.setText leaves
            // matching text untouched, so typing is not disturbed.
            TextViewBindingAdapter.setText(this.noteInput, viewModelCommentGet);
        }
        boolean commentRequiredChanged = (dirtyFlags & 0x1c0L) != 0;
        if (commentRequiredChanged) {
            // Same old-and-new pattern as the picker: mCachedEnabled holds the commentRequired
            // value from the last call.
            ViewBindingAdapters.bindViewState(this.noteInput, mCachedEnabled, null, null, null, null, null, viewModelCommentRequiredValue, null, null, null, null, null);
        }
        // remember the values just bound for the next run
        if (timeRequiredChanged) {
            // Caches change only after the adapters ran, and only for calls made this pass, so
            // each keeps the value from its last real call.
            mCachedHasError = viewModelTimeRequiredGet;
        }
        if (reasonsChanged) {
            mCachedReasons = viewModelReasons;
            mCachedReason = viewModelSelectedReasonValue;
            reasonAdapter = reasonAdapterHolder;
            // The hint is fetched again from resources, giving the same text that was just passed
            // to bindItems.
            mCachedHint = this.spinner.getResources().getString(R.string.unclosed_session_hint_reason);
            mCachedSpinnerListener = reasonListener;
        }
        if (commentRequiredChanged) {
            mCachedEnabled = viewModelCommentRequiredValue;
        }
    }
}
