/*
 * Binds a single TextView to a RightStatusPresentation item: setItem stores it and marks bit 0x1,
 * and executeBindings reads its status text resource, date arguments, colour resource and icon
 * resource and applies them together. No observables are registered, so the label changes only
 * when a new item is set or everything is invalidated. Whether an item is present is also passed
 * to bindViewState, with cachedChecked holding the value applied on the previous pass.
 */
package app.databinding;

import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.right.ui.RightStatusPresentation;

public class SingleTextBinding extends ContentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final TextView label;
    // 0x1 item, 0x2 everything
    private long dirtyFlags = -1L;
    private boolean cachedChecked;

    public SingleTextBinding(DataBindingComponent bindingComponent,
                             View view) {
        // One slot, filled by the label; there are no includes or id lookups.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includes, viewsWithIds));
    }

    private SingleTextBinding(DataBindingComponent bindingComponent,
                              View view,
                              Object[] bindings) {
        super(bindingComponent, view, 0
        );
        this.label = (TextView) bindings[0];
        this.label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable slots no listener can call this, so it always returns false.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setItem((RightStatusPresentation) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(RightStatusPresentation item) {
        // The item is kept in the inherited contentModel field, which executeBindings reads.
        this.contentModel = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear under the lock lets a setItem during the pass schedule a further pass
            // instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RightStatusPresentation item = this.contentModel;
        int itemIconRes = 0;
        int ContentModelStatusShortTextRes = 0;
        int ContentModelColorRes = 0;
        boolean androidxDatabindingViewDataBindingSafeUnbox = false;
        java.lang.String[] ContentModelDateArgs = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // Example: a null item leaves the colour, text and icon resources at 0 and the date
            // arguments null, and the presence flag below becomes false.
            if (item != null) {
                ContentModelStatusShortTextRes = item.getStatusShortText();
                ContentModelDateArgs = item.getDateArgs();
                ContentModelColorRes = item.getColorRes();
                itemIconRes = item.getIconRes();
            }


            // True exactly when an item is present; passed to bindViewState as the new state.
            androidxDatabindingViewDataBindingSafeUnbox = (item) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The colour resource is applied as text colour and as compound drawable tint; the
                // icon follows last, set in the first of the four drawable positions.
                TextViewBindings.setTextColorRes(this.label, ContentModelColorRes);
                TextViewBindings.setCompoundTint(this.label, ContentModelColorRes);
                TextViewBindings.setTextColorRes(this.label, ContentModelColorRes);
                TextViewBindings.setTextOrRes(this.label, ContentModelStatusShortTextRes, ContentModelDateArgs, null);
                ViewBindingAdapters.bindViewState(this.label, cachedChecked, null, null, null, null, null, androidxDatabindingViewDataBindingSafeUnbox, null, null, null, null, null);
                TextViewBindings.setCompoundDrawables(this.label, itemIconRes, null, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Stored after the adapter call so the next pass hands it in as the previous value.
            cachedChecked = androidxDatabindingViewDataBindingSafeUnbox;
        }
    }
}
