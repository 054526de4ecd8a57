/*
 * Shows the city name of a bound FpsCityItem in a label next to an image and forwards taps on the
 * root layout to the item's onItemClick(). The constructor maps the views, creates the click
 * listener and invalidates everything. executeBindings then sets the label whenever the item or a
 * full refresh is pending, but attaches the listener only on a full refresh. The click handler
 * reads the item field at tap time, so replacing the item needs no new listener.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.fps.FpsCityItem;
import com.bravabex.live.R;

public class ImageItemBinding extends ImageTextBinding implements ItemClickListener.Callback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image id is listed here. It lands in slot 2, while the label arrives in slot 1
        // and the root in slot 0.
        sViewsWithIds.put(R.id.imageView6, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a new item and 0x2 a full refresh. The all-ones start is replaced by 0x2 from
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ImageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.labelView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending item bit, since 0x2 alone already refreshes the label
                // through the 0x3 mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (11 == variableId) {
                setItem((FpsCityItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable FpsCityItem Item) {
        this.item = Item;
        synchronized(this) {
            // Sets only the item bit, so the next pass refreshes the label text but leaves the
            // click listener alone.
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
        FpsCityItem item = this.item;
        String itemGetCityName = null;

        // The 0x3 mask matches either bit. For example, after setItem the flags are 0x1, and 0x1 &
        // 0x3 is non-zero, so the name is read again.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item, itemGetCityName stays null and the label is given null text.
                if (item != null) {
                    // read item.getCityName()
                    itemGetCityName = item.getCityName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, itemGetCityName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached once per full refresh, because it holds no item of its own.
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    // Listeners
        private final View.OnClickListener mCallback1;
    // callback impls
    @Override
    public final void onItemClick(int viewId, View view) {


        FpsCityItem callbackAssignItem = item;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (callbackAssignItem) != (null);
        // A tap with no item bound is ignored. The local copy keeps a concurrent setItem from
        // nulling the reference between the check and the call.
        if (itemJavaLangObjectNull) {

            callbackAssignItem.onItemClick();

        }
    }
}
