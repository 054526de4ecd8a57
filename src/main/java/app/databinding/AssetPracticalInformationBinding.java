/*
 * Binds an asset information view model to a row holding an icon, a title and an image. Four
 * observable fields of the model are watched, and each change sets one bit in dirtyFlags.
 * executeBindings later reads and clears those bits and pushes only the affected values into the
 * views. setViewModel and invalidateAll set their own bits, which force every value to be
 * recomputed. The image source goes through the binding component's tracker, so the component must
 * supply one.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.AnalyticsTracker;
import binding.ViewBindingAdapters;
import com.bravabex.ui.asset.AssetPracticalInformationViewModel;

public class AssetPracticalInformationBinding extends AssetInfoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Bits: 0x1 visible, 0x2 hint, 0x4 subtitle, 0x8 title, 0x10 view model replaced, 0x20 full
   * invalidation. It starts with every bit set until the constructor's invalidateAll narrows it to
   * 0x20.
   */
  private long dirtyFlags = -1L;
  private final LinearLayout rootLayout;
  private final ImageView iconView;
  private final TextView titleText;

  /**
   * Visibility applied on the previous pass, handed to bindViewState as the old value next to the
   * new one.
   */
  private boolean visibleState;

  public AssetPracticalInformationBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AssetPracticalInformationBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 4
        , (ImageView) bindings[1]
    );
    // executeBindings calls getAnalyticsTracker on the binding component, so the component is
    // checked for a tracker before any view is bound.
    ensureBindingComponentIsNotNull(AnalyticsTracker.class);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView = (ImageView) bindings[2];
    this.iconView.setTag(null);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    this.image.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x20 alone is enough: every mask in executeBindings
      // includes it.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Slot ids match the updateRegistration calls in executeBindings (0 visible, 1 hint, 2 subtitle,
   * 3 title). Only a change with fieldId 0, meaning the whole observable changed, marks a bit and
   * returns true.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelHint((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelHint(ObservableField<String> ViewModelHint, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change that arrives while binding sets a fresh bit
    // for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelTitleGet = null;
    java.lang.String viewModelSubtitleGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelHint = null;
    androidx.databinding.ObservableBoolean viewModelVisible = null;
    java.lang.String viewModelHintGet = null;
    boolean viewModelVisibleGet = false;
    AssetPracticalInformationViewModel viewModel = this.viewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;

    // Example: after setViewModel only 0x10 is set, which lies in all four masks below, so every
    // field is re-read and re-registered. A title-only change sets 0x8 and touches only the 0x38
    // branch.
    if ((dirtyFlags & 0x3fL) != 0) {


      if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
          viewModelVisible = viewModel.getIndigo();
        }
        // Re-registering on slot 0 keeps onFieldChange tied to whichever observable the current
        // model returns, or null when there is no model.
        updateRegistration(0, viewModelVisible);


        if (viewModelVisible != null) {
          viewModelVisibleGet = viewModelVisible.get();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {
        if (viewModel != null) {
          viewModelHint = viewModel.getSubtitle();
        }
        updateRegistration(1, viewModelHint);


        if (viewModelHint != null) {
          viewModelHintGet = viewModelHint.get();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {
        if (viewModel != null) {
          viewModelSubtitle = viewModel.getBrand();
        }
        updateRegistration(2, viewModelSubtitle);


        if (viewModelSubtitle != null) {
          viewModelSubtitleGet = viewModelSubtitle.get();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {
        if (viewModel != null) {
          viewModelTitle = viewModel.getName();
        }
        updateRegistration(3, viewModelTitle);


        if (viewModelTitle != null) {
          viewModelTitleGet = viewModelTitle.get();
        }
      }
    }
    if ((dirtyFlags & 0x31L) != 0) {
      {
        // visibleState still holds the last pass's value here; it is updated only at the end of
        // this method.
        ViewBindingAdapters.bindViewState(this.iconView, visibleState, null, null, null, null, null, viewModelVisibleGet, null, null, null, null, null);
      }
    }
    if ((dirtyFlags & 0x38L) != 0) {
      {
        TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
      }
    }
    if ((dirtyFlags & 0x34L) != 0) {
      {
        mBindingComponent.getAnalyticsTracker().loadImage(this.image, viewModelSubtitleGet);
      }
    }
    if ((dirtyFlags & 0x32L) != 0) {
      {
        // The content description is set only when the build SDK level is 4 or higher.
        if(getBuildSdkInt() >= 4) {
          this.image.setContentDescription(viewModelHintGet);
        }
      }
    }
    if ((dirtyFlags & 0x31L) != 0) {
      {
        this.visibleState = viewModelVisibleGet;
      }
    }
  }

  @Override
  public void setViewModel(AssetPracticalInformationViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x10 makes the next executeBindings re-read all four fields from the new model.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 11 is the only one this layout accepts; any other id leaves the binding
    // untouched and returns false.
    if (11 == variableId) {
      setViewModel((AssetPracticalInformationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
