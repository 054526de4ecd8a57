/*
 * Binds a selectable rate card: the item's two strings go into inherited text views, its
 * observable selection flag drives the card's checked state, and a click on the card calls back
 * into the item. setItem, a change of the observed flag and invalidateAll each mark bits in
 * mDirtyFlags. executeBindings then takes and clears those bits and updates only the views whose
 * inputs are dirty. The click listener is created once and attached only on a full rebind.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ItemClickListener;
import com.bravabex.ui.view.CheckableCardView;
import subscription2.SelectableRateViewModel;

public class CheckableCardBinding2 extends DetailTextBinding implements ItemClickListener.Callback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final CheckableCardView checkableCard;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * The bits follow the flag mapping at the end; the initial all-ones value is replaced by 0x4
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CheckableCardBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CheckableCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.checkableCard = (CheckableCardView) bindings[0];
        this.checkableCard.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x4, and every mask check in
                // executeBindings includes that bit.
                mDirtyFlags = 0x4L;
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
            setItem((SelectableRateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable SelectableRateViewModel Item) {
        this.viewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChanged(ObservableBoolean SelectableRateViewModelSelected, int fieldId) {
        switch (fieldId) {
            // any property of the observable changed
            case 0: {
                synchronized(this) {
                        // Sets only bit 0x1, so the next pass refreshes the checked state and
                        // leaves the texts and the listener alone; returning true asks for that
                        // rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being set marks fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectedChecked = false;
        java.lang.String androidStringName = null;
        ObservableBoolean selected = null;
        java.lang.CharSequence androidStringHumanizePricePricePlaceOfParkingUnitTranslationId = null;
        SelectableRateViewModel item = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (item != null) {
                    selected = item.getSelectionLocked();
                }
                // Re-registering slot 0 on each pass moves the observation to whichever
                // ObservableBoolean the current item exposes.
                this.updateRegistration(0, selected);
                if (selected != null) {
                    selectedChecked = selected.get();
                }
                // Texts are re-read only for a new item or a full rebind. Example: a flag change
                // alone gives 0x1 & 0x6 = 0, so they are skipped.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (item != null) {
                            androidStringHumanizePricePricePlaceOfParkingUnitTranslationId = item.getPriceText(this.getRoot().getContext());
                            androidStringName = item.getRateName();
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.checkableCard.setChecked(selectedChecked);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Bit 0x4 is set only by invalidateAll, so the same listener instance stays attached
            // across item changes.
            this.checkableCard.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, androidStringName);
            TextViewBindingAdapter.setText(this.secondText, androidStringHumanizePricePricePlaceOfParkingUnitTranslationId);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int number, android.view.View __internalFlCallbackView) {
        // localize variables for thread safety
        SelectableRateViewModel item = this.viewModel;
        boolean itemJavaLangObjectNull = false;



        // Reading viewModel into a local once makes the null check and the select call use the
        // same item; with no item the click does nothing, and the click number is ignored.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.select();
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.selected
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
