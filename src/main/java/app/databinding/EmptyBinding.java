/*
 * Abstract binding base with no exposed views. Its only variable is a Kotlin Unit, which carries
 * no data.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;

public abstract class EmptyBinding extends ViewDataBinding {

    protected Unit mViewModel;

    protected EmptyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
