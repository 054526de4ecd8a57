/*
 * Binds an OnStreetSuccessTicketlessViewModel to a scrollable success screen with a confirmation
 * text, an optional terms text, a ticket summary include and an OK button that calls the view
 * model's onDone. The terms text decides its own view state: when getTermsText returns null, the
 * flag passed to bindViewState is false. setViewModel sets bit 1 and invalidateAll sets bit 2,
 * executeBindings clears them under the lock, and the include is executed at the end of every
 * pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.bravabex.ui.onstreet.OnStreetSuccessTicketlessViewModel;

import app.order.details.ZoneRateSummary;
import app.ui.listener.ItemClickListener;

public class TicketlessSuccessBinding extends BaseTicketlessSuccessBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray SPARSE_INTS;

    private final CardView cardView;

    /**
     * Holds the previous pass's terms-present flag, which bindViewState gets along with the new
     * one; it is updated only after that call.
     */
    private boolean summaryVisible;

    // Dirty bits: 1 = view model changed, 2 = full rebind
    private long pendingFlags;


    private final NestedScrollView scrollContainer;

    private final SummaryBinding ticketSummary;

    private final TextView titleText;

    private final View.OnClickListener clickListener;


    static {
        // Six bound slots; layout index 3, the card view, includes view_ticket_summary as binding
        // 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(3, new String[]{"view_ticket_summary"}, new int[]{5}, new int[]{com.bravabex.live.R.layout.view_ticket_summary});
        SPARSE_INTS = null;
    }

    public TicketlessSuccessBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, SPARSE_INTS));
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        Spanned confirmationText = null;
        ZoneRateSummary summary = null;
        CharSequence termsText = null;
        boolean z = false;
        OnStreetSuccessTicketlessViewModel model = this.viewModel;
        if ((flags & 3) != 0) {
            if (model != null) {
                summary = model.getSummary();
                confirmationText = model.getConfirmationText();
                termsText = model.getTermsText();
            }
            // Computed whenever either bit is set, even with a null view model, in which case
            // termsText stays null and z is false. Any non-null terms text gives true.
            z = termsText != null;
        }
        // The OK button's listener is attached only on a full rebind; it reads the view model when
        // clicked.
        if ((flags & 2) != 0) {
            this.okButton.setOnClickListener(this.clickListener);
        }
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, termsText);
            ViewBindingAdapters.bindViewState(this.titleText, this.summaryVisible, null, null, null, null, null, z, null, null, null, null, null);
            // Passes the summary, possibly null, to the include; the include's views change when
            // it is executed at the end of this method.
            this.ticketSummary.setSummaryModel(summary);
            TextViewBindingAdapter.setText(this.summaryText, confirmationText);
        }
        if ((flags & 3) != 0) {
            this.summaryVisible = z;
        }
        ViewDataBinding.executeBindingsOn(this.ticketSummary);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; pending work in the summary include also counts.
        if (this.ticketSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        this.ticketSummary.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;

        if (11 == variableId) {
            setViewModel((OnStreetSuccessTicketlessViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner reaches the summary include too, so both use the same lifecycle.
        this.ticketSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(OnStreetSuccessTicketlessViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.pendingFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // sourceId is ignored because the OK button's listener is the only one; nothing happens
        // while no view model is bound.
        OnStreetSuccessTicketlessViewModel model = this.viewModel;
        boolean method;
        if (model != null) {
            method = true;
        } else {
            method = false;
        }
        if (method) {
            model.onDone();
        }
    }

    private TicketlessSuccessBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialButton) bindings[4], (TextView) bindings[1]);
        this.pendingFlags = -1;
        this.okButton.setTag(null);
        this.scrollContainer = (NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.cardView = (CardView) bindings[3];
        this.cardView.setTag(null);
        // Assigned before invalidateAll below, which calls invalidateAll on the include.
        this.ticketSummary = (SummaryBinding) bindings[5];
        setContainedBinding(ticketSummary);
        this.summaryText.setTag(null);
        setRootTag(view);
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }



}
