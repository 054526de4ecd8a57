/*
 * Routes taps on the two buttons of an invoice article card to the bound
 * InvoiceArticleDisplayViewModel: backButton calls onArticleClicked and payButton calls
 * onFeedbackClicked. No view content is filled from the view model. The constructor builds one
 * ItemClickListener per button, each with its own id, and both report to the single onItemClick,
 * which switches on that id. The view model field is read at tap time, so setViewModel only needs
 * to store it and schedule a pass.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravabex.live.R;
import com.bravabex.ui.support.invoices.InvoiceArticleDisplayViewModel;

public class InvoiceArticleBinding extends InvoiceArticleDisplayBinding3 implements ItemClickListener.Callback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title id is listed here. It fills slot 3, which is passed to the superclass
        // between the two buttons in slots 1 and 2.
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final CardView cardView;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full refresh. The all-ones start is replaced by 0x2
     * from invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public InvoiceArticleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the card in slot 0, the back and pay buttons in slots 1 and 2, and the title
        // in slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InvoiceArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[3]
            , (Button) bindings[2]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.backButton.setTag(null);
        this.payButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // The ids 1 and 2 given here are the viewId values that onItemClick switches on, so they
        // must stay distinct and match the cases below.
        mCallback2 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending view-model bit; only 0x2 drives
                // work in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 11 is accepted. Any other id returns false, and a value of the
            // wrong type fails the cast.
            if (11 == variableId) {
                setViewModel((InvoiceArticleDisplayViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InvoiceArticleDisplayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // executeBindings ignores 0x1, so this bit only keeps hasPendingBindings true until
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation here, so no field change can request a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both listeners are attached together, once per full refresh, because neither one holds
        // the view model.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.payButton.setOnClickListener(mCallback2);
        }
    }

    // Listeners
        private final View.OnClickListener mCallback1;
        /**
         * Reports with id 2 to onItemClick. It is attached to payButton, whose taps reach
         * onFeedbackClicked.
         */
        private final View.OnClickListener mCallback2;
    // callback impls
    @Override
    public final void onItemClick(int viewId, View view) {

        // Ids come from the ItemClickListener instances built in the constructor. Any other id does
        // nothing.
        switch(viewId) {
                    // Id 1 belongs to mCallback1, attached to backButton. With no view model
                    // bound, the tap is dropped.
                    case (1) : {
                        InvoiceArticleDisplayViewModel callbackAssignViewModel = viewModel;
                        if (callbackAssignViewModel != null) {
                            callbackAssignViewModel.onArticleClicked();
                        }
                        break;
                    }
                    // Id 2 belongs to mCallback2, attached to payButton. The same null check
                    // applies.
                    case (2) : {
                        InvoiceArticleDisplayViewModel callbackAssignViewModel = viewModel;
                        if (callbackAssignViewModel != null) {
                            callbackAssignViewModel.onFeedbackClicked();
                        }
                        break;
                    }
        }
    }
}
