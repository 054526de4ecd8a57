package com.bravabex.domain.promo

import app.events.EventItem

/** An offer shown as a badge on the home screen; a tap shows its details. */
interface PromoBadgeOffer : EventItem
