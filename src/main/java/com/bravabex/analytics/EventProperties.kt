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
        Properties().apply {
            n("type", "offStreet")
        }

    fun onStreetProperties() =
        Properties().apply {
            n("type", "onStreet")
        }

    fun itemCountProperties(itemCount: Int) =
        Properties().apply {
            n("itemCount", itemCount)
        }

    fun accessTypeProperties(fromWhere: String) =
        Properties().apply {
            n("accessType", fromWhere)
        }

    fun exceptionCodeProperties(error: Throwable) =
        Properties().apply {
            // The message may be null, so errorCode can be sent as null.
            n("errorCode", error.message)
        }

    fun accountExistsProperties() =
        Properties().apply {
            n("description", "account.exists.already")
        }

    fun vehicleFilterProperties(filter: VehicleType?) =
        Properties().apply {
            n("vehicleType", filter.toEventTag())
        }

    fun vehicleAndRightProperties(vehicleAndRight: VehicleAndRight) =
        Properties().apply {
            vehicleAndRight.rightStatus.toEventTag()?.let { n("fileRightStatus", it) }
        }

    fun assetSummaryProperties(assetSummary: AssetSummary) =
        Properties().apply {
            n("assetId", assetSummary.assetId)
            n("assetName", assetSummary.assetName)
            n("partnerId", assetSummary.ownerId)
        }

    fun partnerProperties(partnerId: String) =
        Properties().apply {
            n("partnerId", partnerId)
        }

    fun filtersProperties(
        filtersPlateNumbers: Int,
        filterType: List<Pair<ProductType, AssetType>>?,
    ) = Properties().apply {
        n("filtersPlateNumbers", filtersPlateNumbers)
        // Each filter becomes "apiType:assetType". A null list stays null instead of becoming an
        // empty list.
        val typeFilter =
            filterType?.map { (productType, assetType) ->
                "${productType.toApiType()}:$assetType"
            }
        n("filtersType", typeFilter)
    }

    fun productTypeProperties(productType: ProductType): Properties =
        Properties().apply {
            // Always tagged as off-street. On-street product types cannot be told apart through
            // this method.
            n("type", productType.toEventTag(AssetType.OFF_STREET))
        }

    fun debtPaymentProperties(
        debt: UnpaidDebt,
        paymentSource: UserPaymentSource?,
    ) = Properties().apply {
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
    ) = Properties().apply {
        n("paymentMode", paymentSource.toEventTag())
        n("purchaseType", proposal.type.toEventTag(assetType))
        n("withVehicleRight", proposal.vehicleRight != null)
        // installments may be null, so toEventTag is called on the nullable receiver.
        n("selectedInstallment", installments.toEventTag())
    }

    fun userIdProperties(accountId: Long) =
        Properties().apply {
            n("userId", accountId)
        }

    fun screenProperties(screen: ScreenName) =
        Properties().apply {
            n("screen", screen.segmentName)
        }

    fun providerProperties(provider: SocialLoginType? = null) =
        Properties().apply {
            // A missing provider means an email/password login, reported as "email". Social
            // providers are sent as their lowercase enum name.
            n("provider", provider?.name?.lowercase() ?: "email")
        }

    fun sameAddressProperties(toggleValue: Boolean) =
        Properties().apply {
            n("useSameAddress", toggleValue)
        }

    fun vehiclesItemProperties() =
        Properties().apply {
            n("item", "vehicles")
        }

    fun billingAddressProperties() =
        Properties().apply {
            n("item", "billingAddress")
        }

    fun proposalTypeProperties(defaultProposal: Boolean) =
        Properties().apply {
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
        Properties().apply {
            n("description", throwable::class.java.simpleName)
        }

    fun subscriptionProperties(
        assetSummary: AssetSummary,
        proposal: SubscriptionProduct,
    ) = Properties().apply {
        n("patnerName", assetSummary.ownerName)
        n("assetName", assetSummary.assetName)
        n("assetId", assetSummary.assetId)
        n("vehicleType", proposal.productType.toEventName())
        n("specialTariff", proposal.vehicleRight != null)
    }

    fun informationProperties() =
        Properties().apply {
            n("item", "information")
        }

    fun changePasswordProperties() =
        Properties().apply {
            n("item", "changePassword")
        }

    fun deleteAccountProperties() =
        Properties().apply {
            n("item", "deleteAccount")
        }

    fun handsFreeProperties() =
        Properties().apply {
            n("item", "handsFree")
        }

    fun errorMessageProperties(error: Throwable) =
        Properties().apply {
            n("errorCode", error.message)
        }

    fun pageProperties(
        page: Int,
        elementsPerPage: Int,
    ) = Properties().apply {
        n("page_size", elementsPerPage)
        n("page_index", page)
    }

    fun monthRangeProperties(
        now: YearMonth,
        start: YearMonth,
        end: YearMonth,
    ) = Properties().apply {
        // Whole months from now to start: a start two months ahead gives 2, one month back gives
        // -1. The Long is narrowed to Int, which is safe for any realistic month span.
        n("nowToStart", ChronoUnit.MONTHS.between(now, start).toInt())
        // Counted the same way as nowToStart, so the two values can be compared directly.
        n("nowToEnd", ChronoUnit.MONTHS.between(now, end).toInt())
    }

    fun thrownProperties(throwable: Throwable) = throwableProperties(throwable)

    fun urlHostProperties(url: String) =
        Properties().apply {
            // java.net.URL throws MalformedURLException for a string with no valid protocol, so
            // callers must pass an absolute URL.
            n("host", URL(url).host)
        }

    fun pinCodeFallbackProperties() =
        Properties().apply {
            n("type", "pinCodeFallback")
        }

    fun qrCodeFallbackProperties() =
        Properties().apply {
            n("type", "qrCodeFallback")
        }

    fun gateActionProperties(
        action: GateType,
        sessionId: Long?,
        assetId: Long,
        assetName: String,
        numberOfRetry: Int,
        date: Long,
    ) = Properties().apply {
        n("action", action.toEventTag())
        n("assetId", assetId)
        // sessionId is nullable, so "sessionID" may be sent as null when there is no session.
        n("sessionID", sessionId)
        n("assetName", assetName)
        n("numberOfRetry", numberOfRetry)
        n("date", date)
    }

    fun otherDebtProperties(hasDebt: Boolean) =
        Properties().apply {
            n("hasOtherDebt", hasDebt)
        }

    fun enabledProperties(isEnabled: Boolean) =
        Properties().apply {
            n("isEnabled", isEnabled)
        }

    fun pricesProperties(hasPrices: Boolean) =
        Properties().apply {
            n("hasPrices", hasPrices)
        }

    fun exceptionProperties(throwable: Throwable) = throwableProperties(throwable)

    fun failureProperties(throwable: Throwable) = throwableProperties(throwable)

    fun promoErrorProperties(
        errorCode: String?,
        promoCode: String,
        type: String?,
    ) = Properties().apply {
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
    ) = Properties().apply {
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
    ) = Properties().apply {
        n("reason", reason)
        // A null url just omits "host", but a non-null url that cannot be parsed throws, as in
        // urlHostProperties.
        url?.let { n("host", URL(it).host) }
    }

    fun activatedProperties(checked: Boolean) =
        Properties().apply {
            n("activated", checked)
        }

    fun invoicesProperties(
        nbOfInvoices: Int,
        minDateInvoice: ZonedDateTime,
        maxDateInvoices: ZonedDateTime,
    ) = Properties().apply {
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
    ) = Properties().apply {
        n("utm_source", utm_source)
        n("utm_medium", utm_medium)
        n("utm_campaign", utm_campaign)
        n("url", url)
    }

    fun engagementProperties(selected: SubscriptionProductRate) =
        Properties().apply {
            n("engagementMonthsCount", selected.commitment.period.months)
        }

    fun quoteCountProperties(count: Int) =
        Properties().apply {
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
        Properties().apply {
            n("key", suggestion.searchedTerms)
        }

    private fun currentLocationProperties(suggestion: SearchTermItem) =
        Properties().apply {
            n("key", suggestion.searchedTerms)
            n("selection_type", "currentLocation")
            n("selection_reason", "cache")
            n("selection_name", "Lieu actuel")
            // The current location has no address text, so an empty string keeps the key present
            // like the other suggestion shapes.
            n("selection_address", "")
        }

    fun selectAllProperties() =
        Properties().apply {
            n("type", "selectAll")
        }

    fun buildProperties(
        build: String?,
        version: String?,
    ) = Properties().apply {
        n("build", build)
        n("version", version)
    }

    fun licensePlatesProperties(
        vehicles: List<String>,
        paymentSource: UserPaymentSource,
    ) = Properties().apply {
        n("paymentMode", paymentSource.toEventTag())
        // Only the count of plates is sent, never the plate strings themselves.
        n("numberOfLicensePlates", vehicles.size)
    }

    fun rightAttachmentProperties(
        rightFile: RightFile,
        attachment: FileAttachment,
    ) = Properties().apply {
        n("fileRightStatus", rightFile.status.toEventTag())
        n("attachmentStatus", attachment.status.toEventTag())
    }

    fun rightFileProperties(rightFile: RightFile) =
        Properties().apply {
            n("fileRightStatus", rightFile.status.toEventTag())
        }

    fun rightStatusProperties(rightFile: RightFile) =
        Properties().apply {
            n("fileRightStatus", rightFile.status.toEventTag())
        }

    fun paymentMeanProperties() =
        Properties().apply {
            n("item", "paymentMean")
        }

    fun forcedProperties(isAddressForcedToSave: Boolean) =
        Properties().apply {
            n("forced", !isAddressForcedToSave)
        }

    fun savedProperties(isSaved: Boolean) =
        Properties().apply {
            n("isSaved", isSaved)
        }

    fun screenEventProperties(
        screen: ScreenName,
        eventName: String,
    ) = Properties().apply {
        n("screen", screen.segmentName)
        n("eventName", eventName)
    }

    fun screenOnlyProperties(screen: ScreenName) =
        Properties().apply {
            n("screen", screen.segmentName)
        }

    fun orderCompletedProperties(screenName: ScreenName) =
        Properties().apply {
            n("screen", screenName.segmentName)
            n("type", "orderCompleted")
        }

    fun quoteProperties(
        assetSummary: AssetSummary,
        quoteProposal: QuoteProposal,
    ) = Properties().apply {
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
        Properties().apply {
            put("vehicleType", type.toEventTag())
        }

    fun trackingEventProperties(trackingName: String?) =
        Properties().apply {
            n("eventName", trackingName ?: "Unknown Event")
        }

    fun reconnectProperties() =
        Properties().apply {
            n("isReconnect", true)
        }

    fun cardTypeProperties(cardType: PaymentSourceType) =
        Properties().apply {
            n("cardType", cardType)
        }

    fun errorCodeProperties(errorCode: String) =
        Properties().apply {
            n("errorCode", errorCode)
        }

    fun typeSelectedProperties(isUserAddressSelected: Boolean) =
        Properties().apply {
            n("typeSelected", isUserAddressSelected.toEventTag())
        }

    private fun suggestionSelectionProperties(suggestion: PlaceSuggestionItem): Properties =
        Properties().apply {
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
        Properties().apply {
            n("goTo", "SUBSCRIPTION")
        }

    fun onDemandDestinationProperties() =
        Properties().apply {
            n("goTo", "ON_DEMAND")
        }

    fun subscriptionModeProperties(subsMode: Boolean) =
        Properties().apply {
            // The boolean is turned into a screen label: true gives "subscription", false gives
            // "booking".
            n("screen", if (subsMode) "subscription" else "booking")
        }

    fun debtProperties(hasDebt: Boolean) =
        Properties().apply {
            n("stillInDebt", hasDebt)
        }

    fun openedProperties(isOpen: Boolean) =
        Properties().apply {
            n("isOpened", isOpen)
        }

    fun selectProperties(selected: Boolean) =
        Properties().apply {
            n("select", selected)
        }

    fun vehicleRightProperties(withWehicleRights: Boolean) =
        Properties().apply {
            n("withVehicleRight", withWehicleRights)
        }

    fun methodProperties(method: String) =
        Properties().apply {
            n("method", method)
        }

    private fun textualAddressProperties(
        suggestion: GoogleSuggestionItem,
        address: String?,
    ): Properties =
        Properties().apply {
            n("key", suggestion.searchedTerms)
            n("selection_type", "address")
            n("selection_name", suggestion.title)
            n("selection_reason", "textualSearch")
            // A missing address is sent as an empty string rather than null, so
            // "selection_address" is always a string.
            n("selection_address", address ?: "")
        }

    private fun selectedItemProperties(selectedItem: FullSuggestionItem): Properties =
        Properties().apply {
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
        Properties().apply {
            // Only the number of proposed addresses is recorded, not their content.
            n("numberOfProposals", proposals.size)
        }

    fun deselectAllProperties() =
        Properties().apply {
            n("type", "deselectAll")
        }

    fun attachmentProperties(attachment: Attachment) =
        Properties().apply {
            n(
                "fileType",
                attachment.type,
            )
            n("fileSize", attachment.size)
        }

    fun consentProperties(
        type: OptinType,
        consent: Boolean,
    ) = Properties().apply {
        n("consentType", type.segmentName)
        // Records the consent value under "oldValue", together with the consent type.
        n("oldValue", consent)
    }

    fun marketingOptinProperties(marketing: Boolean) =
        Properties().apply {
            n("OptinCOMEmail", marketing)
        }

    fun nullableScreenProperties(screenName: ScreenName?) =
        Properties().apply {
            n("screen", screenName?.segmentName)
        }

    fun typeProperties(type: String) =
        Properties().apply {
            n("type", type)
        }

    fun corruptedPromoProperties(
        code: String,
        codeType: String?,
    ) = Properties().apply {
        n("status", "dataCorrupted")
        n("promoCodeName", code)
        n("type", codeType.toEventTag())
    }

    fun formCheckProperties(
        tvaFilled: Boolean,
        companyNameFilled: Boolean,
        professionnalCheckboxTicked: Boolean,
    ) = Properties().apply {
        n("tva", tvaFilled)
        n("companyName", companyNameFilled)
        n("professional", professionnalCheckboxTicked)
    }

    fun promoCodeDetailProperties(
        promoCode: PromoCode,
        codeType: String?,
        screen: ScreenName,
    ) = Properties().apply {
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
        n("screen", screenName.segmentName)
        n("type", promoCodeDisplayed.toEventTag())
    }

    fun optionalInstallmentsProperties(installments: List<PaymentInstallment>) =
        Properties().apply {
            // True only if at least one offered installment is a multi-installment payment. An
            // empty list gives false.
            n("isOptionalInstallmentsDisplay", installments.any { it is MultiInstallmentsPayment })
        }

    fun errorTypeProperties(errorCode: String?) =
        Properties().apply {
            // A null code is sent as an empty string so "type" is always set.
            n("type", errorCode ?: "")
        }
}
