/*
 * Binds a SubscriptionSuccessViewModel to a coordinator layout showing title, message and subtitle
 * texts, an access-modes include, a payment-timeline include and three buttons. setViewModel and
 * invalidateAll mark pendingFlags. executeBindings then reads all values from the model once,
 * wires the click listeners only on a full rebind, pushes texts and child models when either bit
 * is set, and finally runs both included bindings. Each button's ItemClickListener carries a
 * source id, and onItemClick switches on that id to call the matching view model method, reading
 * the view model at click time. Invalidation, pending checks and the lifecycle owner are forwarded
 * to both includes.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bravabex.ui.subscription.SubscriptionSuccessViewModel;
import com.bravabex.ui.util.view.HrefButton;

import app.binding.TextViewBindings;
import app.ui.listener.ItemClickListener;
import ui.carpark.access.AccessControlsViewModel;
import subscription2.PriceSchedule;

public class SubscriptionSuccessBinding extends BaseSubscriptionSuccessBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray SPARSE_INTS;

    private final Button primaryButton;

    // Dirty bits: 1 = view model changed, 2 = full rebind
    private long pendingFlags;


    /**
     * Included access-modes binding; it receives the model's getAccessModes value and is executed
     * at the end of each executeBindings.
     */
    private final TextButtonBinding accessModesInclude;

    private final CardView cardView;

    /**
     * Included payment-timeline binding; it receives getPaymentSchedule through setItem.
     */
    private final ItemBinding3 paymentTimelineInclude;

    private final CoordinatorLayout rootLayout;

    private final LinearLayout contentLayout;

    private final HrefButton hrefButton;

    private final TextView subtitleText;

    private final View.OnClickListener firstClickListener;

    private final View.OnClickListener secondClickListener;

    private final View.OnClickListener thirdClickListener;


    static {
        // Eleven bound slots: layout index 1 includes view_access_modes as binding 9, and index 8
        // includes view_subscription_payment_timeline as binding 10.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(1, new String[]{"view_access_modes"}, new int[]{9}, new int[]{com.bravabex.live.R.layout.view_access_modes});
        INCLUDES.setIncludes(8, new String[]{"view_subscription_payment_timeline"}, new int[]{10}, new int[]{com.bravabex.live.R.layout.view_subscription_payment_timeline});
        SPARSE_INTS = null;
    }

    public SubscriptionSuccessBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, INCLUDES, SPARSE_INTS));
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        AccessControlsViewModel accessModesModel = null;
        String spokesCount = null;
        PriceSchedule nextPayment = null;
        SubscriptionSuccessViewModel model = this.viewModel;
        String title = null;
        int subtitleStart = 0;
        String message = null;
        // A null view model leaves every value at null or 0, so the texts are set to null, the
        // icon id to 0, and both includes receive null.
        if ((flags & 3) != 0) {
            if (model != null) {
                message = model.getMessage();
                spokesCount = model.getSubtitle();
                nextPayment = model.getPaymentSchedule();
                subtitleStart = model.getSubtitleIcon();
                title = model.getTitle();
                accessModesModel = model.getAccessModes();
            }
        }
        // Bit 2 is set only by invalidateAll, so listeners are attached at construction and on
        // later full rebinds, not on every view model change.
        if ((flags & 2) != 0) {
            this.primaryButton.setOnClickListener(this.firstClickListener);
            this.hrefButton.setOnClickListener(this.secondClickListener);
            this.doneButton.setOnClickListener(this.thirdClickListener);
        }
        if ((flags & 3) != 0) {
            this.accessModesInclude.setViewModel(accessModesModel);
            TextViewBindingAdapter.setText(this.subtitleText, spokesCount);
            // subtitleStart is the icon resource id from getSubtitleIcon; the three other
            // positions are passed as null.
            TextViewBindings.setCompoundDrawables(this.subtitleText, subtitleStart, null, null, null);
            this.paymentTimelineInclude.setItem(nextPayment);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.messageText, message);
        }
        // Both includes are executed on every pass, so models set on them above, or their own
        // pending work, are applied in the same pass as this binding.
        ViewDataBinding.executeBindingsOn(this.accessModesInclude);
        ViewDataBinding.executeBindingsOn(this.paymentTimelineInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // The includes are checked outside the lock; pending work in either one counts as pending
        // for this binding.
        if (this.accessModesInclude.hasPendingBindings()) {
            return true;
        }
        if (this.paymentTimelineInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        this.accessModesInclude.invalidateAll();
        this.paymentTimelineInclude.invalidateAll();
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
            setViewModel((SubscriptionSuccessViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to both includes after the base class, so all three use the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.accessModesInclude.setLifecycleOwner(lifecycleOwner);
        this.paymentTimelineInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(SubscriptionSuccessViewModel viewModel) {
        // Only bit 1 is set, so a new view model refreshes texts and include models but never
        // reattaches the button listeners.
        this.viewModel = viewModel;
        synchronized (this) {
            this.pendingFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        SubscriptionSuccessViewModel model;
        boolean method;
        // Id 1 calls onThirdButtonClick, 2 onPrimaryButtonClick and 3 onLinkClick; any other id
        // does nothing, and each case does nothing while no view model is bound.
        switch(sourceId) {
            case 1:
                model = this.viewModel;
                if (model != null) {
                    method = true;
                } else {
                    method = false;
                }
                if (method) {
                    model.onThirdButtonClick();
                }
                break;
            case 2:
                model = this.viewModel;
                if (model != null) {
                    method = true;
                } else {
                    method = false;
                }
                if (method) {
                    model.onPrimaryButtonClick();
                }
                break;
            case 3:
                model = this.viewModel;
                if (model != null) {
                    method = true;
                } else {
                    method = false;
                }
                if (method) {
                    model.onLinkClick();
                }
                break;
        }
    }

    private SubscriptionSuccessBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[4], (TextView) bindings[3], (Button) bindings[5]);
        this.pendingFlags = -1;
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Each include is registered as a contained binding as soon as it is taken from the array,
        // before invalidateAll below calls into it.
        this.accessModesInclude = (TextButtonBinding) bindings[9];
        setContainedBinding(accessModesInclude);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.primaryButton = (Button) bindings[6];
        this.primaryButton.setTag(null);
        this.hrefButton = (HrefButton) bindings[7];
        this.hrefButton.setTag(null);
        this.cardView = (CardView) bindings[8];
        this.cardView.setTag(null);
        this.paymentTimelineInclude = (ItemBinding3) bindings[10];
        setContainedBinding(paymentTimelineInclude);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.doneButton.setTag(null);
        setRootTag(view);
        // These ids select the onItemClick branch: primaryButton uses 2, hrefButton 3 and
        // doneButton 1.
        this.firstClickListener = new ItemClickListener(this, 2);
        this.secondClickListener = new ItemClickListener(this, 3);
        this.thirdClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }



}
