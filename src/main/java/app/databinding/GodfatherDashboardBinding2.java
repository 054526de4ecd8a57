/*
 * Binds the referral dashboard layout to a GodfatherDashboardViewModel. The layout is a scroll
 * view around a constraint layout that holds a Flow, a progress bar, three included card bindings
 * and an included empty-state binding. setViewModel, invalidateAll and each observed field change
 * set bits in dirtyFlags under the instance lock and ask for a rebind. executeBindings then takes
 * and clears those bits, re-reads only the fields whose bits are set, and hands their values to
 * the child bindings and view adapters. Lifecycle owner, invalidation and pending-binding checks
 * are forwarded to the four included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import binding.ViewBindingAdapters;
import com.bravabex.ui.referral.GodfatherDashboardViewModel;
import ui.commons.InfoActionItem;
import ui.DashboardText;

public class GodfatherDashboardBinding2 extends GodfatherDashboardBinding {

    /**
     * Table of the layouts included under view slot 1, out of 8 binding slots in total.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no extra views are mapped by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ListContainerBinding emptyStateBinding;
    /**
     * Data-loaded value handed to the Flow in the previous pass; bindViewState gets it as the old
     * value next to the new one, and it is refreshed after the adapters run.
     */
    private boolean lastFlowEnabled;
    /**
     * Same role as lastFlowEnabled, for the progress bar and the loading value.
     */
    private boolean lastPendingEnabled;
    @NonNull
    private final Flow flow;
    /**
     * Pending-change bits: 1, 2, 4, 16, 128 and 256 come from registered observable fields, 512
     * from setViewModel and 1024 from invalidateAll. The -1 start value is replaced by 1024 when
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Index lists pair with the layout names by position, so the three card layouts go to
        // slots 4, 5 and 6 and the empty-state layout to slot 7 of the array the private
        // constructor unpacks.
        sIncludes.setIncludes(1, new String[]{"item_referral_dashboard_card", "item_referral_dashboard_card", "item_referral_dashboard_card", "commons_empty_state"}, new int[]{4, 5, 6, 7}, new int[]{com.bravabex.live.R.layout.item_referral_dashboard_card, com.bravabex.live.R.layout.item_referral_dashboard_card, com.bravabex.live.R.layout.item_referral_dashboard_card, com.bravabex.live.R.layout.commons_empty_state});
        sViewsWithIds = null;
    }

    public GodfatherDashboardBinding2(@NonNull DataBindingComponent component, @NonNull View view) {
        // mapBindings walks the inflated tree and returns an 8-slot array of views and included
        // bindings, which the private constructor casts by index.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled;
        // Only variable id 11 is accepted; any other id returns false, telling the caller this
        // layout does not own that variable.
        if (11 == variableId) {
            setViewModel((GodfatherDashboardViewModel) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable GodfatherDashboardViewModel viewModel) {
        // The model is stored before the bit is set, so the pass scheduled below reads it. Bit 512
        // is part of every field mask in executeBindings, so all fields are re-read and
        // re-registered against the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 512;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding keeps its own owner, so the same owner is forwarded to all four.
        super.setLifecycleOwner(lifecycleOwner);
        statsCard.setLifecycleOwner(lifecycleOwner);
        detailCard.setLifecycleOwner(lifecycleOwner);
        shareCard.setLifecycleOwner(lifecycleOwner);
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 1024 drops any earlier bits, which is enough because every mask in
            // executeBindings includes 1024. The children are invalidated as well, so they rebind
            // when executeBindingsOn runs.
            dirtyFlags = 1024;
        }
        statsCard.invalidateAll();
        detailCard.invalidateAll();
        shareCard.invalidateAll();
        emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first under the lock. Only when they are clear are the included
            // bindings asked, in order, stopping at the first one with pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (statsCard.hasPendingBindings()) {
            return true;
        } else if (detailCard.hasPendingBindings()) {
            return true;
        } else if (shareCard.hasPendingBindings()) {
            return true;
        } else if (emptyStateBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 error state,
        // 1 earnings, 2 accepted invites, 4 loading, 7 sponsorships, 8 data loaded.
        switch (localFieldId) {
            case 0:
                return onChangeReferralStatus((ObservableField) object, fieldId);
            case 1:
                return onChangeReferralCode((ObservableField) object, fieldId);
            case 2:
                return onChangeShareLink((ObservableField) object, fieldId);
            case 3:
                return onChangeMainCard((ViewModelTextBinding) object, fieldId);
            case 4:
                return onChangeEmptyVisible((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeCardSummary((ViewModelTextBinding) object, fieldId);
            case 6:
                return onChangeEmptyCard((ViewModelTextBinding) object, fieldId);
            case 7:
                return onChangeInviteText((ObservableField) object, fieldId);
            case 8:
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, the id reported when the whole observable value changes, marks the bit; any
     * other property id returns false and leaves the flags untouched. The other handlers below
     * follow the same rule with their own bit.
     */
    private boolean onChangeReferralStatus(ObservableField<InfoActionItem> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the earnings field, so its bit 2 is tested by mask 1538 = 1024 + 512 + 2.
     */
    private boolean onChangeReferralCode(ObservableField<DashboardText> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds accepted invites; bit 4 feeds mask 1540.
     */
    private boolean onChangeShareLink(ObservableField<DashboardText> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainCard(ViewModelTextBinding viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds the loading field; bit 16 feeds mask 1552.
     */
    private boolean onChangeEmptyVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardSummary(ViewModelTextBinding viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyCard(ViewModelTextBinding viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds sponsorships; bit 128 feeds mask 1664.
     */
    private boolean onChangeInviteText(ObservableField<DashboardText> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 holds the data-loaded field; bit 256 feeds mask 1792.
     */
    private boolean onChangeLoadingFlag(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing happen in one locked step. A change that arrives while views
            // are being updated therefore sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GodfatherDashboardViewModel viewModel = this.viewModel;
        DashboardText earnings = null;
        DashboardText acceptedInvites = null;
        InfoActionItem error = null;
        boolean loadingHasItem = false;
        DashboardText sponsorships = null;
        boolean dataLoaded = false;
        // 1943 is the OR of 1024, 512 and the six registered field bits (1, 2, 4, 16, 128, 256).
        // Each inner mask is one field bit plus 512 and 1024, for example 1537 = 1024 + 512 + 1.
        if ((dirtyFlags & 1943) != 0) {
            if ((dirtyFlags & 1537) != 0) {
                ObservableField<InfoActionItem> errorState = viewModel != null ? viewModel.getErrorState() : null;
                // updateRegistration moves slot 0's listener to the current observable, or drops
                // it when the model is null, so later changes come back through onFieldChange. A
                // null model or field leaves error null.
                updateRegistration(0, errorState);
                if (errorState != null) {
                    error = errorState.get();
                }
            }
            if ((dirtyFlags & 1538) != 0) {
                ObservableField<DashboardText> earningsField = viewModel != null ? viewModel.getEarnings() : null;
                updateRegistration(1, earningsField);
                if (earningsField != null) {
                    earnings = earningsField.get();
                }
            }
            if ((dirtyFlags & 1540) != 0) {
                ObservableField<DashboardText> invitesField = viewModel != null ? viewModel.getAcceptedInvites() : null;
                updateRegistration(2, invitesField);
                if (invitesField != null) {
                    acceptedInvites = invitesField.get();
                }
            }
            if ((dirtyFlags & 1552) != 0) {
                // With a null model or field, loading and, below, data loaded stay false.
                ObservableBoolean loadingField = viewModel != null ? viewModel.getLoading() : null;
                updateRegistration(4, loadingField);
                if (loadingField != null) {
                    loadingHasItem = loadingField.get();
                }
            }
            if ((dirtyFlags & 1664) != 0) {
                ObservableField<DashboardText> sponsorshipsField = viewModel != null ? viewModel.getSponsorships() : null;
                updateRegistration(7, sponsorshipsField);
                if (sponsorshipsField != null) {
                    sponsorships = sponsorshipsField.get();
                }
            }
            if ((dirtyFlags & 1792) != 0) {
                ObservableBoolean dataField = viewModel != null ? viewModel.getDataLoaded() : null;
                updateRegistration(8, dataField);
                if (dataField != null) {
                    dataLoaded = dataField.get();
                }
            }
        }
        // Children only receive values here; their own views update when executeBindingsOn runs at
        // the end of this pass.
        if ((dirtyFlags & 1538) != 0) {
            shareCard.setViewModel(earnings);
        }
        if ((dirtyFlags & 1537) != 0) {
            emptyStateBinding.setItem(error);
        }
        if ((dirtyFlags & 1792) != 0) {
            // The stored previous value is passed before lastFlowEnabled is updated below, so the
            // adapter sees the old and new value of the same pass.
            ViewBindingAdapters.bindViewState(flow, this.lastFlowEnabled, null, null, null, null, null, dataLoaded, null, null, null, null, null);
        }
        if ((dirtyFlags & 1552) != 0) {
            ViewBindingAdapters.bindViewState(progressBar, this.lastPendingEnabled, null, null, null, null, null, loadingHasItem, null, null, null, null, null);
        }
        if ((dirtyFlags & 1540) != 0) {
            statsCard.setViewModel(acceptedInvites);
        }
        if ((dirtyFlags & 1664) != 0) {
            detailCard.setViewModel(sponsorships);
        }
        // Stored values change only after all adapter calls, and only when their mask matched, so
        // a skipped pass keeps the last value the view actually received.
        if ((dirtyFlags & 1792) != 0) {
            this.lastFlowEnabled = dataLoaded;
        }
        if ((dirtyFlags & 1552) != 0) {
            this.lastPendingEnabled = loadingHasItem;
        }
        // Flushes each included binding's pending work after it has been given its new value
        // above.
        ViewDataBinding.executeBindingsOn(statsCard);
        ViewDataBinding.executeBindingsOn(detailCard);
        ViewDataBinding.executeBindingsOn(shareCard);
        ViewDataBinding.executeBindingsOn(emptyStateBinding);
    }

    private GodfatherDashboardBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // 9 is the local field count, matching slots 0 to 8 in onFieldChange. The cards come from
        // binding slots 6, 4 and 5, and the progress bar from slot 3.
        super(component, view, 9, (ViewModelTextBinding) bindings[6], (ProgressBar) bindings[3], (ViewModelTextBinding) bindings[4], (ViewModelTextBinding) bindings[5]);
        setContainedBinding(this.shareCard);
        this.scrollView = (NestedScrollView) bindings[0];
        // setTag(null) clears the binding tag that mapBindings used to find the view.
        this.scrollView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.emptyStateBinding = (ListContainerBinding) bindings[7];
        setContainedBinding(this.emptyStateBinding);
        this.flow = (Flow) bindings[2];
        this.flow.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.statsCard);
        setContainedBinding(this.detailCard);
        // setRootTag stores this binding on the root view, and invalidateAll sets bit 1024 so the
        // first pass binds everything.
        setRootTag(view);
        invalidateAll();
    }
}
