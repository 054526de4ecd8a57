/*
 * Binds an InfoActionItem to a vertical row. The item's action list goes into the inherited
 * container, its image and title go into the first TextView, and its message with format arguments
 * goes into the second. Whether an item is present drives the root view's state. setItem and
 * invalidateAll set bits in pendingFlags and request a rebind, and executeBindings later takes and
 * clears those bits under the object lock before pushing values to the views. No observables are
 * registered, so changes inside an item reach the views only when setItem is called again.
 */
package app.databinding;

import app.binding.ListBindingAdapter;
import app.binding.TextViewBindings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ViewBindingAdapters;
import com.bravabex.ui.commons.ActionViewModel;
import ui.commons.InfoActionItem;

import java.util.List;

public class ActionItemBindingImpl extends LinearContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    // Visibility last applied to the root layout
    private boolean mModelSearch;
    // Flag bits: 1 = model, 2 = initial binding
    private long pendingFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Index 3 of the mapped views is the container handed to the base class; indices 0 to 2 are
     * the root and the two TextViews cached here.
     */
    private ActionItemBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0, (LinearLayout) bindings[3]);
        container.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(rootView);
        // Runs last so the first pass sees every view field assigned; it replaces the initial
        // flags with the initial-binding bit.
        invalidateAll();
    }

    public ActionItemBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // The count 4 must cover the highest view index used by the private constructor, which is
        // 3.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setItem call during binding
            // sets a new bit and triggers another pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        InfoActionItem model = this.item;
        // Mask 3 covers both the model bit and the initial-binding bit, so the first pass binds
        // even when no item has been set.
        long modelFlags = dirtyFlags & 3L;
        boolean hasModel = false;
        int imageRes;
        Object[] infoArgs;
        List<ActionViewModel> actions;
        Integer messageResId;
        Integer titleResId;
        if (modelFlags != 0L) {
            if (model != null) {
                imageRes = model.getImageRes();
                infoArgs = model.getInfoArgs();
                actions = model.getActions();
                messageResId = model.getInfoRes();
                titleResId = model.getTitleRes();
            } else {
                // A null item clears the views with a null list, a zero image and null text
                // resources, while hasModel stays false.
                imageRes = 0;
                infoArgs = null;
                actions = null;
                messageResId = null;
                titleResId = null;
            }
            if (model != null) {
                hasModel = true;
            }
        } else {
            imageRes = 0;
            infoArgs = null;
            actions = null;
            messageResId = null;
            titleResId = null;
        }

        if (modelFlags != 0L) {
            ListBindingAdapter.setItems(container, actions, null);
            // Both the previously applied value mModelSearch and the new hasModel are passed; e.g.
            // setting a null item after a real one passes true as the old value and false as the
            // new one.
            ViewBindingAdapters.bindViewState(mboundView0, mModelSearch, null, null, null, null, null, hasModel, null, null, null, null, null);
            TextViewBindings.setCompoundDrawables(mboundView1, null, imageRes, null, null);
            TextViewBindings.setTextOrRes(mboundView1, titleResId, null, null);
            TextViewBindings.setTextOrRes(mboundView2, messageResId, infoArgs, null);
        }

        if (modelFlags != 0L) {
            // Saved only after every view is bound, so the next pass receives what was just
            // applied as its old value.
            this.mModelSearch = hasModel;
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
            // Assigns rather than ORs, dropping any pending model bit, but bit 2 still passes mask
            // 3 in executeBindings, so the item is rebound anyway.
            this.pendingFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because this binding registers no observables and was
        // built with a local field count of 0.
        return false;
    }

    @Override
    public boolean setVariable(int id, Object bindable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false so the caller knows nothing
        // was applied.
        if (11 == id) {
            setItem((InfoActionItem) bindable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setItem(InfoActionItem model) {
        this.item = model;
        synchronized (this) {
            // The bit is set before notifyPropertyChanged, which uses the same id 11 that
            // setVariable accepts.
            this.pendingFlags |= 1L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }
}
