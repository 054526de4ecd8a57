/*
 * Binds a ConstraintLayout row with two text views and an image to a DrameRexWithImage model.
 * Whenever the item changes or everything is invalidated, it copies the model's image resource,
 * title resource and subtitle text into the views. There is no click handling and no child
 * binding, so hasPendingBindings depends only on this binding's flags.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.TextViewBindings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindingAdapter;
import dramerex.DrameRexWithImage;

public class PriceLabelBinding extends HeaderBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;
    // status bit map fields
    private long dirtyFlags = -1;

    public PriceLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DrameRexWithImage item = this.model;
        // With no item, the two resource ids stay 0 and the text stays null, and those defaults
        // are still applied to the views.
        int cta = 0;
        int cta2 = 0;
        CharSequence cta3 = null;

        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                cta = item.getImg();
                cta2 = item.getTitleRes();
                cta3 = item.getSubtitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            // titleView receives the model's subtitle text, while subtitleView below receives the
            // model's title resource through setTextOrRes.
            TextViewBindingAdapter.setText(this.titleView, cta3);
            TextViewBindings.setTextOrRes(this.subtitleView, cta2, null, null);
            ImageBindingAdapter.setImage(this.iconView, cta, null, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 11 is handled. Any other id returns false and leaves the binding unchanged.
        if (11 == variableId) {
            setItem((DrameRexWithImage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(DrameRexWithImage item) {
        this.model = item;
        // The model field is written before bit 1 is raised under the lock, so a pass that sees
        // the bit also reads the new model.
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PriceLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[3],
                (TextView) bindings[2],
                (ImageView) bindings[1]
        );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        // Slot 0 of the four mapped views is the root layout. Slots 1 to 3 are passed up to the
        // superclass constructor.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }
}
