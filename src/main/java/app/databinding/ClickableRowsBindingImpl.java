/*
 * Binds a RightConditionsItem to a layout holding a title, a subtitle, a list container and a
 * composite action button, and sends clicks on the title and button back to that item.
 * setItemModel and setVariable store the item, mark a dirty bit and request a rebind.
 * executeBindings later pulls the item's values and pushes them to the views. Two
 * ItemClickListener instances carry ids into onItemClick, which hands the id to dispatchClick.
 * Every read and write of pendingFlags takes the lock on this binding.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import app.binding.ListBindingAdapter;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.view.CompositeButton;
import app.binding.input.CompositeButtonBindings;
import app.right.ui.RequestedAttachmentItem;
import app.right.ui.RightConditionsItem;

import java.util.List;

public class ClickableRowsBindingImpl extends ItemBinding4 implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;

    private final View.OnClickListener firstClickListener;

    private final LinearLayout itemsContainer;

    private final TextView titleText;

    private final View.OnClickListener secondClickListener;

    private final TextView subtitleText;

    private final CompositeButton actionButton;

    // 0x1: view model changed, 0x2: full rebind requested
    private long pendingFlags;

    public ClickableRowsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array has five slots, 0 to 4, matching the casts in the private
        // constructor. No included layouts or id-only views are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                5, sIncludes, sViewsWithIds));
    }
    private ClickableRowsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Starting at -1 sets every bit. invalidateAll at the end of the constructor then replaces
        // it with the full-rebind bit.
        this.pendingFlags = -1;

        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate this view.
        this.rootLayout.setTag(null);

        this.actionButton = (CompositeButton) bindings[4];
        this.actionButton.setTag(null);

        this.itemsContainer = (LinearLayout) bindings[3];
        this.itemsContainer.setTag(null);

        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);

        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);

        // Listeners are created once here, but they are only attached to views on a full rebind in
        // executeBindings.
        this.firstClickListener = new ItemClickListener(this, 1);

        this.secondClickListener = new ItemClickListener(this, 2);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the item never trigger a rebind
        // by themselves. A new item must be set.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableIndex, Object object) {
        boolean set = false;
        // Only variable id 11 is accepted. Any other id returns false so the caller knows it was
        // not handled, and a value of the wrong type throws ClassCastException at the cast.
        if(11 == variableIndex) {
            setItemModel((RightConditionsItem)object);
            set = true;
        }
        return set;
    }

    @Override
    public void setItemModel(RightConditionsItem item) {
        this.mItemModel = item;
        synchronized(this) {
            // Or-ing the bit in keeps a pending full rebind (0x2) from being lost if it has not
            // run yet.
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so bits set while binding runs
            // are kept for the next pass instead of being wiped.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        RightConditionsItem itemModel = mItemModel;
        boolean itemModelContent = false;
        List<RequestedAttachmentItem> itemModelContent2 = null;
        boolean itemModelTermsVisible = false;
        java.lang.String itemModelTermsText = null;
        // Either bit triggers a read. With a null item the four values stay false and null, and
        // the views are bound with those.
        if((dirtyFlags & 0x3L) != 0) {
            if(itemModel != null) {
                itemModelContent2 = itemModel.getItems();
                itemModelContent = itemModel.getHasAttachments();
                itemModelTermsVisible = itemModel.getHasInfoUrl();
                itemModelTermsText = itemModel.getConditionsText();
            }
        }

        // Listeners are attached only on a full rebind, not on every item change, because they
        // read mItemModel when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(secondClickListener);
            this.titleText.setOnClickListener(firstClickListener);
        }if ((dirtyFlags & 0x3L) != 0) {

            // The previous visibility held in cachedVisibleB is passed alongside the new one. The
            // caches are written only after this block, so on the first pass the previous value is
            // the field default false.
            ViewBindingAdapters.bindViewState(this.actionButton, this.cachedVisibleB, null, null, null, null, null, itemModelTermsVisible, null, null, null, null, null);
            CompositeButtonBindings.bindCompositeButton(this.actionButton, itemModelTermsText, null, null, null);
            ListBindingAdapter.setItems(this.itemsContainer, itemModelContent2, null);
            ViewBindingAdapters.bindViewState(this.subtitleText, this.cachedVisibleA, null, null, null, null, null, itemModelContent, null, null, null, null, null);
        }if ((dirtyFlags & 0x3L) != 0) {

            // Caching after binding keeps the old values available to the adapters above during
            // the current pass.
            this.cachedVisibleA = itemModelContent;
            this.cachedVisibleB = itemModelTermsVisible;
        }
    }
        @Override
        public final void onItemClick(int variable,
            View sourceBindingClass) {
            // The clicked view is ignored; only the listener id decides the action.
            this.dispatchClick(variable);
    }

    // 1: title clicked, 2: action button clicked; other ids are ignored
    private void dispatchClick(int variable) {
        switch (variable) {
            case 1: {
                // The item is read at click time, so after setItemModel(null) a click does
                // nothing.
                RightConditionsItem item2 = mItemModel;
                boolean itemJavaLangObjectNull2 = (item2) != (null);

                if(itemJavaLangObjectNull2) {
                    // showMoreInfo receives the root view's context.
                    item2.showMoreInfo(this.getRoot().getContext());
                }
                break;
            }
            case 2: {
                RightConditionsItem item3 = mItemModel;
                boolean itemJavaLangObjectNull3 = (item3) != (null);

                if(itemJavaLangObjectNull3) {
                    item3.onShowUrlClicked();
                }
                break;
            }
        }
    }

    private boolean cachedVisibleA;
    private boolean cachedVisibleB;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction this stays true until the first executeBindings, since
            // invalidateAll leaves the 0x2 bit set.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
