/*
 * Abstract binding that exposes a submit button and a total text view together with an
 * ExpenseReportViewModel2. A subclass implements setReport and does the binding, while the
 * constructor stores the two views and forwards the observable field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.expensereport.ExpenseReportViewModel2;

public abstract class ExpenseReportBinding2 extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView totalView;
    /**
     * Protected so that the subclass can store the report and read it while binding.
     */
    protected ExpenseReportViewModel2 report;

    protected ExpenseReportBinding2(Object _tl, View _root, int _localFieldCount
        , Button submitButton
        , TextView totalView
        ) {
        super(_tl, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.totalView = totalView;
    }
    public abstract void setReport(@Nullable ExpenseReportViewModel2 report);
}
