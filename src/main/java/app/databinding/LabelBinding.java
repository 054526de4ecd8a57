/*
 * Shows a RightStatusPresentation on one TextView that is also the layout root. A single colour
 * resource drives background, text colour and compound tint, the status text resource goes out
 * with its date arguments, an icon resource becomes a compound drawable, and the visibility value
 * is true only while a presentation is bound. setViewModel marks bit 0x1, invalidateAll marks bit
 * 0x2, and executeBindings clears both under the lock before writing every property.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import app.right.ui.RightStatusPresentation;

public class LabelBinding extends RightFileStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings places the single view by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final TextView labelText;
    // visibility last passed to the binding adapter
    private boolean mIsVisible;
    /**
     * Bit 0x1 flags a new presentation and 0x2 a full rebind; the constructor's invalidateAll
     * replaces the starting -1 with 0x2.
     */
    private long mDirtyFlags = -1;

    public LabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes no views; labelText from slot 0 is the root itself.
        super(bindingComponent, root, 0
        );
        this.labelText = (TextView) bindings[0];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setViewModel((RightStatusPresentation) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(RightStatusPresentation Model) {
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setViewModel during this pass marks the
            // flags again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RightStatusPresentation model = viewModel;
        int colorRes = 0;
        int statusTextRes = 0;
        String[] dateArgs = null;
        int iconRes = 0;
        boolean visible = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no presentation, visible is false, every resource stays 0 and dateArgs stays
            // null, and each adapter below receives those defaults.
            visible = model != null;
            if (model != null) {
                dateArgs = model.getDateArgs();
                iconRes = model.getIconRes();
                colorRes = model.getColorRes();
                statusTextRes = model.getStatusText();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setBackgroundRes(this.labelText, colorRes);
            // Because one colour resource feeds all three calls, background, text colour and tint
            // always change together.
            TextViewBindings.setTextColorRes(this.labelText, colorRes);
            TextViewBindings.setCompoundTint(this.labelText, colorRes);
            TextViewBindings.setTextOrRes(this.labelText, statusTextRes,
                    dateArgs,
                    null);
            // The visibility from the last pass goes first and the new one is the seventh
            // argument.
            ViewBindingAdapters.bindViewState(this.labelText, mIsVisible
                    , null
                    , null
                    , null
                    , null
                    , null
                    , visible
                    , null
                    , null
                    , null
                    , null
                    , null);
            TextViewBindings.setCompoundDrawables(this.labelText, iconRes,
                    null,
                    null,
                    null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Saved after the adapter call so the next pass hands it over as the previous value;
            // unbinding, for example, stores false.
            mIsVisible = visible;
        }
    }
}
