/*
 * Binds a DrameRexLabel into a two-text layout. setViewModel stores the label in item, sets a
 * dirty bit and requests a rebind, and executeBindings then writes the label's text and title
 * resource. Bit 0x1 marks a new label and 0x2 a full refresh, so either one triggers a re-read.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.TextViewBindings;
import dramerex.DrameRexLabel;

/**
 * Binds a DrameRexLabel to a title view and a subtitle view inside a ConstraintLayout root.
 */
public class SummaryBinding3 extends TwoTextBinding2{

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout mRoot;

    public SummaryBinding3(DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 is the root, and 1 and 2 are the text views handed to the
        // parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SummaryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is passed before bindings[1], and the parent's parameter order decides which
        // of them becomes titleView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit remains. The field initializer had set every bit
                // before this call.
                mDirtyFlags = 0x2L;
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
        // Id 11 is the only variable accepted. A value of another type here fails the cast with a
        // ClassCastException.
        if (11 == variableId) {
            setViewModel((DrameRexLabel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so changes made inside the label do not trigger a rebind.
        // Another setViewModel call is needed for that.
        switch (localFieldId) {
        }
        return false;
    }

    public void setViewModel(DrameRexLabel ViewModel) {
        this.item = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DrameRexLabel item = this.item;
        java.lang.String itemText = null;
        int itemTitleRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null label, the text stays null and a resource id of 0 is passed on.
                if (item != null) {
                    // read item.titleRes
                    itemTitleRes = item.getTitleRes();
                    // read item.text
                    itemText = item.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The label's text goes to titleView, while its titleRes goes to subtitleView through
            // setTextOrRes with no format args.
            TextViewBindingAdapter.setText(this.titleView, itemText);
            TextViewBindings.setTextOrRes(this.subtitleView, itemTitleRes, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
