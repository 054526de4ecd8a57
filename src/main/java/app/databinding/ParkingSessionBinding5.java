/*
 * Binds a session screen to a ParkingSessionViewModel and an ImmediateBookingViewModel; the screen
 * holds a progress bar, an included empty-state layout and two view stubs. executeBindings watches
 * three observables of the parking view model, for error state, loading and status message,
 * through slots 0 to 2. It feeds them to a message shown on the root view, the empty-state item
 * and the progress bar. Both view models are forwarded into any stub binding already inflated, and
 * the included binding and inflated stub bindings are flushed at the end of each pass.
 */
package app.databinding;

import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import com.bravabex.live.R;
import com.bravabex.ui.session.ParkingSessionViewModel;
import com.bravabex.ui.session.immediate.ImmediateBookingViewModel;

import ui.commons.InfoActionItem;
import ui.commons.TextArgsItem;

public class ParkingSessionBinding5 extends SessionBookingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included empty-state layout fills slot 4 under the root, the two stubs take slots 2
        // and 3 by id, and the progress bar is slot 1, giving five slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"commons_empty_state"}, new int[] {4}, new int[] {R.layout.commons_empty_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offStreetStub, 2);
        sViewsWithIds.put(R.id.onStreetStub, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    @NonNull
    private final app.databinding.ListContainerBinding emptyStateBinding;
    @NonNull
    private final android.widget.ProgressBar progressIndicator;
    // loading value last handed to bindLoading
    private boolean loading;
    // pending-change bits, cleared by executeBindings
    private long mDirtyFlags = -1L;

    public ParkingSessionBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ParkingSessionBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
                , new androidx.databinding.ViewStubProxy((ViewStub) bindings[2])
                , new androidx.databinding.ViewStubProxy((ViewStub) bindings[3])
        );
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.emptyStateBinding = (app.databinding.ListContainerBinding) bindings[4];
        setContainedBinding(this.emptyStateBinding);
        this.progressIndicator = (android.widget.ProgressBar) bindings[1];
        this.progressIndicator.setTag(null);
        // Each stub proxy is given this binding as its container before any inflation can happen.
        this.immediateBookingStub.setContainingBinding(this);
        this.parkingSessionStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are 0x1 error state, 0x2 loading, 0x4 status message, 0x8 parking view
            // model, 0x10 immediate-booking view model and 0x20 full refresh. Only 0x20 is kept
            // here.
            mDirtyFlags = 0x20L;
        }
        // The included empty-state binding is refreshed too.
        emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work owed by the included empty-state binding also counts as pending here.
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 are the error-state, loading and status-message observables registered
        // in executeBindings. They set bits 0x1, 0x2 and 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeSessionState((androidx.databinding.ObservableField<InfoActionItem>) object, fieldId);
            case 1 :
                return onChangeLoadingState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeStatus((androidx.databinding.ObservableField<TextArgsItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSessionState(androidx.databinding.ObservableField<InfoActionItem> ObservableField, int fieldId) {
        // Only a whole-object change, fieldId 0, sets the bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.databinding.ObservableBoolean ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableField<TextArgsItem> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 takes the parking view model and id 7 the immediate-booking one. Any other id
        // returns false.
        if (11 == variableId) {
            setParkingSessionViewModel((com.bravabex.ui.session.ParkingSessionViewModel) variable);
        }
        else if (7 == variableId) {
            setImmediateBookingViewModel((ImmediateBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImmediateBookingViewModel(@Nullable ImmediateBookingViewModel ImmediateBookingModel) {
        this.mImmediateBookingViewModel = ImmediateBookingModel;
        synchronized (this) {
            // 0x10 appears only in the 0x30 mask, so a new immediate-booking view model reads no
            // observable and only reaches the stub binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setParkingSessionViewModel(@Nullable com.bravabex.ui.session.ParkingSessionViewModel ParkingSessionModel) {
        this.mParkingSessionViewModel = ParkingSessionModel;
        synchronized (this) {
            // 0x8 is in every read mask (0x29, 0x2a and 0x2c). Swapping the parking view model
            // therefore re-reads and re-registers all three observables and re-sends the view
            // model to both stubs.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoActionItem parkingSessionViewModelSessionStateGetValue = null;
        boolean parkingSessionViewModelLoadingStateGetValue = false;
        ParkingSessionViewModel parkingSessionViewModel = this.mParkingSessionViewModel;
        androidx.databinding.ObservableField<TextArgsItem> parkingSessionViewModelStatusMessage = null;
        TextArgsItem parkingSessionViewModelStatusMessageObservableFieldStatusMessageGet = null;
        androidx.databinding.ObservableField<InfoActionItem> parkingSessionViewModelSessionState = null;
        ImmediateBookingViewModel immediateBookingViewModel = this.mImmediateBookingViewModel;
        androidx.databinding.ObservableBoolean parkingSessionViewModelLoadingState = null;


        // 0x2f covers every bit except 0x10, the one input that needs no observable reads.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {

                    if (parkingSessionViewModel != null) {
                        // read parkingSessionViewModel.errorState
                        parkingSessionViewModelSessionState = parkingSessionViewModel.getErrorState();
                    }
                    updateRegistration(0, parkingSessionViewModelSessionState);


                    if (parkingSessionViewModelSessionState != null) {
                        // read parkingSessionViewModel.errorState.get()
                        parkingSessionViewModelSessionStateGetValue = parkingSessionViewModelSessionState.get();
                    }
            }
            // Example: loading switching to true sets 0x2. Because 0x2 & 0x2a is nonzero, only
            // this read and the progress-bar block run, while the 0x29 and 0x2c blocks are
            // skipped.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (parkingSessionViewModel != null) {
                        // read parkingSessionViewModel.loading
                        parkingSessionViewModelLoadingState = parkingSessionViewModel.getLoading();
                    }
                    updateRegistration(1, parkingSessionViewModelLoadingState);


                    if (parkingSessionViewModelLoadingState != null) {
                        // read parkingSessionViewModel.loading.get()
                        parkingSessionViewModelLoadingStateGetValue = parkingSessionViewModelLoadingState.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (parkingSessionViewModel != null) {
                        // read parkingSessionViewModel.statusMessage
                        parkingSessionViewModelStatusMessage = parkingSessionViewModel.getStatusMessage();
                    }
                    updateRegistration(2, parkingSessionViewModelStatusMessage);


                    if (parkingSessionViewModelStatusMessage != null) {
                        // read parkingSessionViewModel.statusMessage.get()
                        parkingSessionViewModelStatusMessageObservableFieldStatusMessageGet = parkingSessionViewModelStatusMessage.get();
                    }
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // With no view model or no value, null is passed to the adapter.
            ViewBindingAdapters.showMessage(this.rootView, parkingSessionViewModelStatusMessageObservableFieldStatusMessageGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The error-state item drives the empty-state layout and becomes null when no view
            // model is set.
            this.emptyStateBinding.setItem(parkingSessionViewModelSessionStateGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // this.loading still holds the value from the previous pass and is passed ahead of the
            // new value. The other parameters get null.
            ViewBindingAdapters.bindViewState(this.progressIndicator, this.loading, null, null, null, null, null, parkingSessionViewModelLoadingStateGetValue, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // A stub that is not yet inflated has no binding to receive the view model, so it is
            // skipped.
            if (this.immediateBookingStub.isInflated()) {
                this.immediateBookingStub.getBinding().setVariable(11, parkingSessionViewModel);
            }
            if (this.parkingSessionStub.isInflated()) {
                this.parkingSessionStub.getBinding().setVariable(11, parkingSessionViewModel);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            if (this.immediateBookingStub.isInflated()) {
                // Variable 7 is sent only to the immediateBookingStub's binding.
                this.immediateBookingStub.getBinding().setVariable(7, immediateBookingViewModel);
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                // This is updated after bindViewState, so the next pass hands this value over as
                // the old one.
                this.loading = parkingSessionViewModelLoadingStateGetValue;
        }
        // The included binding is flushed on every pass, whatever the dirty bits are.
        executeBindingsOn(emptyStateBinding);
        {
            java.lang.Object immediateBookingStubInnerDataBindingG = null;
            // getBinding stays null until the stub is inflated, so only inflated stubs are
            // flushed.
            immediateBookingStubInnerDataBindingG = immediateBookingStub.getBinding();
            if (immediateBookingStubInnerDataBindingG != null) {
                executeBindingsOn(immediateBookingStub.getBinding());
            }
            java.lang.Object parkingSessionStubInnerDataBindingG = null;
            parkingSessionStubInnerDataBindingG = parkingSessionStub.getBinding();
            if (parkingSessionStubInnerDataBindingG != null) {
                executeBindingsOn(parkingSessionStub.getBinding());
            }
        }
    }
}
