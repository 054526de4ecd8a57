/*
 * Binds a DrameRexPlainText to a layout whose root is a single TextView, setting that view's text
 * from the model. setViewModel or setVariable with id 11 store the model and request a rebind.
 * executeBindings then copies and clears the dirty flags under a lock and writes the text.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dramerex.DrameRexPlainText;

public class SingleTextBindingImpl extends DetailsBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView labelText;

    // 0x1: view model changed, 0x2: full rebind requested
    private long pendingFlags;

    public SingleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                1, sIncludes, sViewsWithIds));
    }
    private SingleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Every bit starts set; invalidateAll then leaves only the full-rebind bit.
        this.pendingFlags = -1;

        this.labelText = (TextView) bindings[0];
        this.labelText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so text changes inside the model need a new
        // setViewModel call.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableIndex, Object object) {
        boolean set = false;
        // Only id 11 is handled. Any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        if(11 == variableIndex) {
            setViewModel((DrameRexPlainText)object);
            set = true;
        }
        return set;
    }

    public void setViewModel(DrameRexPlainText vm) {
        // Stored in mDetailsModel, a field inherited from the superclass.
        this.mDetailsModel = vm;
        synchronized(this) {
            // Or-ing the bit in keeps an outstanding full-rebind bit.
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        DrameRexPlainText detailsModel = mDetailsModel;
        java.lang.String detailsModelTitle = null;
        if((dirtyFlags & 0x3L) != 0) {
            // A null model leaves the text null, so the label is cleared on rebind.
            if(detailsModel != null) {
                detailsModelTitle = detailsModel.getText();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, detailsModelTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
