/*
 * Binds a layout with a switch, a text view and a button to an ExtendOnStreetSuccessViewModel. The
 * switch mirrors the view model's observable agreed flag in both directions, the text view shows
 * confirmation text the view model builds from a Context, and the button calls close. The
 * dirtyFlags bits are 0x1 for agreed, 0x2 for the view model and 0x4 for full invalidation.
 * setViewModel, onFieldChange and invalidateAll set these bits, and executeBindings clears and
 * applies them.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listener.ItemClickListener;

import com.google.android.material.button.MaterialButton;
import com.bravabex.ui.session.onstreet.ExtendOnStreetSuccessViewModel;

public class ExtendOnStreetBinding extends ExtendOnStreetSuccessBinding
        implements ItemClickListener.Callback
{
    /**
     * Both stay null, so mapBindings collects only the four views at indexes 0 to 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;

    private final View.OnClickListener clickListener;

    /**
     * The constructor's invalidateAll replaces this with 0x4 before any pass runs.
     */
    private long dirtyFlags = -1;

    // writes the switch state back into viewModel.agreed
    private InverseBindingListener checkedChangeListener =
    new InverseBindingListener() {
        @Override
        public void onChange() {
            // read switchView.isChecked()
            boolean switchViewIsChecked = ExtendOnStreetBinding.this.switchView.isChecked();

            // read viewModel
            ExtendOnStreetSuccessViewModel viewModel = ExtendOnStreetBinding.this.mViewModel;

            if (viewModel != null) {
                // read viewModel.agreed
                ObservableBoolean viewModelAgreed = viewModel.getAgreed();

                if (viewModelAgreed != null) {
                    // The write is skipped when there is no view model or no agreed observable;
                    // the toggle then exists only on the switch.
                    viewModelAgreed.set(switchViewIsChecked);
                }
            }
        }
    };

    public ExtendOnStreetBinding(
            DataBindingComponent bindings,
            View root) {
        this(bindings, root, mapBindings(bindings, root, 4,
                sIncludes, sViewsWithIds));
    }

    private ExtendOnStreetBinding(
            DataBindingComponent bindings,
            View root,
            Object[] bindings1) {
        // There is 1 observable slot, slot 0 for agreed. In the parent, index 2 is the switch,
        // index 1 the text and index 3 the button.
        super(bindings, root, 1
                , (SwitchCompat) bindings1[2]
                , (TextView) bindings1[1]
                , (MaterialButton) bindings1[3]
               );

        this.switchView.setTag(null);
        this.textView.setTag(null);
        this.button.setTag(null);
        this.rootLayout = (LinearLayout) bindings1[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // This is the only click listener; onItemClick ignores its id and always closes.
        clickListener = new ItemClickListener(this, 1);

        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in every mask, so one pass sets the checked state and the text and
                // attaches both listeners.
                this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true if the variable was set and false if the variable is not in the Layout file
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((ExtendOnStreetSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ExtendOnStreetSuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model, so the confirmation text is rebuilt and agreed is
            // registered again.
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * @param localFieldId The local id of the observed field.
     * @param object       The observable that is being listened to.
     * @param fieldId      The property that changed.
     * @return true if the change marks the bindings dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot returns false.
                return onChangeCheckedState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCheckedState(ObservableBoolean CheckedState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // read viewModel
        ExtendOnStreetSuccessViewModel viewModel = this.mViewModel;
        boolean switchViewIsChecked = false;
        Spanned viewModelGetConfirmationText = null;

        // Any bit reaches this block, so agreed is read on a view-model swap or a full
        // invalidation, not only when agreed itself changes.
        if ((dirtyFlags & 0x7L) != 0) {

                // 0x6 excludes 0x1, so toggling agreed does not rebuild the confirmation text. The
                // text is built with the root view's context.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    viewModelGetConfirmationText = viewModel.buildConfirmationText(getRoot().getContext());
                }

                ObservableBoolean viewModelAgreed = null;
                if (viewModel != null) {
                    // read viewModel.agreed
                    viewModelAgreed = viewModel.getAgreed();
                }
                // With a null view model, null is passed and slot 0 observes nothing; the switch
                // is then set to false.
                updateRegistration(0, viewModelAgreed);


                if (viewModelAgreed != null) {
                    // read viewModel.agreed.get()
                    switchViewIsChecked = viewModelAgreed.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, switchViewIsChecked);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The null first argument means no plain change listener is added, only the inverse
            // listener that writes back to agreed.
            CompoundButtonBindingAdapter.setListeners(this.switchView, null, this.checkedChangeListener);
            this.button.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelGetConfirmationText);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        ExtendOnStreetSuccessViewModel viewModel = this.mViewModel;

        // A tap made before a view model is set does nothing.
        if (viewModel != null) {
            viewModel.close();
        }
    }
}
