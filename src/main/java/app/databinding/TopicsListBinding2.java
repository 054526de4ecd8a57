/*
 * Binds a TopicsListViewModel's items field, which holds a List of DiffItem, to a LinearLayout
 * inside a CardView through ListBindingAdapter.setItems. Three dirty bits cover every change: 0x1
 * for the items field, 0x2 for a new view model and 0x4 for invalidateAll. All of them lead to the
 * same single read-and-set path in executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.ListBindingAdapter;

public class TopicsListBinding2 extends TopicsListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are found by id alone. mapBindings fills two slots from tags: 0 the card and 1
        // the container.
        sViewsWithIds = null;
    }
    // views
    private final androidx.cardview.widget.CardView topicsCard;
    private final android.widget.LinearLayout topicsContainer;

    public TopicsListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TopicsListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; slot 0 holds the items field.
        super(bindingComponent, root, 1
            );
        this.topicsCard = (androidx.cardview.widget.CardView) bindings[0];
        this.topicsCard.setTag(null);
        this.topicsContainer = (android.widget.LinearLayout) bindings[1];
        this.topicsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls within mask 0x7, so it triggers the full read and set.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.bravabex.ui.support.TopicsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.bravabex.ui.support.TopicsListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 re-reads items from the new view model and moves the slot 0 registration to
            // it, or removes it when the view model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopicsField((androidx.databinding.ObservableField<java.util.List<com.bravabex.ui.util.databinding.DiffItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopicsField(androidx.databinding.ObservableField<java.util.List<com.bravabex.ui.util.databinding.DiffItem>> ObservableField, int fieldId) {
        // Only the ObservableField is registered, so this runs when items.set replaces the list.
        // Changing the contents of the list already held does not reach here.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.util.List<com.bravabex.ui.util.databinding.DiffItem> viewModelTopicsFieldGet0 = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravabex.ui.support.TopicsListViewModel viewModel = this.mViewModel;
        // Mask 0x7 covers all three bits, so any pending change runs this block.
        if ((dirtyFlags & 0x7L) != 0) {


                // read viewModel.items
                androidx.databinding.ObservableField<java.util.List<com.bravabex.ui.util.databinding.DiffItem>> viewModelTopicsField = null;
                if (viewModel != null) {
                    // read viewModel.getItems()
                    viewModelTopicsField = viewModel.getItems();
                }
                updateRegistration(0, viewModelTopicsField);


                if (viewModelTopicsField != null) {
                    // read viewModel.items.get()
                    viewModelTopicsFieldGet0 = viewModelTopicsField.get();
                }
        }
        // When the view model or its field value is null, setItems receives null.
        if ((dirtyFlags & 0x7L) != 0) {

            ListBindingAdapter.setItems(this.topicsContainer, viewModelTopicsFieldGet0, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
