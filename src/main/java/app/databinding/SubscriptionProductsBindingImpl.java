/*
 * Binds a SubscriptionProductsViewModel to a screen with a paged product RecyclerView, a continue
 * button, a vehicle-type spinner and an included empty-state layout. Four observable fields of the
 * view model are registered as local fields 0 to 3: empty state, location name, refresh signal and
 * current vehicle. Each change to one of them sets its own dirty bit, while a new view model sets
 * 0x10 and a full refresh sets 0x20. executeBindings rebuilds only the views tied to the bits that
 * are set. The spinner writes back through typeChangeListener, and the paging adapter loads pages
 * through loadPage, which forwards to the view model.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.paging.ActionCallback;
import app.paging.ErrorCodeMapper;
import app.paging.RecyclerBindingAdapterKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.bravabex.domain.quote.AssociatedVehicleType;
import com.bravabex.ui.subscription.SubscriptionProductsViewModel;
import com.bravabex.ui.util.recycler.LabelDecoration;
import com.bravabex.ui.view.VehiculeTypeSubsSpinner;

import ui.commons.InfoActionItem;
import ui.format.HtmlUtils;
import app.binding.input.SubscriptionTypeBindings;
import app.ui.listener.PageLoaderListener;

import java.util.List;

public class SubscriptionProductsBindingImpl extends SubscriptionProductsBinding implements PageLoaderListener.Source {
    /**
     * Six view slots: the include sits inside the root at index 4, and the app bar is found by id
     * at index 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // the empty state layout is included at index 4, the app bar is mapped at index 5
    static {
        sIncludes.setIncludes(0, new String[]{"commons_empty_state_light"}, new int[]{4},
                new int[]{com.bravabex.live.R.layout.commons_empty_state_light});
        sViewsWithIds.put(com.bravabex.live.R.id.app_bar_layout, 5);
    }

    private long dirtyFlags = -1L;
    private final CoordinatorLayout rootLayout;
    private final BaseLinearBinding emptyStateBinding;
    /**
     * Holds the title decorations from the previous pass. They are handed to updateItemDecorations
     * next to the new list and replaced afterwards.
     */
    private List<LabelDecoration> items;
    /**
     * Created once and then reused; each relevant rebind points it at the current view model
     * through withModel.
     */
    private ClickHandler clickHandler;
    private ErrorMapper errorMapper;

    /**
     * Retry callback given to the paging adapter; id 1 routes its page requests to loadPage.
     */
    private final ActionCallback retryListener;
    /**
     * Two-way path from the spinner: when the selection changes, the selected filter is written
     * into the view model's current-vehicle field. That set fires onChangeVehicleType, which marks
     * 0x8, so the next pass pushes the value back to the spinner. Nothing happens when there is no
     * view model or no field.
     */
    private InverseBindingListener typeChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            AssociatedVehicleType selectedVehicle = SubscriptionTypeBindings.getSelectedFilter(vehicleSpinner);
            SubscriptionProductsViewModel model = mViewModel;
            if (model != null) {
                ObservableField<AssociatedVehicleType> currentVehicle = model.getCurrentVehicle();
                if (currentVehicle != null) {
                    currentVehicle.set(selectedVehicle);
                }
            }
        }
    };

    public SubscriptionProductsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SubscriptionProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observed local fields, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 4
                , (AppBarLayout) bindings[5]
                , (RecyclerView) bindings[3]
                , (Button) bindings[1]
                , (VehiculeTypeSubsSpinner) bindings[2]
        );
        this.productList.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyStateBinding = (BaseLinearBinding) bindings[4];
        setContainedBinding(this.emptyStateBinding);
        this.continueButton.setTag(null);
        this.vehicleSpinner.setTag(null);
        setRootTag(root);
        // listeners
        this.retryListener = new PageLoaderListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; the constructor's call replaces the initial
                // all-ones value with it.
                dirtyFlags = 0x20L;
        }
        // The included empty-state binding is refreshed as well.
        this.emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; others return false.
        if (11 == variableId) {
            setViewModel((SubscriptionProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(SubscriptionProductsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 makes every model-dependent block run, because each mask in executeBindings
            // includes it.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls: empty state is 0 and marks 0x1, location name
        // is 1 and marks 0x2, refresh signal is 2 and marks 0x4, and current vehicle is 3 and
        // marks 0x8. In each handler only field id 0, the whole-value change, counts.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((ObservableField<InfoActionItem>) object, fieldId);
            case 1 :
                return onChangeSearchText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSummary((ObservableField<kotlin.Unit>) object, fieldId);
            case 3 :
                return onChangeVehicleType((ObservableField<AssociatedVehicleType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(ObservableField<InfoActionItem> ViewModelSelectedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchText(ObservableField<String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummary(ObservableField<kotlin.Unit> ViewModelSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVehicleType(ObservableField<AssociatedVehicleType> ViewModelVehicleType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final io.reactivex.rxjava3.core.Single<paging.Page<com.bravabex.ui.util.databinding.DiffItem>> loadPage(int sourceId, int page, int pageSize) {
        // sourceId is not used; page and pageSize are passed straight to providePage. With no view
        // model the result is null rather than a Single.
        SubscriptionProductsViewModel viewModel = this.mViewModel;
        io.reactivex.rxjava3.core.Single<paging.Page<com.bravabex.ui.util.databinding.DiffItem>> pageLoad_result = null;
        if (viewModel != null) {
            pageLoad_result = viewModel.providePage(page, pageSize);
        }
        return pageLoad_result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InfoActionItem viewModelSelectedStateGet = null;
        ObservableField<InfoActionItem> viewModelSelectedState = null;
        List<LabelDecoration> tmpItems = null;
        kotlin.Unit viewModelSummaryGet = null;
        String viewModelSearchTextGet = null;
        ErrorMapper refreshErrorMapFunc = null;
        AssociatedVehicleType viewModelVehicleTypeGet = null;
        ClickHandler clickActionClickEventclickHandlerAndroidViewViewOnClickListener = null;
        ObservableField<AssociatedVehicleType> viewModelVehicleType = null;
        SubscriptionProductsViewModel viewModel = this.mViewModel;
        ClickHandler clickAction = null;
        ObservableField<kotlin.Unit> viewModelSummary = null;
        ObservableField<String> viewModelSearchText = null;

        // Example: the location name field changes, so flags are 0x2. 0x2 & 0x32 is non-zero, so
        // the button text is rebuilt. 0x2 & 0x30, 0x31, 0x34 and 0x38 are all zero, so
        // decorations, empty state, paging and spinner are left alone.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Mask 0x30 covers a new view model or a full refresh. The title items need the root's
            // Context, and the ClickHandler is created once and retargeted. With no view model
            // both stay null, so the button's listener is set to null.
            if (((dirtyFlags & 0x30L) != 0)) {

                    if (viewModel != null) {
                        // read SubscriptionProductsViewModel.buildTitleItems(context)
                        tmpItems = viewModel.buildTitleItems(this.getRoot().getContext());
                    ClickHandler clickActionClickEventclickHandlerAndroidViewViewOnClickListener1 = clickHandler;
                    if (clickActionClickEventclickHandlerAndroidViewViewOnClickListener1== null) {
                        clickActionClickEventclickHandlerAndroidViewViewOnClickListener1= new ClickHandler();
                        clickHandler = clickActionClickEventclickHandlerAndroidViewViewOnClickListener1;
                    }
                    clickActionClickEventclickHandlerAndroidViewViewOnClickListener = clickActionClickEventclickHandlerAndroidViewViewOnClickListener1.withModel(viewModel);
                    clickAction = clickActionClickEventclickHandlerAndroidViewViewOnClickListener;
                }
            }
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (viewModel != null) {
                        // read SubscriptionProductsViewModel.getEmptyState()
                        viewModelSelectedState = viewModel.getEmptyState();
                    }
                    // Re-registering local field 0 moves observation to the current model's field,
                    // or drops it when there is none.
                    updateRegistration(0, viewModelSelectedState);

                    if (viewModelSelectedState != null) {
                        // read androidx.databinding.ObservableField<InfoActionItem>.get()
                        viewModelSelectedStateGet = viewModelSelectedState.get();
                    }
            }
            // Mask 0x32 covers the location name field, a new model or a full refresh. The value
            // read, which is null with no model, is passed to HtmlUtils.orDefault together with
            // the search_carpark string, and the result becomes the button text.
            if (((dirtyFlags & 0x32L) != 0)) {

                    if (viewModel != null) {
                        // read SubscriptionProductsViewModel.getLocationName()
                        viewModelSearchText = viewModel.getLocationName();
                    }
                    updateRegistration(1, viewModelSearchText);

                    if (viewModelSearchText != null) {
                        // read androidx.databinding.ObservableField<T>.get()
                        viewModelSearchTextGet = viewModelSearchText.get();
                    }


                // read HtmlUtils.orDefault(String, String)
                viewModelSearchTextGet = HtmlUtils.orDefault(viewModelSearchTextGet, this.continueButton.getResources().getString(com.bravabex.live.R.string.search_carpark));
            }
            // Mask 0x34 covers the refresh signal, a new model or a full refresh. Its Unit value
            // goes to bindPagingItems together with the ErrorMapper, which is set up only when a
            // view model exists.
            if (((dirtyFlags & 0x34L) != 0)) {

                    if (viewModel != null) {
                        // read SubscriptionProductsViewModel.getRefreshSignal()
                        viewModelSummary = viewModel.getRefreshSignal();
                    }
                    updateRegistration(2, viewModelSummary);

                    if (viewModelSummary != null) {
                        // read androidx.databinding.ObservableField<T>.get()
                        viewModelSummaryGet = viewModelSummary.get();
                    }

                    if (viewModel != null) {
                        // Same create-once pattern as the click handler: the mapper is kept in a
                        // field and retargeted with withModel.
                        java.lang.Object refreshErrorMapFuncOldValue = errorMapper;
                            if (refreshErrorMapFuncOldValue == null) {
                                refreshErrorMapFuncOldValue = new ErrorMapper();
                                errorMapper = (ErrorMapper) refreshErrorMapFuncOldValue;

                            }
                            refreshErrorMapFunc = ((ErrorMapper) refreshErrorMapFuncOldValue).withModel(viewModel);
                    }
            }
            // Mask 0x38 covers the current-vehicle field, a new model or a full refresh.
            if (((dirtyFlags & 0x38L) != 0)) {

                    if (viewModel != null) {
                        // read SubscriptionProductsViewModel.getCurrentVehicle()
                        viewModelVehicleType = viewModel.getCurrentVehicle();
                    }
                    updateRegistration(3, viewModelVehicleType);

                    if (viewModelVehicleType != null) {
                        // read androidx.databinding.ObservableField<AssociatedVehicleType>.get()
                        viewModelVehicleTypeGet = viewModelVehicleType.get();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Receives both the previous list (items) and the new one; items is updated only at
            // the end of the pass.
            RecyclerBindingAdapterKt.updateItemDecorations(this.productList, items, tmpItems);
            this.continueButton.setOnClickListener(clickAction);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // No item list is given here; the adapter gets the retry source, the refresh value and
            // the error mapper.
            RecyclerBindingAdapterKt.bindPagingItems(this.productList, null, retryListener, null, null, viewModelSummaryGet, null, refreshErrorMapFunc, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.emptyStateBinding.setSettings(viewModelSelectedStateGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.continueButton, viewModelSearchTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // typeChangeListener is passed with the value so the spinner can report user changes
            // back to the view model.
            SubscriptionTypeBindings.bindSelectedFilter(this.vehicleSpinner, viewModelVehicleTypeGet, typeChangeListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Stored last, so updateItemDecorations above still received the old list.
            this.items = tmpItems;
        }
            // The included empty-state binding runs its own pending work on every pass.
            executeBindingsOn(this.emptyStateBinding);
    }
    // Listener Stub Implementations
    public static class ErrorMapper implements ErrorCodeMapper
    {
        /**
         * Set by withModel. mapError delegates to errorMessageFor on this model and returns its
         * int result.
         */
        private SubscriptionProductsViewModel viewModel;
        @Override
        public int mapError(Throwable errorTarget0) {
            return viewModel.errorMessageFor(errorTarget0);
        }
        public ErrorMapper withModel(SubscriptionProductsViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, so the caller installs no mapper, although the
            // instance still stores the null.
            return (viewModel == null) ? null : this;
        }
    }
    /**
     * Click listener for the continue button that passes the clicked view to onOverflowClick on
     * the model set by withModel.
     */
    public static class ClickHandler implements android.view.View.OnClickListener{
        private SubscriptionProductsViewModel viewModel;
        @Override
        public void onClick(android.view.View arg0) {

            viewModel.onOverflowClick(arg0);
        }
        public ClickHandler withModel(SubscriptionProductsViewModel viewModel) {
            this.viewModel = viewModel;
            // Same null rule as ErrorMapper.withModel: a null model yields a null listener.
            return (viewModel == null) ? null : this;
        }
    }
}
