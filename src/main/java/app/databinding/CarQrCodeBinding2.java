/*
 * Binds a car QR code view model to a layout with a close button, a QR code view, a card, an
 * action button, a progress bar and an included empty-state layout. Three observables from the
 * model (dialog state, QR content and loading flag) are registered as local fields 0 to 2. When
 * one of them changes, onFieldChange sets its dirty bit, and executeBindings rereads only the
 * values whose masks match. The dialog state goes to the included binding, the QR content drives
 * the QR view and the state of the card and action button, and the loading flag drives the
 * progress bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import binding.ViewBindingAdapters;
import com.google.android.material.card.MaterialCardView;
import com.bravabex.ui.account.CarQRCodeViewModel;
import com.bravabex.view.QrCodeView;
import ui.commons.InfoActionItem;
import app.ui.listener.ItemClickListener;

public class CarQrCodeBinding2 extends CarQrCodeBinding implements ItemClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEW_IDS;
  static {
    // Seven binding slots are mapped. Slot 6 receives the included empty-state layout's binding
    // instead of a plain view.
    INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    INCLUDES.setIncludes(0, new String[] {"commons_empty_state"}, new int[] {6}, new int[] {com.bravabex.live.R.layout.commons_empty_state});
    VIEW_IDS = null;
  }
  // views
  private final LinearLayout rootLayout;
  private final ListContainerBinding emptyStateBinding;
  private final MaterialCardView loadingCard;
  private final Button actionButton;
  private final ProgressBar progressBar;
  // listeners
  private final View.OnClickListener clickListener;
  private final View.OnClickListener secondClickListener;
  /**
   * Holds the previous hasQrCode value, which is shared by the card and action button adapter
   * calls because both bind the same value.
   */
  private boolean visibleCached;
  /**
   * Holds the previous loading value, which is passed to the progress bar adapter as the old
   * state.
   */
  private boolean enabledCached;
  // Dirty flag
  private long dirtyFlags = -1L;

  public CarQrCodeBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
  }
  private CarQrCodeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 3 matches the three updateRegistration slots used in
    // executeBindings.
    super(bindingComponent, root, 3
        , (ImageButton) bindings[1]
        , (QrCodeView) bindings[3]
        );
    this.closeButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emptyStateBinding = (ListContainerBinding) bindings[6];
    // Registering the included binding as contained makes the framework treat it as a child of
    // this binding.
    setContainedBinding(this.emptyStateBinding);
    this.loadingCard = (MaterialCardView) bindings[2];
    this.loadingCard.setTag(null);
    this.actionButton = (Button) bindings[4];
    this.actionButton.setTag(null);
    this.progressBar = (ProgressBar) bindings[5];
    this.progressBar.setTag(null);
    this.qrCodeView.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ItemClickListener(this, 2);
    this.secondClickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10L;
    }
    // The included binding is invalidated too, so a full rebind also refreshes the empty-state
    // view.
    this.emptyStateBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here, because executeBindings ends by
    // running it.
    if (this.emptyStateBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (11 == variableId) {
      setViewModel((CarQRCodeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CarQRCodeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is part of all three per-value masks, so a new view model makes executeBindings
      // reread and re-register every observable.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The lifecycle owner is forwarded so the included binding observes with the same owner.
    this.emptyStateBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the updateRegistration calls: 0 is the dialog state, 1 the QR content
    // and 2 the loading flag. An unknown id returns false and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeModelState((ObservableField<InfoActionItem>) object, fieldId);
      case 1 :
        return onChangeModelQrCode((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeModelLoading((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelState(ObservableField<InfoActionItem> ModelState, int fieldId) {
    // Only field id 0, the observable's own value, marks the binding dirty. Returning true tells
    // the framework that a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelQrCode(ObservableField<String> ModelQrCode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelLoading(ObservableBoolean ModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelQrCodeValue = null;
    boolean hasQrCode = false;
    InfoActionItem viewModelStateValue = null;
    boolean viewModelLoadingValue = false;
    CarQRCodeViewModel mViewModel = this.mViewModel;
    ObservableField<InfoActionItem> viewModelState = null;
    ObservableField<String> viewModelQrCode = null;
    ObservableBoolean viewModelLoading = null;

    // Mask 0x1f is the union of all five bits, so if none is set nothing is reread.
    if ((dirtyFlags & 0x1fL) != 0) {
        // Mask 0x19 matches a full rebind, a new model or a dialog state change. For example,
        // dirtyFlags 0x2 from a QR change fails this test, so the dialog state is neither reread
        // nor pushed to the included binding.
        if ((dirtyFlags & 0x19L) != 0) {
                if (mViewModel != null) {
                    viewModelState = mViewModel.getDialogState();
                }
                // This runs even with a null observable, so slot 0 always follows the current
                // model. A null model leaves the value null.
                updateRegistration(0, viewModelState);

                if (viewModelState != null) {
                    viewModelStateValue = viewModelState.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (mViewModel != null) {
                    viewModelQrCode = mViewModel.getQrContent();
                }
                updateRegistration(1, viewModelQrCode);

                if (viewModelQrCode != null) {
                    viewModelQrCodeValue = viewModelQrCode.get();
                }

                // A QR code counts as present whenever the observable holds a non-null string,
                // even an empty one.
                hasQrCode = (viewModelQrCodeValue) != (null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (mViewModel != null) {
                    viewModelLoading = mViewModel.getLoading();
                }
                updateRegistration(2, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingValue = viewModelLoading.get();
                }
        }
    }
    // Click listeners are attached only on a full rebind, which the constructor requests once.
    if ((dirtyFlags & 0x10L) != 0) {
        this.closeButton.setOnClickListener(secondClickListener);
        this.actionButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        this.emptyStateBinding.setItem(viewModelStateValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // the view state adapter receives the previously bound value and the new one
        ViewBindingAdapters.bindViewState(this.loadingCard, this.visibleCached, null, null, null, null, null, hasQrCode, null, null, null, null, null);
        ViewBindingAdapters.bindViewState(this.actionButton, this.visibleCached, null, null, null, null, null, hasQrCode, null, null, null, null, null);
        this.qrCodeView.setQrCode(viewModelQrCodeValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        // The progress bar receives the loading value, with enabledCached as its previous state.
        ViewBindingAdapters.bindViewState(this.progressBar, this.enabledCached, null, null, null, null, null, viewModelLoadingValue, null, null, null, null, null);
    }
    // The caches are updated only after the adapters ran, so the next pass compares against these
    // values.
    if ((dirtyFlags & 0x1aL) != 0) {
        this.visibleCached = hasQrCode;
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        this.enabledCached = viewModelLoadingValue;
    }
    // The included binding runs last, so it binds the item that was set on it earlier in this same
    // pass.
    ViewDataBinding.executeBindingsOn(this.emptyStateBinding);
  }

  @Override
  public final void onItemClick(int id, View view) {
    CarQRCodeViewModel mViewModel = this.mViewModel;
    boolean viewModelNotNull = false;

    switch(id) {
      case (1): {
        viewModelNotNull = (mViewModel) != (null);
        if (viewModelNotNull) {
            mViewModel.onClose();
        }
        break;
      }
      case (2): {
        viewModelNotNull = (mViewModel) != (null);
        if (viewModelNotNull) {
            mViewModel.onClose();
        }
        break;
      }
    }
  }
}
