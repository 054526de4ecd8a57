/*
 * Binds an OnStreetProposalSummaryViewModel to a selectable proposal row: validity text, price
 * text, a status icon and a value line built from the duration text. executeBindings reads six
 * values from the model in one block, then sets the texts and the icon. It passes two show flags
 * to ViewBindingAdapters.bindViewState, each with its previous value: isDurationCapped drives both
 * the title and the value line, and isSelectable drives the price line. A tap on the root calls
 * the model's select.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravabex.live.R;
import com.bravabex.ui.onstreet.OnStreetProposalSummaryViewModel;

import app.ui.listener.ItemClickListener;
import app.binding.ImageBindingAdapter;

public class ProposalSummaryBinding extends OnStreetProposalSummaryBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = null;
    }
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;

    // previously bound visibility values, passed back to the adapter
    private boolean durationCappedFlag;
    /**
     * Tracks only the price line, which is driven by isSelectable.
     */
    private boolean selectableFlag;
    // bit 0: view model, bit 1: full rebind
    private long dirtyFlags = -1L;
    public ProposalSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, all found by binding tag since viewIds is null: the root at 0 and the five
        // child views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private ProposalSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        clickListener = new ItemClickListener(this, 1);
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
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((OnStreetProposalSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OnStreetProposalSummaryViewModel viewModel) {
        // Stores the model in the superclass field and sets bit 0, so all six values are reread on
        // the next pass.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnStreetProposalSummaryViewModel viewModel = this.viewModel;
        int viewModelIconRes = 0;
        boolean viewModelIsDurationCapped = false;
        String viewModelFormatValidityRootRootLayoutContext = null;
        String viewModelPriceText = null;
        boolean viewModelIsSelectable = false;
        String viewModelDurationText = null;
        String valueTextSamePriceAsDuration = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves every value at its default: null texts, icon resource 0 and
                // both flags false.
                if (viewModel != null) {
                    // read viewModel.formatValidity(root context)
                    viewModelFormatValidityRootRootLayoutContext = viewModel.formatValidity(getRoot().getContext());
                    // read viewModel.getPriceText()
                    viewModelPriceText = viewModel.getPriceText();
                    // read viewModel.getDurationText()
                    viewModelDurationText = viewModel.getDurationText();
                    // read viewModel.isSelectable()
                    viewModelIsSelectable = viewModel.isSelectable();
                    // read viewModel.getIconRes()
                    viewModelIconRes = viewModel.getIconRes();
                    // read viewModel.isDurationCapped()
                    viewModelIsDurationCapped = viewModel.isDurationCapped();
                }

                // Example: a duration text of "2 h" becomes the argument of
                // onstreet_same_price_as_duration. A null model passes a null argument.
                valueTextSamePriceAsDuration = valueText.getResources().getString(R.string.onstreet_same_price_as_duration, viewModelDurationText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Receives the same old flag and new value as the value text's call below, so the
            // title and the value line always get the same state.
            ViewBindingAdapters.bindViewState(this.titleText, durationCappedFlag, null, null, null, null, null, viewModelIsDurationCapped, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelFormatValidityRootRootLayoutContext);
            ImageBindingAdapter.setImage(this.statusIcon, viewModelIconRes, null, false);
            TextViewBindingAdapter.setText(this.detailText, viewModelPriceText);
            // Passes selectableFlag as the previous value and isSelectable as the new one; every
            // other argument is null.
            ViewBindingAdapters.bindViewState(this.detailText, selectableFlag, null, null, null, null, null, viewModelIsSelectable, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.valueText, valueTextSamePriceAsDuration);
            ViewBindingAdapters.bindViewState(this.valueText, durationCappedFlag, null, null, null, null, null, viewModelIsDurationCapped, null, null, null, null, null);
        }
        // The listener object is fixed, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        // Saved only after all three bindViewState calls, each of which needed the previous
        // values.
        if ((dirtyFlags & 0x3L) != 0) {
            selectableFlag = viewModelIsSelectable;
            durationCappedFlag = viewModelIsDurationCapped;
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Read at tap time; a null model makes the tap do nothing.
        OnStreetProposalSummaryViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.select();
        }
    }

}
