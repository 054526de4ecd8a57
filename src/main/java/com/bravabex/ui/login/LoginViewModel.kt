/*
 * Runs the logic behind an Android login screen: email and password sign-in and sign-up, Google or
 * Apple social sign-in, promo code capture and opening legal text. Each action starts an RxJava
 * chain that runs on the io scheduler, delivers on main, and toggles `loading` around part or all
 * of the work. Results go to handleSignInResult or openSignUp, and failures go to handleError,
 * which maps exception types to View callbacks. onCreate turns email and password input into the
 * two button-enabled flags, and onResume prefills the email. Every subscription is added to the
 * shared `disposables`.
 */
package com.bravabex.ui.login

import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.analytics.Analytics
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.login.AccountDisableException
import com.bravabex.domain.login.AccountDoesNotExistException
import com.bravabex.domain.login.AccountExistsException
import com.bravabex.domain.login.AccountInvalidCredentialsException
import com.bravabex.domain.login.AccountInvalidEmailException
import com.bravabex.domain.login.AccountInvalidPasswordException
import com.bravabex.domain.login.PendingAccountCreationException
import com.bravabex.domain.login.SocialLoginType
import com.bravabex.domain.login.TooManyAuthAttemptsException
import com.bravabex.domain.tos.LegalFiles
import com.bravabex.live.R
import account.factory.GetEmailUseCase
import app.promo.PromoCodeUrlParser
import binding.toObservable
import app.login.wiring.LoginStateMapper
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import errors.ErrorMapper
import app.ui.base.BaseViewModel
import legal.LegalUrlBuilder
import legal.TosConsentChecker
import rx.EventSubject
import schedulers.SchedulerProvider
import extensions.andThenSingle
import app.auth.MailChecker
import app.auth.SignInUseCase
import app.auth.SignUpUseCase
import app.auth.SocialSignInUseCase

/**
 * The nullable `state` is read once to pick the starting title; setLoginState changes the title
 * later.
 */
class LoginViewModel(
    private val signInUseCase: SignInUseCase,
    private val signUpUseCase: SignUpUseCase,
    private val signInWithSocialLoginUseCase: SocialSignInUseCase,
    private val checkGdprAgreement: TosConsentChecker,
    private val promoCodeExtractor: PromoCodeUrlParser,
    state: LoginState?,
    private val emailValidUseCase: MailChecker,
    private var loadFileUseCase: LegalUrlBuilder,
    private val analytics: Analytics,
    private val initialPromoCode: String?,
    private val initialPromoCodeType: String?,
    private val resourceProvider: ResourceProvider,
    private val getEmailUseCase: GetEmailUseCase
) : BaseViewModel(), LifecycleObserver {

    /**
     * Attached through setView, and every use goes through `?.`, so results that arrive while no
     * view is attached are dropped without effect.
     */
    private var view: View? = null
    /**
     * Starts as initialPromoCode; onPromoCodeInput replaces it only with a non-empty parsed code,
     * and openSignUp hands it on.
     */
    private val promoCode = ObservableField(initialPromoCode)
    /**
     * Holds whether the email is non-empty and valid. It defaults to false, so both buttons stay
     * disabled until the onCreate validation emits.
     */
    private val loginOkSubject = BehaviorSubject.createDefault(false)
    /**
     * setCredentials pushes the code here after it sets the email.
     */
    val codeSubject = EventSubject<String>()

    val titleResId = ObservableField(LoginStateMapper.toTitleRes(state))
    val email = ObservableField("")
    /**
     * Null means no inline email error. It is set by the onCreate validation and by handleError.
     */
    val emailError = ObservableField<Int>()
    val passwordViewModel = PasswordViewModel(resourceProvider, PasswordViewModel.Mode.DEFAULT)
    val loading = ObservableBoolean(false)

    val signInEnabled = ObservableBoolean(false)
    val signUpEnabled = ObservableBoolean(false)

    private fun doSocialLogin(socialLoginType: SocialLoginType) {
        // Social sign-in needs an Activity. If the view or its activity is null, nothing is
        // subscribed and loading is not shown.
        view?.getActivity()?.let { activity ->
            disposables += signInWithSocialLoginUseCase(socialLoginType, activity)
                .andThenSingle {
                    // Once the social sign-in completes, the Boolean result is whether global
                    // terms were accepted. Loading is tied to this check only, not to the social
                    // sign-in before it.
                    checkGdprAgreement.observeGlobalTosAccepted()
                        .doOnSubscribe {
                            loading.set(true)
                        }.doFinally {
                            loading.set(false)
                        }
                }
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.main())
                .subscribe(::handleSignInResult, ::handleError)
        }
    }

    private fun handlePendingAccountCreation(it: PendingAccountCreationException) {
        // Only these four statuses lead to a view callback; any other status is ignored.
        when (it.loginState.status) {
            com.bravabex.domain.login.LoginState.Status.NEEDS_VERIFICATION_CODE ->
                view?.onVerificationCodeRequired(it.loginState.login)
            com.bravabex.domain.login.LoginState.Status.NEEDS_NEW_PASSWORD ->
                view?.onNewPasswordRequired(it.loginState.login)
            com.bravabex.domain.login.LoginState.Status.NEEDS_PASSWORD_RESET ->
                view?.onPasswordResetRequired(it.loginState.login)
            com.bravabex.domain.login.LoginState.Status.DONE ->
                view?.onUserSignedIn()
            else -> {}
        }
    }

    private fun onEmailReceive(mail: String?) {
        // Null or blank values are ignored, so an empty fetched email never clears what the user
        // already typed.
        if (!mail.isNullOrBlank()) {
            email.set(mail)
        }
    }

    /**
     * Every failure is passed to timber.log.Timber.e before being mapped, including pending-account states
     * that are not shown as errors.
     */
    private fun handleError(it: Throwable) {
        timber.log.Timber.e(it)

        when (it) {
            is TooManyAuthAttemptsException ->
                view?.showErrorMessage(R.string.account_too_many_attempts)
            is AccountDoesNotExistException ->
                view?.showAccountDoesNotExist()
            is AccountExistsException ->
                view?.showAccountExists()
            is AccountInvalidCredentialsException ->
                view?.showInvalidCredentials()
            is AccountInvalidPasswordException ->
                view?.showInvalidPassword()
            is AccountDisableException ->
                view?.showAccountDisabled()
            is AccountInvalidEmailException -> {
                // An invalid email shows both an inline field error and the view's own message.
                emailError.set(R.string.a2_email_invalid)
                view?.showInvalidEmail()
            }
            is PendingAccountCreationException -> handlePendingAccountCreation(it)
            else -> view?.showErrorMessage(ErrorMapper.toMessageRes(it))
        }
    }

    /**
     * The flag is the terms-accepted result from the chains in signIn2 and doSocialLogin: true
     * signs the user in, and false reports a failed sign-in.
     */
    private fun handleSignInResult(success: Boolean) {
        if (success) {
            view?.onUserSignedIn()
        } else {
            view?.onSignInFailed()
        }
    }

    fun onForgotPasswordClicked() {
        analytics.track(Analytics.SegmentEvents.FORGOTTEN_PASSWORD_CLICKED)

        // A null email field is passed on as an empty string.
        view?.navigateToForgotPassword(email.get().orEmpty())
    }

    fun setLoginState(state: LoginState) {
        val stateId = LoginStateMapper.toTitleRes(state)
        // The title is set only when it differs, which avoids a redundant change notification.
        if (titleResId.get() != stateId) {
            titleResId.set(stateId)
        }
    }

    fun onPromoCodeInput(promoCodeUrl: String?) {
        // A null URL, a null parse result or an empty code all leave the current promo code
        // unchanged.
        promoCodeUrl?.let { url ->
            promoCodeExtractor.parseCode(url)?.let {
                if (it.isNotEmpty()) {
                    promoCode.set(it)
                }
            }
        }
    }

    fun onPoliticsClicked() {
        val url = loadFileUseCase.buildUrl(LegalFiles.POLITICS)

        view?.showLegalText(url)
    }

    private fun openSignUp() {
        view?.openSignUp(promoCode.get(), initialPromoCodeType)
    }

    fun setCredentials(login: String, code: String) {
        // The email is set before the code is emitted, so anyone reacting to the code can already
        // read the matching login.
        email.set(login)
        codeSubject.onNext(code)
    }

    fun signIn2() {
        analytics.track(Analytics.SegmentEvents.SIGN_IN_BUTTON_CLICKED)

        // Null fields become empty strings before they reach the use case.
        val emailLogin = email.get().orEmpty()
        val rawPassword = passwordViewModel.password.get().orEmpty()

        // Sign-in runs first, and only on completion is the terms check run. Its Boolean decides
        // between onUserSignedIn and onSignInFailed.
        disposables += signInUseCase(emailLogin, rawPassword)
            .andThenSingle { checkGdprAgreement.observeGlobalTosAccepted() }
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe {
                loading.set(true)
            }.doFinally {
                loading.set(false)
            }.subscribe(::handleSignInResult, ::handleError)
    }

    fun signUp2() {
        analytics.track(Analytics.SegmentEvents.SIGN_UP_BUTTON_CLICKED)

        val emailLogin = email.get().orEmpty()
        val rawPassword = passwordViewModel.password.get().orEmpty()

        // A successful sign-up does not sign the user in. It opens the sign-up flow with the
        // current promo code and type instead.
        disposables += signUpUseCase.signUp(emailLogin, rawPassword)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe {
                loading.set(true)
            }.doFinally {
                loading.set(false)
            }.subscribe(::openSignUp, ::handleError)
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Empty input gives (loginOk false, no error). Input that passes MailChecker gives (true,
        // no error). Anything else gives (false, invalid-email error). An empty field therefore
        // disables the buttons without flagging an error.
        disposables += email.toObservable()
            .subscribe {
                if (it.isEmpty()) {
                    loginOkSubject.onNext(false)
                    emailError.set(null)
                } else if (emailValidUseCase.isValid(it)) {
                    loginOkSubject.onNext(true)
                    emailError.set(null)
                } else {
                    loginOkSubject.onNext(false)
                    emailError.set(R.string.a2_email_invalid)
                }
            }

        // Only non-blankness is checked here, so a password of spaces counts as blank.
        val passwordFieldNotBlank = passwordViewModel.password.toObservable()
            .map { it.isNotBlank() }

        // Pair of (sign-in enabled, sign-up enabled)
        disposables += Observables.combineLatest(
            loginOkSubject,
            passwordViewModel.validObservable,
            passwordFieldNotBlank
        ) { loginOk: Boolean, passwordOk: Boolean, passwordNotBlank: Boolean ->
            (loginOk && passwordOk) to (loginOk && passwordNotBlank)
        }.subscribe { (signInOk, signUpOk) ->
            signInEnabled.set(signInOk)
            // Sign-in needs the password to pass passwordViewModel.validObservable, while sign-up
            // only needs it to be non-blank. For example, with a valid email and validObservable
            // false for "abc", the pair is (false, true): sign-up is enabled and sign-in is not.
            signUpEnabled.set(signUpOk)
        }
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // This runs on every resume and adds a new subscription each time; onEmailReceive decides
        // whether the result replaces the field.
        disposables += getEmailUseCase()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .subscribe(::onEmailReceive)
    }

    fun onAppleSignInClicked() {
        doSocialLogin(SocialLoginType.APPLE)
    }

    fun onGoogleSignInClicked() {
        doSocialLogin(SocialLoginType.GOOGLE)
    }

    /**
     * Pass null to detach; pending chains keep running, but their callbacks then do nothing.
     */
    fun setView(view: View?) {
        this.view = view
    }

    interface View {
        fun navigateToForgotPassword(email: String?)
        fun onSignInFailed()
        fun openSignUp(promoCode: String?, promoCodeType: String?)
        fun showErrorMessage(resId: Int)
        fun showInvalidEmail()
        fun showInvalidPassword()
        fun showInvalidCredentials()
        fun showAccountDisabled()
        fun showAccountDoesNotExist()
        fun showAccountExists()
        fun showLegalText(url: String?)
        /**
         * The value passed here is the pending state's `login`, not a state object.
         */
        fun onVerificationCodeRequired(loginState: String)
        fun onNewPasswordRequired(loginState: String)
        fun onPasswordResetRequired(loginState: String)
        /**
         * doSocialLogin reads this each time it runs, so a null activity skips social sign-in.
         */
        fun getActivity(): Activity?
        fun onUserSignedIn()
    }

    companion object {
        const val PASSWORD_LENGTH = 8
    }
}
