/*
 * Abstract binding around a progress bar, which it exposes as a public field. It keeps an
 * InfoActionItem and a loading flag, both set through abstract setters that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import ui.commons.InfoActionItem;

public abstract class ProgressBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    protected InfoActionItem mViewModel;

    protected boolean mLoading;

    protected ProgressBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(InfoActionItem item);

    public abstract void setLoading(boolean aLoading);
}
