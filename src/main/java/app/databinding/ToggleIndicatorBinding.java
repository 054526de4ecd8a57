/*
 * Fills a three-text row that has a toggle icon from a DrameRexTwoText: its subtitle, text and
 * title resource go to the primary, secondary and tertiary texts. setIndicator marks the model
 * dirty, and executeBindings copies the three values. ViewBindingAdapters.bindToggle is wired to
 * the root, the primary text and the icon only on a full rebind, since none of its arguments
 * depend on the model. No click listener is set in this class.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravabex.live.R;

import app.binding.TextViewBindings;
import dramerex.DrameRexTwoText;

public class ToggleIndicatorBinding extends ThreeTextIconBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // The toggle indicator has no binding tag, so it is found by id into slot 4 and passed to
        // the superclass as the ImageView that executeBindings uses as icon.
        viewIds.put(R.id.toggle_indicator, 4);
    }
    private final ConstraintLayout rootLayout;

    // bit 0: indicator, bit 1: full rebind
    private long dirtyFlags = -1L;
    public ToggleIndicatorBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the three tagged texts at 1 to 3 and the indicator at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private ToggleIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            );
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setIndicator((DrameRexTwoText) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIndicator(DrameRexTwoText indicator) {
        // Stores the model in the superclass field and sets bit 0, so the next pass resets all
        // three texts; the toggle wiring is not repeated.
        this.viewModel = indicator;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DrameRexTwoText viewModel = this.viewModel;
        int viewModelTitleRes = 0;
        CharSequence viewModelText = null;
        CharSequence viewModelSubtitle = null;

        // A new model or a full rebind rereads all three values together.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves both texts null and the title resource id 0.
                if (viewModel != null) {
                    // read viewModel.getTitleRes()
                    viewModelTitleRes = viewModel.getTitleRes();
                    // read viewModel.getSubtitle()
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.getText()
                    viewModelText = viewModel.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The subtitle fills the primary text and the text fills the secondary one; the
            // model's order is reversed relative to the views' names.
            TextViewBindingAdapter.setText(this.primaryText, viewModelSubtitle);
            TextViewBindingAdapter.setText(this.secondaryText, viewModelText);
            // The title arrives as a resource id and is passed with two null arguments to
            // TextViewBindings.setTextOrRes; a null model passes 0.
            TextViewBindings.setTextOrRes(this.tertiaryText, viewModelTitleRes, null, null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full rebind, so a later model change keeps the toggle set up on the
            // first pass; its last argument is null.
            ViewBindingAdapters.bindToggle(this.rootLayout, this.primaryText, this.icon, null);
        }
    }

}
