/*
 * Base binding that holds an action Button, a message TextView and the current OrderItem in
 * mOrder. setOrder is abstract and there is no getter, so only subclasses read the order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bravabex.ui.order.OrderItem;

public abstract class OrderActionBinding2 extends androidx.databinding.ViewDataBinding {

    public final Button actionButton;
    public final TextView messageText;
    protected OrderItem mOrder;

    protected OrderActionBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , Button actionButton
            , TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    public abstract void setOrder(OrderItem order);

}
