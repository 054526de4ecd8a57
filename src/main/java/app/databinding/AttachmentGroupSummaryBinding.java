/*
 * Abstract data binding base for an attachment group summary row, keeping the icon, title, count
 * and show texts in public fields and an AttachmentGroupSummary set through the abstract
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.right.ui.AttachmentGroupSummary;

public abstract class AttachmentGroupSummaryBinding extends ViewDataBinding {
    public final TextView countText;
    public final ImageView icon;
    public final TextView showText;
    public final TextView titleText;
    protected AttachmentGroupSummary viewModel;

    public abstract void setViewModel(AttachmentGroupSummary attachmentGroupSummary);

    /**
     * Views arrive as icon, title, count, then show; a subclass must keep that order.
     */
    protected AttachmentGroupSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView titleText, TextView countText, TextView showText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.countText = countText;
        this.showText = showText;
    }
}
