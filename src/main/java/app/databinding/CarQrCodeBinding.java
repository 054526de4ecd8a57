/*
 * Abstract base for a layout with a close button and a QR code view. Subclasses receive a
 * CarQRCodeViewModel through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.account.CarQRCodeViewModel;
import com.bravabex.view.QrCodeView;

public abstract class CarQrCodeBinding extends ViewDataBinding {

    public final ImageButton closeButton;
    public final QrCodeView qrCodeView;
    /**
     * Starts null. getViewModel returns whatever is stored here without any change.
     */
    protected CarQRCodeViewModel mViewModel;

    protected CarQrCodeBinding(Object bindingComponent, View root, int fieldId, ImageButton closeButton, QrCodeView qrCodeView) {
        super(bindingComponent, root, fieldId);
        this.closeButton = closeButton;
        this.qrCodeView = qrCodeView;
    }

    public abstract void setViewModel(CarQRCodeViewModel ViewModel);

    public CarQRCodeViewModel getViewModel() {
        return mViewModel;
    }
}
