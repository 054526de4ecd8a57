/*
 * Abstract binding base for the fragment_subscription_access layout, with a SubscriptionViewModel
 * set through setViewModel. Its static inflate methods create the concrete binding by inflating
 * that layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravabex.live.R;
import com.bravabex.ui.account.subscription.SubscriptionViewModel;

public abstract class SubscriptionAccessBinding extends ViewDataBinding {

    protected SubscriptionViewModel mViewModel;

    protected SubscriptionAccessBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Uses the default DataBindingComponent. The attach flag controls whether the inflated root is
     * added to viewGroup.
     */
    public static SubscriptionAccessBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attach) {
        return SubscriptionAccessBinding.inflateWithComponent(inflater, viewGroup, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptionAccessBinding inflateWithComponent(LayoutInflater inflater, ViewGroup viewGroup, boolean attach, Object component) {
        // The cast holds only if the binding generated for that layout extends this class.
        return (SubscriptionAccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscription_access, viewGroup, attach, component);
    }

    public abstract void setViewModel(SubscriptionViewModel value);
}
