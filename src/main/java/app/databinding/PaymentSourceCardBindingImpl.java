/*
 * Binds one payment source card to an ExpenseReportItem. The item's dates, vehicle and asset
 * names, price text, payment detail and resource ids go into the labels; its payment source type
 * picks the card icon through the binding component's AnalyticsTracker; and its Selected
 * observable drives the card's checked state. A click on the card calls toggleSelected on the
 * item. That observable is registered as local field 0, so if the call changes it, onFieldChange
 * sets the selection bit and the next pass updates only the checked state. Dirty bits live in one
 * long guarded by this object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravabex.domain.account.card.PaymentSourceType;
import com.bravabex.live.R;
import com.bravabex.ui.view.CheckableCardView;

import app.binding.AnalyticsTracker;
import app.binding.TextViewBindings;
import app.ui.listener.ItemClickListener;
import app.expensereport.items.ExpenseReportItem;

public class PaymentSourceCardBindingImpl extends PaymentSourceCardBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views have no binding expression and are found by id instead, landing in slots 8,
        // 9 and 10 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkmark_guideline, 8);
        sViewsWithIds.put(R.id.start_label, 9);
        sViewsWithIds.put(R.id.end_label, 10);
    }
    // views
    private final CheckableCardView mboundView0;
    private final ImageView mboundView6;
    // listeners
    private final View.OnClickListener mCallback6;

    public PaymentSourceCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: slot 0 is the CheckableCardView root, slots 1 to 7 are the bound views,
        // and slots 8 to 10 are the id-only views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PaymentSourceCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the Selected observable; the casts map slots to the superclass
        // parameters, for example slot 4 becomes holderLabel and slot 2 becomes titleLabel.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (Guideline) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            );
        // Fails at construction when no binding component was given, since executeBindings calls
        // getAnalyticsTracker on it.
        this.ensureBindingComponentIsNotNull(AnalyticsTracker.class);
        this.holderLabel.setTag(null);
        this.expiryLabel.setTag(null);
        this.numberLabel.setTag(null);
        this.mboundView0 = (CheckableCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.detailsLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ItemClickListener(this, 1);
        invalidateAll();
    }
    // bit 0: selection changed, bit 1: payment source changed, bit 2: full rebind
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setItem((ExpenseReportItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ExpenseReportItem PaymentSource) {
        this.mPaymentSource = PaymentSource;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckedState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckedState(ObservableBoolean CheckedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String paymentSourceStartDate = null;
        java.lang.String paymentSourceVehicleName = null;
        int paymentSourceTitleRes = 0;
        boolean checkedStateW = false;
        ExpenseReportItem paymentSource = this.mPaymentSource;
        java.lang.String paymentSourcePriceText = null;
        int paymentSourceIconRes = 0;
        ObservableBoolean checkedState = null;
        java.lang.String paymentSourcePaymentDetail = null;
        java.lang.String paymentSourceAssetName = null;
        java.lang.String paymentSourceEndDate = null;
        PaymentSourceType paymentSourcePaymentSourceType = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Bits 1 and 2 mean that the item itself changed or a full rebind is due, so every
            // label value is read again. A selection-only change (dirtyFlags 0x1, and 0x1 & 0x6 =
            // 0) skips these reads and leaves the values null and zero, and the label updates
            // below skip under the same mask.
            if ((dirtyFlags & 0x6L) != 0) {

                if (paymentSource != null) {
                    // read paymentSource.StartDate
                    paymentSourceStartDate = paymentSource.getStartDate();
                    // read paymentSource.VehicleName
                    paymentSourceVehicleName = paymentSource.getVehicleName();
                    // read paymentSource.TitleRes
                    paymentSourceTitleRes = paymentSource.getTitleRes();
                    // read paymentSource.PriceText
                    paymentSourcePriceText = paymentSource.getPriceText();
                    // read paymentSource.PaymentDetail
                    paymentSourcePaymentDetail = paymentSource.getPaymentDetail();
                    // read paymentSource.AssetName
                    paymentSourceAssetName = paymentSource.getAssetName();
                    // read paymentSource.EndDate
                    paymentSourceEndDate = paymentSource.getEndDate();
                    // read com.bravabex.domain.account.card.PaymentSourceType
                    paymentSourcePaymentSourceType = paymentSource.getPaymentSourceType();
                    // read paymentSource.IconRes
                    paymentSourceIconRes = paymentSource.getIconRes();
                }
            }



                // The Selected observable is read for any of the three bits, since both a new item
                // and a change in the current one affect the checked state.
                if (paymentSource != null) {
                    // read paymentSource.Selected
                    checkedState = paymentSource.getSelected();
                }
                // Registers the observable as local field 0, replacing the previous one, or drops
                // the registration when the item is null.
                updateRegistration(0, checkedState);



                if (checkedState != null) {
                    // read checkedState.get()
                    checkedStateW = checkedState.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Labels are written only when the item changed or on a full rebind; with a null item
            // they all receive null text and resource id 0.
            TextViewBindingAdapter.setText(this.holderLabel, paymentSourceVehicleName);
            TextViewBindings.setCompoundDrawables(this.holderLabel, null, paymentSourceTitleRes, null, null);
            TextViewBindingAdapter.setText(this.expiryLabel, paymentSourcePaymentDetail);
            TextViewBindingAdapter.setText(this.numberLabel, paymentSourceEndDate);
            // The tracker gets the icon view, the payment source type and the generic card
            // drawable, which is loaded through AppCompatResources from the icon view's context.
            this.mBindingComponent.getAnalyticsTracker().setPaymentSourceIcon(this.mboundView6, paymentSourcePaymentSourceType,
                    AppCompatResources.getDrawable(this.mboundView6.getContext(), R.drawable.ic_generic_card));
            TextViewBindingAdapter.setText(this.detailsLabel, paymentSourceAssetName);
            TextViewBindings.setCompoundDrawables(this.detailsLabel, paymentSourceIconRes, null, null, null);
            TextViewBindingAdapter.setText(this.subtitleLabel, paymentSourcePriceText);
            TextViewBindingAdapter.setText(this.titleLabel, paymentSourceStartDate);
        }
        // The click listener is set only on a full rebind, since it never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The checked state is updated for every dirty case; a null item or a null observable
            // leaves it false.
            this.mboundView0.setChecked(checkedStateW);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        // paymentSource
        ExpenseReportItem paymentSource = this.mPaymentSource;
        // paymentSource != null
        boolean paymentSourceJavaLangObjectNull = false;



        // The field is read once into a local, so a concurrent setItem cannot make it null between
        // the check and the call.
        paymentSourceJavaLangObjectNull = (paymentSource) != (null);
        if (paymentSourceJavaLangObjectNull) {


            paymentSource.toggleSelected();
        }
    }
}
