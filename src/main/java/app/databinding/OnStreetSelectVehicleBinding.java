/*
 * Binds a vehicle-selection screen. The view model's observable item list fills a container and
 * decides whether a card is shown, a zone-info object is handed to an included summary binding,
 * and one button forwards clicks to the view model. The included binding is invalidated, checked
 * for pending work, given the lifecycle owner and executed together with this one. executeBindings
 * reads the list only when the list, view-model or initial bits are set, and reads the zone info
 * only on view-model or initial changes.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bravabex.ui.util.databinding.DiffItem;

import java.util.List;

import app.binding.ListBindingAdapter;
import binding.ViewBindingAdapters;
import app.onstreet.ZoneColorInfo;

public class OnStreetSelectVehicleBinding extends SelectVehicleBinding implements ItemClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The included zone-summary layout sits inside the view at index 1 and its binding takes
        // slot 5 of six; no views need id-only slots, so sViewsWithIds stays null.
        sIncludes.setIncludes(1,
            new String[] {"view_onstreet_zone_summary"},
            new int[] {5},
            new int[] {com.bravabex.live.R.layout.view_onstreet_zone_summary});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Holds the visibility value applied on the previous pass; bindViewState receives it as the
     * old value, and it is replaced only after that call.
     */
    private boolean mboundView0mOldVisibleVehicle;

    public OnStreetSelectVehicleBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
    }
    private OnStreetSelectVehicleBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // There are two observed local fields: 0 is the included binding and 1 is the list
        // observable.
        super(_bindingComponent, _root, 2
            , (ContentBinding2) bindings[5]);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.zoneSummary);
        setRootTag(_root);
        // listeners
        mCallback5 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial bit, and both 0xe and 0xc contain it, so a full invalidation
                // rereads the list and zone info and reattaches the click listener.
                mDirtyFlags = 0x8L;
        }
        zoneSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (zoneSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the viewModel variable
        if (11 == variableId) {
            setViewModel((com.bravabex.ui.onstreet.OnStreetSelectVehicleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bravabex.ui.onstreet.OnStreetSelectVehicleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        zoneSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeZoneSummaryFlag((ContentBinding2) object, fieldId);
            case 1 :
                return onChangeZoneListFlag((androidx.databinding.ObservableField<List<DiffItem>>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onChangeZoneSummaryFlag(ContentBinding2 ZoneSummaryFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeZoneListFlag(androidx.databinding.ObservableField<List<DiffItem>> ZoneListFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravabex.ui.onstreet.OnStreetSelectVehicleViewModel viewModel = this.viewModel;
        // 0xe is list, view model and initial; the included binding's bit 0x1 is not part of it,
        // so a change there only leads to the child pass at the end.
        long zoneListDirtyFlags = dirtyFlags & 0xeL;
        boolean isVisibleVehicle = false;
        List<DiffItem> zoneListFlagGet;
        ZoneColorInfo submitAndreModelosComBravabexUiUtilDatabindingContentItemVM;

        if (zoneListDirtyFlags != 0) {
                androidx.databinding.ObservableField<List<DiffItem>> zoneListFlagAndroidxDatabindingObservableFieldJavaUtilListComBravabexUiUtilDatabindingDiffItem = null;
                if (viewModel != null) {
                    // read viewModel.zoneList
                    zoneListFlagAndroidxDatabindingObservableFieldJavaUtilListComBravabexUiUtilDatabindingDiffItem = viewModel.getPickableVehicles();
                }
                // Moves the local field 1 listener onto the current list observable, or drops it
                // when there is none.
                updateRegistration(1, zoneListFlagAndroidxDatabindingObservableFieldJavaUtilListComBravabexUiUtilDatabindingDiffItem);

                if (zoneListFlagAndroidxDatabindingObservableFieldJavaUtilListComBravabexUiUtilDatabindingDiffItem != null) {
                    // read viewModel.zoneList.get()
                    zoneListFlagGet = zoneListFlagAndroidxDatabindingObservableFieldJavaUtilListComBravabexUiUtilDatabindingDiffItem.get();
                } else {
                    zoneListFlagGet = null;
                }

                if (zoneListFlagGet != null) {
                    isVisibleVehicle = zoneListFlagGet.isEmpty();
                }
                // visible unless the list is present and empty
                isVisibleVehicle ^= true;

                // read viewModel.zoneInfo
                submitAndreModelosComBravabexUiUtilDatabindingContentItemVM = (dirtyFlags & 0xcL) != 0 && viewModel != null ? viewModel.getZoneInfo() : null;
        } else {
            submitAndreModelosComBravabexUiUtilDatabindingContentItemVM = null;
            zoneListFlagGet = null;
        }
        if (zoneListDirtyFlags != 0) {
            ViewBindingAdapters.bindViewState(this.mboundView2, mboundView0mOldVisibleVehicle, null, null, null, null, null, isVisibleVehicle, null, null, null, null, null);
            // When the view model or its field is missing, a null list is passed straight to
            // setItems.
            ListBindingAdapter.setItems(this.mboundView3, zoneListFlagGet, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView4.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.zoneSummary.setViewModel(submitAndreModelosComBravabexUiUtilDatabindingContentItemVM);
        }
        if (zoneListDirtyFlags != 0) {
            // Saved after bindViewState so the next pass receives this value as the old one.
            this.mboundView0mOldVisibleVehicle = isVisibleVehicle;
        }
        // Lets the included binding apply the zone info just set on it within the same pass.
        executeBindingsOn(zoneSummary);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.bravabex.ui.onstreet.OnStreetSelectVehicleViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // The view model is read into a local first, so a click with no view model set does
        // nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.requestAddCar();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): zoneSummary
        flag 1 (0x2L): viewModel.zoneList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
