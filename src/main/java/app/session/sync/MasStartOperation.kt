/*
 * A MAS start operation; only toString is overridden, printing the name as MASStartOperation,
 * while equals and hashCode remain the data-class versions over all five fields.
 */
package app.session.sync

import com.bravabex.domain.gates.mas.OpenMasGateSpecOriginator
import org.threeten.bp.Instant

data class MasStartOperation(
    override val id: Long,
    override val time: Instant,
    override val originator: OpenMasGateSpecOriginator,
    override val originatorId: String,
    override val codeWasRevealed: Boolean
) : MasOperation(id) {

    override fun toString(): String =
        "MASStartOperation(id=$id, time=$time, originator=$originator, originatorId=$originatorId, codeWasRevealed=$codeWasRevealed)"
}
