/*
 * Fills a collapsible details table from four optional variables: a CarParkItem, a
 * UserPostalAddress, a VehicleNameFormatter and a QuoteDisplayModel. Each setter sets its own
 * dirty bit, so executeBindings only rereads and rebinds the labels that depend on the changed
 * variable. Several rows and labels are handed a boolean (a null check or the fee flag) through
 * bindViewState. Each such flag is remembered after the pass and passed again on the next one. On
 * a full refresh the details button gets a show/hide toggle for the table, and the price label
 * gets a click that calls showDetails on the QuoteDisplayModel.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ToggleBindings;
import binding.ViewBindingAdapters;
import ui.carpark.CarParkItem;
import com.bravabex.domain.user.model.UserPostalAddress;
import com.bravabex.live.R;
import ui.format.PostalAddressFormatter;
import app.ui.inject.QuoteDisplayModel;
import app.car2.VehicleNameFormatter;

public class PostalAddressBinding2 extends PostalAddressBinding implements ItemClickListener.Callback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the table id is listed here, for slot 18. The toggle in executeBindings acts on
        // this table.
        sViewsWithIds.put(R.id.details, 18);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Button detailsButton;
    @NonNull
    private final TextView priceLabel;
    @NonNull
    private final TextView descriptionLabel;
    @NonNull
    private final TableRow streetRow;
    @NonNull
    private final TextView streetLabel;
    @NonNull
    private final TableRow cityRow;
    @NonNull
    private final TextView cityLabel;
    @NonNull
    private final TextView regionLabel;
    @NonNull
    private final TextView postalCodeLabel;
    @NonNull
    private final TextView nameLabel;
    @NonNull
    private final TextView companyLabel;
    @NonNull
    private final TextView phoneLabel;
    @NonNull
    private final TextView emailLabel;
    @NonNull
    private final TextView countryLabel;
    @NonNull
    private final TextView vatLabel;
    @NonNull
    private final TextView taxLabel;
    @NonNull
    private final TableRow taxRow;
    /**
     * Bit 0x1 is addressInfo, 0x2 postalAddress, 0x4 paymentInfo, 0x8 contactInfo and 0x10 a full
     * refresh. Every mask below combines one variable bit with 0x10.
     */
    private long mDirtyFlags = -1L;

    public PostalAddressBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots, indexed 0 to 18, cover the root, the button, the labels, the rows and
        // the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PostalAddressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, so changes inside a bound object show up only when its
        // setter is called again.
        super(bindingComponent, root, 0
            , (TableLayout) bindings[18]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailsButton = (Button) bindings[1];
        this.detailsButton.setTag(null);
        this.priceLabel = (TextView) bindings[10];
        this.priceLabel.setTag(null);
        this.descriptionLabel = (TextView) bindings[11];
        this.descriptionLabel.setTag(null);
        this.streetRow = (TableRow) bindings[12];
        this.streetRow.setTag(null);
        this.streetLabel = (TextView) bindings[13];
        this.streetLabel.setTag(null);
        this.cityRow = (TableRow) bindings[14];
        this.cityRow.setTag(null);
        this.cityLabel = (TextView) bindings[15];
        this.cityLabel.setTag(null);
        this.regionLabel = (TextView) bindings[16];
        this.regionLabel.setTag(null);
        this.postalCodeLabel = (TextView) bindings[17];
        this.postalCodeLabel.setTag(null);
        this.nameLabel = (TextView) bindings[2];
        this.nameLabel.setTag(null);
        this.companyLabel = (TextView) bindings[3];
        this.companyLabel.setTag(null);
        this.phoneLabel = (TextView) bindings[4];
        this.phoneLabel.setTag(null);
        this.emailLabel = (TextView) bindings[5];
        this.emailLabel.setTag(null);
        this.countryLabel = (TextView) bindings[6];
        this.countryLabel.setTag(null);
        this.vatLabel = (TextView) bindings[7];
        this.vatLabel.setTag(null);
        this.taxLabel = (TextView) bindings[8];
        this.taxLabel.setTag(null);
        this.taxRow = (TableRow) bindings[9];
        this.taxRow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, since it is part of every mask, so a full refresh reads
                // all four variables.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids map as follows: 2 to addressInfo, 1 to postalAddress, 17 to paymentInfo and 14
            // to contactInfo. Any other id returns false, and a value of the wrong type fails the
            // cast.
            if (2 == variableId) {
                setAddressInfo((CarParkItem) variable);
            }
            else if (1 == variableId) {
                setPostalAddress((UserPostalAddress) variable);
            }
            else if (17 == variableId) {
                setPaymentInfo((VehicleNameFormatter) variable);
            }
            else if (14 == variableId) {
                setContactInfo((QuoteDisplayModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPostalAddress(@Nullable UserPostalAddress PostalAddress) {
        this.postalAddress = PostalAddress;
        synchronized(this) {
            // Only labels under mask 0x12 are refreshed: regionLabel and postalCodeLabel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setAddressInfo(@Nullable CarParkItem AddressInfo) {
        this.addressInfo = AddressInfo;
        synchronized(this) {
            // Only nameLabel and companyLabel, under mask 0x11, are refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setContactInfo(@Nullable QuoteDisplayModel ContactInfo) {
        this.contactInfo = ContactInfo;
        synchronized(this) {
            // Bit 0x8 refreshes the largest group under mask 0x18, including three row or label
            // states.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setPaymentInfo(@Nullable VehicleNameFormatter PaymentInfo) {
        this.paymentInfo = PaymentInfo;
        synchronized(this) {
            // Only cityRow and cityLabel, under mask 0x14, are refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observables are registered, so no change from inside an object ever requests a
            // pass.
            return false;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarParkItem addressInfo = this.addressInfo;
        UserPostalAddress postalAddress = this.postalAddress;
        VehicleNameFormatter paymentInfo = this.paymentInfo;
        QuoteDisplayModel contactInfo = this.contactInfo;
        String addressInfoGetCategory = null;
        String addressInfoGetAddress = null;
        String addressFormatterFormatFullAddress = null;
        boolean postalAddressJavaLangObjectNull = false;
        String contactInfoGetBasePriceText = null;
        boolean paymentInfoJavaLangObjectNull = false;
        CharSequence contactInfoDescription = null;
        String contactInfoGetStartTimeText = null;
        String contactInfoGetOfferName = null;
        boolean contactInfoHasFees = false;
        String contactInfoGetEndTimeText = null;
        boolean contactInfoDescriptionJavaLangObjectNull = false;
        String paymentInfoDescribeRootGetContext = null;
        String contactInfoDescribeFeesRootGetContext = null;
        boolean contactInfoGetPriceTextJavaLangObjectNull = false;
        String contactInfoGetPriceText = null;

        if ((dirtyFlags & 0x11L) != 0) {


                // With no addressInfo, both strings stay null and both labels get null text.
                if (addressInfo != null) {
                    // read addressInfo.getCategory()
                    addressInfoGetCategory = addressInfo.getCategory();
                    // read addressInfo.getAddress()
                    addressInfoGetAddress = addressInfo.getAddress();
                }
        }
        // formatFullAddress is called even when postalAddress is null, and its result still goes
        // to postalCodeLabel. The separate null check is what regionLabel and postalCodeLabel
        // receive through bindViewState.
        if ((dirtyFlags & 0x12L) != 0) {

                // read postalAddress != null
                postalAddressJavaLangObjectNull = (postalAddress) != (null);
                // read PostalAddressFormatter.formatFullAddress(postalAddress)
                addressFormatterFormatFullAddress = PostalAddressFormatter.formatFullAddress(postalAddress);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // read paymentInfo != null
                paymentInfoJavaLangObjectNull = (paymentInfo) != (null);
                // The null flag and the description come from the same variable. For example, a
                // null paymentInfo gives false for cityRow and null text for cityLabel.
                if (paymentInfo != null) {
                    // read paymentInfo.describe(getRoot().getContext())
                    paymentInfoDescribeRootGetContext = paymentInfo.describe(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // All eight values come from one object. With no contactInfo, the strings stay
                // null and hasFees stays false.
                if (contactInfo != null) {
                    // read contactInfo.getBasePriceText()
                    contactInfoGetBasePriceText = contactInfo.getBasePriceText();
                    // read contactInfo.getOfferName(getRoot().getContext())
                    contactInfoGetOfferName = contactInfo.getOfferName(getRoot().getContext());
                    // read contactInfo.getStartTimeText()
                    contactInfoGetStartTimeText = contactInfo.getStartTimeText();
                    // read contactInfo.getEndTimeText()
                    contactInfoGetEndTimeText = contactInfo.getEndTimeText();
                    // read contactInfo.getPriceText()
                    contactInfoGetPriceText = contactInfo.getPriceText();
                    // read contactInfo.getDescription()
                    contactInfoDescription = contactInfo.getDescription();
                    // read contactInfo.hasFees()
                    contactInfoHasFees = contactInfo.getHasFees();
                    // read contactInfo.describeFees(getRoot().getContext())
                    contactInfoDescribeFeesRootGetContext = contactInfo.describeFees(getRoot().getContext());
                }


                // read contactInfo.getDescription() != null
                contactInfoDescriptionJavaLangObjectNull = (contactInfoDescription) != (null);
                // read contactInfo.getPriceText() != null
                contactInfoGetPriceTextJavaLangObjectNull = (contactInfoGetPriceText) != (null);
        }
        // Runs once per full refresh: the toggle gets the purchase_details and
        // purchase_details_hide strings for its two states, and the price label gets its click
        // listener.
        if ((dirtyFlags & 0x10L) != 0) {
            ToggleBindings.addToggleFeature(this.detailsButton, this.table, this.detailsButton.getResources().getString(R.string.purchase_details), this.detailsButton.getResources().getString(R.string.purchase_details_hide), null);
            this.priceLabel.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionLabel, contactInfoDescribeFeesRootGetContext);
            // streetRow follows whether a price text exists, while the text itself goes to
            // streetLabel. For example, a null getPriceText() gives false and null text.
            ViewBindingAdapters.bindViewState(this.streetRow, this.mStreetFlag, null, null, null, null, null, contactInfoGetPriceTextJavaLangObjectNull, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.streetLabel, contactInfoGetPriceText);
            TextViewBindingAdapter.setText(this.phoneLabel, contactInfoGetOfferName);
            TextViewBindingAdapter.setText(this.emailLabel, contactInfoDescription);
            // emailLabel gets both the description text and, through bindViewState, whether that
            // description is non-null.
            ViewBindingAdapters.bindViewState(this.emailLabel, this.mEmailFlag, null, null, null, null, null, contactInfoDescriptionJavaLangObjectNull, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.countryLabel, contactInfoGetStartTimeText);
            TextViewBindingAdapter.setText(this.vatLabel, contactInfoGetEndTimeText);
            TextViewBindingAdapter.setText(this.taxLabel, contactInfoGetBasePriceText);
            // taxRow follows hasFees and not the base price text put into taxLabel just above.
            ViewBindingAdapters.bindViewState(this.taxRow, this.mTaxFlag, null, null, null, null, null, contactInfoHasFees, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapters.bindViewState(this.cityRow, this.mCityFlag, null, null, null, null, null, paymentInfoJavaLangObjectNull, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.cityLabel, paymentInfoDescribeRootGetContext);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // regionLabel and postalCodeLabel both get mRegionFlag as the earlier value, so the
            // two stay in step on the same postalAddress null check.
            ViewBindingAdapters.bindViewState(this.regionLabel, this.mRegionFlag, null, null, null, null, null, postalAddressJavaLangObjectNull, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.postalCodeLabel, addressFormatterFormatFullAddress);
            ViewBindingAdapters.bindViewState(this.postalCodeLabel, this.mRegionFlag, null, null, null, null, null, postalAddressJavaLangObjectNull, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.nameLabel, addressInfoGetCategory);
            TextViewBindingAdapter.setText(this.companyLabel, addressInfoGetAddress);
        }
        // remember the bound values for the next pass
        if ((dirtyFlags & 0x18L) != 0) {
            // These three are saved only after all the bindViewState calls above, so within a pass
            // those calls still see the previous values.
            this.mStreetFlag = contactInfoGetPriceTextJavaLangObjectNull;
            this.mEmailFlag = contactInfoDescriptionJavaLangObjectNull;
            this.mTaxFlag = contactInfoHasFees;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mCityFlag = paymentInfoJavaLangObjectNull;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mRegionFlag = postalAddressJavaLangObjectNull;
        }
    }
    /**
     * Each flag holds the boolean given to bindViewState in the last pass for its row or label,
     * and mRegionFlag serves both regionLabel and postalCodeLabel.
     */
    private boolean mStreetFlag;
    private boolean mEmailFlag;
    private boolean mTaxFlag;
    private boolean mCityFlag;
    private boolean mRegionFlag;
    // Listeners
        private final View.OnClickListener mCallback1;
    // callback impls
    @Override
    public final void onItemClick(int viewId, View view) {


        // Reads contactInfo once at tap time, so a tap before any contactInfo is set does nothing.
        QuoteDisplayModel callbackAssignContactInfo = contactInfo;
        boolean contactInfoJavaLangObjectNull = false;

        contactInfoJavaLangObjectNull = (callbackAssignContactInfo) != (null);
        if (contactInfoJavaLangObjectNull) {

            // The root view's context is passed so the model can use it to show the details.
            callbackAssignContactInfo.showDetails(getRoot().getContext());

        }
    }
}
