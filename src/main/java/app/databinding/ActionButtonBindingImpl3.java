/*
 * Binds an ActionViewModel to a single MaterialButton. setViewModel stores the model, sets dirty
 * bit 1 and requests a rebind. executeBindings later writes the model's text resource to the
 * button and, on a full invalidation, attaches the click listener. That listener calls back into
 * onItemClick, which reads the model current at click time and runs its onClick function. The
 * dirty bits are read and cleared together under the object's lock, so a flag set after the read
 * waits for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ItemClickListener;
import com.google.android.material.button.MaterialButton;
import com.bravabex.ui.commons.ActionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActionButtonBindingImpl3 extends ActionButtonBinding6 implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final View.OnClickListener mCallback1;

    /**
     * Starts with all bits set so that the first pass binds everything. Bit 1 means the model
     * changed and bit 2 means a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActionButtonBindingImpl3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, ActionButtonBindingImpl3.sIncludes, ActionButtonBindingImpl3.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ActionViewModel viewModel = this.mViewModel;
        // Either bit triggers the text rebind: flags 1 (model only) and flags 2 (invalidateAll)
        // both give a nonzero n. With a null model, textRes stays 0.
        long n = mDirtyFlags & 3L;
        int textRes = 0;
        if (n != 0L && viewModel != null) {
            textRes = viewModel.getText();
        }
        if (n != 0L) {
            this.button.setText(textRes);
        }
        // The listener is attached only on a full invalidation because it reads the model at click
        // time instead of capturing it.
        if ((mDirtyFlags & 0x2L) != 0L) {
            this.button.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
            Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so this never
        // reports a handled change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 11 is the viewModel variable. Any other id is reported as unhandled.
        if (11 == variableId) {
            this.setViewModel((ActionViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setViewModel(ActionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        ActionViewModel local = this.mViewModel;
        if (local != null) {
            Function0<Unit> onClick = local.getOnClick();
            if (onClick != null) {
                onClick.invoke();
            }
        }
    }

    private ActionButtonBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[0]);
        this.button.setTag(null);
        this.setRootTag(root);
        // Source id 1 is handed to the listener. onItemClick ignores it because this binding has
        // only one callback.
        this.mCallback1 = new ItemClickListener(this, 1);
        // Sets the flags to 2 and schedules the first binding pass.
        this.invalidateAll();
    }
}
