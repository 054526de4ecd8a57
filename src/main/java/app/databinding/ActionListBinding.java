/*
 * Binds an InfoActionItem settings object to a linear layout that holds a title, a subtitle and a
 * list of action views. setSettings stores the item and raises a dirty bit, and executeBindings
 * later reads the item once. That pass fills the action list, the title text and icon, and the
 * subtitle text. It passes visibility flags through the view state adapter together with the
 * values cached from the previous pass. No observable fields are registered, so only setSettings
 * or invalidateAll start a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ListBindingAdapter;
import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import com.bravabex.ui.commons.ActionViewModel;
import ui.commons.InfoActionItem;

import java.util.List;

public class ActionListBinding extends BaseLinearBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEW_IDS;

  /**
   * Holds settingsInfoVisible from the previous executeBindings pass, which is handed to the view
   * state adapter as the old state.
   */
  private boolean infoVisibleCached;

  private boolean visibleCached;

  /**
   * Bit 0x1 means the settings object changed and bit 0x2 means a full rebind was requested. The
   * field starts at -1, but the constructor's invalidateAll overwrites it with 2.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  static {
    INCLUDES = null;
    VIEW_IDS = null;
  }

  public ActionListBinding(DataBindingComponent bindingComponent, View root) {
    // Four binding slots are mapped. The private constructor takes slot 0 as the root layout and
    // passes slots 3, 2 and 1 to the base class.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
  }

  private ActionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // Tags used to locate views while mapping are cleared once the views are held in fields.
    this.container.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 11 is the only one accepted. Any other id returns false, so the caller knows the
    // variable does not belong to this layout.
    if (11 == variableId) {
      setSettings((InfoActionItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSettings(InfoActionItem Settings) {
    this.mSettings = Settings;
    // The flag update uses the same lock that executeBindings uses to read and clear the flags, so
    // a change made during a pass is kept for the next one.
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered with updateRegistration here, so no field callback is expected and
    // none marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so flags raised after this point survive
    // for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    List<ActionViewModel> settingsActions = null;
    Integer settingsInfoRes = null;
    Object[] settingsInfoArgs = null;
    boolean settingsInfoHtml = false;
    Integer settingsTitleRes = null;
    boolean settingsTitleHtml = false;
    int settingsImageRes = 0;
    boolean settingsInfoVisible = false;
    boolean settingsVisible = false;
    InfoActionItem settings = this.mSettings;

    // Mask 0x3 covers both bits, so either a new settings object or invalidateAll rereads every
    // property. For example, with dirtyFlags 2 after construction and settings still null, all
    // texts stay null, the image resource stays 0 and both visibility flags are false.
    if ((dirtyFlags & 0x3L) != 0) {
        if (settings != null) {
          settingsInfoHtml = settings.isInfoHtml();
          settingsImageRes = settings.getImageRes();
          settingsInfoArgs = settings.getInfoArgs();
          settingsActions = settings.getActions();
          settingsInfoRes = settings.getInfoRes();
          settingsTitleRes = settings.getTitleRes();
          settingsTitleHtml = settings.isTitleHtml();
        }
        settingsVisible = settings != null;
        // the info text is only shown when an info resource is set
        settingsInfoVisible = settingsInfoRes != null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ListBindingAdapter.setItems(this.container, settingsActions, null);
        TextViewBindings.setTextOrRes(this.subtitleView, settingsInfoRes, settingsInfoArgs, settingsInfoHtml);
        // the view state adapter receives the previously bound value and the new one
        ViewBindingAdapters.bindViewState(this.subtitleView, this.infoVisibleCached, null, null, null, null, null, settingsInfoVisible, null, null, null, null, null);
        TextViewBindings.setTextOrRes(this.titleView, settingsTitleRes, null, settingsTitleHtml);
        TextViewBindings.setCompoundDrawables(this.titleView, null, settingsImageRes, null, null);
        ViewBindingAdapters.bindViewState(this.rootLayout, this.visibleCached, null, null, null, null, null, settingsVisible, null, null, null, null, null);
    }
    // The caches are written only after the adapters ran, so each adapter call compares the
    // previous value with the new one.
    if ((dirtyFlags & 0x3L) != 0) {
        this.infoVisibleCached = settingsInfoVisible;
        this.visibleCached = settingsVisible;
    }
  }
}
