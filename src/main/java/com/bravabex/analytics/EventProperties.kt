package com.bravabex.analytics

import com.bravabex.analytics.Analytics.OptinType
import com.bravabex.analytics.Analytics.ScreenName
import com.bravabex.data.order.toApiType
import com.bravabex.domain.account.car.VehicleAndRight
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
import com.segment.analytics.q_2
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
    private val FORMATTER = DateTimeFormatter.o

    /**
     * Each suggestion subtype has its own property shape. All of them carry "key" with the
     * searched terms, and all except recent searches also carry selection fields.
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
        q_2().apply {
            n("type", "offStreet")
        }

    fun onStreetProperties() =
        q_2().apply {
            n("type", "onStreet")
        }

    fun itemCountProperties(itemCount: Int) =
        q_2().apply {
            n("itemCount", itemCount)
        }

    fun accessTypeProperties(fromWhere: String) =
        q_2().apply {
            n("accessType", fromWhere)
        }

    fun exceptionCodeProperties(error: Throwable) =
        q_2().apply {
            // The message may be null, so errorCode can be sent as null.
            n("errorCode", error.message)
        }

    fun accountExistsProperties() =
        q_2().apply {
            n("description", "account.exists.already")
        }

    fun vehicleFilterProperties(filter: VehicleType?) =
        q_2().apply {
            n("vehicleType", filter.toEventTag())
        }

    fun vehicleAndRightProperties(vehicleAndRight: VehicleAndRight) =
        q_2().apply {
            vehicleAndRight.rightStatus.toEventTag()?.let { n("fileRightStatus", it) }
        }

    fun assetSummaryProperties(assetSummary: AssetSummary) =
        q_2().apply {
            n("assetId", assetSummary.assetId)
            n("assetName", assetSummary.assetName)
            n("partnerId", assetSummary.ownerId)
        }

    fun partnerProperties(partnerId: String) =
        q_2().apply {
            n("partnerId", partnerId)
        }

    fun filtersProperties(
        filtersPlateNumbers: Int,
        filterType: List<Pair<ProductType, AssetType>>?,
    ) = q_2().apply {
        n("filtersPlateNumbers", filtersPlateNumbers)
        // Each filter becomes "apiType:assetType". A null list stays null instead of becoming an
        // empty list.
        val typeFilter =
            filterType?.map { (productType, assetType) ->
                "${productType.toApiType()}:$assetType"
            }
        n("filtersType", typeFilter)
    }

    fun productTypeProperties(productType: ProductType): q_2 =
        q_2().apply {
            // Always tagged as off-street. On-street product types cannot be told apart through
            // this method.
            n("type", productType.toEventTag(AssetType.OFF_STREET))
        }

    fun debtPaymentProperties(
        debt: UnpaidDebt,
        paymentSource: UserPaymentSource?,
    ) = q_2().apply {
        n("paymentMode", paymentSource?.toEventTag())
        // Invoices with no asset summaries default to off-street, so purchaseType is always
        // computed.
        val assetType = debt.invoice.assetSummaries.firstOrNull()?.assetType ?: AssetType.OFF_STREET
        n("purchaseType", debt.invoice.productType.toEventTag(assetType))
    }

    fun purchaseProperties(
        paymentSource: UserPaymentSource,
        proposal: QuoteProposal,
        assetType: AssetType,
        installments: PaymentInstallment?,
    ) = q_2().apply {
        n("paymentMode", paymentSource.toEventTag())
        n("purchaseType", proposal.type.toEventTag(assetType))
        n("withVehicleRight", proposal.vehicleRight != null)
        // installments may be null, so toEventTag is called on the nullable receiver.
        n("selectedInstallment", installments.toEventTag())
    }

    fun userIdProperties(accountId: Long) =
        q_2().apply {
            n("userId", accountId)
        }

    fun screenProperties(screen: ScreenName) =
        q_2().apply {
            n("screen", screen.segmentName)
        }

    fun providerProperties(provider: SocialLoginType? = null) =
        q_2().apply {
            // A missing provider means an email/password login, reported as "email". Social
            // providers are sent as their lowercase enum name.
            n("provider", provider?.name?.lowercase() ?: "email")
        }

    fun sameAddressProperties(toggleValue: Boolean) =
        q_2().apply {
            n("useSameAddress", toggleValue)
        }

    fun vehiclesItemProperties() =
        q_2().apply {
            n("item", "vehicles")
        }

    fun billingAddressProperties() =
        q_2().apply {
            n("item", "billingAddress")
        }

    fun proposalTypeProperties(defaultProposal: Boolean) =
        q_2().apply {
            // Reports whether the default proposal was kept ("default") or changed ("custom").
            val type =
                if (defaultProposal) {
                    "default"
                } else {
                    "custom"
                }
            n("type", type)
        }

    /**
     * Only the exception class's simple name is sent, not its message. Anonymous classes therefore
     * give an empty name.
     */
    private fun throwableProperties(throwable: Throwable) =
        q_2().apply {
            n("description", throwable::class.java.simpleName)
        }

    fun subscriptionProperties(
        assetSummary: AssetSummary,
        proposal: SubscriptionProduct,
    ) = q_2().apply {
        n("patnerName", assetSummary.ownerName)
        n("assetName", assetSummary.assetName)
        n("assetId", assetSummary.assetId)
        n("vehicleType", proposal.productType.toEventName())
        n("specialTariff", proposal.vehicleRight != null)
    }

    fun informationProperties() =
        q_2().apply {
            n("item", "information")
        }

    fun changePasswordProperties() =
        q_2().apply {
            n("item", "changePassword")
        }

    fun deleteAccountProperties() =
        q_2().apply {
            n("item", "deleteAccount")
        }

    fun handsFreeProperties() =
        q_2().apply {
            n("item", "handsFree")
        }

    fun errorMessageProperties(error: Throwable) =
        q_2().apply {
            n("errorCode", error.message)
        }

    fun pageProperties(
        page: Int,
        elementsPerPage: Int,
    ) = q_2().apply {
        n("page_size", elementsPerPage)
        n("page_index", page)
    }

    fun monthRangeProperties(
        now: YearMonth,
        start: YearMonth,
        end: YearMonth,
    ) = q_2().apply {
        // Whole months from now to start: a start two months ahead gives 2, one month back gives
        // -1. The Long is narrowed to Int, which is safe for any realistic month span.
        n("nowToStart", ChronoUnit.MONTHS.between(now, start).toInt())
        // Counted the same way as nowToStart, so the two values can be compared directly.
        n("nowToEnd", ChronoUnit.MONTHS.between(now, end).toInt())
    }

    fun thrownProperties(throwable: Throwable) = throwableProperties(throwable)

    fun urlHostProperties(url: String) =
        q_2().apply {
            // java.net.URL throws MalformedURLException for a string with no valid protocol, so
            // callers must pass an absolute URL.
            n("host", URL(url).host)
        }

    fun pinCodeFallbackProperties() =
        q_2().apply {
            n("type", "pinCodeFallback")
        }

    fun qrCodeFallbackProperties() =
        q_2().apply {
            n("type", "qrCodeFallback")
        }

    fun gateActionProperties(
        action: GateType,
        sessionId: Long?,
        assetId: Long,
        assetName: String,
        numberOfRetry: Int,
        date: Long,
    ) = q_2().apply {
        n("action", action.toEventTag())
        n("assetId", assetId)
        // sessionId is nullable, so "sessionID" may be sent as null when there is no session.
        n("sessionID", sessionId)
        n("assetName", assetName)
        n("numberOfRetry", numberOfRetry)
        n("date", date)
    }

    fun otherDebtProperties(hasDebt: Boolean) =
        q_2().apply {
            n("hasOtherDebt", hasDebt)
        }

    fun enabledProperties(isEnabled: Boolean) =
        q_2().apply {
            n("isEnabled", isEnabled)
        }

    fun pricesProperties(hasPrices: Boolean) =
        q_2().apply {
            n("hasPrices", hasPrices)
        }

    fun exceptionProperties(throwable: Throwable) = throwableProperties(throwable)

    fun failureProperties(throwable: Throwable) = throwableProperties(throwable)

    fun promoErrorProperties(
        errorCode: String?,
        promoCode: String,
        type: String?,
    ) = q_2().apply {
        n("errorCode", errorCode)
        n("promoCodeName", promoCode)
        n("type", type.toEventTag())
    }

    fun datePickerProperties(
        eventName: String?,
        start: ZonedDateTime,
        end: ZonedDateTime,
        availableDates: QuoteAvailableDates?,
        screenName: ScreenName,
    ) = q_2().apply {
        n("screen", screenName)
        n("startDate", start.format(FORMATTER))
        n("endDate", end.format(FORMATTER))
        // Always sends a value, so the event never lacks eventName.
        n("eventName", eventName ?: "Unknown Event")
        val type =
            when (availableDates) {
                is SlidingAvailableDates -> "DURATION"
                is FixedRangeAvailableDates -> availableDates.regularity.name
                else -> "UNKNOWN"
            }
        n("pickerType", type)
    }

    fun reasonUrlProperties(
        reason: String,
        url: String?,
    ) = q_2().apply {
        n("reason", reason)
        // A null url just omits "host", but a non-null url that cannot be parsed throws, as in
        // urlHostProperties.
        url?.let { n("host", URL(it).host) }
    }

    fun activatedProperties(checked: Boolean) =
        q_2().apply {
            n("activated", checked)
        }

    fun invoicesProperties(
        nbOfInvoices: Int,
        minDateInvoice: ZonedDateTime,
        maxDateInvoices: ZonedDateTime,
    ) = q_2().apply {
        n("numberOfInvoices", nbOfInvoices)
        // Counts complete days only, so 47 hours apart gives 1. The value is negative if
        // maxDateInvoices is earlier than minDateInvoice.
        n(
            "durationBetweenInvoices",
            ChronoUnit.DAYS.between(minDateInvoice, maxDateInvoices),
        )
    }

    fun utmProperties(
        url: String?,
        utm_source: String?,
        utm_medium: String?,
        utm_campaign: String?,
    ) = q_2().apply {
        n("utm_source", utm_source)
        n("utm_medium", utm_medium)
        n("utm_campaign", utm_campaign)
        n("url", url)
    }

    fun engagementProperties(selected: SubscriptionProductRate) =
        q_2().apply {
            n("engagementMonthsCount", selected.commitment.period.months)
        }

    fun quoteCountProperties(count: Int) =
        q_2().apply {
            n("quoteCount", count)
        }

    fun subscriptionTypeProperties(vehicleType: AssociatedVehicleType) =
        productTypeProperties(
            when (vehicleType) {
                AssociatedVehicleType.BIKE -> ProductType.BIKE_SUBSCRIPTION
                AssociatedVehicleType.MOTO -> ProductType.MOTO_SUBSCRIPTION
                AssociatedVehicleType.CAR -> ProductType.SUBSCRIPTION
            },
        )

    private fun suggestionKeyProperties(suggestion: RecentSearchItem) =
        q_2().apply {
            n("key", suggestion.searchedTerms)
        }

    private fun currentLocationProperties(suggestion: SearchTermItem) =
        q_2().apply {
            n("key", suggestion.searchedTerms)
            n("selection_type", "currentLocation")
            n("selection_reason", "cache")
            n("selection_name", "Lieu actuel")
            // The current location has no address text, so an empty string keeps the key present
            // like the other suggestion shapes.
            n("selection_address", "")
        }

    fun selectAllProperties() =
        q_2().apply {
            n("type", "selectAll")
        }

    fun buildProperties(
        build: String?,
        version: String?,
    ) = q_2().apply {
        n("build", build)
        n("version", version)
    }

    fun licensePlatesProperties(
        vehicles: List<String>,
        paymentSource: UserPaymentSource,
    ) = q_2().apply {
        n("paymentMode", paymentSource.toEventTag())
        // Only the count of plates is sent, never the plate strings themselves.
        n("numberOfLicensePlates", vehicles.size)
    }

    fun rightAttachmentProperties(
        rightFile: RightFile,
        attachment: FileAttachment,
    ) = q_2().apply {
        n("fileRightStatus", rightFile.status.toEventTag())
        n("attachmentStatus", attachment.status.toEventTag())
    }

    fun rightFileProperties(rightFile: RightFile) =
        q_2().apply {
            n("fileRightStatus", rightFile.status.toEventTag())
        }

    fun rightStatusProperties(rightFile: RightFile) =
        q_2().apply {
            n("fileRightStatus", rightFile.status.toEventTag())
        }

    fun paymentMeanProperties() =
        q_2().apply {
            n("item", "paymentMean")
        }

    fun forcedProperties(isAddressForcedToSave: Boolean) =
        q_2().apply {
            n("forced", !isAddressForcedToSave)
        }

    fun savedProperties(isSaved: Boolean) =
        q_2().apply {
            n("isSaved", isSaved)
        }

    fun screenEventProperties(
        screen: ScreenName,
        eventName: String,
    ) = q_2().apply {
        n("screen", screen.segmentName)
        n("eventName", eventName)
    }

    fun screenOnlyProperties(screen: ScreenName) =
        q_2().apply {
            n("screen", screen.segmentName)
        }

    fun orderCompletedProperties(screenName: ScreenName) =
        q_2().apply {
            n("screen", screenName.segmentName)
            n("type", "orderCompleted")
        }

    fun quoteProperties(
        assetSummary: AssetSummary,
        quoteProposal: QuoteProposal,
    ) = q_2().apply {
        n("patnerName", assetSummary.ownerName)
        n("assetName", assetSummary.assetName)
        n("assetId", assetSummary.assetId)
        // Only the first offer is tracked. The guard keeps get(0) from throwing on an empty list.
        if (quoteProposal.offers.isNotEmpty()) {
            n(
                "offerName",
                quoteProposal.offers.get(0).trackingName,
            )
        }
        n("vehicleType", quoteProposal.type.toEventName())
        n("totalAmount", quoteProposal.price.amount)
        // Fees and regular price are optional, so their keys appear only when present.
        quoteProposal.pricing.fees?.let {
            n("feesAmount", it.amount)
        }
        quoteProposal.regularPrice?.let {
            n("onDemandAmount", it.amount)
        }
        n("productType", quoteProposal.type.toApiType())
    }

    fun vehicleTypeProperties(type: AssociatedVehicleType) =
        q_2().apply {
            put("vehicleType", type.toEventTag())
        }

    fun trackingEventProperties(trackingName: String?) =
        q_2().apply {
            n("eventName", trackingName ?: "Unknown Event")
        }

    fun reconnectProperties() =
        q_2().apply {
            n("isReconnect", true)
        }

    fun cardTypeProperties(cardType: PaymentSourceType) =
        q_2().apply {
            n("cardType", cardType)
        }

    fun errorCodeProperties(errorCode: String) =
        q_2().apply {
            n("errorCode", errorCode)
        }

    fun typeSelectedProperties(isUserAddressSelected: Boolean) =
        q_2().apply {
            n("typeSelected", isUserAddressSelected.toEventTag())
        }

    private fun suggestionSelectionProperties(suggestion: PlaceSuggestionItem): q_2 =
        q_2().apply {
            n("key", suggestion.searchedTerms)
            n("selection_reason", "cache")
            val selectionType =
                when (suggestion.suggestion.type) {
                    PlaceType.TYPE_CITY -> "city"
                    PlaceType.TYPE_ASSET -> "asset"
                    PlaceType.TYPE_PLACES -> "place"
                    else -> "address"
                }
            n("selection_type", selectionType)
            n("selection_name", suggestion.suggestion.name)
            n("selection_address", suggestion.suggestion.address)
        }

    fun subscriptionDestinationProperties() =
        q_2().apply {
            n("goTo", "SUBSCRIPTION")
        }

    fun onDemandDestinationProperties() =
        q_2().apply {
            n("goTo", "ON_DEMAND")
        }

    fun subscriptionModeProperties(subsMode: Boolean) =
        q_2().apply {
            // The boolean is turned into a screen label: true gives "subscription", false gives
            // "booking".
            n("screen", if (subsMode) "subscription" else "booking")
        }

    fun debtProperties(hasDebt: Boolean) =
        q_2().apply {
            n("stillInDebt", hasDebt)
        }

    fun openedProperties(isOpen: Boolean) =
        q_2().apply {
            n("isOpened", isOpen)
        }

    fun selectProperties(selected: Boolean) =
        q_2().apply {
            n("select", selected)
        }

    fun vehicleRightProperties(withWehicleRights: Boolean) =
        q_2().apply {
            n("withVehicleRight", withWehicleRights)
        }

    fun methodProperties(method: String) =
        q_2().apply {
            n("method", method)
        }

    private fun textualAddressProperties(
        suggestion: GoogleSuggestionItem,
        address: String?,
    ): q_2 =
        q_2().apply {
            n("key", suggestion.searchedTerms)
            n("selection_type", "address")
            n("selection_name", suggestion.title)
            n("selection_reason", "textualSearch")
            // A missing address is sent as an empty string rather than null, so
            // "selection_address" is always a string.
            n("selection_address", address ?: "")
        }

    private fun selectedItemProperties(selectedItem: FullSuggestionItem): q_2 =
        q_2().apply {
            n("key", selectedItem.searchedTerms)
            val selectionType =
                when (selectedItem.suggestion.type) {
                    PlaceType.TYPE_CITY -> "city"
                    PlaceType.TYPE_ASSET -> "asset"
                    PlaceType.TYPE_PLACES -> "place"
                    else -> "address"
                }
            n("selection_type", selectionType)
            n("selection_name", selectedItem.suggestion.name)
            n("selection_address", selectedItem.suggestion.address)
            n("selection_reason", "textualSearch")
        }

    fun proposalCountProperties(proposals: List<UserPostalAddress>) =
        q_2().apply {
            // Only the number of proposed addresses is recorded, not their content.
            n("numberOfProposals", proposals.size)
        }

    fun deselectAllProperties() =
        q_2().apply {
            n("type", "deselectAll")
        }

    fun attachmentProperties(attachment: Attachment) =
        q_2().apply {
            n(
                "fileType",
                attachment.type,
            )
            n("fileSize", attachment.size)
        }

    fun consentProperties(
        type: OptinType,
        consent: Boolean,
    ) = q_2().apply {
        n("consentType", type.segmentName)
        // Records the consent value under "oldValue", together with the consent type.
        n("oldValue", consent)
    }

    fun marketingOptinProperties(marketing: Boolean) =
        q_2().apply {
            n("OptinCOMEmail", marketing)
        }

    fun nullableScreenProperties(screenName: ScreenName?) =
        q_2().apply {
            n("screen", screenName?.segmentName)
        }

    fun typeProperties(type: String) =
        q_2().apply {
            n("type", type)
        }

    fun corruptedPromoProperties(
        code: String,
        codeType: String?,
    ) = q_2().apply {
        n("status", "dataCorrupted")
        n("promoCodeName", code)
        n("type", codeType.toEventTag())
    }

    fun formCheckProperties(
        tvaFilled: Boolean,
        companyNameFilled: Boolean,
        professionnalCheckboxTicked: Boolean,
    ) = q_2().apply {
        n("tva", tvaFilled)
        n("companyName", companyNameFilled)
        n("professional", professionnalCheckboxTicked)
    }

    fun promoCodeDetailProperties(
        promoCode: PromoCode,
        codeType: String?,
        screen: ScreenName,
    ) = q_2().apply {
        put("promoCodeName", promoCode.title)
        put("type", codeType.toEventTag())
        put("codeType", promoCode.type.segmentName)
        put("screen", screen.segmentName)
    }

    fun promoCodeProperties(
        codePromo: String?,
        codeType: String?,
    ) = q_2().apply {
        put("promoCodeName", codePromo)
        put("type", codeType.toEventTag())
    }

    fun promoDisplayProperties(
        screenName: ScreenName,
        promoCodeDisplayed: Boolean?,
    ) = q_2().apply {
        n("screen", screenName.segmentName)
        n("type", promoCodeDisplayed.toEventTag())
    }

    fun optionalInstallmentsProperties(installments: List<PaymentInstallment>) =
        q_2().apply {
            // True only if at least one offered installment is a multi-installment payment. An
            // empty list gives false.
            n("isOptionalInstallmentsDisplay", installments.any { it is MultiInstallmentsPayment })
        }

    fun errorTypeProperties(errorCode: String?) =
        q_2().apply {
            // A null code is sent as an empty string so "type" is always set.
            n("type", errorCode ?: "")
        }
}
