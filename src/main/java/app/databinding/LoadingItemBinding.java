/*
 * Abstract binding base for a paging loading row, keeping an error TextView and a ProgressBar in
 * public fields and the LoadingItem in a protected field with no setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.paging.LoadingItem;

public abstract class LoadingItemBinding extends ViewDataBinding {
    public final TextView errorText;
    protected LoadingItem item;
    public final ProgressBar progressBar;

    protected LoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView errorText, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorText = errorText;
        this.progressBar = progressBar;
    }
}
