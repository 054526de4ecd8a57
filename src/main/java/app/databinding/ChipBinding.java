/*
 * Binds a ToggleModel and an enabled flag onto a single Material Chip, which is the layout root.
 * Each setter records its dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under the lock and pushes only the affected values: the model's icon, colour and label,
 * or the enabled state. The previous enabled value is kept so that each pass hands the view-state
 * adapter both the old and the new value.
 */
package app.databinding;

import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.chip.Chip;

import app.binding.ChipBindings;
import app.binding.TextViewBindings;
import subscription.ui.ToggleModel;

public class ChipBinding extends ToggleBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final Chip mRoot;
    // last value passed to the enabled adapter
    private Boolean mOldEnabled;

    public ChipBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects one view, the root chip, into the array the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ChipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mRoot = (com.google.android.material.chip.Chip) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit. invalidateAll narrows them to the
        // full-refresh bit 0x4, and with it the first pass still binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 11 takes the model and id 16 takes the enabled flag. Any other id returns false, so
        // the caller knows the variable was not accepted here.
        if (11 == variableId) {
            setModel((ToggleModel) variable);
        }
        else if (16 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never marks anything
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setModel(ToggleModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setEnabled(java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToggleModel model = this.mModel;
        int modelIcon = 0;
        int modelColor = 0;
        int modelLabelRes = 0;
        java.lang.Object[] modelLabelArgs = null;
        java.lang.Boolean enabled = this.mEnabled;

        // Mask 0x5 is the model bit plus the full-refresh bit. For example, setEnabled alone
        // leaves 0x2, so the model is not re-read and the icon and label keep their current
        // values. A null model binds resource ids of 0 and null label args.
        if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.labelRes
                    modelLabelRes = model.getLabelRes();
                    // read model.labelArgs
                    modelLabelArgs = model.getLabelArgs();
                    // read model.icon
                    modelIcon = model.getIcon();
                    // read model.color
                    modelColor = model.getColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The chip's icon goes in its chip-icon slot (setChipIcons below): a Chip refuses start drawables.
            // The colour id is passed both as the icon tint and as the stroke colour.
            ChipBindings.setChipIcons(this.mRoot, modelIcon, modelColor, modelColor);
            TextViewBindings.setTextOrRes(this.mRoot, modelLabelRes, modelLabelArgs, null);
        }
        // Mask 0x6 is the enabled bit plus the full-refresh bit, so replacing only the model
        // leaves the view state untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapters.bindViewState(this.mRoot, mOldEnabled, null, null, null, null, null, enabled, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This is stored only after the adapter call, so that call still receives the earlier
            // value as the old one.
            mOldEnabled = enabled;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): enabled
        flag 2 (0x4L): null
    flag mapping end*/
}
