/*
 * Binds the account wallet screen to its view model. Two list containers are filled from two
 * observable item lists, two progress bars follow two observable loading flags, and two buttons
 * forward clicks to view-model actions. Observable changes arrive in onFieldChange, which sets one
 * bit per source in dirtyFlags and returns true so the base class schedules a rebind.
 * executeBindings then takes and clears those bits, re-reads only the sources whose bits are set,
 * re-registers listeners on them and pushes the values into the views. Button clicks come back
 * through onItemClick with the callback id given to each listener in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bravabex.ui.account.wallet.AccountWalletViewModel;
import com.bravabex.ui.util.databinding.DiffItem;

import app.ui.listener.ItemClickListener;

import java.util.List;

public class AccountWalletBindingImpl extends AccountWalletBinding implements ItemClickListener.Callback {
    /**
     * No included layouts, so mapBindings has only plain views of this layout to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Maps view ids that carry no binding expression to their slots in the bindings array;
        // slots 7 to 10 become the four title views handed to the superclass.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.bravabex.live.R.id.credit_cards_title, 7);
        viewsWithIds.put(com.bravabex.live.R.id.credit_cards_subs_title, 8);
        viewsWithIds.put(com.bravabex.live.R.id.credit_cards_ondemand_title, 9);
        viewsWithIds.put(com.bravabex.live.R.id.cmi_title, 10);
    }

    /**
     * Value of isCmisLoading bound on the previous pass. It is handed to bindViewState for
     * secondProgressBar next to the new value, and it is overwritten only after that call.
     */
    private boolean cardsFlag;


    /**
     * Same old-value role as cardsFlag, but for isCreditCardsLoading and progressBar.
     */
    private boolean processingFlag;
    private final View.OnClickListener payListener;
    private final View.OnClickListener addCardListener;

    /**
     * Pending-work bits: 0x1 isCmisLoading, 0x2 cmiItems, 0x4 creditCardItems, 0x8
     * isCreditCardsLoading, 0x10 view model replaced, 0x20 full invalidation. Every read and write
     * of this field holds the lock on this.
     */
    private long dirtyFlags = -1L;
    private final NestedScrollView scrollView;
    private final ProgressBar progressBar;
    private final ProgressBar secondProgressBar;
    private final MaterialButton addCardButton;
    private final MaterialButton payOnDemandButton;

    public AccountWalletBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves the 11 views of the layout into one array, and the private
        // constructor relies on those fixed indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private AccountWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the localFieldId cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[5]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        // The layout tags were only needed by mapBindings to find these views, so they are cleared
        // once the views are held in fields.
        this.balanceContainer.setTag(null);
        this.pendingContainer.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.addCardButton = (MaterialButton) bindings[3];
        this.addCardButton.setTag(null);
        this.payOnDemandButton = (MaterialButton) bindings[4];
        this.payOnDemandButton.setTag(null);
        this.secondProgressBar = (ProgressBar) bindings[6];
        this.secondProgressBar.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 select the branch in onItemClick. The listeners are attached to the buttons
        // only in a pass that has bit 0x20 set.
        this.addCardListener = new app.ui.listener.ItemClickListener(this, 1);
        this.payListener = new app.ui.listener.ItemClickListener(this, 2);
        // Forces the first pass to bind everything, including the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is part of every mask in executeBindings, so this
                // one bit re-reads every source and rebinds every view. It is also the only bit
                // that attaches the click listeners.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work left.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is stored; any other id returns false and changes nothing.
        if (11 == variableId) {
            setViewModel((com.bravabex.ui.account.wallet.AccountWalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bravabex.ui.account.wallet.AccountWalletViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every read mask except the listener one. A new view model therefore
            // re-reads all four observables and moves the listeners onto the new instance's
            // fields.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration in executeBindings: 0
        // isCmisLoading, 1 cmiItems, 2 creditCardItems, 3 isCreditCardsLoading.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCreditCards((androidx.databinding.ObservableField<java.util.List<com.bravabex.ui.util.databinding.DiffItem>>) object, fieldId);
            case 2 :
                return onChangeSubscriptions((androidx.databinding.ObservableField<java.util.List<com.bravabex.ui.util.databinding.DiffItem>>) object, fieldId);
            case 3 :
                return onChangeProcessing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean ViewModelIsCmisLoading, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Any other property id returns false and schedules
        // nothing; the same holds for the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreditCards(androidx.databinding.ObservableField<java.util.List<com.bravabex.ui.util.databinding.DiffItem>> ViewModelCreditCardItems, int fieldId) {
        // Slot 1 holds viewModel.getCmiItems(), so this bit ends up driving balanceContainer.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubscriptions(androidx.databinding.ObservableField<java.util.List<com.bravabex.ui.util.databinding.DiffItem>> ViewModelCmiItems, int fieldId) {
        // Slot 2 holds viewModel.getCreditCardItems(), so this bit ends up driving
        // pendingContainer.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProcessing(androidx.databinding.ObservableBoolean ViewModelIsCreditCardsLoading, int fieldId) {
        // Slot 3 holds isCreditCardsLoading, which drives progressBar.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock. A change that arrives while the
            // views are being updated sets a fresh bit for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stay in place when the view model or an observable is null: loading flags
        // read false and lists read null, and those are the values pushed to the views.
        boolean viewModelIsCmisLoading = false;
        com.bravabex.ui.account.wallet.AccountWalletViewModel viewModel = this.viewModel;
        java.util.List<com.bravabex.ui.util.databinding.DiffItem> viewModelCreditCardItemsGet = null;
        boolean viewModelIsCreditCardsLoading = false;
        java.util.List<com.bravabex.ui.util.databinding.DiffItem> viewModelCreditCardItemsGet1 = null;

        // 0x3f covers all six bits, and each inner mask is one source bit plus 0x10 and 0x20.
        // Example: a change to isCreditCardsLoading alone sets 0x8, so only the 0x38 block runs,
        // and the list containers and the other progress bar are left untouched.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.isCmisLoading
                    ObservableBoolean viewModelIsCmisLoadingObservable = null;
                    if (viewModel != null) {
                        viewModelIsCmisLoadingObservable = viewModel.isCmisLoading();
                    }
                    // Re-points slot 0 at the current observable, or clears it when there is none,
                    // so a replaced view model stops feeding changes from its old fields.
                    updateRegistration(0, viewModelIsCmisLoadingObservable);
                    if (viewModelIsCmisLoadingObservable != null) {
                        viewModelIsCmisLoading = viewModelIsCmisLoadingObservable.get();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.cmiItems
                    ObservableField<List<DiffItem>> viewModelCmiItems = null;
                    if (viewModel != null) {
                        viewModelCmiItems = viewModel.getCmiItems();
                    }
                    updateRegistration(1, viewModelCmiItems);
                    if (viewModelCmiItems != null) {
                        // Holds the cmiItems list, which is bound to balanceContainer below.
                        viewModelCreditCardItemsGet = viewModelCmiItems.get();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.creditCardItems
                    ObservableField<List<DiffItem>> viewModelCreditCardItems = null;
                    if (viewModel != null) {
                        viewModelCreditCardItems = viewModel.getCreditCardItems();
                    }
                    updateRegistration(2, viewModelCreditCardItems);
                    if (viewModelCreditCardItems != null) {
                        // Holds the creditCardItems list, which is bound to pendingContainer
                        // below.
                        viewModelCreditCardItemsGet1 = viewModelCreditCardItems.get();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.isCreditCardsLoading
                    ObservableBoolean viewModelIsCreditCardsLoadingObservable = null;
                    if (viewModel != null) {
                        viewModelIsCreditCardsLoadingObservable = viewModel.isCreditCardsLoading();
                    }
                    updateRegistration(3, viewModelIsCreditCardsLoadingObservable);
                    if (viewModelIsCreditCardsLoadingObservable != null) {
                        viewModelIsCreditCardsLoading = viewModelIsCreditCardsLoadingObservable.get();
                    }
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                app.binding.ListBindingAdapter.setItems(this.balanceContainer, viewModelCreditCardItemsGet
                    , null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                app.binding.ListBindingAdapter.setItems(this.pendingContainer, viewModelCreditCardItemsGet1
                    , null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                // Here processingFlag still holds the previous pass's value and
                // viewModelIsCreditCardsLoading holds the new one; the field is updated only near
                // the end of the method.
                binding.ViewBindingAdapters.bindViewState(this.progressBar, processingFlag
                    , null
                    , null
                    , null
                    , null
                    , null
                    , viewModelIsCreditCardsLoading
                    , null
                    , null
                    , null
                    , null
                    , null
                );
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // The listeners are final fields, so they are attached only on full invalidation
                // and not on data changes.
                this.addCardButton.setOnClickListener(addCardListener);
                this.payOnDemandButton.setOnClickListener(payListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                binding.ViewBindingAdapters.bindViewState(this.secondProgressBar, cardsFlag
                    , null
                    , null
                    , null
                    , null
                    , null
                    , viewModelIsCmisLoading
                    , null
                    , null
                    , null
                    , null
                    , null
                );
        }
        // These old-value updates must stay after the bindViewState calls. If they were moved
        // earlier, each call would receive the same value as both old and new.
        if ((dirtyFlags & 0x38L) != 0) {
            processingFlag = viewModelIsCreditCardsLoading;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            cardsFlag = viewModelIsCmisLoading;
        }
    }
    // === Listeners ===
    @Override
    public final void onItemClick(final int callbackId, View view) {
        // callbackId 1 comes from addCardListener on addCardButton and calls onAddCmi. Id 2 comes
        // from payListener on payOnDemandButton and calls onAddCreditCard. A click with no view
        // model set does nothing.
        switch(callbackId) {
            case 1: {
                // viewModel
                com.bravabex.ui.account.wallet.AccountWalletViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                   viewModel.onAddCmi();
                }
                break;
            }
            case 2: {
                // viewModel
                com.bravabex.ui.account.wallet.AccountWalletViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                   viewModel.onAddCreditCard();
                }
                break;
            }
        }
    }
}
