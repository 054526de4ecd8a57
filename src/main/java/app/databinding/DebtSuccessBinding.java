/*
 * Abstract binding with no exposed views that only holds a DebtSuccessViewModel; a subclass
 * implements setViewModel, and the constructor just forwards to the base binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.debt.DebtSuccessViewModel;

public abstract class DebtSuccessBinding extends ViewDataBinding {

    protected DebtSuccessViewModel viewModel;

    protected DebtSuccessBinding(Object _tl, View _root, int _localFieldCount
        ) {
        super(_tl, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable DebtSuccessViewModel ViewModel);
}
