/*
 * Binds an AttachmentGroupSummary to a card with a count text and a summary text, passes the
 * adapter a visibility that is false only for a bound empty summary, and calls showAttachments
 * when the card is clicked. setViewModel stores the model, marks bit 0x1 and schedules a rebind,
 * while invalidateAll marks bit 0x2, which also attaches the click listener. executeBindings reads
 * and clears the bits under the lock, pulls every value from the model and then writes them to the
 * views.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ViewBindingAdapters;
import app.ui.listener.ItemClickListener;
import app.right.ui.AttachmentGroupSummary;

import com.bravabex.live.R;

public class ArrowCardBinding extends AttachmentGroupSummaryBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places views found by id rather than by binding tag into the bindings array; slots 3 and 4
     * are handed to the superclass as its image and title views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.arrow, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    // views
    private final CardView cardView;
    private final View.OnClickListener onClickListener;
    // visibility last passed to the card's binding adapter
    private boolean mCardSelected;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full rebind; the starting -1 sets every bit
     * until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public ArrowCardBinding(DataBindingComponent bindingComponent, View root) {
        // The five-slot array holds the card in slot 0, the two tagged text views in slots 1 and
        // 2, and the id-mapped views in slots 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ArrowCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.countText.setTag(null);
        this.showText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Built once, with this binding as its ItemClickListener.Callback, and attached to the
        // card only by executeBindings.
        this.onClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only variable id 11 is accepted; any other id changes nothing and returns false.
        if (11 == variableId) {
            setViewModel((AttachmentGroupSummary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AttachmentGroupSummary Model) {
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
            // Reading and zeroing the flags in one locked step means a setViewModel call during
            // this pass marks the bits again and gets a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        AttachmentGroupSummary model = viewModel;
        String modelSummary = null;
        String modelCountText = null;
        boolean cardVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean empty = false;
            if (model != null) {
                modelSummary = model.buildSummary(getRoot().getContext());
                empty = model.isEmpty();
                modelCountText = model.getCountText();
            }
            // the card also stays visible while no model is bound
            cardVisible = !empty;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.countText, modelCountText);
            TextViewBindingAdapter.setText(this.showText, modelSummary);
            // The adapter receives the visibility from the last pass first and the new one as the
            // seventh argument.
            ViewBindingAdapters.bindViewState(this.cardView, mCardSelected
                    , null
                    , null
                    , null
                    , null
                    , null
                    , cardVisible
                    , null
                    , null
                    , null
                    , null
                    , null);
        }
        // The listener is set only on a full rebind, such as the first pass after construction; a
        // new view model alone leaves it in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardView.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Saved after the adapter call so the next pass hands it over as the previous value; a
            // bound empty summary, for example, stores false.
            mCardSelected = cardVisible;
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        AttachmentGroupSummary model = viewModel;
        // A click while no model is bound does nothing.
        if (model != null) {
            model.showAttachments();
        }
    }
}
