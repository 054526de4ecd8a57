/*
 * Binds a purchase-success screen with a message text, an included order summary and two buttons.
 * setViewModel marks bit 1 and invalidateAll marks bit 2. executeBindings then pushes the view
 * model's order summary into the included binding and its success message into messageText, and
 * attaches the click listeners on a full rebind. Nothing is observed, so values are read again
 * only on those two calls. Through onItemClick, the action button leads to requestOrderAccess and
 * the done button to requestReferral.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.order.details.OrderSummaryFormatter;
import app.ui.listener.ItemClickListener;

import com.bravabex.ui.success.PurchaseSuccessViewModel;

public class PurchaseSuccessBinding2 extends PurchaseSuccessBinding implements ItemClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView mboundView0;
    private final CardView mboundView2;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final SummaryBinding4 mboundView5;
    private final AppCompatButton actionButton;
    /**
     * Bit 1 means the view model was set; bit 2 means a full rebind.
     */
    private long mDirtyFlags = -1;

    static {
        // The included order summary goes into slot 5, inside the CardView at slot 2. The banner
        // is mapped by id into slot 6 and gets no bindings.
        sIncludes.setIncludes(2, new String[]{"view_order_product_details"}, new int[]{5}, new int[]{com.bravabex.live.R.layout.view_order_product_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bravabex.live.R.id.banner, 6);
    }

    public PurchaseSuccessBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PurchaseSuccessBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[6], (Button) bindings[4], (TextView) bindings[1]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (SummaryBinding4) bindings[5];
        setContainedBinding(this.mboundView5);
        this.actionButton = (AppCompatButton) bindings[3];
        this.actionButton.setTag(null);
        this.doneButton.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // These ids select the onItemClick case: 2 (done button) calls requestReferral and 1
        // (action button) calls requestOrderAccess.
        this.mCallback5 = new ItemClickListener(this, 2);
        this.mCallback6 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included summary counts as pending here.
        if (this.mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Also invalidates the included summary, so it rebinds fully together with this layout.
        this.mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 != variableId) {
            return false;
        }
        setViewModel((PurchaseSuccessViewModel) variable);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so changes inside the view model reach the views only
        // through setViewModel or invalidateAll.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(PurchaseSuccessViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PurchaseSuccessViewModel viewModel = this.viewModel;
        OrderSummaryFormatter viewModelOrderSummary = null;
        CharSequence viewModelSuccessMessage = null;
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            viewModelOrderSummary = viewModel.getOrderSummary();
            // The message is built on each pass from the root view's context.
            viewModelSuccessMessage = viewModel.getSuccessMessage(getRoot().getContext());
        }
        if ((dirtyFlags & 3) != 0) {
            // With a null view model, both the summary and the message are cleared to null.
            this.mboundView5.setViewModel(viewModelOrderSummary);
            TextViewBindingAdapter.setText(this.messageText, viewModelSuccessMessage);
        }
        if ((dirtyFlags & 2) != 0) {
            // Listeners are attached only on full rebinds.
            this.actionButton.setOnClickListener(this.mCallback6);
            this.doneButton.setOnClickListener(this.mCallback5);
        }
        // Runs the included summary after its view model was set above.
        ViewDataBinding.executeBindingsOn(this.mboundView5);
    }

    @Override
    public final void onItemClick(int position, View view) {
        // If the view model is null, both clicks do nothing.
        boolean viewModelNull = true;
        switch (position) {
            case 1:
                PurchaseSuccessViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelNull = false;
                }
                if (viewModelNull) {
                    viewModel.requestOrderAccess();
                    return;
                }
                return;
            case 2:
                PurchaseSuccessViewModel viewModel2 = this.viewModel;
                if (viewModel2 == null) {
                    viewModelNull = false;
                }
                if (viewModelNull) {
                    viewModel2.requestReferral();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
