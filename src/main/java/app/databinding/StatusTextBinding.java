/*
 * Binds a ParkingSessionFooterItem to a LinearLayout with two text views. One shows the item's
 * formatted duration, and the other gets its view state from whether the session is ongoing. The
 * item itself is observed: besides setModel (bit 1) and invalidateAll (bit 4), a change
 * notification for property id 13 sets bit 2, which refreshes the duration text alone.
 * executeBindings reads and clears pendingFlags under the lock before touching any view.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.parking.session.ParkingSessionFooterItem;

public class StatusTextBinding extends BaseStatusTextBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray SPARSE_INTS;

    /**
     * Ongoing value from the previous pass, handed to bindViewState together with the new one and
     * updated after it.
     */
    private boolean previouslyEnabled;

    // Dirty bits: 1 = model changed, 2 = model property 13 changed, 4 = full rebind
    private long pendingFlags;


    private final LinearLayout container;


    /**
     * Shadows the base class's statusText: this field holds bindings[1], while super.statusText
     * holds bindings[2]. The duration goes to this one and the ongoing state to the base one.
     */
    private final TextView statusText;


    static {
        INCLUDES = null;
        SPARSE_INTS = null;
    }

    public StatusTextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, SPARSE_INTS));
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        String durationText = null;
        boolean z = false;
        ParkingSessionFooterItem viewModel = this.item;
        if ((flags & 7) != 0) {
            // Mask 5 is bits 1 and 4 only, so a property-13 change (bit 2) leaves isOngoing unread
            // and z false, and the view-state step below is skipped. Example: flags 2 refreshes
            // the text but not the state.
            if (((flags & 5) != 0) && viewModel != null) {
                z = viewModel.isOngoing();
            }
            if (viewModel != null) {
                durationText = viewModel.formatDuration();
            }
        }
        if ((flags & 7) != 0) {
            TextViewBindingAdapter.setText(this.statusText, durationText);
        }
        if ((flags & 5) != 0) {
            ViewBindingAdapters.bindViewState(super.statusText, this.previouslyEnabled, null, null, null, null, null, z, null, null, null, null, null);
        }
        if ((flags & 5) != 0) {
            this.previouslyEnabled = z;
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
            this.pendingFlags = 4L;
        }
        requestRebind();
    }

    private boolean onModelChanged(ParkingSessionFooterItem item, int fieldId) {
        // Field id 0 stands for a change to the whole item and is treated like a replaced model;
        // id 13 marks only the property bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                this.pendingFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((ParkingSessionFooterItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;

        if (11 == variableId) {
            setModel((ParkingSessionFooterItem) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setModel(ParkingSessionFooterItem model) {
        // Moves the observer under local id 0 from any previous item to this one before the item
        // is stored.
        updateRegistration(0, model);
        this.item = model;
        synchronized (this) {
            this.pendingFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    private StatusTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (TextView) bindings[2]);
        this.pendingFlags = -1;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        super.statusText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


}
