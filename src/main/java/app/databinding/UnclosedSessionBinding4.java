/*
 * Binds an unclosed-session view model to a card. Four observable string fields feed the title,
 * subtitle and message texts and an icon image, and the close button reports clicks to the model.
 * Each observable sits in its own listener slot and owns one dirty bit, so a change to one field
 * rebinds only its view; setting the model (0x10) or invalidating (0x20) refreshes all of them.
 * The image is loaded through the analytics tracker from the binding component, so that component
 * must be present.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.AnalyticsTracker;
import app.ui.listener.ItemClickListener;
import com.google.android.material.button.MaterialButton;
import com.bravabex.ui.session.unclosed.UnclosedSessionViewModel;

public class UnclosedSessionBinding4
  extends UnclosedSessionBinding3
  implements ItemClickListener.Callback
{
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds = null;
  /**
   * Bits 0x1 to 0x8 match observable slots 0 to 3 (zone, location, duration text, plate), 0x10
   * marks a new view model and 0x20 a full invalidation.
   */
  private long dirtyFlags;
  private final CardView cardView;
  private final View.OnClickListener clickListener;
  
  static
  {
    includedLayouts = null;
  }
  
  public UnclosedSessionBinding4(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 6, includedLayouts, viewsWithIds));
  }
  
  private UnclosedSessionBinding4(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Four observable slots are reserved, one for each string field read in executeBindings.
    super(paramDataBindingComponent, paramView, 4, (TextView)paramArrayOfObject[3], (MaterialButton)paramArrayOfObject[5], (ImageView)paramArrayOfObject[4], (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1]);
    dirtyFlags = -1L;
    // Construction throws when no binding component is supplied, since executeBindings needs its
    // analytics tracker.
    ensureBindingComponentIsNotNull(AnalyticsTracker.class);
    titleText.setTag(null);
    closeButton.setTag(null);
    icon.setTag(null);
    cardView = ((CardView)paramArrayOfObject[0]);
    cardView.setTag(null);
    subtitleText.setTag(null);
    messageText.setTag(null);
    setRootTag(paramView);
    clickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }
  
  private boolean onChangeTitleText(ObservableField<String> paramObservableField, int paramInt)
  {
    // Only property id 0 counts; any other id returns false and triggers no rebind.
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      dirtyFlags |= 0x1;
      return true;
    }
  }
  
  private boolean onChangeSubtitleText(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      dirtyFlags |= 0x2;
      return true;
    }
  }
  
  private boolean onChangeTimeText(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      dirtyFlags |= 0x4;
      return true;
    }
  }
  
  private boolean onChangeStatusText(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      dirtyFlags |= 0x8;
      return true;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigning 0x20 alone is enough, because every mask in executeBindings includes that bit.
      dirtyFlags = 32L;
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
    // Slot numbers come from the updateRegistration calls: 0 is zone, 1 location, 2 duration text
    // and 3 plate.
    switch (paramInt1)
    {
    default: 
      return false;
    case 3: 
      return onChangeStatusText((ObservableField)paramObject, paramInt2);
    case 2: 
      return onChangeTimeText((ObservableField)paramObject, paramInt2);
    case 1: 
      return onChangeSubtitleText((ObservableField)paramObject, paramInt2);
    case 0: 
      return onChangeTitleText((ObservableField)paramObject, paramInt2);
    }
  }
  
  @Override
  public void setViewModel(UnclosedSessionViewModel paramUnclosedSessionViewModel)
  {
    viewModel = paramUnclosedSessionViewModel;
    synchronized (this)
    {
      dirtyFlags |= 0x10;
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
      // The snapshot and clear happen under the lock, so changes that arrive mid-pass set new bits
      // for the next pass.
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    UnclosedSessionViewModel model = viewModel;
    String zone = null;
    String location = null;
    String duration = null;
    String plate = null;
    if ((0x3F & flags) != 0L)
    {
      // For example, a zone change sets only 0x1, so flags is 0x1, only this block runs, and only
      // the subtitle is updated below.
      if ((flags & 0x31) != 0L)
      {
        ObservableField<String> field;
        if (model != null) {
          field = model.getZone();
        } else {
          field = null;
        }
        // Registering again moves the slot to the current model's field, or releases it when the
        // model is null, in which case the text is cleared.
        updateRegistration(0, field);
        if (field != null) {
          zone = field.get();
        }
      }
      if ((flags & 0x32) != 0L)
      {
        ObservableField<String> field;
        if (model != null) {
          field = model.getLocation();
        } else {
          field = null;
        }
        updateRegistration(1, field);
        if (field != null) {
          location = field.get();
        }
      }
      if ((flags & 0x34) != 0L)
      {
        ObservableField<String> field;
        if (model != null) {
          field = model.getDurationText();
        } else {
          field = null;
        }
        updateRegistration(2, field);
        if (field != null) {
          duration = field.get();
        }
      }
      if ((flags & 0x38) != 0L)
      {
        ObservableField<String> field;
        if (model != null) {
          field = model.getPlate();
        } else {
          field = null;
        }
        updateRegistration(3, field);
        if (field != null) {
          plate = field.get();
        }
      }
    }
    if ((flags & 0x34) != 0L) {
      TextViewBindingAdapter.setText(titleText, duration);
    }
    // The close listener is attached only on a full invalidation; a new view model keeps the same
    // listener because the callback reads viewModel at click time.
    if ((flags & 0x20) != 0L) {
      closeButton.setOnClickListener(clickListener);
    }
    if ((flags & 0x32) != 0L) {
      // Location feeds the icon through the tracker's loadImage instead of a text view.
      mBindingComponent.getAnalyticsTracker().loadImage(icon, location);
    }
    if ((flags & 0x31) != 0L) {
      TextViewBindingAdapter.setText(subtitleText, zone);
    }
    if ((flags & 0x38) != 0L) {
      TextViewBindingAdapter.setText(messageText, plate);
    }
  }
  
  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    // With no view model the click does nothing.
    UnclosedSessionViewModel model = viewModel;
    if (model != null) {
      model.onContinueClick();
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    // Only variable id 11 is accepted.
    if (11 == paramInt)
    {
      setViewModel((UnclosedSessionViewModel)paramObject);
      return true;
    }
    return false;
  }
}
