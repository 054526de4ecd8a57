/*
 * Binds a traffic ticket item to a single clickable text label: the price text is rendered from
 * HTML, and a price flag drives the label's view state. Setters and invalidation mark bits in a
 * dirty mask and request a rebind, and executeBindings later consumes the whole mask in one pass.
 * Clicks come back through onItemClick, which forwards them to the item.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import binding.ViewBindingAdapters;
import ui.format.HtmlUtils;
import app.ui.listener.ItemClickListener;
import app.onstreet.TrafficTicketInfoItem;

public class ActionItemBinding extends SimpleTextBinding implements ItemClickListener.Callback {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds = null;
/**
 * Previous price flag, handed to bindViewState next to the new one so the adapter can compare
 * them.
 */
private boolean mOldHasPrice;
/**
 * Bit 0 marks a new view model and bit 1 a full rebind. Starting at all ones keeps every branch
 * dirty until the constructor's invalidateAll replaces the value with 0x2.
 */
private long mDirtyFlags = -1L;
private final View.OnClickListener mClickListener;
public ActionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
}
@Override
protected void executeBindings() {
long dirtyFlags = 0;
// The mask is copied and cleared under the lock, so a setter running meanwhile marks bits for the
// next pass instead of losing them.
synchronized(this) {
dirtyFlags = mDirtyFlags;
mDirtyFlags = 0;
}
boolean viewModelHasPrice = false;
TrafficTicketInfoItem viewModel = mViewModel;
java.lang.CharSequence viewModelFormatPriceTextJavaLangStringMTextLabel = null;
java.lang.String viewModelFormatPriceText = null;

// 0x3 matches either a new view model or a full rebind. With a null model the flag stays false and
// null is passed to HtmlUtils.fromHtml.
if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
            // read viewModel.hasPrice
            viewModelHasPrice = viewModel.hasPrice();
            // read viewModel.formatPriceText()
            viewModelFormatPriceText = viewModel.formatPriceText();
        }


        // read HtmlUtils.fromHtml(viewModel.formatPriceText())
        viewModelFormatPriceTextJavaLangStringMTextLabel = HtmlUtils.fromHtml(viewModelFormatPriceText);
    }
// batch finished
if ((dirtyFlags & 0x2L) != 0) {

    // Only a full rebind (bit 1) attaches the listener. The listener object is fixed for this
    // binding's life, so a new view model alone does not reattach it.
    this.textLabel.setOnClickListener(mClickListener);
}
if ((dirtyFlags & 0x3L) != 0) {

    TextViewBindingAdapter.setText(this.textLabel, viewModelFormatPriceTextJavaLangStringMTextLabel);
    ViewBindingAdapters.bindViewState(this.textLabel, mOldHasPrice, null, null, null, null, null, viewModelHasPrice, null, null, null, null, null);
}
if ((dirtyFlags & 0x3L) != 0) {
    // Saved after the adapter call, so the next pass gives bindViewState this pass's flag as the
    // old value.
    this.mOldHasPrice = viewModelHasPrice;
}
}
@Override
public boolean hasPendingBindings() {
synchronized(this) {
if (mDirtyFlags != 0) {
return true;
}
return false;
}
}
@Override
public void invalidateAll() {
synchronized(this) {
// Replaces rather than ORs the mask with bit 1, which passes both the 0x2 and 0x3 tests, so every
// binding is redone. Example: after the constructor the flags are 0x2, and a later setViewModel
// raises them to 0x3.
mDirtyFlags = 0x2L;
}
requestRebind();
}
@Override
public void setViewModel(TrafficTicketInfoItem ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Announces variable id 11, the same id that setVariable accepts.
      notifyPropertyChanged(11);
      super.requestRebind();
    }
@Override
public final void onItemClick(int sourceId, android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        TrafficTicketInfoItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because only one listener, id 1, exists. With no view model the
        // click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.triggerTouch();
        }
}
private ActionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0, (TextView) bindings[0]);
this.textLabel.setTag(null);
setRootTag(root);
// Source id 1 routes clicks on textLabel back into this binding's onItemClick.
mClickListener = new ItemClickListener(this, 1);
invalidateAll();
}
@Override
protected boolean onFieldChange(int localFieldId, Object _observable, int _mutableFieldId) {
// Returns false because the super call registers no observable fields (count 0), so only the
// setters and invalidateAll mark dirty bits.
return false;
}
@Override
public boolean setVariable(int variableId, Object variable) {
  boolean variableSet = true;
    if (11 == variableId) {
      setViewModel((TrafficTicketInfoItem) variable);
    }
    else {
      // Any id other than 11 is refused and reported as false.
      variableSet = false;
    }
    return variableSet;
}

}
// flag mapping
//   bitflag 0 (0x1L)viewModel
//   bitflag 1 (0x2L)null
// flag mapping end
