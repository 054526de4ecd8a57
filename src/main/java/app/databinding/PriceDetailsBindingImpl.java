/*
 * Binds an OrderPriceDetails to a card listing subtotal, fees, tax, discount and promo lines, with
 * a composite button that shows the total and toggles the details table. The model arrives through
 * setContractViewModel or setVariable with id 11, which set a dirty bit and request a rebind.
 * executeBindings copies and clears the flags under a lock, reads six strings, and shows or hides
 * each optional row depending on whether its string is null. The toggle feature is wired only on a
 * full rebind, and each toggle is forwarded through onToggled to the model.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.CompoundChangeListener;
import app.binding.ToggleBindings;
import app.ui.listener.ToggleListener;
import com.google.android.material.card.MaterialCardView;
import com.bravabex.ui.view.CompositeButton;
import com.bravabex.ui.view.LineSeparatorView;
import app.binding.input.CompositeButtonBindings;
import app.order.details.OrderPriceDetails;

public class PriceDetailsBindingImpl extends ContractSummaryBinding  implements ToggleListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These five views have ids but no binding expressions, so they take slots 10 to 14 after
        // the ten tagged views. That gives the fifteen-slot array mapped below.
        sViewsWithIds.put(com.bravabex.live.R.id.divider, 10);
        sViewsWithIds.put(com.bravabex.live.R.id.price_details, 11);
        sViewsWithIds.put(com.bravabex.live.R.id.parking_label, 12);
        sViewsWithIds.put(com.bravabex.live.R.id.fees_label, 13);
        sViewsWithIds.put(com.bravabex.live.R.id.promocode_label, 14);
    }

    private final MaterialCardView cardView;

    private final LinearLayout detailsContainer;

    private final TextView feesText;

    private final TableRow feesRow;

    private final TableRow parkingRow;

    private final CompoundChangeListener clickCallback;

    // 0x1: view model changed, 0x2: full rebind requested
    private long pendingFlags;

    public PriceDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                15, sIncludes, sViewsWithIds));
    }
    private PriceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten views become superclass fields, including the action button from slot 3 and the
        // table layout from slot 11. The remaining views are kept privately here.
        super(bindingComponent, root, 0
            , (LineSeparatorView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (CompositeButton) bindings[3]
            , (TableLayout) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.pendingFlags = -1;

        this.valueOne.setTag(null);

        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);

        this.detailsContainer = (LinearLayout) bindings[1];
        this.detailsContainer.setTag(null);

        this.feesText = (TextView) bindings[2];
        this.feesText.setTag(null);

        this.feesRow = (TableRow) bindings[7];
        this.feesRow.setTag(null);

        this.parkingRow = (TableRow) bindings[5];
        this.parkingRow.setTag(null);

        this.actionButton.setTag(null);

        this.labelOne.setTag(null);

        this.labelThree.setTag(null);

        this.labelTwo.setTag(null);
        setRootTag(root);

        // A single toggle listener with id 1 is created once here and attached on a full rebind.
        this.clickCallback = new ToggleListener(this, 1);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so new values appear only after another
        // setContractViewModel call.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableIndex, Object object) {
        boolean set = false;
        // Only id 11 is handled; any other id returns false.
        if(11 == variableIndex) {
            setContractViewModel((OrderPriceDetails)object);
            set = true;
        }
        return set;
    }

    /**
     * Holds the promo-presence flag from the previous pass, which is handed to the view-state
     * adapter as the old value.
     */
    private boolean promoVisibleCache;

    @Override
    public void setContractViewModel(OrderPriceDetails vm) {
        this.mContractViewModel = vm;
        synchronized(this) {
            // Or-ing the bit in keeps any outstanding full-rebind bit.
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and reset together under the lock, so a model set during binding
            // schedules another pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        OrderPriceDetails contractViewModel = mContractViewModel;
        boolean contractViewModelContent = false;
        int taxVisibility = 0;
        java.lang.String contractViewModelDiscount = null;
        java.lang.String contractViewModelFees = null;
        java.lang.String contractViewModelPromo = null;
        int feesVisibility = 0;
        java.lang.String contractViewModelTax = null;
        java.lang.String contractViewModelTotal = null;
        java.lang.String contractViewModelSubtotal = null;
        int parkingVisibility = 0;
        if((dirtyFlags & 0x3L) != 0) {
            // With a null model all six strings stay null. Every optional row below then ends up
            // GONE and the promo flag is false.
            if(contractViewModel != null) {
                contractViewModelSubtotal = contractViewModel.getFormattedSubtotal();
                contractViewModelTax = contractViewModel.getTaxText();
                contractViewModelPromo = contractViewModel.getAppliedRightName();
                contractViewModelFees = contractViewModel.getFormattedSurcharge();
                contractViewModelTotal = contractViewModel.getFormattedTotal();
                contractViewModelDiscount = contractViewModel.getFormattedDiscount();
            }
            // Each optional line is shown only when its string is non-null. For example, a null
            // surcharge with a non-null tax and discount gives feesRow GONE, while labelThree and
            // parkingRow are VISIBLE.
            boolean hasTax = contractViewModelTax != null;
            boolean hasFees = contractViewModelFees != null;
            boolean hasDiscount = contractViewModelDiscount != null;
            contractViewModelContent = contractViewModelPromo != null;
            // The extra bits only record which branch of each visibility was taken
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasTax ? 0x8L : 0x4L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasFees ? 0x80L : 0x40L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasDiscount ? 0x20L : 0x10L;
            }
            taxVisibility = ((hasTax) ? (View.VISIBLE) : (View.GONE));
            feesVisibility = ((hasFees) ? (View.VISIBLE) : (View.GONE));
            // The discount string, not a parking value, controls parkingRow.
            parkingVisibility = ((hasDiscount) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.valueOne, contractViewModelDiscount);
            // The promo flag drives the details container's view state, with the cached previous
            // value passed beside it.
            ViewBindingAdapters.bindViewState(this.detailsContainer, this.promoVisibleCache, null, null, null, null, null, contractViewModelContent, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.feesText, contractViewModelPromo);
            this.parkingRow.setVisibility(parkingVisibility);
            this.feesRow.setVisibility(feesVisibility);
            CompositeButton actionButt = this.actionButton;
            // The button gets the order_price resource string together with the formatted total.
            CompositeButtonBindings.bindCompositeButton(actionButt
                            , actionButt.getResources().getString(com.bravabex.live.R.string.order_price)
                            , contractViewModelTotal, null, null);
            TextViewBindingAdapter.setText(this.labelOne, contractViewModelSubtotal);
            // The tax text and its visibility share labelThree, so a missing tax hides that view
            // entirely.
            this.labelThree.setVisibility(taxVisibility);
            TextViewBindingAdapter.setText(this.labelThree, contractViewModelTax);
            TextViewBindingAdapter.setText(this.labelTwo, contractViewModelFees);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Wired only on a full rebind, so the button and table are joined once rather than on
            // every model change.
            ToggleBindings.addToggleFeature(this.actionButton, this.detailsTable, null, null, this.clickCallback);
        }if ((dirtyFlags & 0x3L) != 0) {

            // Updated after binding so the next pass can hand this value over as the previous one.
            this.promoVisibleCache = contractViewModelContent;
        }
    }
        @Override
        public final void onToggled(int variable,
            boolean sourceBindingClass) {
            // The model is read when the toggle fires, so with no model set the toggle is not
            // forwarded. The listener id is ignored because only one toggle listener exists.
            OrderPriceDetails contractViewModel3 = mContractViewModel;
            boolean contractViewModelJavaLangObjectNull3 = (contractViewModel3) != (null);

            if(contractViewModelJavaLangObjectNull3) {
                contractViewModel3.trackTotalDetailsDisplay(sourceBindingClass);
            }
        }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
