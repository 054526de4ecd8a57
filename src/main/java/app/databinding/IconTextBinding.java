/*
 * Shows a CmiCardViewModel as a clickable row. The masked card number is the title; the subtitle
 * is either the model's expiration label or a fixed permanent-card string. setCardModel marks the
 * model dirty. executeBindings chooses the subtitle branch from getHasExpiry and asks the model
 * for its label only when that branch is taken. The tap listener, attached on a full rebind, calls
 * the model's select.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravabex.live.R;

import app.cmi.CmiCardViewModel;
import app.ui.listener.ItemClickListener;

public class IconTextBinding extends TwoLineIconBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // The icon has no binding tag, so it is found by id into slot 3 and passed to the
        // superclass as its ImageView.
        viewIds.put(R.id.icon, 3);
    }
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;

    // bit 0: card model, bit 1: full rebind, bits 2/3: expiry branch taken
    private long dirtyFlags = -1L;
    public IconTextBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the title and subtitle texts at 1 and 2, and the icon at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        clickListener = new ItemClickListener(this, 1);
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
            setCardModel((CmiCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCardModel(CmiCardViewModel cardModel) {
        // Stores the model in the superclass field; bit 0 makes the next pass reread the number
        // and choose the subtitle branch again.
        this.viewModel = cardModel;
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
        CmiCardViewModel cardModel = this.viewModel;
        boolean cardModelHasExpiry = false;
        String javaLangStringCardModelMaskedNumber = null;
        String javaLangStringCardModelExpirationLabelRootRootLayoutContext = null;
        String subtitleTextJavaLangStringAndroidStringCmiPermanentCard = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the title null and hasExpiry false, so the subtitle falls
                // back to the permanent-card string.
                if (cardModel != null) {
                    // read cardModel.getMaskedNumber()
                    javaLangStringCardModelMaskedNumber = cardModel.getMaskedNumber();
                    // read cardModel.getHasExpiry()
                    cardModelHasExpiry = cardModel.getHasExpiry();
                }
            // Bits 2 and 3 are set only on the local snapshot to record which branch this pass
            // takes. They never reach the field, so hasPendingBindings is unaffected.
            if((dirtyFlags & 0x3L) != 0) {
                if(cardModelHasExpiry) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Example: hasExpiry true sets 0x8, so expirationLabel is called with the root's
                // Context. hasExpiry false sets 0x4, and the label is never computed.
                if ((dirtyFlags & 0x8L) != 0) {
                        if (cardModel != null) {
                            // read cardModel.expirationLabel(root context)
                            javaLangStringCardModelExpirationLabelRootRootLayoutContext = cardModel.expirationLabel(getRoot().getContext());
                        }
                }

                // cards without expiry are shown as permanent
                subtitleTextJavaLangStringAndroidStringCmiPermanentCard = cardModelHasExpiry ? javaLangStringCardModelExpirationLabelRootRootLayoutContext : subtitleText.getResources().getString(R.string.cmi_permanent_card);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are set together, so the title and subtitle always come from the same
            // model snapshot.
            TextViewBindingAdapter.setText(this.titleText, javaLangStringCardModelMaskedNumber);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextJavaLangStringAndroidStringCmiPermanentCard);
        }
        // Attached once on a full rebind because the listener object never changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Read at tap time; a null model makes the tap do nothing.
        CmiCardViewModel cardModel = this.viewModel;
        boolean cardModelJavaLangObjectNull = false;

        cardModelJavaLangObjectNull = (cardModel) != (null);
        if (cardModelJavaLangObjectNull) {

            cardModel.select();
        }
    }

}
