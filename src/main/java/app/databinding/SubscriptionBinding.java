/*
 * Binds a scrollable subscription summary to a SubscriptionViewModel that is read through plain
 * getters, with no observable fields registered. Only two dirty bits exist, 0x1 for setViewModel
 * and 0x2 for full invalidation. View model data changes therefore reach the screen only through
 * setViewModel or invalidateAll, and each pass rereads every getter together. executeBindings
 * fills the title and category text and the icons, labels, contact number and state flags of three
 * CompositeButtons. On full invalidation it attaches two ItemClickListeners that onItemClick tells
 * apart by source id.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

public class SubscriptionBinding extends SubscriptionAccessBinding implements app.ui.listener.ItemClickListener.Callback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final androidx.core.widget.NestedScrollView mScrollView;
    private final android.widget.TextView mTitleView;
    private final android.widget.TextView mFirstButton;
    private final com.bravabex.ui.view.CompositeButton mSecondButton;
    private final com.bravabex.ui.view.CompositeButton mThirdButton;
    private final com.bravabex.ui.view.CompositeButton mFourthButton;
    private final com.bravabex.ui.view.CompositeButton mFifthButton;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    // old value trackers
    private boolean mOldPrimaryAccessEnabled;
    private boolean mOldContactEnabled;
    private boolean mOldSecondaryAccessEnabled;

    // dirty flag
    private long mDirtyFlags = -1L;
    public SubscriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven view slots are mapped and 0 observable fields are declared, which matches
        // onFieldChange returning false.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SubscriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[]bindings) {
        super(bindingComponent, root, 0
            );
        this.mScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mFirstButton = (android.widget.TextView) bindings[2];
        this.mFirstButton.setTag(null);
        this.mSecondButton = (com.bravabex.ui.view.CompositeButton) bindings[3];
        this.mSecondButton.setTag(null);
        this.mThirdButton = (com.bravabex.ui.view.CompositeButton) bindings[4];
        this.mThirdButton.setTag(null);
        this.mFourthButton = (com.bravabex.ui.view.CompositeButton) bindings[5];
        this.mFourthButton.setTag(null);
        this.mFifthButton = (com.bravabex.ui.view.CompositeButton) bindings[6];
        this.mFifthButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.ui.listener.ItemClickListener(this, 2);
        // Source id 2 is set on the fifth button and source id 1 on the second button in
        // executeBindings; onItemClick switches on these ids.
        mCallback1 = new app.ui.listener.ItemClickListener(this, 1);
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
        if (11 == variableId) {
            setViewModel((com.bravabex.ui.account.subscription.SubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.bravabex.ui.account.subscription.SubscriptionViewModel ViewModel) {
        // Storing a new view model sets 0x1 and schedules a rebind. Because 0x1 & 0x3 is non-zero
        // every getter is reread, while 0x1 & 0x2 is 0, so listeners are not reattached.
        this.mViewModel = ViewModel;
        synchronized(this) {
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
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Id 1 calls onDetailsClick and id 2 calls onAccessClick, each only when a view model is
        // set; other ids do nothing.
        switch(sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                com.bravabex.ui.account.subscription.SubscriptionViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDetailsClick();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                com.bravabex.ui.account.subscription.SubscriptionViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAccessClick();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelHasContact = false;
        java.lang.Integer viewModelPrimaryAccessIcon = null;
        java.lang.Integer viewModelPrimaryAccessLabel = null;
        java.lang.String viewModelProductCategory = null;
        com.bravabex.ui.account.subscription.SubscriptionViewModel viewModel = mViewModel;
        java.lang.Integer viewModelSecondaryAccessLabel = null;
        java.lang.String viewModelProductName = null;
        boolean viewModelHasSecondaryAccess = false;
        java.lang.Integer viewModelSecondaryAccessIcon = null;
        boolean viewModelHasPrimaryAccess = false;
        java.lang.String viewModelContactNumber = null;

        // 0x3 covers both bits. With a null view model every local keeps its default, null or
        // false, and those defaults are what the views receive below.
        if ((dirtyFlags & 0x3L) != 0) {
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Each getter is read once per pass; the Integer resource ids stay null when the
                // view model is null.
                viewModelHasContact = viewModel.getHasContact();
                viewModelPrimaryAccessIcon = viewModel.getPrimaryAccessIcon();
                viewModelPrimaryAccessLabel = viewModel.getPrimaryAccessLabel();
                viewModelProductCategory = viewModel.getProductCategory();
                viewModelSecondaryAccessLabel = viewModel.getSecondaryAccessLabel();
                viewModelProductName = viewModel.getProductName();
                viewModelHasSecondaryAccess = viewModel.getHasSecondaryAccess();
                viewModelSecondaryAccessIcon = viewModel.getSecondaryAccessIcon();
                viewModelHasPrimaryAccess = viewModel.getHasPrimaryAccess();
                viewModelContactNumber = viewModel.getContactNumber();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, viewModelProductName);
            TextViewBindingAdapter.setText(this.mFirstButton, viewModelProductCategory);
            // The third button gets the primary access icon, state flag and label resource id,
            // with the label in the third argument of bindCompositeButton.
            app.binding.TextViewBindings.setIconRes(this.mThirdButton, viewModelPrimaryAccessIcon);
            // Each bindViewState call has its own old-value field, so the three buttons track
            // their previous flags independently.
            binding.ViewBindingAdapters.bindViewState(this.mThirdButton, this.mOldPrimaryAccessEnabled,
                    null, null, null, null, null,
                    viewModelHasPrimaryAccess,
                    null, null, null, null, null
            );
            app.binding.input.CompositeButtonBindings.bindCompositeButton(this.mThirdButton,
                    null,
                    null,
                    viewModelPrimaryAccessLabel,
                    null
            );
            // The fourth button gets the contact flag as its state and the contact number text as
            // the first argument of bindCompositeButton.
            binding.ViewBindingAdapters.bindViewState(this.mFourthButton, this.mOldContactEnabled,
                    null, null, null, null, null,
                    viewModelHasContact,
                    null, null, null, null, null
            );
            app.binding.input.CompositeButtonBindings.bindCompositeButton(this.mFourthButton,
                    viewModelContactNumber,
                    null,
                    null,
                    null
            );
            // The fifth button gets the secondary access icon, flag and label, laid out like the
            // third button.
            app.binding.TextViewBindings.setIconRes(this.mFifthButton, viewModelSecondaryAccessIcon);
            binding.ViewBindingAdapters.bindViewState(this.mFifthButton, this.mOldSecondaryAccessEnabled,
                    null, null, null, null, null,
                    viewModelHasSecondaryAccess,
                    null, null, null, null, null
            );
            app.binding.input.CompositeButtonBindings.bindCompositeButton(this.mFifthButton,
                    null,
                    null,
                    viewModelSecondaryAccessLabel,
                    null
            );
        }
        // Listeners are attached only on full invalidation. The second button has no data binding
        // and only gets this listener, while the fifth also carries the secondary access data
        // above.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mSecondButton.setOnClickListener(mCallback1);
            this.mFifthButton.setOnClickListener(mCallback2);
        }
        // These are saved after the adapter calls, so each call above saw the previous pass's
        // flag. For example, a primary access flag going from false to true reaches bindViewState
        // as old false, new true.
        if ((dirtyFlags & 0x3L) != 0) {
            mOldPrimaryAccessEnabled = viewModelHasPrimaryAccess;
            mOldContactEnabled = viewModelHasContact;
            mOldSecondaryAccessEnabled = viewModelHasSecondaryAccess;
        }
    }
}
