/*
 * Binds an AssetProductsViewModel to a card with a left panel, a right-hand item list, an action
 * button and an included asset-summary layout. No observable fields are watched, so the card
 * rebinds only when setViewModel sets bit 0x1 or invalidateAll sets bit 0x2. executeBindings then
 * reads all the model values at once and pushes them to the views and to the nested summary
 * binding. Taps on the action button come back through onItemClick, which forwards them to the
 * current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import app.binding.ListBindingAdapter;
import binding.ViewBindingAdapters;
import ui.carpark.CarParkItem;
import com.bravabex.ui.util.databinding.DiffItem;
import app.ui.listener.ItemClickListener;
import ui.product.AssetProductsViewModel;

import java.util.List;

public class BookableAssetCardBinding extends TwoColumnBinding implements ItemClickListener.Callback {
    /**
     * Five view slots. The summary include sits inside the view at index 1 and is stored at index
     * 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = null;

    // the asset summary layout is included at index 4
    static {
        sIncludes.setIncludes(1, new String[]{"view_bookable_asset_summary"}, new int[]{4},
                new int[]{com.bravabex.live.R.layout.view_bookable_asset_summary});
    }

    private long dirtyFlags = -1L;
    private final MaterialCardView cardView;
    private final AssetSummaryBinding summaryBinding;
    private final Button actionButton;
    private final android.view.View.OnClickListener clickListener;

    /**
     * Records whether a view model was present on the previous pass. It is passed to bindViewState
     * for the left panel together with the new value.
     */
    private boolean hasItem;

    /**
     * Holds the unavailable-products flag from the previous pass, passed with the new one to the
     * action button's view state.
     */
    private boolean isFavorite;


    public BookableAssetCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookableAssetCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
        );
        this.leftPanel.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.summaryBinding = (AssetSummaryBinding) bindings[4];
        setContainedBinding(this.summaryBinding);
        this.actionButton = (Button) bindings[3];
        this.actionButton.setTag(null);
        this.rightPanel.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // A full refresh also covers the nested summary binding.
        this.summaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the summary binding also counts, because executeBindings always runs it.
        if (this.summaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the only accepted variable id; any other id returns false.
        if (11 == variableId) {
            setViewModel((AssetProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The summary binding shares the same lifecycle owner.
        this.summaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewModel(AssetProductsViewModel viewModel) {
        this.mChoiceModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with updateRegistration, so no field change ever asks for a
        // rebind.
        return false;
    }

    // callback impls
    @Override
    public final void onItemClick(int itemCount, View targetView) {
        AssetProductsViewModel viewModel = this.mChoiceModel;
        // A click that arrives before a view model is set, or after it is cleared, does nothing.
        if(viewModel != null) {
            viewModel.onOtherTariffClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelHasUnavailableProductsFlag = false;
        CarParkItem viewModelCarPark = null;
        List<DiffItem> viewModelItemViews = null;
        String viewModelAssetSummaryText = null;
        AssetProductsViewModel viewModel = this.mChoiceModel;
        boolean viewModelHasItem = false;

        // Mask 0x3 covers a new view model and a full refresh, the only two bits this binding
        // uses, so every pending pass reads the model. With a null model every value keeps its
        // default of false or null, and viewModelHasItem is false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read AssetProductsViewModel.hasUnavailableProductsFlag()
                    viewModelHasUnavailableProductsFlag = viewModel.getHasUnavailableProductsFlag();
                    // read AssetProductsViewModel.getCarPark()
                    viewModelCarPark = viewModel.getAssetDetails();
                    // read AssetProductsViewModel.getItemViews()
                    viewModelItemViews = viewModel.getItemViews();
                    // read AssetProductsViewModel.getAssetSummaryText()
                    viewModelAssetSummaryText = viewModel.getAssetSummaryText();
                }


                // read (viewModel) != (null)
                viewModelHasItem = (viewModel) != (null);
        }
        // The left panel's state follows whether a model exists and the action button's state
        // follows the unavailable-products flag. The summary root gets the transition name, the
        // summary binding gets the car park item and the right panel gets the item list.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.bindViewState(this.leftPanel, hasItem, null, null
                        , null, null, null, viewModelHasItem, null, null
                        , null, null, null);
            ViewBindingAdapters.setTransitionName(this.summaryBinding.getRoot(), viewModelAssetSummaryText);
            this.summaryBinding.setViewModel(viewModelCarPark);

            ViewBindingAdapters.bindViewState(this.actionButton, isFavorite, null, null
                        , null, null, null, viewModelHasUnavailableProductsFlag, null, null
                        , null, null, null);
            ListBindingAdapter.setItems(this.rightPanel, viewModelItemViews, null);
        }
        // The click listener does not depend on the model, so it is set only on a full refresh
        // (0x2): once after construction and again after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(clickListener);
        }
        // Previous values are saved only after the adapters have used them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.hasItem = viewModelHasItem;
            this.isFavorite = viewModelHasUnavailableProductsFlag;
        }
            // The nested summary binding runs its own pending work on every pass.
            executeBindingsOn(this.summaryBinding);
    }
}
