/*
 * Sealed base for stored MAS gate operations; only id goes to the constructor, subclasses supply
 * the rest.
 */
package app.session.sync

import com.bravabex.domain.gates.mas.OpenMasGateSpecOriginator
import org.threeten.bp.Instant

sealed class MasOperation(open val id: Long) {
    abstract val time: Instant
    abstract val originator: OpenMasGateSpecOriginator
    abstract val originatorId: String
    abstract val codeWasRevealed: Boolean
}
