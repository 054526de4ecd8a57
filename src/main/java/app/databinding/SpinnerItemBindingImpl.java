/*
 * Binds a SpinnerWrapperBinding to a root FrameLayout: the wrapped spinner item is pushed to the
 * layout, and a click listener forwards taps to the model. setViewModel or setVariable with id 11
 * store the model and request a rebind. executeBindings copies and clears the dirty flags under a
 * lock, reads the clickable flag and the wrapped item, and binds both.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.SpinnerBindingAdapter;
import com.bravabex.ui.util.databinding.SpinnerItem;
import app.binding.input.SpinnerWrapperBinding;

public class SpinnerItemBindingImpl extends EmptyStatusBinding  implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout rootLayout;

    private final View.OnClickListener clickListener;

    // 0x1: view model changed, 0x2: full rebind requested
    private long pendingFlags;

    public SpinnerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                1, sIncludes, sViewsWithIds));
    }
    private SpinnerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.pendingFlags = -1;

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // One listener with id 1 is created once and attached again on each rebind.
        this.clickListener = new ItemClickListener(this, 1);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the model need a new setViewModel
        // call.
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
        // Only id 11 is handled; any other id returns false.
        if(11 == variableIndex) {
            setViewModel((SpinnerWrapperBinding)object);
            set = true;
        }
        return set;
    }

    public void setViewModel(SpinnerWrapperBinding vm) {
        // Stored in mStatusModel, a field inherited from the superclass.
        this.mStatusModel = vm;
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
        SpinnerWrapperBinding statusModel = mStatusModel;
        boolean statusModelContent = false;
        SpinnerItem statusModelItem = null;
        // With a null model the item stays null and the clickable flag false.
        if((dirtyFlags & 0x3L) != 0) {
            if(statusModel != null) {
                statusModelContent = statusModel.isClickable();
            }
            if(statusModel != null) {
                statusModelItem = statusModel.getWrappedSelfBinding();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            SpinnerBindingAdapter.setItem(this.rootLayout, statusModelItem);
            // This runs on every model change, not only on a full rebind. It attaches the listener
            // and sets the view's clickable state from isClickable each time.
            ViewBindingAdapter.setOnClick(this.rootLayout, clickListener, statusModelContent);
        }
    }
        @Override
        public final void onItemClick(int variable,
            View sourceBindingClass) {
            // The model is read at click time, so with none set the click does nothing. The
            // listener id and the view are ignored.
            SpinnerWrapperBinding statusModel2 = mStatusModel;
            boolean statusModelJavaLangObjectNull2 = (statusModel2) != (null);

            if(statusModelJavaLangObjectNull2) {
                statusModel2.performClick();
            }
        }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including the 0x2 left by the constructor until the
            // first executeBindings.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
