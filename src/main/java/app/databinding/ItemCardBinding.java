/*
 * Binds a DashboardText to a card holding a title, a subtitle and an icon. setViewModel marks bit
 * 1 and invalidateAll marks bit 2; executeBindings pushes the model's title, subtitle and icon
 * resource when either bit is set. Nothing is observed, so the card changes only when a new model
 * is set or the binding is invalidated.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindingAdapter;
import ui.DashboardText;

public class ItemCardBinding extends ViewModelTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Each bit marks a binding source that changed since the last executeBindings pass.
    private long mDirtyFlags;
    private final CardView cardView;

    public ItemCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        int iconRes;
        String subtitle;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DashboardText dashboardText = this.viewModel;
        // A pass with bits set but a null model pushes nulls and icon 0, so setting a null model
        // clears the card instead of leaving the old content. Example: setViewModel(null) sets the
        // flags to 1, mask 3 matches, and both texts become null.
        if ((dirtyFlags & 3) == 0 || dashboardText == null) {
            title = null;
            iconRes = 0;
            subtitle = null;
        } else {
            title = dashboardText.getTitle();
            iconRes = dashboardText.getIconRes();
            subtitle = dashboardText.getSubtitle();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            ImageBindingAdapter.setImage(this.iconView, iconRes, null, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is kept. It still matches mask 3, so the next pass pushes all three
            // values.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (11 != variableId) {
            return false;
        }
        setViewModel((DashboardText) variable);
        return true;
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 3, 2 and 1 become the title, subtitle and icon views; slot 0 is the card root.
        super(bindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        CardView cardView = (CardView) bindings[0];
        this.cardView = cardView;
        cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(DashboardText dashboardText) {
        this.viewModel = dashboardText;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
}
