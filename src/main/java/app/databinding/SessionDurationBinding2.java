/*
 * Fills a session duration card from a ParkingSessionStatusItem. The duration view gets the
 * duration and in-progress status; four text views get the end time, order label, start date and
 * start time; the label gets the status text and colour; and the icon switches between an active
 * and an inactive drawable. No observables are watched, so the card changes only when
 * setSessionItem or invalidateAll requests a rebind, and then every value is read again from the
 * item. The boolean endTime != null is kept in mOldIsActive so that bindViewState receives it as
 * the previous value on the next pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindingAdapter;
import app.binding.TextViewBindings;
import app.parking.session.ParkingSessionStatusItem;
import androidx.appcompat.content.res.AppCompatResources;
import com.bravabex.ui.session.SessionStatusBinderKt;

public class SessionDurationBinding2 extends SessionDurationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The timeline view has an id but no bound expression; it takes slot 8 so the superclass can
    // hold it.
    sViewsWithIds.put(com.bravabex.live.R.id.timeline, 8);
  }

  // views
  private final ConstraintLayout mboundView0;
  // variables
  private boolean mOldIsActive;
  /**
   * Bit 0x1 marks a new item and 0x2 a full invalidation; starting at -1 keeps hasPendingBindings
   * true until the first bind.
   */
  private long mDirtyFlags = -1L;

  public SessionDurationBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private SessionDurationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are registered, so onFieldChange always returns false;
    // slots map 7 to the duration view, 6 hoursText, 3 secondsText, 2 unitText, 5 minutesText, 4
    // labelText, 1 icon and 8 timeline.
    super(bindingComponent, root, 0
        , (com.bravabex.ui.session.SessionDurationView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[8]
        );
    this.durationView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.hoursText.setTag(null);
    this.secondsText.setTag(null);
    this.unitText.setTag(null);
    this.minutesText.setTag(null);
    this.labelText.setTag(null);
    this.icon.setTag(null);
    setRootTag(root);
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
    // Only variable id 11 is accepted; other ids return false.
    if (11 == variableId) {
      setSessionItem((ParkingSessionStatusItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the item under viewModel and sets bit 0x1 so the next bind reads all its values.
   */
  public void setSessionItem(ParkingSessionStatusItem SessionItem) {
    this.viewModel = SessionItem;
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String sessionItemDuration = null;
    android.graphics.drawable.Drawable nullableResult = null;
    java.lang.String sessionItemStartDate = null;
    java.lang.String sessionItemEndTime = null;
    java.lang.String sessionItemOrderLabelGetContextSessionItem = null;
    int sessionItemStatusColorGetContextSessionItem = 0;
    int sessionItemStatusTextRes = 0;
    ParkingSessionStatusItem viewModel = this.viewModel;
    java.lang.String sessionItemStartTime = null;
    boolean sessionItemIsInProgressViewGetContextDRAWABLEIcSessionTypeActive = false;
    boolean sessionItemEndTimeSessionItemEndTimeJavaLangObjectNull = false;

    // Any change re-reads every value, since there is a single bit per cause and no per-field
    // tracking.
    if ((dirtyFlags & 0x3L) != 0) {
                    // With no item, all texts stay null, the colour and text resource stay 0, and
                    // the session counts as not in progress.
                    if (viewModel != null) {
                        // read viewModel.startTime
                        sessionItemStartTime = viewModel.getStartTime();
                        // read viewModel.duration
                        sessionItemDuration = viewModel.getDuration();
                        // read viewModel::getStatusColor
                        sessionItemStatusColorGetContextSessionItem = viewModel.getStatusColor(getRoot().getContext());
                        // read viewModel.isInProgress
                        sessionItemIsInProgressViewGetContextDRAWABLEIcSessionTypeActive = viewModel.getInProgress();
                        // read viewModel.statusTextRes
                        sessionItemStatusTextRes = viewModel.getStatusTextRes();
                        // read viewModel.endTime
                        sessionItemEndTime = viewModel.getEndTime();
                        // read viewModel.startDate
                        sessionItemStartDate = viewModel.getStartDate();
                        // read viewModel::getOrderLabel
                        sessionItemOrderLabelGetContextSessionItem = viewModel.getOrderLabel(getRoot().getContext());
                    }
                    // read viewModel.isInProgress ? @drawable/ic_active_session : @drawable/ic_inactive_session


                    if((dirtyFlags& 0x3L) != 0) {
                        // These bits mark on the local copy which drawable branch was taken: 0x8
                        // for in progress and 0x4 otherwise.
                        if(sessionItemIsInProgressViewGetContextDRAWABLEIcSessionTypeActive) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
                    // Loaded with the icon's own context; with no item, the inactive drawable is
                    // used.
                    nullableResult = AppCompatResources.getDrawable(this.icon.getContext(), sessionItemIsInProgressViewGetContextDRAWABLEIcSessionTypeActive ? com.bravabex.live.R.drawable.ic_active_session : com.bravabex.live.R.drawable.ic_inactive_session);
                    // read viewModel.endTime != null
                    sessionItemEndTimeSessionItemEndTimeJavaLangObjectNull = (sessionItemEndTime) != (null);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.durationView.setDuration(sessionItemDuration);
        SessionStatusBinderKt.bindStatus(this.durationView, sessionItemIsInProgressViewGetContextDRAWABLEIcSessionTypeActive);
        TextViewBindingAdapter.setText(this.hoursText, sessionItemEndTime);
        // hoursText gets the previous and new results of the endTime != null test; for example, a
        // session without an end time gives false.
        ViewBindingAdapters.bindViewState(this.hoursText, mOldIsActive, null, null, null, null, null, sessionItemEndTimeSessionItemEndTimeJavaLangObjectNull, null, null, null, null, null);
        TextViewBindingAdapter.setText(this.secondsText, sessionItemOrderLabelGetContextSessionItem);
        TextViewBindingAdapter.setText(this.unitText, sessionItemStartDate);
        TextViewBindingAdapter.setText(this.minutesText, sessionItemStartTime);
        // The colour is set on labelText before its text, which comes from statusTextRes.
        this.labelText.setTextColor(sessionItemStatusColorGetContextSessionItem);
        TextViewBindings.setTextOrRes(this.labelText, sessionItemStatusTextRes, null, null);
        // The in-progress flag is passed along with the chosen drawable.
        ImageBindingAdapter.setImage(this.icon, null, nullableResult, sessionItemIsInProgressViewGetContextDRAWABLEIcSessionTypeActive);
    }
      if ((dirtyFlags & 0x3L) != 0) {
          // Saved after the adapters run, so the next pass hands this value to bindViewState as
          // the old one.
          mOldIsActive = sessionItemEndTimeSessionItemEndTimeJavaLangObjectNull;
      }
  }
}
