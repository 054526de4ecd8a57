/*
 * Binds a parking-session screen: a CoordinatorLayout root whose inner LinearLayout hosts two
 * included session layouts, plus a spacer and an arrow container that hosts an included
 * immediate-booking suggestions layout. Two view models arrive through setVariable or their
 * setters, and four observables read from them (session active, has proposals, single proposal,
 * item list) are watched in slots 0–3. Each new model or observable change sets a bit in
 * dirtyFlags and requests a rebind. executeBindings takes and clears those bits under the lock,
 * recomputes only the blocks whose masks match, and finally runs the included bindings' own
 * pending work.
 */
package app.databinding;

import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ListBindingAdapter;

import com.bravabex.ui.session.ParkingSessionViewModel;
import com.bravabex.ui.session.immediate.ImmediateBookingViewModel;
import com.bravabex.ui.util.databinding.DiffItem;

public class ParkingSessionFragmentBinding extends BookingSessionBinding {

    /**
     * Nine slots: 0–4 are views in this layout, 5–7 the three included layouts, and 8 the
     * arrow_down button found by id.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray viewsWithIds;

    static {
        // Both session layouts are included inside view 1 (contentLayout2) at slots 5 and 6; the
        // suggestions layout sits inside view 4 (arrowContainer) at slot 7.
        includes.setIncludes(1, new String[]{"parking_session_info", "parking_session_operations"},
                new int[]{5, 6},
                new int[]{com.bravabex.live.R.layout.parking_session_info,
                        com.bravabex.live.R.layout.parking_session_operations});
        includes.setIncludes(4, new String[]{"view_immediate_booking_suggestions"},
                new int[]{7},
                new int[]{com.bravabex.live.R.layout.view_immediate_booking_suggestions});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.bravabex.live.R.id.arrow_down, 8);
    }

    private final CoordinatorLayout rootLayout;

    private final LinearLayout contentLayout2;

    private final ParkingSessionBinding parkingSessionInfo;

    private final ParkingSessionActionsBinding parkingSessionOperations;

    private final Space spacer;

    private final FrameLayout arrowContainer;

    private final ImmediateBookingBinding immediateBookingSuggestions;
    // 0x1 sessionActive, 0x2 hasProposals, 0x4 singleProposal, 0x8 items,
    // 0x10 parking session model, 0x20 immediate booking model, 0x40 everything
    private long dirtyFlags = -1L;
    // values last handed to the binding adapters that compare old and new state
    private boolean cachedSessionVisible;
    private boolean cachedOperationsVisible;
    private boolean cachedBookingEnabled;
    private float cachedRowHeight;
    private boolean cachedDimFlag;
    private float cachedAlpha;
    private boolean cachedSecondaryFlag;
    private boolean cachedTertiaryFlag;

    public ParkingSessionFragmentBinding(DataBindingComponent bindingComponent,
                                         View view) {
        // mapBindings walks the inflated view tree once and returns the nine-slot array that the
        // private constructor unpacks by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes, viewsWithIds));
    }

    private ParkingSessionFragmentBinding(DataBindingComponent bindingComponent,
                                          View view,
                                          Object[] bindings) {
        // Four observable slots are declared; slot 8 goes up as the arrow button and slot 2 as the
        // layout that later receives the item list.
        super(bindingComponent, view, 4
                , (ImageButton) bindings[8]
                , (LinearLayout) bindings[2]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clearing the tag removes the marker used to locate this view during mapping.
        this.rootLayout.setTag(null);
        this.contentLayout2 = (LinearLayout) bindings[1];
        this.contentLayout2.setTag(null);
        this.parkingSessionInfo = (ParkingSessionBinding) bindings[5];
        // Links the included binding to this one as its container; the same is done for all three
        // includes.
        setContainedBinding(this.parkingSessionInfo);
        this.parkingSessionOperations = (ParkingSessionActionsBinding) bindings[6];
        setContainedBinding(this.parkingSessionOperations);
        this.spacer = (Space) bindings[3];
        this.spacer.setTag(null);
        this.arrowContainer = (FrameLayout) bindings[4];
        this.arrowContainer.setTag(null);
        this.immediateBookingSuggestions = (ImmediateBookingBinding) bindings[7];
        setContainedBinding(this.immediateBookingSuggestions);
        this.contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the same lock the setters and change callbacks use; pending work
        // in any of the three included bindings also counts.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (parkingSessionInfo.hasPendingBindings()) {
            return true;
        }
        if (parkingSessionOperations.hasPendingBindings()) {
            return true;
        }
        if (immediateBookingSuggestions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x40 alone selects every block in executeBindings,
            // because every mask there includes it.
            dirtyFlags = 0x40L;
        }
        parkingSessionInfo.invalidateAll();
        parkingSessionOperations.invalidateAll();
        immediateBookingSuggestions.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 sessionActive, 1 hasProposals, 2
        // singleProposal, 3 the item list; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSessionActive((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeBookingOpen((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeBookingEnabled((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeSuggestions((ObservableArrayList<DiffItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBookingOpen(ObservableBoolean ObservableBoolean, int fieldId) {
        // Only property id 0 counts as a change; any other id returns false and leaves the flags
        // alone. Slot 1 holds the hasProposals observable, hence bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBookingEnabled(ObservableBoolean ObservableBoolean, int fieldId) {
        // Slot 2 holds singleProposal, so bit 0x4 matches the 0x66 card-style block but not the
        // spacer's 0x62 block.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSessionActive(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 matches masks 0x59 and 0x51 but not 0x58, so a session toggle reruns the
                // contentLayout2 state binding without re-reading the item list.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSuggestions(ObservableArrayList<DiffItem> ObservableArrayList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        parkingSessionInfo.setLifecycleOwner(lifecycleOwner);
        parkingSessionOperations.setLifecycleOwner(lifecycleOwner);
        immediateBookingSuggestions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 11 takes the parking session model and 7 the immediate booking model; a
        // value of the wrong type throws ClassCastException, and any other id returns false.
        boolean variableSet = true;
        if (11 == variableId) {
            setParkingSessionViewModel((ParkingSessionViewModel) variable);
        } else if (7 == variableId) {
            setImmediateBookingViewModel((ImmediateBookingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImmediateBookingViewModel(ImmediateBookingViewModel Model) {
        // Bit 0x20 selects the 0x66, 0x62 and 0x60 blocks, so both proposal observables are
        // re-read and re-registered from the new model; with a null model both flags read as false
        // and null is registered in slots 1 and 2.
        this.immediateBookingModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setParkingSessionViewModel(ParkingSessionViewModel parkingSessionModel) {
        // Bit 0x10 selects the 0x59, 0x51, 0x58 and 0x50 blocks, so session state, the item list
        // and both included session layouts are refreshed from the new model.
        this.parkingSessionModel = parkingSessionModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing in one locked step means a change arriving mid-pass sets fresh bits
        // and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ParkingSessionViewModel parkingSessionModel = this.parkingSessionModel;
        ImmediateBookingViewModel immediateBookingModel = this.immediateBookingModel;
        boolean viewSessionItems1VisibleVISIBLE = false;
        ObservableArrayList<DiffItem> suggestionsModel = null;
        boolean viewModelHasProposals = false;
        boolean viewModelSingleProposal = false;
        boolean viewModelNoProposals = false;

        // Example: with only bit 0x8 set, 0x59 and 0x58 match but 0x51 does not, so sessionActive
        // is neither re-read nor re-registered on this pass.
        if ((dirtyFlags & 0x59L) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                ObservableBoolean sessionActiveModel = null;
                if (parkingSessionModel != null) {
                    sessionActiveModel = parkingSessionModel.getSessionActive();
                }
                // Re-points slot 0 at the sessionActive observable the current model returns, so
                // later toggles come back through onFieldChange case 0.
                updateRegistration(0, sessionActiveModel);
                if (sessionActiveModel != null) {
                    viewSessionItems1VisibleVISIBLE = sessionActiveModel.get();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (parkingSessionModel != null) {
                    suggestionsModel = parkingSessionModel.getItems();
                }
                updateRegistration(3, suggestionsModel);
            }
        }

        // With no immediate booking model both flags stay false, so viewModelNoProposals becomes
        // true.
        if ((dirtyFlags & 0x66L) != 0) {
            ObservableBoolean bookingOpenModelHasProposals = null;
            ObservableBoolean bookingOpenModelSingleProposal = null;
            if (immediateBookingModel != null) {
                bookingOpenModelHasProposals = immediateBookingModel.getHasProposals();
                bookingOpenModelSingleProposal = immediateBookingModel.getSingleProposal();
            }
            updateRegistration(1, bookingOpenModelHasProposals);
            updateRegistration(2, bookingOpenModelSingleProposal);
            if (bookingOpenModelHasProposals != null) {
                viewModelHasProposals = bookingOpenModelHasProposals.get();
            }
            if (bookingOpenModelSingleProposal != null) {
                viewModelSingleProposal = bookingOpenModelSingleProposal.get();
            }
            viewModelNoProposals = !viewModelHasProposals;
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The cached fields go in as previously applied values next to the fresh sessionActive
            // value; cachedOperationsVisible is paired with a constant Boolean.TRUE.
            ViewBindingAdapters.bindViewState(this.contentLayout2, cachedSessionVisible, null, cachedOperationsVisible,
                    null, null, null, viewSessionItems1VisibleVISIBLE, null, Boolean.TRUE, null, null, null);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.parkingSessionInfo.setViewModel(parkingSessionModel);
            this.parkingSessionOperations.setViewModel(parkingSessionModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingAdapters.bindViewState(this.spacer, cachedBookingEnabled, null, null, null, null, null,
                    viewModelHasProposals, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only on a full pass because it uses no model value; it links arrowContainer
            // with the arrow button once.
            ViewBindingAdapters.bindToggle(this.arrowContainer, null, this.actionButton, null);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            // Example: hasProposals false and singleProposal true pass noProposals true and
            // singleProposal true, alongside the grid_48dp size, false and 0.25F as fixed values.
            ViewBindingAdapters.setCardStyle(this.arrowContainer, cachedRowHeight, cachedDimFlag, cachedAlpha,
                    cachedSecondaryFlag, cachedTertiaryFlag,
                    this.arrowContainer.getResources().getDimension(com.bravabex.live.R.dimen.grid_48dp),
                    Boolean.FALSE, 0.25F, viewModelNoProposals, viewModelSingleProposal);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.immediateBookingSuggestions.setViewModel(immediateBookingModel);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            ListBindingAdapter.setItems(this.contentLayout, suggestionsModel, null);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Caches are written after the adapter calls so each call receives the previous pass's
            // values; the blocks below keep the same order.
            cachedSessionVisible = viewSessionItems1VisibleVISIBLE;
            cachedOperationsVisible = true;
        }

        if ((dirtyFlags & 0x62L) != 0) {
            cachedBookingEnabled = viewModelHasProposals;
        }

        if ((dirtyFlags & 0x66L) != 0) {
            cachedRowHeight = this.arrowContainer.getResources().getDimension(com.bravabex.live.R.dimen.grid_48dp);
            cachedDimFlag = false;
            cachedAlpha = 0.25F;
            cachedSecondaryFlag = viewModelNoProposals;
            cachedTertiaryFlag = viewModelSingleProposal;
        }
        // Included bindings run last, after their view models were set above, so they bind this
        // pass's values.
        ViewDataBinding.executeBindingsOn(this.parkingSessionInfo);
        ViewDataBinding.executeBindingsOn(this.parkingSessionOperations);
        ViewDataBinding.executeBindingsOn(this.immediateBookingSuggestions);
    }
}
