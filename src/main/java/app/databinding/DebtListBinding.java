/*
 * Base binding that holds a RecyclerView and the current DebtListViewModel. setViewModel is
 * abstract and there is no getter, so the model can be reached only through the protected
 * mViewModel field.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravabex.ui.debt.listing.DebtListViewModel;

public abstract class DebtListBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView listView;
    protected DebtListViewModel mViewModel;

    protected DebtListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }

    public abstract void setViewModel(DebtListViewModel mViewModel);
}
