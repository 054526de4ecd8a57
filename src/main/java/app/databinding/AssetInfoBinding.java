/*
 * Abstract binding for a layout with one ImageView and an AssetPracticalInformationViewModel; a
 * subclass supplies the image view and implements setViewModel to bind the model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.asset.AssetPracticalInformationViewModel;

public abstract class AssetInfoBinding extends ViewDataBinding {
    // views
    public final ImageView image;
    // variables
    protected AssetPracticalInformationViewModel viewModel;

    protected AssetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setViewModel(AssetPracticalInformationViewModel viewModel);

}
