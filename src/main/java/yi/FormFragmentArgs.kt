package yi

import android.os.Bundle
import androidx.navigation.NavArgs
import com.bravabex.domain.session.ParkingSession

/**
 * Arguments of the unclosed session form: the session to report, as the troubleshooting hub
 * passes it.
 */
data class FormFragmentArgs(val session: ParkingSession) : NavArgs {
    val sessionId: Long get() = session.sessionId

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormFragmentArgs {
            bundle.classLoader = FormFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val session = bundle.getParcelable<ParkingSession>("session")
                ?: throw IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.")
            return FormFragmentArgs(session)
        }
    }
}
