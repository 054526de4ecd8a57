/*
 * Binds an address row layout to a UserAdressViewModel. Setting the view model marks the binding
 * dirty and schedules a rebind. executeBindings then reads every getter once and pushes text,
 * icon, visibility and click state into the views. A lock on this object guards mDirtyFlags, so a
 * setter and the rebind pass agree on what is pending. The four boolean fields carry each
 * visibility result from one pass to the next, and a row click goes through an ItemClickListener
 * back into onItemClick on this binding.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.ui.listener.ItemClickListener;
import com.google.android.material.chip.Chip;
import com.bravabex.ui.account.address.UserAdressViewModel;
import app.binding.ImageBindingAdapter;

public class AddressBinding2 extends UserAddressBinding implements ItemClickListener.Callback {

    /**
     * There are no included layouts and no id-mapped views, so mapBindings fills the twelve slots
     * from view tags only.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final ConstraintLayout mRootLayout;
    /**
     * Slot 11 of the mapped views. It shows the text resource taken from getErrorCode, and its
     * visibility flag is false when that code is 0.
     */
    private final TextView mTitleView;
    // listeners
    private final View.OnClickListener mClickListener;

    // state flags
    private boolean mPrimaryFlag;
    /**
     * Each flag holds the visibility value from the previous executeBindings pass. It is handed to
     * bindViewState as the old state and then overwritten at the end of the pass. mPrimaryFlag
     * follows getHasSecondaryLine. mSecondaryFlag is shared by cityText and postalCodeText, which
     * both follow getHasMissingFields.
     */
    private boolean mSecondaryFlag;
    /**
     * Last title visibility, which is true when the error code was non-zero.
     */
    private boolean mVisibleFlag;
    /**
     * Shared by errorText and defaultChip, which both follow getHasRegion.
     */
    private boolean mEnabledFlag;

    /**
     * Maps the root's tagged views into a 12-slot array and hands it to the private constructor.
     */
    public AddressBinding2(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root ConstraintLayout and slot 11 is the title view. Slots 1 to 10 go to the
     * superclass in the order listed. A localFieldCount of 0 means no observable fields are
     * watched.
     */
    private AddressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]  // fullNameView
            , (TextView) bindings[6]  // streetView
            , (TextView) bindings[7]  // cityLineView
            , (TextView) bindings[8]  // countryView
            , (Chip) bindings[1] // secondaryLineView
            , (ImageView) bindings[4]  // iconView
            , (TextView) bindings[2]  // cityView
            , (TextView) bindings[10] // regionView
            , (TextView) bindings[9]  // regionLabel
            , (TextView) bindings[3]  // postalCodeView
            );
        // mapBindings found these views by their tags, so each tag is cleared once the view is
        // cached.
        this.fullNameText.setTag(null);
        this.streetText.setTag(null);
        this.labelText.setTag(null);
        this.countryText.setTag(null);
        this.secondaryLineText.setTag(null);
        this.iconImage.setTag(null);
        this.cityText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (TextView) bindings[11];
        this.mTitleView.setTag(null);
        this.errorText.setTag(null);
        this.defaultChip.setTag(null);
        this.postalCodeText.setTag(null);
        // Attaches this binding to the root view's tag.
        setRootTag(root);
        // listeners
        this.mClickListener = new ItemClickListener(this, 1);
        // This must run after all views are cached, because it schedules the pass that writes to
        // them. It sets the mask to 0x2, so the first pass binds default values even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the mask instead of OR-ing into it, so a pending 0x1 is dropped.
                // 0x2 alone still passes the 0x3 test in executeBindings, so everything is rebound
                // anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted, and other ids return false. A value of the wrong type
        // throws ClassCastException from the cast.
        if (11 == variableId) {
            setUserAdressViewModel((UserAdressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserAdressViewModel(UserAdressViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. For example, a mask of 0x0 becomes 0x1,
            // which passes the 0x3 test at the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners of this binding hear about variable 11 before the rebind is
        // requested.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under one lock. A setter that runs during the pass
        // therefore sets a fresh bit and schedules its own rebind, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        UserAdressViewModel viewModel = mViewModel;
        // viewModel.getSecondaryLine()
        String viewModelSecondaryLine = null;
        // viewModel.getHasRegion()
        boolean viewModelRegionVisible = false;
        // viewModel.getHasMissingFields()
        boolean viewModelCityVisible = false;
        // viewModel.getCity()
        String viewModelCity = null;
        // viewModel.getRegion()
        String viewModelRegion = null;
        // viewModel.isClickable()
        boolean viewModelClickable = false;
        // viewModel.getHasSecondaryLine()
        boolean viewModelSecondaryLineVisible = false;
        // viewModel.getFormattedCityLine()
        SpannableStringBuilder viewModelCityLine = null;
        // viewModel.getIcon2()
        int viewModelIconRes = 0;
        // viewModel!=null ? viewModel.getErrorCode(): 0
        int viewModelTitleRes = 0;
        // viewModel.getErrorCode() != 0
        boolean viewModelTitleVisible = false;
        // viewModel.getPostalCode()
        String viewModelPostalCode = null;
        // viewModel.getFullName()
        String viewModelFullName = null;
        // viewModel.getCountryText()
        SpannableStringBuilder viewModelCountry = null;
        // viewModel.getStreetText()
        SpannableStringBuilder viewModelStreet = null;

        // Both 0x1 and 0x2 mean everything is re-read. With a null view model every local keeps
        // its default of null, false or 0, so texts are cleared and each visibility argument is
        // false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getSecondaryLine()
                    viewModelSecondaryLine = viewModel.getSecondaryLine();
                    // read viewModel.getHasRegion()
                    viewModelRegionVisible = viewModel.getHasRegion();
                    // read viewModel.getHasMissingFields()
                    viewModelCityVisible = viewModel.getHasMissingFields();
                    // read viewModel.getCity()
                    viewModelCity = viewModel.getCity();
                    // read viewModel.getErrorCode()
                    viewModelTitleRes = viewModel.getErrorCode();
                    // read viewModel.getRegion()
                    viewModelRegion = viewModel.getRegion();
                    // read viewModel.getPostalCode()
                    viewModelPostalCode = viewModel.getPostalCode();
                    // read viewModel.getFullName()
                    viewModelFullName = viewModel.getFullName();
                    // read viewModel.getStreetText()
                    viewModelStreet = viewModel.getStreetText();
                    // read viewModel.getCountryText()
                    viewModelCountry = viewModel.getCountryText();
                    // read viewModel.isClickable()
                    viewModelClickable = viewModel.isClickable();
                    // read viewModel.getHasSecondaryLine()
                    viewModelSecondaryLineVisible = viewModel.getHasSecondaryLine();
                    // read viewModel.getIcon2()
                    viewModelIconRes = viewModel.getIcon2();
                    // read viewModel.getFormattedCityLine()
                    viewModelCityLine = viewModel.getFormattedCityLine();
                }


                // the title is shown only when it has a text resource
                viewModelTitleVisible = viewModelTitleRes != 0;
        }
        // Every view is written on each pass because there is no per-view dirty bit, so one
        // changed getter rewrites all of them.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.fullNameText, viewModelFullName);
            TextViewBindingAdapter.setText(this.streetText, viewModelStreet);
            TextViewBindingAdapter.setText(this.labelText, viewModelCityLine);
            TextViewBindingAdapter.setText(this.countryText, viewModelCountry);
            TextViewBindingAdapter.setText(this.secondaryLineText, viewModelSecondaryLine);
            // The old flag comes second and the new visibility eighth, and the remaining arguments
            // stay null.
            ViewBindingAdapters.bindViewState(this.secondaryLineText, this.mPrimaryFlag, null, null, null, null, null, viewModelSecondaryLineVisible, null, null, null, null, null);
            ImageBindingAdapter.setImage(this.iconImage, viewModelIconRes, null, false);
            TextViewBindingAdapter.setText(this.cityText, viewModelCity);
            ViewBindingAdapters.bindViewState(this.cityText, this.mSecondaryFlag, null, null, null, null, null, viewModelCityVisible, null, null, null, null, null);
            // setOnClick installs mClickListener and sets clickability from isClickable. When that
            // is false the listener stays in place, but the row does not respond to taps.
            ViewBindingAdapter.setOnClick(this.mRootLayout, this.mClickListener, viewModelClickable);
            ViewBindingAdapters.bindViewState(this.mTitleView, this.mVisibleFlag, null, null, null, null, null, viewModelTitleVisible, null, null, null, null, null);
            // A title resource of 0 comes either from a null view model or from an error code of
            // 0. The title's visibility flag is false in that case.
            TextViewBindings.setTextOrRes(this.mTitleView, viewModelTitleRes, null, null);
            TextViewBindingAdapter.setText(this.errorText, viewModelRegion);
            ViewBindingAdapters.bindViewState(this.errorText, this.mEnabledFlag, null, null, null, null, null, viewModelRegionVisible, null, null, null, null, null);
            ViewBindingAdapters.bindViewState(this.defaultChip, this.mEnabledFlag, null, null, null, null, null, viewModelRegionVisible, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.postalCodeText, viewModelPostalCode);
            ViewBindingAdapters.bindViewState(this.postalCodeText, this.mSecondaryFlag, null, null, null, null, null, viewModelCityVisible, null, null, null, null, null);
        }
        // The flags are saved only after all the adapters have run, so during this pass each
        // adapter saw the previous values as the old state.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mPrimaryFlag = viewModelSecondaryLineVisible;
            this.mVisibleFlag = viewModelTitleVisible;
            this.mEnabledFlag = viewModelRegionVisible;
            this.mSecondaryFlag = viewModelCityVisible;
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int arg0, View arg1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        UserAdressViewModel viewModel = mViewModel;



        // The view model is read once into a local, so the null check and the call see the same
        // object. Both callback arguments are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onAddressTapped();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
