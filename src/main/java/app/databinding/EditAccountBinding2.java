/*
 * Binds an account editing screen to one view model: two composite buttons show its name and
 * email, a progress container follows its loading flag, and five clickable views forward clicks to
 * it. A new model, or a change in one of its three observables, sets a bit in a dirty mask and
 * schedules executeBindings. That pass re-reads only the dirty observables and updates the
 * matching views. Click listeners are attached only on full invalidation and read the current
 * model when a click happens.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.input.CompositeButtonBindings;
import com.bravabex.ui.account.EditAccountViewModel;
import com.bravabex.ui.view.CompositeButton;

/**
 * Acts as its own click callback. The five listeners differ only by the source id they report to
 * onItemClick.
 */
public class EditAccountBinding2 extends EditAccountBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final NestedScrollView scrollView;
    private final CompositeButton changeEmailButton;
    private final CompositeButton changePhoneButton;
    private final FrameLayout progressContainer;
    private final CompositeButton backButton;
    private final Button changePasswordButton;
    private final Button deleteButton;
    /**
     * Guarded by this. 0x1 is email (field 0), 0x2 loading (field 1), 0x4 name (field 2), 0x8 a
     * new view model, and 0x10 a full invalidation.
     */
    private long dirtyFlags;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener changePasswordClickListener;
    private final View.OnClickListener changeEmailClickListener;
    private final View.OnClickListener changePhoneClickListener;
    /**
     * Loading value from the previous pass, given to bindViewState together with the new one.
     */
    private boolean oldLoading;

    public EditAccountBinding2(DataBindingComponent bindingComponent, View view) {
        // Collects the seven views, slots 0 to 6, that carry binding tags. This layout has no
        // includes and no extra id map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private EditAccountBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 is the number of local observable fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, view, 3);
        dirtyFlags = -1L;
        scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);
        changeEmailButton = (CompositeButton) bindings[1];
        changeEmailButton.setTag(null);
        changePhoneButton = (CompositeButton) bindings[2];
        changePhoneButton.setTag(null);
        progressContainer = (FrameLayout) bindings[3];
        progressContainer.setTag(null);
        backButton = (CompositeButton) bindings[4];
        backButton.setTag(null);
        changePasswordButton = (Button) bindings[5];
        changePasswordButton.setTag(null);
        deleteButton = (Button) bindings[6];
        deleteButton.setTag(null);
        setRootTag(view);
        // Source ids: 1 change email, 2 change phone, 3 back, 4 change password, 5 delete.
        // onItemClick dispatches on these numbers.
        deleteClickListener = new ItemClickListener(this, 5);
        backClickListener = new ItemClickListener(this, 3);
        changePasswordClickListener = new ItemClickListener(this, 4);
        changeEmailClickListener = new ItemClickListener(this, 1);
        changePhoneClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Field id 0 means the whole value changed, so this sets bit 0x1 and returns true. Other ids
     * return false.
     */
    private boolean onChangeEmailField(ObservableField<String> observablefield, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingFlag(ObservableBoolean observableboolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNameField(ObservableField<String> observablefield, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Takes and clears the mask under the lock, so changes during the pass schedule
            // another pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        EditAccountViewModel editaccountviewmodel = viewModel;
        String email;
        boolean loading;
        String name;
        // 0x1f covers every bit. The inner masks each combine full invalidation and the model bit
        // with one field bit: 0x19 for email, 0x1a for loading, 0x1c for name.
        if ((0x1fL & flags) != 0L) {
            if ((flags & 0x19L) != 0L) {
                ObservableField<String> emailField;
                if (editaccountviewmodel != null) {
                    emailField = editaccountviewmodel.getEmail();
                } else {
                    emailField = null;
                }
                // Binds local field 0 to the current email observable, or clears it when the model
                // is null.
                updateRegistration(0, emailField);
                if (emailField != null) {
                    email = emailField.get();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            if ((flags & 0x1aL) != 0L) {
                ObservableBoolean loadingField;
                if (editaccountviewmodel != null) {
                    loadingField = editaccountviewmodel.getLoading();
                } else {
                    loadingField = null;
                }
                updateRegistration(1, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            if ((flags & 0x1cL) != 0L) {
                ObservableField<String> nameField;
                if (editaccountviewmodel != null) {
                    nameField = editaccountviewmodel.getName();
                } else {
                    nameField = null;
                }
                updateRegistration(2, nameField);
                if (nameField != null) {
                    name = nameField.get();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
        } else {
            name = null;
            email = null;
            loading = false;
        }
        // Only a full invalidation attaches listeners and sets the progress container's click
        // handling. Listeners read viewModel at click time, so a model swap needs no reattachment.
        if ((0x10L & flags) != 0L) {
            changeEmailButton.setOnClickListener(changeEmailClickListener);
            changePhoneButton.setOnClickListener(changePhoneClickListener);
            ViewBindingAdapters.consumeClicks(progressContainer, true);
            backButton.setOnClickListener(backClickListener);
            changePasswordButton.setOnClickListener(changePasswordClickListener);
            deleteButton.setOnClickListener(deleteClickListener);
        }
        if ((flags & 0x1cL) != 0L) {
            // The name value goes to the change email button and, below, the email value to the
            // change phone button. Each updates only when its own mask is dirty.
            CompositeButtonBindings.bindCompositeButton(changeEmailButton, null, name, null, null);
        }
        if ((flags & 0x19L) != 0L) {
            CompositeButtonBindings.bindCompositeButton(changePhoneButton, null, email, null, null);
        }
        long loadingDirty = flags & 0x1aL;
        if (loadingDirty != 0L) {
            // The progress container's state follows the loading flag. oldLoading is refreshed
            // only after this call, so the adapter sees the previous value.
            ViewBindingAdapters.bindViewState(progressContainer, oldLoading, null, null, null, null, null, loading, null, null, null, null, null);
        }
        if (loadingDirty != 0L) {
            oldLoading = loading;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No child bindings exist here, so pending work depends only on this mask.
            if (dirtyFlags == 0L) return false;
            else
                return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask checked in executeBindings, so this alone forces a complete
            // pass.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmailField((ObservableField) obj, fieldId);
            case 1:
                return onChangeLoadingFlag((ObservableBoolean) obj, fieldId);
            case 2:
                return onChangeNameField((ObservableField) obj, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean handled = true;
        // Variable id 11 is the only one accepted. Others return false.
        if (11 == variableId) {
            setViewModel((EditAccountViewModel) obj);
        } else
            handled = false;

        return handled;
    }

    @Override
    public void setViewModel(EditAccountViewModel editaccountviewmodel) {
        viewModel = editaccountviewmodel;
        synchronized (this) {
            // Bit 0x8 makes the next pass re-read and re-register all three observables on the new
            // model.
            dirtyFlags = dirtyFlags | 8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Each branch reads viewModel at click time and does nothing when it is null. Id 1 calls
        // onSaveClick, 2 onEmailClick, 3 onBackClick, 4 onProfileClick and 5 onPasswordClick.
        // Other ids are ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        if (sourceId == 5) {
                            EditAccountViewModel editaccountviewmodel = viewModel;
                            boolean hasModel = false;
                            if (editaccountviewmodel != null) {
                                hasModel = true;
                            }
                            if (hasModel)
                                editaccountviewmodel.onPasswordClick();
                        }
                    } else {
                        EditAccountViewModel editaccountviewmodel1 = viewModel;
                        if (editaccountviewmodel1 == null)
                            return;

                        editaccountviewmodel1.onProfileClick();
                    }
                } else {
                    EditAccountViewModel editaccountviewmodel2 = viewModel;
                    if (editaccountviewmodel2 == null)
                        return;

                    editaccountviewmodel2.onBackClick();
                }
            } else {
                EditAccountViewModel editaccountviewmodel3 = viewModel;
                if (editaccountviewmodel3 == null)
                    return;

                editaccountviewmodel3.onEmailClick();
            }
        } else {
            EditAccountViewModel editaccountviewmodel4 = viewModel;
            if (editaccountviewmodel4 == null)
                return;

            editaccountviewmodel4.onSaveClick();
        }
    }

    static  {
        // No includes and no id-only views, so mapBindings gets null tables.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
