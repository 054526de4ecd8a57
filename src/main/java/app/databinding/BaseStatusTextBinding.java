/*
 * Abstract binding base for one status TextView tied to a ParkingSessionFooterItem; the item field
 * is protected and this class declares no setter for it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.parking.session.ParkingSessionFooterItem;

public abstract class BaseStatusTextBinding extends ViewDataBinding {
    protected ParkingSessionFooterItem item;
    public final TextView statusText;

    protected BaseStatusTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
    }
}
