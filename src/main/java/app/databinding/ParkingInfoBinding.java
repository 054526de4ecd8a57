/*
 * Abstract binding base for a container layout holding a title, a ParameterizedDatesPicker, an
 * image, a ProgressBar and a footer with text. It carries two model variables, a
 * SoldeVikCarParkViewModel and an AssetPracticalInformationViewModel, and each has its own
 * abstract setter. The asset setter is named setAssetInfo while its field is mDrameRexViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.asset.AssetPracticalInformationViewModel;
import com.bravabex.ui.booking.event.carpark.SoldeVikCarParkViewModel;
import com.bravabex.ui.view.ParameterizedDatesPicker;

public abstract class ParkingInfoBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView title;

    public final ParameterizedDatesPicker datesPicker;

    public final ImageView imageView;

    public final ProgressBar progress;

    public final LinearLayout footer;

    public final TextView footerText;

    protected SoldeVikCarParkViewModel mCarParkViewModel;

    /**
     * Typed to match the parameter of setAssetInfo, although the two names differ.
     */
    protected AssetPracticalInformationViewModel mDrameRexViewModel;

    /**
     * Views arrive in this order: container, title, dates picker, image, progress, footer, then
     * footer text.
     */
    protected ParkingInfoBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView title, ParameterizedDatesPicker datesPicker, ImageView imageView, ProgressBar progress, LinearLayout footer, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.title = title;
        this.datesPicker = datesPicker;
        this.imageView = imageView;
        this.progress = progress;
        this.footer = footer;
        this.footerText = footerText;
    }

    public abstract void setCarParkViewModel(SoldeVikCarParkViewModel value);

    public abstract void setAssetInfo(AssetPracticalInformationViewModel value);
}
