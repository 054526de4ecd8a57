/*
 * Binds a promo-code input row (a text field, a submit button with a loading state and a QR
 * button) to a PromoCodeInputViewModel with two-way text. Dirty bits are 0x1 code field, 0x2 error
 * resource field, 0x4 loading flag, 0x8 view model and 0x10 full invalidation. The three
 * observables register under local ids 0 to 2, and onFieldChange turns their events back into
 * those bits. executeBindings rereads only what the set bits need, then pushes text, error,
 * loading state and listeners into the views. Typed text returns through editTextAttrChanged,
 * editor actions through provide, and QR clicks through onItemClick.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

public class PromoCodeBinding extends InputBinding implements app.ui.listener.ItemClickListener.Callback, app.ui.listener.LazyValueListener.Callback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 and 5 are placed by id only so mapBindings can hand these views to the
        // superclass; nothing here binds data to them.
        sViewsWithIds.put(com.bravabex.live.R.id.ic_info, 4);
        sViewsWithIds.put(com.bravabex.live.R.id.info_promocode, 5);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // variables
    private  app.databinding.PromoCodeBinding.PromoClickHandler mClickHandler;
    // listeners
    private final app.ui.listener.LazyValueListener mCallback1;
    /**
     * Attached to the QR button and built with source id 2, so a click arrives in onItemClick.
     */
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the field's current text into viewModel.getCode(); if the view model or its
            // code field is null, the typed text is not stored.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            promo.ui.PromoCodeInputViewModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.getCode();

                boolean viewModelCodeJavaLangObjectNull = false;



                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {
                    viewModelCode.set(callbackArg_0);
                }
            }
        }
    };

    // old value trackers
    private java.lang.Integer mOldCount;

    // dirty flag
    private long mDirtyFlags = -1L;
    public PromoCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PromoCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[]bindings) {
        // Six view slots are mapped from the root. 3 is the number of observable fields this
        // binding may register, matching local ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (com.bravabex.ui.util.view.LoadingButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.editText.setTag(null);
        this.submitButton.setTag(null);
        this.qrCodeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.ui.listener.ItemClickListener(this, 2);
        // Given to setEditorAction in executeBindings with source id 1, so an editor action
        // arrives in provide.
        mCallback1 = new app.ui.listener.LazyValueListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((promo.ui.PromoCodeInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(promo.ui.PromoCodeInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids mirror the updateRegistration calls in executeBindings: 0 code, 1 error
        // resource id, 2 loading flag.
        switch (localFieldId) {
            case 0 :
                return onChangePromoCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePromoCode(androidx.databinding.ObservableField<java.lang.String> PromoCode, int fieldId) {
        // Only fieldId 0, the change of the whole value, marks the binding dirty; returning false
        // for other ids tells the base class nothing needs rebinding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.databinding.ObservableField<java.lang.Integer> Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final kotlin.Unit provide(int sourceId) {
        boolean viewModelJavaLangObjectNull = false;
        promo.ui.PromoCodeInputViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSubmitClicked(editText);
        }
        return null;
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        promo.ui.PromoCodeInputViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onQrCodeClick();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        promo.ui.PromoCodeInputViewModel viewModel = mViewModel;
         app.databinding.PromoCodeBinding.PromoClickHandler viewModelJavaLangObjectNullMViewModelOnSubmit = null;
        boolean viewModelJavaLangObjectNull = false;
        java.lang.String viewModelCodeGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelErrorResId = null;
        java.lang.Integer viewModelErrorResIdGet = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;

        // 0x1f is all five bits, so any pending change enters here to compute the null check and
        // the values below.
        if ((dirtyFlags & 0x1fL) != 0) {



                viewModelJavaLangObjectNull = (viewModel) != (null);


            // 0x18 is a new view model or a full invalidation. One PromoClickHandler is created
            // lazily and rebound each time. For a null view model the local stays null, and the
            // submit button's listener is cleared below.
            if ((dirtyFlags & 0x18L) != 0) {


                if (viewModelJavaLangObjectNull) {


                    if (mClickHandler == null) {
                        mClickHandler = new app.databinding.PromoCodeBinding.PromoClickHandler();
                    }
                    viewModelJavaLangObjectNullMViewModelOnSubmit = mClickHandler.bind(viewModel);
                }
            }
            // 0x19 is code, view model or invalidation. updateRegistration watches the code field
            // under local id 0 and replaces any previous one, so a new view model's field takes
            // over. For example, a keystroke sets only 0x1, and since 0x1 & 0x1a and 0x1 & 0x1c
            // are 0, only the text is reread.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelCode = viewModel.getCode();
                    }
                    updateRegistration(0, viewModelCode);


                    if (viewModelCode != null) {
                        viewModelCodeGet = viewModelCode.get();
                    }
            }
            // The error resource id registers under local id 1; 0x1a is its bit combined with 0x8
            // and 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelErrorResId = viewModel.getErrorResId();
                    }
                    updateRegistration(1, viewModelErrorResId);


                    if (viewModelErrorResId != null) {
                        viewModelErrorResIdGet = viewModelErrorResId.get();
                    }
            }
            // The loading flag registers under local id 2; a null field leaves the flag false.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateRegistration(2, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // TextViewBindingAdapter.setText skips text that already matches the view, so a value
            // just typed and written back by editTextAttrChanged is not set again.
            TextViewBindingAdapter.setText(this.editText, viewModelCodeGet);
        }
        // Listeners are attached only on full invalidation, that is, the first pass and each
        // invalidateAll. The callbacks read mViewModel when they fire, so a new view model needs
        // no new listener here.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText,
                    null,
                    null,
                    null,
                    editTextAttrChanged);
            app.binding.EditTextBindings.setEditorAction(this.editText,
                    this.mCallback1,
                    null);
            this.qrCodeButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The new error resource id, then mOldCount, the previous one (updated below), as the
            // old.
            app.binding.EditTextBindings.setErrorMessage(this.editText,
                    null,
                    viewModelErrorResIdGet,
                    null,
                    mOldCount
            );
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.submitButton.setLoading(viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.submitButton.setOnClickListener(viewModelJavaLangObjectNullMViewModelOnSubmit);
        }
        // mOldCount is stored even when null, so a cleared error becomes the old value of the next
        // setErrorMessage call.
        if ((dirtyFlags & 0x1aL) != 0) {
            mOldCount = viewModelErrorResIdGet;
        }
    }
    /**
     * A reusable submit listener: bind stores the view model and returns this handler, or null
     * when the model is null, so the caller can set either result directly on the button.
     */
    public static class PromoClickHandler implements android.view.View.OnClickListener{
        private promo.ui.PromoCodeInputViewModel viewModel;

        public PromoClickHandler bind(promo.ui.PromoCodeInputViewModel comBravabexPromoUiPromoCodeInputViewModel) {
            this.viewModel = comBravabexPromoUiPromoCodeInputViewModel;
            return comBravabexPromoUiPromoCodeInputViewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.viewModel.onSubmitClicked(arg0);
        }
    }
}
