/*
 * Binds an OpeningHoursFragmentViewModel to a layout holding a label and a LinearLayout. The view
 * model's openingHoursText field sets hoursLabel's text, and its dayItems list is handed to
 * ListBindingAdapter.setItems for hoursList. Bits in mDirtyFlags record what changed: 0x1 the text
 * field, 0x2 the list, 0x4 a new view model, 0x8 invalidateAll. executeBindings takes and clears
 * them and re-reads only the parts whose mask matches.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ListBindingAdapter;
import ui.carpark.access.OpeningHoursViewModel;

public class OpeningHoursBinding extends OpeningHoursFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are found by id alone. mapBindings fills three slots from tags: 0 root, 1
        // hoursLabel, 2 hoursList.
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout rootLayout;
    private final LinearLayout hoursList;

    public OpeningHoursBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OpeningHoursBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for openingHoursText and 1 for dayItems.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hoursList = (LinearLayout) bindings[2];
        this.hoursList.setTag(null);
        this.hoursLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks 0xd and 0xe, so it alone rebinds the label and the
                // list.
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
        // Only variable id 11 is accepted; any other id returns false with no state change.
        if (11 == variableId) {
            setViewModel((com.bravabex.ui.carpark.OpeningHoursFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.bravabex.ui.carpark.OpeningHoursFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is in both read masks, so a new or null view model re-reads and re-registers
            // both sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is openingHoursText and slot 1 is dayItems, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHoursList((androidx.databinding.ObservableArrayList<OpeningHoursViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHoursList(androidx.databinding.ObservableArrayList<OpeningHoursViewModel> ObservableArrayList, int fieldId) {
        // List mutations of an ObservableArrayList arrive here with fieldId 0, so any add, remove
        // or replacement in dayItems sets 0x2.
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
        java.lang.String viewModelTitleFieldGet0 = null;
        androidx.databinding.ObservableArrayList<OpeningHoursViewModel> viewModelHoursList = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravabex.ui.carpark.OpeningHoursFragmentViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x1 plus 0x4 plus 0x8. For example, a list change sets only 0x2, 0x2 &
            // 0xd is 0, and the label is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.openingHoursText
                    androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
                    if (viewModel != null) {
                        // read viewModel.getOpeningHoursText()
                        viewModelTitleField = viewModel.getOpeningHoursText();
                    }
                    updateRegistration(0, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        // read viewModel.openingHoursText.get()
                        viewModelTitleFieldGet0 = viewModelTitleField.get();
                    }
            }
            // The list itself is registered and passed on without any get(), so later mutations
            // set 0x2 and rerun setItems with the same list object.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.dayItems
                    if (viewModel != null) {
                        // read viewModel.getDayItems()
                        viewModelHoursList = viewModel.getDayItems();
                    }
                    updateRegistration(1, viewModelHoursList);
            }
        }
        // With a null view model, setItems receives null for the list.
        if ((dirtyFlags & 0xeL) != 0) {

            ListBindingAdapter.setItems(this.hoursList, viewModelHoursList, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.hoursLabel, viewModelTitleFieldGet0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
