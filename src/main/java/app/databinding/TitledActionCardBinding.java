/*
 * Binds a titled card layout to an AssetSummaryItem for clicks only: a click on the inner layout
 * calls the item's showDirections, and no item data is written into any view. setItem marks bit
 * 0x1 and requests a rebind, but executeBindings acts only on 0x2, which invalidateAll sets. So a
 * new item changes what the next click acts on without touching the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bravabex.live.R;

import app.ui.listener.ItemClickListener;
import app.booking.proposal.AssetSummaryItem;

public class TitledActionCardBinding extends TitleCardItemBinding
	implements ItemClickListener.Callback {

	@SuppressWarnings("unused")
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 2 to 4 hold the arrow, title and action views, which are handed only to the
		// superclass constructor.
		sViewsWithIds.put(R.id.arrow, 2);
		sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.action, 4);
	}
	// views
	@NonNull
	private final ConstraintLayout mBoundView0;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener mCallback;

	public TitledActionCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills 5 slots: 0 is the card, 1 the inner layout, and 2 to 4 come from
		// sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private TitledActionCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[3]
			, (android.widget.ImageView) bindings[2]
			, (androidx.cardview.widget.CardView) bindings[0]
			, (android.widget.TextView) bindings[4]
			);
		this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
		this.mBoundView0.setTag(null);
		this.cardView.setTag(null);
		setRootTag(root);
		// listeners
		mCallback = new ItemClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Only 0x2 is set, and that bit alone attaches the click listener.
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
			setItem((AssetSummaryItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setItem(@Nullable AssetSummaryItem Item) {
		this.viewModel = Item;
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
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Bit 0x1 from setItem has no effect here, because onItemClick reads viewModel at the
		// moment of the click.
		if ((dirtyFlags & 0x2L) != 0) {

			this.mBoundView0.setOnClickListener(mCallback);
		}
	}
	// Listener Stub Implementations
	@Override
	public final void onItemClick(int position, android.view.View v) {
		// viewModel
		AssetSummaryItem Item = viewModel;
		// viewModel != null

		boolean ItemJavaLangObjectNull = false;

		ItemJavaLangObjectNull = (Item) != (null);
		// A click while no item is bound does nothing.
		if (ItemJavaLangObjectNull) {

			Item.showDirections();
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
