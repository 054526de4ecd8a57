/*
 * Binds an AddressLookUpViewModel to an address look-up screen that has one included
 * AddressBinding. setViewModel, the model's loading ObservableBoolean and the included binding
 * each OR a bit into mDirtyFlags. The next rebind runs executeBindings, which takes and clears
 * those bits and updates only the views they cover. The title, the button text, two bindViewState
 * targets, the proposal list and the included binding's address model follow the model, while the
 * button's loading state follows the observable. A click on the button reaches onItemClick and
 * calls onConfirmClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ListBindingAdapter;
import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import app.ui.listener.ItemClickListener;
import com.bravabex.live.R;
import com.bravabex.ui.account.address.AddressLookUpViewModel;
import com.bravabex.ui.account.address.AddressProposalItem;
import com.bravabex.ui.util.view.LoadingButton;

import java.util.List;

public class AddressProposalBinding extends AddressLookUpBinding implements ItemClickListener.Callback {
    
    /** Visibility values last passed to the view binding adapters. */
    private boolean cachedFlagOne;
    /**
     * Pairs with cachedFlagOne but serves super.contentLayout: bindViewState gets the old value
     * from here and the new one from addressFlagFour, and this field is overwritten only after
     * that call.
     */
    private boolean cachedFlagTwo;

    /**
     * Created once in the constructor with id 1, and attached to lookUpButton only when bit 0x8 is
     * dirty, which only invalidateAll sets.
     */
    private final View.OnClickListener clickCallback;

    /** Layout includes. */
    private static final ViewDataBinding.IncludedLayouts PROPOSAL_INCLUDES;

    /** Other view ids. */
    private static final SparseIntArray PROPOSAL_VIEW_IDS;

    /**
     * 'LoadingButton' click
     */
    @Override
    public final void onItemClick(int memoId, View view) {
        // memoId is not checked because this binding creates a single listener. The field is
        // copied to a local so the null check and the call use the same model.
        final AddressLookUpViewModel model = viewModel;
        if (model != null) {
            model.onConfirmClicked();
        }
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;

        // Load dirty flags
        synchronized (this) {
            // Reading and zeroing the bits under the same lock the onChange handlers use means a
            // change that arrives during this pass leaves a fresh bit for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // View-model watch - model
        final AddressLookUpViewModel model = this.viewModel;
        // These are the defaults when model is null. For example, with no model, addressFlagThree
        // stays false, addressFlagFour becomes true and explanationId stays 0.
        boolean loadingState = false;
        AddressProposalItem originalAddress = null;
        List<AddressProposalItem> selectableAddresses = null;
        int explanationId = 0;
        String buttonText = null;
        boolean addressFlagThree = false;
        boolean addressFlagFour = false;

        // model variable flags
        final long addressFlagOne = 0xdL;
        // 0xd covers bit 0x1 (loading observable changed), 0x4 (new model) and 0x8
        // (invalidateAll). 0xc is the same set without 0x1, so a change of the loading observable
        // alone rereads only the loading state.
        final long addressFlagTwo = 0xcL;

        if ((dirtyFlags & addressFlagOne) != 0) {
            final ObservableBoolean loadingObservable;
            if (model != null) {
                loadingObservable = model.getLoadingState();
            }
            else {
                loadingObservable = null;
            }
            // Re-registering slot 0 on each pass moves the listener to the current model's
            // observable. Passing null drops the old registration, so a replaced model stops
            // setting bit 0x1.
            updateRegistration(0, loadingObservable);
            if (loadingObservable != null) {
                loadingState = loadingObservable.get();
            }
            // Nested inside the 0xd test, which always holds when any 0xc bit is set.
            if ((dirtyFlags & addressFlagTwo) != 0) {
                if (model != null) {
                    originalAddress = model.getOriginalAddressItem();
                    selectableAddresses = model.getSelectableAddresses();
                    explanationId = model.getExplanationResId();
                    addressFlagThree = model.isWithoutProposals();
                    buttonText = model.getButtonText();
                }
                // Computed even without a model, so the two bindViewState calls always receive
                // opposite values.
                addressFlagFour = !addressFlagThree;
            }
        }

        // binding text
        if ((dirtyFlags & addressFlagTwo) != 0) {
            TextViewBindings
                    .setTextOrRes(this.titleView, explanationId, null, null);
            TextViewBindingAdapter
                    .setText(this.lookUpButton, buttonText);
            ViewBindingAdapters
                    .bindViewState(this.addressView, cachedFlagOne,
                            null, null, null,
                            null, null, addressFlagThree, null, null,
                            null, null, null);
            ViewBindingAdapters
                    .bindViewState(super.contentLayout, cachedFlagTwo,
                            null, null, null,
                            null, null, addressFlagFour, null, null,
                            null, null, null);
            // The list goes into super.contentLayout, the LinearLayout from bindings[4] handed to
            // the superclass. This is not the contentLayout field declared in this class.
            ListBindingAdapter
                    .setItems(super.contentLayout, selectableAddresses, null);
            this.progressBinding
                    .setAddressModel(originalAddress);
        }
        // Loading state of the button
        if ((dirtyFlags & addressFlagOne) != 0) {
            this.lookUpButton
                    .setLoading(loadingState);
        }
        
        // event binding
        if ((dirtyFlags & 8) != 0) {
            this.lookUpButton
                    .setOnClickListener(clickCallback);
        }

        // Update(overwriting) flags
        if ((dirtyFlags & addressFlagTwo) != 0) {
            cachedFlagOne = addressFlagThree;
            cachedFlagTwo = addressFlagFour;
        }

        // Execute child bindings
        ViewDataBinding.executeBindingsOn(progressBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 lies inside 0xd, 0xc and the 0x8 test, so the next pass
            // rebinds every view and attaches the listener.
            mDirtyFlags = 8;
        }
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, since executeBindings runs it.
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localId, Object object, int fieldId) {
        // Slot 0 is the loading observable registered in executeBindings, and slot 1 is the
        // included AddressBinding. Each handler reacts only to fieldId 0 and returns false
        // otherwise.
        switch (localId) {
            case 0:
                return onChangeLoadingState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeProposalInclude((AddressBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingState(ObservableBoolean state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProposalInclude(AddressBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch(variableId) {
            // 11 is the only variable id accepted here. The cast throws ClassCastException for
            // another type, and any other id returns false.
            case 11:
                setViewModel((com.bravabex.ui.account.address.AddressLookUpViewModel) variable);
                break;
            default:
                handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(AddressLookUpViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            // Bit 0x4 lies in both 0xc and 0xd, so the next pass rereads every model value and
            // re-registers the loading observable.
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the included binding shares this binding's lifecycle owner.
        progressBinding.setLifecycleOwner(owner);
    }

    public AddressProposalBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 9-slot array from root: the include goes to slot 6, and the two
        // id-only views go to slots 7 and 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, PROPOSAL_INCLUDES, PROPOSAL_VIEW_IDS));
    }
    
    private AddressProposalBinding(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings) {
        // 2 is the number of observed slots: the loading observable (0) and the included binding
        // (1).
        super(bindingComponent, root, 2,
                (TextView) bindings[2],
                (LoadingButton) bindings[5],
                (TextView) bindings[3],
                (LinearLayout) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (AddressBinding) bindings[6]);
        this.titleView.setTag(null);
        this.lookUpButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.addressView.setTag(null);
        super.contentLayout.setTag(null);
        // Registers the included AddressBinding as part of this binding, which
        // onChangeProposalInclude then observes.
        setContainedBinding(this.progressBinding);
        setRootTag(root);
        // Listeners
        clickCallback = new ItemClickListener(this, 1);
        // Called last, after every view and the listener exist, because it requests a rebind that
        // uses them.
        invalidateAll();
    }
    
    private final ScrollView scrollView;

    /**
     * Shadows the superclass field of the same name and holds bindings[1], the view that holds the
     * include. executeBindings reaches the superclass field explicitly through super.
     */
    private final LinearLayout contentLayout;

    // Dirty flags of pending bindings
    private long mDirtyFlags = -1L;
    
    static {
        // 9 matches the view count given to mapBindings. The view at index 1 holds the include,
        // whose binding is stored in slot 6 and built from view_proposal_address.
        PROPOSAL_INCLUDES = new IncludedLayouts(9);
        PROPOSAL_INCLUDES.setIncludes(
                1, // Index of the view holding the include
                new String[] {"view_proposal_address"},
                new int[] {6},
                new int[] { R.layout.view_proposal_address }
        );
    
        // Views looked up by id rather than by tag: title_user_address fills slot 7 and
        // proposal_title fills slot 8. Both are passed to the superclass constructor as TextViews.
        PROPOSAL_VIEW_IDS = new SparseIntArray();
        /* View-Ids */
        PROPOSAL_VIEW_IDS.put(R.id.title_user_address, 7);
        PROPOSAL_VIEW_IDS.put(R.id.proposal_title, 8);
    }
    
}
