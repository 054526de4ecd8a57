/*
 * Binds the exit debt dialog, a FrameLayout root that includes one nested layout bound here as a
 * ListContainerBinding. setModel stores the view model and marks it dirty. executeBindings reads
 * the model's dialog state, an ObservableField of InfoActionItem, and registers it as local field
 * 0 so that later changes set the dirty bit again; it then passes the current value to the nested
 * binding's setItem. The nested binding shares this binding's invalidation, pending check and
 * lifecycle owner, and it is flushed at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bravabex.live.R;
import com.bravabex.ui.debt.ExitDebtDialogViewModel;

import ui.commons.InfoActionItem;

public class ExitDebtDialogBindingImpl extends ExitDebtDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: slot 0, the root, includes one layout, and that layout's binding
        // lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(
            2);
        sIncludes.setIncludes(
            0, new String[] {"commons_empty_state"}, new int[] {1}, new int[] {R.layout.commons_empty_state});
        sViewsWithIds = null;
    }
    // views
    private final ListContainerBinding mboundView1;
    private final FrameLayout container;

    public ExitDebtDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ExitDebtDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView1 = (ListContainerBinding) bindings[1];
        // Marking the nested binding as contained routes its rebind requests through this binding.
        setContainedBinding(this.mboundView1);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // bit 0: dialog state changed, bit 1: model changed, bit 2: full rebind
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so a full rebind also redraws the included
        // layout.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, since this binding runs it
        // through executeBindingsOn.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setModel((ExitDebtDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(ExitDebtDialogViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout follows the same lifecycle as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelDetails((ObservableField<InfoActionItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDetails(ObservableField<InfoActionItem> ModelDetails, int fieldId) {
        // Field id 0 means the whole value changed, which is what ObservableField.set reports;
        // other property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExitDebtDialogViewModel model = this.mModel;
        InfoActionItem modelDetailsGet = null;
        ObservableField<InfoActionItem> modelDetails = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.getDialogState()
                    modelDetails = model.getDialogState();
                }
                // Called even when modelDetails is null, which drops any earlier registration, so
                // a replaced model stops triggering rebinds from its old field.
                updateRegistration(0, modelDetails);



                if (modelDetails != null) {
                    // read model.getDialogState().get()
                    modelDetailsGet = modelDetails.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setItem(modelDetailsGet);
        }
        // Runs the nested binding's pending work now, so the included layout is up to date when
        // this pass ends.
        ViewDataBinding.executeBindingsOn(mboundView1);
    }
}
