/*
 * Binds an invoice dispute form to an InvoiceDisputeFormViewModel. The form has a description
 * input with an error slot, an attachment card showing a name and icon, a removable-attachment
 * icon, a file-size label and a loading submit button. Seven observables are registered under
 * local ids 0 to 6, each with its own dirty bit, and executeBindings updates only the views that
 * depend on the bits set. Text typed in the description flows back through inputParamsTextCallback
 * into the view model. Three ItemClickListener instances route clicks to onItemClick, which calls
 * the matching view model action. The text watcher and the click listeners are attached only on a
 * pass that carries the full-invalidation bit.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ButtonBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import app.ui.listener.ItemClickListener;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravabex.ui.support.forms.InvoiceDisputeFormViewModel;
import com.bravabex.ui.util.view.LoadingButton;

/**
 * Serves as the ItemClickListener callback. The id each listener was built with arrives as
 * onItemClick's position.
 */
public class InvoiceDisputeFormBinding2 extends InvoiceDisputeFormBinding implements ItemClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id title is found by view id and placed in slot 8. The separate titleView
        // below comes from slot 4.
        sViewsWithIds.put(com.bravabex.live.R.id.title, 8);
    }

    /**
     * Dirty bits: 0x1 attachment icon, 0x2 has-attachment, 0x4 attachment name, 0x8 loading, 0x10
     * file too big, 0x20 description, 0x40 error message, 0x80 view model replaced, 0x100 full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView;
    // last visibility values handed to the label and the icon
    private boolean oldFileTooBig;
    private boolean oldHasAttachment;
    @NonNull
    private InverseBindingListener inputParamsTextCallback =
        new InverseBindingListener() {
            @Override
            public void onChange() {
                // viewModel
                InvoiceDisputeFormViewModel viewModel = InvoiceDisputeFormBinding2.this.viewModel;
                // viewModel.getDescription()
                ObservableField<String> viewModelDescription = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // TextViewBindingAdapter.getTextString(inputField)
                String inputFieldText = TextViewBindingAdapter.getTextString(inputField);



                viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
                if (viewModelJavaLangObjectNull) {


                    viewModelDescription = viewModel.getDescription();

                    boolean viewModelDescriptionJavaLangObjectNull = false;

                    viewModelDescriptionJavaLangObjectNull = (viewModelDescription != null) ? true : false;
                    if (viewModelDescriptionJavaLangObjectNull) {


                        viewModelDescription.set(inputFieldText);
                    }
                }
            }
        };
    /**
     * The listener ids map to actions: mCallback1 (id 2) goes on the icon and removes the
     * attachment; mCallback2 (id 3) goes on the button and submits; mCallback3 (id 1) goes on the
     * card and picks an attachment.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;

    public InvoiceDisputeFormBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private InvoiceDisputeFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local field ids, and the slot indices come from mapBindings. Slot 8 is the view
        // found by the title id, and slot 4 is the untagged-by-id titleView.
        super(bindingComponent, root, 7
            , (TextInputLayout) bindings[1]
            , (TextInputEditText) bindings[2]
            , (TextView) bindings[5]
            , (LoadingButton) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[6]
            , (CardView) bindings[3]
            );
        this.inputLayout.setTag(null);
        this.inputField.setTag(null);
        this.label.setTag(null);
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.icon.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first pass, which carries bit 0x100, can attach
        // them.
        this.mCallback1 = new ItemClickListener(this, 2);
        this.mCallback2 = new ItemClickListener(this, 3);
        this.mCallback3 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1 with 0x100. The listener and watcher block below runs only
            // when this bit is set.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slots map as: 0 attachment icon, 1 has-attachment, 2 attachment name, 3 loading, 4 file
        // too big, 5 description, 6 error message. Each handler sets that slot's bit, whatever its
        // name says.
        switch (localFieldId) {
            case 0 :
                return onIconChanged((ObservableField<Integer>) variable, fieldId);
            case 1 :
                return onLoadingChanged((ObservableBoolean) variable, fieldId);
            case 2 :
                return onDescriptionChanged((ObservableField<String>) variable, fieldId);
            case 3 :
                return onCancelEnabledChanged((ObservableBoolean) variable, fieldId);
            case 4 :
                return onSubmitEnabledChanged((ObservableBoolean) variable, fieldId);
            case 5 :
                return onErrorTextChanged((ObservableField<String>) variable, fieldId);
            case 6 :
                return onTitleChanged((ObservableField<Integer>) variable, fieldId);
        }
        return false;
    }

    private boolean onIconChanged(ObservableField<Integer> dep, int fieldId) {
        // Only the whole-value change (fieldId 0) sets the bit. The handlers below follow this
        // same pattern with their own bits.
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean dep, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDescriptionChanged(ObservableField<String> dep, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCancelEnabledChanged(ObservableBoolean dep, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSubmitEnabledChanged(ObservableBoolean dep, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onErrorTextChanged(ObservableField<String> dep, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<Integer> dep, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // position is the id given to the ItemClickListener: 1 picks an attachment, 2 removes it,
        // 3 submits. Each action is skipped when no view model is set, and any other position does
        // nothing.
        switch (position) {
            case 1: {
                // viewModel
                InvoiceDisputeFormViewModel viewModel = this.viewModel;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
                if (viewModelJavaLangObjectNull) {


                    viewModel.pickAttachment();
                }
                break;
            }
            case 2: {
                // viewModel
                InvoiceDisputeFormViewModel viewModel = this.viewModel;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAttachmentRemoved();
                }
                break;
            }
            case 3: {
                // viewModel
                InvoiceDisputeFormViewModel viewModel = this.viewModel;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
                if (viewModelJavaLangObjectNull) {


                    viewModel.submit();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Changes raised during this pass set fresh bits for a
        // later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvoiceDisputeFormViewModel viewModel = this.viewModel;
        Integer viewModelAttachmentIconGet;
        boolean viewModelHasAttachmentGet;
        String viewModelAttachmentNameGet;
        boolean viewModelLoadingGet;
        boolean viewModelFileTooBigGet;
        String viewModelDescriptionGet;
        Integer viewModelDescriptionErrorGet;

        // Each sub-block's mask is its own bit plus 0x80 and 0x100, so a new view model or a full
        // invalidation re-reads and re-registers all seven fields.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<Integer> viewModelAttachmentIcon;
                if (viewModel != null) {
                    viewModelAttachmentIcon = viewModel.getAttachmentIcon();
                } else {
                    viewModelAttachmentIcon = null;
                }
                updateRegistration(0, viewModelAttachmentIcon);
                if (viewModelAttachmentIcon != null) {
                    viewModelAttachmentIconGet = viewModelAttachmentIcon.get();
                } else {
                    viewModelAttachmentIconGet = null;
                }
            } else {
                viewModelAttachmentIconGet = null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableBoolean viewModelHasAttachment;
                if (viewModel != null) {
                    viewModelHasAttachment = viewModel.getHasAttachment();
                } else {
                    viewModelHasAttachment = null;
                }
                // Registering null drops the old listener. Booleans fall back to false when the
                // view model or field is missing, and objects fall back to null.
                updateRegistration(1, viewModelHasAttachment);
                if (viewModelHasAttachment != null) {
                    viewModelHasAttachmentGet = viewModelHasAttachment.get();
                } else {
                    viewModelHasAttachmentGet = false;
                }
            } else {
                viewModelHasAttachmentGet = false;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<String> viewModelAttachmentName;
                if (viewModel != null) {
                    viewModelAttachmentName = viewModel.getAttachmentName();
                } else {
                    viewModelAttachmentName = null;
                }
                updateRegistration(2, viewModelAttachmentName);
                if (viewModelAttachmentName != null) {
                    viewModelAttachmentNameGet = viewModelAttachmentName.get();
                } else {
                    viewModelAttachmentNameGet = null;
                }
            } else {
                viewModelAttachmentNameGet = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableBoolean viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(3, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                } else {
                    viewModelLoadingGet = false;
                }
            } else {
                viewModelLoadingGet = false;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableBoolean viewModelFileTooBig;
                if (viewModel != null) {
                    viewModelFileTooBig = viewModel.getFileTooBig();
                } else {
                    viewModelFileTooBig = null;
                }
                updateRegistration(4, viewModelFileTooBig);
                if (viewModelFileTooBig != null) {
                    viewModelFileTooBigGet = viewModelFileTooBig.get();
                } else {
                    viewModelFileTooBigGet = false;
                }
            } else {
                viewModelFileTooBigGet = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<String> viewModelDescription;
                if (viewModel != null) {
                    viewModelDescription = viewModel.getDescription();
                } else {
                    viewModelDescription = null;
                }
                updateRegistration(5, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                } else {
                    viewModelDescriptionGet = null;
                }
            } else {
                viewModelDescriptionGet = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<Integer> viewModelDescriptionError;
                if (viewModel != null) {
                    viewModelDescriptionError = viewModel.getErrorMessage();
                } else {
                    viewModelDescriptionError = null;
                }
                updateRegistration(6, viewModelDescriptionError);
                if (viewModelDescriptionError != null) {
                    viewModelDescriptionErrorGet = viewModelDescriptionError.get();
                } else {
                    viewModelDescriptionErrorGet = null;
                }
            } else {
                viewModelDescriptionErrorGet = null;
            }
        } else {
            viewModelDescriptionErrorGet = null;
            viewModelAttachmentIconGet = null;
            viewModelDescriptionGet = null;
            viewModelAttachmentNameGet = null;
            viewModelHasAttachmentGet = false;
            viewModelLoadingGet = false;
            viewModelFileTooBigGet = false;
        }
        if ((dirtyFlags & 0x1c0L) != 0) {


            // The error message is an Integer value passed to setError in its third argument.
            ButtonBindingAdapters.setError(this.inputLayout, null, viewModelDescriptionErrorGet, null, null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.inputField, viewModelDescriptionGet);
        }
        // Set only on full invalidation. The listeners read this.viewModel when clicked, so a
        // replaced view model needs no re-attach.
        if ((dirtyFlags & 0x100L) != 0) {
            // Registers inputParamsTextCallback as the text-change listener that feeds typed text
            // back to the view model.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputParamsTextCallback);
            this.button.setOnClickListener(mCallback2);
            this.icon.setOnClickListener(mCallback1);
            this.card.setOnClickListener(mCallback3);
        }
        long labelFlags = dirtyFlags & 0x190L;
        if (labelFlags != 0) {

            // oldFileTooBig still holds the previous pass's value here, so bindViewState receives
            // both the old value and the new one.
            ViewBindingAdapters.bindViewState(this.label, oldFileTooBig, null, null, null, null, null, viewModelFileTooBigGet, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x188L) != 0) {


            // Bit 0x188 fires on a loading change, with the view-model and invalidation bits
            // included.
            this.button.setLoading(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // titleView is slot 4, not the slot-8 title view. It shows the attachment name and,
            // through the next step, the attachment icon as a compound drawable.
            TextViewBindingAdapter.setText(this.titleView, viewModelAttachmentNameGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindings.setCompoundDrawables(this.titleView, null, null, viewModelAttachmentIconGet, null);
        }
        long iconFlags = dirtyFlags & 0x182L;
        if (iconFlags != 0) {



            // The icon's state follows has-attachment, with the previous value supplied first. For
            // example, after an attachment is removed, the previous value is true and the new
            // value is false.
            ViewBindingAdapters.bindViewState(this.icon, oldHasAttachment, null, null, null, null, null, viewModelHasAttachmentGet, null, null, null, null, null);
        }
        // Old values are stored only after both bindViewState calls have used them, so each pass
        // compares against what was applied last time.
        if (labelFlags != 0) {
            this.oldFileTooBig = viewModelFileTooBigGet;
        }
        if (iconFlags != 0) {
            this.oldHasAttachment = viewModelHasAttachmentGet;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 sets the view model; any other id returns false.
        if (11 == variableId) {
            setViewModel((InvoiceDisputeFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InvoiceDisputeFormViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // ORing in 0x80 keeps pending bits. Because every mask includes 0x80, the next pass
            // re-reads all seven fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
}
