/*
 * Binds a DetailViewModel whose six observable fields feed a constraint-layout form: a title, a
 * boolean flag, date, time and note texts, and an hours text used as the root's content
 * description. Each observable is registered as local field 0 to 5. A change in one observable
 * sets only its own dirty bit, while replacing the view model or invalidating sets bits that make
 * every observable be re-read. executeBindings takes and clears the bits under the lock,
 * re-registers the affected observables, reads their current values and writes only the views
 * whose bits were set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import detail.DetailViewModel;

public class DurationFormBinding extends DetailLabelsBinding{

    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that carry ids but no binding expressions are mapped to binding slots 7 to 11 so
     * mapBindings can find them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bravabex.live.R.id.sep_hours_minutes, 7);
        sViewsWithIds.put(com.bravabex.live.R.id.sep_minutes_seconds, 8);
        sViewsWithIds.put(com.bravabex.live.R.id.hours_mention, 9);
        sViewsWithIds.put(com.bravabex.live.R.id.minutes_mention, 10);
        sViewsWithIds.put(com.bravabex.live.R.id.seconds_mention, 11);
    }
    // views
    private final ConstraintLayout mRoot;
    // last value passed to the visibility adapter
    private boolean mOldAllDay;

    public DurationFormBinding(DataBindingComponent bindingComponent, View root) {
        // There are twelve slots: 0 is the root, 1 to 6 are the bound text views, and 7 to 11 are
        // the id-only views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DurationFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 matches the ids 0 to 5 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.amountView.setTag(null);
        this.dateView.setTag(null);
        this.statusView.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.taxView.setTag(null);
        setRootTag(root);
        // The field initializer set every bit before this call, and invalidateAll replaces them
        // with 0x80 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. It is part of every field mask in executeBindings,
                // so it forces all six observables to be re-read and re-registered.
                mDirtyFlags = 0x80L;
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
        // Id 11 is the only variable accepted. Any other id returns false.
        if (11 == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 title, 1 flag, 2 date, 3 hours,
        // 4 time and 5 note. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFieldFlagEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFieldDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFieldHours((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeFieldTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeFieldNote((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers sets its field's dirty bit only for property id 0 and returns true so
     * a rebind follows. Any other property id returns false and marks nothing.
     */
    private boolean onChangeFieldHours(androidx.databinding.ObservableField<java.lang.String> FieldHours, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFieldTitle(androidx.databinding.ObservableField<java.lang.String> FieldTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFieldDate(androidx.databinding.ObservableField<java.lang.String> FieldDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFieldFlagEnabled(androidx.databinding.ObservableBoolean FieldFlagEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFieldTime(androidx.databinding.ObservableField<java.lang.String> FieldTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFieldNote(androidx.databinding.ObservableField<java.lang.String> FieldNote, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 falls inside every field mask from 0xc1 to 0xe0. A new view model therefore
            // makes the next pass fetch all six observables from it and move each registration
            // over to them.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> fieldHours = null;
        java.lang.String fieldHoursGet = null;
        DetailViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableField<java.lang.String> fieldTitle = null;
        androidx.databinding.ObservableField<java.lang.String> fieldDate = null;
        androidx.databinding.ObservableField<java.lang.String> fieldTime = null;
        java.lang.String fieldNoteGet = null;
        java.lang.String fieldTitleGet = null;
        androidx.databinding.ObservableBoolean fieldFlagEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> fieldNote = null;
        boolean fieldFlagEnabledGet = false;
        java.lang.String fieldDateGet = null;
        java.lang.String fieldTimeGet = null;

        // 0xff covers all eight bits, so any pending change enters this block.
        if ((dirtyFlags & 0xffL) != 0) {



                // Example: a title change sets 0x1. Since 0x1 & 0xc1 is non-zero, the title is
                // re-read, but 0x1 & 0xc2 is zero, so the flag block below is skipped.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTitle()
                            fieldTitle = viewModel.getTitle();
                        }
                        // Registering under slot 0 routes later set calls on this field to
                        // onChangeFieldTitle. Passing null, as happens with a null view model,
                        // drops the previous registration.
                        updateRegistration(0, fieldTitle);


                        if (fieldTitle != null) {
                            // read viewModel.getTitle().get()
                            fieldTitleGet = fieldTitle.get();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getFlagEnabled()
                            fieldFlagEnabled = viewModel.getFlagEnabled();
                        }
                        // Slot 1 ties the flag to onChangeFieldFlagEnabled. When the observable is
                        // missing, the flag stays false.
                        updateRegistration(1, fieldFlagEnabled);


                        if (fieldFlagEnabled != null) {
                            // read viewModel.getFlagEnabled().get()
                            fieldFlagEnabledGet = fieldFlagEnabled.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getDate()
                            fieldDate = viewModel.getDate();
                        }
                        updateRegistration(2, fieldDate);


                        if (fieldDate != null) {
                            // read viewModel.getDate().get()
                            fieldDateGet = fieldDate.get();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getHours()
                            fieldHours = viewModel.getHours();
                        }
                        updateRegistration(3, fieldHours);


                        if (fieldHours != null) {
                            // read viewModel.getHours().get()
                            fieldHoursGet = fieldHours.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTime()
                            fieldTime = viewModel.getTime();
                        }
                        updateRegistration(4, fieldTime);


                        if (fieldTime != null) {
                            // read viewModel.getTime().get()
                            fieldTimeGet = fieldTime.get();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getNote()
                            fieldNote = viewModel.getNote();
                        }
                        updateRegistration(5, fieldNote);


                        if (fieldNote != null) {
                            // read viewModel.getNote().get()
                            fieldNoteGet = fieldNote.get();
                        }
                }
        }
        // The flag drives the view state of the title, subtitle and tax views. Each receives
        // mOldAllDay as its previous value.
        if ((dirtyFlags & 0xc2L) != 0) {

            ViewBindingAdapters.bindViewState(this.titleView, mOldAllDay, null, null, null, null, null, fieldFlagEnabledGet, null, null, null, null, null);
            ViewBindingAdapters.bindViewState(this.subtitleView, mOldAllDay, null, null, null, null, null, fieldFlagEnabledGet, null, null, null, null, null);
            ViewBindingAdapters.bindViewState(this.taxView, mOldAllDay, null, null, null, null, null, fieldFlagEnabledGet, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The title field's text is written to subtitleView.
            TextViewBindingAdapter.setText(this.subtitleView, fieldTitleGet);
        }
        // The date text goes to amountView, the time text to dateView and the note text to
        // statusView. A null observable leaves the text null.
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.amountView, fieldDateGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.dateView, fieldTimeGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.statusView, fieldNoteGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The content description setter is called only on platform level 4 or higher.
            if(getBuildSdkInt() >= 4) {
                // The hours text becomes the root's content description, not visible text.
                this.mRoot.setContentDescription(fieldHoursGet);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // This is updated after all three adapter calls, so each of them saw the same previous
            // value.
            mOldAllDay = fieldFlagEnabledGet;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fieldTitle
        flag 1 (0x2L): fieldFlagEnabled
        flag 2 (0x4L): fieldDate
        flag 3 (0x8L): fieldHours
        flag 4 (0x10L): fieldTime
        flag 5 (0x20L): fieldNote
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
