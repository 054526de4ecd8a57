/*
 * Abstract binding that only holds a ProductAssetFilterItem for subclasses. It declares no setter
 * and exposes no views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.expensereport.items.ProductAssetFilterItem;

public abstract class QuoteBinding2 extends ViewDataBinding {

    protected ProductAssetFilterItem mViewModel;

    protected QuoteBinding2(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
