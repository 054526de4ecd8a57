/*
 * Abstract binding for an on-street quote screen. It mixes six plain views (a list, a duration
 * picker button, a progress bar, a card and two texts) with five nested bindings for the header
 * and the price, vehicle, summary and notes sections. An OnStreetQuoteViewModel is set through the
 * subclass's setViewModel. Each nested binding keeps its own variables and its own rebind cycle.
 * The constructor stores all eleven references and forwards the observable field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravabex.ui.onstreet.OnStreetQuoteViewModel;
import com.bravabex.ui.view.DurationPickerButton;

public abstract class OnStreetQuoteBinding extends ViewDataBinding {

    @NonNull
    public final DurationPickerButton durationButton;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final CardView card;
    @NonNull
    public final ListContainerBinding header;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final SimpleTextBinding priceSection;
    @NonNull
    public final PickableCarBinding vehicleSection;
    /**
     * summarySection is typed as ViewModelSimpleBinding, the same base that LabeledRowBinding
     * extends to show an OnStreetRateSummary.
     */
    @NonNull
    public final ViewModelSimpleBinding summarySection;
    @NonNull
    public final ContentBinding2 notesSection;
    protected OnStreetQuoteViewModel viewModel;

    protected OnStreetQuoteBinding(Object _tl, View _root, int _localFieldCount
        , RecyclerView list
        , DurationPickerButton durationButton
        , ListContainerBinding header
        , ProgressBar progressBar
        , CardView card
        , TextView titleView
        , TextView subtitleView
        , SimpleTextBinding priceSection
        , PickableCarBinding vehicleSection
        , ViewModelSimpleBinding summarySection
        , ContentBinding2 notesSection
        ) {
        super(_tl, _root, _localFieldCount);
        this.list = list;
        this.durationButton = durationButton;
        this.header = header;
        this.progressBar = progressBar;
        this.card = card;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceSection = priceSection;
        this.vehicleSection = vehicleSection;
        this.summarySection = summarySection;
        this.notesSection = notesSection;
    }
    public abstract void setViewModel(@Nullable OnStreetQuoteViewModel viewModel);
}
