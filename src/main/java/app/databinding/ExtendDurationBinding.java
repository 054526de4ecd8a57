/*
 * Binds an ExtendOnStreetSessionDurationViewModel to a duration picker, a submit button and two
 * included layouts that show the zone and rate summaries. The view model's duration observable is
 * registered as local id 1, and durationChangedListener writes picker changes back into it.
 * maxDuration, units and the two summaries are plain reads, refreshed only when their masks in
 * executeBindings are hit. executeBindings passes the summaries into the included bindings and
 * then runs their pending bindings in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach those included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.listener.ItemClickListener;
import app.onstreet.OnStreetRateSummary;
import app.onstreet.ZoneColorInfo;

import com.bravabex.live.R;
import com.bravabex.ui.session.onstreet.ExtendOnStreetSessionDurationViewModel;
import com.bravabex.ui.view.DurationPickerBindingsKt;
import com.bravabex.ui.view.DurationPickerButton;

import java.util.List;

import org.threeten.bp.Duration;
import org.threeten.bp.temporal.ChronoUnit;

public class ExtendDurationBinding extends ExtendDurationBindingBase implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are six binding slots. The layout in slot 1 includes two layouts whose bindings
        // land in slots 4 and 5, and no id-only views are mapped.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"view_onstreet_zone_summary", "view_rate_summary"},
                new int[]{4, 5},
                new int[]{R.layout.view_onstreet_zone_summary,
                        R.layout.view_rate_summary});
        sViewsWithIds = null;
    }

    /**
     * The root, the inner linear layout and the submit button are kept so their tags can be
     * cleared. Only the button is used afterwards.
     */
    private final NestedScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final Button mboundView3;
    private final View.OnClickListener mCallback1;
    // values last passed to the duration picker
    private Duration mOldDuration;
    private Duration mOldMaxDuration;
    private List<ChronoUnit> mOldUnits;
    private InverseBindingListener mOldDurationListener;
    // Writes the picker's value back into viewModel.duration
    private InverseBindingListener durationChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The picker value is read first. A null viewModel or duration field drops it.
            Duration callbackArg_0 = DurationPickerBindingsKt.readDuration(durationButton);
            boolean viewModelDurationJavaLangObjectNull = false;
            ExtendOnStreetSessionDurationViewModel viewModel = mViewModel;
            ObservableField<Duration> viewModelDuration = null;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelDuration = viewModel.getDuration();

                viewModelDurationJavaLangObjectNull = (viewModelDuration) != (null);
                if (viewModelDurationJavaLangObjectNull) {
                    viewModelDuration.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits are 0x1 and 0x4 for changes reported by the included content and details bindings, 0x2
     * duration, 0x8 a new view model and 0x10 a full refresh. The constructor's invalidateAll
     * replaces the starting -1 with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ExtendDurationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ExtendDurationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 local ids: 0 and 2 for the included bindings and 1 for duration. Slot 5
        // becomes details and slot 4 becomes content.
        super(bindingComponent, root, 3
                , (DurationPickerButton) bindings[2]
                , (ViewModelSimpleBinding) bindings[5]
                , (ContentBinding2) bindings[4]
        );
        this.durationButton.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        // Registers both included bindings as contained in this one. Their rebind requests then go
        // through this binding, and their pass is run from executeBindings.
        setContainedBinding(this.details);
        setContainedBinding(this.content);
        setRootTag(root);
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // sourceId is ignored because only one callback exists. Every click reaches submit when a
        // view model is set.
        ExtendOnStreetSessionDurationViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.submit();
        }
    }

    /**
     * As with the other change handlers, only fieldId 0 marks a bit and returns true. Other
     * property ids are ignored.
     */
    private boolean onChangeZoneSummary(ContentBinding2 ContentBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDurationObservable(ObservableField<Duration> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRateSummary(ViewModelSimpleBinding ViewModelSimpleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is content, 1 is duration and 2 is details. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeZoneSummary((ContentBinding2) object, fieldId);
            case 1:
                return onChangeDurationObservable((ObservableField<Duration>) object, fieldId);
            case 2:
                return onChangeRateSummary((ViewModelSimpleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step, so changes reported during the pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExtendOnStreetSessionDurationViewModel viewModel = mViewModel;
        ObservableField<Duration> viewModelDuration = null;
        Duration viewModelMaxDuration = null;
        Duration viewModelDurationGet = null;
        OnStreetRateSummary viewModelRateSummary = null;
        List<ChronoUnit> viewModelUnits = null;
        ZoneColorInfo viewModelZoneSummary = null;

        // 0x1a covers duration, a new view model and a full refresh. maxDuration and units are
        // reread only on these bits, because only the duration field is registered.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.duration
                viewModelDuration = viewModel.getDuration();
                // read viewModel.maxDuration
                viewModelMaxDuration = viewModel.getMaxDuration();
                // read viewModel.units
                viewModelUnits = viewModel.getUnits();
            }
            updateRegistration(1, viewModelDuration);

            if (viewModelDuration != null) {
                viewModelDurationGet = viewModelDuration.get();
            }
            // The summaries are reread only for a new view model or a full refresh (0x18). A
            // duration change leaves them null here, and the setViewModel calls below are skipped
            // in that case.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel.zoneSummary
                viewModelZoneSummary = viewModel.getZoneSummary();
                // read viewModel.rateSummary
                viewModelRateSummary = viewModel.getRateSummary();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The picker receives the previous duration, maxDuration, units and listener held in
            // the mOld fields, alongside the new values.
            DurationPickerBindingsKt.bind(this.durationButton, mOldDuration, null, mOldMaxDuration, mOldUnits, null, mOldDurationListener, viewModelDurationGet, null, viewModelMaxDuration, viewModelUnits, null, durationChangedListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The submit click listener is attached once, on a full refresh.
            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Both included bindings receive null when no view model is set.
            this.details.setViewModel(viewModelRateSummary);
            this.content.setViewModel(viewModelZoneSummary);
        }

        // The new values are stored only after the picker was bound, so the next call gets them as
        // the previous ones.
        if ((dirtyFlags & 0x1aL) != 0) {
            mOldDuration = viewModelDurationGet;
            mOldMaxDuration = viewModelMaxDuration;
            mOldUnits = viewModelUnits;
            mOldDurationListener = durationChangedListener;
        }
        // Runs the included bindings' pending updates now, so summaries handed over above appear
        // in this same pass.
        executeBindingsOn(this.content);
        executeBindingsOn(this.details);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((ExtendOnStreetSessionDurationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-refresh bit. The included bindings are
            // invalidated as well, so all three redraw completely.
            mDirtyFlags = 0x10L;
        }
        content.invalidateAll();
        details.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending for this one.
        if (content.hasPendingBindings()) {
            return true;
        }
        if (details.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to both included bindings so that they follow the same lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
        details.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(ExtendOnStreetSessionDurationViewModel viewModel) {
        // The reference is stored before bit 0x8 is set, so the rebind that follows reads the new
        // view model and its summaries.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

}
