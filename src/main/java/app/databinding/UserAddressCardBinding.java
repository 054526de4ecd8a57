/*
 * Binds a selectable address card to a SelectableAddressItem. The card's checked state follows the
 * item's selected flag, and the included address binding receives the item's own view model. Two
 * buttons and a view get their state from that same flag. Click listeners with ids 1, 2 and 3 send
 * card, first-button and second-button clicks through onItemClick to select, choose and modify on
 * the item. Change handlers set 0x1, 0x2 and 0x4, setViewModel sets 0x8 and invalidateAll sets
 * 0x10, and executeBindings adds 0x20 or 0x40 from the selected value to decide whether isEmpty
 * must be read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import binding.ViewBindingAdapters;
import app.ui.listener.ItemClickListener;
import com.google.android.material.card.MaterialCardView;
import com.bravabex.live.R;
import com.bravabex.ui.account.address.SelectableAddressItem;
import com.bravabex.ui.account.address.UserAdressViewModel;

public class UserAddressCardBinding extends AddressItemBinding
	implements ItemClickListener.Callback {

	@SuppressWarnings("unused")
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// The included layouts table is sized to the 6 binding slots. The include inside slot 1,
		// the linear layout, puts the view_user_address binding into slot 5.
		sIncludes = new ViewDataBinding.IncludedLayouts(6);
		sIncludes.setIncludes(1
			, new String[] {"view_user_address"}
			, new int[] {5}
			, new int[] {R.layout.view_user_address});
		// No views are bound by id alone; all six slots come from tags and the include.
		sViewsWithIds = null;
	}
	// views
	@NonNull
	private final MaterialCardView mBoundView0;
	@NonNull
	private final LinearLayout mBoundView1;
	@NonNull
	private final Button mBoundView2;
	@NonNull
	private final Button mBoundView3;
	@NonNull
	private final View mBoundView4;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener mCallback7;
	@Nullable
	private final android.view.View.OnClickListener mCallback6;
	@Nullable
	private final android.view.View.OnClickListener mCallback5;
	// last values passed to the binding adapters
	private boolean mOldChecked;
	private boolean mOldEnabled;

	public UserAddressCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private UserAddressCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 3 is the number of local observable ids, matching cases 0 to 2 in onFieldChange.
		super(bindingComponent, root, 3
			, (UserAddressBinding) bindings[5]
			);
		// Registers the included address binding as a child of this one.
		setContainedBinding(addressLayout);
		this.mBoundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
		this.mBoundView0.setTag(null);
		this.mBoundView1 = (android.widget.LinearLayout) bindings[1];
		this.mBoundView1.setTag(null);
		this.mBoundView2 = (android.widget.Button) bindings[2];
		this.mBoundView2.setTag(null);
		this.mBoundView3 = (android.widget.Button) bindings[3];
		this.mBoundView3.setTag(null);
		this.mBoundView4 = (android.view.View) bindings[4];
		this.mBoundView4.setTag(null);
		setRootTag(root);
		// listeners
		mCallback5 = new ItemClickListener(this, 1);
		mCallback6 = new ItemClickListener(this, 2);
		mCallback7 = new ItemClickListener(this, 3);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x10 is part of the masks 0x19, 0x18 and 0x1c, so a full invalidate re-reads
				// everything and also attaches the three listeners.
				mDirtyFlags = 0x10L;
		}
		// The included binding keeps its own flags, so it is invalidated as well.
		addressLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included binding counts as pending for this binding too.
		if (addressLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (11 == variableId) {
			setViewModel((SelectableAddressItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable SelectableAddressItem ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			// 0x8 is part of every read mask, so a new item refreshes the card, the included view
			// model and the button states.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Id 0 drives the card's checked state and id 2 drives the button states, and
		// executeBindings registers both. Id 1 maps to the included binding.
		switch (localFieldId) {
			case 0 :
				return onChangeCheckedState((ObservableBoolean) object, fieldId);
			case 1 :
				return onChangeAddressBinding((UserAddressBinding) object, fieldId);
			case 2 :
				return onChangeLoadingState((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	private boolean onChangeCheckedState(ObservableBoolean ModelselectedState, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeAddressBinding(UserAddressBinding AddressBinding, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeLoadingState(ObservableBoolean ModelupdateLoadingState, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		addressLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean Item$selectedGet = false;
		SelectableAddressItem Item = viewModel;
		boolean Item$updateLoadingStateGet = false;
		UserAdressViewModel Item$viewModel = null;
		ObservableBoolean ItemselectedState = null;
		ObservableBoolean ItemupdateLoadingState = null;
		boolean Item$isEmpty = false;

		// 0x1d covers bits 0, 2, 3 and 4. Bit 0x2, from the included binding, triggers no read
		// here.
		if ((dirtyFlags & 0x1dL) != 0) {

			if ((dirtyFlags & 0x19L) != 0) {

					if (Item != null) {
						// read Item.selected
						ItemselectedState = Item.getSelected();
					}
					updateRegistration(0, ItemselectedState);

					if (ItemselectedState != null) {
						// read Item.selected.get()
						Item$selectedGet = ItemselectedState.get();
					}
			}
			if ((dirtyFlags & 0x18L) != 0) {

					if (Item != null) {
						// read Item.viewModel
						Item$viewModel = Item.getViewModel();
					}
			}
			if ((dirtyFlags & 0x1cL) != 0) {

					if (Item != null) {
						// read Item.selected
						ItemupdateLoadingState = Item.getSelected();
					}
					// The selected observable is registered again under id 2. If getSelected
					// returns the same object both times, one change reaches both handlers and
					// sets both 0x1 and 0x4.
					updateRegistration(2, ItemupdateLoadingState);

					if (ItemupdateLoadingState != null) {
						// read Item.selected.get()
						Item$updateLoadingStateGet = ItemupdateLoadingState.get();
					}
					// Example: selected is true, so 0x40 is added and isEmpty is read below.
					// Selected is false, so 0x20 is added instead and isEmpty stays false.
					if ((dirtyFlags & 0x1cL) != 0) {
						if (Item$updateLoadingStateGet) {
								dirtyFlags |= 0x40L;
						}
						else {
								dirtyFlags |= 0x20L;
						}
					}
			}
		}
		if ((dirtyFlags & 0x40L) != 0) {

				if (Item != null) {
					// read Item.isEmpty()
					Item$isEmpty = Item.getEmpty();
				}
		}
		// the first button is only shown when the item is selected and isEmpty() holds
		if ((dirtyFlags & 0x1cL) == 0 || !Item$updateLoadingStateGet) {
			Item$isEmpty = false;
		}

		if ((dirtyFlags & 0x18L) != 0) {

			// The included binding receives the item's own view model, or null when no item is
			// bound.
			this.addressLayout.setUserAdressViewModel(Item$viewModel);
		}
		if ((dirtyFlags & 0x19L) != 0) {

			this.mBoundView0.setChecked(Item$selectedGet);
		}
		if ((dirtyFlags & 0x10L) != 0) {

			// Runs only when 0x10 is set, so the listeners are attached once per full invalidate.
			this.mBoundView0.setOnClickListener(mCallback5);
			this.mBoundView2.setOnClickListener(mCallback6);
			this.mBoundView3.setOnClickListener(mCallback7);
		}
		if ((dirtyFlags & 0x1cL) != 0) {

			// Each call receives the value stored from the previous pass next to the new one. On
			// the first pass both stored values are false.
			ViewBindingAdapters.bindViewState(this.mBoundView2, mOldChecked, null, null, null, null, null, Item$isEmpty, null, null, null, null, null);
			ViewBindingAdapters.bindViewState(this.mBoundView3, mOldEnabled, null, null, null, null, null, Item$updateLoadingStateGet, null, null, null, null, null);
			ViewBindingAdapters.bindViewState(this.mBoundView4, mOldEnabled, null, null, null, null, null, Item$updateLoadingStateGet, null, null, null, null, null);
		}
		if ((dirtyFlags & 0x1cL) != 0) {

			// Stored after the adapter calls, so the next pass passes this pass's values as the
			// previous ones.
			mOldChecked = Item$isEmpty;
			mOldEnabled = Item$updateLoadingStateGet;
		}
		// Runs the included binding's pending work after it has been given its view model.
		executeBindingsOn(addressLayout);
	}
	// Listener Stub Implementations
	@Override
	public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
		// Item
		SelectableAddressItem Item = viewModel;
		// Item != null
		boolean ItemJavaLangObjectNull = false;
		// Item
		SelectableAddressItem Item1 = viewModel;
		// Item != null
		boolean Item1JavaLangObjectNull = false;
		// Item
		SelectableAddressItem Item2 = viewModel;
		// Item != null
		boolean Item2JavaLangObjectNull = false;

		// The callback id picks the action: 3 modify, 2 choose, 1 select. Any other id, or a null
		// item, does nothing.
		switch(callbackArg_0) {
			case 3: {

				Item2JavaLangObjectNull = (Item2) != (null);
				if (Item2JavaLangObjectNull) {

					Item2.modify();
				}
				break;
			}
			case 2: {

				Item1JavaLangObjectNull = (Item1) != (null);
				if (Item1JavaLangObjectNull) {

					Item1.choose();
				}
				break;
			}
			case 1: {

				ItemJavaLangObjectNull = (Item) != (null);
				if (ItemJavaLangObjectNull) {

					Item.select();
				}
				break;
			}
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel.selected (card checked state)
        flag 1 (0x2L): addressLayout
        flag 2 (0x4L): viewModel.selected (button visibility)
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): !viewModel.selected.get()
        flag 6 (0x40L): viewModel.selected.get()
    flag mapping end*/
}
