/*
 * Binds a CardView and the AppCompatButton inside it to a ContentModel. The model's text resource
 * becomes the button text, and a click on the card calls the model's onClick. Bit 1 is set by
 * setItem and bit 2 by invalidateAll, and executeBindings consumes both in one pass.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import app.binding.TextViewBindings;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.ContentModel;

public class CardButtonBinding extends SingleViewBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CardView cardView;
    private final AppCompatButton actionButton;
    // listeners
    private final View.OnClickListener clickListener;
    // status bit map fields
    private long dirtyFlags = -1;

    public CardButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentModel content = this.content;
        // Kept as a boxed Integer, so with no item setTextOrRes receives null rather than 0.
        Integer cta = null;

        if ((dirtyFlags & 3) != 0) {
            if (content != null) {
                cta = content.getTextRes();
            }
        }
        // batch finished
        if ((dirtyFlags & 2) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindings.setTextOrRes(this.actionButton, cta, null, null);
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
        if (11 == variableId) {
            setItem((ContentModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(ContentModel item) {
        this.content = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Tells observers of this binding that variable 11 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View ignored) {
        ContentModel ref = this.content;
        // Reads the field once into a local, so a click with no item set does nothing.
        if ((ref != null) != false) {
            ref.onClick();
        }
    }

    private CardButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // mapBindings was asked for 2 slots. The card fills index 0 and the button fills index 1.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.actionButton = (AppCompatButton) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
