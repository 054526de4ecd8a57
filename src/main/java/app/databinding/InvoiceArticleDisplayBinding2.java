/*
 * Binds an invoice article layout to an InvoiceArticleDisplayViewModel. A banner shows a title
 * resource, a summary view shows the styled article text, and the summary and a progress bar
 * switch with the view model's loading flag. Changes from the observed fields and from the
 * included satisfaction banner binding come through onFieldChange and set bits in mDirtyFlags;
 * setViewModel and invalidateAll set their own bits and request a rebind. executeBindings takes
 * and clears those bits under the lock and refreshes only the views whose mask matches, then runs
 * the included binding.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;


import com.bravabex.ui.support.invoices.InvoiceArticleDisplayViewModel;

public class InvoiceArticleDisplayBinding2 extends InvoiceArticleDisplayBinding {

  /**
   * One layout is included under the root view: the satisfaction banner, placed at slot 4 of the
   * six-slot array filled by mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * The container id maps to slot 5, which the constructor hands to the superclass as a CardView.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"satisfaction_banner"}, new int[] {4}, new int[] {com.bravabex.live.R.layout.satisfaction_banner});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bravabex.live.R.id.container, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView bannerText;

  @NonNull
  private final ProgressBar progressBar;

  @NonNull
  private final TextView summaryText;

  // old values
  private boolean dataLoading;

  /**
   * This field and dataLoading hold the states last passed to bindViewState for the summary text
   * and the progress bar, so the next call gets both the old and the new value.
   */
  private boolean cachedDataLoading;

  // dirty flag
  private long mDirtyFlags = -1L;

  public InvoiceArticleDisplayBinding2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
      // mapBindings fills six slots by index: 0 root, 1 banner text, 2 summary text, 3 progress
      // bar, 4 included banner binding, 5 container.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  /**
   * This private constructor is called from the public constructor with the mapped views.
   */
  private InvoiceArticleDisplayBinding2 (
      @NonNull DataBindingComponent bindingComponent,
      @NonNull View root,
      @NonNull Object[] bindings) {
      // The 3 is the number of local observable slots, which matches localFieldId 0 to 2 in
      // onFieldChange.
      super(bindingComponent, root, 3,
              (androidx.cardview.widget.CardView) bindings[5]
            ,
              (InvoiceArticleDisplayBinding3) bindings[4]
            );
    // init views
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bannerText = (android.widget.TextView) bindings[1];
    this.bannerText.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[3];
    this.progressBar.setTag(null);
    this.summaryText = (android.widget.TextView) bindings[2];
    this.summaryText.setTag(null);
    // Makes this binding the container of the included banner, so rebind requests from the banner
    // are routed through this binding.
    setContainedBinding(this.articleInfo);

    setRootTag(root);

    // init dirty flag for values init
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 is the invalidate-all bit. Every mask tested in executeBindings (0x1e, 0x1a,
        // 0x1c, 0x18) contains it, so the next pass refreshes every view.
        mDirtyFlags = 0x10L;
    }
      articleInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including 0x1 from the banner. If no bit is set, the
        // included binding decides.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (articleInfo.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * The three handlers react only to fieldId 0, which means the whole object changed; any other id
   * returns false and marks nothing. This one sets bit 0x1.
   */
  private boolean onSatisfactionChanged(
      InvoiceArticleDisplayBinding3 SatisfactionBinding,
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

  private boolean onTextChanged(
      ObservableField<Spanned> articleText,
      int fieldId) {
    switch (fieldId) {
      // Sets bit 0x2, which the text mask 0x1a picks up.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onLoadingChanged(
      ObservableBoolean loading,
      int fieldId) {
    switch (fieldId) {
      // Sets bit 0x4, which the loading mask 0x1c picks up.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that was passed to updateRegistration. Unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onSatisfactionChanged((InvoiceArticleDisplayBinding3) object, fieldId);
      case 1 :
        return onTextChanged((ObservableField<Spanned>) object, fieldId);
      case 2 :
        return onLoadingChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
    articleInfo.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing the bits inside the lock keeps any change that arrives during this
      // pass for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final InvoiceArticleDisplayViewModel viewModel = this.viewModel;
    Spanned articleText;
    boolean notLoading;
    boolean isLoading;
    int titleResId;
    // Example: only the loading field changed, so dirtyFlags is 0x4. 0x4 & 0x1a is zero, so the
    // text is neither read nor set. 0x4 & 0x1c is non-zero, so loading is read. 0x4 & 0x18 is
    // zero, so the title is left alone.
    if ((dirtyFlags & 0x1eL) != 0) {
      if ((dirtyFlags & 0x1aL) != 0) {
        final ObservableField<Spanned> articleTextField = (viewModel != null) ? viewModel.getArticleText() : null;
        // Moves slot 1 to the current field, so after a view model change the old field is no
        // longer observed.
        updateRegistration(1, articleTextField);
        articleText = articleTextField != null ? articleTextField.get() : null;
      } else {
        articleText = null;
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        final ObservableBoolean loadingField = (viewModel != null) ? viewModel.getLoading() : null;
        updateRegistration(2, loadingField);
        // A missing view model or field reads as not loading, which makes notLoading true.
        isLoading = loadingField != null ? loadingField.get() : false;
        notLoading = !isLoading;
      } else {
        isLoading = false;
        notLoading = false;
      }
      // The title id is not observable, so it is read only for a new view model or a full
      // invalidation. Without a view model it is 0.
      titleResId = ((dirtyFlags & 0x18L) != 0 && viewModel != null) ? viewModel.getTitleResId() : 0;
    } else {
      articleText = null;
      titleResId = 0;
      notLoading = false;
      isLoading = false;
    }

  if ((dirtyFlags & 0x18L) != 0) {
    TextViewBindings.setTextOrRes(this.bannerText, titleResId, null, null);
    articleInfo.setViewModel(viewModel);
  }
  if ((dirtyFlags & 0x1aL) != 0) {
    TextViewBindingAdapter.setText(this.summaryText, articleText);
  }
  if ((dirtyFlags & 0x1cL) != 0) {
    // Each call receives the state from the previous pass before the new state. The stores below
    // must therefore stay after these calls.
    ViewBindingAdapters.bindViewState(this.summaryText, dataLoading, null, null, null, null, null, notLoading, null, null, null, null, null);
    ViewBindingAdapters.bindViewState(this.progressBar, cachedDataLoading, null, null, null, null, null, isLoading, null, null, null, null, null);
  }
  if ((dirtyFlags & 0x1cL) != 0) {
    this.dataLoading = notLoading;
    this.cachedDataLoading = isLoading;
  }
    // Runs the banner's pending work after it has received the view model above.
    executeBindingsOn(articleInfo);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable id 11 is accepted; any other id returns false.
    boolean variableSet = true;
      // 11 is the id of the viewModel variable
      if (11 == variableId) {
         setViewModel((InvoiceArticleDisplayViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable InvoiceArticleDisplayViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
          // Bit 0x8 is in all four masks, so a new or null view model refreshes every view and
          // re-registers both observed fields.
          mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(11);
      super.requestRebind();
}

}
