/*
 * Binds an order summary layout to an OrderViewModel by observing the view model's integer code
 * and loading flag. Changes set bits in mDirtyFlags, and executeBindings redraws only the views
 * tied to the changed value. Whether the code is nonzero is passed as view state to the title, the
 * cancel button, a text and a second button, while the loading flag drives a progress bar and
 * another text. Two click listeners route to cancel and onDownloadPdf through onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import app.ui.listener.ItemClickListener;
import com.bravabex.ui.order.OrderViewModel;

public class OrderSummaryBinding extends OrderSummaryBindingBase implements ItemClickListener.Callback {

    /**
     * There are no included layouts and no id-only views, so mapBindings needs only the 7 bound
     * slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Previous item flag, handed to bindViewState as the old value for all four views that follow
     * it.
     */
    private boolean mOldHasItems;
    /**
     * Previous loading flag, used the same way for the progress bar and mboundView2.
     */
    private boolean mOldLoading;
    /**
     * Bits: 0x1 code, 0x2 loading, 0x4 new view model, 0x8 full rebind. It is read and written
     * only under synchronized (this).
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final ProgressBar mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final Button mboundView6;

    private final View.OnClickListener popListener;
    private final View.OnClickListener goToAccountListener;

    public OrderSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observable slots, matching ids 0 and 1 in onFieldChange. Entries 5 and 4 go
        // to the base class as cancelButton and titleText.
        super(bindingComponent, root, 2
                , (Button) bindings[5], (TextView) bindings[4]);

        cancelButton.setTag(null);
        titleText.setTag(null);

        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);

        mboundView1 = (ProgressBar) bindings[1];
        mboundView1.setTag(null);

        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);

        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);

        mboundView6 = (Button) bindings[6];
        mboundView6.setTag(null);

        setRootTag(root);
        // Source ids 1 and 2 are the cases in onItemClick: 1 calls cancel and 2 calls
        // onDownloadPdf.
        this.popListener = new ItemClickListener(this, 1);
        this.goToAccountListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of both masks in executeBindings and is the only bit that sets the
            // listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so the flags alone decide.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((OrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;

    }

    @Override
    public void setViewModel(OrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is in both 0xd and 0xe, so both values are re-read and re-registered against the
            // new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the integer code and slot 1 the loading flag; any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeItemCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemCount(ObservableInt itemCount, int fieldId) {
        // Only field id 0 counts as a change; returning true schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so changes made during the pass schedule
        // another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final OrderViewModel viewModel = this.viewModel;
        boolean isHasItems = false;
        int count = 0;
        boolean isLoading = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the code bit plus the view model and full-rebind bits.
            if ((dirtyFlags & 0xdL) != 0) {

                    final ObservableInt _num = viewModel != null ? viewModel.getErrorCode() : null;
                    updateRegistration(0, _num);
                    count = _num != null ? _num.get() : 0;


                    // A code of 0 gives false and 5 gives true. A null view model or observable
                    // gives 0 and therefore false.
                    isHasItems = (count) != (0);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    final ObservableBoolean _loading = viewModel != null ? viewModel.getLoading() : null;
                    updateRegistration(1, _loading);

                    isLoading = _loading != null ? _loading.get() : false;
            }
        }
        // Listeners are set only on a full rebind. Clicks read the current view model, so swapping
        // it needs no new listeners.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cancelButton.setOnClickListener(this.popListener);
            this.mboundView6.setOnClickListener(this.goToAccountListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Four views share the item flag and its old value; the title also gets the raw count
            // through setTextOrRes.
            ViewBindingAdapters.bindViewState(this.cancelButton, mOldHasItems, null, null, null, null, null, isHasItems, null, null, null, null, null);
            ViewBindingAdapters.bindViewState(this.titleText, mOldHasItems, null, null, null, null, null, isHasItems, null, null, null, null, null);
            TextViewBindings.setTextOrRes(this.titleText, count, null, null);
            ViewBindingAdapters.bindViewState(this.mboundView3, mOldHasItems, null, null, null, null, null, isHasItems, null, null, null, null, null);
            ViewBindingAdapters.bindViewState(this.mboundView6, mOldHasItems, null, null, null, null, null, isHasItems, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The progress bar and mboundView2 share the loading flag and its old value.
            ViewBindingAdapters.bindViewState(this.mboundView1, mOldLoading, null, null, null, null, null, isLoading, null, null, null, null, null);
            ViewBindingAdapters.bindViewState(this.mboundView2, mOldLoading, null, null, null, null, null, isLoading, null, null, null, null, null);
        }
        // Old values are stored only when their mask matched, so a skipped value keeps its earlier
        // old state.
        if((dirtyFlags & 0xdL) != 0) {
            mOldHasItems = isHasItems;
        }
        if((dirtyFlags & 0xeL) != 0) {
            mOldLoading = isLoading;
        }
    }
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The view model is read at click time; with none set the click does nothing, as it does
        // for any id other than 1 or 2.
        OrderViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.cancel();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDownloadPdf();
                }
                break;
            }
        }
    }
}
