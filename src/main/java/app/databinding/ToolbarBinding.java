/*
 * Abstract binding exposing one Toolbar and holding an AssetPracticalInformationViewModel, the
 * same view-model type AssetInfoBinding holds; the subclass supplies the toolbar and implements
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.asset.AssetPracticalInformationViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {
    // views
    public final Toolbar toolbar;
    // variables
    protected AssetPracticalInformationViewModel viewModel;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(AssetPracticalInformationViewModel viewModel);

}
