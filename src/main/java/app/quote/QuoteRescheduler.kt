/*
 * Builds a copy of a proposal moved to a new start date, with both bounds at midnight in the zone
 * of the original start; for example, a seven-day Period ends at midnight seven days later.
 */
package app.quote

import com.bravabex.domain.quote.QuoteProposal
import io.reactivex.rxjava3.core.Single
import org.threeten.bp.LocalDate
import org.threeten.bp.Period

class QuoteRescheduler {

    fun reschedule(
        proposal: QuoteProposal,
        newStartDate: LocalDate,
        duration: Period
    ): Single<QuoteProposal> = Single.just(
        proposal.copy(
            start = newStartDate.atStartOfDay(proposal.start.zone),
            end = newStartDate.plus(duration).atStartOfDay(proposal.start.zone)
        )
    )
}
