/*
 * Binds a booking screen's view model to a header text, a date picker, a card, a paged list, a
 * book button and an included empty-state layout. Each observable field the view model exposes is
 * registered under a local id from 0 to 7. A change to one sets the matching bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes a snapshot of the bits and pushes only the
 * affected values into the views. Replacing the view model sets bit 0x100 and a full invalidation
 * sets 0x200, and either one refreshes every group. The picker writes back through two inverse
 * listeners and a range callback, and the list pulls its pages through loadPage.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.paging.RecyclerBindingAdapterKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.bravabex.domain.quote.QuoteAvailableDates;
import com.bravabex.ui.booking.event.BookingSoldeVikViewModel;
import com.bravabex.ui.view.ParameterizedDatesPicker;

import ui.commons.InfoActionItem;
import app.ui.listener.PageLoaderListener;
import app.ui.listener.RangeListener;
import kotlin.Unit;
import paging.Page;
import io.reactivex.rxjava3.core.Single;
import com.bravabex.ui.util.databinding.DiffItem;
import app.binding.input.DateRangeListener;
import app.binding.input.DatesPickerBindings;
import app.booking.event.AvailableDatesFormatter;
import app.paging.ErrorCodeMapper;
import app.paging.ActionCallback;
import ui.format.HtmlUtils;
import binding.ViewBindingAdapters;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * Acts as the page source for the list's PageLoaderListener and as the callback for the picker's
 * RangeListener, so both listeners call back into this binding, which forwards each call to the
 * current view model.
 */
public class BookingSoldeVikBinding2 extends BookingSoldeVikBinding implements PageLoaderListener.Source, RangeListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in all; the empty-state layout is included under the root (slot 0)
        // and lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"commons_empty_state"},
            new int[] {6},
            new int[] {com.bravabex.live.R.layout.commons_empty_state});
        sViewsWithIds = new SparseIntArray();
        // The app bar is looked up by its id and placed in slot 7 of the bindings array.
        sViewsWithIds.put(com.bravabex.live.R.id.app_bar_layout, 7);
    }
    // views
    private final CoordinatorLayout mRoot;
    private final ListContainerBinding mEmptyStateBinding;
    private final CardView mCard;
    private final RecyclerView mRecyclerView;
    // callbacks
    private final ActionCallback mItemCallback;
    private final DateRangeListener mDateCallback;
    /**
     * Created lazily in executeBindings and then reused; each pass only swaps the view model it
     * points at.
     */
    private QuoteClickHandler quoteClickHandler;
    public static class QuoteClickHandler implements View.OnClickListener{
        private BookingSoldeVikViewModel viewModel;
        public QuoteClickHandler withModel(BookingSoldeVikViewModel value) {
            this.viewModel = value;
            // Returns null for a null model, so setOnClickListener then clears the book button's
            // listener instead of leaving one that points at no model.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            viewModel.onViewClicked(view);
        }
    }
    /**
     * Last datesBookable value handed to bindViewState for the header; it is passed back as the
     * previous value on the next call and is replaced only after all views are bound.
     */
    private Boolean previousEnabled;
    private QuoteErrorMapper quoteErrorMapper;
    public static class QuoteErrorMapper implements ErrorCodeMapper {
        private BookingSoldeVikViewModel viewModel;
        public QuoteErrorMapper withModel(BookingSoldeVikViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }
        @Override
        public int mapError(Throwable error) {
            return viewModel.getErrorMessageRes(error);
        }
    }
    /**
     * Same role as previousEnabled: this one holds the picker's quotesLoaded flag, and
     * previousCardFlag below holds the card's noLocation flag.
     */
    private boolean previousPickerFlag;
    private boolean previousCardFlag;
    /**
     * Runs when the picker's selected end changes and copies it into the view model's endDate.
     * That set fires onEndDateChanged, which schedules a pass that pushes the value back into the
     * picker. Does nothing while there is no view model or no endDate field.
     */
    private InverseBindingListener selectedEndListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.endDate.get()
            ZonedDateTime endDateGet = datePicker.getSelectedEnd();
            BookingSoldeVikViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<ZonedDateTime> viewModelEndDate = viewModel.getEndDate();
                if (viewModelEndDate != null) {
                    viewModelEndDate.set(endDateGet);
                }
            }
        }
    };
    /**
     * Mirror of selectedEndListener for the start date; its write-back returns through
     * onStartDateChanged and bit 0x80.
     */
    private InverseBindingListener selectedStartListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.startDate.get()
            ZonedDateTime startDate = datePicker.getSelectedStart();
            BookingSoldeVikViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<ZonedDateTime> viewModelStartDate = viewModel.getStartDate();
                if (viewModelStartDate != null) {
                    viewModelStartDate.set(startDate);
                }
            }
        }
    };
    /**
     * Decorations applied on the last pass, kept so that updateItemDecorations receives both the
     * old list and the new one.
     */
    private List<RecyclerView.ItemDecoration> previousItemDecorations;
    // bits 0-7: observed fields, bit 8: view model, bit 9: full rebind
    private long mDirtyFlags = -1;

    /**
     * Each of the eight handlers below sets one bit for its field, with local id n mapping to bit
     * 1 << n (id 0 is 0x1, id 7 is 0x80). Only field id 0 marks the binding dirty; any other id
     * returns false and nothing is rebound.
     */
    private boolean onAvailableDatesChanged(ObservableField<QuoteAvailableDates> t, int i) {
        switch (i) {
        case 0: {
            // This is the same lock executeBindings holds while it reads and clears the flags, so
            // a bit set during a pass is kept for the next one.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }
    private boolean onEmptyStateChanged(ObservableField<InfoActionItem> t, int i) {
        switch (i) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        }
        return false;
    }
    private boolean onEndDateChanged(ObservableField<ZonedDateTime> t, int i) {
        switch (i) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        }
        return false;
    }
    private boolean onDatesBookableChanged(ObservableField<Boolean> t, int i) {
        switch (i) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        }
        return false;
    }
    private boolean onPlaceNameChanged(ObservableField<String> t, int i) {
        switch (i) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        }
        return false;
    }
    private boolean onQuotesLoadedChanged(ObservableBoolean t, int i) {
        switch (i) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        }
        return false;
    }
    private boolean onUnitChanged(ObservableField<Unit> t, int i) {
        switch (i) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        }
        return false;
    }
    private boolean onStartDateChanged(ObservableField<ZonedDateTime> t, int i) {
        switch (i) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        }
        return false;
    }

    public BookingSoldeVikBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns the 8-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BookingSoldeVikBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass holds the public views: slot 7 is the app bar, 3 the header text, 4 the
        // date picker and 2 the book button. The 8 is the number of observed fields, local ids 0
        // to 7.
        super(bindingComponent, root, 8
            , (AppBarLayout) bindings[7]
            , (TextView) bindings[3]
            , (ParameterizedDatesPicker) bindings[4]
            , (Button) bindings[2]
            );
        this.headerText.setTag(null);
        this.datePicker.setTag(null);
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mEmptyStateBinding = (ListContainerBinding) bindings[6];
        // Links the included empty-state binding to this one as its container.
        setContainedBinding(this.mEmptyStateBinding);
        this.mCard = (CardView) bindings[1];
        this.mCard.setTag(null);
        this.mRecyclerView = (RecyclerView) bindings[5];
        this.mRecyclerView.setTag(null);
        this.bookButton.setTag(null);
        setRootTag(root);
        // listeners
        mItemCallback = new PageLoaderListener(this, 2);
        mDateCallback = new RangeListener(this, 1);
        // The flags start at -1 but are replaced with 0x200 here, so the first pass is a full
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x200 alone already falls inside every
                // group mask, so any pending field bits would add nothing.
                mDirtyFlags = 0x200L;
        }
        mEmptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, since it runs from this binding's pass.
        if (mEmptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is handled; any other id returns false.
        if (11 == variableId) {
            setViewModel((BookingSoldeVikViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAvailableDatesChanged((ObservableField<QuoteAvailableDates>) object, fieldId);
            case 1 :
                return onEmptyStateChanged((ObservableField<InfoActionItem>) object, fieldId);
            case 2 :
                return onEndDateChanged((ObservableField<ZonedDateTime>) object, fieldId);
            case 3 :
                return onDatesBookableChanged((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onPlaceNameChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onQuotesLoadedChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onUnitChanged((ObservableField<Unit>) object, fieldId);
            case 7 :
                return onStartDateChanged((ObservableField<ZonedDateTime>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(BookingSoldeVikViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // A new view model dirties every group, because each mask below includes 0x100. As
            // each group runs, updateRegistration moves the field listeners onto the new model.
            mDirtyFlags |= 0x100L;
        }
        super.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final Single<Page<DiffItem>> loadPage(int sourceId, int page, int pageSize) {
        BookingSoldeVikViewModel viewModel = mViewModel;
        Single<Page<DiffItem>> providePageResult = null;
        if (viewModel != null) {
            providePageResult = viewModel.providePage(page, pageSize);
        }
        return providePageResult;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout uses the same lifecycle.
        mEmptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step; changes that arrive during the pass set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookingSoldeVikViewModel viewModel = mViewModel;
        List<RecyclerView.ItemDecoration> itemDecorations;
        QuoteAvailableDates viewModelAvailableDatesGet;
        InfoActionItem viewModelEmptyStateGet;
        ZonedDateTime viewModelEndDateGet;
        ZonedDateTime viewModelStartDateGet;
        Unit viewModelUnitGet;
        QuoteClickHandler quoteClickListener;
        boolean viewModelNoLocation;
        String availableDatesText;
        QuoteErrorMapper errorMapper;
        String placeName;
        Boolean viewModelDatesBookableGet;
        boolean viewModelQuotesLoadedGet;

        // 0x3ff covers every bit; when none is set, all locals take defaults and no view is
        // touched. Each group below is recomputed when its own field bit or 0x300 (view model or
        // full rebind) is set. For example, if only the start date changed, dirtyFlags is 0x80:
        // only the 0x380 group reads startDate, and below only setSelectedStart runs.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // These values are read directly from the view model and are not observed, so they
            // refresh only on 0x300. Without a view model the card gets false, the decorations are
            // null and the button gets no listener.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                itemDecorations = viewModel.createHeaderItems(getRoot().getContext());
                QuoteClickHandler clickHandler = this.quoteClickHandler;
                if (clickHandler == null) {
                    clickHandler = new QuoteClickHandler();
                    this.quoteClickHandler = clickHandler;
                }
                quoteClickListener = clickHandler.withModel(viewModel);
                viewModelNoLocation = viewModel.getNoLocation();
            } else {
                viewModelNoLocation = false;
                itemDecorations = null;
                quoteClickListener = null;
            }
            // The loading state (bit 0x40) and the error mapper are computed together because both
            // go into the same bindPagingItems call.
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<Unit> viewModelUnit;
                if (viewModel != null) {
                    QuoteErrorMapper mapper = this.quoteErrorMapper;
                    if (mapper == null) {
                        mapper = new QuoteErrorMapper();
                        this.quoteErrorMapper = mapper;
                    }
                    errorMapper = mapper.withModel(viewModel);
                    viewModelUnit = viewModel.getLoadingState();
                } else {
                    errorMapper = null;
                    viewModelUnit = null;
                }
                // Registering again under id 6 moves the listener onto the current view model's
                // field, or drops it when that field is null.
                updateRegistration(6, viewModelUnit);
                if (viewModelUnit != null) {
                    viewModelUnitGet = viewModelUnit.get();
                } else {
                    viewModelUnitGet = null;
                }
            } else {
                viewModelUnitGet = null;
                errorMapper = null;
            }
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<QuoteAvailableDates> viewModelAvailableDates;
                if (viewModel != null) {
                    viewModelAvailableDates = viewModel.getAvailableDates();
                } else {
                    viewModelAvailableDates = null;
                }
                updateRegistration(0, viewModelAvailableDates);
                if (viewModelAvailableDates != null) {
                    viewModelAvailableDatesGet = viewModelAvailableDates.get();
                } else {
                    viewModelAvailableDatesGet = null;
                }
                // The text is formatted even when no dates are present; without a view model the
                // formatter receives null.
                availableDatesText = AvailableDatesFormatter.formatAvailableDates(getRoot().getContext(), viewModelAvailableDatesGet);
            } else {
                viewModelAvailableDatesGet = null;
                availableDatesText = null;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<InfoActionItem> viewModelEmptyState;
                if (viewModel != null) {
                    viewModelEmptyState = viewModel.getEmptyState();
                } else {
                    viewModelEmptyState = null;
                }
                updateRegistration(1, viewModelEmptyState);
                if (viewModelEmptyState != null) {
                    viewModelEmptyStateGet = viewModelEmptyState.get();
                } else {
                    viewModelEmptyStateGet = null;
                }
            } else {
                viewModelEmptyStateGet = null;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<ZonedDateTime> viewModelEndDate;
                if (viewModel != null) {
                    viewModelEndDate = viewModel.getEndDate();
                } else {
                    viewModelEndDate = null;
                }
                updateRegistration(2, viewModelEndDate);
                if (viewModelEndDate != null) {
                    viewModelEndDateGet = viewModelEndDate.get();
                } else {
                    viewModelEndDateGet = null;
                }
            } else {
                viewModelEndDateGet = null;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<Boolean> viewModelDatesBookable;
                if (viewModel != null) {
                    viewModelDatesBookable = viewModel.getDatesBookable();
                } else {
                    viewModelDatesBookable = null;
                }
                updateRegistration(3, viewModelDatesBookable);
                if (viewModelDatesBookable != null) {
                    viewModelDatesBookableGet = viewModelDatesBookable.get();
                } else {
                    viewModelDatesBookableGet = null;
                }
            } else {
                viewModelDatesBookableGet = null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<String> viewModelPlaceName;
                if (viewModel != null) {
                    viewModelPlaceName = viewModel.getPlaceName();
                } else {
                    viewModelPlaceName = null;
                }
                updateRegistration(4, viewModelPlaceName);
                // The place name, or null, and the search_carpark string are both passed to
                // HtmlUtils.orDefault to produce the book button's label.
                placeName = HtmlUtils.orDefault(viewModelPlaceName != null ? viewModelPlaceName.get() : null,
                        bookButton.getResources().getString(com.bravabex.live.R.string.search_carpark));
            } else {
                placeName = null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableBoolean viewModelQuotesLoaded;
                if (viewModel != null) {
                    viewModelQuotesLoaded = viewModel.getQuotesLoaded();
                } else {
                    viewModelQuotesLoaded = null;
                }
                updateRegistration(5, viewModelQuotesLoaded);
                if (viewModelQuotesLoaded != null) {
                    viewModelQuotesLoadedGet = viewModelQuotesLoaded.get();
                } else {
                    // A missing ObservableBoolean reads as false, whereas the Boolean
                    // datesBookable value above stays null.
                    viewModelQuotesLoadedGet = false;
                }
            } else {
                viewModelQuotesLoadedGet = false;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<ZonedDateTime> viewModelStartDate;
                if (viewModel != null) {
                    viewModelStartDate = viewModel.getStartDate();
                } else {
                    viewModelStartDate = null;
                }
                updateRegistration(7, viewModelStartDate);
                if (viewModelStartDate != null) {
                    viewModelStartDateGet = viewModelStartDate.get();
                } else {
                    viewModelStartDateGet = null;
                }
            } else {
                viewModelStartDateGet = null;
            }
        } else {
            // Nothing is dirty, so only defaults are set here; every view update below is gated by
            // a mask that is now zero.
            viewModelNoLocation = false;
            viewModelDatesBookableGet = null;
            viewModelStartDateGet = null;
            itemDecorations = null;
            quoteClickListener = null;
            viewModelAvailableDatesGet = null;
            placeName = null;
            errorMapper = null;
            viewModelEmptyStateGet = null;
            viewModelEndDateGet = null;
            viewModelQuotesLoadedGet = false;
            availableDatesText = null;
            viewModelUnitGet = null;
        }

        // Each view update uses the same mask as the group that computed its value, so every view
        // is set only from a value read during this pass.
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, availableDatesText);
            this.datePicker.setAvailableDates(viewModelAvailableDatesGet);
        }
        long datesBookableFlags = dirtyFlags & 0x308L;
        if (datesBookableFlags != 0) {
            ViewBindingAdapters.bindViewState(this.headerText, previousEnabled, null, null, null, null, null, viewModelDatesBookableGet, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.datePicker.setSelectedEnd(viewModelEndDateGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.datePicker.setSelectedStart(viewModelStartDateGet);
        }
        // The picker's listeners are wired only on a full rebind. They read mViewModel when
        // called, so a later view model needs no rewiring.
        if ((dirtyFlags & 0x200L) != 0) {
            DatesPickerBindings.bindDatesPicker(this.datePicker, selectedStartListener, selectedEndListener, this.mDateCallback);
        }
        long quotesLoadedFlags = dirtyFlags & 0x320L;
        if (quotesLoadedFlags != 0) {
            ViewBindingAdapters.bindViewState(this.datePicker, previousPickerFlag, null, null, null, null, null, viewModelQuotesLoadedGet, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x302L) != 0) {
                this.mEmptyStateBinding.setItem(viewModelEmptyStateGet);
        }
        // Computed once here because the same mask also decides, at the end of the method, whether
        // the previous* fields are saved.
        long viewModelFlags = dirtyFlags & 0x300L;
        if (viewModelFlags != 0) {
            ViewBindingAdapters.bindViewState(this.mCard, previousCardFlag, null, null, null, null, null, viewModelNoLocation, null, null, null, null, null);
            RecyclerBindingAdapterKt.updateItemDecorations(this.mRecyclerView, previousItemDecorations, itemDecorations);
            this.bookButton.setOnClickListener(quoteClickListener);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The item source is this binding's PageLoaderListener; the only other arguments that
            // are not null are the loading state value and the error mapper.
            RecyclerBindingAdapterKt.bindPagingItems(this.mRecyclerView, null, this.mItemCallback, null, null, viewModelUnitGet, null, errorMapper, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.bookButton, placeName);
        }
        // Previous values are saved only for groups bound in this pass, and only after every view
        // is updated, so each adapter call above saw the value from the earlier pass.
        if (datesBookableFlags != 0) {
            previousEnabled = viewModelDatesBookableGet;
        }
        if (quotesLoadedFlags != 0) {
            previousPickerFlag = viewModelQuotesLoadedGet;
        }
        if (viewModelFlags != 0) {
            previousCardFlag = viewModelNoLocation;
            previousItemDecorations = itemDecorations;
        }
        // Runs the included empty-state binding's pending work after its item was set above.
        executeBindingsOn(mEmptyStateBinding);
    }

    @Override
    public final void onRangeSelected(int sourceId, ZonedDateTime from, ZonedDateTime to) {
        BookingSoldeVikViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onDatesSelected(from, to);
        }
    }
}
