/*
 * Base binding that holds a locate ImageButton, a MapView and a recenter Button, plus the current
 * OnStreetMapViewModel. The model field is protected with no getter, and setViewModel is left to a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.android.gms.maps.MapView;
import com.bravabex.ui.onstreet.OnStreetMapViewModel;

public abstract class OnStreetMapBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton locateButton;
    public final MapView mapView;
    public final Button recenterButton;
    protected OnStreetMapViewModel viewModel;

    protected OnStreetMapBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton locateButton
            , MapView mapView
            , Button recenterButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locateButton = locateButton;
        this.mapView = mapView;
        this.recenterButton = recenterButton;
    }

    public abstract void setViewModel(OnStreetMapViewModel viewModel);

}
