/*
 * Binds a file attachment row: a label with the attachment's name, and an action button whose
 * content description, state and click follow the item. setItem stores the item and marks bit 1,
 * and invalidateAll sets bit 2. executeBindings writes the views for either bit but attaches the
 * click listener only for bit 2. A tap on the button asks the item to show its delete
 * confirmation.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import binding.ViewBindingAdapters;
import app.right.ui.FileAttachmentItem;
import app.ui.listener.ItemClickListener;

public class AttachmentItemBinding2 extends ImageButtonTextBinding implements ItemClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback12;
    private final ConstraintLayout mboundView0;
    /**
     * Bit 1 means the item was set; bit 2 means a full rebind.
     */
    private long mDirtyFlags = -1;
    /**
     * Holds the deletable value last passed to bindViewState, which is handed back as the previous
     * value on the next pass.
     */
    private boolean mOldEnabled;

    public AttachmentItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AttachmentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[2], (TextView) bindings[1]);
        this.actionButton.setTag(null);
        this.labelText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.mCallback12 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 != variableId) {
            return false;
        }
        setItem((FileAttachmentItem) variable);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here. The item is read again only when setItem or invalidateAll
        // runs, so later changes inside the item do not reach the views on their own.
        return false;
    }

    public void setItem(FileAttachmentItem item) {
        this.viewModel = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelIsDeletable = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FileAttachmentItem viewModel = this.viewModel;
        String stringFileDeleteAttachment = null;
        String viewModelName = null;
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                viewModelName = viewModel.getGetName();
                viewModelIsDeletable = viewModel.isDeletable();
            }
            // The description is formatted even when the item is null, using a null name.
            stringFileDeleteAttachment = this.actionButton.getResources().getString(com.bravabex.live.R.string.file_delete_attachment, new Object[]{viewModelName});
        }
        if ((dirtyFlags & 3) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(stringFileDeleteAttachment);
            }
            // Receives the recorded previous deletable value and the new one. mOldEnabled is
            // updated only after this call, so the adapter sees the old value.
            ViewBindingAdapters.bindViewState(this.actionButton, this.mOldEnabled, null, null, null, null, null, viewModelIsDeletable, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.labelText, viewModelName);
        }
        if ((dirtyFlags & 2) != 0) {
            // The listener is set only on full rebinds.
            this.actionButton.setOnClickListener(this.mCallback12);
        }
        if ((dirtyFlags & 3) != 0) {
            this.mOldEnabled = viewModelIsDeletable;
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        FileAttachmentItem item = this.viewModel;
        if (item != null) {
            // The position is ignored; the confirmation is shown with the root view's context.
            item.showDeleteConfirmation(getRoot().getContext());
        }
    }
}
