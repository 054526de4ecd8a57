/*
 * Binds a DebtPaymentViewModel to a card with two buttons, a Lottie animation and three text
 * views. Two observables from the model are registered in slots 0 and 1. A nonzero error code
 * drives the enabled group and the title text, and the loading flag drives the visible group.
 * Observable changes, setItem and invalidateAll each set a bit in pendingFlags, and
 * executeBindings reads the bits and refreshes only the groups whose masks match. Button clicks
 * reach onItemClick through ItemClickListener source ids and call the model's proceed or cancel
 * method.
 */
package app.databinding;

import app.binding.TextViewBindings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import binding.ViewBindingAdapters;
import app.ui.listener.ItemClickListener;
import com.airbnb.lottie.LottieAnimationView;
import app.booking.debtpayment.DebtPaymentViewModel;

public class CardBindingImpl extends ActionPanelBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final Button actionButton3;
    private final LottieAnimationView animationView;
    private final CardView cardView;
    private final View.OnClickListener onRetryClick;
    private final View.OnClickListener onActionClick;

    private boolean previousEnabled;
    private boolean previousVisible;

    // Flag bits: 1 = error code, 2 = loading, 4 = model, 8 = initial binding
    private long pendingFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CardBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // Seven views are mapped, and the private constructor reads indices 0 through 6.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {

        int errorCode = 0;
        boolean isEnabled = false;
        boolean isVisible = false;

        long flags;
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0L;
        }

        DebtPaymentViewModel item = this.item;

        // 0xf is all four bits, so any pending change enters the read phase.
        long fIsEmpty = (0xfL & flags);
        if (fIsEmpty != 0L) {

            // 0xd is error code, model and initial binding, so the error code is re-read when it
            // changed, when a new model was set, or on the first pass.
            long fNonZero = (flags & 0xdL);
            if (fNonZero != 0L) {
                ObservableInt observableInt;
                if (item != null) {
                    observableInt = item.getErrorCode();
                } else {
                    observableInt = null;
                }
                // Registering in slot 0 makes the binding follow the current model's observable,
                // so a replaced model's error code stops triggering rebinds.
                updateRegistration(0, observableInt);
                if (observableInt != null) {
                    errorCode = observableInt.get();
                }
                // An error code of 0 gives isEnabled false, and any other value, such as 5, gives
                // true.
                isEnabled = errorCode != 0;
            }

            // 0xe is loading, model and initial binding, so a change to the error code alone skips
            // this read.
            fNonZero = (flags & 0xeL);
            if (fNonZero != 0L) {
                ObservableBoolean observable;
                if (item != null) {
                    observable = item.isLoading();
                } else {
                    observable = null;
                }
                updateRegistration(1, observable);
                if (observable != null) {
                    isVisible = observable.get();
                }
            }
        }

        // Click listeners are attached only on the initial-binding pass, because the same listener
        // objects are used for the binding's whole life.
        if ((flags & 8L) != 0L) {
            actionButton.setOnClickListener(onRetryClick);
            actionButton3.setOnClickListener(onActionClick);
        }

        // Example: a loading change sets only bit 2, so flags & 0xd is 0. errorCode keeps its
        // default 0, but this block is skipped, so the title text is left untouched.
        long fNonZero = (flags & 0xdL);
        if (fNonZero != 0L) {

            ViewBindingAdapters.bindViewState(actionButton, previousEnabled, null, null, null, null, null, isEnabled, null, null, null, null, null);

            ViewBindingAdapters.bindViewState(titleView, previousEnabled, null, null, null, null, null, isEnabled, null, null, null, null, null);

            // The error code itself is passed as the title's text or resource value.
            TextViewBindings.setTextOrRes(titleView, errorCode, null, null);

            ViewBindingAdapters.bindViewState(actionButton3, previousEnabled, null, null, null, null, null, isEnabled, null, null, null, null, null);
        }

        long fIsNonZro = (flags & 0xeL);
        if (fIsNonZro != 0L) {

            ViewBindingAdapters.bindViewState(animationView, previousVisible, null, null, null, null, null, isVisible, null, null, null, null, null);

            ViewBindingAdapters.bindViewState(subtitleView, previousVisible, null, null, null, null, null, isVisible, null, null, null, null, null);

            ViewBindingAdapters.bindViewState(descriptionView, previousVisible, null, null, null, null, null, isVisible, null, null, null, null, null);
        }

        // Each previous value is updated only when its group was bound in this pass, keeping it
        // equal to what those views last received.
        if (fNonZero != 0L) {
            previousEnabled = isEnabled;
        }
        if (fIsNonZro != 0L) {
            previousVisible = isVisible;
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return pendingFlags != 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 discards other pending bits, but 8 passes both masks 0xd and 0xe, so
            // both observables are re-read.
            pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int p0, Object p1, int p2) {
        // Slot 0 holds the error-code ObservableInt and slot 1 holds the loading
        // ObservableBoolean, matching the updateRegistration calls in executeBindings.
        switch (p0) {
            case 0:
                return onCountChanged((ObservableInt) p1, p2);
            case 1:
                return onFlagChanged((ObservableBoolean) p1, p2);
        }
        return false;
    }

    @Override
    public boolean setVariable(int p0, Object p1) {
        boolean variableSet = true;
        if (11 == p0) {
            setItem((DebtPaymentViewModel) p1);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(DebtPaymentViewModel model) {
        this.item = model;
        synchronized (this) {
            this.pendingFlags |= 4L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Source ids come from the listeners built in the constructor: id 1 is attached to
     * actionButton and id 2 to actionButton3. With no model set, either click does nothing.
     */
    @Override
    public final void onItemClick(int p1, View p2) {
        boolean hasModel = false;
        switch (p1) {
            case 1: {
                DebtPaymentViewModel item = this.item;
                if (item != null) {
                    hasModel = true;
                }
                if (hasModel) {
                    item.onProceedToPay();
                }
                break;
            }
            case 2: {
                DebtPaymentViewModel item = this.item;
                if (item != null) {
                    hasModel = true;
                }
                if (hasModel) {
                    item.cancel();
                }
                break;
            }
        }
    }

    private CardBindingImpl(DataBindingComponent var1, View var2, Object[] var3) {
        // The local field count of 2 reserves the two observable slots; mapped indices 5, 4, 2 and
        // 3 are passed to the base class.
        super(var1, var2, 2, (Button) var3[5], (TextView) var3[4], (TextView) var3[2], (TextView) var3[3]);

        actionButton.setTag(null);
        titleView.setTag(null);

        this.cardView = (CardView) var3[0];
        this.cardView.setTag(null);

        this.animationView = (LottieAnimationView) var3[1];
        this.animationView.setTag(null);

        this.actionButton3 = (Button) var3[6];
        this.actionButton3.setTag(null);

        subtitleView.setTag(null);
        descriptionView.setTag(null);

        setRootTag(var2);

        // Built before invalidateAll so the initial pass has listeners to attach.
        this.onRetryClick = new ItemClickListener(this, 1);
        this.onActionClick = new ItemClickListener(this, 2);

        invalidateAll();
    }

    private boolean onFlagChanged(ObservableBoolean flag, int fieldId) {
        // Only field id 0 sets the bit and returns true, letting the framework request a rebind;
        // any other id schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onCountChanged(ObservableInt observed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1L;
                return true;
            }
        }
        return false;
    }

}
