/*
 * Binds a dialog layout to a TutoDialogAccessControlViewModel. Title, subtitle and message are int
 * values passed through setTextOrRes to three text views, a boolean drives the animation view's
 * state, and a button click calls the view model's onClick. The setter flags bit 0x1 and a full
 * invalidation flags 0x2. executeBindings re-reads all four values when either bit is set, but
 * attaches the click listener only on 0x2. oldAnimationVisible keeps the value from the previous
 * pass, so the animation adapter receives both the old and the new visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;

import com.airbnb.lottie.LottieAnimationView;
import com.bravabex.ui.subscription.TutoDialogAccessControlViewModel;

import app.ui.listener.ItemClickListener;

public class DialogTutoBinding extends TutoDialogBinding implements ItemClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  private final ConstraintLayout mboundView0;

  private final Button mboundView5;

  private final View.OnClickListener mCallback3;

  // property fields
  private boolean oldAnimationVisible;
  private long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public DialogTutoBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  /**
   * mapBindings collects six views: index 0 is the root layout, 5 is the button, and 1 to 4 go to
   * the inherited view fields.
   */
  private DialogTutoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (LottieAnimationView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
    this.titleView.setTag(null);
    this.animationView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (Button) bindings[5];
    this.mboundView5.setTag(null);
    this.subtitleView.setTag(null);
    this.actionView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ItemClickListener(this, 1);
    // Replaces the -1 start value with 0x2, so the first pass binds the texts, the animation state
    // and the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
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

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (11 == variableId) {
      setViewModel((TutoDialogAccessControlViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(TutoDialogAccessControlViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared under the lock, so a setter that runs mid-pass marks new
    // bits and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        int viewModelTitle = 0;
        boolean viewModelAnimationVisible = false;
        TutoDialogAccessControlViewModel viewModel = this.mViewModel;
        int viewModelMessage = 0;
        int viewModelSubtitle = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With no view model the ints stay 0 and the flag stays false, and these
                    // defaults are still pushed to the views below.
                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                        // read viewModel.animationVisible
                        viewModelAnimationVisible = viewModel.isAnimationVisible();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindings.setTextOrRes(this.titleView, viewModelTitle, null, null);
            // On the first pass the old value is the field's default false, since no earlier value
            // exists.
            ViewBindingAdapters.bindViewState(this.animationView, this.oldAnimationVisible, null, null, null, null, null, viewModelAnimationVisible, null, null, null, null, null);
            TextViewBindings.setTextOrRes(this.subtitleView, viewModelSubtitle, null, null);
            TextViewBindings.setTextOrRes(this.actionView, viewModelMessage, null, null);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView5.setOnClickListener(mCallback3);
        }
        // Stored after bindViewState, so that call received the previous value rather than the one
        // being applied now.
        if ((dirtyFlags & 0x3L) != 0) {

            this.oldAnimationVisible = viewModelAnimationVisible;
        }
  }

  /**
   * Ignores both arguments and does nothing when no view model is set.
   */
  @Override
  public final void onItemClick(int callbackArg_0, View callbackArg_1) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    TutoDialogAccessControlViewModel viewModel = this.mViewModel;


    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

        viewModel.onClick();
    }
  }
}
