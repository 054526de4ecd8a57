/*
 * Binds a session card layout to a HomeSessionsViewModel and forwards clicks on its root layout to
 * the model's notifySessions. Observable fields of the model register under local slots 0 to 8.
 * Their changes, together with setViewModel and invalidateAll, set bits in dirtyFlags.
 * executeBindings takes and clears those bits, re-reads only the matching fields, and updates the
 * card's texts and background and the bindViewState calls on its views. The loading and refreshing
 * flags are combined, so the title and the animation/icon pair each depend on both.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import app.ui.listener.ItemClickListener;
import com.airbnb.lottie.LottieAnimationView;
import com.bravabex.ui.session.HomeSessionsViewModel;
import ui.format.HtmlUtils;
import androidx.core.content.ContextCompat;

public class SessionCardBinding extends HomeSessionsBinding implements ItemClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor with this binding as callback and id 1; executeBindings
     * attaches it to the root layout only on full invalidations.
     */
    @Nullable
    private final View.OnClickListener clickCallback;
    @NonNull
    private final LottieAnimationView lottieView;
    @NonNull
    private final LinearLayout actionLayout;
    /**
     * Each last* field holds the value last passed to bindViewState for one view and is given as
     * the old value next pass. lastDescriptionFlag is for the title, lastPriceFlag is shared by
     * the animation and icon views, lastTariffFlag is for the action layout, lastPedestrianFlag
     * for the progress bar, lastStatusFlag for the detail view and lastLoadingFlag for the time
     * view.
     */
    private boolean lastDescriptionFlag;
    private boolean lastPriceFlag;
    private boolean lastTariffFlag;
    private boolean lastPedestrianFlag;
    private boolean lastStatusFlag;
    private boolean lastLoadingFlag;
    /**
     * Bits 1 to 256 come from the nine field slots, 512 from setViewModel and 1024 from
     * invalidateAll, giving 2047 for all together. The constructor's invalidateAll replaces the -1
     * start value with 1024.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SessionCardBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // mapBindings returns a 9-slot view array with no includes; the private constructor casts
        // its entries by index.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled;
        // Only variable id 11 is handled; other ids return false.
        if (11 == variableId) {
            setViewModel((HomeSessionsViewModel) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable HomeSessionsViewModel viewModel) {
        // The model is stored before bit 512 is set. Because 512 is part of every mask in
        // executeBindings, the pass that requestRebind schedules re-reads every field from the new
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 512;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 1024 is kept; it is in every mask and is the only bit that attaches the click
            // listener.
            dirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No included bindings here, so only this binding's own bits decide.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 message args, 1 detail text, 2 loading, 3
        // has-location-name, 4 and 5 both refreshing, 6 error message, 7 location name, 8
        // has-detail-text.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 2:
                return onChangeSelectedFlag((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeLiveFlag((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeActiveFlag((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeBusyFlag((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeCapacity((ObservableField) object, fieldId);
            case 7:
                return onChangeCodeText((ObservableField) object, fieldId);
            case 8:
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only whole-value changes (fieldId 0) set bit 1; other property ids are ignored. The
     * remaining handlers apply the same rule with their own bit.
     */
    private boolean onChangeTitle(ObservableField<Object[]> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedFlag(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveFlag(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActiveFlag(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * The refreshing field is registered a second time in slot 5. A change to it sets bit 32 for
     * the progress bar as well as bit 16 through slot 4.
     */
    private boolean onChangeBusyFlag(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds the error message resource field, so its bit 64 is tested together with bit 1
     * by mask 1601.
     */
    private boolean onChangeCapacity(ObservableField<Integer> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCodeText(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledFlag(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean enabledFlag;
        boolean selectedFlag;
        Object[] formatArgs;
        Integer errorRes;
        Spanned parseLicenseInfo;
        Spanned parsedLocation;
        boolean activeFlag;
        boolean notEnabledFlag;
        boolean liveFlag;
        Drawable layoutBackground;
        boolean notActiveFlag;
        boolean busyFlag;
        boolean hasLocationName;
        boolean hasDetailText;
        ObservableBoolean activeField;
        synchronized (this) {
            // Copy and clear in one locked step, so changes arriving during the update set fresh
            // bits for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeSessionsViewModel viewModel = this.viewModel;
        // When no tracked bit is set (2047 covers bits 1 to 1024), no field is read and every
        // derived value keeps its default.
        if ((dirtyFlags & 2047) == 0) {
            busyFlag = false;
            hasDetailText = false;
            hasLocationName = false;
            liveFlag = false;
            notEnabledFlag = false;
            activeFlag = false;
            notActiveFlag = false;
            parsedLocation = null;
            formatArgs = null;
            parseLicenseInfo = null;
            errorRes = null;
            layoutBackground = null;
            activeField = null;
        } else {
            // 1601 = 1024 + 512 + 64 + 1. The name text needs both the format args (slot 0) and
            // the error resource (slot 6), so a change to either re-reads both.
            if ((dirtyFlags & 1601) != 0) {
                ObservableField<Object[]> messageArgsField = viewModel != null ? viewModel.getMessageArgs() : null;
                ObservableField<Integer> errorField = viewModel != null ? viewModel.getErrorMessage() : null;
                updateRegistration(0, messageArgsField);
                updateRegistration(6, errorField);
                formatArgs = messageArgsField != null ? messageArgsField.get() : null;
                errorRes = errorField != null ? errorField.get() : null;
            } else {
                formatArgs = null;
                errorRes = null;
            }
            if ((dirtyFlags & 1538) != 0) {
                ObservableField<String> messageField = viewModel != null ? viewModel.getDetailText() : null;
                updateRegistration(1, messageField);
                String message = messageField != null ? messageField.get() : null;
                // The detail text is formatted into the license_plate_session string through the
                // time view's resources and parsed as HTML into a Spanned.
                parseLicenseInfo = HtmlUtils.fromHtml(this.timeView.getResources().getString(com.bravabex.live.R.string.license_plate_session, new Object[]{message}));
            } else {
                parseLicenseInfo = null;
            }
            // 1556 = 1024 + 512 + 16 + 4: the loading and refreshing bits, because the title and
            // animation states computed below combine both flags.
            if ((dirtyFlags & 1556) != 0) {
                ObservableBoolean loadingField = viewModel != null ? viewModel.getLoading() : null;
                updateRegistration(2, loadingField);
                liveFlag = loadingField != null ? loadingField.get() : false;
                if ((dirtyFlags & 1556) != 0) {
                    // Bits from 2048 upward go only into this local copy, never into the field,
                    // and record which branch of the loading flag the rest of this pass has to
                    // evaluate.
                    dirtyFlags |= liveFlag ? 16384 : 8192;
                }
                if ((dirtyFlags & 1540) != 0) {
                    dirtyFlags |= liveFlag ? 65536 : 32768;
                }
                if ((dirtyFlags & 1540) != 0) {
                    // The background is chosen from two drawables by the loading flag; with a null
                    // model, loading counts as false.
                    layoutBackground = ContextCompat.getDrawable(this.rootLayout.getContext(), liveFlag ? com.bravabex.live.R.drawable.immediate_booking_sheet_background : com.bravabex.live.R.drawable.session_empty_state);
                } else {
                    layoutBackground = null;
                }
                notEnabledFlag = !liveFlag;
                if ((dirtyFlags & 1556) != 0) {
                    dirtyFlags |= notEnabledFlag ? 4096 : 2048;
                }
            } else {
                liveFlag = false;
                layoutBackground = null;
                notEnabledFlag = false;
            }
            if ((dirtyFlags & 1544) != 0) {
                ObservableBoolean hasLocationNameField = viewModel != null ? viewModel.getHasLocationName() : null;
                updateRegistration(3, hasLocationNameField);
                hasLocationName = hasLocationNameField != null ? hasLocationNameField.get() : false;
            } else {
                hasLocationName = false;
            }
            if ((dirtyFlags & 1552) != 0) {
                // activeField is kept so the later refreshing block can fall back to it.
                activeField = viewModel != null ? viewModel.getRefreshing() : null;
                updateRegistration(4, activeField);
                activeFlag = activeField != null ? activeField.get() : false;
                notActiveFlag = !activeFlag;
            } else {
                activeFlag = false;
                notActiveFlag = false;
                activeField = null;
            }
            if ((dirtyFlags & 1568) != 0) {
                ObservableBoolean busyField = viewModel != null ? viewModel.getRefreshing() : null;
                updateRegistration(5, busyField);
                busyFlag = busyField != null ? busyField.get() : false;
            } else {
                busyFlag = false;
            }
            if ((dirtyFlags & 1664) != 0) {
                ObservableField<String> locationNameField = viewModel != null ? viewModel.getLocationName() : null;
                updateRegistration(7, locationNameField);
                String locationName = locationNameField != null ? locationNameField.get() : null;
                // The location name is formatted into the pedestrian_code_session string and
                // parsed as HTML for the detail view.
                parsedLocation = HtmlUtils.fromHtml(this.detailView.getResources().getString(com.bravabex.live.R.string.pedestrian_code_session, new Object[]{locationName}));
            } else {
                parsedLocation = null;
            }
            if ((dirtyFlags & 1792) != 0) {
                ObservableBoolean detailField = viewModel != null ? viewModel.getHasDetailText() : null;
                updateRegistration(8, detailField);
                hasDetailText = detailField != null ? detailField.get() : false;
            } else {
                hasDetailText = false;
            }
        }
        // the refreshing state is also needed when either branch of the loading flag depends on it
        if ((dirtyFlags & 20480) != 0) {
            // The high bits make this run whenever the loading block ran. Loading true sets 16384,
            // and loading false makes notEnabledFlag true and sets 4096, with 20480 = 16384 +
            // 4096. Refreshing is re-read so notActiveFlag is valid even when bit 16 was not set;
            // with a null model it falls back to activeField and activeFlag.
            ObservableBoolean refreshingField = viewModel != null ? viewModel.getRefreshing() : activeField;
            updateRegistration(4, refreshingField);
            boolean refreshingValue = refreshingField != null ? refreshingField.get() : activeFlag;
            notActiveFlag = !refreshingValue;
        }
        if ((dirtyFlags & 1556) != 0) {
            // The title state is true only when neither loading nor refreshing; the animation and
            // icon state is true only when loading and not refreshing. Example: loading true with
            // refreshing false gives selectedFlag false and enabledFlag true, while refreshing
            // true makes both false.
            selectedFlag = notEnabledFlag ? notActiveFlag : false;
            enabledFlag = liveFlag ? notActiveFlag : false;
        } else {
            enabledFlag = false;
            selectedFlag = false;
        }
        if ((dirtyFlags & 1556) != 0) {
            ViewBindingAdapters.bindViewState(this.titleView, this.lastDescriptionFlag, null, null, null, null, null, selectedFlag, null, null, null, null, null);
            ViewBindingAdapters.bindViewState(this.lottieView, this.lastPriceFlag, null, null, null, null, null, enabledFlag, null, null, null, null, null);
            ViewBindingAdapters.bindViewState(this.iconView, this.lastPriceFlag, null, null, null, null, null, enabledFlag, null, null, null, null, null);
        }
        if ((dirtyFlags & 1024) != 0) {
            // Only a full invalidate (bit 1024) attaches the listener, so setViewModel alone does
            // not reattach it.
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 1540) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, layoutBackground);
        }
        if ((dirtyFlags & 1552) != 0) {
            ViewBindingAdapters.bindViewState(this.actionLayout, this.lastTariffFlag, null, null, null, null, null, notActiveFlag, null, null, null, null, null);
        }
        if ((dirtyFlags & 1568) != 0) {
            ViewBindingAdapters.bindViewState(this.progressBar, this.lastPedestrianFlag, null, null, null, null, null, busyFlag, null, null, null, null, null);
        }
        if ((dirtyFlags & 1664) != 0) {
            TextViewBindingAdapter.setText(this.detailView, parsedLocation);
        }
        if ((dirtyFlags & 1544) != 0) {
            ViewBindingAdapters.bindViewState(this.detailView, this.lastStatusFlag, null, null, null, null, null, hasLocationName, null, null, null, null, null);
        }
        if ((dirtyFlags & 1601) != 0) {
            // setTextOrRes receives the error message resource id, the format args and null.
            TextViewBindings.setTextOrRes(this.nameView, errorRes, formatArgs, null);
        }
        if ((dirtyFlags & 1538) != 0) {
            TextViewBindingAdapter.setText(this.timeView, parseLicenseInfo);
        }
        if ((dirtyFlags & 1792) != 0) {
            ViewBindingAdapters.bindViewState(this.timeView, this.lastLoadingFlag, null, null, null, null, null, hasDetailText, null, null, null, null, null);
        }
        // Previous values are saved only after every adapter call and only for masks that matched,
        // so each adapter sees old and new values from the same pass.
        if ((dirtyFlags & 1556) != 0) {
            this.lastDescriptionFlag = selectedFlag;
            this.lastPriceFlag = enabledFlag;
        }
        if ((dirtyFlags & 1552) != 0) {
            this.lastTariffFlag = notActiveFlag;
        }
        if ((dirtyFlags & 1568) != 0) {
            this.lastPedestrianFlag = busyFlag;
        }
        if ((dirtyFlags & 1544) != 0) {
            this.lastStatusFlag = hasLocationName;
        }
        if ((dirtyFlags & 1792) != 0) {
            this.lastLoadingFlag = hasDetailText;
        }
    }

    private SessionCardBinding(DataBindingComponent component, View view, Object[] otherLabels) {
        // 9 is the local field count, one per slot 0 to 8. The superclass views come from slots 7,
        // 2, 8, 6, 4 and 5.
        super(component, view, 9, (TextView) otherLabels[7], (ImageView) otherLabels[2], (ProgressBar) otherLabels[8], (TextView) otherLabels[6], (TextView) otherLabels[4], (TextView) otherLabels[5]);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) otherLabels[0];
        this.rootLayout.setTag(null);
        this.lottieView = (LottieAnimationView) otherLabels[1];
        this.lottieView.setTag(null);
        this.actionLayout = (LinearLayout) otherLabels[3];
        this.actionLayout.setTag(null);
        this.iconView.setTag(null);
        this.progressBar.setTag(null);
        this.detailView.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(view);
        // The callback is created before invalidateAll, so the first pass, which has bit 1024 set,
        // attaches a non-null listener.
        this.clickCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // position and view are ignored. The click only reaches notifySessions when a view model
        // is set and is dropped otherwise.
        HomeSessionsViewModel viewModel = this.viewModel;
        boolean listenerPresent = viewModel != null;
        if (listenerPresent) {
            viewModel.notifySessions();
        }
    }
}
