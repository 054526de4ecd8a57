/*
 * Abstract binding base for extending an on-street session's duration: it holds the duration
 * picker button, two nested bindings named details and content, and the
 * ExtendOnStreetSessionDurationViewModel that subclasses attach.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.session.onstreet.ExtendOnStreetSessionDurationViewModel;
import com.bravabex.ui.view.DurationPickerButton;

public abstract class ExtendDurationBindingBase extends ViewDataBinding {
    public final ContentBinding2 content;
    public final ViewModelSimpleBinding details;
    public final DurationPickerButton durationButton;
    protected ExtendOnStreetSessionDurationViewModel mViewModel;

    public abstract void setViewModel(ExtendOnStreetSessionDurationViewModel extendOnStreetSessionDurationViewModel);

    /**
     * Takes the picker first, then details, then content.
     */
    protected ExtendDurationBindingBase(Object _bindingComponent, View _root, int _localFieldCount, DurationPickerButton durationButton, ViewModelSimpleBinding details, ContentBinding2 content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.durationButton = durationButton;
        this.details = details;
        this.content = content;
    }
}
