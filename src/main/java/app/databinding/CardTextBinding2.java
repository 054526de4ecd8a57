/*
 * Binds a DrameRexHighlight to a CardView and its TextView through a set of dirty-flag bits.
 * setViewModel sets bit 0x1 and invalidateAll resets the flags to bit 0x2; requestRebind later
 * runs executeBindings, which takes the flags and clears them. When either bit is set,
 * executeBindings reads the text, writes it to valueText and passes both the previous and the new
 * "has text" flag for the card to ViewBindingAdapters.bindViewState. cachedHasValue carries that
 * flag from one pass to the next.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import dramerex.DrameRexHighlight;

/**
 * Shows a DrameRexHighlight value in a card and hides the card when the value is null.
 */
public class CardTextBinding2 extends SimpleModelBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds =
            null;
    private final CardView cardView;
    private final TextView valueText;
    private boolean cachedHasValue;
    /**
     * Every bit is set at first, and the constructor's invalidateAll narrows this to 0x2 before
     * any binding pass.
     */
    private long dirtyFlags = -1L;

    public CardTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are no included layouts and no id map, so both views are found only through their
        // binding tags and fill slots 0 and 1 of the two-slot array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    private CardTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pass fills the views even if setViewModel is
        // never called.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted. Any other id returns false, which tells the caller that
        // the variable does not belong to this layout.
        if (11 == variableId) {
            setViewModel((DrameRexHighlight) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DrameRexHighlight viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses, so a change made
            // during a pass is kept for the next pass and not lost.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so the view writes below run without
        // holding it while new setter calls mark bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelValue = null;
        boolean viewModelValueNotNull = false;
        DrameRexHighlight viewModel = this.mViewModel;

        // Bit 0x1 (new model) and bit 0x2 (full rebind) lead to the same work, and with neither
        // bit set nothing is read or written. For example, after invalidateAll the snapshot is
        // 0x2, and 0x2 & 0x3 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelValue = viewModel.getText();
                }

                // A null model leaves the text null, so this flag is false exactly when there is
                // no text to show.
                viewModelValueNotNull = (viewModelValue) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.bindViewState(this.cardView, this.cachedHasValue, null, null, null, null, null, viewModelValueNotNull, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.valueText, viewModelValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The flag is stored only after bindViewState has seen the old value, so the next pass
            // compares against this one.
            this.cachedHasValue = viewModelValueNotNull;
        }
    }
}
