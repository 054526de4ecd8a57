/*
 * Abstract binding for the right attachments fragment layout. It holds a RightManagementViewModel
 * and a list of RecyclerView item decorations, which subclasses set through the two abstract
 * setters, and its static inflate methods build an instance from the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravabex.live.R;
import com.bravabex.ui.account.right.RightManagementViewModel;

import java.util.List;

public abstract class RightAttachmentsBinding extends ViewDataBinding {

    protected List<RecyclerView.ItemDecoration> attachments;
    protected RightManagementViewModel viewModel;

    protected RightAttachmentsBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public static RightAttachmentsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The plain inflate uses the default binding component. inflateWithComponent then inflates
        // fragment_right_attachments and casts the result, so that layout must produce a binding
        // of this type.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RightAttachmentsBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (RightAttachmentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_right_attachments, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(RightManagementViewModel item);

    public abstract void setAttachments(List<RecyclerView.ItemDecoration> item);
}
