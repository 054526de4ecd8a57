/*
 * Fills a password-reset confirmation screen from a ForgotPasswordEmailSentViewModel: the model's
 * message goes into a text view, and a button click calls the model's onResentPassword. No
 * observables are registered, so the message is read only after setViewModel (bit 0x1) or
 * invalidateAll (bit 0x2) marks the binding dirty.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.bravabex.ui.password.ForgotPasswordEmailSentViewModel;

public class ForgotPasswordEmailSentBinding2 extends ForgotPasswordEmailSentBinding implements ItemClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Two views found only by id are stored at binding indices 3 and 4 and handed to the base
     * class.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView emailText2;
    private final Button loginButton;
    private final View.OnClickListener loginClickListener;

    static {
        VIEWS_WITH_IDS.put(com.bravabex.live.R.id.textView18, 3);
        VIEWS_WITH_IDS.put(com.bravabex.live.R.id.cardView3, 4);
    }

    public ForgotPasswordEmailSentBinding2(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of views collected into the bindings array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ForgotPasswordEmailSentViewModel viewModel = this.viewModel;
        // Either bit re-reads the message; with no model the text is set to null.
        long messageMask = 3L & dirtyFlags;
        String message = messageMask != 0L && viewModel != null ? viewModel.getMessage() : null;
        if (messageMask != 0L) {
            TextViewBindingAdapter.setText(emailText2, message);
        }
        // The click listener is attached only on a full invalidate; it reads this.viewModel when
        // clicked, so a new model needs no reattachment.
        if ((dirtyFlags & 2L) != 0L) {
            loginButton.setOnClickListener(loginClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 re-runs both the message and the listener binding.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(ForgotPasswordEmailSentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The source id is not checked; the only listener is created with id 1.
        ForgotPasswordEmailSentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onResentPassword();
        }
    }

    private ForgotPasswordEmailSentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange always reports no change.
        super(bindingComponent, root, 0, (CardView) bindings[4], (TextView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        emailText2 = (TextView) bindings[1];
        emailText2.setTag(null);
        loginButton = (Button) bindings[2];
        loginButton.setTag(null);
        setRootTag(root);
        loginClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 11, the model, is accepted; other ids return false.
        if (11 == variableId) {
            setViewModel((ForgotPasswordEmailSentViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
