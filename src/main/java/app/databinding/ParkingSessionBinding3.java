/*
 * Connects a card of action buttons to a ParkingSessionViewModel. Six observable values drive the
 * button states, the status text of one button and the loading indicator of another. Five click
 * listeners forward taps to view-model actions. Value changes mark bits in mDirtyFlags through
 * onFieldChange, and executeBindings applies only the affected parts. Each bindViewState call also
 * gets the boolean from the previous pass, kept in the old*State fields, which are updated only
 * after all views in that pass are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import binding.ViewBindingAdapters;
import com.bravabex.ui.session.ParkingSessionViewModel;
import com.bravabex.ui.view.CompositeButton;
import app.binding.input.CompositeButtonBindings;
import app.ui.listener.ItemClickListener;

public class ParkingSessionBinding3 extends ParkingSessionActionsBinding implements ItemClickListener.Callback {

    /**
     * Both are null: all seven slots have bound expressions, and there are no includes.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root view in slot 0; it is only untagged and gets no binding.
     */
    @NonNull
    private final CardView cardView;
    /**
     * Slot 4; its state follows whether statusText is non-null, it shows that text, and it gets no
     * click listener.
     */
    @NonNull
    private final CompositeButton secondaryButton;
    /**
     * Slot 5; its state follows getHasAlternateAccess(), and a tap reports source id 4.
     */
    @NonNull
    private final CompositeButton tertiaryButton;
    // listeners
    @Nullable
    private final View.OnClickListener mClickListener4;
    @Nullable
    private final View.OnClickListener mClickListener2;
    @Nullable
    private final View.OnClickListener mClickListener5;
    @Nullable
    private final View.OnClickListener mClickListener3;
    @Nullable
    private final View.OnClickListener mClickListener1;

    public ParkingSessionBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: slot 0 is the card and slots 1 to 6 are the buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ParkingSessionBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, ids 0 to 5, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 6
            , (com.bravabex.ui.view.CompositeButton) bindings[1]
            , (com.bravabex.ui.util.view.LoadingButton) bindings[3]
            , (com.bravabex.ui.view.CompositeButton) bindings[2]
            , (com.bravabex.ui.view.CompositeButton) bindings[6]
            );
        this.firstButton.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.secondaryButton = (com.bravabex.ui.view.CompositeButton) bindings[4];
        this.secondaryButton.setTag(null);
        this.tertiaryButton = (com.bravabex.ui.view.CompositeButton) bindings[5];
        this.tertiaryButton.setTag(null);
        this.loadingButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener4 = new ItemClickListener(this, 4);
        // Each listener carries the source id that onItemClick switches on. They are attached
        // once, in a pass with bit 0x80 set.
        mClickListener2 = new ItemClickListener(this, 2);
        mClickListener5 = new ItemClickListener(this, 5);
        mClickListener3 = new ItemClickListener(this, 3);
        mClickListener1 = new ItemClickListener(this, 1);
        // invalidate all flags for binding reevaluation
        invalidateAll();
    }
    /**
     * Maps source ids to actions: 1 is firstButton and calls extendOnStreetParking, 2 is
     * secondButton and calls stopOnStreetParking, 3 is loadingButton and calls openGate, 4 is
     * tertiaryButton and calls openAlternateAccess, 5 is thirdButton and calls openSessionDetails.
     * mViewModel is copied into a local first, and a null view model means the tap is ignored.
     */
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ParkingSessionViewModel viewModel = this.mViewModel;



        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.extendOnStreetParking();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.stopOnStreetParking();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openGate();
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openAlternateAccess();
                }
                break;
            }
            case 5: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openSessionDetails();
                }
                break;
            }
        }
    }
    /**
     * localFieldId matches updateRegistration in executeBindings: 0 hasOnStreetDetails, 1
     * hasAlternateAccess, 2 showAccess, 3 extendable, 4 statusText, 5 opening. Returning true asks
     * the base class for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelField0((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelField1((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelField2((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelField3((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelField4((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeModelField5((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change reported by the observable's set, marks a bit. Here
     * that is 0x1, which refreshes secondButton's state. The five methods below follow the same
     * rule with bits 0x2 to 0x20.
     */
    private boolean onChangeModelField0(ObservableBoolean ParkingSessionViewModel_hasOnStreetDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelField1(ObservableBoolean ParkingSessionViewModel_alternateAccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelField2(ObservableBoolean ParkingSessionViewModel_showAccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelField3(ObservableBoolean ParkingSessionViewModel_extendable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * statusText is an ObservableField of String, so the value itself can be null. Its bit 0x10
     * refreshes both the text and the state of secondaryButton.
     */
    private boolean onChangeModelField4(ObservableField<String> ParkingSessionViewModel_statusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelField5(ObservableBoolean ParkingSessionViewModel_opening, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 is included in every update mask, so the next pass rebinds all values and also
     * attaches the five click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
        // mid-pass sets new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getHasOnStreetDetails()
        ObservableBoolean viewModelHasOnStreetDetails = null;
        // viewModel.getExtendable()
        ObservableBoolean viewModelExtendable = null;
        // viewModel.getOpening()
        ObservableBoolean viewModelOpening = null;
        // viewModel.getShowAccess()
        ObservableBoolean viewModelShowAccess = null;
        // viewModel
        ParkingSessionViewModel viewModel = this.mViewModel;
        // viewModel.getHasAlternateAccess()
        ObservableBoolean viewModelHasAlternateAccess = null;
        // viewModel.getStatusText()
        ObservableField<String> viewModelStatusText = null;
        // viewModel.getExtendable().get()
        boolean viewModelExtendableW = false;
        // viewModel.getHasOnStreetDetails().get()
        boolean viewModelHasOnStreetDetailsW = false;
        // viewModel.getOpening().get()
        boolean viewModelOpeningW = false;
        // viewModel.getStatusText().get()
        String viewModelStatusTextW = null;
        // viewModel.getShowAccess().get()
        boolean viewModelShowAccessW = false;
        // viewModel.getHasAlternateAccess().get()
        boolean viewModelHasAlternateAccessW = false;
        // viewModel.getStatusText().get() != null
        boolean viewModelStatusTextWJavaLangStringNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is hasOnStreetDetails (0x1) with viewModel (0x40) and invalidate-all (0x80).
            // For example, setViewModel sets 0x40 and reruns all six blocks, while a
            // hasOnStreetDetails change reruns only this one.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {


                    viewModelHasOnStreetDetails = viewModel.getHasOnStreetDetails();
                }

                    // Runs even with a null observable, so id 0 is re-pointed and an old view
                    // model's observable stops triggering rebinds here.
                    updateRegistration(0, viewModelHasOnStreetDetails);


                if((dirtyFlags & 0xc1L) != 0) {
                    if ((viewModelHasOnStreetDetails) != (null)) {
                        // read viewModel.getHasOnStreetDetails().get()
                        viewModelHasOnStreetDetailsW = viewModelHasOnStreetDetails.get();
                    }
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {


                    viewModelHasAlternateAccess = viewModel.getHasAlternateAccess();
                }

                    updateRegistration(1, viewModelHasAlternateAccess);


                if((dirtyFlags & 0xc2L) != 0) {
                    if ((viewModelHasAlternateAccess) != (null)) {
                        // read viewModel.getHasAlternateAccess().get()
                        viewModelHasAlternateAccessW = viewModelHasAlternateAccess.get();
                    }
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {


                    viewModelShowAccess = viewModel.getShowAccess();
                }

                    updateRegistration(2, viewModelShowAccess);


                if((dirtyFlags & 0xc4L) != 0) {
                    if ((viewModelShowAccess) != (null)) {
                        // read viewModel.getShowAccess().get()
                        viewModelShowAccessW = viewModelShowAccess.get();
                    }
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {


                    viewModelExtendable = viewModel.getExtendable();
                }

                    updateRegistration(3, viewModelExtendable);


                if((dirtyFlags & 0xc8L) != 0) {
                    if ((viewModelExtendable) != (null)) {
                        // read viewModel.getExtendable().get()
                        viewModelExtendableW = viewModelExtendable.get();
                    }
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {


                    viewModelStatusText = viewModel.getStatusText();
                }

                    updateRegistration(4, viewModelStatusText);


                // The derived flag drives secondaryButton's state. For example, status text "Paid"
                // gives true; a null text, field or view model gives false, and
                // bindCompositeButton then receives null.
                if((dirtyFlags & 0xd0L) != 0) {
                    if ((viewModelStatusText) != (null)) {
                        // read viewModel.getStatusText().get()
                        viewModelStatusTextW = viewModelStatusText.get();
                    }

                    // read viewModel.getStatusText().get() != null
                    viewModelStatusTextWJavaLangStringNull = (viewModelStatusTextW) != (null);
                }
            }
            // Mask 0xe0 is the opening block, local field 5; it only sets loadingButton's loading
            // indicator.
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {


                    viewModelOpening = viewModel.getOpening();
                }

                    updateRegistration(5, viewModelOpening);


                if((dirtyFlags & 0xe0L) != 0) {
                    if ((viewModelOpening) != (null)) {
                        // read viewModel.getOpening().get()
                        viewModelOpeningW = viewModelOpening.get();
                    }
                }
            }
        }
        // Only invalidateAll sets 0x80, so listeners are attached after construction and after any
        // later invalidateAll. thirdButton gets a click action but no state binding.
        if ((dirtyFlags & 0x80L) != 0) {

            this.firstButton.setOnClickListener(mClickListener1);
            this.tertiaryButton.setOnClickListener(mClickListener4);
            this.loadingButton.setOnClickListener(mClickListener3);
            this.secondButton.setOnClickListener(mClickListener2);
            this.thirdButton.setOnClickListener(mClickListener5);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Passes the stored extendable value from the previous pass and the new one in the
            // same call; all other adapter arguments are null.
            ViewBindingAdapters.bindViewState(this.firstButton, ParkingSessionBinding3.this.oldFirstButtonState, null, null, null, null, null, viewModelExtendableW, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            ViewBindingAdapters.bindViewState(this.secondaryButton, ParkingSessionBinding3.this.oldSecondaryButtonState, null, null, null, null, null, viewModelStatusTextWJavaLangStringNull, null, null, null, null, null);
            // Only the status text is bound; the other arguments are null.
            CompositeButtonBindings.bindCompositeButton(this.secondaryButton, null, viewModelStatusTextW, null, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            ViewBindingAdapters.bindViewState(this.tertiaryButton, ParkingSessionBinding3.this.oldTertiaryButtonState, null, null, null, null, null, viewModelHasAlternateAccessW, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Bound from opening, while the same button's state comes from showAccess in a
            // separate block below.
            this.loadingButton.setLoading(viewModelOpeningW);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // showAccess drives loadingButton's state, using the previous value kept in
            // oldLoadingButtonState.
            ViewBindingAdapters.bindViewState(this.loadingButton, ParkingSessionBinding3.this.oldLoadingButtonState, null, null, null, null, null, viewModelShowAccessW, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            ViewBindingAdapters.bindViewState(this.secondButton, ParkingSessionBinding3.this.oldSecondButtonState, null, null, null, null, null, viewModelHasOnStreetDetailsW, null, null, null, null, null);
        }
        // The stored states are updated only after every bindViewState call in this pass, so each
        // call above saw the value from the previous pass. Each field is updated only when its own
        // mask matched, keeping it paired with the last value actually bound.
        if((dirtyFlags & 0xc8L) != 0) {
            ParkingSessionBinding3.this.oldFirstButtonState = viewModelExtendableW;
        }
        if((dirtyFlags & 0xd0L) != 0) {
            ParkingSessionBinding3.this.oldSecondaryButtonState = viewModelStatusTextWJavaLangStringNull;
        }
        if((dirtyFlags & 0xc2L) != 0) {
            ParkingSessionBinding3.this.oldTertiaryButtonState = viewModelHasAlternateAccessW;
        }
        if((dirtyFlags & 0xc4L) != 0) {
            ParkingSessionBinding3.this.oldLoadingButtonState = viewModelShowAccessW;
        }
        if((dirtyFlags & 0xc1L) != 0) {
            ParkingSessionBinding3.this.oldSecondButtonState = viewModelHasOnStreetDetailsW;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Last boolean passed to bindViewState for each button; Java starts them false, so the first
     * pass compares against false.
     */
    private boolean oldFirstButtonState;
    private boolean oldSecondaryButtonState;
    private boolean oldTertiaryButtonState;
    private boolean oldLoadingButtonState;
    private boolean oldSecondButtonState;

    /**
     * Variable id 11 is the view model; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (11 == variableId) {
                    setViewModel((ParkingSessionViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x40 is in every update mask, so the next pass re-reads and re-registers all six
     * observables; clicks use the new view model at once, because onItemClick reads mViewModel on
     * each tap.
     */
    @Override
    public void setViewModel(@Nullable ParkingSessionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
/* flag mapping
    flag 0 (0x1L): viewModel.getHasOnStreetDetails()
    flag 1 (0x2L): viewModel.getHasAlternateAccess()
    flag 2 (0x4L): viewModel.getShowAccess()
    flag 3 (0x8L): viewModel.getExtendable()
    flag 4 (0x10L): viewModel.getStatusText()
    flag 5 (0x20L): viewModel.getOpening()
    flag 6 (0x40L): viewModel
    flag 7 (0x80L): null
flag mapping end*/
}
