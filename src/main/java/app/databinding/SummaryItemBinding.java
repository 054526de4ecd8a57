/*
 * Binds a two-text summary row to a DrameRexBasic value. setTextPairViewModel stores it and marks
 * bit 0x1 dirty. executeBindings then reads getTitleRes and getText and writes them to the title
 * and subtitle views. A lock on this binding guards the dirty mask, and each pass rewrites both
 * views.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import dramerex.DrameRexBasic;

public class SummaryItemBinding extends TextPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-mapped views, so all three slots come from view tags, with the root in slot
     * 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    
    // views
    private final ConstraintLayout mRootLayout;

    public SummaryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first and slot 1 second to the superclass, so this order must match its
        // constructor.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // 0x2 makes the first pass clear the subtitle and pass title resource 0 before any value
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 11 is handled. A value that is not a DrameRexBasic throws ClassCastException.
        if (11 == variableId) {
            setTextPairViewModel((DrameRexBasic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextPairViewModel(DrameRexBasic TextPairViewModel) {
        this.mTextPairViewModel = TextPairViewModel;
        synchronized(this) {
            // 0x1 OR-ed with a pending 0x2 gives 0x3, which is still bound in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so the row refreshes only on setTextPairViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and reset together under the lock, so a setter running meanwhile
        // leaves its own bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // textPairViewModel
        DrameRexBasic textPairViewModel = mTextPairViewModel;
        // textPairViewModel != null ? textPairViewModel.getText() : null
        CharSequence textPairViewModelText = null;
        // textPairViewModel != null ? textPairViewModel.getTitleRes() : 0
        int textPairViewModelTitleRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null value the text stays null and the title resource stays 0.
                if (textPairViewModel != null) {
                    // read textPairViewModel.getTitleRes()
                    textPairViewModelTitleRes = textPairViewModel.getTitleRes();
                    // read textPairViewModel.getText()
                    textPairViewModelText = textPairViewModel.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, textPairViewModelText);
            // The title comes from a resource id rather than a string, and 0 is passed when there
            // is no value.
            TextViewBindings.setTextOrRes(this.titleText, textPairViewModelTitleRes, null, null);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
