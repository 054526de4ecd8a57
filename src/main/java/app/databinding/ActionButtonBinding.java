/*
 * Binds an ActionViewModel to a single Button. The view model's text resource id becomes the
 * button label, and a click runs the view model's onClick function when one is set. setViewModel
 * and invalidateAll record dirty bits in pendingFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits and applies only the parts they cover. The
 * click listener is attached on a full rebind and reads the current view model at click time, so
 * replacing the model needs no new listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.commons.ActionViewModel;

import app.ui.listener.ItemClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActionButtonBinding extends BaseActionButtonBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray SPARSE_INTS;

    // Dirty bits: 1 = view model changed, 2 = full rebind
    private long pendingFlags;


    private final View.OnClickListener clickListener;


    static {
        INCLUDES = null;
        SPARSE_INTS = null;
    }

    public ActionButtonBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects one tagged view, the button, into the array that the private
        // constructor unpacks; no included layouts or extra id lookups are used.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, INCLUDES, SPARSE_INTS));
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        int textResourceId = 0;
        ActionViewModel model = this.viewModel;
        // Mask 3 covers both bits, so the text is refreshed after either a new view model or a
        // full rebind; a null model leaves textResourceId at 0.
        if ((flags & 3) != 0) {
            if (model != null) {
                textResourceId = model.getText();
            }
        }
        if ((flags & 3) != 0) {
            this.actionButton.setText(textResourceId);
        }
        // Only bit 2 attaches the listener, so setViewModel on its own never reattaches it.
        if ((flags & 2) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;

        if (11 == variableId) {
            setViewModel((ActionViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setViewModel(ActionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.pendingFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean method = true;
        ActionViewModel model = this.viewModel;
        if (model == null) {
            method = false;
        }
        if (method) {
            Function0<Unit> onClick = model.getOnClick();
            if (onClick == null) {
                method = false;
            }
            if (method) {
                onClick.invoke();
            }
        }
    }

    private ActionButtonBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button) bindings[0]);
        // invalidateAll below replaces this straight away with the full-rebind bit alone.
        this.pendingFlags = -1;
        this.actionButton.setTag(null);
        setRootTag(view);
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }



}
