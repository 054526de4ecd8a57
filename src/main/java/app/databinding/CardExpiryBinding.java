/*
 * Shows a CMICard's id and its formatted expiration date in a linear layout that has no click
 * handling. setCard stores the card and marks it dirty. executeBindings reads the card, formats
 * the date in the device locale's medium date style, and inserts it into a string resource. It
 * also passes whether an expiry exists to ViewBindingAdapters.bindViewState, along with the
 * previous value kept in expiryFlag.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravabex.domain.account.card.CMICard;
import com.bravabex.live.R;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;


public class CardExpiryBinding extends CardNumberBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = null;
    }
    private final LinearLayout rootLayout;
    private final TextView expiryText;

    // previously bound visibility value, passed back to the adapter
    private boolean expiryFlag;
    // bit 0: card, bit 1: full rebind
    private long dirtyFlags = -1L;
    public CardExpiryBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, all found by binding tag since viewIds is null: the root layout at 0, the
        // card number text at 1 and the expiry text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private CardExpiryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.cardNumberText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.expiryText = (TextView) bindings[2];
        this.expiryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setCard((CMICard) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCard(CMICard card) {
        // Writes the superclass's card field directly; bit 0 then forces both texts and the expiry
        // flag to be recomputed.
        this.card = card;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CMICard card = this.card;
        boolean viewModelHasExpiry = false;
        String viewModelId = null;
        String stringViewModelExpirationDateFormatted = null;
        String expiryTextAndroidStringCmiExpirationDateViewModelExpirationDate = null;

        // Either a new card or a full rebind recomputes both texts.
        if ((dirtyFlags & 0x3L) != 0) {
                LocalDate viewModelExpirationDate = null;

                if (card != null) {
                    // read card.getExpirationDate()
                    viewModelExpirationDate = card.getExpirationDate();
                    // read card.getId()
                    viewModelId = card.getId();
                }

                // A card with a null expiration date, or a null card, gives false, which
                // bindViewState receives as the new state of the expiry line.
                viewModelHasExpiry = (viewModelExpirationDate) != (null);

                // Formatting is skipped for a null date, so the resource string receives null as
                // its argument.
                if (viewModelExpirationDate != null) {
                    // FormatStyle.MEDIUM depends on the locale, so the same date produces
                    // different text on devices with different locales.
                    stringViewModelExpirationDateFormatted = viewModelExpirationDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
                }

                expiryTextAndroidStringCmiExpirationDateViewModelExpirationDate = expiryText.getResources().getString(R.string.cmi_expiration_date, stringViewModelExpirationDateFormatted);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The card number view shows the value of getId.
            TextViewBindingAdapter.setText(this.cardNumberText, viewModelId);
            TextViewBindingAdapter.setText(this.expiryText, expiryTextAndroidStringCmiExpirationDateViewModelExpirationDate);
            ViewBindingAdapters.bindViewState(this.expiryText, expiryFlag, null, null, null, null, null, viewModelHasExpiry, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Saved only after bindViewState has used the old value, so the next pass compares
            // against what was bound here.
            expiryFlag = viewModelHasExpiry;
        }
    }

}
