/*
 * Binds a MonthSeparatorViewModel to a layout holding a button and a message text. The button
 * label comes from the model's observable label, the message from its month text, and button
 * clicks go to the model's onSelectedClick. The binding also watches the label field, so a change
 * to that ObservableField marks bit 1 and triggers a rebind without a new model. executeBindings
 * reads pendingFlags once under the lock, re-registers the observed label, and then updates only
 * the views whose bits are set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.expensereport.items.MonthSeparatorViewModel;
import app.ui.listener.ItemClickListener;

public class FieldButtonBinding extends BaseFieldButtonBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray SPARSE_INTS;

    // Dirty bits: 1 = label field changed, 2 = model changed, 4 = full rebind
    private long pendingFlags;


    private final ConstraintLayout rootLayout;

    private final TextView messageText;

    private final View.OnClickListener clickListener;


    static {
        INCLUDES = null;
        SPARSE_INTS = null;
    }

    public FieldButtonBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, SPARSE_INTS));
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        MonthSeparatorViewModel monthSeparatorItem = this.viewModel;
        String monthText = null;
        Integer labelValue = null;
        // Mask 7 means any change, but the month text is read only for bits 2 or 4, since a
        // label-only change (bit 1) cannot alter it. For example, flags 1 reads the label but
        // leaves monthText null and skips the message text below.
        if ((7 & flags) != 0) {
            if (((flags & 6) != 0) && monthSeparatorItem != null) {
                monthText = monthSeparatorItem.getMonthText();
            }
            ObservableField<Integer> label = null;
            if (monthSeparatorItem != null) {
                label = monthSeparatorItem.getLabel();
            }
            // Registering under local id 0 moves the observer to the current model's label, or
            // drops it when the model or label is null; later callbacks arrive in onFieldChange
            // with that id.
            updateRegistration(0, label);
            if (label != null) {
                labelValue = label.get();
            }
        }
        if ((flags & 4) != 0) {
            this.fieldButton.setOnClickListener(this.clickListener);
        }
        if ((flags & 7) != 0) {
            // Runs for every bit, since a label change, a new model and a full rebind can each
            // change the label value.
            TextViewBindings.setTextOrRes(this.fieldButton, labelValue, null, null);
        }
        if ((flags & 6) != 0) {
            TextViewBindingAdapter.setText(this.messageText, monthText);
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

    /**
     * Only field id 0 marks the label dirty and returns true so a rebind is scheduled; any other
     * id is ignored.
     */
    private boolean onFieldChanged(ObservableField<Integer> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;

        if (11 == variableId) {
            setModel((MonthSeparatorViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setModel(MonthSeparatorViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            this.pendingFlags |= 2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean method = true;
        MonthSeparatorViewModel model = this.viewModel;
        if (model == null) {
            method = false;
        }
        if (method) {
            model.onSelectedClick();
        }
    }

    private FieldButtonBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 tells the base binding to reserve one observed local field, which the label
        // registration uses.
        super(bindingComponent, view, 1, (Button) bindings[2]);
        this.pendingFlags = -1;
        this.fieldButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        setRootTag(view);
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }


}
