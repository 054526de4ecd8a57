/*
 * Connects an OnStreetQuoteViewModel to a scroll view holding a zone list, a duration picker, a
 * submit button, a progress bar, a subtitle and five included layouts. Setters and
 * observable-change callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits, reads just the view-model values behind them, works out
 * visibility flags and pushes the results into views, adapters and the included bindings. The
 * duration picker is two-way: its change listener writes the picked Duration back into
 * durationField, and that write marks the duration bit dirty again. Included bindings are
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * one.
 */
package app.databinding;

import app.paging.RecyclerBindingAdapterKt;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bravabex.ui.car.PickableCarViewModel;
import com.bravabex.ui.onstreet.OnStreetQuoteViewModel;
import com.bravabex.ui.util.databinding.DiffItem;
import com.bravabex.ui.util.view.LoadingButton;
import com.bravabex.ui.view.DurationPickerBindingsKt;
import com.bravabex.ui.view.DurationPickerButton;

import ui.commons.InfoActionItem;

import java.util.List;

import app.ui.listener.ItemClickListener;

import app.onstreet.OnStreetRateSummary;
import app.onstreet.TrafficTicketInfoItem;
import app.onstreet.ZoneColorInfo;

import org.threeten.bp.Duration;
import org.threeten.bp.temporal.ChronoUnit;



/**
 * The class is also the ItemClickListener.Callback, so the submit button's clicks come back
 * through onItemClick.
 */
public class OnStreetQuoteBinding2 extends OnStreetQuoteBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 is the size of the bindings array that mapBindings fills, and the constructor uses
        // the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The view at index 1, mSummaryContainer, hosts two includes, whose bindings go into slots
        // 11 and 12.
        sIncludes.setIncludes(1,
            new String[] {"view_traffic_ticket_info", "commons_empty_state"},
            new int[] {11, 12},
            new int[] { com.bravabex.live.R.layout.view_traffic_ticket_info,
                com.bravabex.live.R.layout.commons_empty_state});
        // The view at index 2, mRateContainer, hosts three includes, whose bindings go into slots
        // 8, 9 and 10.
        sIncludes.setIncludes(2,
            new String[] {"view_onstreet_zone_summary", "view_rate_summary", "view_car_pickable"},
            new int[] {8, 9, 10},
            new int[] { com.bravabex.live.R.layout.view_onstreet_zone_summary,
                com.bravabex.live.R.layout.view_rate_summary,
                com.bravabex.live.R.layout.view_car_pickable});
        // These views are found by id rather than by binding tag. stacked_summary lands in slot 13
        // and title_custom_duration in slot 14, which the constructor passes on as the CardView
        // and the second TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bravabex.live.R.id.stacked_summary, 13);
        sViewsWithIds.put(com.bravabex.live.R.id.title_custom_duration, 14);
    }

    // values passed to the binding adapters on the previous run
    private boolean mOldListVisible;
    /**
     * The duration fields are written only after DurationPickerBindingsKt.bind returns, so each
     * call gets the previous pass's value next to the new one.
     */
    private Duration mOldDurationValue;
    private Duration mOldMaxDuration;
    private Duration mOldMinDuration;
    private List<ChronoUnit> mOldChronoUnits;
    /**
     * After the first duration pass this holds durationButtonDurationAttrChanged, the only
     * listener ever assigned to it.
     */
    private InverseBindingListener mOldDurationAttrChanged;
    /**
     * Holds the canSubmitField value last given to the progress bar adapter, not a loading state.
     */
    private boolean mOldProgressVisible;
    private boolean mOldSubtitleVisible;

    /**
     * This is the listener the picker adapter gets for two-way binding. When it fires, it reads
     * the button's current Duration and stores it in durationField. That set notifies slot 1, sets
     * bit 0x2 and schedules a pass that sends the same value back to the picker, alongside
     * mOldDurationValue for comparison.
     */
    private InverseBindingListener durationButtonDurationAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.durationField.get()
            Duration durationButtonDuration = DurationPickerBindingsKt.readDuration(durationButton);
            // The view model is read when the listener fires, so a view model swapped in after
            // binding still gets the value. With no view model or no field, the picked value is
            // dropped.
            OnStreetQuoteViewModel viewModel = OnStreetQuoteBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<Duration> viewModelDurationField = viewModel.getDurationField();
                if (viewModelDurationField != null) {
                    viewModelDurationField.set(durationButtonDuration);
                }
            }
        }
    };
    /**
     * Dirty bits, lowest first. 0x1 isActive, 0x2 durationField, 0x4 itemField, 0x8 vehicleSection,
     * 0x10 summarySection, 0x20 zoneListField, 0x40 canSubmitField, 0x80 priceSection, 0x100
     * notesSection, 0x200 loadingField, 0x400 header, 0x800 viewModel, 0x1000 full rebind. Bits
     * from 0x2000 up are set only on the local copy inside executeBindings, to choose branches.
     * Starting at -1 makes hasPendingBindings true before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * These views are not exposed through the superclass: the root scroll view (slot 0), the two
     * containers that hold includes (slots 1 and 2) and the submit button (slot 4).
     */
    private final NestedScrollView mRootScroll;
    private final LinearLayout mSummaryContainer;
    private final LinearLayout mRateContainer;
    private final LoadingButton mSubmitButton;
    /**
     * Built once in the constructor and attached to mSubmitButton only on a full rebind, because
     * it never changes.
     */
    private final View.OnClickListener mClickCallback;

    /**
     * mapBindings walks root and fills a 15-slot array using sIncludes and sViewsWithIds; the
     * private constructor then unpacks that array.
     */
    public OnStreetQuoteBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OnStreetQuoteBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots this binding tracks, matching localFieldId 0 to 10
        // in onFieldChange. The remaining arguments pass typed views and included bindings from
        // the array to the superclass fields.
        super(bindingComponent, root, 11
            , (RecyclerView) bindings[7]
            , (DurationPickerButton) bindings[3]
            , (ListContainerBinding) bindings[12]
            , (ProgressBar) bindings[6]
            , (CardView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (SimpleTextBinding) bindings[11]
            , (PickableCarBinding) bindings[10]
            , (ViewModelSimpleBinding) bindings[9]
            , (ContentBinding2) bindings[8]
            );
        // The layout tags were only needed while mapBindings located the views, so each bound
        // view's tag is reset to null.
        this.list.setTag(null);
        this.durationButton.setTag(null);
        // setContainedBinding makes this binding the container of each included one, so a rebind
        // requested by an included binding is routed through this binding.
        setContainedBinding(this.header);
        this.mRootScroll = (NestedScrollView) bindings[0];
        this.mRootScroll.setTag(null);
        this.mSummaryContainer = (LinearLayout) bindings[1];
        this.mSummaryContainer.setTag(null);
        this.mRateContainer = (LinearLayout) bindings[2];
        this.mRateContainer.setTag(null);
        this.mSubmitButton = (LoadingButton) bindings[4];
        this.mSubmitButton.setTag(null);
        this.progressBar.setTag(null);
        this.subtitleView.setTag(null);
        setContainedBinding(this.priceSection);
        setContainedBinding(this.vehicleSection);
        setContainedBinding(this.summarySection);
        setContainedBinding(this.notesSection);
        // Tags root with this binding so that DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // listeners
        mClickCallback = new ItemClickListener(this, 1);
        // Marks every value dirty and schedules the first executeBindings, so views are filled
        // even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are replaced by 0x1000. Every
                // view-model mask in executeBindings includes 0x1000, so all values are read again
                // anyway.
                mDirtyFlags = 0x1000L;
        }
        // Included layouts are invalidated too, so their own bindings rerun instead of only
        // getting new variables.
        notesSection.invalidateAll();
        summarySection.invalidateAll();
        vehicleSection.invalidateAll();
        priceSection.invalidateAll();
        header.invalidateAll();
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, under the same lock the setters use. Each included binding
        // is then asked in turn, so pending work inside any of them counts here too.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (notesSection.hasPendingBindings()) {
            return true;
        }
        if (summarySection.hasPendingBindings()) {
            return true;
        }
        if (vehicleSection.hasPendingBindings()) {
            return true;
        }
        if (priceSection.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any other id returns false so the caller knows the variable is not handled here. An
        // object of another type passed with id 11 fails the cast with a ClassCastException.
        boolean variableSet = true;
        // 11 is the id of the viewModel variable
        if (11 == variableId) {
            setViewModel((OnStreetQuoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(OnStreetQuoteViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Every view-model read in executeBindings tests a mask that includes 0x800, so a new
            // view model refreshes all of them and re-registers each observable slot.
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding that property 11 changed, then schedules the pass.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Every included binding gets the same owner, so their lifecycle-aware observation stays
        // in step with this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        notesSection.setLifecycleOwner(lifecycleOwner);
        summarySection.setLifecycleOwner(lifecycleOwner);
        vehicleSection.setLifecycleOwner(lifecycleOwner);
        priceSection.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsActive((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDurationField((ObservableField<Duration>) object, fieldId);
            case 2 :
                return onChangeViewModelItemField((ObservableField<InfoActionItem>) object, fieldId);
            case 3 :
                return onChangeCarPickable((PickableCarBinding) object, fieldId);
            case 4 :
                return onChangeRateSummary((ViewModelSimpleBinding) object, fieldId);
            case 5 :
                return onChangeViewModelZoneListField((ObservableField<List<DiffItem>>) object, fieldId);
            case 6 :
                return onChangeViewModelCanSubmitField((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeTicketInfo((SimpleTextBinding) object, fieldId);
            case 8 :
                return onChangeZoneSummary((ContentBinding2) object, fieldId);
            case 9 :
                return onChangeViewModelLoadingField((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeEmptyState((ListContainerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-object change that ObservableBoolean and
     * ObservableField send on set. It ORs its bit under the lock that executeBindings uses to take
     * the flags, so a change cannot slip in between that read and the reset.
     */
    private boolean onChangeViewModelIsActive(ObservableBoolean ViewModelIsActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDurationField(ObservableField<Duration> ViewModelDurationField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItemField(ObservableField<InfoActionItem> ViewModelItemField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8. Like every handler here, it returns true right away so the base class
     * schedules a pass.
     */
    private boolean onChangeCarPickable(PickableCarBinding CarPickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeRateSummary(ViewModelSimpleBinding RateSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelZoneListField(ObservableField<List<DiffItem>> ViewModelZoneListField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCanSubmitField(ObservableBoolean ViewModelCanSubmitField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeTicketInfo(SimpleTextBinding TicketInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeZoneSummary(ContentBinding2 ZoneSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLoadingField(ObservableBoolean ViewModelLoadingField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyState(ListContainerBinding EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // mDirtyFlags is copied and zeroed inside the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being wiped. As conditions
        // are resolved, the local copy gains branch bits from 0x2000 up.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // viewModel
        OnStreetQuoteViewModel viewModel = this.viewModel;
        // list shown: not loading, canSubmitField off, zone list not empty and isActive
        boolean listVisible = false;
        // viewModel.minDuration
        Duration viewModelMinDuration;
        // viewModel.chronoUnits
        List<ChronoUnit> viewModelChronoUnits;
        // viewModel.maxDuration
        Duration viewModelMaxDuration;
        // viewModel.durationField.get()
        Duration viewModelDurationFieldGet;
        // viewModel.itemField.get()
        InfoActionItem viewModelItemFieldGet;
        // viewModel.zoneListField
        ObservableField<List<DiffItem>> viewModelZoneListField;
        // viewModel.canSubmitField
        ObservableBoolean viewModelCanSubmitField;
        // viewModel.canSubmitField.get()
        boolean viewModelCanSubmitFieldGet;
        // viewModel.loadingField.get()
        boolean viewModelLoadingFieldGet;
        // !viewModel.loadingField.get()
        boolean notLoading;
        // viewModel.carViewModel
        PickableCarViewModel viewModelCarViewModel;
        // viewModel.summarySection
        OnStreetRateSummary viewModelRateSummary;
        // viewModel.priceSection
        TrafficTicketInfoItem viewModelTicketInfo;
        // viewModel.notesSection
        ZoneColorInfo viewModelZoneSummary;
        // viewModel.zoneListField.get()
        List<DiffItem> viewModelZoneListFieldGet;

        // 0x1a67 joins every bit that drives a read here: isActive, duration, item, zone list,
        // can-submit, loading, view model and full rebind. If none is set, the else branch leaves
        // all locals null or false.
        if ((dirtyFlags & 0x1a67L) != 0L) {


            // Duration inputs are read again on a duration change or a new view model. Min, max
            // and chrono units are plain getters. Only the field itself is observed, through slot
            // 1.
            if ((dirtyFlags & 0x1802L) != 0L) {
                ObservableField<Duration> viewModelDurationField;
                if (viewModel != null) {
                    // read viewModel.durationField
                    viewModelDurationField = viewModel.getDurationField();
                    // read viewModel.minDuration
                    viewModelMinDuration = viewModel.getMinDuration();
                    // read viewModel.chronoUnits
                    viewModelChronoUnits = viewModel.getChronoUnits();
                    // read viewModel.maxDuration
                    viewModelMaxDuration = viewModel.getMaxDuration();
                } else {
                    viewModelDurationField = null;
                    viewModelMinDuration = null;
                    viewModelChronoUnits = null;
                    viewModelMaxDuration = null;
                }
                // updateRegistration moves the slot-1 observer onto the current field, or drops it
                // when the field is null, so a replaced field no longer triggers passes.
                updateRegistration(1, viewModelDurationField);


                if (viewModelDurationField != null) {
                    // read viewModel.durationField.get()
                    viewModelDurationFieldGet = viewModelDurationField.get();
                } else {
                    viewModelDurationFieldGet = null;
                }
            } else {
                viewModelDurationFieldGet = null;
                viewModelMinDuration = null;
                viewModelChronoUnits = null;
                viewModelMaxDuration = null;
            }
            // The header item is read on an item change (0x4), a new view model or a full rebind,
            // and observed in slot 2.
            if ((dirtyFlags & 0x1804L) != 0L) {
                ObservableField<InfoActionItem> viewModelItemField;
                if (viewModel != null) {
                    // read viewModel.itemField
                    viewModelItemField = viewModel.getItemField();
                } else {
                    viewModelItemField = null;
                }
                updateRegistration(2, viewModelItemField);


                if (viewModelItemField != null) {
                    // read viewModel.itemField.get()
                    viewModelItemFieldGet = viewModelItemField.get();
                } else {
                    viewModelItemFieldGet = null;
                }
            } else {
                viewModelItemFieldGet = null;
            }
            // The zone list is fetched here only under 0x1820. Other changes can still need it,
            // which is why it may be fetched again further down.
            if ((dirtyFlags & 0x1820L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.zoneListField
                    viewModelZoneListField = viewModel.getZoneListField();
                } else {
                    viewModelZoneListField = null;
                }
                updateRegistration(5, viewModelZoneListField);


                if (viewModelZoneListField != null) {
                    // read viewModel.zoneListField.get()
                    viewModelZoneListFieldGet = viewModelZoneListField.get();
                } else {
                    viewModelZoneListFieldGet = null;
                }
            } else {
                viewModelZoneListField = null;
                viewModelZoneListFieldGet = null;
            }
            // The four section view models are plain getters with no registration. They are read
            // again only on a full rebind or a new view model. With no view model, all four
            // included bindings receive null.
            if ((dirtyFlags & 0x1800L) != 0L && viewModel != null) {
                // read viewModel.carViewModel
                viewModelCarViewModel = viewModel.getCarViewModel();
                // read viewModel.summarySection
                viewModelRateSummary = viewModel.getRateSummary();
                // read viewModel.priceSection
                viewModelTicketInfo = viewModel.getTicketInfo();
                // read viewModel.notesSection
                viewModelZoneSummary = viewModel.getZoneSummary();
            } else {
                viewModelCarViewModel = null;
                viewModelRateSummary = null;
                viewModelTicketInfo = null;
                viewModelZoneSummary = null;
            }
            // canSubmitField is read on its own change, a new view model or a full rebind. It
            // feeds the progress bar directly and, inverted, the list's visibility.
            if ((dirtyFlags & 0x1840L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.canSubmitField
                    viewModelCanSubmitField = viewModel.getCanSubmitField();
                } else {
                    viewModelCanSubmitField = null;
                }
                updateRegistration(6, viewModelCanSubmitField);


                if (viewModelCanSubmitField != null) {
                    // read viewModel.canSubmitField.get()
                    viewModelCanSubmitFieldGet = viewModelCanSubmitField.get();
                } else {
                    viewModelCanSubmitFieldGet = false;
                }
            } else {
                viewModelCanSubmitFieldGet = false;
                viewModelCanSubmitField = null;
            }
            // 0x1a61 is the union of everything the list's visibility depends on. The subtitle's
            // inputs (0x1a21) and the submit button's (0x1a00) are subsets of it, so loading is
            // read whenever any of the three may change.
            if ((dirtyFlags & 0x1a61L) != 0L) {
                ObservableBoolean viewModelLoadingField;
                if (viewModel != null) {
                    // read viewModel.loadingField
                    viewModelLoadingField = viewModel.getLoadingField();
                } else {
                    viewModelLoadingField = null;
                }
                updateRegistration(9, viewModelLoadingField);


                if (viewModelLoadingField != null) {
                    // read viewModel.loadingField.get()
                    viewModelLoadingFieldGet = viewModelLoadingField.get();
                } else {
                    viewModelLoadingFieldGet = false;
                }
                notLoading = !viewModelLoadingFieldGet;
                // Subtitle chain: when not loading, 0x4000 asks for the zone list's emptiness to
                // be checked; when loading, 0x2000 records that the chain stops here.
                if ((dirtyFlags & 0x1a21L) != 0L) {
                    if (notLoading) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // List chain: 0x100000 asks for canSubmitField to be read when not loading;
                // 0x80000 marks the loading case.
                if ((dirtyFlags & 0x1a61L) != 0L) {
                    if (notLoading) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                // No input to loading, subtitle or list is dirty, so both chains stay idle.
                viewModelLoadingFieldGet = false;
                notLoading = false;
            }
        } else {
            viewModelCanSubmitFieldGet = false;
            viewModelLoadingFieldGet = false;
            notLoading = false;
            viewModelDurationFieldGet = null;
            viewModelCanSubmitField = null;
            viewModelItemFieldGet = null;
            viewModelZoneListField = null;
            viewModelMinDuration = null;
            viewModelChronoUnits = null;
            viewModelMaxDuration = null;
            viewModelZoneListFieldGet = null;
            viewModelCarViewModel = null;
            viewModelRateSummary = null;
            viewModelTicketInfo = null;
            viewModelZoneSummary = null;
        }
        // viewModel.zoneListField.get().isEmpty()
        boolean zoneListEmpty;
        // zone list not empty; a missing list counts as not empty
        boolean zoneListNotEmpty;
        // Example: only isActive changed (0x1) and loading is false. The block at 441 was skipped,
        // 0x4000 is set, and the list is fetched here to find out whether it is empty. Slot 5 is
        // registered again either way.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (viewModel != null) {
                viewModelZoneListField = viewModel.getZoneListField();
            }
            updateRegistration(5, viewModelZoneListField);
            if (viewModelZoneListField != null) {
                viewModelZoneListFieldGet = viewModelZoneListField.get();
            }
            if (viewModelZoneListFieldGet != null) {
                zoneListEmpty = viewModelZoneListFieldGet.isEmpty();
            } else {
                zoneListEmpty = false;
            }
            zoneListNotEmpty = !zoneListEmpty;
        } else {
            zoneListEmpty = false;
            zoneListNotEmpty = false;
        }
        // !viewModel.canSubmitField.get()
        boolean canSubmitOff;
        // Reached only when not loading on the list chain. The value is inverted because the list
        // can show only while canSubmitField is false.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (viewModel != null) {
                viewModelCanSubmitField = viewModel.getCanSubmitField();
            }
            updateRegistration(6, viewModelCanSubmitField);
            if (viewModelCanSubmitField != null) {
                viewModelCanSubmitFieldGet = viewModelCanSubmitField.get();
            }
            canSubmitOff = !viewModelCanSubmitFieldGet;
        } else {
            canSubmitOff = false;
        }
        // This is the same mask as the subtitle adapter's. It isolates the incoming bits relevant
        // to the subtitle, ignoring branch bits.
        long subtitleStateFlags = dirtyFlags & 0x1a21L;
        // not loading and zone list not empty
        boolean showSubtitle;
        // showSubtitle joins not-loading with a non-empty list. 0x10000 then asks for isActive,
        // and 0x8000 marks it as not needed.
        if (subtitleStateFlags != 0L) {
            if (notLoading) {
                showSubtitle = zoneListNotEmpty;
            } else {
                showSubtitle = false;
            }
            if (subtitleStateFlags != 0L) {
                if (showSubtitle) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            showSubtitle = false;
        }
        long listStateFlags = dirtyFlags & 0x1a61L;
        if (listStateFlags != 0L) {
            // Loading forces canSubmitOff to false, so the list chain stops before touching the
            // zone list or isActive.
            if (!notLoading) {
                canSubmitOff = false;
            }
            if (listStateFlags != 0L) {
                if (canSubmitOff) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            canSubmitOff = false;
        }
        // viewModel.isActive
        ObservableBoolean viewModelIsActive;
        // viewModel.isActive.get()
        boolean viewModelIsActiveGet;
        // isActive is read and observed in slot 0 only when the subtitle could show. Otherwise it
        // stays false.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (viewModel != null) {
                viewModelIsActive = viewModel.isActive();
            } else {
                viewModelIsActive = null;
            }
            updateRegistration(0, viewModelIsActive);
            if (viewModelIsActive != null) {
                viewModelIsActiveGet = viewModelIsActive.get();
            } else {
                viewModelIsActiveGet = false;
            }
        } else {
            viewModelIsActiveGet = false;
            viewModelIsActive = null;
        }
        // 0x400000 means not loading and canSubmitField false, so list emptiness is worked out
        // again for the list chain.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (viewModel != null) {
                viewModelZoneListField = viewModel.getZoneListField();
            }
            updateRegistration(5, viewModelZoneListField);
            if (viewModelZoneListField != null) {
                viewModelZoneListFieldGet = viewModelZoneListField.get();
            }
            // With a null list, the fallback uses zoneListEmpty. Example: only canSubmitField
            // changed, so 0x4000 was never set, zoneListEmpty is false, and a null list counts as
            // not empty, the same as on the subtitle chain.
            zoneListNotEmpty = !(viewModelZoneListFieldGet != null ? viewModelZoneListFieldGet.isEmpty() : zoneListEmpty);
        }
        // subtitle shown: not loading, zone list not empty and isActive
        boolean subtitleVisible;
        // Example: loadingField false, three zone items, isActive true gives notLoading true,
        // showSubtitle true, then 0x10000 reads isActive and subtitleVisible becomes true. With
        // loadingField true, showSubtitle is false and isActive is never read.
        if ((dirtyFlags & 0x1a21L) != 0L && showSubtitle) {
            subtitleVisible = viewModelIsActiveGet;
        } else {
            subtitleVisible = false;
        }
        long listConditionFlags = dirtyFlags & 0x1a61L;
        if (listConditionFlags != 0L) {
            // When canSubmitOff is false, zoneListNotEmpty is cleared. So 0x40000, which reads
            // isActive, is set only if loading is off, canSubmitField is off and the list is
            // non-empty.
            if (!canSubmitOff) {
                zoneListNotEmpty = false;
            }
            if (listConditionFlags != 0L) {
                if (zoneListNotEmpty) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            zoneListNotEmpty = false;
        }
        // Reuses the isActive field if the subtitle chain already fetched it; otherwise it is
        // fetched and slot 0 is registered here.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (viewModel != null) {
                viewModelIsActive = viewModel.isActive();
            }
            updateRegistration(0, viewModelIsActive);
            if (viewModelIsActive != null) {
                viewModelIsActiveGet = viewModelIsActive.get();
            }
        }
        long listVisibilityFlags = dirtyFlags & 0x1a61L;
        // listVisible keeps its initial false unless all four conditions hold.
        if (listVisibilityFlags != 0L && zoneListNotEmpty) {
            listVisible = viewModelIsActiveGet;
        }

        if ((0x1820L & dirtyFlags) != 0L) {
            // Items are passed on a list change, a new view model or a full rebind. A null list is
            // passed on as null.
            RecyclerBindingAdapterKt.bindPagingItems(this.list, viewModelZoneListFieldGet, null, null, null, null, null, null, null, null, null, null, null);
        }
        if (listVisibilityFlags != 0L) {
            // Each bindViewState call gets the value from the previous pass and the new value in
            // the same argument position.
            ViewBindingAdapters.bindViewState(this.list, mOldListVisible, null, null, null, null, null, listVisible, null, null, null, null, null);
        }
        long durationFlags = dirtyFlags & 0x1802L;
        if (durationFlags != 0L) {
            // Gets old and new value, min, max, chrono units and change listener together. The old
            // copies are updated only after all adapter calls below.
            DurationPickerBindingsKt.bind(this.durationButton, mOldDurationValue, mOldMinDuration, mOldMaxDuration, mOldChronoUnits, null, mOldDurationAttrChanged, viewModelDurationFieldGet, viewModelMinDuration, viewModelMaxDuration, viewModelChronoUnits, null, durationButtonDurationAttrChanged);
        }
        if ((0x1804L & dirtyFlags) != 0L) {
            this.header.setItem(viewModelItemFieldGet);
        }
        if ((0x1000L & dirtyFlags) != 0L) {
            // The callback never changes, so it is attached only on a full rebind, not when the
            // view model changes.
            this.mSubmitButton.setOnClickListener(mClickCallback);
        }
        if ((0x1a00L & dirtyFlags) != 0L) {
            // loadingField drives the button's loading state. 0x1a00 covers loading, a new view
            // model and a full rebind.
            this.mSubmitButton.setLoading(viewModelLoadingFieldGet);
        }
        long progressFlags = 0x1840L & dirtyFlags;
        if (progressFlags != 0L) {
            // The progress bar's state follows canSubmitField itself, not loadingField.
            ViewBindingAdapters.bindViewState(this.progressBar, mOldProgressVisible, null, null, null, null, null, viewModelCanSubmitFieldGet, null, null, null, null, null);
        }
        long subtitleFlags = dirtyFlags & 0x1a21L;
        if (subtitleFlags != 0L) {
            ViewBindingAdapters.bindViewState(this.subtitleView, mOldSubtitleVisible, null, null, null, null, null, subtitleVisible, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            // Included bindings get new section view models only on a full rebind or a view-model
            // change, since those getters are not observed.
            this.priceSection.setViewModel(viewModelTicketInfo);
            this.vehicleSection.setPickableCarViewModel(viewModelCarViewModel);
            this.summarySection.setViewModel(viewModelRateSummary);
            this.notesSection.setViewModel(viewModelZoneSummary);
        }
        if (listVisibilityFlags != 0L) {
            // Each old value is stored under the same mask as its adapter call, so an adapter
            // skipped this pass keeps comparing against the last value it actually got.
            this.mOldListVisible = listVisible;
        }
        if (durationFlags != 0L) {
            this.mOldDurationValue = viewModelDurationFieldGet;
            this.mOldMaxDuration = viewModelMaxDuration;
            this.mOldMinDuration = viewModelMinDuration;
            this.mOldChronoUnits = viewModelChronoUnits;
            this.mOldDurationAttrChanged = durationButtonDurationAttrChanged;
        }
        if (progressFlags != 0L) {
            this.mOldProgressVisible = viewModelCanSubmitFieldGet;
        }
        if (subtitleFlags != 0L) {
            this.mOldSubtitleVisible = subtitleVisible;
        }
        // executeBindingsOn runs each included binding's pending work now, so the variables set
        // above show up in the same pass rather than in a later one.
        ViewDataBinding.executeBindingsOn(notesSection);
        ViewDataBinding.executeBindingsOn(summarySection);
        ViewDataBinding.executeBindingsOn(vehicleSection);
        ViewDataBinding.executeBindingsOn(priceSection);
        ViewDataBinding.executeBindingsOn(header);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , View view) {
        // localize variables for thread safety
        OnStreetQuoteViewModel viewModel = this.viewModel;
        // A click with no view model bound is ignored. sourceId is not checked because this
        // binding creates only one listener, with id 1.
        if (viewModel != null) {
            viewModel.submit();
        }
    }
}
