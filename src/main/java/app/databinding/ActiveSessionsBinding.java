/*
 * Keeps an active-sessions list screen in step with a ListActiveSessionsViewModel. The loading
 * flag drives the progress bar. A "not loading and list empty" check drives the empty-state text.
 * A non-null view-state item drives the card and fills its included error-state binding. The
 * session list and its item decorations are fed to a RecyclerView. Changes to the model's
 * observables, or a new model, only set bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and re-runs only the bindings whose mask
 * overlaps them.
 */
package app.databinding;

import app.paging.RecyclerBindingAdapterKt;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ui.commons.InfoActionItem;
import app.parking.session.ParkingSessionListItem;

import com.bravabex.ui.session.ListActiveSessionsViewModel;

import java.util.List;

public class ActiveSessionsBinding extends ActiveSessionsBindingBase {
    /**
     * Sized for the six bound views collected by mapBindings; the static block records the single
     * included layout among them.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Last value handed to bindViewState for titleText, passed back in as the previous value on
     * the next pass.
     */
    private boolean emptyVisible;
    /**
     * Last view-state flag handed to bindViewState for sessionsCard.
     */
    private boolean cardVisible;
    /**
     * Last loading flag handed to bindViewState for progressBar.
     */
    private boolean progressVisible;
    /**
     * Decorations applied on the previous pass, given to updateItemDecorations as the old list so
     * it can be replaced by the new one.
     */
    private List<RecyclerView.ItemDecoration> sessionsList2;
    /**
     * Bits: 0x1 view state, 0x2 loading (slot 1), 0x4 loading (slot 2), 0x8 session list, 0x10 new
     * model, 0x20 full invalidate; 0x80 and 0x40 are set inside executeBindings for the
     * not-loading and loading cases. Starts with all bits set, but the constructor's invalidateAll
     * replaces that with 0x20.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final ProgressBar progressBar;
    private final LinearContentBinding errorStateBinding;

    static {
        // The included error-state layout lives inside the view at binding index 3 (the card) and
        // its binding is stored at index 5.
        INCLUDES.setIncludes(3, new String[]{"commons_error_state"}, new int[]{5},
                new int[]{com.bravabex.live.R.layout.commons_error_state});
        VIEWS_WITH_IDS = null;
    }

    public ActiveSessionsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an array of the six tagged views; the private
        // constructor reads them by these indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Slot 0 observes the model's view state. Only field id 0 counts as a change. It sets bit 0x1,
     * which re-runs the card binding and the error-state item. Any other id returns false so no
     * rebind is requested.
     */
    private boolean onChangeSessionsField(ObservableField<InfoActionItem> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 observes the loading flag. Bit 0x2 falls in mask 0x3a, so the empty-state text is
     * recomputed.
     */
    private boolean onChangeLoadingField(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 is registered with the same loading flag (see the 0x34 branch). Its bit 0x4 re-runs
     * only the progress bar binding.
     */
    private boolean onChangeEmptyField(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 observes the session list. Bit 0x8 re-feeds the paging items and, through mask 0x3a,
     * the empty check.
     */
    private boolean onChangeSessionList(ObservableArrayList<ParkingSessionListItem> list, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits in one locked step means a change that arrives while binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListActiveSessionsViewModel viewModel = this.viewModel;
        ObservableArrayList<ParkingSessionListItem> sessionItems = null;
        List<RecyclerView.ItemDecoration> itemDecorations;
        InfoActionItem infoActionItem;
        boolean notLoading;
        boolean loading;
        boolean hasViewState;
        // 0x3f covers every change bit. When none is set, all computed values fall to their
        // defaults below.
        if ((0x3fL & dirtyFlags) != 0L) {
            // Decorations come from a method call rather than an observable, so they are rebuilt
            // only when the model is replaced (0x10) or everything is invalidated (0x20).
            if ((dirtyFlags & 0x30L) != 0L && viewModel != null) {
                itemDecorations = viewModel.getItemDecorations(getRoot().getContext());
            } else {
                itemDecorations = null;
            }
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableField<InfoActionItem> viewState;
                if (viewModel != null) {
                    viewState = viewModel.getViewState();
                } else {
                    viewState = null;
                }
                // Moves slot 0 onto the current model's field, or clears it when there is no
                // model, so later changes reach onChangeSessionsField.
                updateRegistration(0, viewState);
                if (viewState != null) {
                    infoActionItem = viewState.get();
                } else {
                    infoActionItem = null;
                }
                hasViewState = infoActionItem != null;
            } else {
                hasViewState = false;
                infoActionItem = null;
            }
            long emptyMask = dirtyFlags & 0x3aL;
            if (emptyMask != 0L) {
                ObservableBoolean loadingField;
                if (viewModel != null) {
                    loadingField = viewModel.getLoading();
                } else {
                    loadingField = null;
                }
                updateRegistration(1, loadingField);
                // A missing loading field counts as not loading.
                notLoading = !(loadingField != null ? loadingField.get() : false);
                if (emptyMask != 0L) {
                    // the list is only read while not loading
                    if (notLoading) {
                        // Only the not-loading case sets 0x80, which makes the list be read below;
                        // while loading, 0x40 is set and the list is left unread.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                notLoading = false;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableBoolean loadingField;
                if (viewModel != null) {
                    loadingField = viewModel.getLoading();
                } else {
                    loadingField = null;
                }
                updateRegistration(2, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                if (viewModel != null) {
                    sessionItems = viewModel.getSessionItems();
                } else {
                    sessionItems = null;
                }
                updateRegistration(3, sessionItems);
            }
        } else {
            itemDecorations = null;
            infoActionItem = null;
            loading = false;
            hasViewState = false;
            notLoading = false;
        }
        boolean empty;
        if ((dirtyFlags & 0x80L) != 0L) {
            // Falls back to the list fetched in the 0x38 branch when there is no model. The slot
            // is registered again so the list stays observed. A null list is treated as not empty.
            sessionItems = viewModel != null ? viewModel.getSessionItems() : sessionItems;
            updateRegistration(3, sessionItems);
            if (sessionItems != null) {
                empty = sessionItems.isEmpty();
            } else {
                empty = false;
            }
        } else {
            empty = false;
        }
        long emptyMask = 0x3aL & dirtyFlags;
        // The empty flag is forced false while loading. Example: loading true with an empty list
        // gives empty=false. When loading turns false, bit 0x2 triggers a pass, 0x80 is set,
        // isEmpty() is read, and empty becomes true.
        if (emptyMask == 0L || !notLoading) {
            empty = false;
        }
        if (emptyMask != 0L) {
            // Receives the previous flag (emptyVisible) and the new one (empty); the cache is
            // refreshed only after all adapter calls.
            ViewBindingAdapters.bindViewState(titleText, emptyVisible, null, null, null, null, null, empty, null, null, null, null, null);
        }
        long viewStateMask = 0x31L & dirtyFlags;
        if (viewStateMask != 0L) {
            ViewBindingAdapters.bindViewState(sessionsCard, cardVisible, null, null, null, null, null, hasViewState, null, null, null, null, null);
            // The included error-state binding gets the same item whose presence drove the card
            // binding just above.
            errorStateBinding.setItem(infoActionItem);
        }
        long loadingMask = 0x34L & dirtyFlags;
        if (loadingMask != 0L) {
            ViewBindingAdapters.bindViewState(progressBar, progressVisible, null, null, null, null, null, loading, null, null, null, null, null);
        }
        long decorationsMask = dirtyFlags & 0x30L;
        if (decorationsMask != 0L) {
            RecyclerBindingAdapterKt.updateItemDecorations(sessionsList, sessionsList2, itemDecorations);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            RecyclerBindingAdapterKt.bindPagingItems(sessionsList, sessionItems, null, null, null, null, null, null, null, null, null, null, null);
        }
        // Caches are updated only after every adapter call, so each call in this pass saw the
        // value from the pass before.
        if (emptyMask != 0L) {
            emptyVisible = empty;
        }
        if (viewStateMask != 0L) {
            cardVisible = hasViewState;
        }
        if (loadingMask != 0L) {
            progressVisible = loading;
        }
        if (decorationsMask != 0L) {
            sessionsList2 = itemDecorations;
        }
        // Runs the included binding's pending work in this same pass, so the item set above is
        // applied now.
        ViewDataBinding.executeBindingsOn(errorStateBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also pending while the included error-state binding has unapplied work.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (errorStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 lies in every mask, so the next pass rebinds every
            // view; the included binding is invalidated too.
            dirtyFlags = 32L;
        }
        errorStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSessionsField((ObservableField<InfoActionItem>) object, fieldId);
            case 1:
                return onChangeLoadingField((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeEmptyField((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeSessionList((ObservableArrayList<ParkingSessionListItem>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its own observers follow the same lifecycle.
        errorStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(ListActiveSessionsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is also part of every mask, so a new model re-reads every observable and
            // re-registers every slot.
            dirtyFlags |= 0x10L;
        }
        // 11 is the variable id that setVariable accepts for the model.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    private ActiveSessionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots used by updateRegistration; the views at indices 4,
        // 3 and 1 become titleText, sessionsCard and sessionsList.
        super(bindingComponent, root, 4, (TextView) bindings[4], (CardView) bindings[3], (RecyclerView) bindings[1]);
        // Clears the tags mapBindings used to find each view.
        titleText.setTag(null);
        sessionsCard.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        progressBar = (ProgressBar) bindings[2];
        progressBar.setTag(null);
        errorStateBinding = (LinearContentBinding) bindings[5];
        // Registers the included binding as a child of this one.
        setContainedBinding(errorStateBinding);
        sessionsList.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; nothing is bound until it runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only id 11 is handled; any other id returns false, leaving the model untouched.
        if (11 == variableId) {
            setViewModel((ListActiveSessionsViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
