/*
 * Binds an installment selector to a checkable card that has a title and a show/hide toggle
 * button. Setting the view model, a change of the selector's dropdown-expanded observable, or a
 * full invalidation each set one bit in dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits and updates only the views tied to them. Card clicks call the
 * selector's toggleDropdown, and toggle-button changes go to its trackDropdownToggle.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.binding.CompoundChangeListener;
import app.binding.ToggleBindings;
import app.payment.navigation.InstallmentSelector;
import app.ui.listener.ItemClickListener;
import app.ui.listener.ToggleListener;
import com.bravabex.ui.view.CheckableCardView;

public class InstallmentSectionBinding
  extends CheckableCardBinding
  implements ItemClickListener.Callback, ToggleListener.Callback
{
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds = null;
  /**
   * Holds the multi-installment value from the previous binding pass, which is handed to the
   * view-state adapter beside the new value.
   */
  private boolean expanded;
  /**
   * Bit 0x1 marks a dropdown-expanded change, 0x2 a new view model and 0x4 a full invalidation;
   * any nonzero value means a rebind is pending.
   */
  private long dirtyFlags;
  private final View.OnClickListener clickListener;
  private final LinearLayout container;
  private final Button toggleButton;
  private final CompoundChangeListener toggleState;
  
  static
  {
    includedLayouts = null;
  }
  
  public InstallmentSectionBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 4, includedLayouts, viewsWithIds));
  }
  
  private InstallmentSectionBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 1 reserves one observable slot in the base class, used for the dropdown-expanded flag.
    super(paramDataBindingComponent, paramView, 1, (CheckableCardView)paramArrayOfObject[2], (TextView)paramArrayOfObject[3]);
    dirtyFlags = -1L;
    container = ((LinearLayout)paramArrayOfObject[0]);
    container.setTag(null);
    toggleButton = ((Button)paramArrayOfObject[1]);
    toggleButton.setTag(null);
    card.setTag(null);
    titleText.setTag(null);
    setRootTag(paramView);
    clickListener = new ItemClickListener(this, 2);
    toggleState = new ToggleListener(this, 1);
    invalidateAll();
  }
  
  private boolean onChangeExpanded(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    // Only property id 0 marks the binding dirty; any other id returns false, so no rebind is
    // requested.
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      dirtyFlags |= 0x1;
      return true;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // This assigns rather than ORs, because the 0x4 bit alone makes every branch of
      // executeBindings run: each mask used there (0x7, 0x6, 0x4) includes it.
      dirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    if (paramInt1 != 0) {
      return false;
    }
    return onChangeExpanded((ObservableBoolean)paramObject, paramInt2);
  }
  
  @Override
  public void setViewModel(InstallmentSelector paramInstallmentSelector)
  {
    viewModel = paramInstallmentSelector;
    synchronized (this)
    {
      dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      // Bits are taken and cleared under the lock, so a change that arrives during binding sets
      // fresh bits and triggers another pass instead of being lost.
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    InstallmentSelector selector = viewModel;
    boolean multiInstallments = false;
    boolean checked = false;
    Object titleValue = null;
    if ((flags & 0x7) != 0L)
    {
      ObservableBoolean dropdownExpanded;
      if (selector != null) {
        dropdownExpanded = selector.getDropdownExpanded();
      } else {
        dropdownExpanded = null;
      }
      // Registering slot 0 again on each relevant pass moves the listener to the current
      // selector's observable, or drops it when the selector is null.
      updateRegistration(0, dropdownExpanded);
      if (dropdownExpanded != null) {
        checked = dropdownExpanded.get();
      }
      if ((flags & 0x6) != 0L)
      {
        int installmentCount = 0;
        if (selector != null)
        {
          multiInstallments = selector.isMultiInstallments();
          installmentCount = selector.getInstallmentCount();
          titleValue = selector.getPriceText();
        }
        // With a selector of 3 installments the format string receives 3 and the price text; with
        // no selector it receives 0 and null.
        titleValue = titleText.getResources().getString(com.bravabex.live.R.string.payment_installment_n_times, new Object[] { Integer.valueOf(installmentCount), titleValue });
      }
    }
    if ((flags & 0x6) != 0L)
    {
      // Both the stored previous value and the new multiInstallments are passed here; expanded is
      // only updated at the end, so the next pass sees this pass's value.
      ViewBindingAdapters.bindViewState(container, expanded, null, null, null, null, null, multiInstallments, null, null, null, null, null);
      TextViewBindingAdapter.setText(titleText, (CharSequence)titleValue);
    }
    if ((flags & 0x4) != 0L)
    {
      // Toggle texts and listeners are installed only on a full invalidation, not on every view
      // model change.
      Button button = toggleButton;
      String showText = button.getResources().getString(com.bravabex.live.R.string.show_payment_installment_options);
      String hideText = toggleButton.getResources().getString(com.bravabex.live.R.string.hide_payment_installment_options);
      ToggleBindings.addToggleFeature(button, card, showText, hideText, toggleState);
      card.setOnClickListener(clickListener);
    }
    if ((flags & 0x7) != 0L) {
      // A dropdown change alone (flags 0x1) reaches only this line and leaves the title and
      // container untouched.
      card.setChecked(checked);
    }
    if ((flags & 0x6) != 0L) {
      expanded = multiInstallments;
    }
  }
  
  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    InstallmentSelector selector = viewModel;
    if (selector != null) {
      selector.toggleDropdown();
    }
  }
  
  @Override
  public final void onToggled(int paramInt, boolean paramBoolean)
  {
    InstallmentSelector selector = viewModel;
    if (selector != null) {
      selector.trackDropdownToggle(paramBoolean);
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    // Variable id 11 is the only one accepted; any other id returns false.
    if (11 == paramInt)
    {
      setViewModel((InstallmentSelector)paramObject);
      return true;
    }
    return false;
  }
}
