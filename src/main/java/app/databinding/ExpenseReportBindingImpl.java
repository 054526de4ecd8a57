/*
 * Binds an ExpenseReportViewModel2 to a row made of a close button, a loading animation, an icon,
 * two texts, and the inherited button and text view. Slot 0 watches the integer from
 * getErrorMessage, whose nonzero value drives the enabled group and the total text. Slot 1 watches
 * getLoading, which drives the animation and the title text. Observable callbacks, setReport and
 * invalidateAll add bits to pendingFlags, and executeBindings drains them and rebinds only the
 * matching groups. Clicks arrive at onItemClick by source id and call the report's cancel or
 * onDownloadZip.
 */
package app.databinding;

import app.binding.TextViewBindings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import binding.ViewBindingAdapters;
import app.ui.listener.ItemClickListener;
import com.airbnb.lottie.LottieAnimationView;
import com.bravabex.ui.expensereport.ExpenseReportViewModel2;

public class ExpenseReportBindingImpl extends ExpenseReportBinding2 implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rowLayout;
    private final ImageButton closeButton;
    private final LottieAnimationView loadingView;
    private final ImageView iconView;
    private final TextView titleText;
    private final TextView subtitleText;
    private final View.OnClickListener onCloseClick;
    private final View.OnClickListener onRowClick;

    private boolean previousEnabled;
    private boolean previousVisible;

    // Flag bits: 1 = count, 2 = loading, 4 = report, 8 = initial binding
    private long pendingFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ExpenseReportBindingImpl(DataBindingComponent var1, View view) {
        // Eight views are mapped, indices 0 through 7.
        this(var1, view, ViewDataBinding.mapBindings(var1, view, 8, sIncludes, sViewsWithIds));
    }

    private ExpenseReportBindingImpl(DataBindingComponent var1, View view, Object[] var3) {
        // Two observable slots are reserved; index 7, a Button, and index 6, a TextView, are
        // passed to the base class.
        super(var1, view, 2, (Button) var3[7], (TextView) var3[6]);

        this.submitButton.setTag(null);
        this.totalView.setTag(null);

        this.rowLayout = (LinearLayout) var3[0];
        this.rowLayout.setTag(null);

        this.closeButton = (ImageButton) var3[1];
        this.closeButton.setTag(null);

        this.loadingView = (LottieAnimationView) var3[2];
        this.loadingView.setTag(null);

        this.iconView = (ImageView) var3[3];
        this.iconView.setTag(null);

        this.titleText = (TextView) var3[4];
        this.titleText.setTag(null);

        this.subtitleText = (TextView) var3[5];
        this.subtitleText.setTag(null);

        setRootTag(view);

        this.onCloseClick = new ItemClickListener(this, 1);
        this.onRowClick = new ItemClickListener(this, 2);
        // Called last so the listener fields above exist when the initial pass attaches them.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int p0, Object p1, int p2) {
        boolean var4 = false;
        // Case 0 is the ObservableInt registered in slot 0 and case 1 the ObservableBoolean in
        // slot 1; any other slot returns false, so no rebind is requested.
        switch(p0) {
            case 0:
                var4 = this.onCountChanged((ObservableInt) p1, p2);
                break;
            case 1:
                var4 = this.onFlagChanged((ObservableBoolean) p1, p2);
        }

        return var4;
    }

    @Override
    public boolean setVariable(int p0, Object p1) {
        boolean var3 = true;
        if (11 == p0) {
            this.setReport((ExpenseReportViewModel2) p1);
        } else {
            var3 = false;
        }

        return var3;
    }

    @Override
    protected void executeBindings() {

        int count = 0;
        boolean hasCount = false;
        boolean isLoading = false;

        long flagsReport;
        synchronized (this) {
            flagsReport = pendingFlags;
            pendingFlags = 0L;
        }

        ExpenseReportViewModel2 report = this.report;

        // 0xf admits any pending bit into the read phase.
        long countReport = (0xfL & flagsReport);
        if (countReport != 0L) {

            // 0xd covers count, report and initial binding; e.g. a new report sets bit 4, which
            // passes both this mask and 0xe, so both observables are re-read and re-registered.
            long nonZeroCount = (flagsReport & 0xdL);
            if (nonZeroCount != 0L) {

                ObservableInt observableInt = null;
                if (report != null) {
                    observableInt = report.getErrorMessage();
                }
                // Slot 0 now follows the current report's observable, so changes to a replaced
                // report's value stop reaching this binding.
                updateRegistration(0, observableInt);
                if (observableInt != null) {
                    count = observableInt.get();
                }

                // A count of 0 gives hasCount false; any other value, such as 3, gives true.
                hasCount = count != 0;
            }

            ObservableBoolean observable = null;
            nonZeroCount = (flagsReport & 0xeL);
            if (nonZeroCount != 0L) {

                if (report != null) {
                    observable = report.getLoading();
                }

                updateRegistration(1, observable);

                if (observable != null) {
                    isLoading = observable.get();
                }
            }
        }

        // Listeners are attached once, on the initial pass: the submit button gets the id-2
        // listener and the close button the id-1 listener.
        if ((8L & flagsReport) != 0L) {

            submitButton.setOnClickListener(onRowClick);

            closeButton.setOnClickListener(onCloseClick);
        }

        // A loading-only change sets just bit 2, which gives 0 here, so these views and the total
        // text keep their current values.
        long nonZeroCount = (0xdL & flagsReport);
        if (nonZeroCount != 0L) {

            ViewBindingAdapters.bindViewState(submitButton, previousEnabled, null, null, null, null, null, hasCount, null, null, null, null, null);

            ViewBindingAdapters.bindViewState(totalView, previousEnabled, null, null, null, null, null, hasCount, null, null, null, null, null);

            // The count is handed to the total view as its text or resource value.
            TextViewBindings.setTextOrRes(totalView, count, null, null);

            ViewBindingAdapters.bindViewState(closeButton, previousEnabled, null, null, null, null, null, hasCount, null, null, null, null, null);

            ViewBindingAdapters.bindViewState(iconView, previousEnabled, null, null, null, null, null, hasCount, null, null, null, null, null);

            ViewBindingAdapters.bindViewState(subtitleText, previousEnabled, null, null, null, null, null, hasCount, null, null, null, null, null);
        }

        long nonZeroLoading = (flagsReport & 0xeL);
        if (nonZeroLoading != 0L) {

            ViewBindingAdapters.bindViewState(loadingView, previousVisible, null, null, null, null, null, isLoading, null, null, null, null, null);

            ViewBindingAdapters.bindViewState(titleText, previousVisible, null, null, null, null, null, isLoading, null, null, null, null, null);
        }

        // Previous values move only for groups bound in this pass, so each stays equal to what its
        // views last received.
        if (nonZeroCount != 0L) {
            previousEnabled = hasCount;
        }

        if (nonZeroLoading != 0L) {
            previousVisible = isLoading;
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return pendingFlags != 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 8, which matches both 0xd and 0xe, so a full rebind
            // follows.
            pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setReport(ExpenseReportViewModel2 var1) {
        this.report = var1;
        synchronized (this) {
            // Bit 4 is set under the lock; notifyPropertyChanged then uses the same id 11 that
            // setVariable accepts.
            pendingFlags |= 4L;
        }

        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View var2) {
        // hasReport is declared once but set separately in each case; with no report set, a click
        // does nothing.
        boolean hasReport = false;

        switch (sourceId) {
            case 1: {
                ExpenseReportViewModel2 report = this.report;
                if (report != null) {
                    hasReport = true;
                }
                if (hasReport) {
                    report.cancel();
                }
                break;
            }
            case 2: {
                ExpenseReportViewModel2 report = this.report;
                if (report != null) {
                    hasReport = true;
                }
                if (hasReport) {
                    report.onDownloadZip();
                }
                break;
            }
        }
    }

    private boolean onFlagChanged(ObservableBoolean flag, int fieldId) {
        // Only field id 0 sets the loading bit and returns true, which lets the framework request
        // a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onCountChanged(ObservableInt observed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1L;
                return true;
            }
        }
        return false;
    }

}
