/*
 * Binds a home screen card holding title, subtitle, footer and amount texts, a progress bar and a
 * content area, all read once from a plain view model. setViewModel marks bit 1 and invalidateAll
 * marks bit 2, and either one makes executeBindings read every value again. Nothing is observed,
 * so onFieldChange never schedules work. While the view model is null, the progress bar is bound
 * with the null check true and the content area with enabled false. A tap on the card calls the
 * view model's onClick, and the card is clickable only when the view model is enabled.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import binding.ViewBindingAdapters;
import app.ui.listener.ItemClickListener;

import com.bravabex.ui.home.HomeViewModel;

public class HomeItemBinding extends HomeHeaderBinding implements ItemClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallback4;
    private final MaterialCardView mboundView0;
    private final ProgressBar mboundView1;
    private final ConstraintLayout mboundView3;
    private long mDirtyFlags = -1;
    /**
     * The mOld fields hold the values last passed to bindViewState and hand them back as previous
     * values on the next pass. mOldEnabled tracks the null check, not the enabled flag.
     */
    private boolean mOldEnabled;
    private boolean mOldSelected;
    private boolean mOldVisible;

    static {
        // imageView11 is mapped by id into slot 7 and gets no binding here.
        sViewsWithIds.put(com.bravabex.live.R.id.imageView11, 7);
    }

    public HomeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HomeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2], (ImageView) bindings[7], (TextView) bindings[5]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        this.mCallback4 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 != variableId) {
            return false;
        }
        setViewModel((HomeViewModel) variable);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HomeViewModel viewModel = this.viewModel;
        // Mask 3 means view model set or full rebind; with neither bit set, no view is touched.
        long viewModelFlags = dirtyFlags & 3;
        String viewModelTitle = null;
        boolean viewModelIsSelected = false;
        String viewModelSubtitle;
        boolean viewModelEnabled;
        String viewModelFooter;
        boolean viewModelIsNull;
        if (viewModelFlags != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
                viewModelIsSelected = viewModel.isSelected();
                viewModelSubtitle = viewModel.getSubtitle();
                viewModelEnabled = viewModel.isEnabled();
                viewModelFooter = viewModel.getFooter();
            } else {
                viewModelSubtitle = null;
                viewModelFooter = null;
                viewModelEnabled = false;
            }
            viewModelIsNull = viewModel == null;
        } else {
            viewModelSubtitle = null;
            viewModelFooter = null;
            viewModelIsNull = false;
            viewModelEnabled = false;
        }
        if (viewModelFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
            ViewBindingAdapters.bindViewState(this.amountText, this.mOldSelected, null, null, null, null, null, viewModelIsSelected, null, null, null, null, null);
            // Sets the click listener and makes the card clickable only when enabled, so a null
            // view model gives a card that cannot be clicked.
            ViewBindingAdapter.setOnClick(this.mboundView0, this.mCallback4, viewModelEnabled);
            // The progress bar's state follows whether the view model is null.
            ViewBindingAdapters.bindViewState(this.mboundView1, this.mOldEnabled, null, null, null, null, null, viewModelIsNull, null, null, null, null, null);
            // The content area's state follows the enabled value.
            ViewBindingAdapters.bindViewState(this.mboundView3, this.mOldVisible, null, null, null, null, null, viewModelEnabled, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.footerText, viewModelFooter);
        }
        // These are saved only after all the adapters have run, so each adapter compared against
        // the previous pass.
        if (viewModelFlags != 0) {
            this.mOldSelected = viewModelIsSelected;
            this.mOldEnabled = viewModelIsNull;
            this.mOldVisible = viewModelEnabled;
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        boolean viewModelNull = true;
        HomeViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            viewModelNull = false;
        }
        // A click with no view model does nothing.
        if (viewModelNull) {
            viewModel.onClick();
        }
    }
}
