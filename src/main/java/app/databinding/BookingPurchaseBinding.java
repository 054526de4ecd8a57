/*
 * Binds a PurchasePresenter to a card with an animation, a title, a subtitle, an info text and two
 * buttons. Three observables on the presenter are registered as local fields 0 to 2; a change to
 * one makes onFieldChange set bit 0x1, 0x2 or 0x4, setViewModel sets 0x8 and invalidateAll sets
 * 0x10. executeBindings takes and clears these bits under the lock, reads only the observables
 * whose bits are set, and passes the cached previous value and the new value to the view-state
 * adapter before updating the cache. The two buttons report clicks through onItemClick with source
 * ids 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import app.ui.listener.ItemClickListener;

import com.bravabex.ui.booking.purchase.PurchasePresenter;

public class BookingPurchaseBinding extends PurchaseBinding implements ItemClickListener.Callback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final CardView mboundView0;

  @NonNull
  private final LottieAnimationView mboundView1;

  @NonNull
  private final Button mboundView6;

  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  // values last passed to the binding adapters
  private boolean cachedPurchaseEnabled ;

  private boolean cachedHasError ;

  private boolean cachedProcessing ;

  /**
   * Bits 0x1 to 0x10 come from field changes, setViewModel and invalidateAll; 0x20 and 0x40 are
   * only added inside executeBindings to choose whether the purchase flag is read.
   */
  private long mDirtyFlags = -1L;

  public BookingPurchaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private BookingPurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
, (Button) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]
);
    this.actionButton.setTag(null);
    this.subtitleView.setTag(null);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LottieAnimationView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView6 = (Button) bindings[6];
    this.mboundView6.setTag(null);
    this.titleView.setTag(null);
    this.infoView.setTag(null);
    setRootTag(root);
    // Source ids 1 and 2 select the purchase and cancel branches of onItemClick.
    mCallback1 = new ItemClickListener(this, 1);
    mCallback2 = new ItemClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone passes every mask below (0x10 & 0x19, 0x10 & 0x1e and 0x10 & 0x1a are all
        // non-zero), so a full invalidation rewrites every view and attaches both click listeners.
        mDirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (11 == variableId) {
      setViewModel((PurchasePresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PurchasePresenter ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These ids match the updateRegistration calls in executeBindings: 0 is the processing
    // observable, 1 the error message resource and 2 the purchase flag; unknown ids return false
    // and request no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeBookingEnabled((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeBookingCount((ObservableInt) object, fieldId);
      case 2 :
        return onChangeBookingFlag((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBookingFlag(ObservableBoolean bookingFlag, int fieldId) {
    // Only field id 0, a change of the observable's whole value, marks the binding dirty;
    // returning true asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }
  private boolean onChangeBookingCount(ObservableInt bookingCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }
  private boolean onChangeBookingEnabled(ObservableBoolean bookingEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PurchasePresenter viewModel = mViewModel;
    boolean processing;
    boolean hasError;
    int errorMessageRes;

    // Mask 0x1f covers every input bit; when none is set, processing and hasError default to false
    // and the resource id to 0.
    if ((dirtyFlags & 0x1fL) != 0) {
        // 0x19 means the processing observable changed (0x1), the presenter was replaced (0x8) or
        // everything was invalidated (0x10).
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableBoolean bookingEnabled;
            if (viewModel != null) {
                // read viewModel.getProcessing()
                bookingEnabled = viewModel.getProcessing();
            } else {
                bookingEnabled = null;
            }
            // Registers this observable as local field 0, so its later changes come back through
            // onFieldChange and set bit 0x1.
            updateRegistration(0, bookingEnabled);
            if (bookingEnabled != null) {
                processing = bookingEnabled.get();
            } else {
                processing = false;
            }
        } else {
            processing = false;
        }
        // 0x1e means the error resource changed (0x2), the purchase flag changed (0x4), the
        // presenter was replaced (0x8) or everything was invalidated (0x10).
        long errorFlags = dirtyFlags & 0x1eL;
        if (errorFlags != 0) {
            ObservableInt bookingCount;
            if (viewModel != null) {
                // read viewModel.getErrorMessageRes()
                bookingCount = viewModel.getErrorMessageRes();
            } else {
                bookingCount = null;
            }
            // hasError ends up true exactly when the resource id is non-zero; for example, a null
            // presenter or observable gives id 0 and hasError false.
            hasError = true;
            updateRegistration(1, bookingCount);
            if (bookingCount != null) {
                errorMessageRes = bookingCount.get();
            } else {
                errorMessageRes = 0;
            }
            if (errorMessageRes == 0) {
                hasError = false;
            }
            if (errorFlags != 0) {
                if (hasError) {
                    // 0x40 requests the read of the purchase flag below; with no error shown, that
                    // read is skipped.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            hasError = false;
            errorMessageRes = 0;
        }
    } else {
        processing = false;
        hasError = false;
        errorMessageRes = 0;
    }
    boolean purchaseEnabled;
    // The purchase flag is read only when the error branch set 0x40, so with no error shown it is
    // not fetched in this pass and stays false.
    if ((dirtyFlags & 0x40L) != 0) {
        ObservableBoolean bookingFlag;
        if (viewModel != null) {
            // read viewModel.getPurchaseEnabled()
            bookingFlag = viewModel.getPurchaseEnabled();
        } else {
            bookingFlag = null;
        }
        updateRegistration(2, bookingFlag);
        if (bookingFlag != null) {
            purchaseEnabled = bookingFlag.get();
        } else {
            purchaseEnabled = false;
        }
    } else {
        purchaseEnabled = false;
    }
    long errorFlags = dirtyFlags & 0x1eL;
    // the purchase button only counts as enabled while an error message is shown
    if (errorFlags == 0 || !hasError) {
        purchaseEnabled = false;
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Listeners are attached only on a full invalidation; because they look up the presenter
        // at click time, replacing the presenter does not need to reattach them.
        this.actionButton.setOnClickListener(mCallback1);
        this.mboundView6.setOnClickListener(mCallback2);
    }
    if (errorFlags != 0) {
        // Each bindViewState call receives the cached previous value and the new value, with every
        // other argument null.
        ViewBindingAdapters.bindViewState(this.actionButton, cachedPurchaseEnabled, null, null, null, null, null, purchaseEnabled, null, null, null, null, null);
    }
    // 0x1a means the error resource changed (0x2), the presenter was replaced (0x8) or everything
    // was invalidated (0x10); a change of the purchase flag alone (0x4) does not rewrite the
    // subtitle or the second button.
    long hasErrorFlags = dirtyFlags & 0x1aL;
    if (hasErrorFlags != 0) {
        ViewBindingAdapters.bindViewState(this.subtitleView, cachedHasError, null, null, null, null, null, hasError, null, null, null, null, null);
        TextViewBindings.setTextOrRes(this.subtitleView, errorMessageRes, null, null);
        ViewBindingAdapters.bindViewState(this.mboundView6, cachedHasError, null, null, null, null, null, hasError, null, null, null, null, null);
    }
    // The animation, title and info views share the processing value and are rewritten under the
    // same 0x19 mask that decided to read it.
    long processingFlags = dirtyFlags & 0x19L;
    if (processingFlags != 0) {
        ViewBindingAdapters.bindViewState(this.mboundView1, cachedProcessing, null, null, null, null, null, processing, null, null, null, null, null);
        ViewBindingAdapters.bindViewState(this.titleView, cachedProcessing, null, null, null, null, null, processing, null, null, null, null, null);
        ViewBindingAdapters.bindViewState(this.infoView, cachedProcessing, null, null, null, null, null, processing, null, null, null, null, null);
    }
    // The caches are written only after every adapter has run, so each adapter in this pass saw
    // the previous value, not the new one.
    if (errorFlags != 0) {
        cachedPurchaseEnabled = purchaseEnabled;
    }
    if (hasErrorFlags != 0) {
        cachedHasError = hasError;
    }
    if (processingFlags != 0) {
        cachedProcessing = processing;
    }
  }

  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    // Source 1 is the action button (purchase) and source 2 the second button (cancel); with a
    // null presenter, either click does nothing.
    switch(sourceId) {
      case 1: {
        PurchasePresenter viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            (viewModel).onPurchaseClicked();
        }
        break;
      }
      case 2: {
        PurchasePresenter viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            (viewModel).onPurchaseCancelled();
        }
        break;
      }
    }
  }
}
