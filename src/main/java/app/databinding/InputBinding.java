package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.util.view.LoadingButton;
import promo.ui.PromoCodeInputViewModel;

/**
 * Base for the promo code input. It has an image, a label, the edit field, a submit LoadingButton
 * and a QR code scan button.
 */
public abstract class InputBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView textView;

    /**
     * The text is entered here, and the submit button sends it.
     */
    public final EditText editText;

    public final LoadingButton submitButton;

    public final AppCompatImageButton qrCodeButton;

    protected PromoCodeInputViewModel mViewModel;

    protected InputBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView textView, EditText editText, LoadingButton submitButton, AppCompatImageButton qrCodeButton) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
        this.editText = editText;
        this.submitButton = submitButton;
        this.qrCodeButton = qrCodeButton;
    }

    /**
     * Implementations store the model and request a rebind. The views keep their last values until
     * that rebind runs.
     */
    public abstract void setViewModel(PromoCodeInputViewModel value);
}
