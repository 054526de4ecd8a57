/*
 * Concrete binding for a debt row that fills the product, payment source, date range, asset and
 * price texts from a DebtItemViewModel, sets the payment source icon through the AnalyticsTracker
 * from the binding component, and forwards card clicks to the view model's onClick. It watches no
 * observables, so a refresh comes only from setViewModel setting dirty bit 1 or invalidateAll
 * setting bit 2. A null view model clears every text and passes icon resource 0.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AnalyticsTracker;
import app.binding.TextViewBindings;
import app.debt.DebtItemViewModel;
import app.ui.listener.ItemClickListener;
import com.bravabex.domain.account.card.PaymentSourceType;
import com.bravabex.live.R;
import androidx.appcompat.content.res.AppCompatResources;

public class DebtItemBinding2 extends DebtItemBinding implements ItemClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the container_card id to slot 7, so mapBindings finds the LinearLayout that the
     * constructor passes as container.
     */
    private static final SparseIntArray sViewsWithIds;
    private final CardView cardView0;
    private final ImageView imageIcon;
    private final View.OnClickListener mCallback5;
    private long mDirtyFlags;

    public DebtItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DebtItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 3 product, 5 payment source, 7 container, 2 date range, 1 asset, 6 price; local
        // field count 0 matches onFieldChange never handling a field.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[5], (LinearLayout) bindings[7], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[6]);
        this.mDirtyFlags = -1L;
        // Checked up front because executeBindings dereferences mBindingComponent to get the
        // tracker.
        ensureBindingComponentIsNotNull(AnalyticsTracker.class);
        // Clears the tags mapBindings used to locate each bound view.
        this.assetName.setTag(null);
        this.cardView0 = (CardView) bindings[0];
        this.cardView0.setTag(null);
        this.dateRange.setTag(null);
        this.imageIcon = (ImageView) bindings[4];
        this.imageIcon.setTag(null);
        this.paymentSourceLabel.setTag(null);
        this.priceText.setTag(null);
        this.productLabel.setTag(null);
        setRootTag(root);
        this.mCallback5 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DebtItemViewModel viewModel = this.viewModel;
        String priceTextViewModel;
        String productLabelViewModel;
        String paymentSourceLabelViewModel;
        String assetNameViewModel;
        PaymentSourceType paymentSourceTypeViewModel;
        String dateRangeViewModel;
        int drawableResViewModel;
        // With no view model the else branch leaves every text null and the icon resource 0, which
        // the setters below then apply, blanking the row.
        if ((flags & 3) != 0 && viewModel != null) {
            priceTextViewModel = viewModel.getPriceText();
            productLabelViewModel = viewModel.getProductLabel();
            paymentSourceLabelViewModel = viewModel.getPaymentSourceLabel();
            assetNameViewModel = viewModel.getAssetName();
            paymentSourceTypeViewModel = viewModel.getPaymentSourceType();
            dateRangeViewModel = viewModel.getDateRange();
            drawableResViewModel = viewModel.getIconRes();
        } else {
            drawableResViewModel = 0;
            priceTextViewModel = null;
            productLabelViewModel = null;
            paymentSourceLabelViewModel = null;
            assetNameViewModel = null;
            paymentSourceTypeViewModel = null;
            dateRangeViewModel = null;
        }
        // Example: setViewModel gives flags 1, so 1&3 rebinds all content while 1&2 is 0 and the
        // listener stays; invalidateAll gives 2, which passes both tests.
        if ((3 & flags) != 0) {
            TextViewBindingAdapter.setText(this.productLabel, productLabelViewModel);
            TextViewBindingAdapter.setText(this.paymentSourceLabel, paymentSourceLabelViewModel);
            TextViewBindingAdapter.setText(this.dateRange, dateRangeViewModel);
            AnalyticsTracker analyticsTracker = this.mBindingComponent.getAnalyticsTracker();
            ImageView icon = this.imageIcon;
            // The generic card drawable is loaded from the icon's context on every content pass
            // and handed over with the payment source type.
            analyticsTracker.setPaymentSourceIcon(icon, paymentSourceTypeViewModel, AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_generic_card));
            TextViewBindingAdapter.setText(this.assetName, assetNameViewModel);
            TextViewBindings.setCompoundDrawables(this.assetName, drawableResViewModel, null, null, null);
            TextViewBindingAdapter.setText(this.priceText, priceTextViewModel);
        }
        if ((flags & 2) != 0) {
            this.cardView0.setOnClickListener(this.mCallback5);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone gives a full pass, since both masks in executeBindings include it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.databinding.DebtItemBinding
    public void setViewModel(DebtItemViewModel debtItemViewModel) {
        this.viewModel = debtItemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Reports id 11, the same id setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        // No observable fields are registered, so no change is handled here.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((DebtItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // app.ui.listener.ItemClickListener.Callback2
    public final void onItemClick(int index, View view) {
        DebtItemViewModel viewModel = this.viewModel;
        // Clicks before setViewModel are ignored.
        if (viewModel != null) {
            viewModel.onClick();
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.container_card, 7);
    }
}
