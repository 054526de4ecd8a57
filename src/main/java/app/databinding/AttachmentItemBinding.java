/*
 * Shows a file attachment row with an icon, a name, a status line and a close button whose
 * visibility and spoken label follow the item. setAttachment stores the FileAttachmentItem and
 * sets bit 1, and invalidateAll sets bit 2. executeBindings pushes the item's values to the views
 * when either bit is set, but attaches the close-button click forwarder only on bit 2. Tapping
 * close calls onItemClick, which asks the current item to show its delete confirmation using the
 * root view's context. The last applied close-button visibility is cached between passes for the
 * view-state adapter.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.right.ui.FileAttachmentItem;
import app.binding.ImageBindingAdapter;
import binding.ViewBindingAdapters;
import com.bravabex.live.R;
import app.ui.listener.ItemClickListener;

public class AttachmentItemBinding extends HeaderBinding implements ItemClickListener.Callback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout root;
    private final View.OnClickListener mCallback73;
    // values cached for some fields
    private boolean mPreviousRightIconVisible;
    // end values cached for some field
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = null;
    }

    public AttachmentItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, matching the casts passed to the super constructor: 0 is the
        // ConstraintLayout root, 1 and 3 are TextViews, 2 is the icon ImageView and 4 is the close
        // ImageButton.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AttachmentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (ImageView) bindings[2]);
        closeButton.setTag(null);
        titleView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        subtitleView.setTag(null);
        iconView.setTag(null);
        setRootTag(root);
        mCallback73 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setAttachment((FileAttachmentItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAttachment(FileAttachmentItem Attachment) {
        mViewModel = Attachment;
        synchronized (this) {
            mDirtyFlags |= 1;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsRightIconEnabled = false;
        int viewModelTitleIconRightIconIcon = 0;
        String viewModelTitle = null;
        int viewModelSubtitleRes = 0;
        java.lang.String myResources1FileDeleteAttachmentStringViewModelTitle = null;

        FileAttachmentItem viewModel = mViewModel;
        // With no item, every value keeps its default: a null title, resource 0 for the status and
        // the icon, and the close button treated as not visible.
        if ((dirtyFlags & 3) != 0) {

            if (viewModel != null) {
                boolean modelIsRightIconEnabled = false;
                // read viewModel.getGetStatusLabel()
                viewModelSubtitleRes = viewModel.getGetStatusLabel();
                // read viewModel.getGetName()
                viewModelTitle = viewModel.getGetName();
                // read viewModel.isDeletable()
                modelIsRightIconEnabled = viewModel.isDeletable();
                // read viewModel.getGetIconRes()
                viewModelTitleIconRightIconIcon = viewModel.getGetIconRes();

                viewModelIsRightIconEnabled = modelIsRightIconEnabled;
            }
            // read closeButton.getResources()
            Resources myResources1 = this.closeButton.getResources();
            // read myResources1.getString(R.string.file_delete_attachment, viewModelTitle)
            myResources1FileDeleteAttachmentStringViewModelTitle = myResources1.getString(R.string.file_delete_attachment, viewModelTitle);
        }
        if ((dirtyFlags & 3) != 0) {

            if (getBuildSdkInt() >= 4) {
                    this.closeButton.setContentDescription(myResources1FileDeleteAttachmentStringViewModelTitle);
            }
            // Visibility follows isDeletable and every other view-state argument is null. The
            // visibility from the last pass is supplied next to the new one.
            ViewBindingAdapters.bindViewState(this.closeButton, this.mPreviousRightIconVisible, null, null, null, null, null, viewModelIsRightIconEnabled, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            // setText with an int takes the value as a string resource id, so getGetStatusLabel
            // supplies a resource and not literal text.
            this.subtitleView.setText(viewModelSubtitleRes);
            // The icon is given as a resource id from getGetIconRes, with null and false for the
            // adapter's other two arguments.
            ImageBindingAdapter.setImage(this.iconView, viewModelTitleIconRightIconIcon, null, false);
        }
        if ((dirtyFlags & 2) != 0) {

            {
                this.closeButton.setOnClickListener(mCallback73);
            }
        }
        // Updated only after all views are bound, so the next pass sees this pass's value as the
        // previous one.
        if ((dirtyFlags & 3) != 0) {
            this.mPreviousRightIconVisible = viewModelIsRightIconEnabled;
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg0) {
        // Read at tap time, so the attachment bound most recently receives the click. Nothing
        // happens when no attachment is set.
        FileAttachmentItem viewModel2 = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel2) != (null);
        if (viewModelJavaLangObjectNull) {

            ((viewModel2)).showDeleteConfirmation(this.getRoot().getContext());
        }
    }
}
