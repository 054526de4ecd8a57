/*
 * Abstract binding base for a layout with a SwitchCompat, a TextView and a MaterialButton. It is
 * driven by an ExtendOnStreetSuccessViewModel that arrives through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bravabex.ui.session.onstreet.ExtendOnStreetSuccessViewModel;

public abstract class ExtendOnStreetSuccessBinding extends ViewDataBinding {

    public final SwitchCompat switchView;

    public final TextView textView;

    public final MaterialButton button;

    protected ExtendOnStreetSuccessViewModel mViewModel;

    /**
     * Stores the three view references handed in by the concrete binding. The fields are final, so
     * they are never reassigned.
     */
    protected ExtendOnStreetSuccessBinding(Object bindingComponent, View root, int localFieldCount, SwitchCompat switchView, TextView textView, MaterialButton button) {
        super(bindingComponent, root, localFieldCount);
        this.switchView = switchView;
        this.textView = textView;
        this.button = button;
    }

    public abstract void setViewModel(ExtendOnStreetSuccessViewModel value);
}
