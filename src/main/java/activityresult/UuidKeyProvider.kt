/*
 * Each invoke returns a new random UUID string, which rememberLauncher saves as its registry key.
 */
package activityresult

import java.util.UUID

internal object UuidKeyProvider : Function0<String> {
    override fun invoke(): String {
        return UUID
            .randomUUID()
            .toString()
    }
}
