/*
 * Drives an expense report screen: a two-way month range picker, a list of month items, an export
 * button enabled only when reports exist, a progress bar tied to loading, and an included
 * empty-state layout fed by the error value. Six observables of the view model are watched under
 * local field ids 0 to 5, each raising one dirty bit from 0x1 to 0x20, while 0x40 marks a new view
 * model and 0x80 a full invalidation. executeBindings takes and clears the bits, re-reads only the
 * groups whose mask matches, re-registers their observables, applies them to the views, and then
 * saves the applied values as the next call's old values. Picker edits flow back into the view
 * model through the two inverse listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.input.ChangeListener;
import app.binding.input.MonthPickerBindings;
import app.ui.listener.ClearListener;
import app.ui.listener.ItemClickListener;
import org.threeten.bp.YearMonth;

public class ExpenseReportMonthPickerBinding extends ExpenseReportBinding implements ClearListener.Callback, ItemClickListener.Callback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten binding slots in all; the included empty-state layout under the root (slot 0) fills slot
    // 6.
    sIncludes = new IncludedLayouts(10);
    sIncludes.setIncludes(0,
        new String[] {"commons_empty_state_light"},
        new int[] {6},
        new int[] {com.bravabex.live.R.layout.commons_empty_state_light});
    sViewsWithIds = new SparseIntArray();
    // Views that have ids but no bound expressions take slots 7 to 9 so they can be handed to the
    // superclass.
    sViewsWithIds.put(com.bravabex.live.R.id.appbarlayout, 7);
    sViewsWithIds.put(com.bravabex.live.R.id.toolbar, 8);
    sViewsWithIds.put(com.bravabex.live.R.id.range_picker_container, 9);
  }

  // views
  private final ConstraintLayout mboundView2;
  /**
   * Binding of the included layout; it is invalidated, checked for pending work, given the
   * lifecycle owner and executed together with this one.
   */
  private final BaseLinearBinding mboundView6;
  private final ProgressBar mboundView4;
  // values last handed to the binding adapters, passed back as their old values
  private boolean mOldErrorNull;
  private YearMonth mOldStartMonth;
  private YearMonth mOldEndMonth;
  private boolean mOldLoading;
  /**
   * Bits 0x1 to 0x20 follow local field ids 0 to 5, 0x40 marks a replaced view model and 0x80 a
   * full invalidation; starting at -1 makes hasPendingBindings true before the first
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;
  // listeners
  private ChangeListener mOldCalendarListener;
  /**
   * Called when the picker reports a new end month: copies the picker's current end into the view
   * model's endMonth field, and does nothing if the view model or that field is null. Setting the
   * field raises dirty bit 0x20 through onChangeEndMonthField, so the value comes back into
   * bindMonthPicker on the next pass.
   */
  private InverseBindingListener mEndMonthListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // viewModel.endMonth = MonthPickerBindings.getCurrentEnd(monthPicker)
      YearMonth currentEnd = MonthPickerBindings.getCurrentEnd(monthPicker);
      com.bravabex.ui.expensereport.ExpenseReportViewModel viewModel = ExpenseReportMonthPickerBinding.this.viewModel;
      if (viewModel != null) {
        ObservableField<YearMonth> endMonthField = viewModel.getEndMonth();
        if (endMonthField != null) {
          endMonthField.set(currentEnd);
        }
      }
    }
  };
  /**
   * Listener handed to bindMonthPicker on the previous pass, passed back as its old listener.
   */
  private InverseBindingListener mOldEndMonthListener;
  /**
   * Same as the end-month listener, but for the start month and the view model's startMonth field.
   */
  private InverseBindingListener mStartMonthListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // viewModel.startMonth = MonthPickerBindings.getCurrentStart(monthPicker)
      YearMonth currentStart = MonthPickerBindings.getCurrentStart(monthPicker);
      com.bravabex.ui.expensereport.ExpenseReportViewModel viewModel = ExpenseReportMonthPickerBinding.this.viewModel;
      if (viewModel != null) {
        ObservableField<YearMonth> startMonthField = viewModel.getStartMonth();
        if (startMonthField != null) {
          startMonthField.set(currentStart);
        }
      }
    }
  };
  private InverseBindingListener mOldStartMonthListener;
  /**
   * Passed to bindMonthPicker as its clear callback; it routes to onClear, which calls onEditDate.
   */
  private final ChangeListener mCallback11;
  /**
   * Export button click, routed to onItemClick and exportReports.
   */
  private final View.OnClickListener mCallback12;

  public ExpenseReportMonthPickerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ExpenseReportMonthPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 is the count of locally observed fields, matching ids 0 to 5 in onFieldChange.
    super(bindingComponent, root, 6
        , (com.google.android.material.appbar.AppBarLayout) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (com.bravabex.ui.view.DialogMonthPicker) bindings[1]
        , (android.widget.Button) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.appcompat.widget.Toolbar) bindings[8]
        );
    this.cardView.setTag(null);
    this.monthPicker.setTag(null);
    this.exportButton.setTag(null);
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView2.setTag(null);
    // Slot 2 holds the progress bar that shows the loading state.
    this.mboundView4 = (android.widget.ProgressBar) bindings[2];
    this.mboundView4.setTag(null);
    this.mboundView6 = (app.databinding.BaseLinearBinding) bindings[6];
    // Registers the included binding as a child of this one.
    setContainedBinding(this.mboundView6);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback11 = new ClearListener(this, 1);
    this.mCallback12 = new ItemClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x80 is set, but every group mask in executeBindings includes it, so a full
        // invalidation re-reads and re-applies everything.
        mDirtyFlags = 0x80L;
    }
    // Keeps the included layout in step, so it rebinds too.
    mboundView6.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout counts as pending here.
    if (mboundView6.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 11 is accepted; other ids return false.
    if (11 == variableId) {
      setViewModel((com.bravabex.ui.expensereport.ExpenseReportViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included layout uses the same one.
    mboundView6.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(com.bravabex.ui.expensereport.ExpenseReportViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Every group mask includes 0x40, so a new view model re-reads all values and moves each
      // registration to the new model's observables.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps each registered observable back to its dirty bit: 0 month items, 1 start month, 2
    // error, 3 loading, 4 reports, 5 end month. Returning true asks the library for a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeMonthItemsList((androidx.databinding.ObservableArrayList<com.bravabex.ui.util.databinding.DiffItem>) object, fieldId);
        case 1 :
            return onChangeStartMonthField((androidx.databinding.ObservableField<org.threeten.bp.YearMonth>) object, fieldId);
        case 2 :
            return onChangeEmptyStateField((androidx.databinding.ObservableField<ui.commons.InfoActionItem>) object, fieldId);
        case 3 :
            return onChangeLoadingField((androidx.databinding.ObservableBoolean) object, fieldId);
        case 4 :
            return onChangeExpenseReportList((androidx.databinding.ObservableArrayList<com.bravabex.domain.expensereport.ExpenseReport>) object, fieldId);
        case 5 :
            return onChangeEndMonthField((androidx.databinding.ObservableField<org.threeten.bp.YearMonth>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMonthItemsList(androidx.databinding.ObservableArrayList<com.bravabex.ui.util.databinding.DiffItem> MonthItemsList, int fieldId) {
    // Only fieldId 0 is handled; any other property id returns false and causes no rebind.
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeStartMonthField(androidx.databinding.ObservableField<org.threeten.bp.YearMonth> startMonthField, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeEmptyStateField(androidx.databinding.ObservableField<ui.commons.InfoActionItem> emptyStateField, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
            mDirtyFlags |= 0x4L;
          }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeLoadingField(androidx.databinding.ObservableBoolean loadingField, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
            mDirtyFlags |= 0x8L;
          }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeExpenseReportList(androidx.databinding.ObservableArrayList<com.bravabex.domain.expensereport.ExpenseReport> ExpenseReportList, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
            mDirtyFlags |= 0x10L;
          }
          return true;
        }
    }
    return false;
  }
  private boolean onChangeEndMonthField(androidx.databinding.ObservableField<org.threeten.bp.YearMonth> endMonthField, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
            mDirtyFlags |= 0x20L;
          }
          return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a change that arrives during binding sets
    // fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableArrayList<com.bravabex.ui.util.databinding.DiffItem> androidxDatabindingObservableArrayListViewModelMonthItemsList = null;
    androidx.recyclerview.widget.LinearLayoutManager androidxRecyclerviewWidgetRecyclerViewLayoutManagerViewModelCreateLayoutManagerMboundView1GetContext = null;
    com.bravabex.ui.expensereport.ExpenseReportViewModel viewModel = this.viewModel;
    boolean valueBoolean = false;
    org.threeten.bp.YearMonth endMonthObjectField = null;
    ui.commons.InfoActionItem emptyStateFieldEmptyStateField = null;
    org.threeten.bp.YearMonth startMonthObjectField = null;
    boolean emptyStateFieldEmptyStateFieldNullActionItemNull = false;
    androidx.databinding.ObservableBoolean loadingField = null;
    androidx.databinding.ObservableArrayList<com.bravabex.domain.expensereport.ExpenseReport> androidxDatabindingObservableArrayListViewModelReports = null;
    androidx.databinding.ObservableField<ui.commons.InfoActionItem> emptyStateField = null;
    boolean viewModelReportsSizeInt0 = false;
    androidx.databinding.ObservableField<org.threeten.bp.YearMonth> endMonth = null;
    androidx.databinding.ObservableField<org.threeten.bp.YearMonth> startMonthField = null;

    // 0xff covers every bit, so nothing is read when no flag is set.
    if ((dirtyFlags & 0xffL) != 0) {
        // 0xc1 is 0x80, 0x40 and 0x1: a full invalidation, a new view model or a change to the
        // month item list.
        if ((dirtyFlags & 0xc1L) != 0) {

                    // A new layout manager is created each time this group runs, including after a
                    // list change.
                    if (viewModel != null) {
                        // read viewModel::createLayoutManager
                        androidxRecyclerviewWidgetRecyclerViewLayoutManagerViewModelCreateLayoutManagerMboundView1GetContext = viewModel.createLayoutManager(getRoot().getContext());
                        // read viewModel.monthItemsList
                        androidxDatabindingObservableArrayListViewModelMonthItemsList = viewModel.getItems();
                    }
                    // With no view model this registers null, which drops any observation of an
                    // earlier list.
                    updateRegistration(0, androidxDatabindingObservableArrayListViewModelMonthItemsList);
        }
        // 0xe2 is 0x80, 0x40, 0x20 and 0x2; both months are re-read when either changes, because
        // bindMonthPicker takes both.
        if ((dirtyFlags & 0xe2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.startMonth
                        startMonthField = viewModel.getStartMonth();
                        // read viewModel.endMonth
                        endMonth = viewModel.getEndMonth();
                    }
                    updateRegistration(1, startMonthField);
                    updateRegistration(5, endMonth);


                    if (startMonthField != null) {
                        // read viewModel.startMonth.get()
                        startMonthObjectField = startMonthField.get();
                    }
                    if (endMonth != null) {
                        // read viewModel.endMonth.get()
                        endMonthObjectField = endMonth.get();
                    }
        }
        // 0xc4 matches a full invalidation, a new view model or a change to the error field.
        if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.error
                        emptyStateField = viewModel.getError();
                    }
                    updateRegistration(2, emptyStateField);


                    // A null view model or field leaves the error item null, which makes the null
                    // test below true.
                    if (emptyStateField != null) {
                        // read viewModel.error.get()
                        emptyStateFieldEmptyStateField = emptyStateField.get();
                    }
                    // read viewModel.error.get() == null
                    emptyStateFieldEmptyStateFieldNullActionItemNull = (emptyStateFieldEmptyStateField) == (null);
        }
        // 0xc8 matches a full invalidation, a new view model or a change to loading; a null field
        // leaves the flag false.
        if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        loadingField = viewModel.getLoading();
                    }
                    updateRegistration(3, loadingField);


                    if (loadingField != null) {
                        // read viewModel.loading.get()
                        valueBoolean = loadingField.get();
                    }
        }
        // 0xd0 matches a full invalidation, a new view model or a change to the reports list.
        if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.reports
                        androidxDatabindingObservableArrayListViewModelReports = viewModel.getReports();
                    }
                    updateRegistration(4, androidxDatabindingObservableArrayListViewModelReports);


                    // Starting at 0 means a missing list yields false; for example, 0 reports
                    // disables export and 3 reports enables it.
                    int androidxDatabindingObservableArrayListViewModelReportsSize = 0;
                    if (androidxDatabindingObservableArrayListViewModelReports != null) {
                        // read viewModel.reports.size()
                        androidxDatabindingObservableArrayListViewModelReportsSize = androidxDatabindingObservableArrayListViewModelReports.size();
                    }
                    // read viewModel.reports.size() > 0
                    viewModelReportsSizeInt0 = (androidxDatabindingObservableArrayListViewModelReportsSize) > (0);
        }
    }
    if ((dirtyFlags & 0xc4L) != 0) {

        // The card gets the previous and new results of the error == null test; the included
        // layout gets the error item itself, which may be null.
        binding.ViewBindingAdapters.bindViewState(this.cardView, mOldErrorNull, null, null, null, null, null, emptyStateFieldEmptyStateFieldNullActionItemNull, null, null, null, null, null);
        ((app.databinding.BaseLinearBinding) this.mboundView6).setSettings(emptyStateFieldEmptyStateField);
    }
    if ((dirtyFlags & 0xe2L) != 0) {

        // Passes the old months and listeners saved from the previous pass (null on the first
        // pass) next to the new ones, along with the two inverse listeners and the clear callback.
        app.binding.input.MonthPickerBindings.bindMonthPicker(this.monthPicker, null, null, mOldStartMonth, mOldEndMonth, mOldStartMonthListener, mOldEndMonthListener, mOldCalendarListener, null, null, startMonthObjectField, endMonthObjectField, mStartMonthListener, mEndMonthListener, this.mCallback11);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

        this.exportButton.setEnabled(viewModelReportsSizeInt0);
    }
    // The export click listener is attached only on a full invalidation; onItemClick reads the
    // view model at click time, so a new view model needs no new listener.
    if ((dirtyFlags & 0x80L) != 0) {

        this.exportButton.setOnClickListener(mCallback12);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        // The recycler gets the month items list together with the layout manager built in the
        // same group.
        app.paging.RecyclerBindingAdapterKt.bindPagingItems(this.recyclerView, androidxDatabindingObservableArrayListViewModelMonthItemsList, null, null, null, null, null, null, androidxRecyclerviewWidgetRecyclerViewLayoutManagerViewModelCreateLayoutManagerMboundView1GetContext, null, null, null, null);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

        // The progress bar gets the previous and new loading values.
        binding.ViewBindingAdapters.bindViewState(this.mboundView4, mOldLoading, null, null, null, null, null, valueBoolean, null, null, null, null, null);
    }
    // Old values are saved only after every adapter has run, so each adapter above saw the values
    // from the previous pass.
    if ((dirtyFlags & 0xc4L) != 0) {
        mOldErrorNull = emptyStateFieldEmptyStateFieldNullActionItemNull;
    }
    if ((dirtyFlags & 0xe2L) != 0) {
        mOldStartMonth = startMonthObjectField;
        mOldEndMonth = endMonthObjectField;
        mOldStartMonthListener = mStartMonthListener;
        mOldEndMonthListener = mEndMonthListener;
        mOldCalendarListener = mCallback11;
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        mOldLoading = valueBoolean;
    }
    // Runs the included layout's pending bindings after this layout's views are updated.
    executeBindingsOn(mboundView6);
  }
  // callbacks
  @Override
  public final void onClear(int callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.bravabex.ui.expensereport.ExpenseReportViewModel viewModel = this.viewModel;


    // Clearing with no view model set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.onEditDate();
    }
  }
  @Override
  public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    // viewModel
    com.bravabex.ui.expensereport.ExpenseReportViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;


    // An export click with no view model set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.exportReports();
    }
  }
}
