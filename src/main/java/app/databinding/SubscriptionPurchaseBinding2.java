/*
 * Binds a SubscriptionPreparePurchaseViewModel to a purchase screen with a payment method
 * selector, a price line, a foldable quote summary include, two switches and three clickable
 * views. Four observables (terms accepted, payment source, retractation acknowledged, price info)
 * feed the views through registrations made in executeBindings. Three InverseBindingListeners
 * write the switches and the selector back into those same observables, so user input and model
 * state loop through mDirtyFlags. Taps on the price breakdown button, the title and the subtitle
 * arrive in onItemClick, which calls purchase, terms or withdrawal info on the current model.
 */
package app.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.bravabex.domain.account.card.PaymentMode;
import com.bravabex.domain.account.card.UserPaymentSource;
import com.bravabex.ui.booking.purchase.GenericPreparePurchaseViewModel;
import com.bravabex.ui.subscription.SubscriptionPreparePurchaseViewModel;
import com.bravabex.ui.view.PaymentMethodTypeSelector;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ui.listener.ItemClickListener;
import app.binding.input.PaymentSourceBindingAdapter;
import app.ui.inject.QuoteDisplayModel;
import subscription2.SubscriptionQuoteViewModel;

import java.util.List;

public class SubscriptionPurchaseBinding2 extends SubscriptionPurchaseBinding implements ItemClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Two-way listeners are created in the constructor before invalidateAll and attached only on
     * the full pass. Each one copies a view's state back into the current model.
     */
    private InverseBindingListener checkedSwitchListener;
    private final CoordinatorLayout coordinatorLayout;
    // Each bit marks a binding source that changed since the last executeBindings pass.
    private long mDirtyFlags;
    private final LinearLayout mboundView1;
    /**
     * Click listeners for the title (id 2), the price breakdown button (id 3) and the subtitle (id
     * 1); onItemClick dispatches on these ids.
     */
    private final View.OnClickListener moreClickListener;
    private final View.OnClickListener paymentChip;
    private InverseBindingListener paymentSourceListener;
    /**
     * The selector comes from slot 2, the price text from slot 7 and the breakdown button from
     * slot 8. quoteSummary is the included summary binding from slot 9.
     */
    private final PaymentMethodTypeSelector paymentSourceSelector;
    private final TextView price;
    private final Button priceBreakdown;
    private final CardBinding2 quoteSummary;
    private final View.OnClickListener subscriptionAudit;
    private InverseBindingListener subscriptionToggleListener;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        sIncludes = includedLayouts;
        // The summary layout is included inside the linear layout at slot 1 and bound into slot 9.
        // The app bar layout, which has no expressions, gets slot 10.
        includedLayouts.setIncludes(1, new String[]{"view_subscription_quote_summary_foldable"}, new int[]{9}, new int[]{com.bravabex.live.R.layout.view_subscription_quote_summary_foldable});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.bravabex.live.R.id.app_bar_layout, 10);
    }

    public SubscriptionPurchaseBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Bit map: slot 0 (tosAccepted) sets 1 through onAutoRenewChanged, slot 1 (payment source)
     * sets 2, slot 2 (retractation acknowledged) sets 4 through onSubscriptionToggled, and slot 3
     * (price info) sets 8. setViewModel sets 16 and invalidateAll sets 32. A nonzero fieldId is
     * left unhandled.
     */
    private boolean onSubscriptionToggled(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onAutoRenewChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onPriceChanged(ObservableField<QuoteDisplayModel> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onPaymentSourceChanged(ObservableField<UserPaymentSource> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean tosAccepted;
        boolean retractationAcknowledged = false;
        SubscriptionQuoteViewModel subscriptionQuoteViewModel;
        List<PaymentMode> list;
        String string;
        UserPaymentSource userPaymentSource;
        synchronized (this) {
            // Copying and clearing under the callbacks' lock means a change arriving mid-pass sets
            // a fresh bit for the next pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SubscriptionPreparePurchaseViewModel subscriptionPreparePurchaseViewModel = this.mViewModel;
        // Masks pair each source's bit with 16 and 32: 49 for terms, 50 for payment source and
        // modes, 52 for retractation, 56 for price, 48 for the unobserved summary and 63 for any.
        // Example: toggling the second switch writes tosAccepted, its callback sets bit 1, and the
        // next pass (flags 1) only calls setChecked on that switch.
        if ((63 & dirtyFlags) == 0) {
            tosAccepted = false;
            string = null;
            list = null;
            subscriptionQuoteViewModel = null;
            userPaymentSource = null;
        } else {
            if ((49 & dirtyFlags) != 0) {
                ObservableBoolean observableBoolean;
                if (subscriptionPreparePurchaseViewModel != null) {
                    observableBoolean = subscriptionPreparePurchaseViewModel.getTosAccepted();
                } else {
                    observableBoolean = null;
                }
                // Registration in slot 0 follows the field of the current model. A null model
                // clears it and the second switch is shown unchecked.
                updateRegistration(0, observableBoolean);
                if (observableBoolean != null) {
                    tosAccepted = observableBoolean.get();
                } else {
                    tosAccepted = false;
                }
            } else {
                tosAccepted = false;
            }
            if ((50 & dirtyFlags) != 0) {
                ObservableField<UserPaymentSource> observableField;
                if (subscriptionPreparePurchaseViewModel != null) {
                    observableField = subscriptionPreparePurchaseViewModel.getPaymentSource();
                    // The payment modes list is read without being observed. It changes on screen
                    // only when the payment source fires, a new model is set or a full invalidate
                    // happens.
                    list = subscriptionPreparePurchaseViewModel.getPaymentModes();
                } else {
                    list = null;
                    observableField = null;
                }
                updateRegistration(1, observableField);
                if (observableField != null) {
                    userPaymentSource = observableField.get();
                } else {
                    userPaymentSource = null;
                }
            } else {
                userPaymentSource = null;
                list = null;
            }
            // The summary item is not observable; it is refreshed only on a new model or a full
            // invalidate.
            if ((dirtyFlags & 48) == 0 || subscriptionPreparePurchaseViewModel == null) {
                subscriptionQuoteViewModel = null;
            } else {
                subscriptionQuoteViewModel = subscriptionPreparePurchaseViewModel.getSummary();
            }
            if ((52 & dirtyFlags) != 0) {
                ObservableBoolean observableBoolean2;
                if (subscriptionPreparePurchaseViewModel != null) {
                    observableBoolean2 = subscriptionPreparePurchaseViewModel.getRetractationAcknowledged();
                } else {
                    observableBoolean2 = null;
                }
                updateRegistration(2, observableBoolean2);
                if (observableBoolean2 != null) {
                    retractationAcknowledged = observableBoolean2.get();
                } else {
                    retractationAcknowledged = false;
                }
            } else {
                retractationAcknowledged = false;
            }
            if ((56 & dirtyFlags) != 0) {
                ObservableField<QuoteDisplayModel> priceField;
                if (subscriptionPreparePurchaseViewModel != null) {
                    priceField = subscriptionPreparePurchaseViewModel.getPriceInfo();
                } else {
                    priceField = null;
                }
                updateRegistration(3, priceField);
                QuoteDisplayModel quoteDisplayModel;
                if (priceField != null) {
                    quoteDisplayModel = priceField.get();
                } else {
                    quoteDisplayModel = null;
                }
                String str;
                if (quoteDisplayModel != null) {
                    str = quoteDisplayModel.getTotalPriceText();
                } else {
                    str = null;
                }
                // The price text is the price_including_vat resource formatted with the total
                // price text. If the field or its value is null, null is passed as the format
                // argument and the update still happens.
                string = this.price.getResources().getString(com.bravabex.live.R.string.price_including_vat, str);
            } else {
                string = null;
            }
        }
        if ((48 & dirtyFlags) != 0) {
            this.quoteSummary.setItem(subscriptionQuoteViewModel);
        }
        if ((50 & dirtyFlags) != 0) {
            // The selector receives the chosen source, the available modes and the inverse
            // listener through one adapter call.
            PaymentSourceBindingAdapter.bindPaymentSourceSelector(this.paymentSourceSelector, userPaymentSource, list, this.paymentSourceListener);
        }
        if ((56 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.price, string);
        }
        // These listeners are bound only when bit 32 is set, which only invalidateAll does, so
        // they are attached on the full pass and not on every rebind.
        if ((32 & dirtyFlags) != 0) {
            this.priceBreakdown.setOnClickListener(this.paymentChip);
            CompoundButtonBindingAdapter.setListeners(this.switchFirst, null, this.subscriptionToggleListener);
            this.textTitle.setOnClickListener(this.moreClickListener);
            this.textSubtitle.setOnClickListener(this.subscriptionAudit);
            CompoundButtonBindingAdapter.setListeners(this.switchSecond, null, this.checkedSwitchListener);
        }
        if ((dirtyFlags & 52) != 0) {
            // The first switch shows the retractation flag and the second the terms flag. Each is
            // updated only when its own bit, a new model or a full invalidate is set.
            CompoundButtonBindingAdapter.setChecked(this.switchFirst, retractationAcknowledged);
        }
        if ((49 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchSecond, tosAccepted);
        }
        // The summary include is executed after setItem above, so it renders the new summary in
        // this pass.
        ViewDataBinding.executeBindingsOn(this.quoteSummary);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the summary include counts as pending for this screen.
        return this.quoteSummary.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 is kept. Every mask above contains it, and the summary include is
            // invalidated as well.
            this.mDirtyFlags = 32L;
        }
        this.quoteSummary.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onAutoRenewChanged((ObservableBoolean) object, fieldId);
        }
        if (localFieldId == 1) {
            return onPaymentSourceChanged((ObservableField) object, fieldId);
        }
        if (localFieldId == 2) {
            return onSubscriptionToggled((ObservableBoolean) object, fieldId);
        }
        if (localFieldId == 3) {
            return onPriceChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.quoteSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (11 != variableId) {
            return false;
        }
        setViewModel((SubscriptionPreparePurchaseViewModel) variable);
        return true;
    }

    private SubscriptionPurchaseBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 10 is the app bar layout, slots 4 and 6 are the two switches, and slots 5 and 3 are
        // the text views handed to the superclass.
        super(bindingComponent, view, 4, (AppBarLayout) bindings[10], (SwitchCompat) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (SwitchCompat) bindings[6]);
        this.paymentSourceListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Stores the selector's chosen source in the model's payment source field. When
                // the value changes, that write reaches the slot 1 registration and marks bit 2,
                // so the selector is rebound with the stored value. With no model or no field, the
                // choice is dropped.
                UserPaymentSource userPaymentSource = PaymentSourceBindingAdapter.getSelectedSource(SubscriptionPurchaseBinding2.this.paymentSourceSelector);
                GenericPreparePurchaseViewModel genericPreparePurchaseViewModel = SubscriptionPurchaseBinding2.this.mViewModel;
                if (genericPreparePurchaseViewModel != null) {
                    ObservableField<UserPaymentSource> paymentSource = genericPreparePurchaseViewModel.getPaymentSource();
                    if (paymentSource != null) {
                        paymentSource.set(userPaymentSource);
                    }
                }
            }
        };
        this.subscriptionToggleListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Copies the first switch's checked state into retractationAcknowledged, which is
                // observed through slot 2.
                boolean isChecked = SubscriptionPurchaseBinding2.this.switchFirst.isChecked();
                SubscriptionPreparePurchaseViewModel subscriptionPreparePurchaseViewModel = SubscriptionPurchaseBinding2.this.mViewModel;
                if (subscriptionPreparePurchaseViewModel != null) {
                    ObservableBoolean retractationAcknowledged = subscriptionPreparePurchaseViewModel.getRetractationAcknowledged();
                    if (retractationAcknowledged != null) {
                        retractationAcknowledged.set(isChecked);
                    }
                }
            }
        };
        this.checkedSwitchListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Copies the second switch's checked state into tosAccepted, which is observed
                // through slot 0.
                boolean isChecked = SubscriptionPurchaseBinding2.this.switchSecond.isChecked();
                GenericPreparePurchaseViewModel genericPreparePurchaseViewModel = SubscriptionPurchaseBinding2.this.mViewModel;
                if (genericPreparePurchaseViewModel != null) {
                    ObservableBoolean tosAccepted = genericPreparePurchaseViewModel.getTosAccepted();
                    if (tosAccepted != null) {
                        tosAccepted.set(isChecked);
                    }
                }
            }
        };
        // -1 stands until invalidateAll at the end replaces it with bit 32.
        this.mDirtyFlags = -1L;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.mboundView1 = linearLayout;
        linearLayout.setTag(null);
        CardBinding2 quoteSummaryBinding = (CardBinding2) bindings[9];
        this.quoteSummary = quoteSummaryBinding;
        setContainedBinding(quoteSummaryBinding);
        PaymentMethodTypeSelector paymentMethodTypeSelector = (PaymentMethodTypeSelector) bindings[2];
        this.paymentSourceSelector = paymentMethodTypeSelector;
        paymentMethodTypeSelector.setTag(null);
        TextView textView = (TextView) bindings[7];
        this.price = textView;
        textView.setTag(null);
        Button button = (Button) bindings[8];
        this.priceBreakdown = button;
        button.setTag(null);
        this.switchFirst.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        this.switchSecond.setTag(null);
        setRootTag(view);
        this.moreClickListener = new ItemClickListener(this, 2);
        this.paymentChip = new ItemClickListener(this, 3);
        this.subscriptionAudit = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Id 1 (subtitle) shows withdrawal info, id 2 (title) shows terms, and id 3 (price
        // breakdown button) starts the purchase. Any other id, or a null model, does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    GenericPreparePurchaseViewModel genericPreparePurchaseViewModel = this.mViewModel;
                    if (genericPreparePurchaseViewModel != null) {
                        genericPreparePurchaseViewModel.onPurchase();
                    }
                }
            } else {
                GenericPreparePurchaseViewModel genericPreparePurchaseViewModel2 = this.mViewModel;
                if (genericPreparePurchaseViewModel2 != null) {
                    genericPreparePurchaseViewModel2.showTerms();
                }
            }
        } else {
            SubscriptionPreparePurchaseViewModel subscriptionPreparePurchaseViewModel = this.mViewModel;
            if (subscriptionPreparePurchaseViewModel != null) {
                subscriptionPreparePurchaseViewModel.onWithdrawalInfoClicked();
            }
        }
    }

    @Override
    public void setViewModel(SubscriptionPreparePurchaseViewModel subscriptionPreparePurchaseViewModel) {
        this.mViewModel = subscriptionPreparePurchaseViewModel;
        synchronized (this) {
            // Bit 16 makes every observable be re-read and re-registered from the new model, and
            // refreshes the unobserved summary and payment modes.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
}
