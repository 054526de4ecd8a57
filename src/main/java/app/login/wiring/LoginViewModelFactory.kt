/*
 * Collects the sign-in, sign-up, social sign-in, email, promo-code, legal, analytics and resource
 * dependencies once, then builds a LoginViewModel from them plus per-screen arguments. Callers
 * supply only the mode and optional promo data. All other dependencies are shared by every view
 * model this factory creates, while each call returns a new instance.
 */
package app.login.wiring

import app.auth.MailChecker
import app.auth.SignInUseCase
import app.auth.SignUpUseCase
import app.auth.SocialSignInUseCase
import account.factory.GetEmailUseCase
import app.promo.PromoCodeUrlParser
import com.bravabex.analytics.Analytics
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.ui.login.LoginState
import com.bravabex.ui.login.LoginViewModel
import legal.LegalUrlBuilder
import legal.TosConsentChecker

class LoginViewModelFactory(
    private val signInUseCase: SignInUseCase,
    private val signUpUseCase: SignUpUseCase,
    private val promoCodeExtractor: PromoCodeUrlParser,
    private val emailValidUseCase: MailChecker,
    private val loadFileUseCase: LegalUrlBuilder,
    private val analytics: Analytics,
    private val resourceProvider: ResourceProvider,
    private val getEmailUseCase: GetEmailUseCase,
    private val checkGdprAgreement: TosConsentChecker,
    private val signInWithSocialLoginUseCase: SocialSignInUseCase,
) {
    /**
     * The defaults match LoginTabsFragmentArgs, so a call with no arguments gives a sign-up screen
     * with no promo code; promoCode and promoCodeType reach the view model as its initial values.
     */
    fun createLoginViewModel(
        state: LoginState = LoginState.SIGN_UP,
        promoCode: String? = null,
        promoCodeType: String? = null,
    ): LoginViewModel {
        return LoginViewModel(
            signInUseCase = signInUseCase,
            signUpUseCase = signUpUseCase,
            signInWithSocialLoginUseCase = signInWithSocialLoginUseCase,
            checkGdprAgreement = checkGdprAgreement,
            promoCodeExtractor = promoCodeExtractor,
            state = state,
            emailValidUseCase = emailValidUseCase,
            loadFileUseCase = loadFileUseCase,
            analytics = analytics,
            initialPromoCode = promoCode,
            initialPromoCodeType = promoCodeType,
            resourceProvider = resourceProvider,
            getEmailUseCase = getEmailUseCase,
        )
    }
}
