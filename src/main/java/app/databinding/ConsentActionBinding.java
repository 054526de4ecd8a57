/*
 * Binds a consent row layout to a ConsentsSignupViewModel: the view model's observable error code
 * drives the title text and its view state, its observable loading flag drives the loading button,
 * and three click listeners send taps back to view-model actions. Changes arrive through
 * setViewModel or onFieldChange, each of which ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. The bits are 0x1 for the error code, 0x2 for loading, 0x4 for the view model and 0x8 for
 * full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import app.ui.listener.ItemClickListener;

import com.bravabex.ui.consents.ConsentsSignupViewModel;
import com.bravabex.ui.util.view.HrefButton;
import com.bravabex.ui.util.view.LoadingButton;

public class ConsentActionBinding extends ConsentButtonBinding implements ItemClickListener.Callback {

    /**
     * Both are null: there are no included layouts and no id-only views, so mapBindings collects
     * just the five views at indexes 0 to 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final ImageButton iconButton;
    private final TextView titleText;
    private final HrefButton linkButton;
    // listeners
    private final View.OnClickListener loadingClickListener;
    private final View.OnClickListener linkClickListener;
    private final View.OnClickListener iconClickListener;
    // old value
    private boolean previousHasValue;
    /**
     * The constructor's invalidateAll call replaces this with 0x8 before any binding runs.
     */
    private long dirtyFlags = -1;

    public ConsentActionBinding(
        DataBindingComponent bindings,
        View root) {
        this(bindings, root, mapBindings(bindings, root, 5,
                sIncludes, sViewsWithIds));
    }

    private ConsentActionBinding(
        DataBindingComponent bindings,
        View root,
        Object[] bindings1) {
        // The 2 is the number of observable slots: slot 0 for the error code and slot 1 for the
        // loading flag, matching onFieldChange. Index 3 is the loading button, which the parent
        // class keeps as button.
        super(bindings, root, 2
            , (LoadingButton) bindings1[3]
            );
        this.button.setTag(null);
        this.rootLayout = (LinearLayout) bindings1[0];
        this.rootLayout.setTag(null);
        this.iconButton = (ImageButton) bindings1[1];
        this.iconButton.setTag(null);
        this.titleText = (TextView) bindings1[2];
        this.titleText.setTag(null);
        this.linkButton = (HrefButton) bindings1[4];
        this.linkButton.setTag(null);
        setRootTag(root);
        // listeners
        this.loadingClickListener = new ItemClickListener(this, 2);
        this.linkClickListener = new ItemClickListener(this, 3);
        this.iconClickListener = new ItemClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but every mask in executeBindings includes 0x8, so one pass
                // refreshes every view and installs the click listeners.
                this.dirtyFlags = 0x8L;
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
        // Id 11 is the only variable this layout accepts, and any other id returns false. A value
        // of the wrong type makes the cast throw ClassCastException.
        if (11 == variableId) {
            setViewModel((ConsentsSignupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ConsentsSignupViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets 0x4 so the next pass re-reads both observables from the new view model and
            // moves their registrations off the old one.
            dirtyFlags |= 0x4L;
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
                // Slot 0 is the error code registered in executeBindings and slot 1 is the loading
                // flag. An unknown slot returns false and schedules nothing.
                return onChangeCounter((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCounter(ObservableField<Integer> counter, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole observable changed. Only that case sets 0x1 and returns
            // true; other property ids are ignored.
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoadingState(ObservableBoolean counter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a change that lands while the
            // views are being updated sets fresh bits and gets its own later pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConsentsSignupViewModel viewModel = this.viewModel;
        boolean viewModelLoadingGet = false;
        Integer viewModelErrorCodeGet = null;
        boolean errorCodeNonNull = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x8, 0x4 and 0x1, so the error code is re-read on a full invalidation, a new
            // view model or an error-code change, but not on a loading change.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Integer> viewModelErrorCode = null;

                if (viewModel != null) {
                    // read viewModel.errorCode
                    viewModelErrorCode = viewModel.getErrorCode();
                }
                // Ties slot 0 to the current error-code observable so its changes reach
                // onFieldChange. With no view model, null is passed and the slot observes nothing.
                updateRegistration(0, viewModelErrorCode);


                if (viewModelErrorCode != null) {
                    // read viewModel.errorCode.get()
                    viewModelErrorCodeGet = viewModelErrorCode.get();
                }


                // read viewModel.errorCode.get() != null
                errorCodeNonNull = viewModelErrorCodeGet != null;
            }
            // 0xe is 0x8, 0x4 and 0x2, so a loading change alone re-reads only the loading flag
            // and leaves the title untouched.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean viewModelLoading = null;

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.button.setLoading(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full invalidation, which the constructor triggers
            // once; later passes leave them in place.
            this.button.setOnClickListener(this.loadingClickListener);
            this.iconButton.setOnClickListener(this.iconClickListener);
            this.linkButton.setOnClickListener(this.linkClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: with previousHasValue false and an error code of 5, this call receives
            // false and then true, and previousHasValue afterwards becomes true for the next pass.
            ViewBindingAdapters.bindViewState(this.titleText, previousHasValue, null, null, null, null, null, errorCodeNonNull, null, null, null, null, null);
            TextViewBindings.setTextOrRes(this.titleText, viewModelErrorCodeGet, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Stored only after the views are updated, so the next pass hands this value in as the
            // previous state.
            previousHasValue = errorCodeNonNull;
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        ConsentsSignupViewModel viewModel = null;

        switch(callbackArg_0) {
            case 2: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.accept();
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSettingsClicked();
                }
                break;
            }
            case 1: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.dismiss();
                }
                break;
            }
        }
    }
}
