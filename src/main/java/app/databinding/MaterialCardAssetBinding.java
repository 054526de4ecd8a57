/*
 * Binds a MaterialCardView with two LinearLayout panels to an AssetQuoteProposalsItem. The left
 * panel holds an included asset-summary layout that receives the item's asset details, and the
 * right panel is filled with the item's list of rows. The summary is a child binding, so
 * invalidation, pending checks, the lifecycle owner and execution are each forwarded to it after
 * this binding's own work. The left panel's view state follows whether an item is set, and the
 * previous state is remembered between passes.
 */
package app.databinding;

import app.binding.ListBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.bravabex.ui.util.databinding.DiffItem;

import java.util.List;

import binding.ViewBindingAdapters;
import app.booking.proposal.AssetQuoteProposalsItem;
import ui.carpark.CarParkItem;

public class MaterialCardAssetBinding extends TwoPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the card at 0, the two panels at 1 and 2, and the summary layout included
        // inside slot 1 at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"view_bookable_asset_summary"}, new int[]{3}, new int[]{com.bravabex.live.R.layout.view_bookable_asset_summary});
        sViewsWithIds = null;
    }

    // views
    private final MaterialCardView cardView;
    private final AssetSummaryBinding assetSummary;
    // variables
    private boolean wasChecked;
    // status bit map fields
    private long dirtyFlags = -1;

    public MaterialCardAssetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AssetQuoteProposalsItem cta = this.panelHeader;
        CarParkItem content = null;
        List<DiffItem> actions = null;
        boolean headerChecked = false;
        String countText = null;

        if ((dirtyFlags & 3) != 0) {
            if (cta != null) {
                content = cta.getAssetDetails();
                actions = cta.getItems();
                countText = cta.getSummary();
            }
            if (cta != null) {
                // headerChecked ends true exactly when an item is set. With a null item every
                // value here stays null or false.
                headerChecked = cta != null;
            }
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.bindViewState(this.leftPanel, this.wasChecked, null, null, null, null, null, headerChecked, null, null, null, null, null);
            // The summary root's transition name is taken from the item's summary text.
            ViewBindingAdapters.setTransitionName(this.assetSummary.getRoot(), countText);
            this.assetSummary.setViewModel(content);
            ListBindingAdapter.setItems(this.rightPanel, actions, null);
        }
        if ((dirtyFlags & 3) != 0) {
            // Stored only after the views are bound, so bindViewState above received the old
            // value.
            this.wasChecked = headerChecked;
        }
        // Runs the summary's pending bindings now, including the view model set just above,
        // instead of waiting for the summary's own rebind.
        ViewDataBinding.executeBindingsOn(this.assetSummary);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding also counts as pending while the summary has unapplied changes, even when
        // its own flags are clear.
        if (assetSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        assetSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setItem((AssetQuoteProposalsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(AssetQuoteProposalsItem item) {
        this.panelHeader = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        assetSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private MaterialCardAssetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[2]
        );
        this.leftPanel.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.assetSummary = (AssetSummaryBinding) bindings[3];
        setContainedBinding(this.assetSummary);
        this.rightPanel.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }
}
