/*
 * Abstract base binding that exposes no views of its own. Its subclasses receive a
 * DebtWarningViewModel through setViewModel and can keep it in mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.debt.DebtWarningViewModel;

public abstract class DebtWarningBinding extends ViewDataBinding {

    protected DebtWarningViewModel mViewModel;

    protected DebtWarningBinding(Object bindingComponent, View root, int fieldId) {
        super(bindingComponent, root, fieldId);
    }

    public abstract void setViewModel(DebtWarningViewModel ViewModel);
}
