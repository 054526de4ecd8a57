/*
 * Binds an AccessModeItem view model onto a LinearLayout holding five CompositeButton views, and
 * routes their clicks back to that model. setViewModel and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads the model once, and pushes icons, titles, the pedestrian code, click enablement and
 * visibility to the buttons. Four ItemClickListener instances forward clicks to onItemClick with a
 * numeric id, and onItemClick calls the matching model method. The mOld fields carry each
 * visibility flag from one pass to the next.
 */
package app.databinding;

import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.input.CompositeButtonBindings;
import app.order.details.AccessModeItem;
import app.ui.listener.ItemClickListener;
import com.bravabex.ui.view.CompositeButton;

public class ButtonGroupBinding extends ItemBinding5 implements ItemClickListener.Callback {

    /**
     * Nothing is included and no id-only views exist, so both tables stay null; they are only
     * handed to mapBindings in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViews;
    static {
        sIncludes = null;
        sViews = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;
    @NonNull
    private final com.bravabex.ui.view.CompositeButton mFirstButton;
    @NonNull
    private final com.bravabex.ui.view.CompositeButton mSecondButton;
    @NonNull
    private final com.bravabex.ui.view.CompositeButton mThirdButton;
    @NonNull
    private final com.bravabex.ui.view.CompositeButton mFourthButton;
    @NonNull
    private final com.bravabex.ui.view.CompositeButton mFifthButton;
    /**
     * Click forwarders get ids 1 to 4 in the constructor. onItemClick switches on that id to pick
     * the model method, so each id here must match a case there.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackOne;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTwo;
    @Nullable
    private final android.view.View.OnClickListener mCallbackThree;
    @Nullable
    private final android.view.View.OnClickListener mCallbackFour;
        /**
         * Visibility flags that bindViewState received in the previous pass; they are passed back
         * as the old value and overwritten only after the new values are bound.
         */
        private boolean mOldInfoTextVisible;
        private boolean mOldSecondaryActionVisible;

    /**
     * Collects the root and its five tagged children into a six-slot array; the private
     * constructor reads slots 0 to 5 from it.
     */
    public ButtonGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViews));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear the bits under the lock. A setViewModel that runs during this pass
        // then sets a fresh bit and causes another pass, instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        app.order.details.AccessModeItem viewModel = mViewModel;
        // Mask 3 covers both bits: 0x1 from setViewModel and 0x2 from invalidateAll. Either one
        // alone refreshes every model-driven value below.
        long viewModelDirty = 3L & dirtyFlags;
        boolean infoTextVisible = false;
        int secondaryActionSubtitle;
        boolean principalActionEnabled;
        boolean secondaryActionEnabled;
        String infoText;
        Integer secondaryActionIcon;
        Integer principalActionIcon;
        Integer principalActionTitle;
        Integer secondaryActionTitle;
        boolean secondaryActionVisible;
        if (viewModelDirty != 0L) {
            if (viewModel != null) {
                secondaryActionTitle = viewModel.getSecondaryLabelRes();
                principalActionTitle = viewModel.getPrincipalLabelRes();
                principalActionIcon = viewModel.getPrincipalIconRes();
                secondaryActionSubtitle = viewModel.getSecondaryTitleRes();
                principalActionEnabled = viewModel.getHasPrincipalAction();
                secondaryActionIcon = viewModel.getSecondaryIconRes();
                secondaryActionEnabled = viewModel.getHasSecondaryAction();
                infoText = viewModel.getPedestrianCode();
            } else {
                secondaryActionSubtitle = 0;
                principalActionEnabled = false;
                secondaryActionEnabled = false;
                infoText = null;
                secondaryActionTitle = null;
                principalActionTitle = null;
                principalActionIcon = null;
                secondaryActionIcon = null;
            }
            // The secondary button is shown only when the model supplies a secondary label
            // resource; a null label hides it whatever the other secondary values are.
            secondaryActionVisible = secondaryActionTitle != null;
            // infoTextVisible starts false and is flipped after this check, so it ends true unless
            // the code is non-null and empty. For "A12", isEmpty gives false and the flip gives
            // true; for "", isEmpty gives true and the flip gives false.
            if (infoText != null) {
                infoTextVisible = infoText.isEmpty();
            }
            infoTextVisible ^= true;
        } else {
            secondaryActionVisible = false;
            secondaryActionSubtitle = 0;
            principalActionEnabled = false;
            secondaryActionEnabled = false;
            infoText = null;
            secondaryActionTitle = null;
            principalActionTitle = null;
            principalActionIcon = null;
            secondaryActionIcon = null;
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers,
        // because the forwarder objects never change afterwards. The second button gets no
        // listener here.
        if ((dirtyFlags & 2L) != 0L) {
            mFirstButton.setOnClickListener(mCallbackOne);
            mFifthButton.setOnClickListener(mCallbackFour);
        }
        if (viewModelDirty != 0L) {
            // The second button shows the pedestrian code as its text, and its visibility comes
            // from the flipped flag together with the previous one.
            ViewBindingAdapters.bindViewState(mSecondButton, mOldInfoTextVisible, null, null, null, null, null, infoTextVisible, null, null, null, null, null);
            CompositeButtonBindings.bindCompositeButton(mSecondButton, null, infoText, null, null);
            TextViewBindings.setIconRes(mThirdButton, principalActionIcon);
            // setOnClick installs the forwarder and sets the button clickable only when the model
            // reports a principal action. The same pattern gates the fourth button on the
            // secondary action.
            ViewBindingAdapter.setOnClick(mThirdButton, mCallbackTwo, principalActionEnabled);
            CompositeButtonBindings.bindCompositeButton(mThirdButton, null, null, principalActionTitle, null);
            TextViewBindings.setIconRes(mFourthButton, secondaryActionIcon);
            CompositeButtonBindings.bindCompositeButton(mFourthButton, null, null, secondaryActionTitle, secondaryActionSubtitle);
            ViewBindingAdapter.setOnClick(mFourthButton, mCallbackThree, secondaryActionEnabled);
            ViewBindingAdapters.bindViewState(mFourthButton, mOldSecondaryActionVisible, null, null, null, null, null, secondaryActionVisible, null, null, null, null, null);
        }
        // Saved after all updates so the next pass passes these values to bindViewState as the old
        // ones.
        if (viewModelDirty != 0L) {
            mOldInfoTextVisible = infoTextVisible;
            mOldSecondaryActionVisible = secondaryActionVisible;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is still waiting for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x2 alone already selects every binding in
                // executeBindings, so a pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable app.order.details.AccessModeItem ViewModel) {
        // Stores the model and sets bit 0x1. notifyPropertyChanged uses id 11, the same id that
        // setVariable accepts.
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Ids come from the constructor: 1 is the first button, 2 the third, 3 the fourth and 4
        // the fifth. A click while no model is bound does nothing.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                app.order.details.AccessModeItem viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.invokePrincipalAction();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                app.order.details.AccessModeItem viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.invokeSecondaryAction();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                app.order.details.AccessModeItem viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShowMoreInfo();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                app.order.details.AccessModeItem viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onGotoCarPark();
                }
                break;
            }
        }
    }

    private ButtonGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout and slots 1 to 5 are the buttons in order; each view's binding
        // tag is cleared once it has been picked up.
        super(bindingComponent, root, 0);
        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);
        mFirstButton = (CompositeButton) bindings[1];
        mFirstButton.setTag(null);
        mSecondButton = (CompositeButton) bindings[2];
        mSecondButton.setTag(null);
        mThirdButton = (CompositeButton) bindings[3];
        mThirdButton.setTag(null);
        mFourthButton = (CompositeButton) bindings[4];
        mFourthButton.setTag(null);
        mFifthButton = (CompositeButton) bindings[5];
        mFifthButton.setTag(null);
        setRootTag(root);
        mCallbackTwo = new ItemClickListener(this, 2);
        mCallbackThree = new ItemClickListener(this, 3);
        mCallbackOne = new ItemClickListener(this, 1);
        mCallbackFour = new ItemClickListener(this, 4);
        // Ends construction with a full invalidate. This replaces the all-ones initial field value
        // with 0x2, so the first pass attaches listeners and binds the model.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are ever registered, so every call returns false and never triggers
        // a rebind.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted. Any other id returns false and leaves the binding
        // untouched.
        if (11 == variableId) {
            setViewModel((app.order.details.AccessModeItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
      flag mapping end*/
}
