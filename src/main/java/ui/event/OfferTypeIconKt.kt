/*
 * Maps each OfferType to the drawable used as its event icon. Because the when expression has no
 * else branch, it must cover every OfferType constant, so adding a constant stops compilation
 * until a branch is added here. Several drawable names differ from their constant names, so each
 * pairing must be checked by its constant.
 */
package ui.event

import androidx.annotation.DrawableRes
import com.bravabex.domain.promo.OfferType
import com.bravabex.live.R

@DrawableRes
fun OfferType.iconForOfferType(): Int =
    when (this) {
        OfferType.VIP -> R.drawable.ic_event_vip
        OfferType.AIRPORT -> R.drawable.ic_event_aeroport
        OfferType.STADIUM -> R.drawable.ic_event_stadium
        OfferType.MUSEUM -> R.drawable.ic_event_museum
        OfferType.EXHIBITION -> R.drawable.ic_event_exhibition
        OfferType.SHOPPING -> R.drawable.ic_event_shopping
        OfferType.SPORTS -> R.drawable.ic_event_sport
        // SOCCER uses the football drawable.
        OfferType.SOCCER -> R.drawable.ic_event_football
        OfferType.TENNIS -> R.drawable.ic_event_tennis
        OfferType.RUGBY -> R.drawable.ic_event_rugby
        OfferType.MARATHON -> R.drawable.ic_event_marathon
        OfferType.CAR_SHOW -> R.drawable.ic_event_car_show
        OfferType.CINEMA -> R.drawable.ic_event_cinema
        OfferType.AGRICULTURAL_FAIR -> R.drawable.ic_event_agricultural
        OfferType.AMUSEMENT_PARK -> R.drawable.ic_event_amusement_park
        OfferType.BEACH -> R.drawable.ic_event_beach
        OfferType.WEEKLY_SUBS -> R.drawable.ic_event_weekly
        OfferType.DAY_PASS -> R.drawable.ic_event_day_pass
        OfferType.NIGHT_PASS -> R.drawable.ic_event_night
        // WE_PASS uses the week-end drawable.
        OfferType.WE_PASS -> R.drawable.ic_event_week_end
        OfferType.HOTEL -> R.drawable.ic_event_hotel
        OfferType.BIRTHDAY -> R.drawable.ic_event_birthday
        // SALE uses the gift drawable.
        OfferType.SALE -> R.drawable.ic_event_gift
        OfferType.CHRISTMAS -> R.drawable.ic_event_christmas
        // CHAMPIONSHIP uses the worldcup drawable.
        OfferType.CHAMPIONSHIP -> R.drawable.ic_event_worldcup
        OfferType.HALLOWEEN -> R.drawable.ic_event_halloween
        OfferType.NEW_YEAR -> R.drawable.ic_event_new_year
        OfferType.WINTER -> R.drawable.ic_event_winter
        // CONCERT uses the music drawable.
        OfferType.CONCERT -> R.drawable.ic_event_music
        OfferType.MEDICAL -> R.drawable.ic_event_medical
    }
