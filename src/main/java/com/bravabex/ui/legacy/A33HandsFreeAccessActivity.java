/*
 * Guides the user through turning hands-free access on or off. onResume subscribes to payment
 * sources, cars and hands-free status: the first two become check marks on two item views, and the
 * third sets the button's label and action. onPause drops those subscriptions. Activation runs a
 * chain of checks, and each dialog or picker that fills a gap reruns the chain through
 * scheduleRefresh. A successful change finishes with RESULT_OK and passes back any location extra
 * the caller supplied.
 */
package com.bravabex.ui.legacy;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import ui.base.BaseLoginActivity;
import com.bravabex.data.account.dao.AccountDao;
import com.bravabex.data.account.QuabeVioRepository;
import com.bravabex.domain.account.card.UserRegisteredPaymentSource;
import com.bravabex.domain.account.validation.nif.NifValidator;
import com.bravabex.domain.asset.AssetSummary;
import com.bravabex.data.car.CarRepository;
import app.user.UserInfo;
import com.bravabex.services.handsfree.activation.ActivationManager;
import com.bravabex.services.handsfree.activation.HandsFreeStatusRepository;
import errors.ErrorMapper;
import com.bravabex.live.R;
import com.bravabex.ui.account.address.AddressDialogs;
import app.payment.addcard.AddPaymentCardDialog;
import com.bravabex.ui.car.CarActivity;
import schedulers.SchedulerProvider;
import com.bravabex.view.PersonalItemView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class A33HandsFreeAccessActivity extends BaseLoginActivity implements AddPaymentCardDialog.PaymentListener, AddressDialogs.AddressDialogListener {
    /**
     * These dependencies are never initialised in this class. They must be set before onResume,
     * which dereferences three of them, and before proceedWithActivation reads accountDao.
     */
    HandsFreeStatusRepository handsFreeStatusRepository;
    ActivationManager activationManager;
    CarRepository carRepository;
    QuabeVioRepository paymentSourceRepository;
    AccountDao accountDao;

    private PersonalItemView vehicleItem;
    private PersonalItemView walletItem;
    private RelativeLayout loadingSpinner;
    private TextView loadingText;
    private Button continueButton;

    /**
     * Holds every subscription this screen starts so onPause can drop them together. clear, unlike
     * dispose, leaves the container usable when onResume adds new ones.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Runs on each status emission. The click listener is replaced each time, so only the action
     * matching the latest status stays wired. The loading text is set here so the spinner shown
     * later describes the pending action.
     */
    private void updateActivationUi(Boolean activated) {
        if (activated) {
            loadingText.setText(R.string.activity_hands_free_loading_spinner_deactivate_info);
            continueButton.setText(getString(R.string.a4_deactivate));
            continueButton.setOnClickListener(this::onDeactivateClick);
        } else {
            loadingText.setText(R.string.activity_hands_free_loading_spinner_info);
            continueButton.setText(getString(R.string.a4_activate));
            continueButton.setOnClickListener(this::onActivateClick);
        }
    }

    // region API

    public static Intent createIntent(final Context context) {
        return new Intent(context, A33HandsFreeAccessActivity.class);
    }

    public static Intent createIntentWithAsset(final Context context, final AssetSummary location) {
        // The caller's AssetSummary travels under this key so returnResult can hand it back after
        // a successful change.
        return new Intent(context, A33HandsFreeAccessActivity.class)
                .putExtra("location_to_return", location);
    }

    // endregion

    // region Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a33_hands_free_access);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        vehicleItem = findViewById(R.id.a33_vehicle_item);
        walletItem = findViewById(R.id.a33_wallet_item);
        loadingSpinner = findViewById(R.id.a33_loading_spinner);
        loadingText = findViewById(R.id.loading_text);
        continueButton = findViewById(R.id.activity_hands_free_continue_button);

        findViewById(R.id.show_later_button).setOnClickListener(this::onShowLaterClick);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A non-empty list of payment sources counts as a configured wallet. The list is read on
        // the io scheduler, and the check mark is updated on the main thread.
        disposables.add(
                paymentSourceRepository.observePaymentSources()
                        .subscribeOn(SchedulerProvider.INSTANCE.io())
                        .map(p -> !p.isEmpty())
                        .observeOn(SchedulerProvider.INSTANCE.main())
                        .subscribe(this::setWalletChecked)
        );

        // Cars follow the same pattern: any registered car marks the vehicle step as done.
        disposables.add(
                carRepository.observeCars()
                        .subscribeOn(SchedulerProvider.INSTANCE.io())
                        .map(p -> !p.isEmpty())
                        .observeOn(SchedulerProvider.INSTANCE.main())
                        .subscribe(this::setVehicleChecked)
        );

        disposables.add(
                handsFreeStatusRepository.getStatus()
                        .subscribeOn(SchedulerProvider.INSTANCE.io())
                        .observeOn(SchedulerProvider.INSTANCE.main())
                        .subscribe(this::updateActivationUi)
        );
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Clearing on pause disposes these streams and any activation request still running, so
        // their result callbacks do not fire after the screen leaves the foreground. onResume
        // subscribes again.
        disposables.clear();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    // endregion

    // region Events

    private void onDeactivateClick(View view) {
        deactivate();
    }

    private void onActivateClick(View view) {
        proceedWithActivation();
    }

    private void onShowLaterClick(View view) {
        cancelAndFinish();
    }

    // endregion

    // region Implementation

    private void setVehicleChecked(Boolean checked) {
        vehicleItem.setChecked(checked);
    }

    private void setWalletChecked(Boolean checked) {
        walletItem.setChecked(checked);
    }

    /**
     * Checks run in a fixed order and stop at the first gap: no car opens the picker, no payment
     * source opens the add-card dialog, and a missing country asks for it. A country of es with an
     * invalid NIF asks for the NIF. Only when every check passes does activate run. For example, a
     * user with a car, a card, country ES and a bad NIF gets the NIF dialog.
     */
    protected void proceedWithActivation() {
        // The check states come only from the onResume subscriptions, so a rerun sees a new car or
        // card only after those streams have emitted.
        if (!vehicleItem.isChecked()) {
            openCarPicker();
            return;
        }
        if (!walletItem.isChecked()) {
            showAddPaymentDialog();
            return;
        }
        UserInfo userInfo = accountDao.getUserInfo();
        if (userInfo != null && userInfo.getProfile().getCountryCode() != null && !userInfo.getProfile().getCountryCode().isEmpty()) {
            // The NIF is validated only when the country code equals es, ignoring case. Any other
            // non-empty country goes straight to activation.
            if (userInfo.getProfile().getCountryCode().equalsIgnoreCase("es") && !NifValidator.INSTANCE.isValid(userInfo.getProfile().getNif())) {
                showNifDialog();
            } else {
                activate();
            }
        } else {
            showCountryDialog();
        }
    }

    /**
     * Used by the show-later button. It leaves with RESULT_CANCELED and no data, so the caller
     * gets no location extra.
     */
    protected void cancelAndFinish() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void showAddPaymentDialog() {
        // Result of adding a payment arrives through onCardSaved.
        AddPaymentCardDialog.Factory.newInstance().show(getSupportFragmentManager(), "TAG_ADD_PAYMENT");
    }

    private void openCarPicker() {
        // Request code 12 is matched in onActivityResult, where an OK result reruns the activation
        // checks.
        startActivityForResult(CarActivity.Launcher.createIntent(this), 12);
    }

    /**
     * The spinner is shown on subscribe and hidden in doFinally, which runs on success, error and
     * disposal alike. Success returns the result and closes the screen; failure shows a dialog and
     * leaves the screen open.
     */
    private void activate() {
        disposables.add(
                activationManager.setActivated(true)
                        .subscribeOn(SchedulerProvider.INSTANCE.io())
                        .observeOn(SchedulerProvider.INSTANCE.main())
                        .doOnSubscribe(this::showSpinnerForActivation)
                        .doFinally(this::hideSpinnerForActivation)
                        .subscribe(this::returnResult, this::showActivationError)
        );
    }

    private void deactivate() {
        disposables.add(
                activationManager.setActivated(false)
                        .subscribeOn(SchedulerProvider.INSTANCE.io())
                        .observeOn(SchedulerProvider.INSTANCE.main())
                        .doOnSubscribe(this::showSpinnerForDeactivation)
                        .doFinally(this::hideSpinnerForDeactivation)
                        .subscribe(this::returnResult, this::showActivationError)
        );
    }

    private void showCountryDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.country_of_residence_contents)
                .setPositiveButton(android.R.string.ok, this::onCountryConfirm)
                .show();
    }

    private void onCountryConfirm(DialogInterface dialog, int which) {
        // Both the country and NIF prompts open the same address dialog. Saving details there
        // calls onDetailsUpdated, which reruns the checks.
        AddressDialogs.factory.create().show(getSupportFragmentManager(), "");
    }

    private void showNifDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.nif_label)
                .setMessage(R.string.nif_wrong_format)
                .setPositiveButton(android.R.string.ok, this::onNifConfirm)
                .show();
    }

    private void onNifConfirm(DialogInterface dialog, int which) {
        AddressDialogs.factory.create().show(getSupportFragmentManager(), "");
    }

    private void returnResult() {
        // The location is read back from the launching intent, so it is present only when the
        // screen was opened through createIntentWithAsset.
        AssetSummary locationToReturn = getIntent() != null && getIntent().getExtras() != null
                ? (AssetSummary) getIntent().getExtras().getParcelable("location_to_return")
                : null;
        Intent intent = new Intent();
        if (locationToReturn != null) {
            intent.putExtra("location_to_return", locationToReturn);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    // endregion

    // region Helpers

    @Override
    public void onCardSaved(UserRegisteredPaymentSource source) {
        scheduleRefresh();
    }

    @Override
    public void onDetailsUpdated() {
        scheduleRefresh();
    }

    @Override
    public void onDialogClosed() { }

    @Override
    public void onPaymentClosed() {
        onDialogClosed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            scheduleRefresh();
        }
    }

    /**
     * Handler() binds to the calling thread's looper, so proceedWithActivation runs 500 ms later
     * on that thread. onActivityResult calls this on the main thread.
     */
    private void scheduleRefresh() {
        final Handler handler = new Handler();
        handler.postDelayed(this::proceedWithActivation, 500);
    }

    private void showActivationError(Throwable throwable) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.a4_activation_failure)
                .setMessage(ErrorMapper.INSTANCE.map(throwable))
                .setPositiveButton(R.string.dialog_ok, null)
                .create()
                .show();
    }

    private void showSpinnerForActivation(Disposable disposable) {
        loadingSpinner.setVisibility(View.VISIBLE);
    }

    private void hideSpinnerForActivation() {
        loadingSpinner.setVisibility(View.GONE);
    }

    private void showSpinnerForDeactivation(Disposable disposable) {
        loadingSpinner.setVisibility(View.VISIBLE);
    }

    private void hideSpinnerForDeactivation() {
        loadingSpinner.setVisibility(View.GONE);
    }

    // endregion
}
