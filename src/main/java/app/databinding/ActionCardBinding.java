/*
 * Binds a card layout to an UnavailableProposalItem. The item's message id and arguments fill the
 * subtitle label, and a click on the inner layout calls the item's onClick. setItem marks bit 0x1
 * and requests a rebind. executeBindings then reads and clears the dirty bits under the lock and
 * updates only the views whose bits were set. The click listener is attached on bit 0x2, which
 * only invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bravabex.live.R;

import app.binding.TextViewBindings;
import app.ui.listener.ItemClickListener;
import app.booking.proposal.UnavailableProposalItem;

public class ActionCardBinding extends PaymentCardItemBinding
	implements ItemClickListener.Callback {

	@SuppressWarnings("unused")
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps the ids of views that carry no binding expression to their slots in the array that
	 * mapBindings fills. Slot 3 holds the arrow and slot 4 the action view, and both are handed
	 * only to the superclass.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.arrow, 3);
        sViewsWithIds.put(R.id.action, 4);
	}
	// views
	@NonNull
	private final ConstraintLayout mBoundView0;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener mCallback;

	public ActionCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the view tree into a 5-slot array: 0 is the card, 1 the inner layout,
		// 2 the subtitle label, and 3 and 4 come from sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private ActionCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[4]
			, (android.widget.ImageView) bindings[3]
			, (androidx.cardview.widget.CardView) bindings[0]
			, (android.widget.TextView) bindings[2]
			);
		this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
		// Clears the layout tags that mapBindings used to find these views, now that the views are
		// held in fields.
		this.mBoundView0.setTag(null);
		this.cardView.setTag(null);
		this.subtitleLabel.setTag(null);
		setRootTag(root);
		// listeners
		mCallback = new ItemClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets only 0x2, not 0x1. The item reads test the mask 0x3, so a full invalidate
				// still re-reads the item and also attaches the listener.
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
			setItem((UnavailableProposalItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setItem(@Nullable UnavailableProposalItem Item) {
		this.viewModel = Item;
		synchronized(this) {
			// Marks the item bit. The 11 passed to notifyPropertyChanged is the same variable id
			// that setVariable accepts.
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
			// Taking and clearing the flags under the lock means a change made during this pass
			// sets a fresh bit for the next pass instead of being lost.
			mDirtyFlags = 0;
		}
		UnavailableProposalItem Item = viewModel;
		java.lang.Object[] Itemlabels = null;
		int Itemlabel = 0;

		if ((dirtyFlags & 0x3L) != 0) {

				// With a null item, the label id stays 0 and the arguments stay null, and those
				// are the values passed to setTextOrRes.
				if (Item != null) {
					// read Item.messageArgs
					Itemlabels = Item.getMessageArgs();
					// read Item.messageId
					Itemlabel = Item.getMessageId();
				}
		}
		if ((dirtyFlags & 0x2L) != 0) {

			this.mBoundView0.setOnClickListener(mCallback);
		}
		if ((dirtyFlags & 0x3L) != 0) {

			TextViewBindings.setTextOrRes(this.subtitleLabel, Itemlabel, Itemlabels, null);
		}
	}
	// Listener Stub Implementations
	@Override
	public final void onItemClick(int position, android.view.View v) {
		// viewModel
		UnavailableProposalItem Item = viewModel;
		// viewModel != null

		boolean ItemJavaLangObjectNull = false;

		ItemJavaLangObjectNull = (Item) != (null);
		// A click while no item is bound does nothing.
		if (ItemJavaLangObjectNull) {

			Item.onClick();
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
