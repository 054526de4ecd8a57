/*
 * setSummary stores the DrameRexTitle in item and sets bit 1, and invalidateAll sets bit 2. On
 * either bit, executeBindings rewrites the detail text and the title. The title comes from a
 * resource id through setTextOrRes, while the detail is a CharSequence set directly. The toggle
 * wiring from the root to the detail view and the indicator is installed only on the bit-2 pass,
 * so it happens once and not on each new summary.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import com.bravabex.live.R;
import dramerex.DrameRexTitle;

/**
 * Binds a DrameRexTitle to a title, detail text and toggle indicator.
 */
public class ToggleIndicatorBinding2 extends InfoBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout root;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The indicator has an id but no expression. It fills slot 3 and goes to the superclass as
        // its ImageView argument.
        sViewsWithIds.put(R.id.toggle_indicator, 3);
    }

    public ToggleIndicatorBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToggleIndicatorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (ImageView) bindings[3]);
        detailView.setTag(null);
        titleView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        if (11 == variableId) {
            setSummary((DrameRexTitle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSummary(DrameRexTitle Summary) {
        item = Summary;
        // Sets only bit 1, so a new summary refreshes the texts but does not rewire the toggle.
        synchronized (this) {
            mDirtyFlags |= 1;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence summaryDetail = null;
        int summaryTitleRes = 0;

        DrameRexTitle summary = item;
        // With no summary the detail is null and the title resource is 0, and both views receive
        // those values unchanged.
        if ((dirtyFlags & 3) != 0) {

            if (summary != null) {
                // read summary.getTitleRes()
                summaryTitleRes = summary.getTitleRes();
                // read summary.getDetail()
                summaryDetail = summary.getText();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            // The adapter skips the update when the new text equals the current text, so an
            // unchanged detail leaves the view untouched.
            TextViewBindingAdapter.setText(this.detailView, summaryDetail);
            // The title is given as a resource id from getTitleRes, with no format arguments and
            // null as the last argument.
            TextViewBindings.setTextOrRes(this.titleView, summaryTitleRes, null, null);
        }
        if ((dirtyFlags & 2) != 0) {

                // Links the root, the detail view and the indicator, with null as the last
                // argument. Because it sits under bit 2, a new summary does not repeat it.
                ViewBindingAdapters.bindToggle(this.root, this.detailView, this.arrowView, null);
        }
    }
}
