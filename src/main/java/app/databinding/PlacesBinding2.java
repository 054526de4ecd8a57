/*
 * Binds a places search screen to PlacesViewModel. The search field is two-way bound to the query,
 * a progress bar follows the searching flag and the container follows the loading flag. The
 * recycler view shows the suggestions list with item decorations built by the view model.
 * executeBindings registers four observables under local ids 0 to 3, and their change
 * notifications come back through onFieldChange as dirty bits, so each pass only rereads and
 * rebinds what changed. Taps on the search button call notifyCancelled, and text events from the
 * field call submitQuery.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.RefreshCallback;
import app.paging.RecyclerBindingAdapterKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EditTextBindings;
import binding.ViewBindingAdapters;
import app.ui.listener.TextListener;
import com.bravabex.live.R;
import com.bravabex.ui.places.PlacesViewModel;
import java.util.List;
import places.SuggestionRowItem;

public class PlacesBinding2 extends PlacesBinding implements ItemClickListener.Callback, TextListener.Callback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the card id is listed here, for slot 6. The other slots up to 6 are the container,
        // field, button, progress bar, recycler view and root.
        sViewsWithIds.put(R.id.cardView, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final RecyclerView recyclerView;
    /**
     * Bit 0x1 is local field 0 (isSearching), 0x2 is the query, 0x4 the suggestions, 0x8
     * isLoading, 0x10 the view model and 0x20 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public PlacesBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexed 0 to 6, match the view positions used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlacesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves local field ids 0 to 3, which the updateRegistration calls in
        // executeBindings use.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[5]
            , (CardView) bindings[6]
            , (ProgressBar) bindings[3]
            , (EditText) bindings[1]
            , (Button) bindings[2]
            );
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        this.searchInput.setTag(null);
        this.searchButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 2);
        // The TextListener reports with id 1 to onTextChanged, and the ItemClickListener reports
        // with id 2 to onItemClick.
        mCallback1 = new TextListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the 0x20 bit. The masks below all include 0x20 (0x30, 0x31, 0x32,
                // 0x34, 0x38), so one full refresh rereads every part.
                mDirtyFlags = 0x20L;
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
            if (11 == variableId) {
                setViewModel((PlacesViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlacesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask except the one-time 0x20 wiring, so a new view model
            // refreshes every observed value and re-registers each observable.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 is isSearching, 1
        // the query, 2 the suggestions and 3 isLoading, whatever the handler names say.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onQueryChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onItemsChanged((ObservableArrayList<SuggestionRowItem>) object, fieldId);
            case 3 :
                return onSearchingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Handles local field 0, which executeBindings registers as viewModel.isSearching(). Its bit
     * 0x1 drives the progress bar block under mask 0x31.
     */
    private boolean onLoadingChanged(ObservableBoolean object, int fieldId) {
        // Field id 0 is the change notice for the whole observable. Other ids are reported as not
        // handled and set no bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass read the query again and push it into searchInput.
     */
    private boolean onQueryChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 only rebinds the suggestions list to the recycler view. The list object itself is
     * read again as well.
     */
    private boolean onItemsChanged(ObservableArrayList<SuggestionRowItem> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 3, which executeBindings registers as viewModel.isLoading(). Its bit 0x8
     * drives the container state under mask 0x38.
     */
    private boolean onSearchingChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoading = false;
        String query = null;
        boolean searching = false;
        ObservableField<String> viewModelQuery = null;
        PlacesViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelIsSearching = null;
        ObservableArrayList<SuggestionRowItem> viewModelSuggestions = null;
        List<RecyclerView.ItemDecoration> viewModelCreateItemDecorations = null;
        ObservableBoolean viewModelIsLoading1 = null;

        // Mask 0x30 means a new view model or a full refresh. createItemDecorations is called
        // again each time, giving a new list for the recycler view.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.createItemDecorations(getRoot().getContext())
                    viewModelCreateItemDecorations = viewModel.createItemDecorations(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x31L) != 0)  {

                if (viewModel != null) {
                    // read viewModel.isSearching()
                    viewModelIsSearching = viewModel.isSearching();
                }
                // Passing null here, when there is no view model, drops the earlier registration,
                // so an old observable no longer triggers passes.
                updateRegistration(0, viewModelIsSearching);


                // With no view model, searching stays false and query stays null. Those defaults are
                // still pushed to the views below.
                if (viewModelIsSearching != null) {
                    // read viewModel.isSearching().get()
                    searching = viewModelIsSearching.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0)  {

                if (viewModel != null) {
                    // read viewModel.getQuery()
                    viewModelQuery = viewModel.getQuery();
                }
                // Re-registers the query so that edits written back by searchTextWatcher come
                // round as bit 0x2.
                updateRegistration(1, viewModelQuery);


                if (viewModelQuery != null) {
                    // read viewModel.getQuery().get()
                    query = viewModelQuery.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0)  {

                if (viewModel != null) {
                    // read viewModel.getSuggestions()
                    viewModelSuggestions = viewModel.getSuggestions();
                }
                updateRegistration(2, viewModelSuggestions);
        }
        if ((dirtyFlags & 0x38L) != 0)  {

                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading1 = viewModel.isLoading();
                }
                updateRegistration(3, viewModelIsLoading1);


                if (viewModelIsLoading1 != null) {
                    // read viewModel.isLoading().get()
                    viewModelIsLoading = viewModelIsLoading1.get();
                }
        }
        // One-time wiring on a full refresh: the text listener, the inverse text watcher and the
        // button click are attached here and not on later passes.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindingAdapters.setEnabled(this.container, true);
            EditTextBindings.bindTextChanged(this.searchInput, mCallback1);
            // Installs searchTextWatcher as the inverse listener, so typed text is written into
            // viewModel.getQuery(). That write then marks bit 0x2, and the next pass pushes the
            // same text back through setText below.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextWatcher);
            this.searchButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Passes the loading value bound last time together with the new one. mLoadingFlag is
            // updated only after all views are bound.
            ViewBindingAdapters.bindViewState(this.container, this.mLoadingFlag, null, null, null, null, null, viewModelIsLoading, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Hands over the previously bound decoration list (mItems) along with the new one.
            RecyclerBindingAdapterKt.updateItemDecorations(this.recyclerView, this.mItems, viewModelCreateItemDecorations);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            RecyclerBindingAdapterKt.bindPagingItems(this.recyclerView, viewModelSuggestions, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The progress bar gets the searching flag, which is false when there is no view model
            // or no observable.
            ViewBindingAdapters.bindViewState(this.progressBar, this.mSearchingFlag, null, null, null, null, null, searching, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // the round trip from searchTextWatcher does not reset the cursor or loop.
            TextViewBindingAdapter.setText(this.searchInput, query);
        }
        // remember the bound values for the next pass
        if ((dirtyFlags & 0x38L) != 0) {
            this.mLoadingFlag = viewModelIsLoading;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mItems = viewModelCreateItemDecorations;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mSearchingFlag = searching;
        }
    }
    /**
     * mLoadingFlag, mItems and mSearchingFlag hold the values given in the last pass and are
     * passed as the earlier value on the next pass.
     */
    private boolean mLoadingFlag;
    private List<RecyclerView.ItemDecoration> mItems;
    private boolean mSearchingFlag;
    // writes the text of the search field back into viewModel.getQuery()
    private InverseBindingListener searchTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current field text as a String; the view model is looked up afresh on each
            // change.
            String viewModelQuery = TextViewBindingAdapter.getTextString(searchInput);
            PlacesViewModel viewModel = PlacesBinding2.this.viewModel;

            if (viewModel != null) {
                ObservableField<String> viewModelGetQuery = viewModel.getQuery();
                // With no view model or no query field, the typed text is not stored anywhere.
                if (viewModelGetQuery != null) {
                    viewModelGetQuery.set(viewModelQuery);
                }
            }
        }
    };
    // Listeners
        private final RefreshCallback mCallback1;
        private final View.OnClickListener mCallback2;
    // callback impls
    @Override
    public final void onItemClick(int viewId, View view) {
        // Search button taps land here with id 2 and cancel through the view model, if one is
        // bound.
        PlacesViewModel callbackAssignViewModel = viewModel;
        if (callbackAssignViewModel != null) {
            callbackAssignViewModel.notifyCancelled();
        }
    }
    @Override
    public final void onTextChanged(int viewId, String query) {
        // The query argument is not used. submitQuery works from the view model's own state, which
        // searchTextWatcher keeps in step with the field.
        PlacesViewModel callbackAssignViewModel = viewModel;
        if (callbackAssignViewModel != null) {
            callbackAssignViewModel.submitQuery();
        }
    }
}
