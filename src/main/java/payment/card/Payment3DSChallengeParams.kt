/*
 * Holds the redirect URLs and browser details passed along for a 3DS challenge.
 */
package payment.card

data class Payment3DSChallengeParams(
    val successUrl: String,
    val failureUrl: String,
    val cancelUrl: String,
    val browserScreenHeight: Int,
    val browserScreenWidth: Int,
    val browserUserAgent: String
)
