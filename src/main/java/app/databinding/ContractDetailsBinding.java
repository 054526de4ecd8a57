/*
 * Binds a SubscriptionQuoteViewModel to a contract details layout of eleven mapped views, five of
 * which receive text. setViewModel sets dirty bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock; when either bit is set, it reads the
 * start date, expiry date, asset name, duration and price from the model and writes them to the
 * text views. The duration and price are built with the root view's Context.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravabex.ui.view.LineSeparatorView;

import subscription2.SubscriptionQuoteViewModel;

public class ContractDetailsBinding extends DetailsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        // Views that have an id sit at fixed slots 6 to 10, and slots 0 to 5 are filled from
        // binding tags, which gives the eleven slots that mapBindings is asked for.
        sViewsWithIds.put(com.bravabex.live.R.id.start_label, 6);
        sViewsWithIds.put(com.bravabex.live.R.id.sep1, 7);
        sViewsWithIds.put(com.bravabex.live.R.id.commitment_label, 8);
        sViewsWithIds.put(com.bravabex.live.R.id.sep2, 9);
        sViewsWithIds.put(com.bravabex.live.R.id.renewal_label, 10);
    }

    private final TextView renewalValueView;
    private final TextView startValueView;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ContractDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }

    private ContractDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Eight slots are handed to DetailsBinding. Slots 0, 2 and 5 stay in this class as
        // rootLayout, startValueView and renewalValueView.
        super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[10]
        , (LineSeparatorView) bindings[7]
        , (LineSeparatorView) bindings[9]
        , (TextView) bindings[6]
        );
        this.labelOne.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startValueView = (TextView) bindings[2];
        this.startValueView.setTag(null);
        this.renewalValueView = (TextView) bindings[5];
        this.renewalValueView.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((SubscriptionQuoteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SubscriptionQuoteViewModel viewModel) {
        // Stored in the parent field, which this.mViewModel also reads in executeBindings.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The local copy of the flags lets the view writes run outside the lock, while later
        // setter calls mark bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelStartDate = null;
        String viewModelEndDate = null;
        String viewModelTypeName = null;
        CharSequence viewModelPeriod = null;
        CharSequence viewModelPriceCurrency = null;
        SubscriptionQuoteViewModel viewModel = this.mViewModel;

        // Either bit leads to the same five reads. With a null model all five values stay null, so
        // every bound text view is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelStartDate = viewModel.getStartDateText();
                    viewModelEndDate = viewModel.getExpiryDateText();
                    viewModelTypeName = viewModel.getAssetName();
                    // getDurationText and getPriceText take the root view's Context, unlike the
                    // three String getters above.
                    viewModelPeriod = viewModel.getDurationText(getRoot().getContext());
                    viewModelPriceCurrency = viewModel.getPriceText(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The price text goes to renewalValueView, and labelFour gets the expiry date, so
            // check the getter before moving a line.
            TextViewBindingAdapter.setText(this.labelOne, viewModelPeriod);
            TextViewBindingAdapter.setText(this.startValueView, viewModelStartDate);
            TextViewBindingAdapter.setText(this.renewalValueView, viewModelPriceCurrency);
            TextViewBindingAdapter.setText(this.labelThree, viewModelTypeName);
            TextViewBindingAdapter.setText(this.labelFour, viewModelEndDate);
        }
    }
}
