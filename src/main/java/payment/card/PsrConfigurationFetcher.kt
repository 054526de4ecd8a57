/*
 * Fetches the PSR configurations for a 3DS challenge and reduces the list to one via
 * ConfigurationMatcher; by default the chosen one must cover the four regular card types.
 */
package payment.card

import com.bravabex.data.account.QuabeVioRepository
import com.bravabex.domain.account.card.PaymentSourceType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.EnumSet

class PsrConfigurationFetcher(private val quabeVioRepository: QuabeVioRepository) {

    companion object {
        const val MAX_CARDS = 8

        private val regularCards = EnumSet.of(
            PaymentSourceType.VISA, PaymentSourceType.CB,
            PaymentSourceType.AMEX, PaymentSourceType.MASTERCARD
        )
    }

    fun fetchPsrConfigurations(payment3DSChallengeParams: Payment3DSChallengeParams,
                               cardTypes : Set<PaymentSourceType> = regularCards) : Single<PsrConfiguration> {

        val psrConfiguration = quabeVioRepository.getPsrConfigurations(payment3DSChallengeParams).map(ConfigurationMatcher(cardTypes))

        return psrConfiguration;
    }

    // Picks the first configuration that supports every requested card type
    private class ConfigurationMatcher(private val cardTypes : Set<PaymentSourceType>) : Function<List<PsrConfiguration>, PsrConfiguration> {

        override fun apply(t: List<PsrConfiguration>): PsrConfiguration {

            // first throws NoSuchElementException on an empty list or when nothing matches, and
            // map turns that into a failed Single; an empty cardTypes set matches the first entry.
            return t.first { it.supportedCards.containsAll(cardTypes) }
        }
    }
}
