/*
 * Binds two view models to the home screen. A HomeOnStreetViewModel supplies an observable
 * purchase item for an included header, and a HomeSessionsViewModel is handed to an included
 * sessions layout. Each variable has its own dirty bit and the purchase item is also observed, so
 * an item change refreshes only the header and a new sessions view model refreshes only the
 * sessions layout. Two click listeners, one on the card view and one on the action button, are
 * attached on the invalidate-all pass and route through onItemClick to the on-street view model
 * set at click time.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.home.HomeOnStreetViewModel;
import com.bravabex.ui.home.HomeViewModel;
import com.bravabex.ui.session.HomeSessionsViewModel;
import app.ui.listener.ItemClickListener;

public class HomeBinding extends HomeOnStreetBinding implements ItemClickListener.Callback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: the sessions layout at slot 5 is included in the root at slot 0, the
        // header at slot 4 is included in the ConstraintLayout at slot 1, and slots 6 to 12 are
        // views looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"home_sessions"},
            new int[] {5},
            new int[] {com.bravabex.live.R.layout.home_sessions});
        sIncludes.setIncludes(1, 
            new String[] {"repeat_purchase_onstreet"},
            new int[] {4},
            new int[] {com.bravabex.live.R.layout.repeat_purchase_onstreet});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bravabex.live.R.id.title, 6);
        sViewsWithIds.put(com.bravabex.live.R.id.separator, 7);
        sViewsWithIds.put(com.bravabex.live.R.id.already_parked, 8);
        sViewsWithIds.put(com.bravabex.live.R.id.arrow, 9);
        sViewsWithIds.put(com.bravabex.live.R.id.payOnStreet, 10);
        sViewsWithIds.put(com.bravabex.live.R.id.pay_on_street_desc, 11);
        sViewsWithIds.put(com.bravabex.live.R.id.separator2, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private final HomeSessionsBinding mboundView5;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header comes from slot 4 and is held by the superclass, while the sessions binding
        // from slot 5 is kept here as mboundView5; the count 2 is the number of local field ids in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (HomeHeaderBinding) bindings[4]
            , (com.bravabex.ui.view.LineSeparatorView) bindings[7]
            , (com.bravabex.ui.view.LineSeparatorView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        this.actionButton.setTag(null);
        this.cardView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (HomeSessionsBinding) bindings[5];
        setContainedBinding(mboundView5);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(header);
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 2);
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate-all is bit 0x10, which is part of both the 0x15 and 0x18 masks and is
                // the only bit that attaches the click listeners.
                mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the purchase item field registered in executeBindings; its changes
                // set 0x1, which causes the item to be re-read and the header updated.
                return onChangeOnStreetField((androidx.databinding.ObservableField<HomeViewModel>) object, fieldId);
            case 1 :
                // Local id 1 casts to HomeHeaderBinding and sets bit 0x2, which is in neither data
                // mask, so on its own it only makes hasPendingBindings report true.
                return onChangeSessionsField((HomeHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOnStreetField(androidx.databinding.ObservableField<HomeViewModel> OnStreetField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSessionsField(HomeHeaderBinding SessionsField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 11 sets the on-street view model and id 15 the sessions view model; any other id
        // returns false and changes nothing.
        if (11 == variableId) {
            setOnStreetViewModel((com.bravabex.ui.home.HomeOnStreetViewModel) variable);
        }
        else if (15 == variableId) {
            setSessionsViewModel((com.bravabex.ui.session.HomeSessionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnStreetViewModel(com.bravabex.ui.home.HomeOnStreetViewModel OnStreetViewModel) {
        this.mOnStreetViewModel = OnStreetViewModel;
        synchronized(this) {
            // Bit 0x4 is in the 0x15 mask, so a new on-street view model re-reads and re-registers
            // its purchase item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setSessionsViewModel(com.bravabex.ui.session.HomeSessionsViewModel SessionsViewModel) {
        this.mSessionsViewModel = SessionsViewModel;
        synchronized(this) {
            // Bit 0x8 is only in the 0x18 mask, so a new sessions view model leaves the header
            // untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<HomeViewModel> onStreetViewModelPurchaseItem = null;
        HomeViewModel onStreetViewModelPurchaseItemGet = null;
        HomeOnStreetViewModel onStreetViewModel = this.mOnStreetViewModel;
        HomeSessionsViewModel sessionsViewModel = this.mSessionsViewModel;

        // 0x15 is purchase item (0x1), on-street view model (0x4) and invalidate all (0x10). For
        // example, a purchase item change sets only 0x1, so this block runs but the 0x18 block
        // does not.
        if ((dirtyFlags & 0x15L) != 0) {


                if (onStreetViewModel != null) {
                    // read onStreetViewModel.purchaseItem
                    onStreetViewModelPurchaseItem = onStreetViewModel.getPurchaseItem();
                }
                // Registers the current purchase item under local id 0 and drops any earlier
                // field; with a null view model, null is registered and the header receives a null
                // item.
                updateRegistration(0, onStreetViewModelPurchaseItem);


                if (onStreetViewModelPurchaseItem != null) {
                    // read onStreetViewModel.purchaseItem.get()
                    onStreetViewModelPurchaseItemGet = onStreetViewModelPurchaseItem.get();
                }
        }
        // Listeners are attached only on invalidate-all, so they stay in place across view-model
        // changes and read mOnStreetViewModel when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionButton.setOnClickListener(mCallback2);
            this.cardView.setOnClickListener(mCallback1);
        }
        // 0x18 is the sessions view model (0x8) or invalidate all (0x10); a null sessions view
        // model is passed through to the included layout as null.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView5.setViewModel(sessionsViewModel);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.header.setViewModel(onStreetViewModelPurchaseItemGet);
        }
        // Included bindings are run after their view models are set, so their views update in this
        // same pass.
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(mboundView5);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg0) {
        // Without an on-street view model either click does nothing, and a source id other than 1
        // or 2 is ignored.
        switch (sourceId) {
            case 1: {
                // onStreetViewModel
                HomeOnStreetViewModel onStreetViewModel = this.mOnStreetViewModel;
                // Card view clicks (source id 1) reach onHelpClicked.
                if (onStreetViewModel != null) {
                    onStreetViewModel.onHelpClicked();
                }
                break;
            }
            case 2: {
                // onStreetViewModel
                HomeOnStreetViewModel onStreetViewModel = this.mOnStreetViewModel;
                // Action button clicks (source id 2) reach onViewAllClicked.
                if (onStreetViewModel != null) {
                    onStreetViewModel.onViewAllClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onStreetViewModel.purchaseItem
        flag 1 (0x2L): header
        flag 2 (0x4L): onStreetViewModel
        flag 3 (0x8L): sessionsViewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
