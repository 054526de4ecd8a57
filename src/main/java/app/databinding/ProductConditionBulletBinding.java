/*
 * Abstract binding base with no view fields of its own, only a protected
 * ProductConditionBulletItem for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.inject.ProductConditionBulletItem;

public abstract class ProductConditionBulletBinding extends ViewDataBinding {
    protected ProductConditionBulletItem item;

    protected ProductConditionBulletBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
