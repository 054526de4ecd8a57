package app.quote

import com.bravabex.data.quote.QuoteRepository
import com.bravabex.domain.commons.Location
import com.bravabex.domain.places.FullPlaceData
import com.bravabex.domain.places.PlaceType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import paging.Page
import org.threeten.bp.ZonedDateTime

class EventLocationQuoteFetcher(private val quoteRepository: QuoteRepository) {

    /**
     * Quotes an event near the user's searched place when given, otherwise near the event
     * location.
     */
    fun fetchForEventAtLocation(
        eventId: Long,
        page: Int,
        pageSize: Int,
        start: ZonedDateTime?,
        end: ZonedDateTime?,
        userSearchedLocation: FullPlaceData?,
        eventLocation: Location?
    ): Single<QuotePageWithWalkingTime> {

        // Latitude and longitude are resolved separately; both are null when neither location is
        // given.
        val latitude = userSearchedLocation?.latitude ?: eventLocation?.latitude
        val longitude = userSearchedLocation?.longitude ?: eventLocation?.longitude

        return quoteRepository.getQuoteProposalsForEvent(
            eventId, start, end, latitude, longitude, page, pageSize)
            .flatMap { parameterizedQuotes ->
                Observable
                    .fromIterable(parameterizedQuotes.page.data)
                    .map { assetBlock ->
                        when {
                            // Distances are dropped only when the user searched a city, not for
                            // the event location fallback.
                            userSearchedLocation?.type == PlaceType.TYPE_CITY -> {
                                assetBlock.copy(distance = null)
                            }
                            else -> assetBlock
                        }
                    }
                    .toList()
                    .map {
                        // Keeps the repository's total count and paging, so only the items change.
                        Page(
                            content = it,
                            page = parameterizedQuotes.page.pageNumber,
                            totalPages = parameterizedQuotes.page.totalPages,
                            totalElements = parameterizedQuotes.page.totalCount)
                    }
                    .map {
                        // Adds the event's selected and available dates around the rebuilt page.
                        QuotePageWithWalkingTime(
                            selectedStart = parameterizedQuotes.selectedStart,
                            selectedEnd = parameterizedQuotes.selectedEnd,
                            availableDates = parameterizedQuotes.availableDates,
                            page = it
                        )
                    }
            }
    }
}
