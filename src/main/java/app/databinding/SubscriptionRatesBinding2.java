/*
 * Drives a subscription-rates screen from a SubscriptionRatesViewModel: a scrolling summary with a
 * calendar, tariff notices, a rate list, a price card with quote and payment-timeline summaries,
 * progress indicators and two buttons. Nine observables of the model are registered under local
 * field ids 0 to 8. A change to any of them sets its own bit in mDirtyFlags through onFieldChange,
 * while setViewModel sets 0x200 and invalidateAll sets 0x400. executeBindings takes and clears the
 * bits, re-reads only the groups whose masks match, updates the views and the five included
 * bindings, then runs those included bindings. The calendar binding is two-way through
 * mDateChangeCallback, and clicks reach the model through ItemClickListener ids.
 */
package app.databinding;

import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.CalendarBindings;
import app.binding.ListBindingAdapter;
import app.ui.listener.ItemClickListener;
import com.bravabex.live.R;
import subscription2.PriceSchedule;
import subscription2.RightConditionsViewModel;
import subscription2.SelectableRateViewModel;
import subscription2.SubscriptionProductItem;
import subscription2.SubscriptionQuoteViewModel;
import ui.commons.InfoActionItem;
import com.bravabex.ui.subscription.SubscriptionRatesViewModel;
import com.bravabex.ui.util.view.LoadingButton;

import java.util.List;

import org.threeten.bp.LocalDate;

public class SubscriptionRatesBinding2 extends SubscriptionRatesBinding implements ItemClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViews;
    static {
        // Twenty-three slots. Slot 1, the summary container, hosts three included layouts at slots
        // 18, 19 and 22; slot 11 hosts one at slot 20 and slot 14 one at slot 21. The private
        // constructor casts exactly those slots to the included binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, new String[] {"view_subscription_product_description", "view_right_conditions_zones_summary", "commons_empty_state"}, new int[] {18, 19, 22}, new int[] {R.layout.view_subscription_product_description, R.layout.view_right_conditions_zones_summary, R.layout.commons_empty_state});
        sIncludes.setIncludes(11, new String[] {"view_subscription_quote_summary"}, new int[] {20}, new int[] {R.layout.view_subscription_quote_summary});
        sIncludes.setIncludes(14, new String[] {"view_subscription_payment_timeline_summary"}, new int[] {21}, new int[] {R.layout.view_subscription_payment_timeline_summary});
        sViews = null;
    }
    // views
    private final ItemBinding mProductDescription;
    @NonNull
    private final androidx.cardview.widget.CardView mPriceCard;
    /**
     * The included bindings receive their models through setters in executeBindings and are
     * flushed with executeBindingsOn at the end of every pass.
     */
    private final DetailsBinding mQuoteSummary;
    private final VehicleListBinding mRightConditionsSummary;
    @NonNull
    private final android.widget.FrameLayout mProgressFrame;
    @NonNull
    private final android.widget.ProgressBar mProgressBar;
    @NonNull
    private final android.widget.LinearLayout mLoadingRow;
    private final AddressBinding3 mPaymentTimelineBinding;
    @NonNull
    private final android.widget.FrameLayout mLoadingFrame;
    @NonNull
    private final android.widget.ProgressBar mLoadingSpinner;
    @NonNull
    private final com.bravabex.ui.util.view.LoadingButton mSubscribeButton;
    private final ListContainerBinding mEmptyState;
    /**
     * Forwarders with ids 2 and 1; onItemClick maps 2 to proceedToProposal and 1 to
     * confirmCommitment.
     */
    @Nullable
    private final View.OnClickListener mSubscribeListener;
    @Nullable
    private final View.OnClickListener mConfirmListener;
    @NonNull
    private final androidx.core.widget.NestedScrollView mScrollView;
    @NonNull
    private final android.widget.LinearLayout mSummaryContainer;
    @NonNull
    private final android.widget.LinearLayout mActionContainer;
    @NonNull
    private final androidx.cardview.widget.CardView mRateCard;
    @NonNull
    private final android.widget.TextView mRateLabel;
    @NonNull
    private final android.widget.LinearLayout mRatesList;
    @NonNull
    private final android.widget.TextView mNoticeText;
    @NonNull
    private final android.widget.TextView mTariffText;
    @NonNull
    private final android.widget.TextView mTariffChangeText;
    // previous values handed to the visibility adapter
    private boolean mOldConfirmVisible;
    /**
     * Records whether Boolean.TRUE has already been handed to bindViewState as the constant
     * argument. It is set after the first commitment or quote binding and passed back as the old
     * value from then on.
     */
    private boolean mOldBooleanTRUE;
    private boolean mOldQuoteAvailable;
    private boolean mOldLoading;
    private boolean mOldTariffChangeVisible;
    private boolean mOldCommitmentVisible;
    private boolean mOldNewTariffVisible;
    /**
     * Inverse half of the calendar binding: reads the calendar's date and stores it in the model's
     * selected-date field. That store fires local field 3, so 0x8 is marked and the next pass
     * rebinds the calendar. If the model or the field is null, the picked date is dropped.
     */
    private InverseBindingListener mDateChangeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSelectedDate()
            org.threeten.bp.LocalDate callbackArg0 = app.binding.CalendarBindings.getLocalDate(calendar);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.bravabex.ui.subscription.SubscriptionRatesViewModel viewModel = mViewModel;
            // viewModel.getSelectedDate()
            androidx.databinding.ObservableField<org.threeten.bp.LocalDate> viewModelSelectedDate = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSelectedDate = viewModel.getSelectedDate();

                boolean viewModelSelectedDateJavaLangObjectNull = false;
                viewModelSelectedDateJavaLangObjectNull = (viewModelSelectedDate) != (null);
                if (viewModelSelectedDateJavaLangObjectNull) {

                    viewModelSelectedDate.set(((org.threeten.bp.LocalDate) callbackArg0));
                }
            }
        }
    };

    /**
     * Maps the root, its tagged children and the included layouts into 23 slots before the private
     * constructor casts them.
     */
    public SubscriptionRatesBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViews));
    }
    private SubscriptionRatesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine is the local field count, matching ids 0 to 8 in onFieldChange. Slot 8 becomes the
        // superclass's submitButton and slot 6 its calendar, and both are used throughout
        // executeBindings.
        super(bindingComponent, root, 9, (Button) bindings[8], (CalendarView) bindings[6]);
        submitButton.setTag(null);
        mScrollView = (NestedScrollView) bindings[0];
        mScrollView.setTag(null);
        mSummaryContainer = (LinearLayout) bindings[1];
        mSummaryContainer.setTag(null);
        mActionContainer = (LinearLayout) bindings[10];
        mActionContainer.setTag(null);
        mProductDescription = (ItemBinding) bindings[18];
        // setContainedBinding makes this binding the parent of each included one, which the
        // per-include calls in hasPendingBindings, invalidateAll and executeBindings rely on.
        setContainedBinding(mProductDescription);
        mPriceCard = (CardView) bindings[11];
        mPriceCard.setTag(null);
        mQuoteSummary = (DetailsBinding) bindings[20];
        setContainedBinding(mQuoteSummary);
        mRightConditionsSummary = (VehicleListBinding) bindings[19];
        setContainedBinding(mRightConditionsSummary);
        mProgressFrame = (FrameLayout) bindings[12];
        mProgressFrame.setTag(null);
        mProgressBar = (ProgressBar) bindings[13];
        mProgressBar.setTag(null);
        mLoadingRow = (LinearLayout) bindings[14];
        mLoadingRow.setTag(null);
        mPaymentTimelineBinding = (AddressBinding3) bindings[21];
        setContainedBinding(mPaymentTimelineBinding);
        mLoadingFrame = (FrameLayout) bindings[15];
        mLoadingFrame.setTag(null);
        mLoadingSpinner = (ProgressBar) bindings[16];
        mLoadingSpinner.setTag(null);
        mSubscribeButton = (LoadingButton) bindings[17];
        mSubscribeButton.setTag(null);
        mEmptyState = (ListContainerBinding) bindings[22];
        setContainedBinding(mEmptyState);
        mTariffChangeText = (TextView) bindings[2];
        mTariffChangeText.setTag(null);
        mRatesList = (LinearLayout) bindings[3];
        mRatesList.setTag(null);
        mNoticeText = (TextView) bindings[4];
        mNoticeText.setTag(null);
        mRateCard = (CardView) bindings[5];
        mRateCard.setTag(null);
        mTariffText = (TextView) bindings[7];
        mTariffText.setTag(null);
        mRateLabel = (TextView) bindings[9];
        mRateLabel.setTag(null);
        calendar.setTag(null);
        setRootTag(root);
        mSubscribeListener = new ItemClickListener(this, 2);
        mConfirmListener = new ItemClickListener(this, 1);
        // A full invalidate at the end means the first pass runs with bit 0x400, so every group
        // runs and the listeners are attached.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // A pass is pending if this binding has bits set or any included binding has pending work.
        // Own bits are checked under the lock; the includes are checked after the lock is
        // released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mProductDescription.hasPendingBindings()) {
            return true;
        }
        if (mRightConditionsSummary.hasPendingBindings()) {
            return true;
        }
        if (mQuoteSummary.hasPendingBindings()) {
            return true;
        }
        if (mPaymentTimelineBinding.hasPendingBindings()) {
            return true;
        }
        if (mEmptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x400, which every group mask below contains, so the whole screen
                // rebinds. Each included binding is invalidated before the rebind is requested.
                mDirtyFlags = 1024L;
        }
        mProductDescription.invalidateAll();
        mRightConditionsSummary.invalidateAll();
        mQuoteSummary.invalidateAll();
        mPaymentTimelineBinding.invalidateAll();
        mEmptyState.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((com.bravabex.ui.subscription.SubscriptionRatesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bravabex.ui.subscription.SubscriptionRatesViewModel ViewModel) {
        // Sets bit 0x200. Every group mask contains it, so swapping the model re-reads and
        // re-registers each of the nine observables.
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so that every included binding observes the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        mProductDescription.setLifecycleOwner(lifecycleOwner);
        mRightConditionsSummary.setLifecycleOwner(lifecycleOwner);
        mQuoteSummary.setLifecycleOwner(lifecycleOwner);
        mPaymentTimelineBinding.setLifecycleOwner(lifecycleOwner);
        mEmptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls: 0 getNextTariffText, 1 getTariffDue,
        // 2 getStartDate, 3 getSelectedDate, 4 getProposalState, 5 getRateSelected, 6
        // getErrorState, 7 getEndDate, 8 getSubmitting.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNewTariffVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelStartDate((androidx.databinding.ObservableField<org.threeten.bp.LocalDate>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedDate((androidx.databinding.ObservableField<org.threeten.bp.LocalDate>) object, fieldId);
            case 4 :
                return onChangeViewModelQuote((androidx.databinding.ObservableField<subscription2.SubscriptionQuoteViewModel>) object, fieldId);
            case 5 :
                return onChangeViewModelCommitmentVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelEmptyState((androidx.databinding.ObservableField<ui.commons.InfoActionItem>) object, fieldId);
            case 7 :
                return onChangeViewModelEndDate((androidx.databinding.ObservableField<org.threeten.bp.LocalDate>) object, fieldId);
            case 8 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewTariffVisible(androidx.databinding.ObservableBoolean ViewModelNewTariffVisible, int fieldId) {
        // Field id 0 is the data-binding id for a change of the whole observable; other ids return
        // false. Returning true asks the framework to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndDate(androidx.databinding.ObservableField<org.threeten.bp.LocalDate> ViewModelEndDate, int fieldId) {
        // Bit 0x80 falls under mask 0x68c, so the calendar is rebound with the new end date.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDate(androidx.databinding.ObservableField<org.threeten.bp.LocalDate> ViewModelStartDate, int fieldId) {
        // Bit 0x4 also falls under 0x68c, so all three dates are re-read together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Bit 0x1 matches masks 0x603 and 0x601, so both the tariff-change text and the new-tariff
        // text are rebuilt.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(androidx.databinding.ObservableField<ui.commons.InfoActionItem> ViewModelEmptyState, int fieldId) {
        // Bit 0x40 only refreshes the empty-state include through mask 0x640.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Bit 0x100 matches mask 0x700, which drives the four progress views and the subscribe
        // button's loading state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuote(androidx.databinding.ObservableField<subscription2.SubscriptionQuoteViewModel> ViewModelQuote, int fieldId) {
        // Bit 0x10 matches mask 0x610, which redoes the quote, its pricing and the views that
        // depend on whether a quote exists.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommitmentVisible(androidx.databinding.ObservableBoolean ViewModelCommitmentVisible, int fieldId) {
        // Bit 0x20 matches 0x630 and 0x620: the notice text, the rate card and, through the
        // derived bits, the confirm button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDate(androidx.databinding.ObservableField<org.threeten.bp.LocalDate> ViewModelSelectedDate, int fieldId) {
        // Bit 0x8 reruns the calendar binding. It also arrives when the calendar itself changes
        // through mDateChangeCallback.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear the bits under the lock, so a change that arrives during the pass
        // marks a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.bravabex.ui.subscription.SubscriptionRatesViewModel viewModel = mViewModel;
        String tariffChangeText;
        String newTariffText;
        boolean tariffChangeVisible;
        RightConditionsViewModel rightConditions;
        LocalDate endDate;
        List<SelectableRateViewModel> rates;
        SubscriptionProductItem productDescription;
        InfoActionItem emptyState;
        boolean commitmentVisible;
        PriceSchedule priceSchedule;
        boolean quoteAvailable;
        boolean loading;
        ObservableField<SubscriptionQuoteViewModel> viewModelQuote;
        LocalDate startDate;
        SubscriptionQuoteViewModel quote;
        LocalDate selectedDate;
        boolean newTariffVisible;
        // Mask 0x7ff is bits 0 to 10, every bit that can be stored in mDirtyFlags. When none is
        // set, all locals take defaults and only the included bindings are flushed.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // 0x603 is the view model swap (0x200), a full invalidate (0x400), or a change to the
            // title (0x1) or tariff-due (0x2) observables that the tariff-change text and visibility read.
            if ((dirtyFlags & 0x603L) != 0L) {
                String tariffChangeDate;
                if (viewModel != null) {
                    // The product, rate and right-condition values come from plain getters and are
                    // never registered. The two .get() calls read the tariff-due and title
                    // observables, which are registered in the next two blocks; those blocks share
                    // bits 0x600 with this one.
                    productDescription = viewModel.getApplicationHoursState();
                    tariffChangeVisible = viewModel.getTariffDue().get();
                    tariffChangeDate = viewModel.getNextTariffText().get();
                    rates = viewModel.getRateItems();
                    rightConditions = viewModel.getVehicleRightState();
                } else {
                    tariffChangeVisible = false;
                    productDescription = null;
                    tariffChangeDate = null;
                    rates = null;
                    rightConditions = null;
                }
                // Formats the date text into the tariff-change string resource. This runs even
                // with no model, in which case a null argument is passed.
                tariffChangeText = mTariffChangeText.getResources().getString(R.string.subscription_tariff_change_at, tariffChangeDate);
            } else {
                tariffChangeVisible = false;
                productDescription = null;
                tariffChangeText = null;
                rates = null;
                rightConditions = null;
            }
            if ((dirtyFlags & 0x601L) != 0L) {
                ObservableField<String> viewModelTitle;
                String newTariffName;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getNextTariffText();
                    // Building the label needs a Context, which is taken from the root view.
                    newTariffName = viewModel.getNextTariffLabel(getRoot().getContext());
                } else {
                    viewModelTitle = null;
                    newTariffName = null;
                }
                // Ties local id 0 to this observable, or drops the tie when it is null, so later
                // changes reach onChangeViewModelTitle.
                updateRegistration(0, viewModelTitle);
                String title = viewModelTitle != null ? viewModelTitle.get() : null;
                // The label goes in as the first format argument and the current text as the
                // second.
                newTariffText = mTariffText.getResources().getString(R.string.subscription_new_tariff_since, newTariffName, title);
            } else {
                newTariffText = null;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                ObservableBoolean viewModelNewTariffVisible;
                if (viewModel != null) {
                    viewModelNewTariffVisible = viewModel.getTariffDue();
                } else {
                    viewModelNewTariffVisible = null;
                }
                updateRegistration(1, viewModelNewTariffVisible);
                if (viewModelNewTariffVisible != null) {
                    newTariffVisible = viewModelNewTariffVisible.get();
                } else {
                    newTariffVisible = false;
                }
            } else {
                newTariffVisible = false;
            }
            // Mask 0x68c is swap, invalidate, start 0x4, selected 0x8 and end 0x80. Any one of
            // these re-reads all three dates, because the calendar takes them in a single call.
            if ((dirtyFlags & 0x68cL) != 0L) {
                ObservableField<LocalDate> viewModelStartDate;
                ObservableField<LocalDate> viewModelSelectedDate;
                ObservableField<LocalDate> viewModelEndDate;
                if (viewModel != null) {
                    viewModelStartDate = viewModel.getStartDate();
                    viewModelSelectedDate = viewModel.getSelectedDate();
                    viewModelEndDate = viewModel.getEndDate();
                } else {
                    viewModelEndDate = null;
                    viewModelStartDate = null;
                    viewModelSelectedDate = null;
                }
                updateRegistration(2, viewModelStartDate);
                updateRegistration(3, viewModelSelectedDate);
                updateRegistration(7, viewModelEndDate);
                if (viewModelStartDate != null) {
                    startDate = viewModelStartDate.get();
                } else {
                    startDate = null;
                }
                if (viewModelSelectedDate != null) {
                    selectedDate = viewModelSelectedDate.get();
                } else {
                    selectedDate = null;
                }
                if (viewModelEndDate != null) {
                    endDate = viewModelEndDate.get();
                } else {
                    endDate = null;
                }
            } else {
                endDate = null;
                startDate = null;
                selectedDate = null;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                if (viewModel != null) {
                    viewModelQuote = viewModel.getProposalState();
                } else {
                    viewModelQuote = null;
                }
                updateRegistration(4, viewModelQuote);
                if (viewModelQuote != null) {
                    quote = viewModelQuote.get();
                } else {
                    quote = null;
                }
                // Pricing is taken from the quote only when one exists, and quoteAvailable is
                // simply whether the proposal state holds a quote.
                if (quote != null) {
                    priceSchedule = quote.getPricing();
                } else {
                    priceSchedule = null;
                }
                if (quote != null) {
                    quoteAvailable = true;
                } else {
                    quoteAvailable = false;
                }
            } else {
                quote = null;
                viewModelQuote = null;
                priceSchedule = null;
                quoteAvailable = false;
            }
            // A change in rate selection sets one of two bits only in the local copy: 0x1000 when
            // selected, 0x800 otherwise. These bits never reach mDirtyFlags; 0x1000 makes the next
            // block compute the confirm flag from the quote.
            long commitmentFlags = dirtyFlags & 0x630L;
            if (commitmentFlags != 0L) {
                ObservableBoolean viewModelCommitmentVisible;
                if (viewModel != null) {
                    viewModelCommitmentVisible = viewModel.getRateSelected();
                } else {
                    viewModelCommitmentVisible = null;
                }
                updateRegistration(5, viewModelCommitmentVisible);
                if (viewModelCommitmentVisible != null) {
                    commitmentVisible = viewModelCommitmentVisible.get();
                } else {
                    commitmentVisible = false;
                }
                if (commitmentFlags != 0L) {
                    if (commitmentVisible) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                commitmentVisible = false;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                ObservableField<InfoActionItem> viewModelEmptyState;
                if (viewModel != null) {
                    viewModelEmptyState = viewModel.getErrorState();
                } else {
                    viewModelEmptyState = null;
                }
                updateRegistration(6, viewModelEmptyState);
                if (viewModelEmptyState != null) {
                    emptyState = viewModelEmptyState.get();
                } else {
                    emptyState = null;
                }
            } else {
                emptyState = null;
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                ObservableBoolean viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getSubmitting();
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(8, viewModelLoading);
                if (viewModelLoading != null) {
                    loading = viewModelLoading.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
        } else {
            loading = false;
            commitmentVisible = false;
            emptyState = null;
            productDescription = null;
            tariffChangeText = null;
            newTariffText = null;
            rates = null;
            priceSchedule = null;
            startDate = null;
            selectedDate = null;
            newTariffVisible = false;
            rightConditions = null;
            tariffChangeVisible = false;
            quote = null;
            viewModelQuote = null;
            endDate = null;
            quoteAvailable = false;
        }
        // the confirm button is shown only while a commitment is visible and no quote exists
        boolean confirmVisible;
        // Re-reads the proposal state because the 0x610 block may not have run in this pass. For
        // example, a rate is selected while the proposal state is empty: 0x1000 is set, quote
        // stays null and confirmVisible becomes true.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (viewModel != null) {
                viewModelQuote = viewModel.getProposalState();
            }
            updateRegistration(4, viewModelQuote);
            if (viewModelQuote != null) {
                quote = viewModelQuote.get();
            }
            if (quote == null) {
                confirmVisible = true;
            } else {
                confirmVisible = false;
            }
        } else {
            confirmVisible = false;
        }
        long commitmentDirty = dirtyFlags & 0x630L;
        // The flag is also forced false whenever the commitment bits were not dirty; in that case
        // submitButton is not rebound at all.
        if (commitmentDirty == 0L || !commitmentVisible) {
            confirmVisible = false;
        }
        // Listeners are attached only on a full invalidate, because the forwarders are fixed for
        // the binding's life.
        if ((dirtyFlags & 0x400L) != 0L) {
            submitButton.setOnClickListener(mConfirmListener);
            mSubscribeButton.setOnClickListener(mSubscribeListener);
        }
        if (commitmentDirty != 0L) {
            // submitButton receives the old and new confirm flags, plus the constant TRUE and its
            // recorded previous value.
            ViewBindingAdapters.bindViewState(submitButton, mOldConfirmVisible, null, null, null, null, mOldBooleanTRUE, confirmVisible, null, null, null, null, Boolean.TRUE);
        }
        long quoteDirty = 0x610L & dirtyFlags;
        if (quoteDirty != 0L) {
            // A quote change toggles the action container, the subscribe button and the rate label
            // together, and hands the quote and its pricing to the two included summaries.
            ViewBindingAdapters.bindViewState(mActionContainer, mOldQuoteAvailable, null, null, null, null, null, quoteAvailable, null, null, null, null, null);
            mQuoteSummary.setViewModel(quote);
            mPaymentTimelineBinding.setViewModel(priceSchedule);
            ViewBindingAdapters.bindViewState(mSubscribeButton, mOldQuoteAvailable, null, null, null, null, mOldBooleanTRUE, quoteAvailable, null, null, null, null, Boolean.TRUE);
            ViewBindingAdapters.bindViewState(mRateLabel, mOldQuoteAvailable, null, null, null, null, null, quoteAvailable, null, null, null, null, null);
        }
        long viewModelDirty = dirtyFlags & 0x603L;
        if (viewModelDirty != 0L) {
            TextViewBindingAdapter.setText(mTariffChangeText, tariffChangeText);
            ViewBindingAdapters.bindViewState(mTariffChangeText, mOldTariffChangeVisible, null, null, null, null, null, tariffChangeVisible, null, null, null, null, null);
        }
        // These three values are not observed, so they are refreshed only on a model swap or a
        // full invalidate, not when their contents change.
        if ((dirtyFlags & 0x600L) != 0L) {
            mProductDescription.setItemModel(productDescription);
            mRightConditionsSummary.setViewModel(rightConditions);
            ListBindingAdapter.setItems(mRatesList, rates, null);
        }
        long loadingDirty = 0x700L & dirtyFlags;
        if (loadingDirty != 0L) {
            // All four progress views share mOldLoading as their previous value, since they always
            // receive the same flag.
            ViewBindingAdapters.bindViewState(mProgressFrame, mOldLoading, null, null, null, null, null, loading, null, null, null, null, null);
            ViewBindingAdapters.bindViewState(mProgressBar, mOldLoading, null, null, null, null, null, loading, null, null, null, null, null);
            ViewBindingAdapters.bindViewState(mLoadingFrame, mOldLoading, null, null, null, null, null, loading, null, null, null, null, null);
            ViewBindingAdapters.bindViewState(mLoadingSpinner, mOldLoading, null, null, null, null, null, loading, null, null, null, null, null);
            mSubscribeButton.setLoading(loading);
        }
        if ((0x640L & dirtyFlags) != 0L) {
            mEmptyState.setItem(emptyState);
        }
        long commitmentVisibleDirty = 0x620L & dirtyFlags;
        // The notice text and the rate card follow rate selection through mask 0x620; the derived
        // bits only matter for the confirm button.
        if (commitmentVisibleDirty != 0L) {
            ViewBindingAdapters.bindViewState(mNoticeText, mOldCommitmentVisible, null, null, null, null, null, commitmentVisible, null, null, null, null, null);
            ViewBindingAdapters.bindViewState(mRateCard, mOldCommitmentVisible, null, null, null, null, null, commitmentVisible, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            TextViewBindingAdapter.setText(mTariffText, newTariffText);
        }
        long newTariffDirty = 0x602L & dirtyFlags;
        if (newTariffDirty != 0L) {
            ViewBindingAdapters.bindViewState(mTariffText, mOldNewTariffVisible, null, null, null, null, null, newTariffVisible, null, null, null, null, null);
        }
        // Pushes the selected, start and end dates together with the inverse listener; the
        // calendar reports the user's picks back through mDateChangeCallback.
        if ((dirtyFlags & 0x68cL) != 0L) {
            CalendarBindings.setLocalDate(calendar, selectedDate, startDate, endDate, null, mDateChangeCallback);
        }
        // Old values are stored only after every adapter has run, so within this pass each adapter
        // saw the previous value. Each is saved under the same mask that bound it.
        if (commitmentDirty != 0L) {
            mOldConfirmVisible = confirmVisible;
            mOldBooleanTRUE = true;
        }
        if (quoteDirty != 0L) {
            mOldBooleanTRUE = true;
            mOldQuoteAvailable = quoteAvailable;
        }
        if (loadingDirty != 0L) {
            mOldLoading = loading;
        }
        if (viewModelDirty != 0L) {
            mOldTariffChangeVisible = tariffChangeVisible;
        }
        if (commitmentVisibleDirty != 0L) {
            mOldCommitmentVisible = commitmentVisible;
        }
        if (newTariffDirty != 0L) {
            mOldNewTariffVisible = newTariffVisible;
        }
        // Included bindings run last so that they see the models set earlier in this same pass.
        executeBindingsOn(mProductDescription);
        executeBindingsOn(mRightConditionsSummary);
        executeBindingsOn(mQuoteSummary);
        executeBindingsOn(mPaymentTimelineBinding);
        executeBindingsOn(mEmptyState);
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Id 2 comes from mSubscribeButton and id 1 from submitButton. A click while no model is
        // bound is ignored.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.bravabex.ui.subscription.SubscriptionRatesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.proceedToProposal();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.bravabex.ui.subscription.SubscriptionRatesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.confirmCommitment();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.newTariffVisible
        flag 2 (0x4L): viewModel.startDate
        flag 3 (0x8L): viewModel.selectedDate
        flag 4 (0x10L): viewModel.quote
        flag 5 (0x20L): viewModel.commitmentVisible
        flag 6 (0x40L): viewModel.emptyState
        flag 7 (0x80L): viewModel.endDate
        flag 8 (0x100L): viewModel.loading
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.commitmentVisible ? ... : false
        flag 12 (0x1000L): viewModel.commitmentVisible ? viewModel.quote == null : false
      flag mapping end*/
}
