/*
 * Binds a registered payment source row. setPaymentSource stores the UserRegisteredPaymentSource
 * and marks bit 0x1 dirty. executeBindings then reads the card type and the formatted card number.
 * It sets the icon through the AnalyticsTracker from the binding component and sets the number as
 * text. The icon needs that component, so the constructor checks for it before any binding runs.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AnalyticsTracker;
import com.bravabex.domain.account.card.PaymentSourceType;
import com.bravabex.domain.account.card.UserRegisteredPaymentSource;
import com.bravabex.live.R;

public class PaymentSourceBinding extends RegisteredPaymentSourceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title view is found by id into slot 3.
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    private final ConstraintLayout mRootLayout;

    public PaymentSourceBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root layout, slot 1 the card type image, slot 2 the number text and slot 3
        // the id-mapped title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaymentSourceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // This fails at construction rather than at the first bind when no DataBindingComponent
        // was supplied, because executeBindings dereferences mBindingComponent.
        ensureBindingComponentIsNotNull(AnalyticsTracker.class);
        this.cardTypeImage.setTag(null);
        this.cardNumberText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes the first pass run with a null source, passing a null type and a null
                // number.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 11 is handled and other ids return false. A wrong type throws
        // ClassCastException.
        if (11 == variableId) {
            setPaymentSource((UserRegisteredPaymentSource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentSource(UserRegisteredPaymentSource PaymentSource) {
        this.mPaymentSource = PaymentSource;
        synchronized(this) {
            // Bit 0x1 marks the source as changed. Together with a pending 0x2 it gives 0x3, which
            // is still handled in one pass.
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
        // Reading and clearing the mask under one lock keeps a concurrent setPaymentSource from
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // paymentSource
        UserRegisteredPaymentSource paymentSource = mPaymentSource;
        // paymentSource == null ? null : paymentSource.getFormattedCardNumber()
        String paymentSourceNumber = null;
        // paymentSource == null ? null : paymentSource.getCardType()
        PaymentSourceType paymentSourceType = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null source leaves both the type and the number null. They are still written,
                // which clears any values from an earlier source.
                if (paymentSource != null) {
                    // read paymentSource.getCardType()
                    paymentSourceType = paymentSource.getCardType();
                    // read paymentSource.getFormattedCardNumber()
                    paymentSourceNumber = paymentSource.getFormattedCardNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The tracker's setPaymentSourceIcon receives the image view and the type, which is
            // null when no source is set.
            mBindingComponent.getAnalyticsTracker().setPaymentSourceIcon(this.cardTypeImage, paymentSourceType, null);
            TextViewBindingAdapter.setText(this.cardNumberText, paymentSourceNumber);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
