/*
 * Binds a CarParkItem to a card with an icon, a second image, an address line and a name line, and
 * sends clicks on the card's root layout to the item's more-info handler. setViewModel and
 * invalidateAll set dirty bits in pendingFlags, and executeBindings consumes them, refreshing
 * every bound view when either bit is set. The checked state read from the model feeds both the
 * root's click binding and the second image's view state. It is kept in previouslyChecked so the
 * next pass can hand the adapter the old value along with the new one.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.carpark.CarParkItem;
import app.binding.ImageBindingAdapter;
import app.ui.listener.ItemClickListener;

public class CardImageBinding extends AssetSummaryBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray SPARSE_INTS;

    /**
     * Value of checked from the last executeBindings pass; starts false and is updated only after
     * the adapters have seen it.
     */
    private boolean previouslyChecked;

    // Dirty bits: 1 = model changed, 2 = full rebind
    private long pendingFlags;


    private final ConstraintLayout rootLayout;

    private final ImageView iconImage;

    private final View.OnClickListener clickListener;


    static {
        INCLUDES = null;
        SPARSE_INTS = null;
    }

    public CardImageBinding(DataBindingComponent bindingComponent, View view) {
        // Five tagged views are mapped, and the private constructor unpacks indices 0 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, SPARSE_INTS));
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        String address = null;
        boolean checked = false;
        String logoUrl = null;
        String name = null;
        String description = null;
        CarParkItem carPark = this.viewModel;
        if ((flags & 3) != 0) {
            if (carPark != null) {
                address = carPark.getAddress();
                checked = carPark.getShowMoreInfo();
                logoUrl = carPark.getName();
                name = carPark.getCategory();
                description = carPark.getCategory();
            }
        }
        if ((flags & 3) != 0) {
            // The root's listener is passed together with checked, so whether the card is
            // clickable follows the model's show-more-info flag; a null model gives false.
            ViewBindingAdapter.setOnClick(this.rootLayout, clickListener, checked);
            ViewBindingAdapters.bindViewState(this.iconImage, this.previouslyChecked, null, null, null, null, null, checked, null, null, null, null, null);
            // The logo goes to AnalyticsTracker.loadImage, the component's image binding adapter
            // (despite its class name it tracks nothing).
            mBindingComponent.getAnalyticsTracker().loadImage(this.icon, logoUrl);
            TextViewBindingAdapter.setText(this.addressText, address);
            TextViewBindingAdapter.setText(this.nameText, name);
            // View.setContentDescription exists only from API level 4, hence the build level
            // check.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(description);
            }
        }
        // Stored only after bindViewState ran, so during this pass the adapter still received the
        // earlier value.
        if ((flags & 3) != 0) {
            this.previouslyChecked = checked;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;

        if (11 == variableId) {
            setViewModel((CarParkItem) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(CarParkItem shortCarPark) {
        this.viewModel = shortCarPark;
        synchronized (this) {
            this.pendingFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean method = true;
        CarParkItem carPark = this.viewModel;
        // The click is dropped when no item is bound; otherwise the clicked view is passed on to
        // the item.
        if (carPark == null) {
            method = false;
        }
        if (method) {
            carPark.onMoreInfoClick(callbackArg_0);
        }
    }

    private CardImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.pendingFlags = -1;
        // Fails fast if the DataBindingComponent has no AnalyticsTracker, which executeBindings
        // needs to load the icon.
        ensureBindingComponentIsNotNull(app.binding.AnalyticsTracker.class);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.icon.setTag(null);
        this.addressText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }


}
