/*
 * Binds a TableLayout of rate details to a ZoneRateSummary: setting the model marks bit 0x1 and
 * requests a rebind, and executeBindings then copies the zone id, rate description and zone name
 * into three text views. The values are read once per pass and never observed, so changes inside
 * the same model object appear only after it is set again or everything is invalidated.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.order.details.ZoneRateSummary;

public class RateTableBinding extends SummaryBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Three label views are found by id and fill slots 4–6 of the seven-slot array passed to
        // the constructor.
        viewsWithIds.put(com.bravabex.live.R.id.city_label, 4);
        viewsWithIds.put(com.bravabex.live.R.id.zone_label, 5);
        viewsWithIds.put(com.bravabex.live.R.id.rate_label, 6);
    }

    private final TableLayout rateTable;
    // 0x1 summary model, 0x2 everything
    private long dirtyFlags = -1L;

    public RateTableBinding(DataBindingComponent bindingComponent,
                            View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewsWithIds));
    }

    private RateTableBinding(DataBindingComponent bindingComponent,
                             View view,
                             Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, view, 0
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        this.subtitleText.setTag(null);
        this.rateTable = (TableLayout) bindings[0];
        this.rateTable.setTag(null);
        this.priceText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(view);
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
        synchronized (this) {
            // Bit 0x2 alone satisfies the 0x3 mask, so a full pass rewrites all three texts.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a field count of zero no observable is ever registered, so nothing calls this with
        // a change.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; anything else returns false.
        if (11 == variableId) {
            setSummaryModel((ZoneRateSummary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSummaryModel(ZoneRateSummary SummaryModel) {
        this.summaryModel = SummaryModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so a model set during the pass sets bit 0x1 again
            // and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String summaryModelZoneName = null;
        java.lang.String summaryModelZoneId = null;
        java.lang.String summaryModelRateDescription = null;

        ZoneRateSummary Model = this.summaryModel;
        // Example: with a null model all three locals stay null, and each text view is still
        // handed null below.
        if ((dirtyFlags & 0x3L) != 0) {

            if (Model != null) {
                summaryModelZoneName = Model.getZoneName();
                summaryModelZoneId = Model.getZoneId();
                summaryModelRateDescription = Model.getRateDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The zone id goes to subtitleText, the rate description to priceText and the zone
                // name to noteText.
                TextViewBindingAdapter.setText(this.subtitleText, summaryModelZoneId);
                TextViewBindingAdapter.setText(this.priceText, summaryModelRateDescription);
                TextViewBindingAdapter.setText(this.noteText, summaryModelZoneName);
        }
    }
}
