/*
 * Binds a RightManagementViewModel to a scrolling layout and four included layouts, and keeps the
 * views in step as the model's observables change. Each of the 18 observables read from the model
 * has a registration slot and a dirty bit. onFieldChange sets that bit, and executeBindings
 * re-reads and re-applies only the views whose own bit, the model bit or the full-rebind bit is
 * set. Seven click listeners carry source ids that onItemClick turns into model calls, and a
 * switch writes its checked state back through an inverse listener. Included bindings share this
 * binding's lifecycle owner, invalidation and pending checks, and run after its own views.
 */
package app.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ListBindingAdapter;
import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bravabex.live.BR;
import com.bravabex.live.R;
import com.bravabex.ui.account.right.RightManagementViewModel;
import com.bravabex.ui.util.view.HrefButton;
import com.bravabex.ui.util.view.LoadingButton;
import com.bravabex.ui.view.CompositeButton;

import app.binding.input.CompositeButtonBindings;
import app.ui.listener.ItemClickListener;
import app.right.ui.AttachmentGroupSummary;
import app.right.ui.FileAttachmentItem;
import app.right.ui.RightConditionsItem;
import app.right.ui.RightFileAssetItem;
import app.right.ui.RightSinceDateState;
import app.right.ui.RightStatusPresentation;
import ui.commons.InfoActionItem;

import java.util.List;

/**
 * Implements ItemClickListener.Callback so that each ItemClickListener built in the constructor
 * calls back into onItemClick with its own source id; mViewModel is not declared here and comes
 * from RightManagementFragmentBinding.
 */
public class RightManagementBinding extends RightManagementFragmentBinding implements ItemClickListener.Callback {

  /**
   * Tells mapBindings which slots host included layouts and which slots their bindings take; it is
   * read only by the public constructor.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Stays null, so every view and included binding reached here comes from the slot array built
   * from the layout, not from a lookup by view id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized for 27 slots, indices 0 to 26, the same count the public constructor passes to
    // mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    // The root at slot 0 hosts the commons_error_state include, whose binding lands in slot 26 and
    // becomes mboundView26.
    sIncludes.setIncludes(0, new String[] {"commons_error_state"}, new int[] {26}, new int[] {R.layout.commons_error_state});
    // Slot 2 hosts two includes; their bindings land in slots 23 and 25, in the same order as the
    // layout names.
    sIncludes.setIncludes(2, new String[] {"view_right_file_status", "view_joined_attachments"}, new int[] {23, 25}, new int[] {R.layout.view_right_file_status, R.layout.view_joined_attachments});
    // Slot 9 hosts the conditions include, whose binding lands in slot 24 and becomes
    // mboundView24.
    sIncludes.setIncludes(9, new String[] {"view_right_conditions"}, new int[] {24}, new int[] {R.layout.view_right_conditions});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Included error-state binding; it gets the value of getErrorState() through setItem whenever
   * bit 0x80 or a wider bit is dirty.
   */
  @NonNull
  private final LinearContentBinding mboundView26;

  @NonNull
  private final NestedScrollView mboundView1;

  @NonNull
  private final TextView mboundView10;

  /**
   * Gets click source 3 and its view state from getExpired().
   */
  @NonNull
  private final HrefButton mboundView11;

  @NonNull
  private final TextView mboundView12;

  @NonNull
  private final TextView mboundView13;

  @NonNull
  private final LinearLayout mboundView14;

  /**
   * Gets click source 4, its view state from getCanEdit() and its loading flag from getDeleting().
   */
  @NonNull
  private final LoadingButton mboundView15;

  @NonNull
  private final LinearLayout mboundView16;

  @NonNull
  private final TextView mboundView17;

  /**
   * Two-way switch: its checked state is set from getEditable() and written back to that same
   * observable by mAutoCheckedListener.
   */
  @NonNull
  private final SwitchMaterial mboundView18;

  /**
   * Gets click source 6, its view state from getCanSubmit(), its loading flag from getRefreshing()
   * and its text from getStatusIndex().
   */
  @NonNull
  private final LoadingButton mboundView19;

  @NonNull
  private final LinearLayout mboundView2;

  @NonNull
  private final MaterialButton mboundView20;

  @NonNull
  private final TextView mboundView21;

  /**
   * Set to consume clicks on a full rebind, and takes its view state from getLoading().
   */
  @NonNull
  private final FrameLayout mboundView22;

  /**
   * Included binding that receives the value of getSummary().
   */
  @NonNull
  private final RightFileStatusBinding mboundView23;

  /**
   * Included binding that receives the value of getAttachmentsSection().
   */
  @NonNull
  private final AttachmentGroupSummaryBinding mboundView25;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final CardView mboundView4;

  /**
   * Gets click source 1 and the formatted cluster count text.
   */
  @NonNull
  private final CompositeButton mboundView5;

  @NonNull
  private final TextView mboundView6;

  @NonNull
  private final CardView mboundView7;

  /**
   * Gets click source 2 only; nothing else in this binding writes to it.
   */
  @NonNull
  private final CompositeButton mboundView8;

  @NonNull
  private final FrameLayout mboundView9;

  /**
   * Included binding in slot 24, shown inside mboundView9, that receives the value of
   * getConditions().
   */
  @NonNull
  private final ItemBinding4 mboundView24;

  // listeners
  private final View.OnClickListener mCallback5;
  /**
   * Each ItemClickListener carries a source id, and onItemClick dispatches on that id. Ids 1 to 7 must stay in
   * step with the cases there.
   */
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback4;
  private final View.OnClickListener mCallback7;
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback6;
  private final View.OnClickListener mCallback2;

  // previous visibility values handed to ViewBindingAdapters.setVisible
  private boolean mOldTransferEnabled;
  private boolean mOldExpired;
  private boolean mOldAttachmentsNotEmpty;
  /**
   * Shared by mboundView13 and mboundView15, so both receive the same previous value in one pass.
   */
  private boolean mOldLoading;
  /**
   * Shared by mboundView16 and mboundView19.
   */
  private boolean mOldShowValidSinceHint;
  private boolean mOldHasSince;
  private boolean mOldExplainSince;
  private boolean mOldLoaded;
  /**
   * Shared by mboundView3 and mboundView4.
   */
  private boolean mOldHasClusterInfo;
  /**
   * Shared by mboundView6 and mboundView7; mOldIsDraft holds the opposite flag for mboundView9.
   */
  private boolean mOldNotDraft;
  private boolean mOldIsDraft;

  /**
   * Fires when the switch in slot 18 changes, and copies its checked state into the observable
   * that registration slot 5 also reads, so the switch and that observable stay paired.
   */
  private InverseBindingListener mAutoCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.autoChecked.get()
            //         is viewModel.autoChecked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView18.isChecked();
            // Reads the model at change time; with no model, or a null observable from
            // getEditable(), the new checked state is dropped.
            RightManagementViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelAutoChecked = viewModel.getEditable();
                if (viewModelAutoChecked != null) {
                    viewModelAutoChecked.set(callbackArg_0);
                }
            }
        }
    };

  // one bit per view model observable (0x1 - 0x20000), 0x40000 for the view model itself, 0x80000 for a full rebind
  private long mDirtyFlags = -1L;

  /**
   * Maps the inflated layout into a 27-slot array, using sIncludes to place the four included
   * bindings, and hands the array to the private constructor.
   */
  public RightManagementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  /**
   * Each slot index in the array equals the number in the field name it is cast into, so a changed
   * layout must keep those indices and the casts in step.
   */
  private RightManagementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves 18 observable slots, one for each registration index 0 to 17 used in
    // executeBindings and dispatched in onFieldChange.
    super(bindingComponent, root, 18
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Plain views have their tag cleared once taken from the array; included bindings below are
    // instead passed to setContainedBinding so they are treated as children of this binding.
    this.mboundView0.setTag(null);
    this.mboundView26 = (LinearContentBinding) bindings[26];
    setContainedBinding(this.mboundView26);
    this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (com.bravabex.ui.util.view.HrefButton) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (android.widget.TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (android.widget.TextView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (android.widget.LinearLayout) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (com.bravabex.ui.util.view.LoadingButton) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (android.widget.LinearLayout) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView17 = (android.widget.TextView) bindings[17];
    this.mboundView17.setTag(null);
    this.mboundView18 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[18];
    this.mboundView18.setTag(null);
    this.mboundView19 = (com.bravabex.ui.util.view.LoadingButton) bindings[19];
    this.mboundView19.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView20 = (com.google.android.material.button.MaterialButton) bindings[20];
    this.mboundView20.setTag(null);
    this.mboundView21 = (android.widget.TextView) bindings[21];
    this.mboundView21.setTag(null);
    this.mboundView22 = (android.widget.FrameLayout) bindings[22];
    this.mboundView22.setTag(null);
    this.mboundView23 = (RightFileStatusBinding) bindings[23];
    setContainedBinding(this.mboundView23);
    this.mboundView25 = (AttachmentGroupSummaryBinding) bindings[25];
    setContainedBinding(this.mboundView25);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (com.bravabex.ui.view.CompositeButton) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (androidx.cardview.widget.CardView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (com.bravabex.ui.view.CompositeButton) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.FrameLayout) bindings[9];
    this.mboundView9.setTag(null);
    this.mboundView24 = (ItemBinding4) bindings[24];
    setContainedBinding(this.mboundView24);
    // Ties this binding to the root view.
    setRootTag(root);
    // listeners
    mCallback5 = new ItemClickListener(this, 5);
    mCallback1 = new ItemClickListener(this, 1);
    mCallback4 = new ItemClickListener(this, 4);
    mCallback7 = new ItemClickListener(this, 7);
    mCallback3 = new ItemClickListener(this, 3);
    mCallback6 = new ItemClickListener(this, 6);
    mCallback2 = new ItemClickListener(this, 2);
    // Replaces the starting value of -1 with the full-rebind bit, so the first executeBindings
    // pass reads every observable and attaches every listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed: the full-rebind bit is part of every mask in executeBindings,
        // so any pending narrower bits are covered anyway.
        mDirtyFlags = 0x80000L;
    }
    // Included bindings are invalidated as well, or they would keep their own stale state after a
    // full rebind of this one.
    mboundView23.invalidateAll();
    mboundView24.invalidateAll();
    mboundView25.invalidateAll();
    mboundView26.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks this binding's bits under the same lock that writers use, then asks each included
    // binding in turn; the first pending one ends the search.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView23.hasPendingBindings()) {
        return true;
    }
    if (mboundView24.hasPendingBindings()) {
        return true;
    }
    if (mboundView25.hasPendingBindings()) {
        return true;
    }
    if (mboundView26.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 11 is accepted, and it must hold a RightManagementViewModel or the cast
      // fails; any other id returns false and changes nothing.
      if (11 == variableId) {
            setViewModel((com.bravabex.ui.account.right.RightManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.bravabex.ui.account.right.RightManagementViewModel ViewModel) {
    // The field is written before the bit is raised, so the next pass reads the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x40000 is in every read mask, so all 18 observables are fetched again from the new
      // model and their registrations repointed at them.
      mDirtyFlags |= 0x40000L;
    }
    // Announces variable 11 changed to anything observing this binding, before the rebind is
    // requested.
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The same owner is passed to all four included bindings, so they follow the same lifecycle as
    // this one.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView23.setLifecycleOwner(lifecycleOwner);
    mboundView24.setLifecycleOwner(lifecycleOwner);
    mboundView25.setLifecycleOwner(lifecycleOwner);
    mboundView26.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case number is the registration index given to updateRegistration in executeBindings;
    // the two lists must match, or a change sets the wrong dirty bit.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelShowValidSinceHint((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelClusterInfo((androidx.databinding.ObservableField<app.right.ui.RightFileAssetItem>) object, fieldId);
      case 3 :
        return onChangeViewModelStatusIndex((androidx.databinding.ObservableInt) object, fieldId);
      case 4 :
        return onChangeViewModelSummary((androidx.databinding.ObservableField<app.right.ui.RightStatusPresentation>) object, fieldId);
      case 5 :
        return onChangeViewModelAutoChecked((androidx.databinding.ObservableBoolean) object, fieldId);
      case 6 :
        return onChangeViewModelTransferEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
      case 7 :
        return onChangeViewModelErrorState((androidx.databinding.ObservableField<ui.commons.InfoActionItem>) object, fieldId);
      case 8 :
        return onChangeViewModelAttachmentsSection((androidx.databinding.ObservableField<app.right.ui.AttachmentGroupSummary>) object, fieldId);
      case 9 :
        return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
      case 10 :
        return onChangeViewModelDraftItems((androidx.databinding.ObservableField<java.util.List<app.right.ui.FileAttachmentItem>>) object, fieldId);
      case 11 :
        return onChangeViewModelDeleting((androidx.databinding.ObservableBoolean) object, fieldId);
      case 12 :
        return onChangeViewModelConditions((androidx.databinding.ObservableField<app.right.ui.RightConditionsItem>) object, fieldId);
      case 13 :
        return onChangeViewModelExpired((androidx.databinding.ObservableBoolean) object, fieldId);
      case 14 :
        return onChangeViewModelFileNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 15 :
        return onChangeViewModelIsDraft((androidx.databinding.ObservableBoolean) object, fieldId);
      case 16 :
        return onChangeViewModelSince((androidx.databinding.ObservableField<app.right.ui.RightSinceDateState>) object, fieldId);
      case 17 :
        return onChangeViewModelLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    // Ids outside 0 to 17 cause no rebind.
    return false;
  }
  /**
   * Slot 0, fed by getCanEdit(). Only a notification with fieldId equal to BR._all sets bit 0x1
   * and returns true to ask for a rebind; any other fieldId is ignored. Every handler below
   * follows the same pattern with its own bit.
   */
  private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1, fed by getCanSubmit(), bit 0x2.
   */
  private boolean onChangeViewModelShowValidSinceHint(androidx.databinding.ObservableBoolean ViewModelShowValidSinceHint, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 2, fed by getClusterInfo(), bit 0x4.
   */
  private boolean onChangeViewModelClusterInfo(androidx.databinding.ObservableField<app.right.ui.RightFileAssetItem> ViewModelClusterInfo, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 3, fed by getStatusIndex(), bit 0x8.
   */
  private boolean onChangeViewModelStatusIndex(androidx.databinding.ObservableInt ViewModelStatusIndex, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 4, fed by getSummary(), bit 0x10.
   */
  private boolean onChangeViewModelSummary(androidx.databinding.ObservableField<app.right.ui.RightStatusPresentation> ViewModelSummary, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 5, fed by getEditable(), bit 0x20; the switch's inverse listener writes to the same
   * observable.
   */
  private boolean onChangeViewModelAutoChecked(androidx.databinding.ObservableBoolean ViewModelAutoChecked, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 6, fed by getLoaded(), bit 0x40.
   */
  private boolean onChangeViewModelTransferEnabled(androidx.databinding.ObservableBoolean ViewModelTransferEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 7, fed by getErrorState(), bit 0x80.
   */
  private boolean onChangeViewModelErrorState(androidx.databinding.ObservableField<ui.commons.InfoActionItem> ViewModelErrorState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 8, fed by getAttachmentsSection(), bit 0x100.
   */
  private boolean onChangeViewModelAttachmentsSection(androidx.databinding.ObservableField<app.right.ui.AttachmentGroupSummary> ViewModelAttachmentsSection, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 9, fed by getRefreshing(), bit 0x200.
   */
  private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableBoolean ViewModelRefreshing, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 10, fed by getDraftItems(), bit 0x400.
   */
  private boolean onChangeViewModelDraftItems(androidx.databinding.ObservableField<java.util.List<app.right.ui.FileAttachmentItem>> ViewModelDraftItems, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 11, fed by getDeleting(), bit 0x800.
   */
  private boolean onChangeViewModelDeleting(androidx.databinding.ObservableBoolean ViewModelDeleting, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 12, fed by getConditions(), bit 0x1000.
   */
  private boolean onChangeViewModelConditions(androidx.databinding.ObservableField<app.right.ui.RightConditionsItem> ViewModelConditions, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 13, fed by getExpired(), bit 0x2000.
   */
  private boolean onChangeViewModelExpired(androidx.databinding.ObservableBoolean ViewModelExpired, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 14, fed by getFileNumber(), bit 0x4000.
   */
  private boolean onChangeViewModelFileNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelFileNumber, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 15, fed by isDraft(), bit 0x8000.
   */
  private boolean onChangeViewModelIsDraft(androidx.databinding.ObservableBoolean ViewModelIsDraft, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 16, fed by getExpiryInfo(), bit 0x10000.
   */
  private boolean onChangeViewModelSince(androidx.databinding.ObservableField<app.right.ui.RightSinceDateState> ViewModelSince, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 17, fed by getLoading(), bit 0x20000, the highest observable bit.
   */
  private boolean onChangeViewModelLoaded(androidx.databinding.ObservableBoolean ViewModelLoaded, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared under the lock, so a change arriving while views are
    // updated sets fresh bits for a later pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // The model is read once, so the whole pass works against one instance even if setViewModel
    // runs meanwhile.
    RightManagementViewModel viewModel = mViewModel;
    boolean viewModelShowValidSinceHintGet;
    boolean viewModelAutoCheckedGet;
    boolean attachmentsSectionNotEmpty;
    boolean viewModelSinceNotNull;
    String clusterInfoCountText;
    List<FileAttachmentItem> viewModelDraftItemsGet;
    String viewModelFileNumberGet;
    boolean viewModelLoadingGet;
    boolean viewModelClusterInfoNotNull;
    RightStatusPresentation viewModelSummaryGet;
    boolean viewModelDeletingGet;
    boolean notDraft;
    boolean sinceEnabled;
    boolean viewModelTransferEnabledGet;
    boolean viewModelRefreshingGet;
    boolean viewModelLoadedGet;
    boolean viewModelExpiredGet;
    String clusterInfoName;
    InfoActionItem viewModelErrorStateGet;
    boolean sinceExplained;
    String validSinceText;
    AttachmentGroupSummary viewModelAttachmentsSectionGet;
    RightConditionsItem viewModelConditionsGet;
    boolean viewModelIsDraftGet;
    int viewModelStatusIndexGet;

    // 0xfffff covers all 20 bits; when none are set the else branch gives every local a default,
    // and no apply block below runs.
    if ((dirtyFlags & 0xfffffL) != 0) {

        // 0xc0001 is the full-rebind bit 0x80000 plus the model bit 0x40000 plus this slot's bit
        // 0x1; each block below uses the same shape with its own bit, and the apply step reuses
        // the same mask.
        if ((dirtyFlags & 0xc0001L) != 0) {
            ObservableBoolean viewModelLoading;
            if (viewModel != null) {
                viewModelLoading = viewModel.getCanEdit();
            } else {
                viewModelLoading = null;
            }
            // Points slot 0 at whatever the current model returns, null included, so later changes
            // of that observable reach onFieldChange case 0.
            updateRegistration(0, viewModelLoading);
            if (viewModelLoading != null) {
                viewModelLoadingGet = viewModelLoading.get();
            } else {
                // A missing model or observable reads as false.
                viewModelLoadingGet = false;
            }
        } else {
            viewModelLoadingGet = false;
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            ObservableBoolean viewModelShowValidSinceHint;
            if (viewModel != null) {
                viewModelShowValidSinceHint = viewModel.getCanSubmit();
            } else {
                viewModelShowValidSinceHint = null;
            }
            updateRegistration(1, viewModelShowValidSinceHint);
            if (viewModelShowValidSinceHint != null) {
                viewModelShowValidSinceHintGet = viewModelShowValidSinceHint.get();
            } else {
                viewModelShowValidSinceHintGet = false;
            }
        } else {
            viewModelShowValidSinceHintGet = false;
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            ObservableField<RightFileAssetItem> viewModelClusterInfo;
            if (viewModel != null) {
                viewModelClusterInfo = viewModel.getClusterInfo();
            } else {
                viewModelClusterInfo = null;
            }
            updateRegistration(2, viewModelClusterInfo);
            RightFileAssetItem viewModelClusterInfoGet;
            if (viewModelClusterInfo != null) {
                viewModelClusterInfoGet = viewModelClusterInfo.get();
            } else {
                viewModelClusterInfoGet = null;
            }
            if (viewModelClusterInfoGet != null) {
                viewModelClusterInfoNotNull = true;
            } else {
                viewModelClusterInfoNotNull = false;
            }
            int clusterInfoCount;
            if (viewModelClusterInfoGet != null) {
                // A null item gives a count of 0 and a null name, so views fed from it still get
                // values.
                clusterInfoCount = viewModelClusterInfoGet.getCount();
                clusterInfoName = viewModelClusterInfoGet.getName();
            } else {
                clusterInfoCount = 0;
                clusterInfoName = null;
            }
            // Formatted with mboundView5's resources; with count 3 the resource is filled with
            // Integer 3, and with no item it is filled with 0, so the button always gets text when
            // this block runs.
            clusterInfoCountText = mboundView5.getResources()
                    .getString(R.string.asset_cluster_applications, Integer.valueOf(clusterInfoCount));
        } else {
            viewModelClusterInfoNotNull = false;
            clusterInfoName = null;
            clusterInfoCountText = null;
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            ObservableInt viewModelStatusIndex;
            if (viewModel != null) {
                viewModelStatusIndex = viewModel.getStatusIndex();
            } else {
                viewModelStatusIndex = null;
            }
            updateRegistration(3, viewModelStatusIndex);
            if (viewModelStatusIndex != null) {
                viewModelStatusIndexGet = viewModelStatusIndex.get();
            } else {
                // A missing status observable reads as 0, which setTextOrRes later receives as the
                // text argument.
                viewModelStatusIndexGet = 0;
            }
        } else {
            viewModelStatusIndexGet = 0;
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            ObservableField<RightStatusPresentation> viewModelSummary;
            if (viewModel != null) {
                viewModelSummary = viewModel.getSummary();
            } else {
                viewModelSummary = null;
            }
            updateRegistration(4, viewModelSummary);
            if (viewModelSummary != null) {
                viewModelSummaryGet = viewModelSummary.get();
            } else {
                viewModelSummaryGet = null;
            }
        } else {
            viewModelSummaryGet = null;
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            ObservableBoolean viewModelAutoChecked;
            if (viewModel != null) {
                viewModelAutoChecked = viewModel.getEditable();
            } else {
                viewModelAutoChecked = null;
            }
            updateRegistration(5, viewModelAutoChecked);
            if (viewModelAutoChecked != null) {
                viewModelAutoCheckedGet = viewModelAutoChecked.get();
            } else {
                viewModelAutoCheckedGet = false;
            }
        } else {
            viewModelAutoCheckedGet = false;
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            ObservableBoolean viewModelTransferEnabled;
            if (viewModel != null) {
                viewModelTransferEnabled = viewModel.getLoaded();
            } else {
                viewModelTransferEnabled = null;
            }
            updateRegistration(6, viewModelTransferEnabled);
            if (viewModelTransferEnabled != null) {
                viewModelTransferEnabledGet = viewModelTransferEnabled.get();
            } else {
                viewModelTransferEnabledGet = false;
            }
        } else {
            viewModelTransferEnabledGet = false;
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            ObservableField<InfoActionItem> viewModelErrorState;
            if (viewModel != null) {
                viewModelErrorState = viewModel.getErrorState();
            } else {
                viewModelErrorState = null;
            }
            updateRegistration(7, viewModelErrorState);
            if (viewModelErrorState != null) {
                viewModelErrorStateGet = viewModelErrorState.get();
            } else {
                viewModelErrorStateGet = null;
            }
        } else {
            viewModelErrorStateGet = null;
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            ObservableField<AttachmentGroupSummary> viewModelAttachmentsSection;
            if (viewModel != null) {
                viewModelAttachmentsSection = viewModel.getAttachmentsSection();
            } else {
                viewModelAttachmentsSection = null;
            }
            updateRegistration(8, viewModelAttachmentsSection);
            if (viewModelAttachmentsSection != null) {
                viewModelAttachmentsSectionGet = viewModelAttachmentsSection.get();
            } else {
                viewModelAttachmentsSectionGet = null;
            }
            // Null and empty differ here: a null section skips isEmpty, the ternary yields false
            // and the negation gives true; an empty section gives !(true), which is false.
            attachmentsSectionNotEmpty = !(viewModelAttachmentsSectionGet != null ? viewModelAttachmentsSectionGet.isEmpty() : false);
        } else {
            viewModelAttachmentsSectionGet = null;
            attachmentsSectionNotEmpty = false;
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            ObservableBoolean viewModelRefreshing;
            if (viewModel != null) {
                viewModelRefreshing = viewModel.getRefreshing();
            } else {
                viewModelRefreshing = null;
            }
            updateRegistration(9, viewModelRefreshing);
            if (viewModelRefreshing != null) {
                viewModelRefreshingGet = viewModelRefreshing.get();
            } else {
                viewModelRefreshingGet = false;
            }
        } else {
            viewModelRefreshingGet = false;
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            ObservableField<List<FileAttachmentItem>> viewModelDraftItems;
            if (viewModel != null) {
                viewModelDraftItems = viewModel.getDraftItems();
            } else {
                viewModelDraftItems = null;
            }
            updateRegistration(10, viewModelDraftItems);
            if (viewModelDraftItems != null) {
                viewModelDraftItemsGet = viewModelDraftItems.get();
            } else {
                viewModelDraftItemsGet = null;
            }
        } else {
            viewModelDraftItemsGet = null;
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            ObservableBoolean viewModelDeleting;
            if (viewModel != null) {
                viewModelDeleting = viewModel.getDeleting();
            } else {
                viewModelDeleting = null;
            }
            updateRegistration(11, viewModelDeleting);
            if (viewModelDeleting != null) {
                viewModelDeletingGet = viewModelDeleting.get();
            } else {
                viewModelDeletingGet = false;
            }
        } else {
            viewModelDeletingGet = false;
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            ObservableField<RightConditionsItem> viewModelConditions;
            if (viewModel != null) {
                viewModelConditions = viewModel.getConditions();
            } else {
                viewModelConditions = null;
            }
            updateRegistration(12, viewModelConditions);
            if (viewModelConditions != null) {
                viewModelConditionsGet = viewModelConditions.get();
            } else {
                viewModelConditionsGet = null;
            }
        } else {
            viewModelConditionsGet = null;
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            ObservableBoolean viewModelExpired;
            if (viewModel != null) {
                viewModelExpired = viewModel.getExpired();
            } else {
                viewModelExpired = null;
            }
            updateRegistration(13, viewModelExpired);
            if (viewModelExpired != null) {
                viewModelExpiredGet = viewModelExpired.get();
            } else {
                viewModelExpiredGet = false;
            }
        } else {
            viewModelExpiredGet = false;
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            ObservableField<String> viewModelFileNumber;
            if (viewModel != null) {
                viewModelFileNumber = viewModel.getFileNumber();
            } else {
                viewModelFileNumber = null;
            }
            updateRegistration(14, viewModelFileNumber);
            if (viewModelFileNumber != null) {
                viewModelFileNumberGet = viewModelFileNumber.get();
            } else {
                viewModelFileNumberGet = null;
            }
        } else {
            viewModelFileNumberGet = null;
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            ObservableBoolean viewModelIsDraft;
            if (viewModel != null) {
                viewModelIsDraft = viewModel.isDraft();
            } else {
                viewModelIsDraft = null;
            }
            updateRegistration(15, viewModelIsDraft);
            if (viewModelIsDraft != null) {
                viewModelIsDraftGet = viewModelIsDraft.get();
            } else {
                viewModelIsDraftGet = false;
            }
            // Worked case: isDraft() true gives notDraft false, so mboundView6 and mboundView7 get
            // false while mboundView9 gets true.
            notDraft = !viewModelIsDraftGet;
        } else {
            viewModelIsDraftGet = false;
            notDraft = false;
        }
        // 0xd0000 is 0x80000 plus 0x40000 plus this slot's 0x10000.
        if ((dirtyFlags & 0xd0000L) != 0) {
            ObservableField<RightSinceDateState> viewModelSince;
            if (viewModel != null) {
                viewModelSince = viewModel.getExpiryInfo();
            } else {
                viewModelSince = null;
            }
            updateRegistration(16, viewModelSince);
            RightSinceDateState viewModelSinceGet;
            if (viewModelSince != null) {
                viewModelSinceGet = viewModelSince.get();
            } else {
                viewModelSinceGet = null;
            }
            // Three values come from one state: presence drives mboundView20's view state,
            // isEnabled its enabled flag, and getShouldExplainSinceDate mboundView21's view state.
            viewModelSinceNotNull = viewModelSinceGet != null;
            String sinceDate;
            if (viewModelSinceGet != null) {
                sinceEnabled = viewModelSinceGet.isEnabled();
                sinceDate = viewModelSinceGet.getSinceDate();
                sinceExplained = viewModelSinceGet.getShouldExplainSinceDate();
            } else {
                sinceEnabled = false;
                sinceDate = null;
                sinceExplained = false;
            }
            // Formatted with the date even when no state exists, in which case sinceDate is null.
            validSinceText = mboundView21.getResources().getString(R.string.valid_since_explanation, sinceDate);
        } else {
            sinceExplained = false;
            viewModelSinceNotNull = false;
            validSinceText = null;
            sinceEnabled = false;
        }
        // 0xe0000 is 0x80000 plus 0x40000 plus this slot's 0x20000.
        if ((dirtyFlags & 0xe0000L) != 0) {
            ObservableBoolean viewModelLoaded;
            if (viewModel != null) {
                viewModelLoaded = viewModel.getLoading();
            } else {
                viewModelLoaded = null;
            }
            updateRegistration(17, viewModelLoaded);
            if (viewModelLoaded != null) {
                viewModelLoadedGet = viewModelLoaded.get();
            } else {
                viewModelLoadedGet = false;
            }
        } else {
            viewModelLoadedGet = false;
        }
    } else {
        // These defaults never reach a view, because every apply block below tests a mask that is
        // a subset of 0xfffff.
        viewModelExpiredGet = false;
        viewModelFileNumberGet = null;
        viewModelLoadingGet = false;
        viewModelAttachmentsSectionGet = null;
        viewModelErrorStateGet = null;
        viewModelDeletingGet = false;
        viewModelRefreshingGet = false;
        viewModelTransferEnabledGet = false;
        viewModelDraftItemsGet = null;
        viewModelShowValidSinceHintGet = false;
        viewModelStatusIndexGet = 0;
        viewModelAutoCheckedGet = false;
        attachmentsSectionNotEmpty = false;
        viewModelSinceNotNull = false;
        sinceExplained = false;
        viewModelConditionsGet = null;
        viewModelLoadedGet = false;
        viewModelClusterInfoNotNull = false;
        notDraft = false;
        viewModelIsDraftGet = false;
        clusterInfoName = null;
        viewModelSummaryGet = null;
        validSinceText = null;
        sinceEnabled = false;
        clusterInfoCountText = null;
    }
    // batch finished
    if ((dirtyFlags & 0xc0080L) != 0) {
        // The error-state include receives the item even when it is null, clearing what it showed
        // before.
        this.mboundView26.setItem(viewModelErrorStateGet);
    }
    // The masked value is kept in a local so the same test gates both the apply call and the later
    // update of mOldTransferEnabled.
    long transferEnabledFlags = dirtyFlags & 0xc0040L;
    if (transferEnabledFlags != 0) {
        // bindViewState gets the previous value from the field and the new value in the eighth
        // argument; the field is refreshed only after all apply calls.
        ViewBindingAdapters.bindViewState(this.mboundView1, mOldTransferEnabled, null, null, null, null, null, viewModelTransferEnabledGet, null, null, null, null, null);
    }
    if ((dirtyFlags & 0xc4000L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView10, viewModelFileNumberGet);
    }
    // Listeners depend only on this binding, not on the model, so they are attached just once per
    // full rebind.
    if ((dirtyFlags & 0x80000L) != 0) {
        this.mboundView11.setOnClickListener(mCallback3);
        this.mboundView15.setOnClickListener(mCallback4);
        this.mboundView17.setOnClickListener(mCallback5);
        // No change callback is passed, only the inverse listener that writes the checked state
        // back to the model.
        CompoundButtonBindingAdapter.setListeners(this.mboundView18, null, mAutoCheckedListener);
        this.mboundView19.setOnClickListener(mCallback6);
        this.mboundView20.setOnClickListener(mCallback7);
        // Set to consume clicks on every full rebind.
        ViewBindingAdapters.consumeClicks(this.mboundView22, true);
        this.mboundView5.setOnClickListener(mCallback1);
        this.mboundView8.setOnClickListener(mCallback2);
    }
    long expiredFlags = dirtyFlags & 0xc2000L;
    if (expiredFlags != 0) {
        ViewBindingAdapters.bindViewState(this.mboundView11, mOldExpired, null, null, null, null, null, viewModelExpiredGet, null, null, null, null, null);
    }
    long attachmentsSectionFlags = dirtyFlags & 0xc0100L;
    if (attachmentsSectionFlags != 0) {
        ViewBindingAdapters.bindViewState(this.mboundView12, mOldAttachmentsNotEmpty, null, null, null, null, null, attachmentsSectionNotEmpty, null, null, null, null, null);
        this.mboundView25.setViewModel(viewModelAttachmentsSectionGet);
    }
    long loadingFlags = dirtyFlags & 0xc0001L;
    if (loadingFlags != 0) {
        // Both views take the same old and new value from slot 0, which is why mOldLoading is
        // updated only after both calls.
        ViewBindingAdapters.bindViewState(this.mboundView13, mOldLoading, null, null, null, null, null, viewModelLoadingGet, null, null, null, null, null);
        ViewBindingAdapters.bindViewState(this.mboundView15, mOldLoading, null, null, null, null, null, viewModelLoadingGet, null, null, null, null, null);
    }
    if ((dirtyFlags & 0xc0400L) != 0) {
        // The draft list may be null when the observable or its value is missing.
        ListBindingAdapter.setItems(this.mboundView14, viewModelDraftItemsGet, null);
    }
    if ((dirtyFlags & 0xc0800L) != 0) {
        // Loading state from getDeleting(), separate from the view state set above from
        // getCanEdit().
        this.mboundView15.setLoading(viewModelDeletingGet);
    }
    long showValidSinceHintFlags = dirtyFlags & 0xc0002L;
    if (showValidSinceHintFlags != 0) {
        ViewBindingAdapters.bindViewState(this.mboundView16, mOldShowValidSinceHint, null, null, null, null, null, viewModelShowValidSinceHintGet, null, null, null, null, null);
        ViewBindingAdapters.bindViewState(this.mboundView19, mOldShowValidSinceHint, null, null, null, null, null, viewModelShowValidSinceHintGet, null, null, null, null, null);
    }
    if ((dirtyFlags & 0xc0020L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.mboundView18, viewModelAutoCheckedGet);
    }
    if ((dirtyFlags & 0xc0200L) != 0) {
        this.mboundView19.setLoading(viewModelRefreshingGet);
    }
    if ((dirtyFlags & 0xc0008L) != 0) {
        // The status int from getStatusIndex() is passed as the text argument with two null
        // extras.
        TextViewBindings.setTextOrRes(this.mboundView19, viewModelStatusIndexGet, null, null);
    }
    long sinceFlags = dirtyFlags & 0xd0000L;
    if (sinceFlags != 0) {
        // The button's enabled flag and its view state come from different parts of the same since
        // state: a present but disabled state leaves it present and disabled.
        this.mboundView20.setEnabled(sinceEnabled);
        ViewBindingAdapters.bindViewState(this.mboundView20, mOldHasSince, null, null, null, null, null, viewModelSinceNotNull, null, null, null, null, null);
        TextViewBindingAdapter.setText(this.mboundView21, validSinceText);
        ViewBindingAdapters.bindViewState(this.mboundView21, mOldExplainSince, null, null, null, null, null, sinceExplained, null, null, null, null, null);
    }
    if ((dirtyFlags & 0xc0010L) != 0) {
        // A null summary is passed on unchanged to the included binding.
        this.mboundView23.setViewModel(viewModelSummaryGet);
    }
    long loadedFlags = dirtyFlags & 0xe0000L;
    if (loadedFlags != 0) {
        ViewBindingAdapters.bindViewState(this.mboundView22, mOldLoaded, null, null, null, null, null, viewModelLoadedGet, null, null, null, null, null);
    }
    long clusterInfoFlags = dirtyFlags & 0xc0004L;
    if (clusterInfoFlags != 0) {
        TextViewBindingAdapter.setText(this.mboundView3, clusterInfoName);
        // mboundView3 and mboundView4 share one presence flag and one old value.
        ViewBindingAdapters.bindViewState(this.mboundView3, mOldHasClusterInfo, null, null, null, null, null, viewModelClusterInfoNotNull, null, null, null, null, null);
        ViewBindingAdapters.bindViewState(this.mboundView4, mOldHasClusterInfo, null, null, null, null, null, viewModelClusterInfoNotNull, null, null, null, null, null);
        // Only the text is bound; the three other arguments are null.
        CompositeButtonBindings.bindCompositeButton(this.mboundView5, clusterInfoCountText, null, null, null);
    }
    long isDraftFlags = dirtyFlags & 0xc8000L;
    if (isDraftFlags != 0) {
        ViewBindingAdapters.bindViewState(this.mboundView6, mOldNotDraft, null, null, null, null, null, notDraft, null, null, null, null, null);
        ViewBindingAdapters.bindViewState(this.mboundView7, mOldNotDraft, null, null, null, null, null, notDraft, null, null, null, null, null);
        // mboundView9 uses the opposite flag to mboundView6 and mboundView7, so for a given
        // isDraft() value the two groups never agree.
        ViewBindingAdapters.bindViewState(this.mboundView9, mOldIsDraft, null, null, null, null, null, viewModelIsDraftGet, null, null, null, null, null);
    }
    if ((dirtyFlags & 0xc1000L) != 0) {
        // The conditions item may be null; the included binding receives it as is.
        this.mboundView24.setItemModel(viewModelConditionsGet);
    }
    // Old values are written only after every apply call, so views sharing one old value all
    // receive the value from the previous pass, not from this one.
    if (transferEnabledFlags != 0) {
        this.mOldTransferEnabled = viewModelTransferEnabledGet;
    }
    if (expiredFlags != 0) {
        this.mOldExpired = viewModelExpiredGet;
    }
    if (attachmentsSectionFlags != 0) {
        this.mOldAttachmentsNotEmpty = attachmentsSectionNotEmpty;
    }
    if (loadingFlags != 0) {
        this.mOldLoading = viewModelLoadingGet;
    }
    if (showValidSinceHintFlags != 0) {
        this.mOldShowValidSinceHint = viewModelShowValidSinceHintGet;
    }
    if (sinceFlags != 0) {
        this.mOldHasSince = viewModelSinceNotNull;
        this.mOldExplainSince = sinceExplained;
    }
    if (loadedFlags != 0) {
        this.mOldLoaded = viewModelLoadedGet;
    }
    if (clusterInfoFlags != 0) {
        this.mOldHasClusterInfo = viewModelClusterInfoNotNull;
    }
    if (isDraftFlags != 0) {
        this.mOldNotDraft = notDraft;
        this.mOldIsDraft = viewModelIsDraftGet;
    }
    // Included bindings are executed after this binding has handed them their values, so they show
    // the data set in this pass.
    executeBindingsOn(mboundView23);
    executeBindingsOn(mboundView24);
    executeBindingsOn(mboundView25);
    executeBindingsOn(mboundView26);
  }

  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
    // The model is read at click time in each case; with no model the click does nothing.
    switch(sourceId) {
      // From mboundView5. Goes through getClusterInfo(); a null observable or a null item at click
      // time makes the click do nothing.
      case 1: {
        RightManagementViewModel viewModel = mViewModel;
        if (viewModel != null) {
            ObservableField<RightFileAssetItem> viewModelClusterInfo = viewModel.getClusterInfo();
            if (viewModelClusterInfo != null) {
                RightFileAssetItem viewModelClusterInfoGet = viewModelClusterInfo.get();
                if (viewModelClusterInfoGet != null) {
                    viewModelClusterInfoGet.click();
                }
            }
        }
        break;
      }
      // From mboundView8.
      case 2: {
        RightManagementViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.showConditions();
        }
        break;
      }
      // From mboundView11.
      case 3: {
        RightManagementViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.showFileInfo();
        }
        break;
      }
      // From mboundView15.
      case 4: {
        RightManagementViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.notifyFileNotFound();
        }
        break;
      }
      // From mboundView17.
      case 5: {
        RightManagementViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onInformationRequested();
        }
        break;
      }
      // From mboundView19.
      case 6: {
        RightManagementViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.submitFile();
        }
        break;
      }
      // From mboundView20.
      case 7: {
        RightManagementViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.showFileDetail();
        }
        break;
      }
      // Any other source id is ignored.
      default:
        break;
    }
  }
}
