/*
 * Binds a payment-source detail screen: an included payment-source card and two loading buttons
 * whose enabled, loading and icon states follow a view model. Three observable flags of the view
 * model are registered under local ids 0 to 3: delete loading, set-default loading and is-default,
 * with delete loading registered twice. Each change sets its own dirty bit through onFieldChange.
 * executeBindings reads only the observables whose bits, or the view-model or full-rebind bits,
 * are set, derives extra bits for the confirm button, and then writes the buttons and runs the
 * included binding. Button clicks arrive at onItemClick and call setByDefault or onDelete on the
 * view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.TextViewBindings;
import app.ui.listener.ItemClickListener;

import com.bravabex.ui.account.payment.UserPaymentSourceViewModel;
import com.bravabex.ui.account.wallet.AccountWalletPaymentSourceViewModel;
import com.bravabex.ui.util.view.LoadingButton;

public class AccountWalletPaymentSourceBinding2 extends AccountWalletPaymentSourceBinding implements ItemClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView mboundView1;
    private final NestedScrollView mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final UserPaymentSourceBinding mboundView4;
    /**
     * Bits 1, 2, 4 and 8 mirror local ids 0 to 3; 16 means the view model was set and 32 means a
     * full rebind. Bits 64 and 128 are added only to the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        // The included payment-source card layout goes into slot 4, inside the CardView at slot 1.
        sIncludes.setIncludes(1, new String[]{"view_selectable_card"}, new int[]{4}, new int[]{com.bravabex.live.R.layout.view_selectable_card});
    }

    public AccountWalletPaymentSourceBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AccountWalletPaymentSourceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (LoadingButton) bindings[3], (LoadingButton) bindings[2]);
        this.cancelButton.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (UserPaymentSourceBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // cancelButton gets id 2, which reaches onDelete, and confirmButton gets id 1, which
        // reaches setByDefault; the assignments are in executeBindings and the dispatch in
        // onItemClick.
        this.mCallback1 = new ItemClickListener(this, 2);
        this.mCallback2 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone is enough, because every view-update mask in executeBindings includes
            // 32.
            this.mDirtyFlags = 32;
        }
        this.mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 != variableId) {
            return false;
        }
        setViewModel((AccountWalletPaymentSourceViewModel) variable);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 both hold the delete-loading observable. A change through id 1 drives
        // the cancel button's spinner and a change through id 0 drives the confirm button's
        // enabled state, so each rebinds only its own part.
        switch (localFieldId) {
            case 0:
                return onChangeEnabledState((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeSavingState((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeSelectedState((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEnabledState(ObservableBoolean EnabledState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSavingState(ObservableBoolean SavingState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeLoadingState(ObservableBoolean LoadingState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeSelectedState(ObservableBoolean SelectedState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(AccountWalletPaymentSourceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in every view-update mask, so a new view model re-reads all three flags
            // and the nested payment-source view model.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AccountWalletPaymentSourceViewModel viewModel = this.viewModel;
        boolean confirmEnabled = false;
        UserPaymentSourceViewModel viewModelPaymentSourceViewModel;
        boolean viewModelDeleteLoadingGet;
        boolean viewModelSetDefaultLoadingGet;
        boolean cancelEnabled;
        boolean notDefault;
        int checkDrawable;
        if ((dirtyFlags & 63) != 0) {
            // Mask 48 means view model set or full rebind; the nested view model is not observed,
            // so it changes only then.
            viewModelPaymentSourceViewModel = (dirtyFlags & 48) != 0 && viewModel != null ? viewModel.getPaymentSourceViewModel() : null;
            // Mask 50 is 2|16|32. The value read here only drives the cancel button's loading
            // spinner.
            if ((dirtyFlags & 50) != 0) {
                ObservableBoolean viewModelDeleteLoading = viewModel != null ? viewModel.getDeleteLoading() : null;
                updateRegistration(1, viewModelDeleteLoading);
                viewModelDeleteLoadingGet = viewModelDeleteLoading != null ? viewModelDeleteLoading.get() : false;
            } else {
                viewModelDeleteLoadingGet = false;
            }
            if ((dirtyFlags & 52) != 0) {
                ObservableBoolean viewModelSetDefaultLoading = viewModel != null ? viewModel.getSetDefaultLoading() : null;
                updateRegistration(2, viewModelSetDefaultLoading);
                viewModelSetDefaultLoadingGet = viewModelSetDefaultLoading != null ? viewModelSetDefaultLoading.get() : false;
                // Cancel is disabled while set-default is loading. When this block is skipped,
                // cancelEnabled is false but never written, because mask 52 also guards its use.
                cancelEnabled = !viewModelSetDefaultLoadingGet;
            } else {
                viewModelSetDefaultLoadingGet = false;
                cancelEnabled = false;
            }
            // Mask 57 is 1|8|16|32. The confirm button's enabled state depends on is-default and
            // on the second delete-loading registration, so a change in either one recomputes it.
            if ((dirtyFlags & 57) != 0) {
                ObservableBoolean viewModelIsDefault = viewModel != null ? viewModel.isDefault() : null;
                updateRegistration(3, viewModelIsDefault);
                boolean viewModelIsDefaultGet = viewModelIsDefault != null ? viewModelIsDefault.get() : false;
                if ((dirtyFlags & 56) != 0) {
                    dirtyFlags |= viewModelIsDefaultGet ? 512 : 256;
                }
                notDefault = !viewModelIsDefaultGet;
                if ((dirtyFlags & 57) != 0) {
                    // 128 marks that the delete-loading state must be read for the confirm button
                    dirtyFlags |= notDefault ? 128 : 64;
                }
                // The check icon is chosen only for the default source; otherwise 0 is passed.
                checkDrawable = (dirtyFlags & 56) != 0 && viewModelIsDefaultGet ? com.bravabex.live.R.drawable.order_check : 0;
            } else {
                checkDrawable = 0;
                notDefault = false;
            }
        } else {
            viewModelSetDefaultLoadingGet = false;
            cancelEnabled = false;
            checkDrawable = 0;
            notDefault = false;
            viewModelDeleteLoadingGet = false;
            viewModelPaymentSourceViewModel = null;
        }
        boolean notDeleteLoading;
        // This is read only when the source is not the default. For a default source
        // notDeleteLoading stays false, which keeps confirm disabled without reading the
        // observable.
        if ((dirtyFlags & 128) != 0) {
            ObservableBoolean viewModelDeleteLoading = viewModel != null ? viewModel.getDeleteLoading() : null;
            updateRegistration(0, viewModelDeleteLoading);
            notDeleteLoading = !(viewModelDeleteLoading != null ? viewModelDeleteLoading.get() : false);
        } else {
            notDeleteLoading = false;
        }
        long confirmEnabledFlags = dirtyFlags & 57;
        // confirmEnabled means not default and not deleting. Example: is-default false and delete
        // loading false add bit 128, so notDeleteLoading is true and confirm is enabled;
        // is-default true adds bit 64 instead, and confirm stays disabled.
        if (confirmEnabledFlags != 0 && notDefault) {
            confirmEnabled = notDeleteLoading;
        }
        // Click listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 32) != 0) {
            this.cancelButton.setOnClickListener(this.mCallback1);
            this.confirmButton.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 50) != 0) {
            this.cancelButton.setLoading(viewModelDeleteLoadingGet);
        }
        if ((dirtyFlags & 52) != 0) {
            this.cancelButton.setEnabled(cancelEnabled);
            this.confirmButton.setLoading(viewModelSetDefaultLoadingGet);
        }
        if ((dirtyFlags & 48) != 0) {
            this.mboundView4.setViewModel(viewModelPaymentSourceViewModel);
        }
        if (confirmEnabledFlags != 0) {
            this.confirmButton.setEnabled(confirmEnabled);
        }
        if ((dirtyFlags & 56) != 0) {
            TextViewBindings.setCompoundDrawables(this.confirmButton, null, null, checkDrawable, null);
        }
        // Runs the included card's bindings after its view model was set in this pass.
        ViewDataBinding.executeBindingsOn(this.mboundView4);
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Without a view model, either click does nothing.
        boolean viewModelNull = true;
        switch (position) {
            case 1:
                AccountWalletPaymentSourceViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelNull = false;
                }
                if (viewModelNull) {
                    viewModel.setByDefault();
                    return;
                }
                return;
            case 2:
                AccountWalletPaymentSourceViewModel viewModel2 = this.viewModel;
                if (viewModel2 == null) {
                    viewModelNull = false;
                }
                if (viewModelNull) {
                    viewModel2.onDelete();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
