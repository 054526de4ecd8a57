/*
 * Binds a car park detail screen to two view models: one supplies the quote state (error, product
 * list, loading and has-products flags) and one supplies the asset details (name, subtitle,
 * header, tariff grid, amenities, detail items, loading and HTML flags). Setting either model, or
 * a change in any observable it exposes, sets a bit in a shared dirty mask and requests a rebind.
 * executeBindings then reads only the observables whose bits are set, pushes the values into views
 * and five included child bindings, and flushes those children. A click on the second card is
 * routed through onItemClick to the quote model.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ListBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import com.bravabex.live.R;
import com.bravabex.ui.asset.AssetPracticalInformationViewModel;
import com.bravabex.ui.subscription.SubscriptionQuoteCarParkViewModel;
import dramerex.DrameRexBasic;
import dramerex.DrameRexHighlight;
import ui.carpark.access.AssetDetailsItem;
import ui.commons.InfoActionItem;
import ui.product.SubscriptionProductItem;
import com.bravabex.ui.util.databinding.DiffItem;

import java.util.List;

/**
 * Acts as its own click callback, so the one ItemClickListener built in the constructor reports
 * back to onItemClick here.
 */
public class CarParkAssetDetailsBinding extends AssetInfoBinding2 implements ItemClickListener.Callback {

    /**
     * Describes the five layouts included inside the view at binding index 1 and the binding
     * slots, 10 to 14, that receive their child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to binding slots 15 and 16, so mapBindings can
     * find them and the superclass constructor can receive them.
     */
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout coordinatorRoot;
    private final LinearLayout contentLayout3;
    private final LinearContentBinding errorStateBinding;
    private final AssetInfoBinding carParkSummaryBinding;
    private final SimpleModelBinding highlightBinding;
    private final ItemBinding6 allAboutBinding;
    private final TextPairBinding basicTextBinding;
    private final TextView subtitleText;
    private final MaterialCardView firstCard;
    private final MaterialCardView secondCard;
    private final TextView titleText;
    private final ProgressBar progressBar;
    private final View.OnClickListener clickListener;
    /**
     * Guarded by this. Bits 0x1 to 0x800 mark local observable fields 0 to 11 in order (bit = 1 <<
     * field id), 0x1000 marks a new quote model, 0x2000 a new asset model, and 0x4000 a full
     * invalidation.
     */
    private long dirtyFlags;
    /**
     * Values passed on the previous pass to bindViewState for the card, the progress bar and the
     * loading bar. Each is updated only after its call, so the adapter sees the old value beside
     * the new one.
     */
    private boolean oldCardVisible;
    private boolean oldProgressVisible;
    private boolean oldSecondCardVisible;

    public CarParkAssetDetailsBinding(DataBindingComponent bindingComponent, View view) {
        // Walks the view tree once into 17 slots (0 to 16) using the include table and the id map,
        // then hands the array to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private CarParkAssetDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 12 tells the base class how many local observable fields it must track, matching ids
        // 0 to 11 used by updateRegistration and onFieldChange. Slots 9, 16, 2, 3 and 15 become
        // the views that the superclass holds.
        super(bindingComponent, view, 12, (LinearLayout) bindings[9], (ImageView) bindings[16],
                (ProgressBar) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[15]);
        // All bits set until invalidateAll below replaces them with the full-invalidation bit.
        dirtyFlags = -1L;
        // Clears the layout tag that mapBindings used to locate the view, so the view is not
        // treated as unbound later.
        contentLayout.setTag(null);
        coordinatorRoot = (CoordinatorLayout) bindings[0];
        coordinatorRoot.setTag(null);
        contentLayout3 = (LinearLayout) bindings[1];
        contentLayout3.setTag(null);
        errorStateBinding = (LinearContentBinding) bindings[10];
        // Registers the included binding as a child of this one. Slots 10 to 14 hold the bindings
        // created for the included layouts, not plain views.
        setContainedBinding(errorStateBinding);
        carParkSummaryBinding = (AssetInfoBinding) bindings[11];
        setContainedBinding(carParkSummaryBinding);
        highlightBinding = (SimpleModelBinding) bindings[12];
        setContainedBinding(highlightBinding);
        allAboutBinding = (ItemBinding6) bindings[13];
        setContainedBinding(allAboutBinding);
        basicTextBinding = (TextPairBinding) bindings[14];
        setContainedBinding(basicTextBinding);
        subtitleText = (TextView) bindings[4];
        subtitleText.setTag(null);
        firstCard = (MaterialCardView) bindings[5];
        firstCard.setTag(null);
        secondCard = (MaterialCardView) bindings[6];
        secondCard.setTag(null);
        titleText = (TextView) bindings[7];
        titleText.setTag(null);
        progressBar = (ProgressBar) bindings[8];
        progressBar.setTag(null);
        loadingBar.setTag(null);
        this.messageLayout.setTag(null);
        setRootTag(view);
        // Source id 1 is the only id this binding creates. onItemClick ignores the id it receives.
        clickListener = new ItemClickListener(this, 1);
        // Marks everything dirty and schedules the first pass, which also attaches the second
        // card's click listener.
        invalidateAll();
    }

    /**
     * Each onChange method follows this pattern: field id 0 means the whole observable value
     * changed, so the method sets its dirty bit and returns true to request a rebind. Any other id
     * returns false and changes nothing. Here bit 0x4 belongs to the quote error field.
     */
    private boolean onChangeQuoteStatus(ObservableField<InfoActionItem> observablefield, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 belongs to local field 9, the quote model's loading flag, which drives the loading
     * bar.
     */
    private boolean onChangeLoadingFlag(ObservableBoolean observableboolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 belongs to local field 10, the quote product list shown in messageLayout.
     */
    private boolean onChangeCarParkItems(ObservableField<List<SubscriptionProductItem>> observablefield, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 belongs to local field 8, the quote has-products flag, which drives the first
     * card's state.
     */
    private boolean onChangeSecondaryFlag(ObservableBoolean observableboolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHighlightInfo(ObservableField<DrameRexHighlight> observablefield, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 belongs to local field 1, the asset amenities passed to the basic-text child
     * binding.
     */
    private boolean onChangeAssetInfo(ObservableField<DrameRexBasic> observablefield, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBlockItems(ObservableField<List<DiffItem>> observablefield, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleText(ObservableField<String> observablefield, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleText(ObservableField<String> observablefield, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibleFlag(ObservableBoolean observableboolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledFlag(ObservableBoolean observableboolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 belongs to local field 0, the asset tariff grid passed to the all-about child
     * binding.
     */
    private boolean onChangeBasicInfo(ObservableField<AssetDetailsItem> observablefield, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the mask under the lock, so a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Reads the models once, so the whole pass uses the same instances even if a setter runs
        // meanwhile.
        SubscriptionQuoteCarParkViewModel quoteModel = carParkViewModel;
        AssetPracticalInformationViewModel assetModel = assetInfoViewModel;
        InfoActionItem error;
        boolean hasProducts;
        List<SubscriptionProductItem> products;
        boolean quoteLoading;
        // 0x5704 is the full-invalidation bit, the quote-model bit, and bits 0x4, 0x100, 0x200 and
        // 0x400. For example, if only the loading flag flips, the flags are 0x200: this block
        // runs, but only the 0x5200 test passes, so only the loading value is re-read.
        if ((0x5704L & flags) != 0L) {
            if ((flags & 0x5004L) != 0L) {
                ObservableField<InfoActionItem> errorField;
                if (quoteModel != null) {
                    errorField = quoteModel.getError();
                } else {
                    errorField = null;
                }
                // Points local field 2 at the current error observable, or at nothing when the
                // model is null. A later change to it reaches onFieldChange with id 2.
                updateRegistration(2, errorField);
                if (errorField != null) {
                    error = errorField.get();
                } else {
                    error = null;
                }
            } else {
                // Defaults in skipped branches are never written to views, because each view
                // update below tests the same mask as the read.
                error = null;
            }
            if ((flags & 0x5100L) != 0L) {
                ObservableBoolean hasProductsField;
                if (quoteModel != null) {
                    hasProductsField = quoteModel.getHasProducts();
                } else {
                    hasProductsField = null;
                }
                updateRegistration(8, hasProductsField);
                if (hasProductsField != null) {
                    hasProducts = hasProductsField.get();
                } else {
                    hasProducts = false;
                }
            } else {
                hasProducts = false;
            }
            if ((flags & 0x5200L) != 0L) {
                ObservableBoolean loadingField;
                if (quoteModel != null) {
                    loadingField = quoteModel.isLoading();
                } else {
                    loadingField = null;
                }
                updateRegistration(9, loadingField);
                if (loadingField != null) {
                    quoteLoading = loadingField.get();
                } else {
                    quoteLoading = false;
                }
            } else {
                quoteLoading = false;
            }
            if ((flags & 0x5400L) != 0L) {
                ObservableField<List<SubscriptionProductItem>> productsField;
                if (quoteModel != null) {
                    productsField = quoteModel.getProducts();
                } else {
                    productsField = null;
                }
                updateRegistration(10, productsField);
                if (productsField != null) {
                    products = productsField.get();
                } else {
                    products = null;
                }
            } else {
                products = null;
            }
        } else {
            // No quote-related bit is set, so none of these defaults reach a view.
            quoteLoading = false;
            hasProducts = false;
            products = null;
            error = null;
        }
        DrameRexBasic amenities;
        boolean descriptionHasHtml;
        String subtitle;
        String title;
        List<DiffItem> detailItems;
        AssetDetailsItem tariffGrid;
        DrameRexHighlight header;
        boolean assetLoading;
        // 0x68fb is the full-invalidation bit, the asset-model bit, and the asset field bits 0x1,
        // 0x2, 0x8, 0x10, 0x20, 0x40, 0x80 and 0x800. It leaves out the quote bits.
        if ((flags & 0x68fbL) != 0L) {
            if ((flags & 0x6001L) != 0L) {
                ObservableField<AssetDetailsItem> tariffGridField;
                if (assetModel != null) {
                    tariffGridField = assetModel.getTariffGrid();
                } else {
                    tariffGridField = null;
                }
                // With a null asset model the registration for field 0 is cleared, and the tariff
                // grid becomes null.
                updateRegistration(0, tariffGridField);
                if (tariffGridField != null) {
                    tariffGrid = tariffGridField.get();
                } else {
                    tariffGrid = null;
                }
            } else {
                tariffGrid = null;
            }
            if ((flags & 0x6002L) != 0L) {
                ObservableField<DrameRexBasic> amenitiesField;
                if (assetModel != null) {
                    amenitiesField = assetModel.getAmenities();
                } else {
                    amenitiesField = null;
                }
                updateRegistration(1, amenitiesField);
                if (amenitiesField != null) {
                    amenities = amenitiesField.get();
                } else {
                    amenities = null;
                }
            } else {
                amenities = null;
            }
            if ((flags & 0x6008L) != 0L) {
                ObservableField<List<DiffItem>> detailItemsField;
                if (assetModel != null) {
                    detailItemsField = assetModel.getDetailItems();
                } else {
                    detailItemsField = null;
                }
                updateRegistration(3, detailItemsField);
                if (detailItemsField != null) {
                    detailItems = detailItemsField.get();
                } else {
                    detailItems = null;
                }
            } else {
                detailItems = null;
            }
            if ((flags & 0x6010L) != 0L) {
                ObservableBoolean htmlField;
                if (assetModel != null) {
                    htmlField = assetModel.getDescriptionHasHtml();
                } else {
                    htmlField = null;
                }
                updateRegistration(4, htmlField);
                if (htmlField != null) {
                    descriptionHasHtml = htmlField.get();
                } else {
                    descriptionHasHtml = false;
                }
            } else {
                descriptionHasHtml = false;
            }
            if ((flags & 0x6020L) != 0L) {
                ObservableBoolean loadingField;
                if (assetModel != null) {
                    loadingField = assetModel.getLoading();
                } else {
                    loadingField = null;
                }
                updateRegistration(5, loadingField);
                if (loadingField != null) {
                    assetLoading = loadingField.get();
                } else {
                    assetLoading = false;
                }
            } else {
                assetLoading = false;
            }
            if ((flags & 0x6040L) != 0L) {
                ObservableField<DrameRexHighlight> headerField;
                if (assetModel != null) {
                    headerField = assetModel.getHeader();
                } else {
                    headerField = null;
                }
                updateRegistration(6, headerField);
                if (headerField != null) {
                    header = headerField.get();
                } else {
                    header = null;
                }
            } else {
                header = null;
            }
            if ((flags & 0x6080L) != 0L) {
                ObservableField<String> subtitleField;
                if (assetModel != null) {
                    subtitleField = assetModel.getSubtitle();
                } else {
                    subtitleField = null;
                }
                updateRegistration(7, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((flags & 0x6800L) != 0L) {
                ObservableField<String> titleField;
                if (assetModel != null) {
                    titleField = assetModel.getName();
                } else {
                    titleField = null;
                }
                updateRegistration(11, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            subtitle = null;
            title = null;
            amenities = null;
            assetLoading = false;
            header = null;
            tariffGrid = null;
            descriptionHasHtml = false;
            detailItems = null;
        }
        // View updates start here. Each one reuses the read mask for its value, so a view changes
        // only when its source or its model changed.
        if ((flags & 0x6008L) != 0L) {
            ListBindingAdapter.setItems(contentLayout, detailItems, null);
        }
        if ((flags & 0x5004L) != 0L) {
            errorStateBinding.setItem(error);
        }
        // The summary child binding gets the whole asset model, so only a model swap or full
        // invalidation (0x6000) rebinds it. Changes to single fields are left to that child.
        if ((flags & 0x6000L) != 0L) {
            carParkSummaryBinding.setViewModel(assetModel);
        }
        if ((flags & 0x6040L) != 0L) {
            highlightBinding.setViewModel(header);
        }
        if ((flags & 0x6001L) != 0L) {
            allAboutBinding.setItem(tariffGrid);
        }
        if ((flags & 0x6002L) != 0L) {
            basicTextBinding.setTextPairViewModel(amenities);
        }
        if ((flags & 0x6080L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, subtitle);
        }
        if ((flags & 0x6010L) != 0L) {
            // Runs after the subtitle text is set, so the HTML flag is applied to the current text
            // when both bits are dirty.
            TextViewBindings.setHtmlText(subtitleText, descriptionHasHtml);
        }
        // Held in a local so the same test can decide, after all view updates, whether
        // oldCardVisible must be refreshed.
        long cardDirty = 0x5100L & flags;
        if (cardDirty != 0L) {
            ViewBindingAdapters.bindViewState(firstCard, oldCardVisible, null, null, null, null, null, hasProducts, null, null, null, null, null);
        }
        // Only a full invalidation attaches the listener. A model swap does not need to, because
        // the listener reads carParkViewModel at click time.
        if ((0x4000L & flags) != 0L) {
            secondCard.setOnClickListener(clickListener);
        }
        if ((flags & 0x6800L) != 0L) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        long progressDirty = flags & 0x6020L;
        if (progressDirty != 0L) {
            ViewBindingAdapters.bindViewState(progressBar, oldProgressVisible, null, null, null, null, null, assetLoading, null, null, null, null, null);
        }
        long loadingDirty = 0x5200L & flags;
        if (loadingDirty != 0L) {
            // The loading bar follows the quote model's loading flag, and its previous value is
            // kept in oldSecondCardVisible.
            ViewBindingAdapters.bindViewState(loadingBar, oldSecondCardVisible, null, null, null, null, null, quoteLoading, null, null, null, null, null);
        }
        if ((flags & 0x5400L) != 0L) {
            ListBindingAdapter.setItems(this.messageLayout, products, null);
        }
        // The old values are stored only after every adapter call, so each adapter in this pass
        // saw the previous value.
        if (cardDirty != 0L) {
            oldCardVisible = hasProducts;
        }
        if (progressDirty != 0L) {
            oldProgressVisible = assetLoading;
        }
        if (loadingDirty != 0L) {
            oldSecondCardVisible = quoteLoading;
        }
        // Child bindings received new inputs above. Flushing them here applies those inputs in the
        // same pass instead of waiting for their own schedule.
        executeBindingsOn(errorStateBinding);
        executeBindingsOn(carParkSummaryBinding);
        executeBindingsOn(highlightBinding);
        executeBindingsOn(allAboutBinding);
        executeBindingsOn(basicTextBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = dirtyFlags != 0L;
        }
        // Pending work in this binding returns right away. Otherwise any child with pending work
        // makes the whole tree pending.
        if (pending) return true;
        return errorStateBinding.hasPendingBindings() || carParkSummaryBinding.hasPendingBindings()
                || highlightBinding.hasPendingBindings() || allAboutBinding.hasPendingBindings()
                || basicTextBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x4000 is in every mask tested in executeBindings, so
            // this single bit forces every read and update.
            dirtyFlags = 0x4000L;
        }
        errorStateBinding.invalidateAll();
        carParkSummaryBinding.invalidateAll();
        highlightBinding.invalidateAll();
        allAboutBinding.invalidateAll();
        basicTextBinding.invalidateAll();
        // Asks the framework to schedule a binding pass, which ends in executeBindings.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        // The local field id is the slot given to updateRegistration. For example, a change on the
        // observable registered as 10 sets bit 0x400 through onChangeCarParkItems.
        switch (localFieldId) {
            case 0:
                return onChangeBasicInfo((ObservableField) obj, i);

            case 1:
                return onChangeAssetInfo((ObservableField) obj, i);

            case 2:
                return onChangeQuoteStatus((ObservableField) obj, i);

            case 3:
                return onChangeBlockItems((ObservableField) obj, i);

            case 4:
                return onChangeVisibleFlag((ObservableBoolean) obj, i);

            case 5:
                return onChangeEnabledFlag((ObservableBoolean) obj, i);

            case 6:
                return onChangeHighlightInfo((ObservableField) obj, i);

            case 7:
                return onChangeSubtitleText((ObservableField) obj, i);

            case 8:
                return onChangeSecondaryFlag((ObservableBoolean) obj, i);

            case 9:
                return onChangeLoadingFlag((ObservableBoolean) obj, i);

            case 10:
                return onChangeCarParkItems((ObservableField) obj, i);

            case 11:
                return onChangeTitleText((ObservableField) obj, i);
        }
        // Ids outside 0 to 11 are never registered here, so false means no rebind.
        return false;
    }

    // Forward the lifecycle owner to the included bindings.
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorStateBinding.setLifecycleOwner(lifecycleOwner);
        carParkSummaryBinding.setLifecycleOwner(lifecycleOwner);
        highlightBinding.setLifecycleOwner(lifecycleOwner);
        allAboutBinding.setLifecycleOwner(lifecycleOwner);
        basicTextBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Variable id 11 selects the quote model and id 3 the asset model. Any other id returns
        // false, so the caller knows the variable does not belong to this binding.
        if (11 == variableId) {
            setCarParkViewModel((SubscriptionQuoteCarParkViewModel) obj);
            return true;
        }
        if (3 == variableId) {
            setAssetInfoViewModel((AssetPracticalInformationViewModel) obj);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setAssetInfoViewModel(AssetPracticalInformationViewModel assetpracticalinformationviewmodel) {
        // Setting the model marks 0x2000, which makes the next pass re-read and re-register every
        // asset observable against the new instance.
        assetInfoViewModel = assetpracticalinformationviewmodel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x2000L;
        }
        // Tells observers of this binding that variable 3 changed, then schedules a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setCarParkViewModel(SubscriptionQuoteCarParkViewModel subscriptionquotecarparkviewmodel) {
        // Bit 0x1000 forces every quote observable to be re-read and re-registered against the new
        // model.
        carParkViewModel = subscriptionquotecarparkviewmodel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x1000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The model is read at click time, so a click before a model is set does nothing, and a
        // swapped model gets the call.
        boolean hasModel = true;
        SubscriptionQuoteCarParkViewModel subscriptionquotecarparkviewmodel = carParkViewModel;
        if (subscriptionquotecarparkviewmodel == null)
            hasModel = false;
        if (hasModel)
            subscriptionquotecarparkviewmodel.requestDirections();
    }

    static  {
        // Index 1 is the container that holds the five included layouts, and their bindings fill
        // slots 10 to 14 in the listed order.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[]{"commons_error_state", "car_park_asset_summary_block",
                        "view_practical_info_highlight_block", "all_about_block", "view_practical_info_basic_text"},
                new int[]{10, 11, 12, 13, 14},
                new int[]{R.layout.commons_error_state,
                        R.layout.car_park_asset_summary_block,
                        R.layout.view_practical_info_highlight_block, R.layout.all_about_block,
                        R.layout.view_practical_info_basic_text});
        // These two ids fill slots 15 and 16, the TextView and ImageView passed to the superclass
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.imageView7, 16);
    }
}
