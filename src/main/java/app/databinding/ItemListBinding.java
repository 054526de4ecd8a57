/*
 * Binds an access controls view model to a list: the items come from the model's buildItems and
 * are handed to the list adapter for the items layout. Nothing on the model is observed, so the
 * list is rebuilt only when the view model is set or the binding is fully invalidated.
 */
package app.databinding;

import app.binding.ListBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.carpark.access.AccessControlsViewModel;
import com.bravabex.live.R;
import java.util.List;

public class ItemListBinding extends ImageButtonBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The dismiss button is found by id into slot 2 and passed up as the base class's image
    // button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dismiss, 2);
  }
  /**
   * Bits: 0x1 view model replaced, 0x2 full invalidation; either one triggers a rebuild.
   */
  private long dirtyFlags = -1L;
  private final LinearLayout rootLayout;
  private final LinearLayout itemsLayout;

  public ItemListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemListBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero observable slots, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[2]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.itemsLayout = (LinearLayout) bindings[1];
    this.itemsLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AccessControlsViewModel viewModel = this.viewModel;
    List viewModelBuildItems = null;





    // Example: with no model, buildItems is skipped and setItems receives a null list.
    if ((dirtyFlags & 0x3L) != 0) {

      if (viewModel != null) {
        // buildItems runs on every rebind, so each pass asks the model for its items again.
        viewModelBuildItems = viewModel.buildItems();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      {
        ListBindingAdapter.setItems(this.itemsLayout, viewModelBuildItems, null);
      }
    }
  }

  @Override
  public void setViewModel(AccessControlsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (11 == variableId) {
      setViewModel((AccessControlsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
