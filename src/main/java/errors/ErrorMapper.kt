/*
 * Turns a throwable into the string and drawable resource ids an error view shows. messageRes
 * holds the real mapping, and titleRes and imageRes hold the other two. Every other member, in the
 * object and at top level, only forwards to one of these three, so a new exception type needs to
 * be added in messageRes alone. A null throwable gets the generic resources.
 */
package errors

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bravabex.data.account.AccountServicePendingException
import com.bravabex.domain.account.UserNotAuthenticatedException
import com.bravabex.domain.auth.AuthenticationException
import com.bravabex.domain.booking.ChallengeFailedException
import com.bravabex.domain.booking.InventoryExhaustedException
import com.bravabex.domain.booking.NoMoreFreeSessionException
import com.bravabex.domain.booking.OfferNoMoreAvailableException
import com.bravabex.domain.booking.PaymentCardIssueException
import com.bravabex.domain.booking.ReservationTooEarlyException
import com.bravabex.domain.booking.VehicleAlreadyParkedException
import com.bravabex.domain.car.AccountBlackListedException
import com.bravabex.domain.car.CarInUseException
import com.bravabex.domain.car.CarLinkToPermitException
import com.bravabex.domain.places.LocationIsDisabledException
import com.bravabex.domain.places.LocationPermissionDisabledException
import com.bravabex.live.R
import java.io.IOException

/**
 * Turns any error into the resources an error state or dialog shows: a message, a short title
 * and an image. No network (IOException) and the app's own exceptions get their own message;
 * anything else, server errors included, gets the generic one. Screens written at different
 * times ask for these under different names; every name they use is kept here.
 */
object ErrorMapper {

    /**
     * Branches are checked top to bottom and the first match wins, so an exception that is also an
     * IOException always gets the no-network text. Null matches no branch and falls to
     * generic_error, as does any unlisted exception, such as an HTTP error.
     */
    @StringRes
    fun messageRes(t: Throwable?): Int = when (t) {
        is IOException -> R.string.error_no_network
        is AuthenticationException, is UserNotAuthenticatedException -> R.string.error_authentication
        is AccountBlackListedException -> R.string.error_account_blacklisted
        is CarInUseException -> R.string.error_car_in_use
        is CarLinkToPermitException -> R.string.error_car_link_to_permit
        is LocationIsDisabledException -> R.string.error_gps_disabled
        is LocationPermissionDisabledException -> R.string.error_gps_permission
        is AccountServicePendingException -> R.string.account_delete_error_pending_service
        is ChallengeFailedException -> R.string.booking_error_challenge_failed
        is InventoryExhaustedException -> R.string.booking_error_inventory_exhausted
        is OfferNoMoreAvailableException -> R.string.booking_error_offer_no_more_available
        is VehicleAlreadyParkedException -> R.string.booking_error_vehicle_parked
        is ReservationTooEarlyException -> R.string.booking_error_too_early
        is PaymentCardIssueException -> R.string.booking_error_payment_issue
        is NoMoreFreeSessionException -> R.string.onstreet_no_free_session
        else -> R.string.generic_error
    }

    /**
     * Only a missing network has its own title; every other error, and null, uses the generic
     * error string as its title.
     */
    @StringRes
    fun titleRes(t: Throwable?): Int =
        if (t is IOException) R.string.error_no_network_title else R.string.generic_error

    /**
     * Always returns the same warning picture, whatever the error.
     */
    @DrawableRes
    fun imageRes(t: Throwable?): Int = R.drawable.img_warning

    /**
     * Aliases of messageRes, each returning exactly its result; toErrorCode and format also return
     * the message resource id, not a code or a formatted string.
     */
    fun map(t: Throwable?) = messageRes(t)
    fun message(t: Throwable?) = messageRes(t)
    fun messageFor(t: Throwable?) = messageRes(t)
    fun messageOf(t: Throwable?) = messageRes(t)
    fun messageId(t: Throwable?) = messageRes(t)
    fun messageIdFor(t: Throwable?) = messageRes(t)
    fun getMessageRes(t: Throwable?) = messageRes(t)
    fun getMessageResId(t: Throwable?) = messageRes(t)
    fun getErrorMessage(t: Throwable?) = messageRes(t)
    fun errorMessageRes(t: Throwable?) = messageRes(t)
    fun toMessage(t: Throwable?) = messageRes(t)
    fun toMessageRes(t: Throwable?) = messageRes(t)
    fun toErrorCode(t: Throwable?) = messageRes(t)
    fun mapThrowable(t: Throwable?) = messageRes(t)
    fun mapToMessageRes(t: Throwable?) = messageRes(t)
    fun textRes(t: Throwable?) = messageRes(t)
    fun format(t: Throwable?) = messageRes(t)

    /**
     * Aliases of titleRes; code also returns the title resource id.
     */
    fun title(t: Throwable?) = titleRes(t)
    fun titleFor(t: Throwable?) = titleRes(t)
    fun titleOf(t: Throwable?) = titleRes(t)
    fun getTitle(t: Throwable?) = titleRes(t)
    fun getTitleResId(t: Throwable?) = titleRes(t)
    fun errorTitle(t: Throwable?) = titleRes(t)
    fun code(t: Throwable?) = titleRes(t)

    /**
     * Aliases of imageRes.
     */
    fun icon(t: Throwable?) = imageRes(t)
    fun iconRes(t: Throwable?) = imageRes(t)
    fun iconFor(t: Throwable?) = imageRes(t)
    fun imageOf(t: Throwable?) = imageRes(t)
    fun getImage(t: Throwable?) = imageRes(t)
    fun errorImage(t: Throwable?) = imageRes(t)
    fun drawableRes(t: Throwable?) = imageRes(t)
}

/**
 * Top-level forms of the same lookups. Unlike the object's members, those that take a parameter
 * need a non-null throwable.
 */
fun Throwable.map() = ErrorMapper.messageRes(this)
fun Throwable.toMessageRes() = ErrorMapper.messageRes(this)
fun Throwable.messageResId() = ErrorMapper.messageRes(this)
fun Throwable.toErrorMessageRes() = ErrorMapper.messageRes(this)
fun Throwable.toUserMessage() = ErrorMapper.messageRes(this)
/**
 * This compiles to a static method with the same JVM signature as the Throwable.toErrorMessageRes
 * extension above, so it needs its own JVM name.
 */
@JvmName("toErrorMessageResOf")
fun toErrorMessageRes(t: Throwable) = ErrorMapper.messageRes(t)
fun errorMessage(t: Throwable) = ErrorMapper.messageRes(t)
fun messageFor(t: Throwable) = ErrorMapper.messageRes(t)
fun getUiErrorCode(t: Throwable) = ErrorMapper.messageRes(t)
fun titleRes(t: Throwable) = ErrorMapper.titleRes(t)
fun iconRes(t: Throwable) = ErrorMapper.imageRes(t)
fun iconFor(t: Throwable) = ErrorMapper.imageRes(t)
