/*
 * Binds an UnclosedSessionViewModel to a LinearLayout root holding a close button, an intro text
 * and two included layouts. The view model's summary ObservableField supplies the first child's
 * DetailViewModel. Its stillParked ObservableBoolean feeds bindViewState on the root, and the
 * whole view model goes to the second child. Dirty bits are 0x1 for a summary change, 0x2 for a
 * stillParked change, 0x4 for a new view model and 0x8 for a full invalidation. The close button
 * receives a listener built with this binding as callback, and onItemClick calls onBackToHome on
 * the current view model.
 */
package app.databinding;

import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.bravabex.live.R;
import com.bravabex.ui.session.unclosed.UnclosedSessionViewModel;
import detail.DetailViewModel;
import app.ui.listener.ItemClickListener;

public class UnclosedSessionBinding2 extends UnclosedSessionBinding implements ItemClickListener.Callback {

    private final LinearLayout mboundView1;

    private final DetailLabelsBinding mboundView2;

    private final UnclosedSessionBinding3 mboundView3;

    /**
     * Click listener created once in the constructor with this binding as callback and id 1;
     * executeBindings attaches it to the close button on full passes.
     */
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    /**
     * Last stillParked value passed to bindViewState as the old value; false before the first
     * pass.
     */
    private boolean mOldLOADING;

    private static final IncludedLayouts UNCLOSED_INCLUDES;

    private static final SparseIntArray UNCLOSED_VIEW_IDS;

    static {
        UNCLOSED_INCLUDES = new IncludedLayouts(5);
        // The root at index 0 includes two layouts whose bindings take slots 2 and 3; the close
        // button is slot 1, and intro_text, looked up by id, is slot 4.
        UNCLOSED_INCLUDES.setIncludes(0, new String[] { "view_remaining_duration", "view_unclosed_session_parking" }, new int[] { 2, 3 }, new int[] { R.layout.view_remaining_duration, R.layout.view_unclosed_session_parking });
        UNCLOSED_VIEW_IDS = new SparseIntArray();
        UNCLOSED_VIEW_IDS.put(R.id.intro_text, 4);
    }

    public UnclosedSessionBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, UNCLOSED_INCLUDES, UNCLOSED_VIEW_IDS));
    }
    private UnclosedSessionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two registrations: slot 0 for the summary field, slot 1
        // for the stillParked boolean.
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[1]
                , (TextView) bindings[4]
        );
        this.closeButton.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DetailLabelsBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (UnclosedSessionBinding3) bindings[3];
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Both children are invalidated so a full pass refreshes them even if the objects passed
        // down are unchanged.
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((UnclosedSessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UnclosedSessionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onUnclosedSessionChanged((ObservableField<DetailViewModel>) object, fieldId);
            case 1 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onUnclosedSessionChanged(ObservableField<DetailViewModel> ViewModelUnclosedSession, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<DetailViewModel> ViewModelUnclosedSession = null;
        DetailViewModel viewModelUnclosedSessionGet = null;
        ObservableBoolean ViewModelLoading = null;
        UnclosedSessionViewModel viewModel = this.viewModel;
        boolean viewModelLoadingGet = false;

        // Mask 0xf covers every bit. The inner masks each combine a field's own bit with 0x4 and
        // 0x8, so a new view model or a full pass re-reads and re-registers both observables.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // A null view model gives a null field, which clears slot 0 and leaves the summary
                // value null.
                ViewModelUnclosedSession = viewModel != null ? viewModel.getSummary() : null;
                updateRegistration(0, ViewModelUnclosedSession);
                if (ViewModelUnclosedSession != null) {
                    viewModelUnclosedSessionGet = ViewModelUnclosedSession.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ViewModelLoading = viewModel != null ? viewModel.getStillParked() : null;
                updateRegistration(1, ViewModelLoading);
                if (ViewModelLoading != null) {
                    viewModelLoadingGet = ViewModelLoading.get();
                }
            }
        }
        // The listener object never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeButton.setOnClickListener(mCallback1);
        }
        // Mask 0xd: the first child gets the summary value when the summary changes, when the view
        // model is replaced, or on a full pass.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setViewModel(viewModelUnclosedSessionGet);
        }
        long loadingDirty = dirtyFlags & 0xeL;
        if (loadingDirty != 0) {
            // Example: stillParked turning from true to false sets bit 0x2 only, so this runs with
            // old value true and new value false, while neither child is handed anything new.
            ViewBindingAdapters.bindViewState(this.mboundView1, mOldLOADING, null, null, null, null, null, viewModelLoadingGet, null, null, null, null, null);
        }
        // Mask 0xc: the second child is given the view model only when it is replaced or on a full
        // pass.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView3.setViewModel(viewModel);
        }
        if (loadingDirty != 0) {
            mOldLOADING = viewModelLoadingGet;
        }
        // Children execute after this binding's own updates, so they see the values just handed
        // down.
        ViewDataBinding.executeBindingsOn(mboundView2);
        ViewDataBinding.executeBindingsOn(mboundView3);
    }

    @Override
    public final void onItemClick(int position, View item) {
        UnclosedSessionViewModel ViewModel = this.viewModel;
        boolean ViewModelJavaLangObjectNull = false;
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            ViewModel.onBackToHome();
        }
    }
}
