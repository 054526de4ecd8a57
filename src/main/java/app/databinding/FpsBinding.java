/*
 * Binds an FpsViewModel to a RecyclerView. The view model supplies item decorations and an
 * observable list of items. setViewModel sets bit 1, while a change inside the observed
 * ObservableField arrives through onFieldChange and sets bit 0. executeBindings recreates the
 * decorations only when the view model changed or on a full rebind, but on every pass it
 * re-registers the observable and rebinds the paging items. The previous decoration list is kept
 * in the items field so the adapter can replace the old decorations with the new ones.
 */
package app.databinding;

import app.paging.RecyclerBindingAdapterKt;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.bravabex.live.R;
import com.bravabex.ui.fps.FpsViewModel;
import com.bravabex.ui.util.databinding.DiffItem;

import java.util.List;


public class FpsBinding extends FpsToolbarBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appBarLayout, 2);
        // The app bar and toolbar have no binding tag, so they are found by id into slots 2 and 3
        // and handed to the superclass.
        viewIds.put(R.id.toolbar, 3);
    }
    private final ConstraintLayout rootLayout;
    private final RecyclerView recyclerView;

    /**
     * Holds the decorations bound on the last pass; it is passed as the old list to
     * updateItemDecorations.
     */
    private List<androidx.recyclerview.widget.RecyclerView.ItemDecoration> items;
    // bit 0: observed items, bit 1: view model, bit 2: full rebind
    private long dirtyFlags = -1L;
    public FpsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private FpsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base binding to track one local observable, which executeBindings
        // registers as id 0.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (Toolbar) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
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
                // The full rebind uses bit 2 here because bits 0 and 1 belong to the items and the
                // view model.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((FpsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FpsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the items ObservableField, is observed; any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((ObservableField<List<DiffItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(ObservableField<List<DiffItem>> ObservableItems, int fieldId) {
        switch (fieldId) {
            // Setting bit 0 and returning true makes the base binding schedule a rebind. The view
            // model and decoration bits are left untouched.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FpsViewModel viewModel = this.viewModel;
        ObservableField<List<DiffItem>> ObservableItems = null;
        List<DiffItem> items1 = null;
        List<androidx.recyclerview.widget.RecyclerView.ItemDecoration> rvItems = null;
        if ((dirtyFlags & 0x7L) != 0) {
                // Example: an items-only change gives flags 0x1, and 0x1 & 0x6 is zero, so no
                // decorations are created and rvItems stays null.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        rvItems = (List) viewModel.createItemDecorations(getRoot().getContext());
                    }
                }
            if (viewModel != null) {
                // read viewModel.getItems()
                ObservableItems = viewModel.getCities();
            }
            // Registering on every pass moves the listener to the field the current view model
            // returns and drops the previous one; a null view model registers null.
            updateRegistration(0, ObservableItems);

            if (ObservableItems != null) {
                // read viewModel.getItems().get()
                items1 = ObservableItems.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Uses the same mask that produced rvItems, so it never receives the null left by an
            // items-only pass.
            RecyclerBindingAdapterKt.updateItemDecorations(this.recyclerView, this.items, rvItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any dirty bit. A null view model or a null field value passes a null list;
            // every other argument is null.
            RecyclerBindingAdapterKt.bindPagingItems(this.recyclerView, items1, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Updated last, so the adapter call above still received the previous list as the
                // old value.
                this.items = rvItems;
        }
    }

}
