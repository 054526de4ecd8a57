/*
 * Binds a dialog layout to a DialogActionViewModel; the layout has a close button, a title and
 * three action buttons. The constructor maps the inflated views into an eight-slot array, hands
 * them to the base class and wraps this binding in three ItemClickListener objects with source ids
 * 1 to 3. executeBindings attaches those listeners only on a full invalidation. onItemClick turns
 * each source id into the matching action call on whatever view model is set when the click
 * happens. A synchronized dirty-flag field coordinates the setters, invalidateAll and the binding
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.DialogActionViewModel;
import app.ui.listener.ItemClickListener;

public class DialogActionBindingImpl extends ButtonGroupBindingBase implements ItemClickListener.Callback {
  /**
   * Stays null because the layout has no included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids that carry no binding expression to their slot in the bindings array; slots 4 to
   * 7 here match the casts in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds;

  private final View.OnClickListener firstCallback;

  private final View.OnClickListener secondCallback;

  private final View.OnClickListener thirdCallback;

  private final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; the -1 start value is
   * overwritten by invalidateAll at the end of the constructor.
   */
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();

    sViewsWithIds.put(com.bravabex.live.R.id.close, 4);

    sViewsWithIds.put(com.bravabex.live.R.id.title, 5);

    sViewsWithIds.put(com.bravabex.live.R.id.guideline, 6);

    sViewsWithIds.put(com.bravabex.live.R.id.barrier, 7);
  }

  public DialogActionBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so changes made during this pass stay pending
    // for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Only a full invalidation reattaches the listeners. A new view model alone (bit 0x1) leaves
    // the views untouched, because onItemClick reads the field at click time.
    if ((dirtyFlags & 0x2L) != 0) {

        this.firstButton.setOnClickListener(this.firstCallback);
        this.secondButton.setOnClickListener(this.secondCallback);
        this.thirdButton.setOnClickListener(this.thirdCallback);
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

  @Override
  public final void onItemClick(int sourceId,
      View view) {
    // Source ids 1, 2 and 3 come from the listeners built in the constructor, and any other id is
    // ignored. A null view model makes the click do nothing.
    switch (sourceId) {
        case 1: {
            // model
            DialogActionViewModel viewModel = this.viewModel;
            boolean viewModelNull = viewModel != null;
            if (viewModelNull) {
                viewModel.onFirstActionClick();
            }
        }
        break;
        case 2: {
            // model
            DialogActionViewModel viewModel = this.viewModel;
            boolean viewModelNull = viewModel != null;
            if (viewModelNull) {
                viewModel.onSecondActionClick();
            }
        }
        break;
        case 3: {
            // model
            DialogActionViewModel viewModel = this.viewModel;
            boolean viewModelNull = viewModel != null;
            if (viewModelNull) {
                viewModel.onThirdActionClick();
            }
        }
        break;
    }
  }

  @Override
  public void setViewModel(DialogActionViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // Reports variable id 11, the same id setVariable accepts, before scheduling a rebind.
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 11 is accepted, and a value of another type fails the cast with
    // ClassCastException; any other id returns false.
    if (11 == variableId) {
      setViewModel((DialogActionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered (local field count 0), so every change report returns false.
    switch (localFieldId) {
    }
    return false;
  }

  private DialogActionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 1 to 3 are the action buttons, 4 the close button, 5 the title, 6 the guideline and 7
    // the barrier; slot 0, the root layout, is kept locally.
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (Barrier) bindings[7]
        , (ImageButton) bindings[4]
        , (Guideline) bindings[6]
        , (Button) bindings[2]
        , (Button) bindings[3]
        , (TextView) bindings[5]
        );
    // Clears the tags the layout uses to locate views during mapping.
    this.firstButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    setRootTag(root);
    this.firstCallback = new ItemClickListener(this, 1);
    this.secondCallback = new ItemClickListener(this, 2);
    this.thirdCallback = new ItemClickListener(this, 3);
    // Sets the full-invalidation bit so the first binding pass attaches the three listeners.
    invalidateAll();
  }
}
