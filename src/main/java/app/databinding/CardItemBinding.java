/*
 * Binds a card row from a CmiCardItem: an image resource on the end icon, the card number in the
 * subtitle and the expiry date string in the value text. A tap on the row calls the item's
 * onClick. setItem marks the item dirty, executeBindings copies the three values into the views,
 * and the click listener is attached once, on the first full rebind.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravabex.live.R;

import account.card.CmiCardItem;
import app.ui.listener.ItemClickListener;
import app.binding.ImageBindingAdapter;

public class CardItemBinding extends TripInfoRowBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // These two views have no binding tag and are found by id into slots 4 and 5. Only the
        // tagged views at slots 1 to 3 have their tags cleared in the constructor.
        viewIds.put(R.id.textView6, 4);
        viewIds.put(R.id.imageView10, 5);
    }
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;

    // bit 0: item, bit 1: full rebind
    private long dirtyFlags = -1L;
    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the tagged views at 1 to 3, and the two views found through
        // viewIds at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.iconEnd.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // One listener with callback id 1 serves the whole row; the arguments it passes to
        // onItemClick are ignored.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setItem((CmiCardItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(CmiCardItem item) {
        // Stores the item in the superclass field and sets bit 0, so the next pass rebinds the
        // icon and both texts.
        this.viewModel = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CmiCardItem item = this.viewModel;
        int viewModelImageRes = 0;
        String viewModelExpiryDate = null;
        String viewModelCardNumber = null;

        // Both a new item and a full rebind reread all three values.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the icon receives resource id 0 and both texts receive null.
                if (item != null) {
                    // read item.getExpiryDate()
                    viewModelExpiryDate = item.getExpiryDate();
                    // read item.getImageRes()
                    viewModelImageRes = item.getImageRes();
                    // read item.getCardNumber()
                    viewModelCardNumber = item.getCardNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The remaining ImageBindingAdapter.setImage arguments are passed as null and false.
            ImageBindingAdapter.setImage(this.iconEnd, viewModelImageRes, null, false);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelCardNumber);
            TextViewBindingAdapter.setText(this.valueText, viewModelExpiryDate);
        }
        // The listener object is fixed, so it is attached only on a full rebind; later item
        // changes leave it in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Read at tap time, so an item set after binding still receives the click; a null item
        // makes the tap do nothing.
        CmiCardItem item = this.viewModel;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.onClick();
        }
    }

}
