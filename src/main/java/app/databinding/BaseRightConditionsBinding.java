/*
 * Binding base for the fragment_right_conditions layout, holding a RightConditionsItem and
 * offering static inflate helpers that return the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.right.ui.RightConditionsItem;

import com.bravabex.live.R;

public abstract class BaseRightConditionsBinding extends ViewDataBinding {
    protected RightConditionsItem viewModel;

    public abstract void setViewModel(RightConditionsItem rightConditionsItem);

    protected BaseRightConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Uses the default binding component from DataBindingUtil, so it equals calling the
     * four-argument form with that component.
     */
    public static BaseRightConditionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseRightConditionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only when the layout's binding extends this class; otherwise Java throws
        // ClassCastException here.
        return (BaseRightConditionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_right_conditions, root, attachToRoot, component);
    }
}
