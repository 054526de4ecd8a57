/*
 * Builds the Segment Properties maps that analytics events carry, with one factory function per
 * event shape. Every function creates a new Properties, fills it with fixed keys and returns it,
 * so no two calls share a map. The object keeps no state besides one shared date formatter. Domain
 * values are turned into strings through toEventTag, toEventName, toApiType or segmentName before
 * they are stored. Search suggestions enter through suggestionProperties, which picks one of five
 * private builders by runtime type, and three public throwable functions share one private
 * builder.
 */
package com.bravabex.analytics

import com.bravabex.analytics.Analytics.OptinType
import com.bravabex.analytics.Analytics.ScreenName
import com.bravabex.data.order.toApiType
import com.bravabex.domain.account.car.VehicleAndRight
import com.bravabex.domain.android.FeatureMenu
import com.bravabex.domain.android.HomeBadgeType
import com.bravabex.domain.account.card.MultiInstallmentsPayment
import com.bravabex.domain.account.card.PaymentInstallment
import com.bravabex.domain.account.card.PaymentSourceType
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.debt.UnpaidDebt
import com.bravabex.domain.gates.mas.GateType
import com.bravabex.domain.login.SocialLoginType
import com.bravabex.domain.onstreet.VehicleType
import com.bravabex.domain.order.AssetType
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.places.PlaceType
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.domain.quote.FixedRangeAvailableDates
import com.bravabex.domain.quote.QuoteAvailableDates
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.quote.SlidingAvailableDates
import com.bravabex.domain.quote.SubscriptionProduct
import com.bravabex.domain.quote.SubscriptionProductRate
import com.bravabex.domain.right.FileAttachment
import com.bravabex.domain.right.RightFile
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.ui.support.Attachment
import com.segment.analytics.Properties
import org.threeten.bp.YearMonth
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import app.promo.PromoCode
import app.suggestions.FullSuggestionItem
import app.suggestions.GoogleSuggestionItem
import app.suggestions.PlaceSuggestionItem
import app.suggestions.RecentSearchItem
import app.suggestions.SearchTermItem
import app.suggestions.SuggestionItem
import tracking.toEventName
import tracking.toEventTag
import java.net.URL

object EventProperties {
    /**
     * RFC 1123 layout used only for the picker dates in datePickerProperties; DateTimeFormatter
     * instances are immutable, so one shared instance serves every call, and it prints English day
     * and month names whatever the device locale.
     */
    private val FORMATTER = DateTimeFormatter.RFC_1123_DATE_TIME

    /**
     * The when is an expression with no else branch, so it compiles only while these five types
     * cover every SuggestionItem, and a new subtype needs a branch here. Only the Google branch
     * reads address; the other four ignore it.
     */
    fun suggestionProperties(
        suggestion: SuggestionItem,
        address: String? = null,
    ) = when (suggestion) {
        is GoogleSuggestionItem -> textualAddressProperties(suggestion, address)

        is FullSuggestionItem -> selectedItemProperties(suggestion)

        is RecentSearchItem -> suggestionKeyProperties(suggestion)

        is SearchTermItem -> currentLocationProperties(suggestion)

        is PlaceSuggestionItem ->
            suggestionSelectionProperties(suggestion)
    }

    fun offStreetProperties() =
        Properties().apply {
            // The "type" key is shared with onStreetProperties, productTypeProperties,
            // selectAllProperties and several other builders, so only the value tells these events
            // apart.
            putValue("type", "offStreet")
        }

    fun onStreetProperties() =
        Properties().apply {
            putValue("type", "onStreet")
        }

    fun itemCountProperties(itemCount: Int) =
        Properties().apply {
            putValue("itemCount", itemCount)
        }

    fun accessTypeProperties(fromWhere: String) =
        Properties().apply {
            putValue("accessType", fromWhere)
        }

    fun exceptionCodeProperties(error: Throwable) =
        Properties().apply {
            // Records the throwable's message, not its class; Throwable.message is null for
            // throwables built without one. errorMessageProperties builds the same key and value.
            putValue("errorCode", error.message)
        }

    fun accountExistsProperties() =
        Properties().apply {
            putValue("description", "account.exists.already")
        }

    fun vehicleFilterProperties(filter: VehicleType?) =
        Properties().apply {
            // filter is nullable and toEventTag is called on the nullable receiver, so that
            // extension decides what a missing filter records.
            putValue("vehicleType", filter.toEventTag())
        }

    fun vehicleAndRightProperties(vehicleAndRight: VehicleAndRight) =
        Properties().apply {
            // The key is added only when toEventTag returns a non-null tag, so this map can be
            // empty. rightFileProperties, by contrast, always writes fileRightStatus.
            vehicleAndRight.rightStatus.toEventTag()?.let { putValue("fileRightStatus", it) }
        }

    fun assetSummaryProperties(assetSummary: AssetSummary) =
        Properties().apply {
            putValue("assetId", assetSummary.assetId)
            putValue("assetName", assetSummary.assetName)
            // The asset owner's id goes under partnerId, the same key partnerProperties uses.
            putValue("partnerId", assetSummary.ownerId)
        }

    fun partnerProperties(partnerId: String) =
        Properties().apply {
            putValue("partnerId", partnerId)
        }

    fun filtersProperties(
        filtersPlateNumbers: Int,
        filterType: List<Pair<ProductType, AssetType?>>?,
    ) = Properties().apply {
        putValue("filtersPlateNumbers", filtersPlateNumbers)
        // Each pair becomes "apiType:assetType", with the asset type rendered by string
        // interpolation, so a null asset type appears as the text null. A null list leaves
        // typeFilter null rather than empty.
        val typeFilter =
            filterType?.map { (productType, assetType) ->
                "${productType.toApiType()}:$assetType"
            }
        putValue("filtersType", typeFilter)
    }

    fun productTypeProperties(productType: ProductType): Properties =
        Properties().apply {
            // Unlike debtPaymentProperties and purchaseProperties, the asset type is fixed to
            // OFF_STREET whatever the product. subscriptionTypeProperties reuses this function, so
            // its tags use OFF_STREET too.
            putValue("type", productType.toEventTag(AssetType.OFF_STREET))
        }

    fun debtPaymentProperties(
        debt: UnpaidDebt,
        paymentSource: UserPaymentSource?,
    ) = Properties().apply {
        // A missing payment source stores a null paymentMode; toEventTag runs only when a source
        // is present.
        putValue("paymentMode", paymentSource?.toEventTag())
        // The asset type comes from the invoice's first asset summary. Later summaries are
        // ignored, and an invoice with no summaries falls back to OFF_STREET.
        val assetType = debt.invoice.assetSummary.firstOrNull()?.assetType ?: AssetType.OFF_STREET
        putValue("purchaseType", debt.invoice.productType.toEventTag(assetType))
    }

    fun purchaseProperties(
        paymentSource: UserPaymentSource,
        proposal: QuoteProposal,
        assetType: AssetType,
        installments: PaymentInstallment?,
    ) = Properties().apply {
        putValue("paymentMode", paymentSource.toEventTag())
        putValue("purchaseType", proposal.type.toEventTag(assetType))
        // True whenever the proposal carries any vehicle right, whatever that right contains.
        putValue("withVehicleRight", proposal.vehicleRight != null)
        // installments is nullable, and its toEventTag extension handles the case where no
        // installment option was chosen.
        putValue("selectedInstallment", installments.toEventTag())
    }

    fun userIdProperties(accountId: Long) =
        Properties().apply {
            putValue("userId", accountId)
        }

    fun screenProperties(screen: ScreenName) =
        Properties().apply {
            putValue("screen", screen.segmentName)
        }

    fun providerProperties(provider: SocialLoginType? = null) =
        Properties().apply {
            // The login type's name is lowercased, so a constant named ABC_DEF is sent as abc_def,
            // and a null provider is sent as email. Kotlin's lowercase() uses the invariant
            // locale, so the result does not vary with the device language.
            putValue("provider", provider?.name?.lowercase() ?: "email")
        }

    fun sameAddressProperties(toggleValue: Boolean) =
        Properties().apply {
            putValue("useSameAddress", toggleValue)
        }

    fun vehiclesItemProperties() =
        Properties().apply {
            putValue("item", "vehicles")
        }

    fun billingAddressProperties() =
        Properties().apply {
            putValue("item", "billingAddress")
        }

    fun proposalTypeProperties(defaultProposal: Boolean) =
        Properties().apply {
            val type =
                if (defaultProposal) {
                    "default"
                } else {
                    "custom"
                }
            putValue("type", type)
        }

    private fun throwableProperties(throwable: Throwable) =
        Properties().apply {
            // Only the class's simple name is sent, never the message. thrownProperties,
            // exceptionProperties and failureProperties all route here, so they produce identical
            // maps.
            putValue("description", throwable::class.java.simpleName)
        }

    fun subscriptionProperties(
        assetSummary: AssetSummary,
        proposal: SubscriptionProduct,
    ) = Properties().apply {
        // The owner name goes under the key spelled patnerName; quoteProperties writes that same
        // key, so both events share it.
        putValue("patnerName", assetSummary.ownerName)
        putValue("assetName", assetSummary.assetName)
        putValue("assetId", assetSummary.assetId)
        // vehicleType holds the product type's event name, not an AssociatedVehicleType value.
        putValue("vehicleType", proposal.productType.toEventName())
        // specialTariff is true whenever the subscription product has any vehicle right.
        putValue("specialTariff", proposal.vehicleRight != null)
    }

    fun informationProperties() =
        Properties().apply {
            putValue("item", "information")
        }

    fun changePasswordProperties() =
        Properties().apply {
            putValue("item", "changePassword")
        }

    fun deleteAccountProperties() =
        Properties().apply {
            putValue("item", "deleteAccount")
        }

    fun handsFreeProperties() =
        Properties().apply {
            putValue("item", "handsFree")
        }

    fun errorMessageProperties(error: Throwable) =
        Properties().apply {
            putValue("errorCode", error.message)
        }

    fun pageProperties(
        page: Int,
        elementsPerPage: Int,
    ) = Properties().apply {
        // The keys are written in the reverse of the parameter order: page_size takes
        // elementsPerPage and page_index takes page.
        putValue("page_size", elementsPerPage)
        putValue("page_index", page)
    }

    fun monthRangeProperties(
        now: YearMonth,
        start: YearMonth,
        end: YearMonth,
    ) = Properties().apply {
        // MONTHS.between counts whole months from now to the target and is negative when the
        // target is earlier. For example, a start three months after now gives 3, and an end one
        // month before now gives -1. The Long result is narrowed to Int.
        putValue("nowToStart", ChronoUnit.MONTHS.between(now, start).toInt())
        putValue("nowToEnd", ChronoUnit.MONTHS.between(now, end).toInt())
    }

    /**
     * This is an alias of throwableProperties; exceptionProperties and failureProperties are
     * identical aliases.
     */
    fun thrownProperties(throwable: Throwable) = throwableProperties(throwable)

    fun urlHostProperties(url: String) =
        Properties().apply {
            // Only the host is kept; the path and query are dropped. The java.net.URL constructor
            // throws MalformedURLException for a string with no known protocol, and that exception
            // reaches the caller.
            putValue("host", URL(url).host)
        }

    fun pinCodeFallbackProperties() =
        Properties().apply {
            putValue("type", "pinCodeFallback")
        }

    fun qrCodeFallbackProperties() =
        Properties().apply {
            putValue("type", "qrCodeFallback")
        }

    fun gateActionProperties(
        action: GateType,
        sessionId: Long?,
        assetId: Long,
        assetName: String,
        numberOfRetry: Int,
        date: Long,
    ) = Properties().apply {
        // sessionId may be null. date is stored as the raw Long without formatting, unlike the
        // dates in datePickerProperties. The session key is spelled sessionID, with a capitalised
        // ID.
        putValue("action", action.toEventTag())
        putValue("assetId", assetId)
        putValue("sessionID", sessionId)
        putValue("assetName", assetName)
        putValue("numberOfRetry", numberOfRetry)
        putValue("date", date)
    }

    fun otherDebtProperties(hasDebt: Boolean) =
        Properties().apply {
            putValue("hasOtherDebt", hasDebt)
        }

    fun enabledProperties(isEnabled: Boolean) =
        Properties().apply {
            putValue("isEnabled", isEnabled)
        }

    fun pricesProperties(hasPrices: Boolean) =
        Properties().apply {
            putValue("hasPrices", hasPrices)
        }

    fun exceptionProperties(throwable: Throwable) = throwableProperties(throwable)

    fun failureProperties(throwable: Throwable) = throwableProperties(throwable)

    fun promoErrorProperties(
        errorCode: String?,
        promoCode: String,
        type: String?,
    ) = Properties().apply {
        putValue("errorCode", errorCode)
        putValue("promoCodeName", promoCode)
        // Only type goes through the nullable toEventTag; errorCode is stored as given and may be
        // null.
        putValue("type", type.toEventTag())
    }

    fun datePickerProperties(
        eventName: String?,
        start: ZonedDateTime,
        end: ZonedDateTime,
        availableDates: QuoteAvailableDates?,
        screenName: ScreenName,
    ) = Properties().apply {
        putValue("screen", screenName.segmentName)
        // Both ends use the shared RFC 1123 formatter, which keeps each value's own offset instead
        // of converting to one zone.
        putValue("startDate", start.format(FORMATTER))
        putValue("endDate", end.format(FORMATTER))
        // A null event name becomes the fixed text Unknown Event, the same fallback that
        // trackingEventProperties uses.
        putValue("eventName", eventName ?: "Unknown Event")
        // Sliding availability is tagged DURATION, and fixed-range availability uses the name of
        // its regularity. A null availableDates, or any other subtype, falls to UNKNOWN.
        val type =
            when (availableDates) {
                is SlidingAvailableDates -> "DURATION"
                is FixedRangeAvailableDates -> availableDates.regularity.name
                else -> "UNKNOWN"
            }
        putValue("pickerType", type)
    }

    fun reasonUrlProperties(
        reason: String,
        url: String?,
    ) = Properties().apply {
        putValue("reason", reason)
        // host is added only for a non-null url, and a malformed url throws from the URL
        // constructor, as in urlHostProperties.
        url?.let { putValue("host", URL(it).host) }
    }

    fun activatedProperties(checked: Boolean) =
        Properties().apply {
            putValue("activated", checked)
        }

    fun invoicesProperties(
        nbOfInvoices: Int,
        minDateInvoice: ZonedDateTime,
        maxDateInvoices: ZonedDateTime,
    ) = Properties().apply {
        putValue("numberOfInvoices", nbOfInvoices)
        // DAYS.between counts whole days and truncates any remainder. For example, invoices 36
        // hours apart give 1, and a minimum date later than the maximum gives a negative count.
        // The Long is stored unchanged.
        putValue(
            "durationBetweenInvoices",
            ChronoUnit.DAYS.between(minDateInvoice, maxDateInvoices),
        )
    }

    fun utmProperties(
        url: String?,
        utm_source: String?,
        utm_medium: String?,
        utm_campaign: String?,
    ) = Properties().apply {
        // All four values are stored even when null. Nothing is parsed out of url here; the utm
        // values arrive as separate arguments.
        putValue("utm_source", utm_source)
        putValue("utm_medium", utm_medium)
        putValue("utm_campaign", utm_campaign)
        putValue("url", url)
    }

    fun engagementProperties(selected: SubscriptionProductRate) =
        Properties().apply {
            // Records the length of the chosen rate's initial commitment, in months.
            putValue("engagementMonthsCount", selected.commitment.initial.months)
        }

    fun quoteCountProperties(count: Int) =
        Properties().apply {
            putValue("quoteCount", count)
        }

    /**
     * Maps each vehicle type to its subscription product and reuses productTypeProperties, so the
     * tag is built with the fixed OFF_STREET asset type. The when has no else branch, so a new
     * AssociatedVehicleType value will not compile until it gets a branch here.
     */
    fun subscriptionTypeProperties(vehicleType: AssociatedVehicleType) =
        productTypeProperties(
            when (vehicleType) {
                AssociatedVehicleType.BIKE -> ProductType.BIKE_SUBSCRIPTION
                AssociatedVehicleType.MOTO -> ProductType.MOTO_SUBSCRIPTION
                AssociatedVehicleType.CAR -> ProductType.SUBSCRIPTION
            },
        )

    private fun suggestionKeyProperties(suggestion: RecentSearchItem) =
        Properties().apply {
            // Recent searches record only the search key, with none of the selection_ fields the
            // other suggestion builders add.
            putValue("key", suggestion.searchedTerms)
        }

    private fun currentLocationProperties(suggestion: SearchTermItem) =
        Properties().apply {
            putValue("key", suggestion.searchedTerms)
            // A search-term item is reported as a current-location pick from the cache, with a
            // fixed display name and an empty address.
            putValue("selection_type", "currentLocation")
            putValue("selection_reason", "cache")
            putValue("selection_name", "Lieu actuel")
            putValue("selection_address", "")
        }

    fun selectAllProperties() =
        Properties().apply {
            putValue("type", "selectAll")
        }

    fun buildProperties(
        build: String?,
        version: String?,
    ) = Properties().apply {
        putValue("build", build)
        putValue("version", version)
    }

    fun licensePlatesProperties(
        vehicles: List<String>,
        paymentSource: UserPaymentSource,
    ) = Properties().apply {
        putValue("paymentMode", paymentSource.toEventTag())
        // Only the number of plates is sent, never the plates themselves.
        putValue("numberOfLicensePlates", vehicles.size)
    }

    fun rightAttachmentProperties(
        rightFile: RightFile,
        attachment: FileAttachment,
    ) = Properties().apply {
        putValue("fileRightStatus", rightFile.status.toEventTag())
        putValue("attachmentStatus", attachment.status.toEventTag())
    }

    fun rightFileProperties(rightFile: RightFile) =
        Properties().apply {
            // rightFileProperties and rightStatusProperties build identical maps.
            putValue("fileRightStatus", rightFile.status.toEventTag())
        }

    fun rightStatusProperties(rightFile: RightFile) =
        Properties().apply {
            putValue("fileRightStatus", rightFile.status.toEventTag())
        }

    fun paymentMeanProperties() =
        Properties().apply {
            putValue("item", "paymentMean")
        }

    fun forcedProperties(isAddressForcedToSave: Boolean) =
        Properties().apply {
            putValue("forced", isAddressForcedToSave)
        }

    fun savedProperties(isSaved: Boolean) =
        Properties().apply {
            putValue("isSaved", isSaved)
        }

    fun screenEventProperties(
        screen: ScreenName,
        eventName: String,
    ) = Properties().apply {
        putValue("screen", screen.segmentName)
        putValue("eventName", eventName)
    }

    /**
     * putValue returns the same Properties instance, which allows the single-expression form used
     * here and in the next few builders.
     */
    fun screenSource(source: String): Properties = Properties().putValue("screenSource", source)

    fun orderAccessSource(source: String): Properties = Properties().putValue("source", source)

    /**
     * Stores the badge type's name as is, with no tag mapping.
     */
    fun badgeState(type: HomeBadgeType): Properties = Properties().putValue("badgeState", type.name)

    /**
     * Four keys are chained in one expression: item comes from the menu entry's segmentName,
     * followed by three booleans for the highlight, the product badge and the warning badge.
     */
    fun menuItemParams(item: FeatureMenu, isHighlighted: Boolean, isBadgedWithProduct: Boolean, warningBadged: Boolean) =
        Properties().putValue("item", item.segmentName).putValue("highlighted", isHighlighted)
            .putValue("productBadge", isBadgedWithProduct).putValue("warningBadge", warningBadged)

    fun screenOnlyProperties(screen: ScreenName) =
        Properties().apply {
            putValue("screen", screen.segmentName)
        }

    fun orderCompletedProperties(screenName: ScreenName) =
        Properties().apply {
            putValue("screen", screenName.segmentName)
            putValue("type", "orderCompleted")
        }

    fun quoteProperties(
        assetSummary: AssetSummary,
        quoteProposal: QuoteProposal,
    ) = Properties().apply {
        putValue("patnerName", assetSummary.ownerName)
        putValue("assetName", assetSummary.assetName)
        putValue("assetId", assetSummary.assetId)
        // Only the first offer's tracking name is sent, and only when at least one offer exists,
        // because get(0) would throw on an empty list.
        if (quoteProposal.offers.isNotEmpty()) {
            putValue(
                "offerName",
                quoteProposal.offers.get(0).trackingName,
            )
        }
        // vehicleType and productType both come from the proposal type, one through toEventName
        // and one through toApiType.
        putValue("vehicleType", quoteProposal.type.toEventName())
        putValue("totalAmount", quoteProposal.price.amount)
        // The fees and on-demand amounts are added only when present, so those keys may be missing
        // while totalAmount is always written.
        quoteProposal.pricing.fees?.let {
            putValue("feesAmount", it.amount)
        }
        quoteProposal.regularPrice?.let {
            putValue("onDemandAmount", it.amount)
        }
        putValue("productType", quoteProposal.type.toApiType())
    }

    fun vehicleTypeProperties(type: AssociatedVehicleType) =
        Properties().apply {
            // Uses Map.put instead of putValue. The key lands in the same map, but put returns the
            // previous value, which is ignored inside apply.
            put("vehicleType", type.toEventTag())
        }

    fun trackingEventProperties(trackingName: String?) =
        Properties().apply {
            putValue("eventName", trackingName ?: "Unknown Event")
        }

    fun reconnectProperties() =
        Properties().apply {
            putValue("isReconnect", true)
        }

    fun cardTypeProperties(cardType: PaymentSourceType) =
        Properties().apply {
            // Stores the PaymentSourceType object itself rather than a string derived through
            // toEventTag.
            putValue("cardType", cardType)
        }

    fun errorCodeProperties(errorCode: String) =
        Properties().apply {
            putValue("errorCode", errorCode)
        }

    fun typeSelectedProperties(isUserAddressSelected: Boolean) =
        Properties().apply {
            // The Boolean goes through a toEventTag extension instead of being stored as true or
            // false.
            putValue("typeSelected", isUserAddressSelected.toEventTag())
        }

    private fun suggestionSelectionProperties(suggestion: PlaceSuggestionItem): Properties =
        Properties().apply {
            putValue("key", suggestion.searchedTerms)
            putValue("selection_reason", "cache")
            // The type mapping matches selectedItemProperties: city, asset and places get their
            // own labels, and every other place type counts as address. The reason here is cache
            // instead of textualSearch.
            val selectionType =
                when (suggestion.suggestion.type) {
                    PlaceType.TYPE_CITY -> "city"
                    PlaceType.TYPE_ASSET -> "asset"
                    PlaceType.TYPE_PLACES -> "place"
                    else -> "address"
                }
            putValue("selection_type", selectionType)
            putValue("selection_name", suggestion.suggestion.name)
            putValue("selection_address", suggestion.suggestion.address)
        }

    fun subscriptionDestinationProperties() =
        Properties().apply {
            putValue("goTo", "SUBSCRIPTION")
        }

    fun onDemandDestinationProperties() =
        Properties().apply {
            putValue("goTo", "ON_DEMAND")
        }

    fun subscriptionModeProperties(subsMode: Boolean) =
        Properties().apply {
            // Here the screen key holds subscription or booking, not a ScreenName segment name as
            // in the other builders.
            putValue("screen", if (subsMode) "subscription" else "booking")
        }

    fun debtProperties(hasDebt: Boolean) =
        Properties().apply {
            putValue("stillInDebt", hasDebt)
        }

    fun openedProperties(isOpen: Boolean) =
        Properties().apply {
            putValue("isOpened", isOpen)
        }

    fun selectProperties(selected: Boolean) =
        Properties().apply {
            putValue("select", selected)
        }

    fun vehicleRightProperties(withWehicleRights: Boolean) =
        Properties().apply {
            putValue("withVehicleRight", withWehicleRights)
        }

    fun methodProperties(method: String) =
        Properties().apply {
            putValue("method", method)
        }

    private fun textualAddressProperties(
        suggestion: GoogleSuggestionItem,
        address: String?,
    ): Properties =
        Properties().apply {
            // Google suggestions take their name from the title and their address from the caller.
            // A null address is stored as an empty string, so the key is always present.
            putValue("key", suggestion.searchedTerms)
            putValue("selection_type", "address")
            putValue("selection_name", suggestion.title)
            putValue("selection_reason", "textualSearch")
            putValue("selection_address", address ?: "")
        }

    private fun selectedItemProperties(selectedItem: FullSuggestionItem): Properties =
        Properties().apply {
            putValue("key", selectedItem.searchedTerms)
            val selectionType =
                when (selectedItem.suggestion.type) {
                    PlaceType.TYPE_CITY -> "city"
                    PlaceType.TYPE_ASSET -> "asset"
                    PlaceType.TYPE_PLACES -> "place"
                    else -> "address"
                }
            putValue("selection_type", selectionType)
            putValue("selection_name", selectedItem.suggestion.name)
            putValue("selection_address", selectedItem.suggestion.address)
            putValue("selection_reason", "textualSearch")
        }

    fun proposalCountProperties(proposals: List<UserPostalAddress>) =
        Properties().apply {
            // Only the number of proposed postal addresses is recorded.
            putValue("numberOfProposals", proposals.size)
        }

    fun deselectAllProperties() =
        Properties().apply {
            putValue("type", "deselectAll")
        }

    fun attachmentProperties(attachment: Attachment) =
        Properties().apply {
            putValue(
                "fileType",
                attachment.type,
            )
            // The attachment's type and size are stored as the object exposes them, without
            // conversion.
            putValue("fileSize", attachment.size)
        }

    fun consentProperties(
        type: OptinType,
        consent: Boolean,
    ) = Properties().apply {
        putValue("consentType", type.segmentName)
        putValue("oldValue", consent)
    }

    fun marketingOptinProperties(marketing: Boolean) =
        Properties().apply {
            putValue("OptinCOMEmail", marketing)
        }

    fun nullableScreenProperties(screenName: ScreenName?) =
        Properties().apply {
            // A null screen stores a null value rather than omitting the key.
            putValue("screen", screenName?.segmentName)
        }

    fun typeProperties(type: String) =
        Properties().apply {
            putValue("type", type)
        }

    fun corruptedPromoProperties(
        code: String,
        codeType: String?,
    ) = Properties().apply {
        // status is fixed to dataCorrupted, while the code type goes through the nullable
        // toEventTag like the other promo builders.
        putValue("status", "dataCorrupted")
        putValue("promoCodeName", code)
        putValue("type", codeType.toEventTag())
    }

    fun formCheckProperties(
        tvaFilled: Boolean,
        companyNameFilled: Boolean,
        professionnalCheckboxTicked: Boolean,
    ) = Properties().apply {
        putValue("tva", tvaFilled)
        putValue("companyName", companyNameFilled)
        putValue("professional", professionnalCheckboxTicked)
    }

    fun promoCodeDetailProperties(
        promoCode: PromoCode,
        codeType: String?,
        screen: ScreenName,
    ) = Properties().apply {
        // The values come from two sources: type tags the caller's codeType string, while codeType
        // stores the promo code's own type segment name.
        put("promoCodeName", promoCode.title)
        put("type", codeType.toEventTag())
        put("codeType", promoCode.type.segmentName)
        put("screen", screen.segmentName)
    }

    fun promoCodeProperties(
        codePromo: String?,
        codeType: String?,
    ) = Properties().apply {
        put("promoCodeName", codePromo)
        put("type", codeType.toEventTag())
    }

    fun promoDisplayProperties(
        screenName: ScreenName,
        promoCodeDisplayed: Boolean?,
    ) = Properties().apply {
        putValue("screen", screenName.segmentName)
        // toEventTag receives the nullable Boolean, so a null display flag also reaches it.
        putValue("type", promoCodeDisplayed.toEventTag())
    }

    fun optionalInstallmentsProperties(installments: List<PaymentInstallment>) =
        Properties().apply {
            // True when at least one installment is a MultiInstallmentsPayment; an empty list
            // gives false.
            putValue("isOptionalInstallmentsDisplay", installments.any { it is MultiInstallmentsPayment })
        }

    fun errorTypeProperties(errorCode: String?) =
        Properties().apply {
            // A null error code becomes an empty string, so the type key is always written.
            putValue("type", errorCode ?: "")
        }
}
