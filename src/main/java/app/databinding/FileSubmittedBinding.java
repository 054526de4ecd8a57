/*
 * Abstract binding for the fragment_right_file_submitted layout, exposing its ComposeView and
 * holding a RightFileViewModel that subclasses receive through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravabex.live.R;
import com.bravabex.ui.account.right.RightFileViewModel;

public abstract class FileSubmittedBinding extends ViewDataBinding {
    // views
    public final ComposeView composeView;
    // variables
    protected RightFileViewModel viewModel;

    protected FileSubmittedBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }

    /**
     * Uses the default DataBindingComponent; attachToRoot decides whether the inflated view is
     * added to root.
     */
    public static FileSubmittedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FileSubmittedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout through the data binding library and returns the
        // binding it creates, typed as this class.
        return inflateInternal(inflater, R.layout.fragment_right_file_submitted, root, attachToRoot, component);
    }

    public abstract void setViewModel(RightFileViewModel viewModel);

}
