/*
 * Base binding for a main navigation layout that exposes only its AppBarLayout,
 * BottomNavigationView and MaterialToolbar as final fields. It has no variable, setter or getter,
 * so nothing here is bound from data, and the three views arrive in constructor order.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavigationBinding extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBar;
    public final BottomNavigationView bottomNavigation;
    public final MaterialToolbar toolbar;

    protected MainNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , BottomNavigationView bottomNavigation
            , MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.bottomNavigation = bottomNavigation;
        this.toolbar = toolbar;
    }
}
