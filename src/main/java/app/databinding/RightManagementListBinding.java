/*
 * Binds one RecyclerView to a view model's observed list of file attachment items and to a
 * caller-supplied list of item decorations. The setters and the observed list only set bits in
 * mDirtyFlags and request a rebind. executeBindings then hands the list to bindPagingItems and
 * passes the previous and current decoration lists to updateItemDecorations.
 */
package app.databinding;

import app.paging.RecyclerBindingAdapterKt;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.right.ui.FileAttachmentItem;
import com.bravabex.ui.account.right.RightManagementViewModel;

import java.util.List;

public class RightManagementListBinding extends RightAttachmentsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_VIEWS;

    /**
     * Bits: 1 the observed list, 2 the view model, 4 the decorations, 8 full invalidation; -1 sets
     * all of them for the first pass.
     */
    private long mDirtyFlags = -1L;
    /**
     * Decoration list from the last pass; null before the first one.
     */
    private List<RecyclerView.ItemDecoration> mPreviousAttachments;
    private final RecyclerView rightsRecycler;

    public RightManagementListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, SPARSE_VIEWS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is in both masks used by executeBindings, so every binding step runs on the next
            // pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Id 11 takes the view model and id 4 the decoration list; a value of any other type fails
        // the cast with ClassCastException.
        if (11 == variableId) {
            setViewModel((RightManagementViewModel) variable);
            variableSet = true;
        } else if (4 == variableId) {
            setAttachments((List<RecyclerView.ItemDecoration>) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setAttachments(List<RecyclerView.ItemDecoration> attachments) {
            this.attachments = attachments;
        synchronized (this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(RightManagementViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean localFieldChanged;

        if (localFieldId != 0) {
            localFieldChanged = false;
        } else {
            // Slot 0 is the only registered observable, the view model's attachment item field.
            localFieldChanged = onChangeRights((ObservableField) obj, fieldId);
        }

        return localFieldChanged;
    }

    private boolean onChangeRights(ObservableField<List<FileAttachmentItem>> rights, int fieldId) {
        boolean rightsChanged;

        if (fieldId != 0) {
            rightsChanged = false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            rightsChanged = true;
        }

        return rightsChanged;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        RightManagementViewModel currentViewModel = viewModel;
        List<RecyclerView.ItemDecoration> currentAttachments = attachments;
        List<FileAttachmentItem> rights = null;

        // 0xb = 8 | 2 | 1: a full invalidation, a new view model or a change of the observed list
        // all cause it to be reread. Setting only the decorations (bit 4) skips this block and
        // leaves the list registration as it was.
        if ((dirtyFlags & 0xbL) != 0) {
            ObservableField<List<FileAttachmentItem>> rightsField = null;
            if (currentViewModel != null) {
                rightsField = currentViewModel.getAttachmentItems();
            }

            updateRegistration(0, rightsField);
            if (rightsField != null) {
                rights = rightsField.get();
            }
        }

        // The adapter gets the previously bound list along with the new one
        if ((dirtyFlags & 0xcL) != 0) {
            RecyclerBindingAdapterKt.updateItemDecorations(rightsRecycler, mPreviousAttachments, currentAttachments);
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // rights is null when the view model or its field is null, and it is passed on as
            // null.
            RecyclerBindingAdapterKt.bindPagingItems(rightsRecycler, rights, null, null, null, null, null, null, null, null, null, null, null);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // Recorded after updateItemDecorations so the next pass sees this list as the previous
            // one.
            mPreviousAttachments = currentAttachments;
        }
    }

    static {
        INCLUDES = null;
        SPARSE_VIEWS = null;
    }

    private RightManagementListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // The root itself is the only mapped view, in slot 0.
        rightsRecycler = (RecyclerView) bindings[0];
        rightsRecycler.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
