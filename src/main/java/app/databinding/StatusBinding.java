/*
 * Abstract binding base for a status layout with a text view, an image view and a ProgressBar. It
 * is driven by a StatusViewModel that subclasses receive through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import status.StatusViewModel;

public abstract class StatusBinding extends ViewDataBinding {

    public final TextView textView;

    public final ImageView imageView;

    public final ProgressBar progressBar;

    protected StatusViewModel mViewModel;

    /**
     * The three views are fixed at construction and final, so callers can hold them for the
     * lifetime of the binding.
     */
    protected StatusBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, ImageView imageView, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(StatusViewModel value);
}
