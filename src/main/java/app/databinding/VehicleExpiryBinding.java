/*
 * Binds a VehicleCardItem to a card with an icon, a title, a subtitle, an expiry line and a
 * button, most of which come from the superclass. setViewModel sets 0x1 and invalidateAll sets
 * 0x2. executeBindings clears the bits under the lock and, on either bit, reads six values from
 * the item and writes every view. The button's click listener is attached only on a full rebind. A
 * button click reaches onItemClick through ItemClickListener with source id 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.order.details.VehicleCardItem;
import app.ui.listener.ItemClickListener;

/**
 * Binding of view_associated_vehicle: the vehicle of an order with its plate, name, type icon and
 * expiry; the change button shows only when the vehicle can be changed.
 */
public class VehicleExpiryBinding extends ActionPanelBinding2 implements ItemClickListener.Callback {

    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final TextView mboundView4;
    private final View.OnClickListener mCallback1;
    /**
     * All ones only until the constructor's invalidateAll leaves just 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VehicleExpiryBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Six views: the root at 0, the icon at 1, the title at 2, the subtitle at 3, the expiry
        // text at 4 and the button at 5. The superclass receives all of them except the root and
        // the expiry text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VehicleExpiryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.subLabel.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.primaryButton.setTag(null);
        setRootTag(root);
        // Created once before the first invalidateAll, so the listener already exists when the
        // constructor's rebind attaches it.
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (11 == variableId) {
            setViewModel((VehicleCardItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable VehicleCardItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VehicleCardItem viewModel = this.mViewModel;
        int viewModelIconRes = 0;
        String viewModelVehicleTitle = null;
        String viewModelVehicleSubtitle = null;
        String viewModelExpiryText = null;
        boolean viewModelHasExpiry = false;
        boolean viewModelIsClickable = false;
        // Without a view model every value keeps its default: icon resource 0, null texts and both
        // flags false. That hides the expiry line and the button.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelIconRes = viewModel.getIconRes();
            viewModelVehicleTitle = viewModel.getVehicleTitle();
            viewModelVehicleSubtitle = viewModel.getVehicleSubtitle();
            viewModelExpiryText = viewModel.getExpiryText();
            viewModelHasExpiry = viewModel.getHasExpiry();
            viewModelIsClickable = viewModel.isClickable();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setImageResource(viewModelIconRes);
            TextViewBindingAdapter.setText(this.label, viewModelVehicleTitle);
            TextViewBindingAdapter.setText(this.subLabel, viewModelVehicleSubtitle);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelExpiryText);
            // The expiry line's visibility follows getHasExpiry and not whether the expiry text is
            // null, so the item must keep the two consistent.
            this.mboundView4.setVisibility(viewModelHasExpiry ? View.VISIBLE : View.GONE);
            // The button is shown only when isClickable returns true. A hidden button keeps its
            // listener.
            this.primaryButton.setVisibility(viewModelIsClickable ? View.VISIBLE : View.GONE);
        }
        // Only bit 0x2 attaches the listener. setViewModel alone never does, so it stays as
        // attached by the constructor's invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        VehicleCardItem viewModel = this.mViewModel;
        // Clicks that arrive before a view model is set are ignored.
        if (viewModel == null) {
            return;
        }
        if (sourceId == 1) {
            viewModel.notifyChange();
        }
    }
}
