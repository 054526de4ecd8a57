/*
 * Binds a booking-quotes screen to a BookingQuotesViewModel using the androidx data binding
 * library: a paged quotes RecyclerView, a date-time range picker, a button that shows the location
 * name, and an included empty-state layout. Each observable field the view model exposes is
 * registered under a local field id, and a change to it sets one bit in mDirtyFlags and schedules
 * executeBindings. executeBindings takes and clears those bits, then updates only the views that
 * depend on them. Edits in the picker flow back through two inverse listeners into the view
 * model's start and end time fields, and those fields mark the picker dirty again. The binding
 * also serves as the callback for a clear listener, whose onClear calls refresh, and for a page
 * loader, whose loadPage asks the view model for pages.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.paging.RecyclerBindingAdapterKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.bravabex.ui.booking.quote.BookingQuotesViewModel;
import com.bravabex.ui.util.recycler.LabelDecoration;
import com.bravabex.ui.view.DialogDateTimeRangePicker;
import ui.commons.InfoActionItem;
import ui.format.HtmlUtils;
import app.ui.listener.ClearListener;
import app.ui.listener.PageLoaderListener;
import paging.Page;
import io.reactivex.rxjava3.core.Single;
import com.bravabex.ui.util.databinding.DiffItem;
import kotlin.Unit;
import app.binding.input.ChangeListener;
import app.binding.input.DateTimeRangePickerBindings;
import app.paging.ErrorCodeMapper;
import app.paging.ActionCallback;

import java.util.List;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalDateTime;

/**
 * Implements both listener callbacks so that the listeners built in the constructor call back into
 * this binding. The viewModel field and the quotesList, datePicker and button views are inherited
 * from BookingQuotesBinding.
 */
public class BookingQuotesBinding2 extends BookingQuotesBinding implements ClearListener.Callback,
        PageLoaderListener.Source {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots. Slot 0, the root, includes commons_empty_state_light, and that
        // layout's binding is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0,
            new String[]{"commons_empty_state_light"},
            new int[]{4},
            new int[]{com.bravabex.live.R.layout.commons_empty_state_light});
        sViewsWithIds = new SparseIntArray();
        // The app bar is found by its view id rather than by a binding tag, and it goes into slot
        // 5.
        sViewsWithIds.put(com.bravabex.live.R.id.app_bar_layout, 5);
    }

    /**
     * Dirty bits: 0x1 result event, 0x2 end time, 0x4 default end time, 0x8 empty state, 0x10
     * location name, 0x20 default start time, 0x40 start time, 0x80 view model replaced, 0x100
     * full invalidation. The initial -1 is replaced with 0x100 by the constructor's invalidateAll.
     * Every read and write is done under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * The decoration list applied in the previous pass. updateItemDecorations receives it as the
     * old list next to the new one.
     */
    @Nullable
    private List<LabelDecoration> recyclerItems;

    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final BaseLinearBinding emptyStateBinding;
    /**
     * A ClearListener built with id 1. It is passed to the picker binding, and its callback is
     * onClear.
     */
    @NonNull
    private final ChangeListener dateTimeListener;
    /**
     * A PageLoaderListener built with id 2. It is handed to bindPagingItems, and its callback is
     * loadPage.
     */
    @NonNull
    private final ActionCallback carparkListener;
    /**
     * Created on first use and then reused. executeBindings points it at the current view model on
     * each pass that re-reads the result event.
     */
    @Nullable
    private ErrorCodeMapperImpl errorMapper;
    @Nullable
    private ClickHandler handler;
    @NonNull
    private InverseBindingListener endTimeCallback =
        new InverseBindingListener() {
            @Override
            public void onChange() {
                // endTime
                LocalDateTime endTime = DateTimeRangePickerBindings.getCurrentEnd(datePicker);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BookingQuotesViewModel viewModel = BookingQuotesBinding2.this.viewModel;
                // viewModel.getEndTime()
                ObservableField<LocalDateTime> viewModelEndTime = null;

                viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
                if (viewModelJavaLangObjectNull) {


                    viewModelEndTime = viewModel.getEndTime();

                    boolean viewModelEndTimeJavaLangObjectNull = false;

                    viewModelEndTimeJavaLangObjectNull = (viewModelEndTime != null) ? true : false;
                    if (viewModelEndTimeJavaLangObjectNull) {


                        viewModelEndTime.set(endTime);
                    }
                }
            }
        };
    @NonNull
    private InverseBindingListener startTimeCallback =
        new InverseBindingListener() {
            @Override
            public void onChange() {
                // startTime
                LocalDateTime startTime = DateTimeRangePickerBindings.getCurrentStart(datePicker);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BookingQuotesViewModel viewModel = BookingQuotesBinding2.this.viewModel;
                // viewModel.getStartTime()
                ObservableField<LocalDateTime> viewModelStartTime = null;

                viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
                if (viewModelJavaLangObjectNull) {


                    viewModelStartTime = viewModel.getStartTime();

                    boolean viewModelStartTimeJavaLangObjectNull = false;

                    viewModelStartTimeJavaLangObjectNull = (viewModelStartTime != null) ? true : false;
                    if (viewModelStartTimeJavaLangObjectNull) {


                        viewModelStartTime.set(startTime);
                    }
                }
            }
        };
    // last values handed to the date time range picker
    @Nullable
    private LocalDateTime departureTime;
    @Nullable
    private LocalDateTime returnTime;
    @Nullable
    private Duration departureDuration;
    @Nullable
    private LocalDateTime departureTimeCache;
    @Nullable
    private LocalDateTime returnTimeCache;
    @Nullable
    private Duration durationCache;
    /**
     * Like the time fields above, these hold the listeners used in the last picker pass, so the
     * next pass can supply them as old values.
     */
    @Nullable
    private InverseBindingListener departureListener;
    @Nullable
    private InverseBindingListener returnListener;
    @Nullable
    private ChangeListener quoteBinding;

    public BookingQuotesBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills the six slots that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BookingQuotesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local field ids, 0 through 6, that onFieldChange dispatches on. Each
        // cast index matches the slot numbers set up in the static block.
        super(bindingComponent, root, 7
            , (AppBarLayout) bindings[5]
            , (RecyclerView) bindings[3]
            , (DialogDateTimeRangePicker) bindings[2]
            , (Button) bindings[1]
            );
        this.quotesList.setTag(null);
        this.datePicker.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyStateBinding = (BaseLinearBinding) bindings[4];
        // Registers the included empty-state binding as a child. hasPendingBindings,
        // invalidateAll, setLifecycleOwner and executeBindings below all forward to it.
        setContainedBinding(this.emptyStateBinding);
        this.button.setTag(null);
        setRootTag(root);
        // Both listeners are created before invalidateAll, so the first pass already has them to
        // pass to the picker and the list.
        this.dateTimeListener = new ClearListener(this, 1);
        this.carparkListener = new PageLoaderListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Bindings count as pending when any dirty bit is set here or when the included
                // binding has its own pending work.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so it replaces the initial -1. Every mask in
            // executeBindings contains 0x100, so each block runs on the next pass.
            mDirtyFlags = 0x100L;
        }
        emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 result
        // event, 1 end time, 2 default end time, 3 empty state, 4 location name, 5 default start
        // time, 6 start time. Each handler sets the dirty bit for its slot.
        switch (localFieldId) {
            case 0 :
                return onQuoteChanged((ObservableField<Unit>) variable, fieldId);
            case 1 :
                return onDepartureChanged((ObservableField<LocalDateTime>) variable, fieldId);
            case 2 :
                return onReturnChanged((ObservableField<LocalDateTime>) variable, fieldId);
            case 3 :
                return onCarparkChanged((ObservableField<InfoActionItem>) variable, fieldId);
            case 4 :
                return onSearchTextChanged((ObservableField<String>) variable, fieldId);
            case 5 :
                return onEndTimeChanged((ObservableField<LocalDateTime>) variable, fieldId);
            case 6 :
                return onDurationChanged((ObservableField<LocalDateTime>) variable, fieldId);
        }
        return false;
    }

    private boolean onSearchTextChanged(ObservableField<String> dep, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports, marks the bit.
        // Returning true tells the base class that a rebind is needed. The six handlers below
        // follow the same pattern with their own bit.
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCarparkChanged(ObservableField<InfoActionItem> dep, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDepartureChanged(ObservableField<LocalDateTime> dep, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onReturnChanged(ObservableField<LocalDateTime> dep, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onEndTimeChanged(ObservableField<LocalDateTime> dep, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onQuoteChanged(ObservableField<Unit> dep, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDurationChanged(ObservableField<LocalDateTime> dep, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout needs the same owner so that its own observables follow the
        // lifecycle too.
        this.emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final Single<Page<DiffItem>> loadPage(int position, int pageIndex, int pageSize){
        BookingQuotesViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
        if (viewModelJavaLangObjectNull) {



            return viewModel.providePage(pageIndex, pageSize);
        }
        return null;
    }

    @Override
    public final void onClear(int position) {
        BookingQuotesViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
        if (viewModelJavaLangObjectNull) {



            viewModel.refresh();
        }
    }
    @Override
    protected void executeBindings() {
        // The bits are snapshotted and cleared under the lock. A change raised while this pass
        // runs therefore sets fresh bits and triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookingQuotesViewModel viewModel = this.viewModel;
        String searchTextString = null;
        List<LabelDecoration> viewModelRecyclerItems;
        ClickHandler viewModelClickHandler;
        Duration viewModelOneHour;
        LocalDateTime viewModelEndTimeGet;
        LocalDateTime viewModelDefaultEndTimeGet;
        LocalDateTime viewModelDefaultStartTimeGet;
        LocalDateTime viewModelStartTimeGet;
        InfoActionItem viewModelEmptyStateGet;
        Unit viewModelResultEventGet;
        ErrorCodeMapperImpl viewModelErrorCodeMapper;
        Duration viewModelFifteenMinutes;

        // 0x1ff covers every bit, so this block is skipped only when nothing is dirty. In that
        // case all values stay null and every apply step below is skipped as well.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x180 is set only by a new view model or a full invalidation, so the recycler items
            // and the click handler are rebuilt only then. buildRecyclerItems takes its Context
            // from the root view.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                viewModelRecyclerItems = viewModel.buildRecyclerItems(getRoot().getContext());
                ClickHandler clickHandler = this.handler;
                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                    this.handler = clickHandler;
                }
                // The view model is non-null here, so setValue returns the handler itself, now
                // pointing at this view model.
                viewModelClickHandler = clickHandler.setValue(viewModel);
            } else {
                viewModelRecyclerItems = null;
                viewModelClickHandler = null;
            }
            // Bit 0x181 adds a result-event change to the view-model and invalidation bits. The
            // error mapper is re-pointed in the same step, because both values go to the same
            // paging call.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<Unit> viewModelResultEvent;
                if (viewModel != null) {
                    viewModelResultEvent = viewModel.getResultEvent();
                    ErrorCodeMapperImpl mapper = this.errorMapper;
                    if (mapper == null) {
                        mapper = new ErrorCodeMapperImpl();
                        this.errorMapper = mapper;
                    }
                    viewModelErrorCodeMapper = mapper.setValue(viewModel);
                } else {
                    viewModelErrorCodeMapper = null;
                    viewModelResultEvent = null;
                }
                // With no view model, registering null for slot 0 drops the previous field's
                // listener. Otherwise slot 0 now tracks the current view model's result event.
                updateRegistration(0, viewModelResultEvent);
                viewModelResultEventGet = viewModelResultEvent != null ? viewModelResultEvent.get() : null;
            } else {
                viewModelResultEventGet = null;
                viewModelErrorCodeMapper = null;
            }
            // 0x1e6 combines the four time bits (0x2, 0x4, 0x20, 0x40) with 0x80 and 0x100. The
            // two Duration values are plain getters with no registration, so they are re-read only
            // when one of these bits is set.
            if ((dirtyFlags & 0x1e6L) != 0) {
                ObservableField<LocalDateTime> viewModelEndTime;
                ObservableField<LocalDateTime> viewModelDefaultEndTime;
                ObservableField<LocalDateTime> viewModelDefaultStartTime;
                ObservableField<LocalDateTime> viewModelStartTime;
                if (viewModel != null) {
                    viewModelEndTime = viewModel.getEndTime();
                    viewModelDefaultEndTime = viewModel.getDefaultEndTime();
                    viewModelFifteenMinutes = viewModel.getFifteenMinutes();
                    viewModelDefaultStartTime = viewModel.getDefaultStartTime();
                    viewModelOneHour = viewModel.getOneHour();
                    viewModelStartTime = viewModel.getStartTime();
                } else {
                    viewModelStartTime = null;
                    viewModelEndTime = null;
                    viewModelDefaultStartTime = null;
                    viewModelOneHour = null;
                    viewModelDefaultEndTime = null;
                    viewModelFifteenMinutes = null;
                }
                // These slot numbers are the ones onFieldChange uses. For example, a change to the
                // default start time arrives as slot 5 and sets bit 0x20.
                updateRegistration(1, viewModelEndTime);
                updateRegistration(2, viewModelDefaultEndTime);
                updateRegistration(5, viewModelDefaultStartTime);
                updateRegistration(6, viewModelStartTime);
                if (viewModelEndTime != null) {
                    viewModelEndTimeGet = viewModelEndTime.get();
                } else {
                    viewModelEndTimeGet = null;
                }
                if (viewModelDefaultEndTime != null) {
                    viewModelDefaultEndTimeGet = viewModelDefaultEndTime.get();
                } else {
                    viewModelDefaultEndTimeGet = null;
                }
                if (viewModelDefaultStartTime != null) {
                    viewModelDefaultStartTimeGet = viewModelDefaultStartTime.get();
                } else {
                    viewModelDefaultStartTimeGet = null;
                }
                if (viewModelStartTime != null) {
                    viewModelStartTimeGet = viewModelStartTime.get();
                } else {
                    viewModelStartTimeGet = null;
                }
            } else {
                viewModelStartTimeGet = null;
                viewModelEndTimeGet = null;
                viewModelDefaultEndTimeGet = null;
                viewModelDefaultStartTimeGet = null;
                viewModelOneHour = null;
                viewModelFifteenMinutes = null;
            }
            // Empty-state content is re-read when slot 3 changes (bit 0x8), when the view model is
            // replaced, or on full invalidation.
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<InfoActionItem> viewModelEmptyState;
                if (viewModel != null) {
                    viewModelEmptyState = viewModel.getEmptyState();
                } else {
                    viewModelEmptyState = null;
                }
                updateRegistration(3, viewModelEmptyState);
                if (viewModelEmptyState != null) {
                    viewModelEmptyStateGet = viewModelEmptyState.get();
                } else {
                    viewModelEmptyStateGet = null;
                }
            } else {
                viewModelEmptyStateGet = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<String> viewModelSearchText;
                if (viewModel != null) {
                    viewModelSearchText = viewModel.getLocationName();
                } else {
                    viewModelSearchText = null;
                }
                updateRegistration(4, viewModelSearchText);
                if (viewModelSearchText != null) {
                    searchTextString = viewModelSearchText.get();
                }
                // The location name and the search_carpark string resource are passed to
                // HtmlUtils.orDefault. When the location-name field is missing, null is passed as
                // the first argument.
                searchTextString = HtmlUtils.orDefault(searchTextString, this.button.getResources().getString(com.bravabex.live.R.string.search_carpark));
            }
        } else {
            viewModelFifteenMinutes = null;
            viewModelStartTimeGet = null;
            viewModelEndTimeGet = null;
            viewModelRecyclerItems = null;
            searchTextString = null;
            viewModelDefaultEndTimeGet = null;
            viewModelEmptyStateGet = null;
            viewModelDefaultStartTimeGet = null;
            viewModelOneHour = null;
            viewModelClickHandler = null;
            viewModelResultEventGet = null;
            viewModelErrorCodeMapper = null;
        }
        // Kept in a local because the same test decides, at the end of the pass, whether to store
        // the new list as recyclerItems.
        long itemsFlags = dirtyFlags & 0x180L;
        if (itemsFlags != 0) {
            // recyclerItems still holds the previous pass's list at this point. Old and new lists
            // are therefore both available to updateItemDecorations.
            RecyclerBindingAdapterKt.updateItemDecorations(this.quotesList, recyclerItems, viewModelRecyclerItems);
            this.button.setOnClickListener(viewModelClickHandler);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The paging adapter receives the page loader, the current result-event value and the
            // error mapper. Because this step reruns on bit 0x1, each new result event is handed
            // to it again.
            RecyclerBindingAdapterKt.bindPagingItems(this.quotesList, null, carparkListener, null, null, viewModelResultEventGet, null, viewModelErrorCodeMapper, null, null, null, null, null);
        }
        long timesFlags = dirtyFlags & 0x1e6L;
        if (timesFlags != 0) {
            // The argument order is: old values taken from the fields, then the new default start
            // and end times, the fifteen-minute duration, the current start and end times, the
            // one-hour duration, and finally the three listeners.
            DateTimeRangePickerBindings.bindDateTimeRangePicker(this.datePicker, departureTime, returnTime, departureDuration, departureTimeCache, returnTimeCache, durationCache, departureListener, returnListener, quoteBinding, viewModelDefaultStartTimeGet, viewModelDefaultEndTimeGet, viewModelFifteenMinutes, viewModelStartTimeGet, viewModelEndTimeGet, viewModelOneHour, startTimeCallback, endTimeCallback, dateTimeListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The empty-state item is handed to the included binding, which applies it in
            // executeBindingsOn at the end of this pass.
            this.emptyStateBinding.setSettings(viewModelEmptyStateGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.button, searchTextString);
        }
        if (itemsFlags != 0) {
            this.recyclerItems = viewModelRecyclerItems;
        }
        // The old-value fields are overwritten only after every adapter call has used them. The
        // next picker pass then compares against exactly what was applied this time.
        if (timesFlags != 0) {
            this.departureTime = viewModelDefaultStartTimeGet;
            this.returnTime = viewModelDefaultEndTimeGet;
            this.departureDuration = viewModelFifteenMinutes;
            this.departureTimeCache = viewModelStartTimeGet;
            this.returnTimeCache = viewModelEndTimeGet;
            this.durationCache = viewModelOneHour;
            this.departureListener = startTimeCallback;
            this.returnListener = endTimeCallback;
            this.quoteBinding = dateTimeListener;
        }
        // Runs the included binding's pending work after setSettings, so the new empty-state item
        // is shown in this same frame.
        executeBindingsOn(emptyStateBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; it is the same id that setViewModel notifies. Any other
        // id returns false and leaves the binding unchanged.
        if (11 == variableId) {
            setViewModel((BookingQuotesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookingQuotesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // ORing in 0x80 keeps any bits already pending. Bit 0x80 alone makes every block in
            // executeBindings run, because each mask includes it.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * The button's click listener, reused across passes. executeBindings sets it again when the
     * view model is replaced.
     */
    public static class ClickHandler implements View.OnClickListener {
        private BookingQuotesViewModel value;
        public ClickHandler setValue(BookingQuotesViewModel value) {
            this.value = value;
            // Returning null for a null view model lets a caller install no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the view model's onMoreInfoClicked.
            this.value.onMoreInfoClicked(arg0);
        }
    }
    /**
     * Given to the paging binding, which uses it to turn a Throwable into an int code taken from
     * the view model's getErrorCode.
     */
    public static class ErrorCodeMapperImpl implements ErrorCodeMapper {
        private BookingQuotesViewModel value;
        public ErrorCodeMapperImpl setValue(BookingQuotesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public int mapError(Throwable arg0) {
            return this.value.getErrorCode(arg0);
        }
    }
}
