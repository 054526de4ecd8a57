/*
 * Binds a session troubleshooting form to a SessionTroubleShootHaveSubViewModel through Android
 * data binding: the comment and sigcId observable fields fill two text inputs and are written back
 * from them, loading drives the submit button, and isIndigo feeds a view-state adapter on the
 * first input layout. Changes set bits in a synchronized dirtyFlags mask and request a rebind.
 * executeBindings then snapshots and clears the mask, re-registers the observables it reads and
 * updates only the views matching the set bits. The submit button and the layout's end icon report
 * clicks by id to onItemClick, which calls submit or showExplanation when a model is set.
 */
package app.databinding;

import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ButtonBindingAdapters;
import app.ui.listener.ItemClickListener;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravabex.ui.support.session.SessionTroubleShootHaveSubViewModel;
import com.bravabex.ui.util.view.LoadingButton;

/**
 * Implements ItemClickListener.Callback so both listener objects route clicks back here, tagged
 * with id 1 or 2.
 */
public class FragmentSessionTroubleshootBinding extends SessionTroubleShootHaveSubBinding implements ItemClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private InverseBindingListener emailWatcher;
    @NonNull
    private InverseBindingListener passwordWatcher;

    private final TextInputEditText emailInput;
    private final TextInputEditText passwordInput;
    private final ScrollView scrollView;
    private final LoadingButton submitButton;
    @NonNull
    private final View.OnClickListener troubleshootClickListener;
    @NonNull
    private final View.OnClickListener backClickListener;

    /**
     * Bits: 1 sigcId, 2 loading, 4 comment, 8 view model replaced, 16 full rebind. Each mask below
     * is a value bit plus 8 and 16, e.g. 25 = 16|8|1 for sigcId.
     */
    private long dirtyFlags;
    // Last isIndigo value handed to the binding adapter, passed back as the old value
    private boolean lastFlowValue;

    static {
        sIncludes = null;
        // Views that have only a layout id and no binding expression go to fixed slots 5 to 7 of
        // the array mapBindings returns, and the private constructor reads them from there.
        sViewsWithIds = new SparseIntArray();
        FragmentSessionTroubleshootBinding.sViewsWithIds.put(com.bravabex.live.R.id.header, 5);
        FragmentSessionTroubleshootBinding.sViewsWithIds.put(com.bravabex.live.R.id.intro, 6);
        FragmentSessionTroubleshootBinding.sViewsWithIds.put(com.bravabex.live.R.id.reason_text, 7);
    }

    public FragmentSessionTroubleshootBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 array slots: 5 to 7 are set by sViewsWithIds, 0 to 4 hold the views with binding
        // expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, FragmentSessionTroubleshootBinding.sIncludes, FragmentSessionTroubleshootBinding.sViewsWithIds));
    }

    private FragmentSessionTroubleshootBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 3 is the number of observable slots used with updateRegistration, ids 0 to 2.
        super(bindingComponent, root, 3, ((Flow)bindings[5]), ((TextInputLayout)bindings[1]), ((TextView)bindings[6]), ((TextInputLayout)bindings[7]));
        // Reads emailInput and stores its text in the model's comment field, doing nothing without
        // a model or with a null field. emailInput is read only when the listener fires, after the
        // constructor has assigned it.
        this.emailWatcher = new InverseBindingListener() {
            @Override  // androidx.databinding.InverseBindingListener
            public void onChange() {
                String s = TextViewBindingAdapter.getTextString(FragmentSessionTroubleshootBinding.this.emailInput);
                if(FragmentSessionTroubleshootBinding.this.viewModel != null) {
                    ObservableField<String> commentField = FragmentSessionTroubleshootBinding.this.viewModel.getComment();
                    if(commentField != null) {
                        commentField.set(s);
                    }
                }
            }
        };
        // Copies passwordInput text into sigcId, with the same skipping on null.
        this.passwordWatcher = new InverseBindingListener() {
            @Override  // androidx.databinding.InverseBindingListener
            public void onChange() {
                String s = TextViewBindingAdapter.getTextString(FragmentSessionTroubleshootBinding.this.passwordInput);
                if(FragmentSessionTroubleshootBinding.this.viewModel != null) {
                    ObservableField<String> sigcIdField = FragmentSessionTroubleshootBinding.this.viewModel.getSigcId();
                    if(sigcIdField != null) {
                        sigcIdField.set(s);
                    }
                }
            }
        };
        // Overwritten by invalidateAll at the end of this constructor.
        this.dirtyFlags = -1L;
        this.firstInputLayout.setTag(null);
        this.scrollView = (ScrollView)bindings[0];
        this.scrollView.setTag(null);
        this.emailInput = (TextInputEditText)bindings[2];
        this.emailInput.setTag(null);
        this.passwordInput = (TextInputEditText)bindings[3];
        this.passwordInput.setTag(null);
        this.submitButton = (LoadingButton)bindings[4];
        this.submitButton.setTag(null);
        this.setRootTag(root);
        // Id 2 leads to submit, id 1 (the end icon) to showExplanation.
        this.troubleshootClickListener = new ItemClickListener(this, 2);
        this.backClickListener = new ItemClickListener(this, 1);
        // Sets dirtyFlags to 16 and schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        // Snapshot and clear under the lock so a change that arrives while views are updated sets
        // bits for the next pass.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SessionTroubleShootHaveSubViewModel sessionTroubleShootHaveSubViewModel = this.viewModel;
        boolean loading = false;
        String comment = null;
        boolean indigo = false;
        ObservableBoolean loadingField = null;
        ObservableField<String> commentField = null;
        ObservableField<String> sigcIdField = null;
        String sigcId = null;
        // 31 covers all five bits; nothing is read when none is set.
        if((31L & flags) != 0L) {
            if((25L & flags) != 0L) {
                if(sessionTroubleShootHaveSubViewModel == null) {
                    sigcIdField = null;
                }
                else {
                    sigcIdField = sessionTroubleShootHaveSubViewModel.getSigcId();
                }
                // Slot 0 tracks sigcId; pointing it at the current model's field drops the
                // registration on any earlier one.
                this.updateRegistration(0, sigcIdField);
                if(sigcIdField != null) {
                    sigcId = sigcIdField.get();
                }
            }
            if((flags & 26L) != 0L) {
                if(sessionTroubleShootHaveSubViewModel == null) {
                    loadingField = null;
                }
                else {
                    loadingField = sessionTroubleShootHaveSubViewModel.getLoading();
                }
                this.updateRegistration(1, loadingField);
                if(loadingField != null) {
                    loading = loadingField.get();
                }
            }
            // 24 has no value bit: isIndigo is a plain getter, not an observable, so it is reread
            // only when a model is set or on a full rebind, and a change inside the model goes
            // unseen until then.
            if((flags & 24L) != 0L && sessionTroubleShootHaveSubViewModel != null) {
                indigo = sessionTroubleShootHaveSubViewModel.isIndigo();
            }
            if((flags & 28L) != 0L) {
                // With a null model commentField stays null, which clears slot 2 and leaves
                // comment null.
                if(sessionTroubleShootHaveSubViewModel != null) {
                    commentField = sessionTroubleShootHaveSubViewModel.getComment();
                }
                this.updateRegistration(2, commentField);
                if(commentField != null) {
                    comment = commentField.get();
                }
            }
        }

        if((flags & 16L) != 0L) {
            // Listeners are attached once, on the full rebind (16), not when the model is swapped.
            ButtonBindingAdapters.setEndIconClickListener(this.firstInputLayout, this.backClickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordWatcher);
            this.submitButton.setOnClickListener(this.troubleshootClickListener);
        }
        if((flags & 24L) != 0L) {
            TextInputLayout inputLayout = this.firstInputLayout;
            // Passes lastFlowValue as the previous indigo value and indigo as the new one; every
            // other parameter stays null.
            ViewBindingAdapters.bindViewState(inputLayout, this.lastFlowValue, null, null, null, null, null, indigo, null, null, null, null, null);
        }
        if((flags & 28L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, comment);
        }
        if((flags & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, sigcId);
        }
        if((flags & 26L) != 0L) {
            this.submitButton.setLoading(loading);
        }
        // Stored only after the adapter call so the next pass hands this value over as the
        // previous one; before the first store it is false.
        if((flags & 24L) != 0L) {
            this.lastFlowValue = indigo;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including before the first executeBindings.
            return this.dirtyFlags == 0L ? false : true;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: every mask in executeBindings contains 16.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (sigcId) sets bit 1, slot 1 (loading) bit 2 and slot 2 (comment) bit 4, read by
        // masks 25, 26 and 28.
        switch(localFieldId) {
            case 0: {
                return this.onChangePasswordField(((ObservableField)object), fieldId);
            }
            case 1: {
                return this.onChangeLoading(((ObservableBoolean)object), fieldId);
            }
            case 2: {
                return this.onChangeEmailField(((ObservableField)object), fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Called for slot 2, comment: sets bit 4. Only fieldId 0 marks a change; other ids return
     * false and request no rebind.
     */
    private boolean onChangeEmailField(ObservableField<String> field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 1, loading: sets bit 2.
     */
    private boolean onChangeLoading(ObservableBoolean field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 0, sigcId: sets bit 1.
     */
    private boolean onChangePasswordField(ObservableField<String> field, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only id 11, the viewModel variable, is accepted; anything else returns false.
        if(11 == variableId) {
            this.setViewModel(((SessionTroubleShootHaveSubViewModel)value));
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SessionTroubleShootHaveSubViewModel sessionTroubleShootHaveSubViewModel) {
        // Bit 8 rereads every value, isIndigo included, from the new model. With null, both inputs
        // get null and loading and indigo become false.
        this.viewModel = sessionTroubleShootHaveSubViewModel;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // Id 1 (end icon) calls showExplanation and id 2 (submit button) calls submit; other ids
        // or a null model do nothing.
        if(callbackId != 1) {
            if(callbackId == 2) {
                if(this.viewModel != null) {
                    this.viewModel.submit();
                }
            }
        }
        else if(this.viewModel != null) {
            this.viewModel.showExplanation();
        }
    }
}
