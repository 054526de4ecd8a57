/*
 * Binds a ParkingSessionListItem to a clickable summary row of text views and an image. The item's
 * duration text is an observed field (local field 0, bit 0x1), so it can refresh on its own. The
 * other texts are plain reads, redone only when a new item is set (bit 0x2) or on a full refresh
 * (bit 0x4). executeBindings turns the bits into updates, and clicks on the root come back through
 * onItemClick to the current item.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindingAdapter;
import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import app.ui.listener.ItemClickListener;
import app.parking.session.ParkingSessionListItem;

public class SummaryInfoBinding extends ProfileHeaderBinding implements ItemClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener clickListener;

    /**
     * Holds the code check from the previous pass, passed to bindViewState for nameText together
     * with the new result.
     */
    private boolean hasSubtitle;

    public SummaryInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds all 8 views by binding tag; none are looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SummaryInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 observed local field, the duration text.
        super(bindingComponent, root, 1
                , (ImageView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (AppCompatTextView) bindings[5]
        );
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressText.setTag(null);
        this.memberText.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; others return false.
        if (11 == variableId) {
            setViewModel((ParkingSessionListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ParkingSessionListItem viewModel) {
        this.mHeaderModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the duration text; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> ViewModelDurationText, int fieldId) {
        // Field id 0 is the whole-value change from ObservableField.set; only the duration bit is
        // marked.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onItemClick(int itemCount, View targetView) {
        ParkingSessionListItem viewModel = this.mHeaderModel;
        // A click with no item set is ignored.
        if(viewModel != null) {
            viewModel.onItemClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelCodeNull = false;
        String viewModelStartTime = null;
        SpannableStringBuilder viewModelBuildTitleAndroidViewViewGetContext = null;
        String viewModelCode = null;
        int viewModelTypeTextRes = 0;
        String viewModelDurationTextGet = null;
        String viewModelLocationName = null;
        ObservableField<String> viewModelDurationText = null;
        ParkingSessionListItem viewModel = this.mHeaderModel;

        // Mask 0x7 matches any bit. The duration field is read and re-registered on every pass, so
        // a new item's field takes over observation from the old one.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read ParkingSessionListItem.getDurationText()
                        viewModelDurationText = viewModel.getDurationText();
                    }
                    updateRegistration(0, viewModelDurationText);

                    if (viewModelDurationText != null) {
                        // read androidx.databinding.ObservableField<T>.get()
                        viewModelDurationTextGet = viewModelDurationText.get();
                    }
            // Mask 0x6 covers a new item or a full refresh, so a duration change alone (0x1) skips
            // these reads. After the negation, viewModelCodeNull is true when the code is
            // non-null. With no item the code is null, so the flag ends false and the text
            // resource stays 0.
            if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read ParkingSessionListItem.getStartTime()
                            viewModelStartTime = viewModel.getStartTime();
                            // read ParkingSessionListItem.getCode()
                            viewModelCode = viewModel.getCode();
                            // read ParkingSessionListItem.buildTitle(android.content.Context)
                            viewModelBuildTitleAndroidViewViewGetContext = viewModel.buildTitle(getRoot().getContext());
                            // read ParkingSessionListItem.getTypeTextRes()
                            viewModelTypeTextRes = viewModel.getTypeTextRes();
                            // read ParkingSessionListItem.getLocationName()
                            viewModelLocationName = viewModel.getLocationName();
                    }


                    // read (ParkingSessionListItem.getCode()) == (null)
                    viewModelCodeNull = (viewModelCode) == (null);
                    // read !((ParkingSessionListItem.getCode()) == (null))
                    viewModelCodeNull = !viewModelCodeNull;
            }
        }
        // The image arguments are constants, so the image and the click listener are set only on a
        // full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            ImageBindingAdapter.setImage(this.avatarImage, null, null, true);
            this.rootLayout.setOnClickListener(clickListener);
        }
        // Example: a new item sets 0x2; 0x2 & 0x6 is non-zero, so every text below and the name
        // view's state are refreshed.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelCode);
            // nameText gets the code, and its view state follows whether a code exists.
            ViewBindingAdapters.bindViewState(this.nameText, hasSubtitle, null, null
                        , null, null, null, viewModelCodeNull, null, null
                        , null, null, null);
            TextViewBindingAdapter.setText(this.emailText, viewModelStartTime);
            TextViewBindingAdapter.setText(this.addressText, viewModelLocationName);
            // The text is given as a resource id, which is 0 when no item is set.
            TextViewBindings.setTextOrRes(this.memberText, viewModelTypeTextRes, null, null);
            TextViewBindingAdapter.setText(this.badgeText, viewModelBuildTitleAndroidViewViewGetContext);
        }
        // Example: only the duration field changes, so flags are 0x1; 0x1 & 0x7 is non-zero but
        // 0x1 & 0x6 is zero, so only phoneText is updated.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.phoneText, viewModelDurationTextGet);
        }
        // Stored after use, so bindViewState saw the previous value.
        if ((dirtyFlags & 0x6L) != 0) {
            this.hasSubtitle = viewModelCodeNull;
        }
    }
}
