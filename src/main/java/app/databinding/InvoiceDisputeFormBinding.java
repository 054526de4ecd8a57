/*
 * Abstract binding for an invoice dispute form: a text input with its layout, a label, helper
 * text, an icon, a card and a LoadingButton, all driven by an InvoiceDisputeFormViewModel that a
 * subclass sets through setViewModel. The constructor only stores the seven views and forwards the
 * observable field count. Reading the input and reacting to the button are left to the subclass or
 * to whoever holds this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravabex.ui.support.forms.InvoiceDisputeFormViewModel;
import com.bravabex.ui.util.view.LoadingButton;

public abstract class InvoiceDisputeFormBinding extends ViewDataBinding {

    @NonNull
    public final LoadingButton button;
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView helperText;
    protected InvoiceDisputeFormViewModel viewModel;

    /**
     * The views arrive in a different order from the field declarations, so callers must follow
     * this parameter order exactly.
     */
    protected InvoiceDisputeFormBinding(Object _tl, View _root, int _localFieldCount
        , TextInputLayout inputLayout
        , TextInputEditText inputField
        , TextView label
        , LoadingButton button
        , TextView helperText
        , ImageView icon
        , CardView card
        ) {
        super(_tl, _root, _localFieldCount);
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.label = label;
        this.button = button;
        this.helperText = helperText;
        this.icon = icon;
        this.card = card;
    }
    public abstract void setViewModel(@Nullable InvoiceDisputeFormViewModel viewModel);
}
