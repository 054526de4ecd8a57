/*
 * Gives each new DeepLinkViewModel the one injected login-state use case, together with the link's
 * path segments (which may be null) and its query strings.
 */
package viewmodel

import account.factory.IsUserLoggedInUseCase
import com.bravabex.ui.deeplinks.DeepLinkViewModel

/**
 * Builds the account deep link view model around one link's path segments and query strings.
 */
class DeepLinkViewModelFactory(private val isUserLoggedIn: IsUserLoggedInUseCase) {

    fun create(allPath: List<String>?, queryStrings: Map<String, String?>) =
        DeepLinkViewModel(isUserLoggedIn, allPath, queryStrings)
}
