/*
 * Binds an on-street subscription quote screen to its view model. The view model supplies an
 * empty-state item, a loading flag, a list of rate rows and three sub-view models, which are
 * pushed into included child bindings. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * reads only the view-model values whose bits are set. It re-registers the observables it reads so
 * their later changes reach onFieldChange, then updates the views and runs the child bindings in
 * the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ListBindingAdapter;
import binding.ViewBindingAdapters;
import app.onstreet.OnStreetRateSummary;
import app.onstreet.ZoneColorInfo;
import com.bravabex.ui.car.PickableCarViewModel;
import ui.commons.InfoActionItem;
import com.bravabex.ui.onstreet.OnStreetSubscriptionQuoteViewModel;
import com.bravabex.ui.util.databinding.DiffItem;

import java.util.List;

public class OnStreetSubscriptionQuoteBinding extends OnStreetQuoteBinding3 {

    /**
     * Says which layouts are included into which container views; filled once in the static block
     * and handed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts SUB_INCLUDES;
    private static final SparseIntArray SPARSE_VIEWS;
    /**
     * Bit set of pending work: 1, 2, 4, 8, 16 and 32 mark local fields 0 to 5, 64 a new view model
     * and 128 a full invalidation. Starting at -1 sets every bit, so the first pass binds
     * everything.
     */
    private long mDirtyFlags = -1L;
    /**
     * Loading value from the last pass, handed to bindViewState together with the new value.
     */
    private boolean mPreviousLoading;
    private final NestedScrollView scrollRoot;
    private final LinearLayout summaryContainer;
    private final CardView pickableCard;
    private final ListContainerBinding emptyStateBinding;
    private final LinearLayout rateContainer;
    private final ProgressBar progressBar;

    public OnStreetSubscriptionQuoteBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns an array of 9 slots, holding views and included
        // bindings, which the private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, SUB_INCLUDES, SPARSE_VIEWS));
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the setters use; the child bindings are asked
        // afterwards, and any one with pending work makes this binding pending too.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (footerBinding.hasPendingBindings()) {
            return true;
        }

        if (detailsBinding.hasPendingBindings()) {
            return true;
        }

        if (headerBinding.hasPendingBindings()) {
            return true;
        }

        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 128 is in every mask executeBindings tests, so this one
            // bit forces every branch to run. Children are invalidated as well, since they bind
            // their own content.
            mDirtyFlags = 128L;
        }
        footerBinding.invalidateAll();
        detailsBinding.invalidateAll();
        headerBinding.invalidateAll();
        emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;

        // Only id 11 is accepted; any other id returns false, telling the caller this binding has
        // no such variable.
        if (11 == variableId) {
            setViewModel((OnStreetSubscriptionQuoteViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(OnStreetSubscriptionQuoteViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 64 is in every mask, so a new view model has all of its values reread on the
            // next pass.
            mDirtyFlags |= 64L;
        }

        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean localFieldChanged;

        // localFieldId is the slot given to updateRegistration; each case casts obj to the type
        // kept in that slot and sets the slot's bit.
        switch (localFieldId) {
            case 0:
                localFieldChanged = onChangeZoneSummary((ContentBinding2) obj, fieldId);
                break;
            case 1:
                localFieldChanged = onChangeZone((ObservableField) obj, fieldId);
                break;
            case 2:
                localFieldChanged = onChangeRateSummary((ViewModelSimpleBinding) obj, fieldId);
                break;
            case 3:
                localFieldChanged = onChangeLoading((ObservableBoolean) obj, fieldId);
                break;
            case 4:
                localFieldChanged = onChangeRates((ObservableField) obj, fieldId);
                break;
            case 5:
                localFieldChanged = onChangePickableCar((PickableCarBinding) obj, fieldId);
                break;
            default:
                localFieldChanged = false;
                break;
        }

        return localFieldChanged;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        detailsBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeZoneSummary(ContentBinding2 footer, int fieldId) {
        boolean zoneSummaryChanged;

        // Only fieldId 0 marks the binding dirty; any other fieldId is ignored and returns false.
        // The handlers below follow the same rule with their own bit.
        if (fieldId != 0) {
            zoneSummaryChanged = false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            zoneSummaryChanged = true;
        }

        return zoneSummaryChanged;
    }

    private boolean onChangeZone(ObservableField<InfoActionItem> zone, int fieldId) {
        boolean zoneChanged;

        if (fieldId != 0) {
            zoneChanged = false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            zoneChanged = true;
        }

        return zoneChanged;
    }

    private boolean onChangeRateSummary(ViewModelSimpleBinding details, int fieldId) {
        boolean rateSummaryChanged;

        if (fieldId != 0) {
            rateSummaryChanged = false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            rateSummaryChanged = true;
        }

        return rateSummaryChanged;
    }

    private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
        boolean loadingChanged;

        if (fieldId != 0) {
            loadingChanged = false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            loadingChanged = true;
        }

        return loadingChanged;
    }

    private boolean onChangeRates(ObservableField<List<DiffItem>> rates, int fieldId) {
        boolean ratesChanged;

        if (fieldId != 0) {
            ratesChanged = false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            ratesChanged = true;
        }

        return ratesChanged;
    }

    private boolean onChangePickableCar(PickableCarBinding pickableCar, int fieldId) {
        boolean pickableCarChanged;

        if (fieldId != 0) {
            pickableCarChanged = false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            pickableCarChanged = true;
        }

        return pickableCarChanged;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Flags are copied and zeroed under the lock, so a change arriving mid-pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        OnStreetSubscriptionQuoteViewModel currentViewModel = viewModel;
        boolean loading = false;
        InfoActionItem item = null;
        OnStreetRateSummary details = null;
        ZoneColorInfo summary = null;
        PickableCarViewModel car = null;
        List<DiffItem> rates = null;

        // 0xda is the union of the masks tested below (2, 8, 16, 64 and 128), so this whole read
        // phase is skipped when none of them is set.
        if ((dirtyFlags & 0xdaL) != 0) {
            // 0xc2 = 128 | 64 | 2: rerun on full invalidation, on a new view model or on a change
            // of the empty-state field. For example, flags of 2 alone give 2 & 0xc2 = 2, so only
            // this block and the matching setItem run.
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<InfoActionItem> zone = null;
                if (currentViewModel != null) {
                    zone = currentViewModel.getEmptyStateItem();
                }

                // Registering in slot 1 moves the listener from any previously observed field to
                // this one, or drops it when zone is null, so later changes come back through
                // onChangeZone.
                updateRegistration(1, zone);
                if (zone != null) {
                    item = zone.get();
                }
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableBoolean loadingField = null;
                if (currentViewModel != null) {
                    loadingField = currentViewModel.getLoading();
                }

                updateRegistration(3, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                }
            }

            // These three getters return plain values, not observables, so they are reread only
            // when the view model itself changes or on full invalidation.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (currentViewModel != null) {
                    details = currentViewModel.getRateSummary();
                    summary = currentViewModel.getZoneSummary();
                    car = currentViewModel.getPickableCar();
                }
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<List<DiffItem>> ratesField = null;
                if (currentViewModel != null) {
                    ratesField = currentViewModel.getRates();
                }

                updateRegistration(4, ratesField);
                if (ratesField != null) {
                    rates = ratesField.get();
                }
            }
        }

        // item stays null when the view model or its field is null, and that null is passed on to
        // the empty-state binding.
        if ((dirtyFlags & 0xc2L) != 0) {
            emptyStateBinding.setItem(item);
        }

        if ((dirtyFlags & 0xd0L) != 0) {
            ListBindingAdapter.setItems(rateContainer, rates, null);
        }

        // The adapter gets the previously bound loading state along with the new one
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindingAdapters.bindViewState(progressBar, mPreviousLoading, null, null, null, null, null, loading, null, null, null, null, null);
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            headerBinding.setPickableCarViewModel(car);
            detailsBinding.setViewModel(details);
            footerBinding.setViewModel(summary);
        }

        // Stored only after bindViewState has used the old value; storing it earlier would hand
        // the adapter the same value twice.
        if ((dirtyFlags & 0xc8L) != 0) {
            mPreviousLoading = loading;
        }

        // Child bindings run right away so their views reflect the variables just set in this same
        // pass.
        ViewDataBinding.executeBindingsOn(footerBinding);
        ViewDataBinding.executeBindingsOn(detailsBinding);
        ViewDataBinding.executeBindingsOn(headerBinding);
        ViewDataBinding.executeBindingsOn(emptyStateBinding);
    }

    // Layouts included into the summary container and the empty state card
    static {
        SUB_INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        // The container in slot 1 includes three layouts whose bindings fill slots 5, 6 and 7; the
        // container in slot 2 includes one whose binding fills slot 8.
        SUB_INCLUDES.setIncludes(1, new String[]{"view_onstreet_zone_summary", "view_rate_summary", "view_car_pickable"}, new int[]{5, 6, 7}, new int[]{com.bravabex.live.R.layout.view_onstreet_zone_summary, com.bravabex.live.R.layout.view_rate_summary, com.bravabex.live.R.layout.view_car_pickable});
        SUB_INCLUDES.setIncludes(2, new String[]{"commons_empty_state"}, new int[]{8}, new int[]{com.bravabex.live.R.layout.commons_empty_state});
        SPARSE_VIEWS = null;
    }

    private OnStreetSubscriptionQuoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots handled by onFieldChange; slots 7, 6 and 5 hold the
        // header, details and footer bindings kept by the base class.
        super(bindingComponent, root, 6, (PickableCarBinding) bindings[7], (ViewModelSimpleBinding) bindings[6], (ContentBinding2) bindings[5]);

        scrollRoot = (NestedScrollView) bindings[0];
        // Tags are cleared once mapBindings has used them to find the views.
        scrollRoot.setTag(null);
        summaryContainer = (LinearLayout) bindings[1];
        summaryContainer.setTag(null);
        pickableCard = (CardView) bindings[2];
        pickableCard.setTag(null);
        emptyStateBinding = (ListContainerBinding) bindings[8];
        // Marks the child as contained by this binding, so its rebind requests are routed through
        // this one.
        setContainedBinding(emptyStateBinding);
        rateContainer = (LinearLayout) bindings[3];
        rateContainer.setTag(null);
        progressBar = (ProgressBar) bindings[4];
        progressBar.setTag(null);
        setContainedBinding(headerBinding);
        setContainedBinding(detailsBinding);
        setContainedBinding(footerBinding);

        setRootTag(root);
        // Sets every flag so the first pass binds all values.
        invalidateAll();
    }
}
