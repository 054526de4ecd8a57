/*
 * Binds a booking pre-purchase screen to a BookingPreparePurchaseViewModel. Six model observables
 * are registered in slots 0 to 5: withdrawal acknowledgement, selected index, payment source,
 * terms acceptance, address and price info. Their callbacks set bits in dirtyFlags, and
 * executeBindings refreshes only the views those bits reach. Three inverse listeners write the two
 * switch states and the chosen payment source back into the model. Two included bindings receive
 * price, address, vehicle, distance and installment data and follow this binding through
 * invalidation, lifecycle and execution. Four click callbacks, told apart by source id, route
 * clicks to the model or to the current price info.
 */
package app.databinding;

import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.TextViewBindings;
import app.binding.input.PaymentSourceBindingAdapter;
import app.car2.VehicleNameFormatter;
import app.payment.navigation.InstallmentSelector;
import app.ui.inject.QuoteDisplayModel;
import app.ui.listener.ItemClickListener;
import ui.carpark.CarParkItem;

import com.bravabex.domain.account.card.PaymentMode;
import com.bravabex.domain.account.card.UserPaymentSource;
import com.bravabex.domain.user.model.UserPostalAddress;
import com.bravabex.live.R;
import com.bravabex.ui.booking.purchase.BookingPreparePurchaseViewModel;
import com.bravabex.ui.booking.purchase.GenericPreparePurchaseViewModel;
import com.bravabex.ui.view.PaymentMethodTypeSelector;

import java.util.List;

/**
 * Implements the click callback so that all four listener objects created in the constructor come
 * back to onItemClick.
 */
public class PreparePurchaseBinding extends BookingPreparePurchaseBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final NestedScrollView scrollContainer;
    private final LinearLayout rootLayout;
    private final PostalAddressBinding assetAndQuoteBinding;
    private final TextView priceDetailText;
    private final PaymentMethodTypeSelector paymentSourceSelector;
    private final TextView priceSummaryText;
    private final TextView titleText2;
    private final TableRow priceTableRow;
    private final CheckableCardBinding extraInstallmentsBinding;
    private final TableRow totalTableRow;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback10;
    /**
     * These hold the visibility applied in the previous pass. They are passed as the old value to
     * bindViewState and updated only at the end of executeBindings.
     */
    private boolean priceTableVisible;
    private boolean totalRowVisible;
    private boolean extraInstallmentsVisible;
    /**
     * Copies cardSwitch's checked state into tosAccepted. The initial true is replaced by
     * isChecked before use, and a null model or field drops the change.
     */
    private InverseBindingListener billingSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = true;
            checked = cardSwitch.isChecked();
            GenericPreparePurchaseViewModel model = viewModel;
            if ((model != null) != false) {
                ObservableBoolean tosAccepted = model.getTosAccepted();
                if ((tosAccepted != null) != false) {
                    tosAccepted.set(checked);
                }
            }
        }
    };
    /**
     * Copies autoRenewSwitch's checked state into the model's withdrawal-acknowledged flag,
     * skipping the write when the model or flag is null.
     */
    private InverseBindingListener paymentSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = true;
            checked = autoRenewSwitch.isChecked();
            BookingPreparePurchaseViewModel model = viewModel;
            if ((model != null) != false) {
                ObservableBoolean readPolicy = model.getWithdrawalAcknowledged();
                if ((readPolicy != null) != false) {
                    readPolicy.set(checked);
                }
            }
        }
    };
    /**
     * Copies the selector's current source into the model's paymentSource, if both the model and
     * the field exist.
     */
    private InverseBindingListener paymentSourceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            UserPaymentSource pSource = PaymentSourceBindingAdapter.getSelectedSource(paymentSourceSelector);
            GenericPreparePurchaseViewModel model = viewModel;
            if ((model != null) != false) {
                ObservableField<UserPaymentSource> source = model.getPaymentSource();
                if ((source != null) != false) {
                    source.set(pSource);
                }
            }
        }
    };
    // One bit per observed field (0x1..0x20), 0x40 for the view model, 0x80 for a full rebind.
    private long dirtyFlags = -1;

    static {
        // Nineteen slots in total. The layout in slot 1 hosts two includes, whose bindings are
        // placed in slots 15 and 16.
        includedLayouts
                = new ViewDataBinding.IncludedLayouts(19);
        includedLayouts.setIncludes(
                1,
                new String[]{"view_asset_and_quote_prepurchase", "view_payment_extra_installments"},
                new int[]{
                        15, 16}, new int[]{
                        R.layout.view_asset_and_quote_prepurchase, R.layout.view_payment_extra_installments});
        // The bottom card and total views have ids but no expressions, so they get slots 17 and
        // 18.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bottom_card, 17);
        viewsWithIds.put(R.id.total, 18);
    }

    public PreparePurchaseBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 19-entry array by slot, which the private constructor unpacks into
        // typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }

    private PreparePurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, which matches cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
                , (SwitchCompat) bindings[7]
                , (SwitchCompat) bindings[5]
                , (CardView) bindings[17]
                , (Button) bindings[14]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[18]
                , (TextView) bindings[13]
        );
        cardSwitch.setTag(null);
        autoRenewSwitch.setTag(null);
        purchaseButton.setTag(null);
        this.scrollContainer = (NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.titleText2 = (TextView) bindings[10];
        this.titleText2.setTag(null);
        // Included layouts arrive as bindings. They are registered as children instead of having
        // their tags cleared like plain views.
        this.assetAndQuoteBinding = (PostalAddressBinding) bindings[15];
        setContainedBinding(this.assetAndQuoteBinding);
        this.priceTableRow = (TableRow) bindings[11];
        this.priceTableRow.setTag(null);
        this.extraInstallmentsBinding = (CheckableCardBinding) bindings[16];
        setContainedBinding(this.extraInstallmentsBinding);
        this.priceDetailText = (TextView) bindings[12];
        this.priceDetailText.setTag(null);
        this.paymentSourceSelector = (PaymentMethodTypeSelector) bindings[3];
        this.paymentSourceSelector.setTag(null);
        this.priceSummaryText = (TextView) bindings[8];
        this.priceSummaryText.setTag(null);
        this.totalTableRow = (TableRow) bindings[9];
        this.totalTableRow.setTag(null);
        priceText.setTag(null);
        titleText.setTag(null);
        descriptionText.setTag(null);
        totalText.setTag(null);
        setRootTag(root);
        // The source ids map as follows: 1 is descriptionText, 2 is titleText, 3 is the total row
        // and 4 is the purchase button. These match the wiring in executeBindings and the cases in
        // onItemClick.
        mCallback11 = new ItemClickListener(this, 3);
        mCallback13 = new ItemClickListener(this, 4);
        mCallback9 = new ItemClickListener(this, 1);
        mCallback10 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask tested in executeBindings, so setting it alone forces a
            // complete pass.
            dirtyFlags = 0x80L;
        }
        // The nested bindings are invalidated as well, so their own views are fully rebound too.
        assetAndQuoteBinding.invalidateAll();
        extraInstallmentsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A pass is pending if any dirty bit is set here or either included binding still has
        // work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (assetAndQuoteBinding.hasPendingBindings()) {
            return true;
        }
        if (extraInstallmentsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id reports false.
        if (11 == variableId) {
            setViewModel((BookingPreparePurchaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        assetAndQuoteBinding.setLifecycleOwner(lifecycleOwner);
        extraInstallmentsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots are registered in executeBindings as follows: 0 withdrawal acknowledgement, 1
        // selected index, 2 payment source, 3 terms acceptance, 4 address, 5 price info.
        switch (localFieldId) {
            case 0:
                return onChangePaymentToggle((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeInstallmentCount((ObservableInt) object, fieldId);
            case 2:
                return onChangePaymentSource((ObservableField<UserPaymentSource>) object, fieldId);
            case 3:
                return onChangeBillingToggle((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeAddress((ObservableField<UserPostalAddress>) object, fieldId);
            case 5:
                return onChangePrice((ObservableField<QuoteDisplayModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePaymentToggle(ObservableBoolean withdrawalAcknowledged, int fieldId) {
        // Only a whole-value change (fieldId 0) sets the bit and returns true, which requests a
        // rebind.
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

    private boolean onChangePaymentSource(ObservableField<UserPaymentSource> paymentSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBillingToggle(ObservableBoolean tosAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddress(ObservableField<UserPostalAddress> roAddressField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrice(ObservableField<QuoteDisplayModel> priceInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BookingPreparePurchaseViewModel viewModel) {
        // Bit 0x40 is part of every value mask, so a new model refetches and re-registers every
        // slot.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes made during binding are kept for the next
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean paymentToggle = null;
        boolean viewModelWithdrawalAcknowledged = false;
        ObservableInt installmentsCount = null;
        int index = 0;
        boolean selectedIndexSet = false;
        VehicleNameFormatter vehicleInfo = null;
        InstallmentSelector installmentCalculator = null;
        CarParkItem distanceCalculator = null;
        ObservableField<UserPaymentSource> paymentField = null;
        UserPaymentSource viewModelPaymentSource = null;
        List<PaymentMode> paymentModes = null;
        ObservableBoolean billingToggle = null;
        boolean viewModelTosAccepted = false;
        ObservableField<UserPostalAddress> addressField = null;
        UserPostalAddress roAddress = null;
        ObservableField<QuoteDisplayModel> priceInfoField = null;
        QuoteDisplayModel priceInfo = null;
        String basePriceText = null;
        String priceInfoText = null;
        String totalPriceText = null;
        boolean hasFees = false;
        String feesDescription = null;
        boolean hasPriceText = false;
        String totalPriceLabel = null;
        BookingPreparePurchaseViewModel viewModel = this.viewModel;

        // Each inner mask is one field bit plus 0xc0, so a new model or full rebind recomputes
        // everything. Example: toggling autoRenewSwitch sets 0x1, which passes only 0xc1 among the
        // value masks, so only that switch is rechecked.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    paymentToggle = viewModel.getWithdrawalAcknowledged();
                }
                // Registration runs even when the field is null, so a previous model's observable
                // is no longer watched.
                updateRegistration(0, paymentToggle);

                if (paymentToggle != null) {
                    viewModelWithdrawalAcknowledged = paymentToggle.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    installmentsCount = viewModel.getSelectedIndex();
                }
                updateRegistration(1, installmentsCount);

                if (installmentsCount != null) {
                    index = installmentsCount.get();
                }

                // An index of 0 hides priceText. A nonzero index shows it and is also passed as
                // the int argument to setTextOrRes.
                selectedIndexSet = index != 0;
            }
            // These three values are not observed, so they are refetched only when the model
            // changes or a full rebind is requested.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    vehicleInfo = viewModel.getVehicleInfo();
                    installmentCalculator = viewModel.getInstallmentCalculator();
                    distanceCalculator = viewModel.getWalkingDistanceCalculator();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    paymentField = viewModel.getPaymentSource();
                    paymentModes = viewModel.getPaymentModes();
                }
                updateRegistration(2, paymentField);

                if (paymentField != null) {
                    viewModelPaymentSource = paymentField.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    billingToggle = viewModel.getTosAccepted();
                }
                updateRegistration(3, billingToggle);

                if (billingToggle != null) {
                    viewModelTosAccepted = billingToggle.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    addressField = viewModel.getAddress();
                }
                updateRegistration(4, addressField);

                if (addressField != null) {
                    roAddress = addressField.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    priceInfoField = viewModel.getPriceInfo();
                }
                updateRegistration(5, priceInfoField);

                if (priceInfoField != null) {
                    priceInfo = priceInfoField.get();
                }
                // Without price info every text stays null and hasFees stays false, so both price
                // rows are hidden.
                if (priceInfo != null) {
                    basePriceText = priceInfo.getBasePriceText();
                    priceInfoText = priceInfo.getPriceText();
                    totalPriceText = priceInfo.getTotalPriceText();
                    hasFees = priceInfo.getHasFees();
                    feesDescription = priceInfo.describeFees(getRoot().getContext());
                }

                // The price row is shown only when a price text exists.
                hasPriceText = priceInfoText != null;
                // Builds the total label from the price_including_vat resource, with
                // totalPriceText as its format argument.
                totalPriceLabel = totalText.getResources().getString(R.string.price_including_vat, totalPriceText);
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cardSwitch, viewModelTosAccepted);
        }
        // The switch listeners and click listeners depend on no model data, so they are attached
        // once on a full rebind. The null argument means no plain change listener, only the
        // inverse listener.
        if ((dirtyFlags & 0x80L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.cardSwitch, null, billingSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.autoRenewSwitch, null, paymentSwitchListener);
            this.purchaseButton.setOnClickListener(mCallback13);
            this.totalTableRow.setOnClickListener(mCallback11);
            this.titleText.setOnClickListener(mCallback10);
            this.descriptionText.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.autoRenewSwitch, viewModelWithdrawalAcknowledged);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.titleText2, feesDescription);
            // The same priceInfo is also handed to the included asset-and-quote binding.
            this.assetAndQuoteBinding.setContactInfo(priceInfo);
            // Each bindViewState call gets the previous visibility and then the new one.
            ViewBindingAdapters.bindViewState(this.priceTableRow, priceTableVisible, null, null, null, null, null, hasPriceText,
                    null, null, null, null, null);
            TextViewBindingAdapter.setText(this.priceDetailText, priceInfoText);
            TextViewBindingAdapter.setText(this.priceSummaryText, basePriceText);
            ViewBindingAdapters.bindViewState(this.totalTableRow, totalRowVisible, null, null, null, null, null, hasFees,
                    null, null, null, null, null);
            TextViewBindingAdapter.setText(this.totalText, totalPriceLabel);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The address goes only to the included binding; it is re-sent whenever slot 4 changes
            // or the model changes.
            this.assetAndQuoteBinding.setPostalAddress(roAddress);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // These inputs are not observed, so the included bindings get them only on a new model
            // or a full rebind.
            this.assetAndQuoteBinding.setAddressInfo(distanceCalculator);
            this.assetAndQuoteBinding.setPaymentInfo(vehicleInfo);
            this.extraInstallmentsBinding.setViewModel(installmentCalculator);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Binds the selector with the current source, the available modes and the inverse
            // listener that writes picks back.
            PaymentSourceBindingAdapter.bindPaymentSourceSelector(this.paymentSourceSelector, viewModelPaymentSource, paymentModes, paymentSourceListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            ViewBindingAdapters.bindViewState(this.priceText, extraInstallmentsVisible, null, null, null, null, null, selectedIndexSet,
                    null, null, null, null, null);
            TextViewBindings.setTextOrRes(this.priceText, index, null, null);
        }
        // Records the visibilities just applied so the next pass can pass them as the previous
        // state.
        if ((dirtyFlags & 0xe0L) != 0) {

            priceTableVisible = hasPriceText;
            totalRowVisible = hasFees;
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            extraInstallmentsVisible = selectedIndexSet;
        }
        // Both included bindings run their pending work in this pass, after their inputs were set
        // above.
        ViewDataBinding.executeBindingsOn(assetAndQuoteBinding);
        ViewDataBinding.executeBindingsOn(extraInstallmentsBinding);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // Dispatches on the source id given when each listener was created in the constructor.
        switch (sourceId) {
            case 1: {
                BookingPreparePurchaseViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showWithdrawalPeriodDetails();
                }
                break;
            }
            case 2: {
                GenericPreparePurchaseViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showTerms();
                }
                break;
            }
            // The price info is read at click time rather than taken from the last binding pass. A
            // null model, field or value skips the click.
            case 3: {
                GenericPreparePurchaseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ObservableField<QuoteDisplayModel> viewModelPriceInfo = viewModel.getPriceInfo();
                    if (viewModelPriceInfo != null) {
                        QuoteDisplayModel priceInfo = viewModelPriceInfo.get();
                        if (priceInfo != null) {
                            priceInfo.showDetails(getRoot().getContext());
                        }
                    }
                }
                break;
            }
            // The purchase button calls onPurchase, but only when a model is set.
            case 4: {
                GenericPreparePurchaseViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPurchase();
                }
                break;
            }
        }
    }
}
