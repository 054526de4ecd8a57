/*
 * Binds a SelectableSubscriptionQuoteItem into a clickable card made of a container with an icon,
 * a title and a subtitle. Setting the view model marks a dirty bit and requests a rebind.
 * executeBindings then reads the price text, icon id, selectable state and formatted description
 * from the item and writes them to the four views. Clicks on the container go through an
 * ItemClickListener to onItemClick, which forwards them to whatever item is held at click time.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.ImageBindingAdapter;
import app.ui.listener.ItemClickListener;
import app.onstreet.SelectableSubscriptionQuoteItem;

public class ClickableCardBinding extends HeaderBinding2 implements ItemClickListener.Callback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mContainer;
    private final ImageView mIcon;
    private final TextView mTitle;
    private final TextView mSubtitle;
    // last value passed to the visibility adapter
    private boolean mOldSelected;
    // runtime listeners
    private final android.view.View.OnClickListener mCallback;

    public ClickableCardBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: index 0 is the container, 1 the icon, 2 the title and 3 the
        // subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ClickableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mIcon = (android.widget.ImageView) bindings[1];
        this.mIcon.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[2];
        this.mTitle.setTag(null);
        this.mSubtitle = (android.widget.TextView) bindings[3];
        this.mSubtitle.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback = new ItemClickListener(this, 1);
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
        // Id 11 is stored in mItem through setViewModel. Any other id returns false.
        if (11 == variableId) {
            setViewModel((SelectableSubscriptionQuoteItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public void setViewModel(SelectableSubscriptionQuoteItem ViewModel) {
        // The item goes into mItem, the field that both executeBindings and onItemClick read.
        this.mItem = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectableSubscriptionQuoteItem item = this.mItem;
        java.lang.String itemPriceText = null;
        int itemIconResId = 0;
        java.lang.CharSequence itemFormatDescription = null;
        boolean itemIsSelectableModelIconResIdInt0 = false;
        boolean itemIsSelectable = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the price text null, the icon id 0 and the selectable state
                // false.
                if (item != null) {
                    // read item.getPriceText()
                    itemPriceText = item.getPriceText();
                    // read item.getIconResId()
                    itemIconResId = item.getIconResId();
                    // read item.isSelectable()
                    itemIsSelectable = item.isSelectable();
                }


                // formatDescription needs a Context, which is taken from the root view.
                if (item != null) {
                    // read item.formatDescription(context)
                    itemFormatDescription = item.formatDescription(getRoot().getContext());
                }

                // read IconResId != 0
                itemIsSelectableModelIconResIdInt0 = (itemIconResId) != (0);
        }
        // Only the full-refresh bit attaches the listener. The listener reads mItem itself when
        // clicked, so replacing the item does not require attaching it again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mContainer.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The previous value in mOldSelected is passed alongside the new one.
            ViewBindingAdapters.bindViewState(this.mIcon, mOldSelected, null, null, null, null, null, itemIsSelectableModelIconResIdInt0, null, null, null, null, null);
            ImageBindingAdapter.setImage(this.mIcon, itemIconResId, null, false);
            TextViewBindingAdapter.setText(this.mTitle, itemFormatDescription);
            ViewBindingAdapters.setSelectable(this.mTitle, itemIsSelectable);
            TextViewBindingAdapter.setText(this.mSubtitle, itemPriceText);
            ViewBindingAdapters.setSelectable(this.mSubtitle, itemIsSelectable);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This is updated after the adapter calls, so the next pass hands this value over as
            // the old one.
            mOldSelected = itemIsSelectableModelIconResIdInt0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // mItem is read when the click happens, so the item most recently set receives it.
        SelectableSubscriptionQuoteItem item = this.mItem;



        itemJavaLangObjectNull = (item) != (null);
        // When no item has been set, the click does nothing.
        if (itemJavaLangObjectNull) {




            item.onItemClick();
        }
    }
}
