/*
 * Connects a car park quote layout to two view models and keeps the layout's views in step with
 * their observable fields. A view model setter or a change in any of fourteen observed fields ORs
 * a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits,
 * re-reads and re-registers only the fields the bits select, and pushes the values into views and
 * five included child bindings. Date picker edits flow back into carParkViewModel's start and end
 * fields through two inverse listeners. A range callback and a click callback forward to
 * carParkViewModel methods, and the mOld fields keep each boolean from the previous pass for
 * bindViewState.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.input.DateRangeListener;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ui.carpark.access.AssetDetailsItem;
import app.binding.ListBindingAdapter;
import app.ui.listener.ItemClickListener;
import app.ui.listener.RangeListener;
import com.google.android.material.card.MaterialCardView;
import com.bravabex.domain.quote.QuoteAvailableDates;
import com.bravabex.ui.asset.AssetPracticalInformationViewModel;
import com.bravabex.ui.booking.event.carpark.SoldeVikCarParkViewModel;
import com.bravabex.ui.util.databinding.DiffItem;
import com.bravabex.ui.view.ParameterizedDatesPicker;
import ui.commons.InfoActionItem;
import app.booking.event.AvailableDatesFormatter;
import app.binding.input.DatesPickerBindings;
import dramerex.DrameRexBasic;
import dramerex.DrameRexHighlight;
import app.booking.proposal.AssetQuoteProposalsItem;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * Binds a car park quote screen to two view models: carParkViewModel for dates, quotes and
 * loading, and drameRexViewModel for asset details, shown through five included layouts.
 */
public class CarParkQuotesBindingImpl extends ParkingInfoBinding  implements RangeListener.Callback, ItemClickListener.Callback {

    /**
     * Describes the layouts included inside the view at binding slot 1: the five layout names map
     * in order to binding slots 12 to 16 and to the matching layout resources, and 19 is the total
     * number of binding slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions; mapBindings puts title at slot 17 and
     * imageView7 at slot 18, and the constructor hands both to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The three arrays are parallel, so adding or reordering an include means changing the
        // name, the slot and the layout resource at the same position.
        sIncludes.setIncludes(1,
            new String[] {"commons_error_state", "car_park_asset_summary_block", "view_practical_info_highlight_block", "all_about_block", "view_practical_info_basic_text"},
            new int[] {12, 13, 14, 15, 16},
            new int[] {com.bravabex.live.R.layout.commons_error_state,
                com.bravabex.live.R.layout.car_park_asset_summary_block,
                com.bravabex.live.R.layout.view_practical_info_highlight_block,
                com.bravabex.live.R.layout.all_about_block,
                com.bravabex.live.R.layout.view_practical_info_basic_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bravabex.live.R.id.title, 17);
        sViewsWithIds.put(com.bravabex.live.R.id.imageView7, 18);
    }
    /**
     * Root coordinator at slot 0; the mboundView fields hold views and included bindings that the
     * superclass does not expose, each named by its binding slot index.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ProgressBar mboundView10;
    /**
     * Included child bindings at slots 12 to 16; each one is invalidated, checked for pending
     * work, given the lifecycle owner and executed together with this binding.
     */
    @NonNull
    private final LinearContentBinding mboundView12;
    @NonNull
    private final AssetInfoBinding mboundView13;
    @NonNull
    private final SimpleModelBinding mboundView14;
    @NonNull
    private final ItemBinding6 mboundView15;
    @NonNull
    private final TextPairBinding mboundView16;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final MaterialCardView mboundView7;
    @NonNull
    private final MaterialCardView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // values cache for bindable attributes
    private Boolean mOldAllowed;
    /**
     * Previous values handed to bindViewState as the old argument, one per bound flag; mOldAllowed
     * is a Boolean because quoteBusy comes from an ObservableField<Boolean> and can be null.
     */
    private boolean mOldLoading;
    private boolean mOldCardVisible;
    private boolean mOldSpinnerActive;
    /**
     * Bits 0x1 to 0x2000 follow observable slots 0 to 13 in onFieldChange, 0x4000 is
     * carParkViewModel, 0x8000 is drameRexViewModel and 0x10000 is a full rebind; -1 marks
     * everything dirty at the start.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final DateRangeListener mDatePickerCallback;
    /**
     * Both listeners are created once in the constructor and attached only on a full rebind; the
     * date picker callback reaches onRangeSelected and this click listener, set on mboundView8,
     * reaches onItemClick.
     */
    private final android.view.View.OnClickListener mClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mEndDateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the picker's selected end back into carParkViewModel.endDate
            ZonedDateTime selectedEnd = CarParkQuotesBindingImpl.this.datesPicker.getSelectedEnd();
            // The view model is read when the event fires, so a listener built before
            // setCarParkViewModel still reaches the current view model; with no view model or no
            // end field the selection is dropped.
            SoldeVikCarParkViewModel carParkViewModel = CarParkQuotesBindingImpl.this.mCarParkViewModel;
            if (carParkViewModel != null) {
                ObservableField<ZonedDateTime> endDateField = carParkViewModel.getEndTime();
                if (endDateField != null) {
                    // The binding observes this field in slot 11, so the write marks 0x800 dirty
                    // and the next pass sends the value back to the picker through setSelectedEnd.
                    endDateField.set(selectedEnd);
                }
            }
        }
    };
    /**
     * Same flow as mEndDateListener for the start of the range; the write to getStartTime() is
     * observed in slot 7 and returns to the picker through setSelectedStart.
     */
    private InverseBindingListener mStartDateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the picker's selected start back into carParkViewModel.startDate
            ZonedDateTime selectedStart = CarParkQuotesBindingImpl.this.datesPicker.getSelectedStart();
            SoldeVikCarParkViewModel carParkViewModel = CarParkQuotesBindingImpl.this.mCarParkViewModel;
            if (carParkViewModel != null) {
                ObservableField<ZonedDateTime> startDateField = carParkViewModel.getStartTime();
                if (startDateField != null) {
                    startDateField.set(selectedStart);
                }
            }
        }
    };

    /**
     * Finds the 19 binding slots in the inflated layout, including the included layouts and the
     * id-only views, and hands the resulting array to the private constructor.
     */
    public CarParkQuotesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CarParkQuotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots, matching cases 0 to 13 in onFieldChange; the views
        // are passed to the superclass by their binding slot index.
        super(bindingComponent, root, 14
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (com.bravabex.ui.view.ParameterizedDatesPicker) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags that mapBindings used to find each bound view; setRootTag then links the
        // root view to this binding.
        this.container.setTag(null);
        this.title.setTag(null);
        this.datesPicker.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (LinearContentBinding) bindings[12];
        // Registers each included binding as a child of this one.
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (AssetInfoBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (SimpleModelBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (ItemBinding6) bindings[15];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (TextPairBinding) bindings[16];
        setContainedBinding(this.mboundView16);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.card.MaterialCardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.card.MaterialCardView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progress.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // listeners
        mDatePickerCallback = new RangeListener(this, 1);
        mClickListener = new ItemClickListener(this, 2);
        // Starts the binding fully dirty and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets only 0x10000, which is part of every mask tested in executeBindings. The next pass
     * therefore re-reads every field, rewires the listeners and rebinds each view; assigning
     * rather than OR-ing is enough because this bit alone selects every block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // The included bindings are invalidated as well so their own state is refreshed on the
        // same pass.
        this.mboundView12.invalidateAll();
        this.mboundView13.invalidateAll();
        this.mboundView14.invalidateAll();
        this.mboundView15.invalidateAll();
        this.mboundView16.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any included binding still has
     * pending bindings, stopping at the first one found.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes variable id 11 to the car park view model and id 3 to asset info; any other id
     * returns false, and a wrong object type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setCarParkViewModel((SoldeVikCarParkViewModel) variable);
        }
        else if (3 == variableId) {
            setAssetInfo((AssetPracticalInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAssetInfo(@Nullable AssetPracticalInformationViewModel AssetInfo) {
        // The assetInfo variable is stored in drameRexViewModel; bit 0x8000 is in every
        // practical-info mask (0x18xxx).
        this.mDrameRexViewModel = AssetInfo;
        // This lock pairs with the one in executeBindings, so a bit set here while a pass is
        // running is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 is in every carParkViewModel mask (0x14xxx), so replacing the view model re-reads
     * all eight of its fields and moves their registrations to the new object; the callbacks read
     * mCarParkViewModel directly and use the new one at once.
     */
    @Override
    public void setCarParkViewModel(@Nullable SoldeVikCarParkViewModel CarParkViewModel) {
        this.mCarParkViewModel = CarParkViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Passes the same owner down to all five included bindings so they follow this binding's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateRegistration. Each handler sets 1 << slot
     * (slot 7 gives 0x80, slot 13 gives 0x2000) and returns true, which makes the base class
     * request a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAssetTitleField((ObservableField<AssetDetailsItem>) object, fieldId);
            case 1 :
                return onChangeAssetImageField((ObservableField<DrameRexBasic>) object, fieldId);
            case 2 :
                return onChangeQuoteStatusField((ObservableField<InfoActionItem>) object, fieldId);
            case 3 :
                return onChangeEndTextField((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAssetInfoField((ObservableField<DrameRexHighlight>) object, fieldId);
            case 5 :
                return onChangeSubtitleField((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeQuoteBusyField((ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeStartDateField((ObservableField<org.threeten.bp.ZonedDateTime>) object, fieldId);
            case 8 :
                return onChangeHighlightsField((ObservableField<java.util.List<DiffItem>>) object, fieldId);
            case 9 :
                return onChangeSavingField((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeAvailableDatesField((ObservableField<QuoteAvailableDates>) object, fieldId);
            case 11 :
                return onChangeEndDateField((ObservableField<org.threeten.bp.ZonedDateTime>) object, fieldId);
            case 12 :
                return onChangeLoadingField((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeQuoteSummaryField((ObservableField<AssetQuoteProposalsItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change that ObservableField.set reports, marks the slot
     * dirty; any other id returns false and requests nothing. Every handler below follows this
     * pattern with its own bit.
     */
    private boolean onChangeAssetTitleField(ObservableField<AssetDetailsItem> AssetTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssetImageField(ObservableField<DrameRexBasic> AssetImageField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuoteStatusField(ObservableField<InfoActionItem> QuoteStatusField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndTextField(ObservableField<java.lang.String> EndTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssetInfoField(ObservableField<DrameRexHighlight> AssetInfoField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleField(ObservableField<java.lang.String> SubtitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuoteBusyField(ObservableField<java.lang.Boolean> QuoteBusyField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartDateField(ObservableField<org.threeten.bp.ZonedDateTime> StartDateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHighlightsField(ObservableField<java.util.List<DiffItem>> HighlightsField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSavingField(ObservableBoolean SavingField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvailableDatesField(ObservableField<QuoteAvailableDates> AvailableDatesField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndDateField(ObservableField<org.threeten.bp.ZonedDateTime> EndDateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingField(ObservableBoolean LoadingField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuoteSummaryField(ObservableField<AssetQuoteProposalsItem> QuoteSummaryField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the dirty bits, re-reads only the fields they select, then updates views, the
     * old-value caches and the included bindings, in that order.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // being bound sets a fresh bit and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both view models are read once, so every field in this pass comes from the same pair of
        // objects even if a setter runs meanwhile.
        SoldeVikCarParkViewModel carParkViewModel = this.mCarParkViewModel;
        AssetPracticalInformationViewModel drameRexViewModel = this.mDrameRexViewModel;
        // A null view model or null field leaves these defaults in place, so the views receive
        // null or false.
        ObservableField<InfoActionItem> quoteStatusField = null;
        InfoActionItem quoteStatus = null;
        ObservableField<String> endTextField = null;
        String endText = null;
        ObservableField<Boolean> quoteBusyField = null;
        Boolean quoteBusy = null;
        ObservableField<ZonedDateTime> startDateField = null;
        ZonedDateTime startDate = null;
        ObservableField<QuoteAvailableDates> availableDatesField = null;
        QuoteAvailableDates availableDates = null;
        String availableDatesString = null;
        ObservableField<ZonedDateTime> endDateField = null;
        ZonedDateTime endDate = null;
        ObservableBoolean loadingField = null;
        boolean loading = false;
        ObservableField<AssetQuoteProposalsItem> quoteSummaryField = null;
        AssetQuoteProposalsItem quoteSummary = null;
        boolean hasQuoteSummary = false;
        List<DiffItem> quoteSummaryItems = null;
        ObservableField<AssetDetailsItem> assetTitleField = null;
        AssetDetailsItem assetDetails = null;
        ObservableField<DrameRexBasic> assetImageField = null;
        DrameRexBasic drameRexBasic = null;
        ObservableField<DrameRexHighlight> assetInfoField = null;
        DrameRexHighlight drameRexHighlight = null;
        ObservableField<String> subtitleField = null;
        String subtitle = null;
        ObservableField<List<DiffItem>> highlightsField = null;
        List<DiffItem> highlights = null;
        ObservableBoolean savingField = null;
        boolean drameRexLoading = false;

        // 0x17ccc is the union of the carParkViewModel blocks below: slots 2, 3, 6, 7, 10, 11, 12
        // and 13 plus 0x4000 and 0x10000. For example, a change only in slot 10 (0x400) enters
        // here and runs just the 0x14400 block.
        if ((dirtyFlags & 0x17cccL) != 0) {



            if ((dirtyFlags & 0x14004L) != 0) {
                    if (carParkViewModel != null) {
                        // read carParkViewModel.quoteStatus
                        quoteStatusField = carParkViewModel.getErrorState();
                    }
                    // Runs even when the field is null, so slot 2 follows whatever getErrorState
                    // returns now and stops observing a field from a replaced view model.
                    updateRegistration(2, quoteStatusField);


                    if (quoteStatusField != null) {
                        // read carParkViewModel.quoteStatus.get()
                        quoteStatus = quoteStatusField.get();
                    }
            }
            if ((dirtyFlags & 0x14008L) != 0) {
                    if (carParkViewModel != null) {
                        // read carParkViewModel.endText
                        endTextField = carParkViewModel.getLocationName();
                    }
                    updateRegistration(3, endTextField);


                    if (endTextField != null) {
                        // read carParkViewModel.endText.get()
                        endText = endTextField.get();
                    }
            }
            if ((dirtyFlags & 0x14040L) != 0) {
                    if (carParkViewModel != null) {
                        // read carParkViewModel.quoteBusy
                        quoteBusyField = carParkViewModel.getHasAvailableDates();
                    }
                    updateRegistration(6, quoteBusyField);


                    if (quoteBusyField != null) {
                        // read carParkViewModel.quoteBusy.get()
                        quoteBusy = quoteBusyField.get();
                    }
            }
            if ((dirtyFlags & 0x14080L) != 0) {
                    if (carParkViewModel != null) {
                        // read carParkViewModel.startDate
                        startDateField = carParkViewModel.getStartTime();
                    }
                    updateRegistration(7, startDateField);


                    if (startDateField != null) {
                        // read carParkViewModel.startDate.get()
                        startDate = startDateField.get();
                    }
            }
            // The formatted string and the raw dates come from the same read, so the title text
            // and the picker's dates stay consistent; the formatter also receives null when no
            // dates are available.
            if ((dirtyFlags & 0x14400L) != 0) {
                    if (carParkViewModel != null) {
                        // read carParkViewModel.availableDates
                        availableDatesField = carParkViewModel.getAvailableDates();
                    }
                    updateRegistration(10, availableDatesField);


                    if (availableDatesField != null) {
                        // read carParkViewModel.availableDates.get()
                        availableDates = availableDatesField.get();
                    }


                    // read AvailableDatesFormatter.formatAvailableDates(getRoot().getContext(), carParkViewModel.availableDates.get())
                    availableDatesString = AvailableDatesFormatter.formatAvailableDates(getRoot().getContext(), availableDates);
            }
            // The end field is observed in slot 11, which is also where mEndDateListener writes.
            if ((dirtyFlags & 0x14800L) != 0) {
                    if (carParkViewModel != null) {
                        // read carParkViewModel.endDate
                        endDateField = carParkViewModel.getEndTime();
                    }
                    updateRegistration(11, endDateField);


                    if (endDateField != null) {
                        // read carParkViewModel.endDate.get()
                        endDate = endDateField.get();
                    }
            }
            // Slot 12 watches the car park loading flag that drives the progress view.
            if ((dirtyFlags & 0x15000L) != 0) {
                    if (carParkViewModel != null) {
                        // read carParkViewModel.loading
                        loadingField = carParkViewModel.getLoading();
                    }
                    updateRegistration(12, loadingField);


                    if (loadingField != null) {
                        // read carParkViewModel.loading.get()
                        loading = loadingField.get();
                    }
            }
            if ((dirtyFlags & 0x16000L) != 0) {
                    if (carParkViewModel != null) {
                        // read carParkViewModel.quoteSummary
                        quoteSummaryField = carParkViewModel.getProposals();
                    }
                    updateRegistration(13, quoteSummaryField);


                    if (quoteSummaryField != null) {
                        // read carParkViewModel.quoteSummary.get()
                        quoteSummary = quoteSummaryField.get();
                    }


                    // read (carParkViewModel.quoteSummary.get()) != (null)
                    hasQuoteSummary = (quoteSummary) != (null);
                    // hasQuoteSummary is true exactly when the proposals value is non-null; when
                    // it is null the item list stays null, so the footer receives null.
                    if (quoteSummary != null) {
                        // read carParkViewModel.quoteSummary.get().items
                        quoteSummaryItems = quoteSummary.getItems();
                    }
            }
        }
        // 0x18333 selects the drameRexViewModel blocks: slots 0, 1, 4, 5, 8 and 9 plus 0x8000 and
        // 0x10000.
        if ((dirtyFlags & 0x18333L) != 0) {



            if ((dirtyFlags & 0x18001L) != 0) {
                    if (drameRexViewModel != null) {
                        // read drameRexViewModel.assetDetails
                        assetTitleField = drameRexViewModel.getTariffGrid();
                    }
                    // Slot 0's value feeds the included binding at slot 15 through setItem.
                    updateRegistration(0, assetTitleField);


                    if (assetTitleField != null) {
                        // read drameRexViewModel.assetDetails.get()
                        assetDetails = assetTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                    if (drameRexViewModel != null) {
                        // read drameRexViewModel.drameRexBasic
                        assetImageField = drameRexViewModel.getAmenities();
                    }
                    // Slot 1's value feeds the included binding at slot 16 through
                    // setTextPairViewModel.
                    updateRegistration(1, assetImageField);


                    if (assetImageField != null) {
                        // read drameRexViewModel.drameRexBasic.get()
                        drameRexBasic = assetImageField.get();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                    if (drameRexViewModel != null) {
                        // read drameRexViewModel.drameRexHighlight
                        assetInfoField = drameRexViewModel.getHeader();
                    }
                    // Slot 4's value feeds the included binding at slot 14.
                    updateRegistration(4, assetInfoField);


                    if (assetInfoField != null) {
                        // read drameRexViewModel.drameRexHighlight.get()
                        drameRexHighlight = assetInfoField.get();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                    if (drameRexViewModel != null) {
                        // read drameRexViewModel.subtitle
                        subtitleField = drameRexViewModel.getSubtitle();
                    }
                    updateRegistration(5, subtitleField);


                    if (subtitleField != null) {
                        // read drameRexViewModel.subtitle.get()
                        subtitle = subtitleField.get();
                    }
            }
            // Slot 8's list fills container.
            if ((dirtyFlags & 0x18100L) != 0) {
                    if (drameRexViewModel != null) {
                        // read drameRexViewModel.highlights
                        highlightsField = drameRexViewModel.getDetailItems();
                    }
                    updateRegistration(8, highlightsField);


                    if (highlightsField != null) {
                        // read drameRexViewModel.highlights.get()
                        highlights = highlightsField.get();
                    }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                    if (drameRexViewModel != null) {
                        // read drameRexViewModel.loading
                        savingField = drameRexViewModel.getLoading();
                    }
                    // This slot watches drameRexViewModel.getLoading, separate from
                    // carParkViewModel's loading in slot 12; each drives a different progress
                    // view.
                    updateRegistration(9, savingField);


                    if (savingField != null) {
                        // read drameRexViewModel.loading.get()
                        drameRexLoading = savingField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18100L) != 0) {

            // View updates run after all reads, and each is guarded by the same mask as the read
            // that produced its value, so a view is touched only when its source may have changed
            // or on a full rebind.
            ListBindingAdapter.setItems(this.container, highlights, null);
        }
        if ((dirtyFlags & 0x14400L) != 0) {

            // title shows the formatted dates, and the same block also passes the raw dates to the
            // picker.
            TextViewBindingAdapter.setText(this.title, availableDatesString);
            this.datesPicker.setAvailableDates(availableDates);
        }
        if ((dirtyFlags & 0x14040L) != 0) {

            // quoteBusy comes from getHasAvailableDates and can be null when the view model or
            // field is missing; it is passed together with the previous value held in mOldAllowed.
            ViewBindingAdapters.bindViewState(this.title, this.mOldAllowed, null, null, null, null, null, quoteBusy, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x14800L) != 0) {

            // The picker's selection is set from the view model, which is the forward half of the
            // two-way binding completed by the inverse listeners.
            this.datesPicker.setSelectedEnd(endDate);
        }
        if ((dirtyFlags & 0x14080L) != 0) {

            this.datesPicker.setSelectedStart(startDate);
        }
        // Apart from the initial value of mDirtyFlags, only invalidateAll sets 0x10000, so the
        // picker wiring and the click listener are attached on full rebinds, not on each field
        // change.
        if ((dirtyFlags & 0x10000L) != 0) {

            // The two inverse listeners carry picker edits back into the start and end fields, and
            // mDatePickerCallback forwards a chosen range to onRangeSelected.
            DatesPickerBindings.bindDatesPicker(this.datesPicker, mStartDateListener, mEndDateListener, mDatePickerCallback);
            this.mboundView8.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            // mboundView10 is driven by the slot 9 value, with mOldLoading as the previous state.
            ViewBindingAdapters.bindViewState(this.mboundView10, this.mOldLoading, null, null, null, null, null, drameRexLoading, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x14004L) != 0) {

            // The error state item from slot 2 goes to the included binding at slot 12.
            this.mboundView12.setItem(quoteStatus);
        }
        if ((dirtyFlags & 0x18000L) != 0) {

            // The whole drameRexViewModel goes to the slot 13 include, so this only reruns when
            // that view model is replaced or on a full rebind (mask 0x18000).
            this.mboundView13.setViewModel(drameRexViewModel);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            this.mboundView14.setViewModel(drameRexHighlight);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            this.mboundView15.setItem(assetDetails);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            this.mboundView16.setTextPairViewModel(drameRexBasic);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            // mboundView6 shows the subtitle from slot 5.
            TextViewBindingAdapter.setText(this.mboundView6, subtitle);
        }
        if ((dirtyFlags & 0x16000L) != 0) {

            // Both views share the 0x16000 mask: a null proposal, for example, gives false for
            // mboundView7 and a null item list for footer.
            ViewBindingAdapters.bindViewState(this.mboundView7, this.mOldCardVisible, null, null, null, null, null, hasQuoteSummary, null, null, null, null, null);
            ListBindingAdapter.setItems(this.footer, quoteSummaryItems, null);
        }
        if ((dirtyFlags & 0x14008L) != 0) {

            // mboundView9 shows the text from getLocationName, observed in slot 3.
            TextViewBindingAdapter.setText(this.mboundView9, endText);
        }
        if ((dirtyFlags & 0x15000L) != 0) {

            // progress is driven by the car park loading flag from slot 12.
            ViewBindingAdapters.bindViewState(this.progress, this.mOldSpinnerActive, null, null, null, null, null, loading, null, null, null, null, null);
        }
        // The caches are written after every adapter call of this pass, so each call above
        // received the previous pass's value as its old argument.
        if ((dirtyFlags & 0x14040L) != 0) {
                this.mOldAllowed = quoteBusy;
        }
        if ((dirtyFlags & 0x18200L) != 0) {
                this.mOldLoading = drameRexLoading;
        }
        if ((dirtyFlags & 0x16000L) != 0) {
                this.mOldCardVisible = hasQuoteSummary;
        }
        if ((dirtyFlags & 0x15000L) != 0) {
                this.mOldSpinnerActive = loading;
        }
        // Included bindings run after this binding's own views, so the values just handed to them
        // through setItem, setViewModel and setTextPairViewModel are applied in this pass.
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
    }
    // callback impls
    @Override
    public final void onRangeSelected(int sourceId , org.threeten.bp.ZonedDateTime callbackArg_0, org.threeten.bp.ZonedDateTime callbackArg_1) {
        // localize variables for thread safety
        // carParkViewModel
        SoldeVikCarParkViewModel carParkViewModel = this.mCarParkViewModel;
        // carParkViewModel != null
        boolean carParkViewModelJavaLangObjectNull = false;



        // The range arrives as start then end and reaches onDatesChanged only when a view model is
        // set; sourceId is not checked because this class creates a single range listener.
        carParkViewModelJavaLangObjectNull = (carParkViewModel) != (null);
        if (carParkViewModelJavaLangObjectNull) {


            carParkViewModel.onDatesChanged(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // carParkViewModel
        SoldeVikCarParkViewModel carParkViewModel = this.mCarParkViewModel;
        // carParkViewModel != null
        boolean carParkViewModelJavaLangObjectNull = false;



        // Only mboundView8's listener reaches here, so sourceId is not checked; with no view model
        // the click does nothing.
        carParkViewModelJavaLangObjectNull = (carParkViewModel) != (null);
        if (carParkViewModelJavaLangObjectNull) {


            carParkViewModel.onDirectionsRequested();
        }
    }
}
