/*
 * Binds a debt-summary screen to a DebtResumeViewModel. Observable fields of the model are
 * registered in numbered slots, and their change callbacks set bits in dirtyFlags. executeBindings
 * reads and clears those bits to decide which views to refresh. Two inverse listeners copy the
 * user's picks from the card spinner and the payment-type selector back into the model's
 * registeredSource and newCardSource fields. The nested debtItem binding receives the model's
 * purchase summary and is invalidated, given the lifecycle owner and executed together with this
 * one. A spinner action and the pay button reach the model through the two numbered callback
 * objects.
 */
package app.databinding;

import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.CarSpinnerListener;
import app.binding.TextViewBindings;
import app.binding.input.PaymentSourceBindingAdapter;
import app.binding.input.UserCardsSpinnerBindings;
import app.debt.DebtItemViewModel;
import app.ui.listener.ActionListener;
import app.ui.listener.ItemClickListener;

import com.bravabex.domain.account.card.PaymentMode;
import com.bravabex.domain.account.card.UserPaymentSource;
import com.bravabex.live.R;
import com.bravabex.ui.debt.DebtResumeViewModel;
import com.bravabex.ui.view.PaymentMethodTypeSelector;
import com.bravabex.ui.view.UserCardsSpinner;

import java.util.List;

/**
 * Implements both callback interfaces so the listener objects built in the constructor can route
 * events back into this binding.
 */
public class DebtResumeBinding2 extends DebtResumeBinding implements ActionListener.Callback, ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    /**
     * Each of these holds the visibility a view received in the previous binding pass.
     * executeBindings passes it to bindViewState as the old value next to the new one, and
     * overwrites it only after every view is bound.
     */
    private boolean selectorVisible;
    private boolean cardViewVisible;
    private boolean spinnerVisible;
    /**
     * Inverse binding for the card spinner: it reads the currently selected card and stores it in
     * the model's registeredSource. If the model or that field is null, the user's pick is
     * dropped.
     */
    private InverseBindingListener primarySourceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            UserPaymentSource selectedCard = UserCardsSpinnerBindings.getSelectedCard(cardSpinner);
            DebtResumeViewModel model = viewModel;
            if ((model != null) != false) {
                ObservableField<UserPaymentSource> registeredSource = model.getRegisteredSource();
                if ((registeredSource != null) != false) {
                    registeredSource.set(selectedCard);
                }
            }
        }
    };
    /**
     * Inverse binding for the payment-type selector: it stores the selected source in the model's
     * newCardSource. A null model or field drops the pick.
     */
    private InverseBindingListener secondarySourceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            UserPaymentSource selectedSource = PaymentSourceBindingAdapter.getSelectedSource(paymentSourceSelector);
            DebtResumeViewModel model = viewModel;
            if ((model != null) != false) {
                ObservableField<UserPaymentSource> newCardSource = model.getNewCardSource();
                if ((newCardSource != null) != false) {
                    newCardSource.set(selectedSource);
                }
            }
        }
    };
    // One bit per observed field (0x1..0x10), 0x20 for the view model, 0x40 for a full rebind.
    private long dirtyFlags = -1;

    static {
        // Ten binding slots in total. The view in slot 1 hosts the debt_item include, and the
        // include's binding is placed in slot 7.
        includedLayouts
                = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(
                1,
                new String[]{"debt_item"},
                new int[]{
                        7}, new int[]{
                        R.layout.debt_item});
        // Views that have ids but no expressions still get slots 8 and 9, so the base class can
        // hand them to the superclass constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.textView13, 8);
        viewsWithIds.put(R.id.container_payment, 9);
    }

    private final ConstraintLayout containerLayout;
    private final ScrollView rootScrollView;
    private final PaymentMethodTypeSelector paymentSourceSelector;
    private final Button payButton;
    private final CarSpinnerListener mCallback4;
    private final View.OnClickListener mCallback5;

    /**
     * mapBindings walks the view tree once and fills a 10-entry array indexed by slot. The private
     * constructor then unpacks that array.
     */
    public DebtResumeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    private DebtResumeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, which matches cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
                , (CardView) bindings[2]
                , (UserCardsSpinner) bindings[3]
                , (LinearLayout) bindings[9]
                , (DebtItemBinding) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
        );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        cardView.setTag(null);
        cardSpinner.setTag(null);
        // Registers debtItem as a child binding so that lifecycle and rebind handling reach it.
        setContainedBinding(debtItem);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.paymentSourceSelector = (PaymentMethodTypeSelector) bindings[4];
        this.paymentSourceSelector.setTag(null);
        this.payButton = (Button) bindings[6];
        this.payButton.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are handed back to onAction and onItemClick, which ignore them here.
        mCallback4 = new ActionListener(this, 1);
        mCallback5 = new ItemClickListener(this, 2);
        // Marks everything dirty, so the first pass sets every view, the click listener and the
        // nested binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, because 0x40 alone is part of every mask
            // tested in executeBindings. Separate field bits would add nothing.
            dirtyFlags = 0x40L;
        }
        debtItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A pass is pending if this binding has any dirty bit or the nested debtItem still has
            // work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (debtItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted. Any other id returns false so the caller knows the
        // value was not applied.
        if (11 == variableId) {
            setViewModel((DebtResumeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included debtItem observes LiveData with the same owner.
        debtItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number used in updateRegistration. In executeBindings, slot 1 is
        // registered with getErrorResId, slot 2 with getNewCardSource, slot 3 with
        // getRegisteredSource and slot 4 with isRegisteredCard.
        switch (localFieldId) {
            case 0:
                return onChangeDebtItem((DebtItemBinding) object, fieldId);
            case 1:
                return onChangeInstallmentCount((ObservableInt) object, fieldId);
            case 2:
                return onChangeSecondarySource((ObservableField<UserPaymentSource>) object, fieldId);
            case 3:
                return onChangePrimarySource((ObservableField<UserPaymentSource>) object, fieldId);
            case 4:
                return onChangeDebtItemEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDebtItem(DebtItemBinding debtItem, int fieldId) {
        // fieldId 0 means the whole observable changed. Only then does the method set a bit and
        // return true, which makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInstallmentCount(ObservableInt index0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondarySource(ObservableField<UserPaymentSource> newSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrimarySource(ObservableField<UserPaymentSource> registeredSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDebtItemEnabled(ObservableBoolean registeredCardFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DebtResumeViewModel viewModel) {
        // Bit 0x20 is included in every field mask in executeBindings. A new model therefore
        // refetches every value and re-registers every slot.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock. Changes that arrive while binding
        // runs set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean errorVisible = false;
        boolean registeredCard = false;
        boolean registeredCardMissing = false;
        UserPaymentSource secondarySourceValue = null;
        DebtResumeViewModel viewModel = this.viewModel;
        ObservableInt errorResIdField = null;
        ObservableBoolean registeredCardFlag = null;
        ObservableField<UserPaymentSource> primarySource = null;
        UserPaymentSource primarySourceValue = null;
        DebtItemViewModel summary = null;
        ObservableField<UserPaymentSource> secondarySource = null;
        List<PaymentMode> paymentModes = null;
        int errorResId = 0;

        // 0x7e covers bits 0x2 through 0x40. Each inner mask adds 0x20 and 0x40 so that a new
        // model or a full rebind recomputes everything. Example: only errorResId changed, giving
        // 0x2; that passes 0x62 but fails 0x64, 0x68, 0x70 and 0x60.
        if ((dirtyFlags & 0x7eL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    errorResIdField = viewModel.getErrorResId();
                }
                // Runs even with a null field, so the slot drops any listener still attached to a
                // previous model's field.
                updateRegistration(1, errorResIdField);

                if (errorResIdField != null) {
                    errorResId = errorResIdField.get();
                }

                // An errorResId of 0 hides the title text, and any other value shows it. For
                // example, 0 gives false.
                errorVisible = (errorResId) != (0);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    secondarySource = viewModel.getNewCardSource();
                    paymentModes = viewModel.getPaymentModes();
                }
                updateRegistration(2, secondarySource);

                if (secondarySource != null) {
                    secondarySourceValue = secondarySource.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    primarySource = viewModel.getRegisteredSource();
                }
                updateRegistration(3, primarySource);

                if (primarySource != null) {
                    primarySourceValue = primarySource.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    registeredCardFlag = viewModel.isRegisteredCard();
                }
                updateRegistration(4, registeredCardFlag);

                if (registeredCardFlag != null) {
                    registeredCard = registeredCardFlag.get();
                }

                // The two flags are always complementary: a registered card shows cardView,
                // otherwise the payment-type selector is shown.
                registeredCardMissing = !registeredCard;
            }
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    summary = viewModel.getPurchaseSummary();
                }
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // bindViewState receives last pass's visibility and then the newly computed one.
            ViewBindingAdapters.bindViewState(this.cardView, cardViewVisible, null, null, null, null, null, registeredCard,
                    null, null, null, null, null);
            ViewBindingAdapters.bindViewState(this.paymentSourceSelector, selectorVisible, null, null, null, null, null, registeredCardMissing,
                    null, null, null, null, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The spinner gets the current card, the action callback routed to onAction, and the
            // inverse listener that writes picks back.
            UserCardsSpinnerBindings.bindUserCardsSpinner(this.cardSpinner, primarySourceValue, null, mCallback4, primarySourceListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.debtItem.setViewModel(summary);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            PaymentSourceBindingAdapter.bindPaymentSourceSelector(this.paymentSourceSelector, secondarySourceValue, paymentModes, secondarySourceListener);
        }
        // The click listener depends on no model data, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.payButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ViewBindingAdapters.bindViewState(this.titleText, spinnerVisible, null, null, null, null, null, errorVisible,
                    null, null, null, null, null);
            TextViewBindings.setTextOrRes(this.titleText, errorResId, null, null);
        }
        // Records the values just applied so the next pass can pass them as the previous state.
        if ((dirtyFlags & 0x70L) != 0) {

            cardViewVisible = registeredCard;
            selectorVisible = registeredCardMissing;
        }
        if ((dirtyFlags & 0x62L) != 0) {

            spinnerVisible = errorVisible;
        }
        // Runs the nested binding's pending work in the same pass, right after its view model may
        // have changed.
        ViewDataBinding.executeBindingsOn(debtItem);
    }

    @Override
    public final void onAction(int sourceId) {
        // Clears the model's error when the spinner action fires. Nothing happens while no model
        // is set.
        DebtResumeViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.clearError();
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        boolean viewModelJavaLangObjectNull = false;
        // Forwards the pay button click to onPayClicked, but only once a model is set.
        DebtResumeViewModel viewModel = this.viewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onPayClicked();
        }
    }
}
