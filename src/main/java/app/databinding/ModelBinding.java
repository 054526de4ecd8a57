/*
 * Abstract binding with no view fields, holding only an UnavailableProposalItem for subclasses to
 * set and bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.booking.proposal.UnavailableProposalItem;

public abstract class ModelBinding extends ViewDataBinding {
    // variables
    protected UnavailableProposalItem model;

    protected ModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
