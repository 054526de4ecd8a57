/*
 * Binds an account screen layout to an AccountViewModel by holding the views found in the inflated
 * layout, one included debt header binding and fifteen click listeners. The view model's
 * observables (a debt flag, a loading flag, a hands-free config flag and a hands-free count)
 * report changes through onFieldChange, which sets bits in mDirtyFlags. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. Clicks go through
 * ItemClickListener objects whose source ids onItemClick maps to view model methods. The included
 * header binding is invalidated, checked for pending work, executed and given the lifecycle owner
 * together with this one.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.bravabex.live.R;
import com.bravabex.ui.account.AccountViewModel;
import binding.ViewBindingAdapters;
import app.ui.listener.ItemClickListener;

public class AccountDetailBinding extends AccountDetailBindingBase implements ItemClickListener.Callback {

    /**
     * Describes the 22-slot binding array: the layout view_debt_header is included under the view
     * at index 1, and its binding is stored at index 18.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions, placed at indices 19 to 21 so the constructor can
     * hand icon, arrow and text to the base class.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits of pending work: 0x1 hands-free count, 0x2 debt flag, 0x4 loading flag, 0x8 hands-free
     * config flag, 0x10 new view model, 0x20 full rebind. The constructor's invalidateAll replaces
     * the initial -1 with 0x20. It is read and written only inside synchronized (this) blocks.
     */
    private long mDirtyFlags = -1;
    /**
     * Holds the value of !loading passed to titleText in the previous pass, which is handed back
     * to bindViewState next time as the old value.
     */
    private boolean mOldInverse;
    /**
     * Holds the loading value passed to the progress bar in the previous pass, used the same way
     * as mOldInverse.
     */
    private boolean mOldRenewFlag;

    /**
     * Each listener is fixed to a source id in the constructor. The field names do not match what
     * the ids trigger, so trace a view to its handler through the id in onItemClick.
     */
    private final View.OnClickListener createAccountListener;
    private final View.OnClickListener payAllListener;
    private final View.OnClickListener subRenewListener;
    private final View.OnClickListener launchMemberTabListener;
    private final View.OnClickListener payDebtsListener;
    private final View.OnClickListener viewDebtsListener;
    private final View.OnClickListener signOutListener;

    private final View.OnClickListener createVehicleListener;
    private final View.OnClickListener deleteAccountListener;
    private final View.OnClickListener vehiclesListener;
    private final View.OnClickListener subActivateListener;
    private final View.OnClickListener plateSearchListener;
    private final View.OnClickListener subDeactivateListener;
    private final View.OnClickListener savingsCardListener;
    private final View.OnClickListener billsListener;

    private final NestedScrollView mboundView0;
    private final LinearLayout mboundView1;

    /**
     * Binding of the included view_debt_header layout; invalidation, pending work, execution and
     * the lifecycle owner are all forwarded to it from this binding.
     */
    private final ClickableBinding viewDebtHeader;
    /**
     * The card is taken from binding index 8 despite the field name, and it gets the listener with
     * source id 8.
     */
    private final MaterialCardView mboundView10;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, new String[]{"view_debt_header"}, new int[]{18}, new int[]{R.layout.view_debt_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 19);
        sViewsWithIds.put(R.id.arrow, 20);
        sViewsWithIds.put(R.id.text, 21);
    }

    /**
     * mapBindings walks the inflated root and fills a 22-entry array using sIncludes and
     * sViewsWithIds, which the private constructor then unpacks.
     */
    public AccountDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private AccountDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots, matching ids 0 to 3 used by updateRegistration
        // and onFieldChange. Array entries are passed in the order the base constructor expects,
        // so reordering either side breaks the casts.
        super(bindingComponent, root, 4
                , (AppCompatButton) bindings[16], (ImageView) bindings[20], (TextView) bindings[10], (AppCompatButton) bindings[15]
                , (AppCompatButton) bindings[14], (ImageView) bindings[19], (AppCompatButton) bindings[6], (AppCompatButton) bindings[7]
                , (AppCompatButton) bindings[3], (AppCompatButton) bindings[13], (AppCompatButton) bindings[2], (AppCompatButton) bindings[11]
                , (AppCompatButton) bindings[12], (AppCompatButton) bindings[5], (AppCompatButton) bindings[4], (ProgressBar) bindings[9]
                , (TextView) bindings[21], (AppCompatButton) bindings[17]);

        // Clears the layout tags on the bound views once mapBindings has located them.
        faqButton.setTag(null);
        titleText.setTag(null);
        logoutButton.setTag(null);
        handsFreeButton.setTag(null);

        mboundView0 = (NestedScrollView) bindings[0];
        mboundView0.setTag(null);

        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);

        viewDebtHeader = (ClickableBinding) bindings[18];
        // Registers the header as a child binding of this one.
        setContainedBinding(viewDebtHeader);

        mboundView10 = (MaterialCardView) bindings[8];
        mboundView10.setTag(null);

        changeButton.setTag(null);
        addressButton.setTag(null);
        aboutButton.setTag(null);
        supportButton.setTag(null);
        a23HelpButton.setTag(null);
        secondaryButton.setTag(null);
        cancelButton.setTag(null);
        payDebtButton.setTag(null);
        confirmButton.setTag(null);
        progressBar.setTag(null);
        tertiaryButton.setTag(null);

        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);

        // Each listener gets this binding as its callback and a source id that onItemClick
        // switches on. For example, viewDebtsListener carries 1, which ends in onPayDebtClicked.
        this.createAccountListener = new ItemClickListener(this, 8);
        this.payAllListener = new ItemClickListener(this, 4);
        this.subRenewListener = new ItemClickListener(this, 12);
        this.launchMemberTabListener = new ItemClickListener(this, 9);
        this.payDebtsListener = new ItemClickListener(this, 5);
        this.viewDebtsListener = new ItemClickListener(this, 1);
        this.signOutListener = new ItemClickListener(this, 13);
        this.createVehicleListener = new ItemClickListener(this, 10);
        this.deleteAccountListener = new ItemClickListener(this, 6);
        this.vehiclesListener = new ItemClickListener(this, 14);
        this.subActivateListener = new ItemClickListener(this, 2);
        this.plateSearchListener = new ItemClickListener(this, 7);
        this.subDeactivateListener = new ItemClickListener(this, 3);
        this.savingsCardListener = new ItemClickListener(this, 15);
        this.billsListener = new ItemClickListener(this, 11);
        // Marks everything dirty so the first executeBindings pass sets the listeners and all view
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them. 0x20 is part of every mask in
            // executeBindings, so this one bit forces every branch, including listener setup, to
            // run.
            mDirtyFlags = 0x20L;
        }
        // The included header keeps its own flags, so it has to be invalidated separately.
        viewDebtHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the included header counts as pending here too.
        if (viewDebtHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 11, the view model, is accepted. Any other id leaves state unchanged and returns
        // false.
        if (11 == variableId) {
            setViewModel((AccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;

    }

    @Override
    public void setViewModel(AccountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is part of 0x32, 0x34 and 0x39, so every observable is re-read and
            // re-registered against the new view model. The click listeners are left alone because
            // they read this.viewModel at click time.
            mDirtyFlags |= 0x10L;
        }
        // Announces the change under the same id 11 that setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the hands-free count, 1 the
        // debt flag, 2 the loading flag and 3 the config flag. An unknown slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeVehicleCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeAmountDue((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeVerifying((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeRenewable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVehicleCount(ObservableInt vehicleCount, int fieldId) {
        // Only field id 0 counts as a value change. It sets the bit and returns true so a rebind
        // is scheduled; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAmountDue(ObservableBoolean amountDue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifying(ObservableBoolean verifying, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRenewable(ObservableBoolean renewable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AccountViewModel viewModel = this.viewModel;
        // These defaults apply when a branch is skipped or when the view model or an observable is
        // null.
        boolean isHasDebts = false;
        String renewText = null;
        boolean isLoading = false;
        boolean isLoading_false = false;
        int vehicles = 0;
        boolean renewable = false;
        String quantityString = null;

        // 0x3f covers every input bit from 0x1 to 0x20; with none of them set, no observable is
        // read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x32 is the debt bit plus the view model and full-rebind bits. Re-registering slot 1
            // moves change tracking to the current view model's observable.
            if ((dirtyFlags & 0x32L) != 0) {

                    final ObservableBoolean _isAmountDue = viewModel != null ? viewModel.getHasDebts() : null;
                    updateRegistration(1, _isAmountDue);

                    // A null view model or observable leaves the debt flag false, which disables
                    // the header below.
                    isHasDebts = _isAmountDue != null ? _isAmountDue.get() : false;
            }
            // 0x34 is the loading bit plus the view model and full-rebind bits; the inverse is
            // kept for the title text.
            if ((dirtyFlags & 0x34L) != 0) {

                    final ObservableBoolean _verifying = viewModel != null ? viewModel.getLoading() : null;
                    updateRegistration(2, _verifying);

                    isLoading = _verifying != null ? _verifying.get() : false;
                    isLoading_false = !(isLoading);
            }
            // 0x39 includes the count bit 0x1 as well as 0x8, because the title shows the count
            // only when the config flag is true. A count change must therefore re-read the flag to
            // know whether the count is needed.
            if ((dirtyFlags & 0x39L) != 0) {

                    final ObservableBoolean _renewable = viewModel != null ? viewModel.getHasHandsFreeConfigs() : null;
                    updateRegistration(3, _renewable);

                    renewable = _renewable != null ? _renewable.get() : false;
                if((dirtyFlags & 0x39L) != 0) {
                    // 0x80: the vehicle count text is needed, 0x40: the deactivated text is needed
                    if(renewable) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // Reached only when the flag was true in this pass. For example, a count of 3 selects the
        // plural form for 3 and formats 3 into it. A null view model or observable gives a count
        // of 0.
        if((dirtyFlags & 0x80L) != 0) {

                final ObservableInt _activeVehicles = viewModel != null ? viewModel.getHandsFreeCount() : null;
                updateRegistration(0, _activeVehicles);

                vehicles = _activeVehicles != null ? _activeVehicles.get() : 0;
            this.titleText.getResources().getQuantityString(R.plurals.hands_free_active_vehicles, vehicles, Integer.valueOf(vehicles));
            quantityString = this.titleText.getResources().getQuantityString(R.plurals.hands_free_active_vehicles, vehicles, Integer.valueOf(vehicles));
        }
        if((dirtyFlags & 0x39L) != 0) {
            // quantityString is non-null whenever renewable is true here, because the same mask
            // set 0x80 above.
            renewText = !renewable ? this.titleText.getResources().getString(R.string.sub_renew_deactivated) : quantityString;
        }
        // Listeners are set only on a full rebind. Since onItemClick reads the current view model,
        // a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            // The slot names come from another version of this page: each button's label in
            // fragment_account names what it opens; logout stays in the menu.
            this.faqButton.setOnClickListener(this.vehiclesListener);
            this.logoutButton.setOnClickListener(this.signOutListener);
            this.handsFreeButton.setOnClickListener(this.subRenewListener);
            // The header takes its handler through setClickHandler; id 1 ends in onPayDebtClicked.
            this.viewDebtHeader.setClickHandler(this.viewDebtsListener);
            this.mboundView10.setOnClickListener(this.createAccountListener);
            this.changeButton.setOnClickListener(this.deleteAccountListener);
            this.addressButton.setOnClickListener(this.plateSearchListener);
            this.aboutButton.setOnClickListener(this.subDeactivateListener);
            this.supportButton.setOnClickListener(this.billsListener);
            this.a23HelpButton.setOnClickListener(this.subActivateListener);
            this.secondaryButton.setOnClickListener(this.launchMemberTabListener);
            this.cancelButton.setOnClickListener(this.createVehicleListener);
            this.payDebtButton.setOnClickListener(this.payDebtsListener);
            this.confirmButton.setOnClickListener(this.payAllListener);
            this.tertiaryButton.setOnClickListener(this.savingsCardListener);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // Uses the same mask the text was built under, so when neither the flag nor the count
            // changed the title is left untouched.
            TextViewBindingAdapter.setText(this.titleText, renewText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The title and the progress bar receive opposite values of the loading flag, and each
            // call also gets the value from the previous pass.
            ViewBindingAdapters.bindViewState(this.titleText, mOldInverse, null, null, null, null, null, isLoading_false, null, null, null, null, null);
            ViewBindingAdapters.bindViewState(this.progressBar, mOldRenewFlag, null, null, null, null, null, isLoading, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The header is enabled only when debts are reported, and it is false when there is no
            // view model.
            this.viewDebtHeader.setEnabled(isHasDebts);
        }
        if((dirtyFlags & 0x34L) != 0) {
            // Saved after the adapter calls so the next pass hands this pass's values over as the
            // old ones.
            mOldInverse = isLoading_false;
        }
        if((dirtyFlags & 0x34L) != 0) {
            mOldRenewFlag = isLoading;
        }
        // Runs the included header's pending bindings in the same pass, after this binding's own
        // views are set.
        ViewDataBinding.executeBindingsOn(viewDebtHeader);
    }
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The view model is read at click time. With none set, every click is ignored, as is any
        // id outside 1 to 15.
        AccountViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPayDebtClicked();
                }
                break;
            }
            // Id 2 comes from a23HelpButton through subActivateListener.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onA23HelpClicked();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAboutClicked();
                }
                break;
            }
            // Id 4 comes from confirmButton through payAllListener.
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPromoCodesClicked();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onWalletClicked();
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAccountFlowClicked();
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAddressClicked();
                }
                break;
            }
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onConsentsClicked();
                }
                break;
            }
            case 9: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onReferralClicked();
                }
                break;
            }
            case 10: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCarClicked();
                }
                break;
            }
            case 11: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onExpenseReportClicked();
                }
                break;
            }
            case 12: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onHandsFreeClicked();
                }
                break;
            }
            case 13: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTosClicked();
                }
                break;
            }
            case 14: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onFaqClicked();
                }
                break;
            }
            case 15: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onRightManagementClicked();
                }
                break;
            }
        }
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on to the included header so that both bindings use the same owner.
        super.setLifecycleOwner(lifecycleOwner);

        viewDebtHeader.setLifecycleOwner(lifecycleOwner);

    }

}
