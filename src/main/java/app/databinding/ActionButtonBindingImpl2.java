/*
 * Binds a single button to an ActionViewModel: the button's text comes from the model, and its
 * clicks call the model's onClick function. The root view itself is the button, mapped as slot 0
 * of a one-slot array. setModel marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings
 * takes both bits under a lock, refreshes the text when either is set and reattaches the click
 * listener only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.commons.ActionViewModel;

import app.ui.listener.ItemClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActionButtonBindingImpl2 extends ActionButtonBindingBase implements ItemClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final View.OnClickListener callback;

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 before any
   * binding pass.
   */
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ActionButtonBindingImpl2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Stays 0 when the model is null. Otherwise getText supplies an int, which goes to the
    // resource-id overload of setText.
    int actionViewModelText = 0;
    ActionViewModel actionViewModel = this.actionViewModel;
    // Example: after setModel only bit 0x1 is set, so 0x1 & 0x3 refreshes the text, while 0x1 &
    // 0x2 is zero and the listener is not touched.
    if ((dirtyFlags & 0x3L) != 0) {



        if (actionViewModel != null) {
            // read actionViewModel.text
            actionViewModelText = actionViewModel.getText();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        this.actionButton.setText(actionViewModelText);
    }
    if ((dirtyFlags & 0x2L) != 0) {

        this.actionButton.setOnClickListener(this.callback);
    }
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

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Ignores the source id, since only one listener exists. The model and its onClick are read at
   * click time, and if either is null the click does nothing.
   */
  @Override
  public final void onItemClick(int sourceId,
      View view) {
    // model
    ActionViewModel actionViewModel = this.actionViewModel;
    boolean actionViewModelNull = actionViewModel != null;
    if (actionViewModelNull) {
        Function0<Unit> onClick = actionViewModel.getOnClick();

        boolean onClickNonNull = onClick != null;
        if (onClickNonNull) {
            onClick.invoke();
        }
    }
  }

  public void setModel(ActionViewModel actionViewModel) {
    this.actionViewModel = actionViewModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // Reports variable id 11, the same id setVariable accepts.
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (11 == variableId) {
      setModel((ActionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  private ActionButtonBindingImpl2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[0]
        );
    this.actionButton.setTag(null);
    setRootTag(root);
    // Source id 1 is passed in, but onItemClick never checks it.
    this.callback = new ItemClickListener(this, 1);
    invalidateAll();
  }
}
