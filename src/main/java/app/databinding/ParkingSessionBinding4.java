/*
 * Binds a parking-session details layout to a ParkingSessionViewModel. The model's seven
 * ObservableField<String> values (end time, car plate, time left, order name, start time, plate,
 * car description) fill seven text views. Each field is registered under a local id from 0 to 6.
 * When a field fires, onFieldChange sets the matching low bit, and setViewModel sets 0x80, so
 * executeBindings re-reads only the affected fields. An included operations binding gets the same
 * view model and is invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this one.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindingAdapter;
import binding.ViewBindingAdapters;
import com.bravabex.live.R;
import com.bravabex.ui.session.ParkingSessionViewModel;

public class ParkingSessionBinding4 extends ParkingSessionDetailsBinding {

	@SuppressWarnings("unused")
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// The included layouts table is sized to the 19 binding slots. The include set on slot 0
		// puts the parking_session_operations binding into slot 9.
		sIncludes = new ViewDataBinding.IncludedLayouts(19);
		sIncludes.setIncludes(0
			, new String[] {"parking_session_operations"}
			, new int[] {9}
			, new int[] {R.layout.parking_session_operations});
		// Slots 10 to 18 hold views with no binding expression; they are passed only to the
		// superclass constructor.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title, 10);
		sViewsWithIds.put(R.id.textView2, 11);
		sViewsWithIds.put(R.id.vehicle, 12);
		sViewsWithIds.put(R.id.separator, 13);
		sViewsWithIds.put(R.id.start, 14);
		sViewsWithIds.put(R.id.product_from_label, 15);
		sViewsWithIds.put(R.id.end, 16);
		sViewsWithIds.put(R.id.product_to_label, 17);
		sViewsWithIds.put(R.id.time_left_title, 18);
	}
	// views
	@NonNull
	private final LinearLayout mBoundView0;
	// included binding
	@Nullable
	private final ParkingSessionActionsBinding mOperationsBinding;
	@NonNull
	private final TextView mBoundView4;
	@NonNull
	private final TextView mBoundView5;
	// last value passed to the root view's binding adapter
	private boolean mTransitionPending;

	public ParkingSessionBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}
	private ParkingSessionBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 7 is the number of local observable ids this binding may register, and it matches
		// cases 0 to 6 in onFieldChange.
		super(bindingComponent, root, 7
			, (android.widget.ImageView) bindings[1]
			, (android.widget.LinearLayout) bindings[16]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[15]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[17]
			, (com.bravabex.ui.view.LineSeparatorView) bindings[13]
			, (android.widget.LinearLayout) bindings[14]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[18]
			, (android.widget.TextView) bindings[10]
			, (android.widget.LinearLayout) bindings[12]
			);
		this.iconView.setTag(null);
		this.mBoundView0 = (android.widget.LinearLayout) bindings[0];
		this.mBoundView0.setTag(null);
		this.mOperationsBinding = (ParkingSessionActionsBinding) bindings[9];
		// Registers the included binding as a child of this one.
		setContainedBinding(mOperationsBinding);
		this.mBoundView4 = (android.widget.TextView) bindings[4];
		this.mBoundView4.setTag(null);
		this.mBoundView5 = (android.widget.TextView) bindings[5];
		this.mBoundView5.setTag(null);
		this.labelOne.setTag(null);
		this.labelThree.setTag(null);
		this.labelFour.setTag(null);
		this.valueTwo.setTag(null);
		this.valueThree.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets only 0x100, yet every field mask (0x181, 0x182, … 0x1c0) includes 0x100, so
				// a full invalidate re-reads all seven fields. It also runs the one-time icon and
				// root setup.
				mDirtyFlags = 0x100L;
		}
		// The included binding is invalidated as well, because its own dirty flags are separate
		// from these.
		mOperationsBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included binding counts as pending for this binding too.
		if (mOperationsBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (11 == variableId) {
			setViewModel((ParkingSessionViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable ParkingSessionViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			// 0x80 is part of every field mask, so a new view model re-reads all seven fields and
			// moves each listener onto the new model's fields.
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the id given to updateRegistration in executeBindings. Ids outside 0 to
		// 6 are ignored and return false, so they cause no rebind.
		switch (localFieldId) {
			case 0 :
				return onChangeModelField0((ObservableField<java.lang.String>) object, fieldId);
			case 1 :
				return onChangeModelField1((ObservableField<java.lang.String>) object, fieldId);
			case 2 :
				return onChangeModelField2((ObservableField<java.lang.String>) object, fieldId);
			case 3 :
				return onChangeModelField3((ObservableField<java.lang.String>) object, fieldId);
			case 4 :
				return onChangeModelField4((ObservableField<java.lang.String>) object, fieldId);
			case 5 :
				return onChangeModelField5((ObservableField<java.lang.String>) object, fieldId);
			case 6 :
				return onChangeModelField6((ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeModelField0(ObservableField<java.lang.String> ModelField, int fieldId) {
		switch (fieldId) {
			// Field id 0 is the whole-object change that ObservableField.set reports. Any other id
			// returns false and leaves the flags untouched.
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeModelField1(ObservableField<java.lang.String> ModelField, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeModelField2(ObservableField<java.lang.String> ModelField, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeModelField3(ObservableField<java.lang.String> ModelField, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x8L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeModelField4(ObservableField<java.lang.String> ModelField, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x10L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeModelField5(ObservableField<java.lang.String> ModelField, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x20L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeModelField6(ObservableField<java.lang.String> ModelField, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x40L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwards the lifecycle owner to the included binding, which holds its own.
		mOperationsBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String carDescription = null;
		java.lang.String order = null;
		ParkingSessionViewModel ViewModel = viewModel;
		ObservableField<java.lang.String> ViewModelduration = null;
		java.lang.String ViewModelplate = null;
		java.lang.String endTime = null;
		java.lang.String plate = null;
		java.lang.String startTime = null;
		java.lang.String durationLeftText = null;

		// 0x1ff covers all nine bits. Each inner block then narrows to its own field bit plus 0x80
		// and 0x100.
		if ((dirtyFlags & 0x1ffL) != 0) {

			// Example: a set() on the end time field sets 0x1. The mask 0x181 matches, so only the
			// end time is re-read and the other six blocks are skipped.
			if ((dirtyFlags & 0x181L) != 0) {

					if (ViewModel != null) {
						// read ViewModel.endTime
						ViewModelduration = ViewModel.getEndTime();
					}
					// Ties local id 0 to the field now held, so a later set() on it reaches
					// onChangeModelField0. A null field leaves id 0 without a listener.
					updateRegistration(0, ViewModelduration);

					if (ViewModelduration != null) {
						// read ViewModel.endTime.get()
						endTime = ViewModelduration.get();
					}
			}
			if ((dirtyFlags & 0x182L) != 0) {

					// ViewModelduration holds each field in turn. With a non-null model every
					// block assigns it before use, and with a null model nothing assigns it, so
					// one field never leaks into another block.
					if (ViewModel != null) {
						// read ViewModel.carPlate
						ViewModelduration = ViewModel.getCarPlate();
					}
					updateRegistration(1, ViewModelduration);

					if (ViewModelduration != null) {
						// read ViewModel.carPlate.get()
						plate = ViewModelduration.get();
					}
			}
			if ((dirtyFlags & 0x184L) != 0) {

					if (ViewModel != null) {
						// read ViewModel.durationLeftText
						ViewModelduration = ViewModel.getDurationLeftText();
					}
					updateRegistration(2, ViewModelduration);

					if (ViewModelduration != null) {
						// read ViewModel.durationLeftText.get()
						durationLeftText = ViewModelduration.get();
					}
			}
			if ((dirtyFlags & 0x188L) != 0) {

					if (ViewModel != null) {
						// read ViewModel.orderName
						ViewModelduration = ViewModel.getOrderName();
					}
					updateRegistration(3, ViewModelduration);

					if (ViewModelduration != null) {
						// read ViewModel.orderName.get()
						order = ViewModelduration.get();
					}
			}
			if ((dirtyFlags & 0x190L) != 0) {

					if (ViewModel != null) {
						// read ViewModel.startTime
						ViewModelduration = ViewModel.getStartTime();
					}
					updateRegistration(4, ViewModelduration);

					if (ViewModelduration != null) {
						// read ViewModel.startTime.get()
						startTime = ViewModelduration.get();
					}
			}
			if ((dirtyFlags & 0x1a0L) != 0) {

					if (ViewModel != null) {
						// read ViewModel.plate
						ViewModelduration = ViewModel.getPlate();
					}
					updateRegistration(5, ViewModelduration);

					if (ViewModelduration != null) {
						// read ViewModel.plate.get()
						ViewModelplate = ViewModelduration.get();
					}
			}
			if ((dirtyFlags & 0x1c0L) != 0) {

					if (ViewModel != null) {
						// read ViewModel.carDescription
						ViewModelduration = ViewModel.getCarDescription();
					}
					updateRegistration(6, ViewModelduration);

					if (ViewModelduration != null) {
						// read ViewModel.carDescription.get()
						carDescription = ViewModelduration.get();
					}
			}
		}
		// 0x100 is set only by invalidateAll, so the icon and root state are set up once per full
		// invalidate.
		if ((dirtyFlags & 0x100L) != 0) {

			ImageBindingAdapter.setImage(this.iconView, null, null, true);
			// mTransitionPending is false on the first pass and true on later ones, because it is
			// set only after this call.
			ViewBindingAdapters.bindViewState(this.mBoundView0, null, null, mTransitionPending, null, null, null, null, null, java.lang.Boolean.TRUE, null, null, null);
		}
		if ((dirtyFlags & 0x180L) != 0) {

			// The included binding gets the view model whenever the model changes or a full
			// invalidate runs.
			this.mOperationsBinding.setViewModel(ViewModel);
		}
		if ((dirtyFlags & 0x182L) != 0) {

			// mBoundView4 shows the car plate field, while valueTwo further down shows the
			// separate plate field.
			TextViewBindingAdapter.setText(this.mBoundView4, plate);
		}
		if ((dirtyFlags & 0x1c0L) != 0) {

			TextViewBindingAdapter.setText(this.mBoundView5, carDescription);
		}
		if ((dirtyFlags & 0x190L) != 0) {

			TextViewBindingAdapter.setText(this.labelOne, startTime);
		}
		if ((dirtyFlags & 0x188L) != 0) {

			TextViewBindingAdapter.setText(this.labelThree, order);
		}
		if ((dirtyFlags & 0x181L) != 0) {

			TextViewBindingAdapter.setText(this.labelFour, endTime);
		}
		if ((dirtyFlags & 0x1a0L) != 0) {

			TextViewBindingAdapter.setText(this.valueTwo, ViewModelplate);
		}
		if ((dirtyFlags & 0x184L) != 0) {

			TextViewBindingAdapter.setText(this.valueThree, durationLeftText);
		}
		if ((dirtyFlags & 0x100L) != 0) {
			// Set after the root adapter call so that only the first call receives false.
			mTransitionPending = true;
		}
		// Runs the included binding's pending work after it has been given the current view model.
		executeBindingsOn(mOperationsBinding);
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel.endTime
        flag 1 (0x2L): viewModel.carPlate
        flag 2 (0x4L): viewModel.durationLeftText
        flag 3 (0x8L): viewModel.orderName
        flag 4 (0x10L): viewModel.startTime
        flag 5 (0x20L): viewModel.plate
        flag 6 (0x40L): viewModel.carDescription
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
