/*
 * Abstract binding with no exposed views that holds a SubscriptionViewModel set through the
 * subclass's setItem. It also offers static inflate helpers for its layout; the three-argument
 * inflate delegates to the four-argument one with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravabex.live.R;
import com.bravabex.ui.subscription.SubscriptionViewModel;

public abstract class SubscriptionOtherProductsBinding extends ViewDataBinding {

    protected SubscriptionViewModel subscriptionItem;

    protected SubscriptionOtherProductsBinding(Object _tl, View _root, int _localFieldCount
        ) {
        super(_tl, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable SubscriptionViewModel Item);

    @NonNull
    public static SubscriptionOtherProductsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SubscriptionOtherProductsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the other-products subscription layout through the base class and casts the
        // result; if that layout's binding is not this type, the cast throws.
        return (SubscriptionOtherProductsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscription_other_products, root, attachToRoot, component);
    }

}
