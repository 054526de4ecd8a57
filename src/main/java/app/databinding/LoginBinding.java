/*
 * Binds a LoginViewModel to a tab layout and an overlay view inside a constraint layout. The
 * loading observable, local id 0, drives the overlay through bindViewState. The titleResId
 * observable, local id 1, selects the tab, and tabSelectedListener writes the user's tab choice
 * back into that same field. Change reports set bits in mDirtyFlags, and executeBindings reads and
 * clears them to update only the affected views. On a full refresh the overlay is also set to
 * consume clicks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding.TabLayoutBindings;
import binding.ViewBindingAdapters;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.bravabex.live.R;
import com.bravabex.ui.login.LoginViewModel;

public class LoginBinding extends LoginBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids but no bound expressions take slots 3 to 6, so mapBindings can hand them
        // to the base class constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contents, 3);
        sViewsWithIds.put(R.id.sign_up_tab, 4);
        sViewsWithIds.put(R.id.sign_in_tab, 5);
        sViewsWithIds.put(R.id.fragment_placeholder, 6);
    }

    private final ConstraintLayout mboundView0;
    private final TabLayout mboundView1;
    private final View mboundView2;
    // Writes the selected tab back into viewModel.titleResId
    private InverseBindingListener tabSelectedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The selected position is read first. It is dropped when viewModel or its titleResId
            // field is null.
            Integer callbackArg_0 = TabLayoutBindings.getSelectedTabPosition(mboundView1);
            LoginViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelTitleResIdJavaLangObjectNull = false;
            ObservableField<Integer> viewModelTitleResId = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelTitleResId = viewModel.getTitleResId();

                viewModelTitleResIdJavaLangObjectNull = (viewModelTitleResId) != (null);
                if (viewModelTitleResIdJavaLangObjectNull) {
                    viewModelTitleResId.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The loading value given to bindViewState on the previous pass, passed back as the old state.
     */
    private boolean mOldLoading;
    /**
     * Bits are 0x1 loading, 0x2 titleResId, 0x4 a new view model and 0x8 a full refresh. The
     * constructor's invalidateAll replaces the starting -1 with 0x8.
     */
    private long mDirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local ids, matching cases 0 and 1 of onFieldChange. Slots 3 to 6 fill the
        // base class fields.
        super(bindingComponent, root, 2
                , (CardView) bindings[3]
                , (FrameLayout) bindings[6]
                , (TabItem) bindings[5]
                , (TabItem) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TabLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks bit 0x1 only for fieldId 0. Other property ids return false and request no rebind.
     */
    private boolean onChangeLoadingObservable(ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTabIndexObservable(ObservableField<Integer> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is loading and 1 is titleResId. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingObservable((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTabIndexObservable((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step, so changes reported during the pass are
        // handled on the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        ObservableField<Integer> viewModelTitleResId = null;
        Integer viewModelTitleResIdGet = null;
        ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;

        // 0xd is 0x8, 0x4 and 0x1, and 0xe is 0x8, 0x4 and 0x2. For example, a tab pick sets only
        // 0x2, so only the 0xe branches run and the overlay is left untouched.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Registering the current observable, or null, moves the change listener for local
                // id 0 to the current view model's field.
                updateRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleResId
                    viewModelTitleResId = viewModel.getTitleResId();
                }
                updateRegistration(1, viewModelTitleResId);

                if (viewModelTitleResId != null) {
                    viewModelTitleResIdGet = viewModelTitleResId.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The position, which is null when there is no view model or no value, goes to the tab
            // adapter together with tabSelectedListener.
            TabLayoutBindings.setSelectedTabPosition(this.mboundView1, viewModelTitleResIdGet, tabSelectedListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Click consumption is set only on a full refresh, since its argument never changes.
            ViewBindingAdapters.consumeClicks(this.mboundView2, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The overlay receives the previous loading value next to the new one.
            ViewBindingAdapters.bindViewState(this.mboundView2, mOldLoading, null, null, null, null, null, viewModelLoadingGet, null, null, null, null, null);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // The new value is stored after binding, so the next pass passes it as the old state.
            mOldLoading = viewModelLoadingGet;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted, the same id setViewModel reports. Any other id returns
        // false.
        if (11 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of OR-ing. The full-refresh bit alone passes every mask, so no
            // pending source bit is lost.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        // The reference is stored before bit 0x4 is set, so the rebind that follows reads and
        // registers the new view model's observables.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

}
