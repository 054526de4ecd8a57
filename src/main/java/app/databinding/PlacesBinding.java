/*
 * Abstract binding for a places search screen that exposes a container, a card, a progress bar, a
 * search input and a search button, with a PlacesViewModel set through the subclass's
 * setViewModel. The constructor only keeps the five views and forwards the observable field count;
 * handling a search is left to the subclass or its users.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.places.PlacesViewModel;

public abstract class PlacesBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final CardView card;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final Button searchButton;
    protected PlacesViewModel viewModel;

    protected PlacesBinding(Object _tl, View _root, int _localFieldCount
        , FrameLayout container
        , CardView card
        , ProgressBar progressBar
        , EditText searchInput
        , Button searchButton
        ) {
        super(_tl, _root, _localFieldCount);
        this.container = container;
        this.card = card;
        this.progressBar = progressBar;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
    }
    public abstract void setViewModel(@Nullable PlacesViewModel viewModel);
}
