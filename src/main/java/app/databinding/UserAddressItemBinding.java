/*
 * Binds a selectable address card: the MaterialCardView root hosts an included user-address
 * layout, takes its checked state from the item's selected observable and calls the item's select
 * method when clicked. setAddressModel marks bit 0x4 and requests a rebind, and a change in the
 * watched selected flag marks bit 0x1 through onFieldChange. executeBindings re-registers and
 * reads that flag, hands the item's view model to the included binding, attaches the click
 * listener on full passes and ends by running the included binding's own work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.bravabex.ui.account.address.AddressProposalItem;
import com.bravabex.ui.account.address.UserAdressViewModel;

import app.ui.listener.ItemClickListener;

public class UserAddressItemBinding extends AddressBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
    private static final SparseIntArray viewsWithIds;

    static {
        // The address layout is included inside view 0, the card, and lands at slot 1 of the
        // two-slot array.
        includes.setIncludes(0, new String[]{"view_user_address"}, new int[]{1},
                new int[]{com.bravabex.live.R.layout.view_user_address});
        viewsWithIds = null;
    }

    private final MaterialCardView cardView;

    private final View.OnClickListener clickListener;
    // 0x1 selected, 0x2 included address view, 0x4 address model, 0x8 everything
    private long dirtyFlags = -1L;

    public UserAddressItemBinding(DataBindingComponent bindingComponent,
                                  View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    private UserAddressItemBinding(DataBindingComponent bindingComponent,
                                   View view,
                                   Object[] bindings) {
        // Two observable slots, 0 for the selected flag and 1 for the included address binding;
        // array slot 1 is passed up as addressView.
        super(bindingComponent, view, 2
                , (UserAddressBinding) bindings[1]
        );
        setContainedBinding(this.addressView);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(view);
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
        if (addressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is part of every mask in executeBindings, so a full pass redoes the
            // listener, the view model and the checked state.
            dirtyFlags = 0x8L;
        }
        addressView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCheckedFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeAddressItem((UserAddressBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCheckedFlag(ObservableBoolean ObservableBoolean, int fieldId) {
        // Only property id 0 marks the flag dirty; bit 0x1 matches the 0xd mask but not 0xc, so a
        // selection change updates the card's checked state without re-setting the address view
        // model.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressItem(UserAddressBinding AddressItem, int fieldId) {
        // Bit 0x2 matches none of the masks in executeBindings, so this change only leads to a
        // pass that runs the included binding's pending work.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addressView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setAddressModel((AddressProposalItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddressModel(AddressProposalItem Model) {
        this.addressModel = Model;
        synchronized (this) {
            // Bit 0x4 selects both the 0xd and 0xc blocks, so the selected flag is re-registered
            // from the new item and the included view receives its view model.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean AddressModelSelected1 = null;
        boolean JavaLangObjectNull = false;
        UserAdressViewModel viewModel1 = null;

        AddressProposalItem Model = this.addressModel;
        if ((dirtyFlags & 0xdL) != 0) {

            if (Model != null) {
                AddressModelSelected1 = Model.getSelected();
            }
            // Re-points slot 0 at the current item's selected observable, so a later toggle
            // reaches onChangeCheckedFlag.
            updateRegistration(0, AddressModelSelected1);


            // JavaLangObjectNull here holds the selected value, false when there is no item or no
            // flag.
            if (AddressModelSelected1 != null) {
                JavaLangObjectNull = AddressModelSelected1.get();
            }

            if ((dirtyFlags & 0xcL) != 0) {

                    if (Model != null) {
                        viewModel1 = Model.getViewModel();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.addressView.setUserAdressViewModel(viewModel1);
        }
        // Attached only on full passes because the listener never changes; it looks up the current
        // item at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.cardView.setChecked(JavaLangObjectNull);
        }
        ViewDataBinding.executeBindingsOn(this.addressView);
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Uses the item current at click time; with none set, the click does nothing.
        AddressProposalItem Model = this.addressModel;
        boolean JavaLangObjectNull = (Model) != (null);
        if (JavaLangObjectNull) {


            Model.select();
        }
    }
}
