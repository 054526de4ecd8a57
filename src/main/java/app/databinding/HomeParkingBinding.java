/*
 * Binds a home screen layout to two view models. The parking view model only receives taps from
 * three click listeners, and the sessions view model is forwarded into an included sessions
 * binding. Nothing is observed here, so dirtyFlags changes only through the two setters and
 * invalidateAll (0x1 parking, 0x2 sessions, 0x4 full invalidation). executeBindings attaches the
 * listeners, hands the sessions view model to the include and then runs the include's own pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also pass through to the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.listener.ItemClickListener;

import com.google.android.material.card.MaterialCardView;
import com.bravabex.ui.home.HomeParkingViewModel;
import com.bravabex.ui.session.HomeSessionsViewModel;

public class HomeParkingBinding extends HomeBinding2 implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final CoordinatorLayout rootLayout;
    private final HomeSessionsBinding sessionsInclude;
    // listeners
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener tertiaryClickListener;
    private long dirtyFlags = -1;
    static {
        // Sized for all 22 view slots. Only the root at index 0 contains an include: the
        // home_sessions layout, bound into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(
            22);
        sIncludes.setIncludes(
            0
            , new String[] {"home_sessions"}
            , new int[] {4}
            , new int[] {com.bravabex.live.R.layout.home_sessions});
        // Slots 5 to 21 hold views located by id; together with slots 0 to 4 they fill the 22
        // entries that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bravabex.live.R.id.guideline_left, 5);
        sViewsWithIds.put(com.bravabex.live.R.id.guideline_right, 6);
        sViewsWithIds.put(com.bravabex.live.R.id.title, 7);
        sViewsWithIds.put(com.bravabex.live.R.id.card_event, 8);
        sViewsWithIds.put(com.bravabex.live.R.id.second_title, 9);
        sViewsWithIds.put(com.bravabex.live.R.id.arrow_right, 10);
        sViewsWithIds.put(com.bravabex.live.R.id.book_carpark_title, 11);
        sViewsWithIds.put(com.bravabex.live.R.id.book_carpark_desc, 12);
        sViewsWithIds.put(com.bravabex.live.R.id.ic_car_booking, 13);
        sViewsWithIds.put(com.bravabex.live.R.id.ic_moto_booking, 14);
        sViewsWithIds.put(com.bravabex.live.R.id.ic_velo_booking, 15);
        sViewsWithIds.put(com.bravabex.live.R.id.sub_arrow_right, 16);
        sViewsWithIds.put(com.bravabex.live.R.id.sub_carpark_title, 17);
        sViewsWithIds.put(com.bravabex.live.R.id.sub_carpark_desc, 18);
        sViewsWithIds.put(com.bravabex.live.R.id.ic_car, 19);
        sViewsWithIds.put(com.bravabex.live.R.id.ic_moto, 20);
        sViewsWithIds.put(com.bravabex.live.R.id.ic_velo, 21);
    }

    public HomeParkingBinding(
        DataBindingComponent bindings,
        View root) {
        // 22 matches the slot count above, so every index used in the constructor is filled from
        // this array.
        this(bindings, root, mapBindings(bindings, root, 22,
                sIncludes, sViewsWithIds));
    }

    private HomeParkingBinding(
        DataBindingComponent bindings,
        View root,
        Object[] bindings1) {
        // There are 0 observable slots, which is why onFieldChange never marks anything dirty.
        // Views are handed to the parent by slot; for example, slot 10 is arrow_right and slot 7
        // is title.
        super(bindings, root, 0
            , (AppCompatImageView) bindings1[10]
            , (TextView) bindings1[12]
            , (TextView) bindings1[11]
            , (ComposeView) bindings1[8]
            , (MaterialCardView) bindings1[2]
            , (MaterialCardView) bindings1[3]
            , (Guideline) bindings1[5]
            , (Guideline) bindings1[6]
            , (ImageView) bindings1[19]
            , (ImageView) bindings1[13]
            , (ImageView) bindings1[20]
            , (ImageView) bindings1[14]
            , (ImageView) bindings1[21]
            , (ImageView) bindings1[15]
            , (TextView) bindings1[9]
            , (Button) bindings1[1]
            , (AppCompatImageView) bindings1[16]
            , (TextView) bindings1[18]
            , (TextView) bindings1[17]
            , (TextView) bindings1[7]
            );
        this.parkingCard.setTag(null);
        this.sessionsCard.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings1[0];
        this.rootLayout.setTag(null);
        this.sessionsInclude = (HomeSessionsBinding) bindings1[4];
        // Registering the include as contained makes its rebind requests go through this binding.
        setContainedBinding(this.sessionsInclude);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.primaryClickListener = new ItemClickListener(this, 2);
        this.secondaryClickListener = new ItemClickListener(this, 3);
        this.tertiaryClickListener = new ItemClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, so a full pass attaches the listeners and pushes the
                // sessions view model.
                this.dirtyFlags = 0x4L;
        }
        // The include is invalidated too, so its views are also refreshed in the next pass.
        this.sessionsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The include can have pending changes of its own even when all of this binding's bits are
        // clear.
        if (sessionsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner.
        this.sessionsInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * @return true if the variable was set and false if the variable is not in the Layout file
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 11 selects the parking view model and 15 the sessions view model; any other id
        // returns false.
        if (11 == variableId) {
            setParkingViewModel((HomeParkingViewModel) variable);
        }
        else if (15 == variableId) {
            setSessionsViewModel((HomeSessionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParkingViewModel(HomeParkingViewModel ViewModel) {
        this.mParkingViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in no mask of executeBindings. The parking view model is read only when a tap
            // reaches onItemClick, so setting it takes effect on the next tap without updating any
            // view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setSessionsViewModel(HomeSessionsViewModel SessionsViewModel) {
        this.mSessionsViewModel = SessionsViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so the next pass hands this view model to the
            // include.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // read sessionsViewModel
        HomeSessionsViewModel sessionsViewModel = this.mSessionsViewModel;

        if ((dirtyFlags & 0x4L) != 0) {
            this.parkingCard.setOnClickListener(this.primaryClickListener);
            this.sessionsCard.setOnClickListener(this.secondaryClickListener);
            this.actionButton.setOnClickListener(this.tertiaryClickListener);
        }
        // 0x6 is 0x4 plus 0x2, so this runs on a full invalidation or a new sessions view model; a
        // new parking view model (0x1) alone skips it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.sessionsInclude.setViewModel(sessionsViewModel);
        }
        // Runs the include's pending bindings in this same pass, even when no bit was set here.
        executeBindingsOn(this.sessionsInclude);
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        HomeParkingViewModel viewModel = null;

        switch(callbackArg_0) {
            case 2: {
                viewModel = this.mParkingViewModel;
                if (viewModel != null) {
                    viewModel.onLearnMoreClicked();
                }
                break;
            }
            case 3: {
                viewModel = this.mParkingViewModel;
                if (viewModel != null) {
                    viewModel.onPromoAdClicked();
                }
                break;
            }
            case 1: {
                viewModel = this.mParkingViewModel;
                if (viewModel != null) {
                    viewModel.onPromoRetryClicked();
                }
                break;
            }
        }
    }
}
