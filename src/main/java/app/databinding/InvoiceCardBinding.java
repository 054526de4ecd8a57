/*
 * Fills a promo-code card from a PromoCodeItemViewModel: price, code id, code value, a date line,
 * a colored status chip and a usage subtitle tinted by status. setInvoice stores the item and sets
 * bit 1, and invalidateAll sets bit 2. On either bit, executeBindings reads every value from the
 * item and then writes them all to the views. The title's ellipsize setup runs only on the bit-2
 * pass. The visibility of the date line and the subtitle is worked out from the item and kept in
 * two cached flags for the next pass.
 */
package app.databinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import com.google.android.material.chip.Chip;
import com.bravabex.live.R;
import promo.ui.PromoCodeItemViewModel;

public class InvoiceCardBinding extends SummaryBinding2 {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final CardView mboundView0;
    // values cached for some fields
    private boolean mPreviousCodeVisible;
    /**
     * Last applied visibility of subtitleView, which is true when the usage text is non-empty.
     */
    private boolean mPreviousSubtitleVisible;
    // end values cached for some field
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The barrier has an id but no expressions. It takes slot 7, the last of the eight mapped
        // slots.
        sViewsWithIds.put(R.id.barrier, 7);
    }

    public InvoiceCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private InvoiceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Barrier) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (Chip) bindings[3], (TextView) bindings[6]);
        statusView.setTag(null);
        titleView.setTag(null);
        datesView.setTag(null);
        mboundView0 = (CardView) bindings[0];
        mboundView0.setTag(null);
        labelView.setTag(null);
        chip.setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setInvoice((PromoCodeItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInvoice(PromoCodeItemViewModel Invoice) {
        mViewModel = Invoice;
        synchronized (this) {
            mDirtyFlags |= 1;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Masks in bits 1 and 2 together, so a new item and a full refresh both lead to a reread
        // of all values.
        long dirtyFlagsViewModel = dirtyFlags & 3;
        int viewModelStatusColorViewGetContextInt0 = 0;
        int viewModelStatusColorViewGetContextInt1 = 0;
        String viewModelCode = null;
        String viewModelCodeValue = null;
        boolean viewModelIsCodeVisible = false;
        String viewModelSubtitle = null;
        String viewModelPrice = null;
        boolean viewModelIsSubtitleVisible = false;
        int viewModelStatusRes = 0;
        String[] viewModelDescriptionArgs = null;
        Integer viewModelDescriptionRes = null;

        PromoCodeItemViewModel viewModel = mViewModel;
        if (dirtyFlagsViewModel != 0) {

            if (viewModel != null) {
                // read viewModel.getStatusTintColor(getRoot().getContext())
                viewModelStatusColorViewGetContextInt0 = viewModel.getStatusTintColor(getRoot().getContext());
                // read viewModel.getStatusColor(getRoot().getContext())
                viewModelStatusColorViewGetContextInt1 = viewModel.getStatusColor(getRoot().getContext());
                // read viewModel.getCode()
                viewModelCode = viewModel.getCodeId();
                // read viewModel.getSubtitle(getRoot().getContext())
                viewModelSubtitle = viewModel.getUsageText(getRoot().getContext());
                // read viewModel.isSubtitleVisible()
                viewModelIsSubtitleVisible = !viewModelSubtitle.isEmpty();
                // read viewModel.getCodeValue()
                viewModelCodeValue = viewModel.getCodeValue();
                // read viewModel.getStatusRes()
                viewModelStatusRes = viewModel.getStatusTextRes();
                // read viewModel.getDescriptionArgs()
                viewModelDescriptionArgs = viewModel.getDates();
                // read viewModel.getDescriptionRes()
                viewModelDescriptionRes = viewModel.getDateLabelResId();
                // read viewModel.getPrice()
                viewModelPrice = viewModel.getPriceText();
            }

            // This runs even with no item, in which case viewModelDescriptionRes stays null and
            // the date line is hidden. For example, an item whose getDateLabelResId returns a
            // resource id shows its dates, and one returning null hides them.
            viewModelIsCodeVisible = viewModelDescriptionRes != null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.statusView, viewModelPrice);
            TextViewBindingAdapter.setText(this.titleView, viewModelCode);
            // The date line comes from the label resource formatted with the array from getDates,
            // with null as the adapter's last argument.
            TextViewBindings.setTextOrRes(this.datesView, viewModelDescriptionRes, viewModelDescriptionArgs, null);
            ViewBindingAdapters.bindViewState(this.datesView, this.mPreviousCodeVisible, null, null, null, null, null, viewModelIsCodeVisible, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.labelView, viewModelCodeValue);
            // The chip background gets the status color as a single-color state list. The subtitle
            // background further down uses the separate tint color. Both stay 0 when there is no
            // item.
            this.chip.setChipBackgroundColor(Converters.convertColorToColorStateList(viewModelStatusColorViewGetContextInt1));
            // The chip text is a string resource id from getStatusTextRes, passed with no format
            // arguments.
            TextViewBindings.setTextOrRes(this.chip, viewModelStatusRes, null, null);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
            ViewBindingAdapters.bindViewState(this.subtitleView, this.mPreviousSubtitleVisible, null, null, null, null, null, viewModelIsSubtitleVisible, null, null, null, null, null);
            // background tint needs API 21
            if (getBuildSdkInt() >= 21) {
                this.subtitleView.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelStatusColorViewGetContextInt0));
            }
        }
        // Runs only on the full-refresh pass, so the title's ellipsize behaviour with argument 2
        // is set up once and not on every item change.
        if ((dirtyFlags & 2) != 0) {
            TextViewBindings.ellipsizeAndUnfold(this.titleView, 2);
        }
        // Stored after all view updates so the next pass hands these to bindViewState as the
        // previous visibilities.
        if ((dirtyFlags & 3) != 0) {
            this.mPreviousCodeVisible = viewModelIsCodeVisible;
            this.mPreviousSubtitleVisible = viewModelIsSubtitleVisible;
        }
    }
}
