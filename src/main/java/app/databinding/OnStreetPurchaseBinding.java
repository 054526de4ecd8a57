/*
 * Binds the on-street purchase screen to an OnStreetPreparePurchaseViewModel: card spinners, an
 * address switch and selector, price and index texts, a list of conditions and four included
 * bindings. Eleven local observable slots feed onFieldChange, which marks one bit of mDirtyFlags
 * per slot; setViewModel adds 0x800 and invalidateAll adds 0x1000. executeBindings clears the bits
 * under the lock, reads only the values whose mask is hit, updates the views, stores old values
 * and finally runs the included bindings. Inverse listeners copy user edits back into the view
 * model's fields, and callback objects route clicks to onAction, onItemClick and onCardSelected.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ListBindingAdapter;
import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.CarSpinnerListener;
import app.binding.input.UserAddressSelectorBindings;
import app.binding.input.UserCardsSpinnerBindings;
import app.ui.listener.ActionListener;
import app.ui.listener.CardsSpinnerListener;
import app.onstreet.OnStreetRateSummary;
import app.onstreet.ZoneColorInfo;
import app.ui.inject.ProductConditionBulletItem;
import app.ui.inject.QuoteDisplayModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bravabex.domain.account.card.CMICard;
import com.bravabex.domain.account.card.UserPaymentSource;
import com.bravabex.domain.user.model.UserPostalAddress;
import com.bravabex.ui.booking.purchase.GenericPreparePurchaseViewModel;
import com.bravabex.ui.car.PickableCarViewModel;
import com.bravabex.ui.onstreet.OnStreetPreparePurchaseViewModel;
import com.bravabex.ui.onstreet.OnStreetProposalSummaryViewModel;
import com.bravabex.ui.view.CMICardsSpinner;
import com.bravabex.ui.view.CMICardsSpinnerBindings;
import com.bravabex.ui.view.UserAddressSelector;
import com.bravabex.ui.view.UserCardsSpinner;

import java.util.List;

public class OnStreetPurchaseBinding extends OnStreetPreparePurchaseBinding implements ActionListener.Callback, ItemClickListener.Callback, CardsSpinnerListener.Callback {

  /**
   * Four layouts are included under the view in slot 1; they land in slots 11 to 14 of the
   * sixteen-slot array.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slot 15 holds the stacked summary view, which the superclass receives as a CardView.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Old listener value for bindUserAddressSelector. It stays null until the first address pass
   * stores addressListener here.
   */
  @Nullable
  private InverseBindingListener cachedAddressListener;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(1, new String[] {"view_onstreet_zone_summary", "view_rate_summary", "view_car_pickable", "view_quote_selected_dates"}, new int[] {11, 12, 13, 14}, new int[] {com.bravabex.live.R.layout.view_onstreet_zone_summary, com.bravabex.live.R.layout.view_rate_summary, com.bravabex.live.R.layout.view_car_pickable, com.bravabex.live.R.layout.view_quote_selected_dates});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bravabex.live.R.id.stacked_summary, 15);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rateSummaryContainer;

  @NonNull
  private final com.google.android.material.button.MaterialButton actionButton;

  @NonNull
  private final TextView titleText;

  @NonNull
  private final com.bravabex.ui.view.UserAddressSelector addressSelector;

  @NonNull
  private final android.widget.LinearLayout summaryContainer;

  /**
   * Reached from the ItemClickListener created with source id 4 on the action button, so sourceId is
   * not checked. Without a view model the click does nothing.
   */
  @Override
  public final void onItemClick(int sourceId, View view) {
    com.bravabex.ui.booking.purchase.GenericPreparePurchaseViewModel viewModel = this.viewModel;

    if (viewModel != null) {
      (viewModel).onPurchase();
    }
  }

  /**
   * Created with id 2 in the constructor and passed to bindCMICardsSpinner.
   */
  private final CMICardsSpinner.OnAddCardListener cardSpinnerCallback;
  /**
   * Holds the listener created with id 3, which onAction handles by resetting the selected index.
   * It is passed to bindCMICardsSpinner.
   */
  @NonNull
  private final CarSpinnerListener onClickCallback;

  /**
   * Listener created with id 4. It is attached to the action button only on an invalidate-all
   * pass.
   */
  private final android.view.View.OnClickListener onClickListener;
  @Override
  public final void onAction(int sourceId) {
    // Ids 3 and 1 belong to the two ActionListener objects built in the constructor, and both
    // reset the selected index. Any other id, or a missing view model, does nothing.
    switch (sourceId) {
      case 3 : {
        boolean viewModelJavaLangObjectNull = false;

        com.bravabex.ui.booking.purchase.GenericPreparePurchaseViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) == (null);
        if (!viewModelJavaLangObjectNull) {

          (viewModel).resetSelectedIndex();
        }

        break;
      }
      case 1 : {
        boolean viewModelJavaLangObjectNull = false;

        com.bravabex.ui.booking.purchase.GenericPreparePurchaseViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) == (null);
        if (!viewModelJavaLangObjectNull) {

          (viewModel).resetSelectedIndex();
        }

        break;
      }
    }
  }

  /**
   * Listener created with id 1 and passed to bindUserCardsSpinner. onAction resets the selected
   * index for it.
   */
  private final CarSpinnerListener cardSelectCallback;

  @Override
  public final void onCardSelected(int sourceId) {
    // Asks the view model for a CMI card. sourceId is not checked, and nothing happens without a
    // view model.
    boolean viewModelJavaLangObjectNull = false;

    com.bravabex.ui.onstreet.OnStreetPreparePurchaseViewModel viewModel = this.viewModel;

    viewModelJavaLangObjectNull = (viewModel) == (null);
    if (!viewModelJavaLangObjectNull) {

      (viewModel).requestCmiCard();
    }
  }

  /**
   * Root view of the layout, from slot 0.
   */
  @NonNull
  private final android.widget.LinearLayout zoneSummaryBinding;

  @NonNull
  private final com.google.android.material.switchmaterial.SwitchMaterial switchView;

  // Inverse Binding Event Handlers
    private InverseBindingListener paymentSourceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the card picked in the user cards spinner into the payment source field. If
            // the view model or the field is null, the pick is dropped.
            final UserPaymentSource selectedSource = UserCardsSpinnerBindings.getSelectedCard(userCardsSpinner);
            final com.bravabex.ui.booking.purchase.GenericPreparePurchaseViewModel viewModel = OnStreetPurchaseBinding.this.viewModel;
            if (viewModel != null) {
                final ObservableField<com.bravabex.domain.account.card.UserPaymentSource> viewModelPaymentSource = viewModel.getPaymentSource();
                if (viewModelPaymentSource != null) {
                    viewModelPaymentSource.set(selectedSource);
                }
            }
        }
    };

    private InverseBindingListener cardListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the card picked in the CMI spinner into the view model's CMI card field. If
            // the view model or the field is null, the pick is dropped.
            final CMICard selectedCard = com.bravabex.ui.view.CMICardsSpinnerBindings.getSelectedCard(cmiCardsSpinner);
            final com.bravabex.ui.onstreet.OnStreetPreparePurchaseViewModel viewModel = OnStreetPurchaseBinding.this.viewModel;
            if (viewModel != null) {
                final ObservableField<com.bravabex.domain.account.card.CMICard> viewModelCmiCard = viewModel.getCmiCard();
                if (viewModelCmiCard != null) {
                    viewModelCmiCard.set(selectedCard);
                }
            }
        }
    };

    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Carries a user toggle into the address-required field; this is the reverse of the
            // setChecked call in executeBindings.
            final boolean checked = switchView.isChecked();
            final com.bravabex.ui.onstreet.OnStreetPreparePurchaseViewModel viewModel = OnStreetPurchaseBinding.this.viewModel;
            if (viewModel != null) {
                final ObservableBoolean viewModelAddressRequired = viewModel.getAddressRequired();
                if (viewModelAddressRequired != null) {
                    viewModelAddressRequired.set(checked);
                }
            }
        }
    };

    private InverseBindingListener addressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the address chosen in the selector back into the view model's address field.
            final UserPostalAddress selectedAddress = UserAddressSelectorBindings.getSelectedAddress(addressSelector);
            final com.bravabex.ui.booking.purchase.GenericPreparePurchaseViewModel viewModel = OnStreetPurchaseBinding.this.viewModel;
            if (viewModel != null) {
                final ObservableField<com.bravabex.domain.user.model.UserPostalAddress> viewModelAddressField = viewModel.getAddress();
                if (viewModelAddressField != null) {
                    viewModelAddressField.set(selectedAddress);
                }
            }
        }
    };

  // old view binding values
  private boolean cachedAddressAddressRequired;

  /**
   * False until the first address-required pass, then true. It is passed to bindViewState together
   * with the old and new address-required states.
   */
  private boolean cachedAddressAddress_Dirty;

  /**
   * The address last passed to bindUserAddressSelector, returned to it as the old value on the
   * next call.
   */
  private UserPostalAddress cachedAddressAddress;

  /**
   * The CMI-required state last passed to bindViewState for the CMI spinner.
   */
  private boolean cachedRateDetails;

  /**
   * The payment-needed state last bound. It serves as the old value for both the user cards
   * spinner and the title text.
   */
  private boolean cachedPaymentSourceFlag;

  /**
   * The hasSelectedIndex value last bound to the total text.
   */
  private boolean cachedZoneDetailsDataEvent_ZoneFlag;

  // dirty flag
  private long mDirtyFlags = -1L;

  public OnStreetPurchaseBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
      // Sixteen slots: views 0 to 10, included bindings 11 to 14, and the stacked summary view 15.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  /**
   * This private constructor is called from the public constructor with the mapped views.
   */
  private OnStreetPurchaseBinding (
      @NonNull DataBindingComponent bindingComponent,
      @NonNull View root,
      @NonNull Object[] bindings) {
      // The 11 is the number of local observable slots, which matches localFieldId 0 to 10 in
      // onFieldChange.
      super(bindingComponent, root, 11,
              (com.bravabex.ui.view.UserCardsSpinner) bindings[4]
            ,
              (com.bravabex.ui.view.CMICardsSpinner) bindings[5]
            ,
              (OnStreetProposalSummaryBinding) bindings[14]
            ,
              (android.widget.TextView) bindings[9]
            ,
              (androidx.cardview.widget.CardView) bindings[15]
            ,
              (android.widget.TextView) bindings[3]
            ,
              (PickableCarBinding) bindings[13]
            ,
              (ViewModelSimpleBinding) bindings[12]
            ,
              (ContentBinding2) bindings[11]
            );
    // init views
    this.userCardsSpinner.setTag(null);
    this.cmiCardsSpinner.setTag(null);
    // Makes this binding the container of each included binding, so their rebind requests are
    // routed through this binding.
    setContainedBinding(this.cardSelector);
    this.zoneSummaryBinding = (android.widget.LinearLayout) bindings[0];
    this.zoneSummaryBinding.setTag(null);
    this.rateSummaryContainer = (android.widget.LinearLayout) bindings[1];
    this.rateSummaryContainer.setTag(null);
    this.actionButton = (com.google.android.material.button.MaterialButton) bindings[10];
    this.actionButton.setTag(null);
    this.titleText = (android.widget.TextView) bindings[2];
    this.titleText.setTag(null);
    this.switchView = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6];
    this.switchView.setTag(null);
    this.addressSelector = (com.bravabex.ui.view.UserAddressSelector) bindings[7];
    this.addressSelector.setTag(null);
    this.summaryContainer = (android.widget.LinearLayout) bindings[8];
    this.summaryContainer.setTag(null);
    this.statusText.setTag(null);
    this.totalText.setTag(null);
    setContainedBinding(this.feeInfo);
    setContainedBinding(this.footerInfo);
    setContainedBinding(this.paymentButton);

    setRootTag(root);
    // init callbacks
    this.onClickCallback = new ActionListener(this, 3);
    this.onClickListener = new ItemClickListener(this, 4);
    this.cardSelectCallback = new ActionListener(this, 1);
    this.cardSpinnerCallback = new CardsSpinnerListener(this, 2);
    // init dirty flag for values init
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1000 is in every mask of executeBindings, so the next pass re-reads everything and
        // also runs the one-time listener setup.
        mDirtyFlags = 0x1000L;
    }
      paymentButton.invalidateAll();
        footerInfo.invalidateAll();
        feeInfo.invalidateAll();
        cardSelector.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any local bit counts as pending. If none is set, each included binding is asked in turn.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (paymentButton.hasPendingBindings()) {
        return true;
    }
    if (footerInfo.hasPendingBindings()) {
        return true;
    }
    if (feeInfo.hasPendingBindings()) {
        return true;
    }
    if (cardSelector.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Each handler accepts only fieldId 0 and marks one bit per slot: slot 0 is 0x1, and each later
   * slot doubles the bit up to slot 10 at 0x400.
   */
  private boolean onEnabledChanged(
      ObservableBoolean enabled,
      int fieldId) {
    switch (fieldId) {
      // 0 means any property of the observed object
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onSelectedIndexChanged(
      ObservableInt selectedIndex,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onCardChanged(
      ObservableField<CMICard> cmiCard,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onZoneSummaryChanged(
      PickableCarBinding ZoneSummaryBinding,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * executeBindings registers the payment-needed field in slot 4, so bit 0x10 drives the
   * payment-source state.
   */
  private boolean onSwitchChanged(
      ObservableBoolean addressRequired,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onPaymentSourceChanged(
      ObservableField<UserPaymentSource> paymentSource,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onRateSummaryChanged(
      ViewModelSimpleBinding RateSummaryBinding,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onDatesSelectedChanged(
      OnStreetProposalSummaryBinding StackedSummaryBinding,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onCarPickableChanged(
      ContentBinding2 CarPickableBinding,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x100L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onAddressChanged(
      ObservableField<UserPostalAddress> address,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x200L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onPriceDetailChanged(
      ObservableField<QuoteDisplayModel> priceInfo,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x400L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number that was passed to updateRegistration. Unknown slots return
    // false.
    switch (localFieldId) {
      case 0 :
        return onEnabledChanged((ObservableBoolean) object, fieldId);
      case 1 :
        return onSelectedIndexChanged((ObservableInt) object, fieldId);
      case 2 :
        return onCardChanged((ObservableField<CMICard>) object, fieldId);
      case 3 :
        return onZoneSummaryChanged((PickableCarBinding) object, fieldId);
      case 4 :
        return onSwitchChanged((ObservableBoolean) object, fieldId);
      case 5 :
        return onPaymentSourceChanged((ObservableField<UserPaymentSource>) object, fieldId);
      case 6 :
        return onRateSummaryChanged((ViewModelSimpleBinding) object, fieldId);
      case 7 :
        return onDatesSelectedChanged((OnStreetProposalSummaryBinding) object, fieldId);
      case 8 :
        return onCarPickableChanged((ContentBinding2) object, fieldId);
      case 9 :
        return onAddressChanged((ObservableField<UserPostalAddress>) object, fieldId);
      case 10 :
        return onPriceDetailChanged((ObservableField<QuoteDisplayModel>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
    paymentButton.setLifecycleOwner(lifecycleOwner);
        footerInfo.setLifecycleOwner(lifecycleOwner);
        feeInfo.setLifecycleOwner(lifecycleOwner);
        cardSelector.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Clearing the bits inside the lock keeps any change that arrives during the pass for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final OnStreetPreparePurchaseViewModel viewModel = this.viewModel;

    CMICard cardDetails;
    String priceInfoTotalPriceText;
    UserPaymentSource paymentSourceEventGetData;
    UserPostalAddress addressGetData;
    OnStreetProposalSummaryViewModel summaryViewModel;
    OnStreetRateSummary rateDetails;
    PickableCarViewModel carViewModel;
    ZoneColorInfo zoneDetails;
    boolean hasSelectedIndex;
    List<ProductConditionBulletItem> capabilities;
    boolean addressRequired;
    boolean cmiRequired;
    int selectedIndex;
    boolean paymentSourceFlag;
    // Example: after setViewModel alone, dirtyFlags is 0x800. Every inner mask contains 0x800, so
    // all values are re-read and every observed slot is moved to the new view model's fields.
    if ((dirtyFlags & 0x1e37L) != 0) {
      if ((dirtyFlags & 0x1801L) != 0) {
        final ObservableBoolean enabled = (viewModel != null) ? viewModel.getAddressRequired() : null;
        updateRegistration(0, enabled);
        addressRequired = enabled != null ? enabled.get() : false;
      } else {
        addressRequired = false;
      }
      // These getters are not observed, so they are refreshed only for a new view model or a full
      // invalidation.
      if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
        capabilities = viewModel.getCapabilities();
        cmiRequired = viewModel.isCmiRequired();
        summaryViewModel = viewModel.getSummaryViewModel();
        rateDetails = viewModel.getRateState();
        carViewModel = viewModel.getCarViewModel();
        zoneDetails = viewModel.getZoneState();
      } else {
        cmiRequired = false;
        capabilities = null;
        summaryViewModel = null;
        rateDetails = null;
        carViewModel = null;
        zoneDetails = null;
      }
      if ((dirtyFlags & 0x1802L) != 0) {
        final ObservableInt selectedIndexField = (viewModel != null) ? viewModel.getSelectedIndex() : null;
        updateRegistration(1, selectedIndexField);
        // A missing field reads as 0. hasSelectedIndex is true only for a non-zero index.
        selectedIndex = selectedIndexField != null ? selectedIndexField.get() : 0;
        hasSelectedIndex = selectedIndex != 0;
      } else {
        selectedIndex = 0;
        hasSelectedIndex = false;
      }
      if ((dirtyFlags & 0x1804L) != 0) {
        final ObservableField<CMICard> cmiCardField = (viewModel != null) ? viewModel.getCmiCard() : null;
        updateRegistration(2, cmiCardField);
        cardDetails = cmiCardField != null ? cmiCardField.get() : null;
      } else {
        cardDetails = null;
      }
      if ((dirtyFlags & 0x1810L) != 0) {
        final ObservableBoolean paymentIsNeeded = (viewModel != null) ? viewModel.getPaymentIsNeeded() : null;
        updateRegistration(4, paymentIsNeeded);
        paymentSourceFlag = paymentIsNeeded != null ? paymentIsNeeded.get() : false;
      } else {
        paymentSourceFlag = false;
      }
      if ((dirtyFlags & 0x1820L) != 0) {
        final ObservableField<UserPaymentSource> paymentSource = (viewModel != null) ? viewModel.getPaymentSource() : null;
        updateRegistration(5, paymentSource);
        paymentSourceEventGetData = paymentSource != null ? paymentSource.get() : null;
      } else {
        paymentSourceEventGetData = null;
      }
      if ((dirtyFlags & 0x1a00L) != 0) {
        final ObservableField<UserPostalAddress> addressField = (viewModel != null) ? viewModel.getAddress() : null;
        updateRegistration(9, addressField);
        addressGetData = addressField != null ? addressField.get() : null;
      } else {
        addressGetData = null;
      }
      if ((dirtyFlags & 0x1c00L) != 0) {
        final ObservableField<QuoteDisplayModel> priceInfo = (viewModel != null) ? viewModel.getPriceInfo() : null;
        updateRegistration(10, priceInfo);
        final QuoteDisplayModel priceInfoGetData = priceInfo != null ? priceInfo.get() : null;
        // Only the quote's total price text is used. A null field or quote gives null text.
        priceInfoTotalPriceText = priceInfoGetData != null ? priceInfoGetData.getTotalPriceText() : null;
      } else {
        priceInfoTotalPriceText = null;
      }
    } else {
      priceInfoTotalPriceText = null;
      cardDetails = null;
      capabilities = null;
      paymentSourceEventGetData = null;
      addressGetData = null;
      summaryViewModel = null;
      rateDetails = null;
      carViewModel = null;
      zoneDetails = null;
      cmiRequired = false;
      paymentSourceFlag = false;
      addressRequired = false;
      hasSelectedIndex = false;
      selectedIndex = 0;
    }

  if ((dirtyFlags & 0x1820L) != 0) {
    // The spinner receives the current payment source, cardSelectCallback and
    // paymentSourceListener, which writes picks back.
    UserCardsSpinnerBindings.bindUserCardsSpinner(this.userCardsSpinner, paymentSourceEventGetData, null, cardSelectCallback, paymentSourceListener);
  }
  if ((dirtyFlags & 0x1810L) != 0) {
    // The old flag comes before the new one, and a single payment-needed state drives both views.
    ViewBindingAdapters.bindViewState(this.userCardsSpinner, cachedPaymentSourceFlag, null, null, null, null, null, paymentSourceFlag, null, null, null, null, null);
    ViewBindingAdapters.bindViewState(this.titleText, cachedPaymentSourceFlag, null, null, null, null, null, paymentSourceFlag, null, null, null, null, null);
  }
  if ((dirtyFlags & 0x1804L) != 0) {
    // Binds the current CMI card and the add-card and action callbacks. cardListener writes picks
    // back.
    com.bravabex.ui.view.CMICardsSpinnerBindings.bindCMICardsSpinner(this.cmiCardsSpinner, cardDetails, cardSpinnerCallback, onClickCallback, cardListener);
  }
  if ((dirtyFlags & 0x1800L) != 0) {
    // The plain values go out here: the CMI-required state, the condition items for the summary
    // container, and each included binding's view model.
    ViewBindingAdapters.bindViewState(this.cmiCardsSpinner, cachedRateDetails, null, null, null, null, null, cmiRequired, null, null, null, null, null);
    this.cardSelector.setViewModel(summaryViewModel);
        ListBindingAdapter.setItems(this.summaryContainer, capabilities, null);
        this.feeInfo.setPickableCarViewModel(carViewModel);
        this.footerInfo.setViewModel(rateDetails);
        this.paymentButton.setViewModel(zoneDetails);
  }
  // Listeners are attached only on invalidate-all, because they read this.viewModel when they fire
  // rather than holding a copy.
  if ((dirtyFlags & 0x1000L) != 0) {
    this.actionButton.setOnClickListener(this.onClickListener);
    CompoundButtonBindingAdapter.setListeners(this.switchView, null, checkedListener);
  }
  if ((dirtyFlags & 0x1801L) != 0) {
    // The switch takes the field value first, and checkedListener carries user toggles back.
    CompoundButtonBindingAdapter.setChecked(this.switchView, addressRequired);

    ViewBindingAdapters.bindViewState(this.addressSelector, cachedAddressAddressRequired, null, null, null, null, cachedAddressAddress_Dirty, addressRequired, null, null, null, null, Boolean.TRUE);
  }
  if ((dirtyFlags & 0x1a00L) != 0) {
    // The old address and old listener come before the new address and addressListener. Both old
    // values are null on the first call.
    UserAddressSelectorBindings.bindUserAddressSelector(this.addressSelector, cachedAddressAddress, false, null, cachedAddressListener, addressGetData, false, null, addressListener);
  }
  if ((dirtyFlags & 0x1c00L) != 0) {
    TextViewBindingAdapter.setText(this.statusText, priceInfoTotalPriceText);
  }
  if ((dirtyFlags & 0x1802L) != 0) {
    ViewBindingAdapters.bindViewState(this.totalText, cachedZoneDetailsDataEvent_ZoneFlag, null, null, null, null, null, hasSelectedIndex, null, null, null, null, null);
    // The selected index is passed as the resource argument, after the non-zero test above has set
    // the state.
    TextViewBindings.setTextOrRes(this.totalText, selectedIndex, null, null);
  }
  // remember the values bound above
  if ((dirtyFlags & 0x1810L) != 0) {
    // These stores must come after all the bindViewState calls above, because those calls read
    // these fields as old values.
    this.cachedPaymentSourceFlag = paymentSourceFlag;
  }
  if ((dirtyFlags & 0x1800L) != 0) {
    this.cachedRateDetails = cmiRequired;
  }
  if ((dirtyFlags & 0x1801L) != 0) {
    this.cachedAddressAddressRequired = addressRequired;

    this.cachedAddressAddress_Dirty = true;
  }
  if ((dirtyFlags & 0x1a00L) != 0) {
    this.cachedAddressAddress = addressGetData;

    // Stored so that the next selector call receives addressListener as the old listener.
    this.cachedAddressListener = addressListener;
  }
  if ((dirtyFlags & 0x1802L) != 0) {
    this.cachedZoneDetailsDataEvent_ZoneFlag = hasSelectedIndex;
  }
    // The included bindings run last, after their view models were set above.
    executeBindingsOn(paymentButton);
        executeBindingsOn(footerInfo);
        executeBindingsOn(feeInfo);
        executeBindingsOn(cardSelector);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable id 11 is accepted; any other id returns false and changes nothing.
    boolean variableSet = true;
      // 11 is the id of the viewModel variable
      if (11 == variableId) {
         setViewModel((OnStreetPreparePurchaseViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OnStreetPreparePurchaseViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
          // Bit 0x800 is in every inner mask, so the next pass re-reads all view-model values. A
          // null view model makes the reads fall back to null, false or 0.
          mDirtyFlags |= 0x800L;
      }
      notifyPropertyChanged(11);
      super.requestRebind();
}

}
