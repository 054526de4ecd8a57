/*
 * Binds a booking configuration screen to a BookingConfigViewModel. A vehicle spinner and an
 * address selector are bound both ways to the model's observable fields, and an error id from the
 * model is shown on the selector. An included layout receives asset and quote summaries, and the
 * submit button calls the model's submit. Three observables are registered as local fields 0 to 2,
 * and a change in one sets its dirty bit through onFieldChange; the setter flags 0x8 and
 * invalidateAll flags 0x10. The included binding is invalidated, checked, given the lifecycle
 * owner and executed along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ui.carpark.CarParkItem;

import com.bravabex.domain.account.car.Car;
import com.bravabex.domain.user.model.UserPostalAddress;
import com.bravabex.ui.booking.config.BookingConfigViewModel;
import com.bravabex.ui.view.UserAddressSelector;
import com.bravabex.ui.view.UserVehiclesSpinner;

import app.ui.inject.QuoteDisplayModel;

import app.binding.input.UserAddressSelectorBindings;
import app.binding.input.VehicleSpinnerBindings;

import app.ui.listener.ItemClickListener;

public class FragmentBookingConfigureBinding extends BookingConfigBinding implements ItemClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight views in total: the layout at index 1 includes view_asset_and_quote_prepurchase, whose
    // binding lands at index 5, and the two title text views have no expressions, so they are
    // found by id at indices 6 and 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1,
    new String[] { "view_asset_and_quote_prepurchase" },
    new int[] { 5 },
    new int[] { com.bravabex.live.R.layout.view_asset_and_quote_prepurchase });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bravabex.live.R.id.title_vehicle, 6);
    sViewsWithIds.put(com.bravabex.live.R.id.title_address, 7);
  }

  // views
  private final NestedScrollView mboundView0;

  private final LinearLayout mboundView1;

  private final PostalAddressBinding quote;

  private final Button submit;

  private final View.OnClickListener mCallback4;

  // property fields
  private UserPostalAddress oldAddress;
  private InverseBindingListener oldAddressChangedListener;
  private long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public FragmentBookingConfigureBinding(DataBindingComponent bindingComponent,
      View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentBookingConfigureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Index 0 is the root scroll view, 2 the vehicle spinner, 3 the address selector and 4 the
      // submit button; 3 is the number of observable local fields registered in executeBindings.
      super(bindingComponent, root, 3
            , (UserAddressSelector) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (UserVehiclesSpinner) bindings[2]
            );
    this.addressSelector.setTag(null);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.quote = (PostalAddressBinding) bindings[5];
    setContainedBinding(this.quote);
    this.submit = (Button) bindings[4];
    this.submit.setTag(null);
    this.vehiclesSpinner.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x10 is needed, because every mask tested in executeBindings includes it.
        mDirtyFlags = 0x10L;
    }
    // The included binding keeps its own flags, so it must be invalidated separately.
    this.quote.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the included binding also counts, even when this binding's own flags are
    // clear.
    if (quote.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (11 == variableId) {
      setViewModel((BookingConfigViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These local field ids match the first argument of the updateRegistration calls: 0 is the
    // address, 1 the error id, 2 the selected vehicle.
    switch (localFieldId) {
        case 0 :
            return onAddressFieldChanged((ObservableField<UserPostalAddress>) object, fieldId);
        case 1 :
            return onFlagChanged((ObservableInt) object, fieldId);
        case 2 :
            return onCarFieldChanged((ObservableField<Car>) object, fieldId);
    }
    return false;
  }
  private boolean onAddressFieldChanged(ObservableField<UserPostalAddress> addressField, int fieldId) {
    // Field id 0 is what an ObservableField or ObservableInt reports when its whole value is set;
    // returning true makes data binding request a rebind, while any other id is ignored.
    if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
                return true;
            }
    return false;
  }
  private boolean onFlagChanged(ObservableInt flag, int fieldId) {
    if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
                return true;
            }
    return false;
  }
  private boolean onCarFieldChanged(ObservableField<Car> Car, int fieldId) {
    if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
                return true;
            }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Propagated so the included binding uses the same lifecycle owner.
    this.quote.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public void setViewModel(BookingConfigViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 alone reaches every step below except the submit listener, since each mask other than
      // 0x10 includes it; for example, 0x8 & 0x19 and 0x8 & 0x1c are both nonzero.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        BookingConfigViewModel viewModel = this.mViewModel;
        UserPostalAddress viewModelAddressGet = null;
        CarParkItem viewModelAssetSummary1 = null;
        int viewModelErrorMessageIdGet = 0;
        Car viewModelSelectedVehicleGet = null;
        QuoteDisplayModel viewModelQuoteSummary = null;

        // 0x1f is any bit at all; each nested mask adds one observable's bit to 0x18 (model
        // replaced or full invalidation), for example 0x19 for the address.
        if ((dirtyFlags & 0x1fL) != 0) {

                    if ((dirtyFlags & 0x19L) != 0) {
                            ObservableField<UserPostalAddress> viewModelAddress = null;

                            if (viewModel != null) {
                                // read viewModel.address
                                viewModelAddress = viewModel.getSelectedAddress();
                            }
                            // Re-registered on every pass, so local field 0 tracks whichever
                            // address field the current model returns; with no model, null is
                            // passed.
                            updateRegistration(0, viewModelAddress);


                                if (viewModelAddress != null) {
                                    // read viewModel.address.get()
                                    viewModelAddressGet = viewModelAddress.get();
                                }
                    }
                    // The summaries are read through plain getters, not observables, so they
                    // refresh only when the model is replaced or everything is invalidated.
                    if ((dirtyFlags & 0x18L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.assetSummary
                                viewModelAssetSummary1 = viewModel.getAssetSummaryViewModel();
                                // read viewModel.quoteSummary
                                viewModelQuoteSummary = viewModel.getQuoteSummaryFormatter();
                            }
                    }
                    if ((dirtyFlags & 0x1aL) != 0) {
                            ObservableInt viewModelErrorMessageId = null;

                            if (viewModel != null) {
                                // read viewModel.errorMessageId
                                viewModelErrorMessageId = viewModel.getErrorMessageId();
                            }
                            updateRegistration(1, viewModelErrorMessageId);


                                if (viewModelErrorMessageId != null) {
                                    // read viewModel.errorMessageId.get()
                                    viewModelErrorMessageIdGet = viewModelErrorMessageId.get();
                                }
                    }
                    if ((dirtyFlags & 0x1cL) != 0) {
                            ObservableField<Car> viewModelSelectedVehicle = null;

                            if (viewModel != null) {
                                // read viewModel.selectedVehicle
                                viewModelSelectedVehicle = viewModel.getSelectedVehicle();
                            }
                            updateRegistration(2, viewModelSelectedVehicle);


                                if (viewModelSelectedVehicle != null) {
                                    // read viewModel.selectedVehicle.get()
                                    viewModelSelectedVehicleGet = viewModelSelectedVehicle.get();
                                }
                    }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                    // The adapter receives the previous address and listener together with the new
                    // ones; on the first pass both old values are null.
                    UserAddressSelectorBindings.bindUserAddressSelector(this.addressSelector, this.oldAddress, false, null, this.oldAddressChangedListener, viewModelAddressGet, false, null, addressChangedListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                    // With no model or no error field, the id passed is 0.
                    UserAddressSelectorBindings.setAddressError(this.addressSelector, null, viewModelErrorMessageIdGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // These go to the included binding's setters; its pending bindings run at the end of
            // this method.
            this.quote.setAddressInfo(viewModelAssetSummary1);
            this.quote.setContactInfo(viewModelQuoteSummary);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full invalidation, which the constructor triggers once.
            this.submit.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                    // Unlike the address, no earlier value or listener is kept for the spinner, so
                    // only the new selection and carChangedListener are passed.
                    VehicleSpinnerBindings.bindVehicleSpinner(this.vehiclesSpinner, viewModelSelectedVehicleGet, null, null, carChangedListener);
        }
        // Stored after the adapter call, so the next pass hands over what was applied this time.
        if ((dirtyFlags & 0x19L) != 0) {
            // remember the values passed to the address selector for the next binding pass
                this.oldAddress = viewModelAddressGet;
                this.oldAddressChangedListener = addressChangedListener;
        }
        // Runs the included layout's pending bindings within this pass, including the values just
        // set on it.
        executeBindingsOn(quote);
  }
  /**
   * Inverse half of the address binding: it reads the selector's current selection and writes it
   * into the model's address field, skipping the write when the model or the field is null. When
   * the value changes, the set notifies local field 0, so onAddressFieldChanged flags 0x1 and a
   * later pass pushes the value back to the selector. As a field initializer, it exists before the
   * constructor calls invalidateAll.
   */
  private InverseBindingListener addressChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address
            UserPostalAddress callbackArg0 = UserAddressSelectorBindings.getSelectedAddress(addressSelector);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull1 = false;
            // viewModel.address
            ObservableField<UserPostalAddress> viewModelAddress1 = null;
            // viewModel
            BookingConfigViewModel viewModel = FragmentBookingConfigureBinding.this.mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {

                // viewModel.address
                viewModelAddress1 = viewModel.getSelectedAddress();

                // viewModel.address != null
                viewModelAddressJavaLangObjectNull1 = (viewModelAddress1) != (null);

                if (viewModelAddressJavaLangObjectNull1) {

                    // viewModel.address.set(callbackArg_0)
                    viewModelAddress1.set(callbackArg0);
                }
            }
        }
    };
  /**
   * The same inverse pattern for the spinner: the selected Car is written into the model's
   * selectedVehicle field, which as local field 2 flags 0x4 when it changes, so only the 0x1c
   * steps run again.
   */
  private InverseBindingListener carChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedVehicle
            Car callbackArg0 = VehicleSpinnerBindings.getSelectedVehicle(vehiclesSpinner);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BookingConfigViewModel viewModel = FragmentBookingConfigureBinding.this.mViewModel;
            // viewModel.selectedVehicle != null
            boolean viewModelValueJavaLangObjectNull1 = false;
            // viewModel.selectedVehicle
            ObservableField<Car> viewModelValue1 = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {

                // viewModel.selectedVehicle
                viewModelValue1 = viewModel.getSelectedVehicle();

                // viewModel.selectedVehicle != null
                viewModelValueJavaLangObjectNull1 = (viewModelValue1) != (null);

                if (viewModelValueJavaLangObjectNull1) {

                    // viewModel.selectedVehicle.set(callbackArg_0)
                    viewModelValue1.set(callbackArg0);
                }
            }
        }
    };

  /**
   * Both arguments are ignored; submit is called only on a non-null model.
   */
  @Override
  public final void onItemClick(int callbackArg_0, View callbackArg_1) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    BookingConfigViewModel viewModel = this.mViewModel;
    // viewModel != null
    viewModelJavaLangObjectNull = (viewModel) != (null);

    if (viewModelJavaLangObjectNull) {

            viewModel.submit();
    }
  }
}
