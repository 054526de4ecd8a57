/*
 * Base binding that holds a container LinearLayout, a ProgressBar and the current
 * AssetPracticalInformationViewModel. The model has no getter, so only subclasses can reach the
 * protected viewModel field, and a subclass must supply setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bravabex.ui.asset.AssetPracticalInformationViewModel;

public abstract class AssetDrameRexBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout container;
    public final ProgressBar progressBar;
    protected AssetPracticalInformationViewModel viewModel;

    protected AssetDrameRexBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
            , ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(AssetPracticalInformationViewModel viewModel);

}
