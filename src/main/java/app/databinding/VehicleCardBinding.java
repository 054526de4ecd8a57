/*
 * Binds a CMICard into a card layout: the card's id goes into the inherited firstText, and its
 * expiration date goes into an expiry label through a string resource. Whether a date exists is
 * passed to a view-state adapter on the expiry label, together with the value from the previous
 * pass. setCard or invalidateAll sets dirty bits and requests a rebind. executeBindings copies and
 * clears the bits, derives every value, updates the views, and finally stores the new flag in
 * hasExpiry.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bravabex.domain.account.card.CMICard;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

public class VehicleCardBinding extends CmiCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title view is found by its view id and placed at index 3 of the mapped array, which
        // is why mapBindings is asked for four entries.
        sViewsWithIds.put(com.bravabex.live.R.id.title, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final TextView expiryLabel;
    // values
    private boolean hasExpiry;

    private long mDirtyFlags = -1L;

    public VehicleCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VehicleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Index 3 was matched by id rather than by a binding tag, so unlike the tagged views its
        // tag is not reset here.
        this.firstText.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.expiryLabel = (TextView) bindings[2];
        this.expiryLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x2 replaces any pending 0x1, which would have caused the
                // same work.
                mDirtyFlags = 2L;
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
        // Only id 11 is handled, with a cast to CMICard; any other id returns false.
        if (11 == variableId) {
            setCard((CMICard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable CMICard Card) {
        // The card goes into the inherited card field that executeBindings reads, and bit 0x1
        // marks it as new.
        this.card = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String formattedString = null;
        boolean hasExpiryJavaLangObjectNull = false;
        java.lang.String id = null;
        LocalDate expirationDate = null;
        CMICard card = this.card;

        if ((dirtyFlags & 0x3L) != 0) {



                if (card != null) {
                    expirationDate = card.getExpirationDate();
                    id = card.getId();
                }


                // True exactly when the card exists and has an expiration date; a null card leaves
                // it false.
                hasExpiryJavaLangObjectNull = (expirationDate) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                if (expirationDate != null) {
                    // The formatter uses the MEDIUM localized date style, so the text follows the
                    // default locale.
                    DateTimeFormatter expiryLabelOrgThreetenBpFormatDateTimeFormatterOfLocalizedDateJavaTimeFormatFormatStyleMedium = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
                    java.lang.String expiryLabelOrgThreetenBpFormatDateTimeFormatterOfLocalizedDateJavaTimeFormatFormatStyleMediumExpirationDate = null;
                    expiryLabelOrgThreetenBpFormatDateTimeFormatterOfLocalizedDateJavaTimeFormatFormatStyleMediumExpirationDate = expirationDate.format(expiryLabelOrgThreetenBpFormatDateTimeFormatterOfLocalizedDateJavaTimeFormatFormatStyleMedium);

                    formattedString = expiryLabelOrgThreetenBpFormatDateTimeFormatterOfLocalizedDateJavaTimeFormatFormatStyleMediumExpirationDate;
                }


                // The formatted date, or null when there is no date, fills the argument of the
                // vehicle_expiration_date resource, which is read through the label's resources.
                formattedString = expiryLabel.getResources().getString(com.bravabex.live.R.string.vehicle_expiration_date, formattedString);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, id);
            TextViewBindingAdapter.setText(this.expiryLabel, formattedString);
            // The adapter gets the previous pass's flag as its second argument and the current one
            // as its eighth. Example: the first pass for a card with a date sends false then true;
            // binding a card without a date afterwards sends true then false.
            ViewBindingAdapters.bindViewState(this.expiryLabel, this.hasExpiry, null, null, null, null, null, hasExpiryJavaLangObjectNull, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Stored only after the adapter call, so that call always sees the value from the
            // prior pass.
            this.hasExpiry = hasExpiryJavaLangObjectNull;
        }
    }
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
