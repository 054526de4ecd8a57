/*
 * Binds one payment-method row to an ActivePaymentItem. It shows the display name, an icon chosen
 * from the payment source type, and two expiry lines: one for a card that is still valid and one
 * for a card that has expired. At most one expiry line is shown, and only for cards, and the card
 * layout is shown only when a model is set. The icon is set through an AnalyticsTracker taken from
 * the binding component. A click on the action button calls the model's invokeOnChange.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravabex.domain.account.card.PaymentSourceType;

import binding.ViewBindingAdapters;
import app.binding.AnalyticsTracker;
import ui.payment.ActivePaymentItem;

public class PaymentMethodBinding extends ActionButtonBinding8 implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout containerLayout;
    private final ConstraintLayout cardLayout;
    // listeners
    private final View.OnClickListener clickListener;
    // variables
    private boolean wasExpiryVisible;
    private boolean wasNameVisible;
    private boolean wasIconVisible;
    // status bit map fields
    private long dirtyFlags = -1;

    public PaymentMethodBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivePaymentItem actionModel = this.actionModel;
        PaymentSourceType paymentSource = null;
        String title = null;
        boolean expired = false;
        boolean cardVisible = false;
        String expireText = null;
        String expiredText = null;
        boolean notExpired = false;
        String paymentSourceName = null;

        if ((dirtyFlags & 3) != 0) {
            String expiry = null;
            if (actionModel != null) {
                paymentSource = actionModel.getPaymentSourceType();
                title = actionModel.getDisplayName();
                expiry = actionModel.getExpiration();
                expired = actionModel.isExpired();
            }
            // bits 16/32 and 4/8 record which side of the expiry check was bound
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= expired ? 32 : 16;
            }
            cardVisible = actionModel != null;
            // Both strings are built on every item or full pass, even when the line that uses them
            // will be hidden. expiry is null when no model is set.
            expireText = this.titleView.getResources().getString(com.bravabex.live.R.string.payment_method_expires, expiry);
            expiredText = this.subtitleView.getResources().getString(com.bravabex.live.R.string.payment_method_expired, expiry);
            notExpired = !expired;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= notExpired ? 8 : 4;
            }
            // The icon's content description is the source type's name(), or null when the type or
            // the model is missing.
            paymentSourceName = paymentSource != null ? paymentSource.name() : null;
        }
        boolean expiryShown;
        // 0x28 is bits 8 and 32. One of them is set on every item or full pass because expired and
        // notExpired are opposites, so expiryShown equals the model's isCard() whenever a model is
        // present.
        if ((dirtyFlags & 0x28) != 0 && actionModel != null) {
            expiryShown = actionModel.isCard();
        } else {
            expiryShown = false;
        }
        boolean expiresVisible = false;
        boolean expiredVisible = false;
        if ((dirtyFlags & 3) != 0) {
            // Example: an expired card sets bits 32 and 4, so expiryShown is true, expiresVisible
            // is false and expiredVisible is true. A valid card sets bits 16 and 8 and shows only
            // the expires line. A model that is not a card hides both lines.
            expiresVisible = notExpired ? expiryShown : false;
            expiredVisible = expired ? expiryShown : false;
        }

        // batch finished
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, expireText);
            ViewBindingAdapters.bindViewState(this.titleView, this.wasExpiryVisible, null, null, null, null, null, expiresVisible, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.subtitleView, expiredText);
            ViewBindingAdapters.bindViewState(this.subtitleView, this.wasNameVisible, null, null, null, null, null, expiredVisible, null, null, null, null, null);
            // With no model, cardVisible and both expiry flags are false, so the whole card layout
            // is hidden.
            ViewBindingAdapters.bindViewState(this.cardLayout, this.wasIconVisible, null, null, null, null, null, cardVisible, null, null, null, null, null);

            // getAnalyticsTracker() comes from the binding component; the constructor ensures that component is not
            // null.
            this.mBindingComponent.getAnalyticsTracker().setPaymentSourceIcon(this.iconView, paymentSource, null);
            TextViewBindingAdapter.setText(this.detailView, title);

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // api target 4
                this.iconView.setContentDescription(paymentSourceName);
            }
        }
        if ((dirtyFlags & 2) != 0) {
            // Attached only on a full invalidation, which the constructor's invalidateAll
            // provides.
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            // Saved after binding, so the calls above received the previous visibility, not the
            // new one.
            this.wasExpiryVisible = expiresVisible;
            this.wasNameVisible = expiredVisible;
            this.wasIconVisible = cardVisible;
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
            setActionModel((ActivePaymentItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActionModel(ActivePaymentItem actionModel) {
        this.actionModel = actionModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View ignored) {
        ActivePaymentItem actionModel = this.actionModel;
        if ((actionModel != null) != false) {
            // Reads the field once, so a click with no model set does nothing.
            actionModel.invokeOnChange();
        }
    }

    private PaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[4],
                (TextView) bindings[5],
                (AppCompatImageView) bindings[2],
                (TextView) bindings[3],
                (Button) bindings[6]
        );
        // Throws IllegalStateException when bindingComponent is null, so this binding cannot be
        // built without a component.
        super.ensureBindingComponentIsNotNull(AnalyticsTracker.class);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // mapBindings was asked for 7 slots. The container is slot 0, the card layout is slot 1,
        // and the rest go to the superclass fields.
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[1];
        this.cardLayout.setTag(null);
        this.iconView.setTag(null);
        this.detailView.setTag(null);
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
