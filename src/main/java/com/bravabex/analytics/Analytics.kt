/*
 * Reports user identity, screen views and events to Segment through an injected SegmentAnalytics
 * wrapper. identify builds user traits from the current notification state and one A/B feature
 * flag. screen and the enum track overload turn an enum constant into its segmentName string, and
 * every event goes through the String track overload, which handles the UTM parameters. reset
 * flushes queued events before clearing the identity. The nested enums hold the exact names
 * Segment receives, and getInstance reaches the instance held by the application object.
 */
package com.bravabex.analytics

import android.content.Context
import com.bravabex.BravaBex
import com.bravabex.data.util.NotificationHelper
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.segment.analytics.Properties
import app.analytics.SegmentAnalytics
import app.analytics.addUtmParameters as build
import app.analytics.authorizationLabel
import app.tracking.UtmParameters

/**
 * The "unused" suppression covers entries and members that code may never reference;
 * "EnumEntryName" silences naming-style warnings for enum entries that are not written in the
 * usual form.
 */
@Suppress("unused", "EnumEntryName")
class Analytics(
    private val segment: SegmentAnalytics,
    private val abTestingCoordinator: ABTestingCoordinator,
    private val notificationHelper: NotificationHelper,
) {
    /**
     * Attaches two traits to the given user id. Both are read when this runs, so they are a
     * snapshot. If notification permission or the A/B assignment changes later, Segment keeps the
     * old values until identify is called again.
     */
    fun identify(userId: Long) {
        // The coordinator is asked on every identify call, with no caching here, so each identify
        // reports whatever the coordinator returns at that moment for FEES_IN_QUOTE.
        val featureEnabled = abTestingCoordinator.isFeatureEnabled(ABTestingCoordinator.Feature.FEES_IN_QUOTE)
        // The keys "notificationState" and "feesInQuote" are the trait names that show up in
        // Segment. Renaming either key changes the trait name for every later identify, and values
        // stored under the old key are not updated.
        val map = mapOf(
            "notificationState" to notificationHelper.areNotificationEnabled().authorizationLabel(),
            "feesInQuote" to featureEnabled,
        )
        // The userId passed here is the identity that later track and screen calls are linked to,
        // until reset clears it.
        segment.identify(userId, map)
    }

    /**
     * Reports a screen view under the enum's segmentName, not the Kotlin constant name, so
     * renaming a ScreenName constant leaves the reported data unchanged.
     */
    fun screen(screenName: ScreenName, properties: Properties? = null) {
        // Properties go through unchanged, including null. Unlike track, no UTM step is applied to
        // screen views.
        segment.screen(screenName.segmentName, properties)
    }

    /**
     * Enum-typed entry point: the name is fixed by the SegmentEvents entry, and properties and utm
     * are both optional here.
     */
    fun track(event: SegmentEvents, properties: Properties? = null, utm: UtmParameters? = null) {
        // Delegates to the String overload with the entry's segmentName. Enum and free-form events
        // therefore take the same path, including the UTM step. Two entries with the same
        // segmentName produce events Segment cannot tell apart.
        track(event.segmentName, properties, utm)
    }

    /** The name the screens call the enum overload by. */
    fun trackEvent(event: SegmentEvents, properties: Properties? = null) = track(event, properties)

    /**
     * Free-form overload for names not covered by SegmentEvents, such as an OptinType.segmentName.
     * The name is not checked here. Unlike the enum overload, it has no default arguments, so
     * callers must pass properties and utm explicitly, even when they are null.
     */
    fun track(event: String, properties: Properties?, utm: UtmParameters?) {
        // build is the imported addUtmParameters extension under an alias. It is called on a
        // Properties? receiver, which Kotlin allows only if the extension takes a nullable
        // receiver, so a null properties value is valid here. utm goes both into that extension
        // and, separately, as the third argument to segment.track.
        segment.track(event, properties.build(utm), utm)
    }

    fun reset() {
        // Queued events, which already carry the last identified user, are sent first; then the
        // user identity and traits are cleared, so later events no longer belong to that user.
        segment.flush()
        segment.reset()
    }

    /**
     * getInstance only reads the analytics property of the application object. The companion
     * creates no Analytics itself, so every caller shares whatever instance that property returns.
     */
    companion object {
        /**
         * Throws ClassCastException if the application object is not BravaBex, for example under a
         * test runner that installs its own Application class. The application context is used so
         * that an Activity passed in is not held.
         */
        fun getInstance(context: Context): Analytics = (context.applicationContext as BravaBex).analytics
    }

    enum class MenuItem

    /**
     * Opt-in names. No method in this class takes an OptinType, so they reach Segment only when a
     * caller passes segmentName on as a plain String, for example to the String track overload.
     */
    enum class OptinType(val segmentName: String) {
        /**
         * The "COM" and "RM" parts of these strings are sent exactly as written. The constant
         * names spell them differently, so search reports by the string, not the constant.
         */
        COM_EMAIL("OptinCOMEmail"),
        COM_PUSH("OptinCOMPush"),
        REMINDER_EMAIL("OptinRMEmail"),
        REMINDER_PUSH("OptinRMPush"),
    }

    /**
     * Screen names sent by screen(). The string, not the constant, is what Segment groups views
     * by. Changing a string changes the reported name for every later view of that screen, while
     * renaming a constant changes nothing that is sent.
     */
    enum class ScreenName(val segmentName: String) {
        HOME("Home"),
        BOOKING("Booking"),
        ACTIVE_PARKING_SESSION("Active Parking Session"),
        ACTIVE_PARKING_SESSIONS("Active Parking Sessions"),
        /**
         * The constant and the sent name differ here: EVENT_LIST is reported as "Event". Several
         * entries below are the same, for example CONSENTS as "My Alerts" and
         * ACCOUNT_SUBSCRIPTION_ACCESS as "Asset How To Go".
         */
        EVENT_LIST("Event"),
        CAR_PARK("Car Park"),
        PROMO_CODE("Promo Codes"),
        SIGN_IN("Sign In"),
        SIGN_UP("Sign Up"),
        /**
         * CONSENTS reports as "My Alerts", so a search for "Consents" in Segment will not find
         * this screen.
         */
        CONSENTS("My Alerts"),
        ON_STREET("OnStreet"),
        SUBSCRIPTIONS_OFF_STREET("OffStreet Subscription"),
        SEARCH_A_CAR_PARK("Search a Car Park"),
        SUGGEST("Suggest"),
        SUBSCRIPTION_PURCHASE("Subscription Purchase"),
        BOOKING_PURCHASE("Booking Purchase"),
        EVENT_QUOTES("Event Quote Selection"),
        ORDER_DETAIL("Order Details"),
        LIST_ORDERS("Order List"),
        ORDER_MORE_DETAILS("Order More Details"),
        BOOKING_MAP("Booking Quote Map"),
        EVENT_MAP("Event Quote Map"),
        BOOKING_CAR_PARK("Booking Car Park"),
        EVENT_CAR_PARK("Event Car Park"),
        SUBSCRIPTION_CAR_PARK("Subscription Car Park"),
        EXPENSE_REPORT("Expense Report"),
        EXPENSE_REPORT_FILTER("Expense Report Filter"),
        /**
         * SUBSCRIPTION is reported as "Subscription Quote List", not "Subscription". The plain
         * name "Subscription" is not sent by any ScreenName entry.
         */
        SUBSCRIPTION("Subscription Quote List"),
        SUBSCRIPTION_CITIES("Subscription Cities"),
        SUBSCRIPTION_ZONES("Subscription Zones"),
        SUBSCRIPTION_MAP("Subscription Quote Map"),
        CHALLENGE("Challenge"),
        ADD_CREDIT_CARD("Add Credit Card"),
        REFERRAL_HOME("Referral Sharing"),
        PROMO_CODE_APPLICATION_POPUP("Code Application Popup"),
        REFERRAL_STATISTICS("Referral Statistics"),
        SUBSCRIPTION_SUCCESS("Subscription Success"),
        BOOKING_SUCCESS("Booking Success"),
        PROMO_CODE_HISTORY("Promo Codes History"),
        IMMEDIATE_BOOKING("Immediate Booking"),
        DEBT_LIST("Debt List"),
        DEBT_POPUP("Debt Popup"),
        DEBT_PAY_LATER_POPUP("Debt Pay Later Popup"),
        PAY_DEBT("Pay Debt"),
        PAY_DEBT_SUCCESS("Pay Debt Success"),
        PAY_DEBT_ERROR("Pay Debt Error"),
        UNCLOSED_SESSION_SUMMARY("Unclosed Session Summary"),
        UNCLOSED_SESSION_FORM("Unclosed Session Form"),
        /**
         * UNCLOSED_SESSION_CONFIRM reports as "Unclosed Session Success", not under a "Confirm"
         * name.
         */
        UNCLOSED_SESSION_CONFIRM("Unclosed Session Success"),
        ADD_VEHICLE("Add Vehicle"),
        EDIT_VEHICLE("Edit Vehicle"),
        MY_VEHICLE("My Vehicles"),
        CHANGE_PASSWORD_FORM("Change Password Form"),
        LOST_PASSWORD_FORM("Lost Password Form"),
        LOST_PASSWORD_SUCCESS("Lost Password Success"),
        RESET_PASSWORD_FORM("Reset Password Form"),
        CHANGE_PASSWORD_SUCCESS("Change Password Success"),
        CHANGE_PASSWORD_SUCCESS_NOT_CONNECTED("Change Password Success Not Connected"),
        EDIT_USER_ADDRESS("Address Form"),
        TICKET_CREATOR_LIST("Ticket Creator List"),
        TICKET_CREATOR("Ticket Creator"),
        ON_STREET_MAP("OnStreet Map"),
        ON_STREET_RATES("OnStreet Rates"),
        ON_STREET_VEHICLES("OnStreet Vehicles"),
        ON_STREET_DURATION("OnStreet Duration"),
        ON_STREET_EXTEND_DURATION("OnStreet Extend Duration"),
        ON_STREET_EXTEND_FINALISED("OnStreet Extend Finalised"),
        ON_STREET_SUCCESS("OnStreet Success"),
        ON_STREET_SUCCESS_TICKETLESS("OnStreet Success TicketLess"),
        ON_STREET_STOP_SUCCESS("OnStreet Stop Success"),
        ON_STREET_SUBS_QUOTE("OnStreet Subscription Quote"),
        ON_STREET_SUBS_PREPARE_PURCHASE("OnStreet Subscription Purchase"),
        MY_ACCOUNT("My Account"),
        TOS_AGREEMENT("TOS Agreement"),
        EMAIL_CONFIRMATION("Email confirmation"),
        SIGNIN_ASK_NEW_PASSWORD("Signin Ask New Password"),
        SIGNIN_ASK_RESET_PASSWORD("Signin Ask Reset Password"),
        SUBSCRIPTION_CONFIG_PRODUCT("Subscription Config Product"),
        SUBSCRIPTION_CONFIG_DETAILS("Subscription Config Details"),
        SUBSCRIPTION_CONFIG_QUANTITY("Subscription Config Quantity"),
        SUBSCRIPTION_CONFIG_VEHICLES("Subscription Config Vehicles"),
        SUBSCRIPTION_CONFIG_QUANTITY_FINALIZATION("Subscription Config Quantity Finalization"),
        SUBSCRIPTION_CONFIG_QUANTITY_SUCCESS("Subscription Config Quantity Success"),
        ADDRESS_PROPOSAL("Address Proposal"),
        ADDRESS_LIST("Address List"),
        /**
         * "Onstreet Home" uses a lowercase s, unlike the "OnStreet" prefix of the ON_STREET_
         * entries. Keep the exact casing when matching these names in reports.
         */
        ONSTREET_HOME("Onstreet Home"),
        PARKING_HOME("Parking Home"),
        ORDER_OVERRIDES_WARNING("Order Overrides Warning Message"),
        BOOKING_CONFIG_DETAILS("Booking Config Details"),
        CHANGE_EMAIL_FORM("Change Email Form"),
        CHANGE_PHONE_FORM("Change Phone Form"),
        CONFIRM_EMAIl_FORM("Confirm Email Form"),
        GDPR_ROUTER("GDPR Router"),
        ACCOUNT_INFORMATION("Account Information"),
        FILE_RIGHT_LIST("File Right List"),
        FILE_RIGHT_DETAILS("File Right Detail"),
        FILE_RIGHT_ASSET_CLUSTER("File Right Asset Cluster"),
        FILE_RIGHT_SUCCESS("Update File Right Success"),
        ACCOUNT_SUBSCRIPTION_LIST("Subscription List"),
        ACCOUNT_SUBSCRIPTION_DETAILS("Subscription Details"),
        /**
         * The sent name "Asset How To Go" shares no words with the constant name, so look it up by
         * this string.
         */
        ACCOUNT_SUBSCRIPTION_ACCESS("Asset How To Go"),
        SUBSCRIPTION_SUPPORT_TOPICS("Subscription Support Topics"),
        CONFIG_PHONE("Config Phone"),
        SERVICE_FEES_DESCRIPTION("Service Fees Description"),
        PRICING_GRID("Pricing Grid"),
        ON_DEMAND_UPDATE_FORM("On Demand Configuration Update Form"),
        ON_DEMAND_DISABLED_HOME("On Demand Disabled Home"),
        ON_DEMAND_CONFIGURATION_ADD_FORM("On Demand Configuration Add Form"),
        MULTIPLE_VEHICLE_SELECTOR("Multiple Vehicle Selector"),
        OPEN_GATES_FALLBACK("Open Gate Fallbacks"),
        HOW_IT_WORKS("How It Works"),
        OPEN_GATES_QR("Open Gate QRCode"),
        DUPLICATE_RIGHT_CHOOSE_VEHICLE("Duplicate Right Choose Vehicle"),
        OPENING_HOURS("Opening Hours"),
    }

    /**
     * Event names sent through track(). The string, not the constant, is what Segment records.
     * Several constants map to strings with different wording, so search reports by the string.
     */
    @Suppress("unused")
    enum class SegmentEvents(val segmentName: String) {
        /**
         * The three entries starting here end their strings in "From Main Clicked" while their
         * constants do not, and the same holds for ALREADY_PARK below.
         */
        PAY_ON_STREET_LINK_CLICKED("Onstreet Link From Main Clicked"),
        BOOK_PARKING_STREET_LINK_CLICKED("Book Parking Link From Main Clicked"),
        SUBSCRIBE_LINK_CLICKED("Subscribe Parking Link From Main Clicked"),
        ONSTREET_EXTEND_BUTTON_CLICKED("Onstreet Extend Button Clicked"),
        ORDER_COMPLETED("Order Completed"),
        ADD_CODE_CLICKED("Add A Promo Code Clicked"),
        ADD_CODE_SUCCESS("Add A Promo Code Success"),
        ADD_CODE_FAIL("Add A Promo Code Error"),
        SIGN_UP_BUTTON_CLICKED("Sign Up Button Clicked"),
        SIGN_UP_ACCOUNT_CREATED("Account Created"),
        SIGN_UP_FAILED("Sign Up Failed"),
        SIGN_IN_FAILED("Sign In Failed"),
        CUSTOMER_LOGGED_IN("Customer Logged In"),
        APP_OPEN("Application Opened"),
        CARD_ADDED("Card Added"),
        ALREADY_PARK("Already Park From Main Clicked"),
        REFERRAL_COPIED("Referral Code Copied"),
        REFERRAL_SHARING("Referral Code Sharing Clicked"),
        PROMO_BADGE_CLICKED("Badge Offer Clicked"),
        PROMO_OFFER_CLICKED("Promotional Offer Clicked"),
        ALERT_CONSENT_CLICKED("Consent Clicked"),
        BLUETOOTH_OPEN_SUCCESS("Bluetooth Open Gate Succeed"),
        BLUETOOTH_OPEN_FAILED("Bluetooth Open Gate Failed"),
        UNIVERSAL_LINK_OPENED("Open By Link"),
        ICON_LOADING_FAILED("Icon Loading Failed"),
        SUGGEST_SELECTED("Suggest Selected"),
        USER_ASKED_GOOGLE("User Ask Google"),
        QUOTES_DISPLAYED("Quotes Displayed"),
        QUOTES_FETCH_ERROR("Quotes Fetch Error"),
        QUOTE_SELECTED("Quote Selected"),
        SHOW_QUOTE_INFORMATION("Show Quote Information"),
        USER_CHOSE_EVENT_DATES("User Chose Event Date"),
        USER_CHOSE_BOOKING_DATES("User Chose Booking Date"),
        EVENT_QUOTES_FETCH_ERROR("Event Quotes Fetch Error"),
        CLICK_ON_LIST_MODE("User Clicked List Mode"),
        CLICK_ON_MAP_MODE("User Clicked Map Mode"),
        SHOW_MORE_QUOTES("User Clicked Show More Quotes"),
        CENTER_ON_SEARCHED_PIN("Center On Searched Location"),
        CENTER_ON_LOCATION("Center On User Location"),
        USER_CLICKED_SEARCHED_PIN("User Clicked Searched Pin"),
        USER_CLICKED_UNAVAILABLE_PIN("User Clicked Unavailable Pin"),
        ORDER_TOTAL_DETAILS_DISPLAY("Order Details Total TTC Expended"),
        ORDER_INVOICE_DISPLAY("Order Invoice Displayed"),
        ORDER_ITINERARY_DISPLAY("Order Itinerary Displayed"),
        ORDER_QR_CODE_DISPLAY("Order QR Code Displayed"),
        ORDER_PINCODE_DISPLAYED("Order Pincode Displayed"),
        ORDER_OPEN_MAS_GATE("Order Open MAS Gate"),
        /**
         * ORDER_SUB_CANCEL_RENEW sends the same string as SUBSCRIPTION_CANCEL_RENEW further down,
         * so in Segment the two are one event name.
         */
        ORDER_SUB_CANCEL_RENEW("Subscription Cancel Renew"),
        /**
         * ORDER_SUB_ACTIVATE_RENEW sends the same string as SUBSCRIPTION_ACTIVATE_RENEW, so both
         * constants are recorded under a single event name.
         */
        ORDER_SUB_ACTIVATE_RENEW("Subscription Activate Renew"),
        ORDER_BOOKING_CANCEL("Order Booking Cancel"),
        ORDER_CHANGE_PAYMENT_METHOD("Order Change Payment Method"),
        MY_ORDER_ACCESS("My Orders Access"),
        ORDER_CHANGE_LICENSE_PLATE("Order Change License Plate"),
        SUBSCRIPTION_CHANGE_LICENSE_PLATE("Subscription Change License Plate"),
        EXPENSE_REPORT_MONTH_SELECTION("Expense Report Edit Months Selection"),
        EXPENSE_REPORT_RESET_FILTER("Expense Report Reset Filters"),
        EXPENSE_REPORT_EDIT_DATE("Expense Report Edit Dates"),
        EXPENSE_REPORT_REPORT_EXPORT("Expense Report Export"),
        EXPENSE_REPORT_APPLY_FILTER("Expense Report Apply Filters"),
        SIGN_IN_BUTTON_CLICKED("Sign In Button Clicked"),
        FORGOTTEN_PASSWORD_CLICKED("Forgotten Password Link Clicked"),
        USER_SIGN_IN("User Signed In"),
        CTA_QUOTE_PURCHASE("CTA Quote Purchase"),
        CHALLENGE_EXIT("Challenge Exit"),
        GO_TO_PROMOCODE("Go To Promo Codes"),
        REFERRAL_BANNER_CLICKED("Referral Banner Clicked"),
        BURGER_MENU("Burger Menu"),
        BURGER_MENU_ITEM_CLICKED("Burger Menu Item Clicked"),
        IMMEDIATE_BOOKING_QUOTE_CLICKED("Immediate Booking Quote Clicked"),
        DEBT_FETCH("Debt Fetched"),
        DEBT_SELECTED("Debt Selected"),
        DEBT_PAY_LATER_OK("Debt Pay Later Popup OK"),
        DEBT_PAY_LATER_CANCEL("Debt Pay Later Popup Cancel"),
        PAY_DEBT_CLICKED("Pay Debt Clicked"),
        PAY_DEBT_SUCCESS_CTA("Pay Debt Success CTA"),
        RETRY_PAY_DEBT("Retry Pay Debt"),
        CLOSE_DEBT_FLOW("Close Debt Flow"),
        PAY_DEBT_FROM_ACCOUNT("Pay Debt From Account Clicked"),
        SUBMIT_VEHICLE("Submit Vehicle Button Clicked"),
        CHANGE_DEFAULT_VEHICLE("Change Default Vehicle"),
        VEHICLE_ADDED("Vehicle Added"),
        VEHICLE_UPDATED("Vehicle Updated"),
        VEHICLE_DELETED("Vehicle Deleted"),
        SESSION_ALREADY_CLOSED("Session Already Closed"),
        REPORT_A_PROBLEM("Report a problem"),
        TICKET_CREATED("Ticket Created"),
        /**
         * The constant says "quote" but the sent name is "OnStreet Duration Selected".
         */
        ONSTREET_QUOTE_SELECTED("OnStreet Duration Selected"),
        ONSTREET_MAP_SELECT_CITY("OnStreet Map Select City"),
        QUOTE_PURCHASE_ERROR("Quote Purchase Error"),
        ONSTREET_STOP_CLICKED("OnStreet Stop Clicked"),
        ONSTREET_STOP_OK_CLICKED("Onstreet Stop Popup Ok Clicked"),
        SUCCESS_PAGE_BUTTON_SESSION_CLICKED("Success Page Button Session Clicked"),
        /**
         * Despite the EVENT_ prefix on the constant, the sent name is just "OnStreet Tab
         * Selected".
         */
        EVENT_ONSTREET_TAB_SELECTED("OnStreet Tab Selected"),
        MY_ACCOUNT_ITEM_CLICKED("My Account Item Clicked"),
        DELETE_ACCOUNT_SUCCEED("Delete Account Succeed"),
        DELETE_ACCOUNT_FAIL("Delete Account Failed"),
        LOGOUT_SUCCEED("Logout Succeed"),
        TOS_AGREEMENT_SUCCEED("TOS Agreement Succeed"),
        EMAIL_CONFIRMATION_SUCCEED("Email confirmation Succeed"),
        /**
         * The sent name is the sentence "Send me new code". Nothing in it says email confirmation,
         * so filters must use this exact text.
         */
        EMAIL_CONFIRMATION_SEND_CODE("Send me new code"),
        ADDRESS_SELECTED("Address Selected"),
        ADDRESS_SAVED("Address Saved"),
        ADDRESS_EDIT("Edit Address"),
        ADDRESS_ADD("Add Address"),
        ADDRESS_SELECT("Select Address"),
        ADDRESS_DELETE("Delete Address"),
        ONSTREET_REPEAT_PURCHASE("OnStreet Repeat Purchase"),
        ALL_EVENT_CLICKED("All Promotional Offers Clicked"),
        RESET_PASSWORD_ERROR("Reset Password Error"),
        SIGN_IN_MODAL_DISMISSED("Sign In Modal Dismissed"),
        ORDER_OVERRIDES_CANCELLED("Order Overrides Cancelled"),
        ORDER_OVERRIDES_ALLOWED("Order Overrides Allowed"),
        /**
         * The two COMMITMENT constants send "Engagement" in their strings, so reports list them
         * under that word.
         */
        SUBSCRIPTION_COMMITMENT_SELECTED("Subscription Engagement Selected"),
        SUBSCRIPTION_COMMITMENT_CONFIRMED("Subscription Engagement Confirmed"),
        SUBSCRIPTION_SCHEDULE_CLICKED("Subscription Schedule Clicked"),
        SUBSCRIPTION_MORE_DETAILS("Subscription More Details"),
        WITHDRAWAL_PERIOD_DETAILS("Withdrawal Period Details"),
        ON_STREET_FILTER_SELECTED("OnStreet Filtered Changed"),
        SUBSCRIPTION_PRODUCT_SELECTED("Subscription Product Selected"),
        SUBSCRIPTION_FILTER_SELECTED("Subscription Filter Selected"),
        CHANGE_EMAIL_SUBMIT("Change Email Submit"),
        CHANGE_EMAIL_ERROR("Change Email Error"),
        CONFIRM_EMAIL_ERROR("Confirm Email Error"),
        CONFIRM_EMAIL_SUBMIT("Confirm Email Submit"),
        CONFIRM_EMAIL_RESEND_CODE("Confirm Email Resend Code"),
        CONFIRM_EMAIL_SUCCESS("Confirm Email Success"),
        CHANGE_PHONE_SUCCESS("Change Phone Success"),
        CHANGE_PHONE_ERROR("Change Phone Error"),
        CHANGE_EMAIL_NOT_ALLOWED("Change Email Not Allowed"),
        USE_SAME_ADDRESS_TOGGLE_CHANGE("Use Same Address Toggle Changed"),
        GOTO_FILE_RIGHT_DETAIL("Go To File Right Detail"),
        FILE_RIGHT_UPLOAD_ATTACHMENT_ERROR("File Right Upload Attachment Error"),
        FILE_RIGHT_UPLOAD_ATTACHMENT_SUCCESS("File Right Upload Attachment Success"),
        FILE_RIGHT_ATTACHMENT_DELETE("File Right Delete Attachment"),
        FILE_RIGHT_SUBMIT_TO_REVIEW("File Right Submit To Review"),
        SUBSCRIPTION_SHOW_RIGHT_CONDITIONS("Subscription Show Right Condition"),
        SUBSCRIPTION_RIGHT_CONDITION_LINK("Subscription Right Condition Link Opened"),
        FILE_RIGHT_DELETE("File Right Delete"),
        ASSET_ITINERARY_DISPLAY("Asset Itinerary Displayed"),
        SUBSCRIPTION_CHANGE_PAYMENT_METHOD("Subscription Change Payment"),
        /**
         * Same string as ORDER_SUB_CANCEL_RENEW, so Segment cannot tell which of the two constants
         * was tracked.
         */
        SUBSCRIPTION_CANCEL_RENEW("Subscription Cancel Renew"),
        /**
         * Same string as ORDER_SUB_ACTIVATE_RENEW, so Segment cannot tell which of the two
         * constants was tracked.
         */
        SUBSCRIPTION_ACTIVATE_RENEW("Subscription Activate Renew"),
        SUBSCRIPTION_OPEN_MAS_GATE("Subscription Open MAS Gates"),
        SUBSCRIPTION_OPEN_CONNECT_GATE("Subscription Open Connect Gates"),
        SUBSCRIPTION_TERMINATE_REQUEST("Subscription Terminate Request"),
        TOGGLE_INSTALLMENT_DROPDOWN("Toggle Installment Dropdown"),
        ADDRESS_PROPOSAL_FIX("Address Proposal Fix"),
        CONFIG_PHONE_CONFIRM("Config Phone Confirm"),
        CONFIG_PHONE_DELETE("Config Phone Delete"),
        CONFIG_PHONE_SAVE("Config Phone Save"),
        CONFIG_PHONE_REFUSE("Config Phone Refuse"),
        PROFESSIONNAL_CHECKBOX("Professional Address Checkbox"),
        ADDRESS_FORM_SUBMIT("Address Form Submit"),
        PRICING_GRID_CLICKED("Show Pricing Grid Clicked"),
        CAR_PARK_PRODUCT_CLICKED("Car Park Product Clicked"),
        ACCESS_GUIDE_CLICKED("Show Access Guide Clicked"),
        MULTIPLE_VEHICLE_SELECTION_SHORTCUT("Multiple Vehicle Selection Shortcut"),
        ON_DEMAND_CONFIGURATION_CREATED("On Demand Configuration Created"),
        /**
         * ON_DEMAND_PURCHASE is sent as "CTA OnDemand Purchase", with "OnDemand" written as one
         * word, unlike the "On Demand" in the neighbouring configuration events.
         */
        ON_DEMAND_PURCHASE("CTA OnDemand Purchase"),
        ON_DEMAND_CONFIGURATION_DELETED("On Demand Configuration Deleted"),
        ON_DEMAND_CONFIGURATION_UPDATED("On Demand Configuration Updated"),
        MANAGE_CARDS("Manage Cards"),
        DUPLICATE_RIGHT_CLICKED("Duplicate Right Clicked"),
        RENEW_RIGHT_CLICKED("Renew Right Clicked"),
    }
}
