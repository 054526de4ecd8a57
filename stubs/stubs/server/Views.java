// Stand-in for the app's server (the real backend can't be had): the JSON shapes of the app's WS* models.
package stubs.server;

import static stubs.server.Json.arr;
import static stubs.server.Json.obj;
import static stubs.server.Json.price;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import stubs.server.Backend.Account;
import stubs.server.Backend.Asset;
import stubs.server.Backend.Card;
import stubs.server.Backend.CarPark;
import stubs.server.Backend.Order;
import stubs.server.Backend.Quote;
import stubs.server.Backend.Session;
import stubs.server.Backend.Subscription;
import stubs.server.Backend.Vehicle;
import stubs.server.Backend.Zone;

/** Builds response bodies with the field names of the app's Gson models. */
final class Views {
    static final List<String> CARD_METHODS = List.of("LEGACY_PAYMENT_CARD", "PAYMENT_CARD");
    static final List<String> SWAP_METHODS = List.of("PAYMENT_CARD", "SDD_MANDATE");

    /** WSPage / WSPagedOrderResponse / WSPagedQuotesResponse. */
    static JsonObject page(List<?> all, int page, int size) {
        size = Math.max(1, size);
        int from = Math.min(all.size(), Math.max(0, page) * size);
        List<?> content = all.subList(from, Math.min(all.size(), from + size));
        return obj("content", Json.list(content), "number", page, "numberOfElements", content.size(),
                "totalElements", all.size(), "totalPages", (all.size() + size - 1) / size, "size", size);
    }

    /** WSAssetSummary. */
    static JsonObject asset(Asset a) {
        boolean cp = a instanceof CarPark;
        return obj("id", a.id, "assetName", a.name,
                "location", obj("latitude", a.lat, "longitude", a.lon, "address", a.address),
                "ownerId", a.ownerId, "ownerName", a.ownerName,
                "accessModes", cp ? ((CarPark) a).accessModes : List.of("OTHER"), // a zone has no gate
                "amenities", cp ? ((CarPark) a).amenities : List.of(),
                "assetType", a.assetType(), "maxHeightInMeters", cp ? ((CarPark) a).maxHeight : null);
    }

    /** WSOrderAsset. */
    static JsonObject orderAsset(Asset a) {
        CarPark cp = a instanceof CarPark ? (CarPark) a : null;
        return obj("accessInfo", cp == null ? null : cp.accessInfo, "summary", asset(a),
                "leaveInfo", cp == null ? null : cp.leaveInfo, "pedestrianCode", cp == null ? null : cp.pedestrianCode,
                "whereToPark", cp == null ? null : cp.whereToPark);
    }

    /** WSVehicle. */
    static JsonObject vehicle(Vehicle v) {
        return obj("displayName", v.displayName, "expiration", v.expiration, "licensePlate", v.plate, "pinCode", v.pinCode, "qrSalt", v.qrSalt);
    }

    static JsonObject vehicleOf(Backend b, long accountId, String plate, String name) {
        Account a = b.accounts.get(accountId);
        Vehicle v = a == null || plate == null ? null : a.vehicles.get(plate);
        if (v != null) return vehicle(v);
        String p = plate == null ? "" : plate;
        return obj("displayName", name == null ? p : name, "expiration", null, "licensePlate", p, "pinCode", "0000", "qrSalt", "");
    }

    /** WSCreditCard. */
    static JsonObject card(Card c) {
        return obj("id", c.id, "completionWebLink", null, "expirationDate", c.expiration,
                "obfuscatedCardNumber", c.obfuscated(), "status", c.status, "type", c.type);
    }

    /** WSRecurringPaymentMethodInfo for a card id or an SDD account. */
    static JsonObject recurringInfo(Backend b, long accountId, Long cardId, String sdd) {
        Account a = b.accounts.get(accountId);
        Card c = a == null || cardId == null ? null : a.cards.get(cardId);
        return obj("allowedSwapPaymentMethods", SWAP_METHODS,
                "recurringPaymentCard", c == null ? null
                        : obj("type", c.type, "obfuscatedCardNumber", c.obfuscated(), "expiration", c.expiration.toString().substring(0, 7)),
                "recurringPaymentSDD", sdd == null ? null : obj("obfuscatedAccountNumber", sdd));
    }

    /** Weekly slots of WSOpeningHours / WSApplicationHours. */
    static JsonObject weekSlots(CarPark cp, JsonObject into) {
        into.addProperty("alwaysOpen", cp.alwaysOpen);
        for (String day : List.of("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")) {
            into.add(day, cp.alwaysOpen ? arr(obj("start", "00:00:00", "end", "23:59:59"))
                    : arr(obj("start", cp.opens.format(java.time.format.DateTimeFormatter.ISO_LOCAL_TIME),
                            "end", cp.closes.format(java.time.format.DateTimeFormatter.ISO_LOCAL_TIME))));
        }
        return into;
    }

    static JsonObject tarification(Duration paying, boolean stoppable, boolean extendable, List<String> methods) {
        return obj("freeDuration", Duration.ZERO, "payingDuration", paying, "stoppable", stoppable, "extendable", extendable,
                "allowedPaymentMethods", methods, "allowedInstallments", arr(obj("type", "ONE_SHOT", "multiInstallmentsDetails", null)));
    }

    /** WSQuote. */
    static JsonObject quote(Backend b, Quote q) {
        JsonObject pricing = obj("product", Json.round2(q.product), "fees", Json.round2(q.fees));
        Asset a = b.asset(q.assetId);
        JsonObject j = obj("quoteId", q.id, "name", q.name, "productType", q.productType, "description", null,
                "price", price(q.price()), "pricingDetails", pricing, "regularPrice", null,
                "startTime", Json.ts(q.start), "endTime", Json.ts(q.end), "offers", new JsonArray(),
                "available", q.available, "unavailabilityReason", q.available ? null : q.reason,
                "restrictionRules", null, "tarificationDetails", null, "subscription", null, "vehicleRights", null, "tos", null);
        Duration paying = Duration.between(q.start, q.end);
        List<String> methods = q.price() == 0 ? List.of("NO_PAYMENT_REQUIRED") : CARD_METHODS;
        switch (q.kind) {
            case "BOOKING": {
                CarPark cp = (CarPark) a;
                j.add("restrictionRules", obj("minPeriodBeforeReservation", cp.minBefore, "minReservationDuration", cp.minDuration,
                        "maxReservationDuration", cp.maxDuration, "requiredCards", new JsonArray()));
                j.add("tarificationDetails", tarification(paying, false, false, methods));
                j.add("description", Json.el("<p>Réservation au " + cp.name + ", annulable jusqu'à l'heure d'arrivée.</p>"));
                break;
            }
            case "ON_DEMAND": case "IMMEDIATE":
                j.add("tarificationDetails", tarification(paying, true, false, methods));
                break;
            case "ONSTREET": case "EXTEND":
                j.add("tarificationDetails", tarification(paying, true, true, methods));
                break;
            case "EVENT": {
                Backend.Event e = b.events.get(q.eventId);
                j.add("regularPrice", price(Backend.gridPrice((CarPark) a, paying)));
                j.add("offers", arr(obj("offerName", e.offerName, "offerDescription", e.offerDescription, "type", e.offerType,
                        "startDate", Json.ts(e.start), "endDate", Json.ts(e.end), "offerShortDescription", e.offerName,
                        "trackingName", e.trackingName)));
                j.add("tarificationDetails", tarification(paying, false, false, methods));
                break;
            }
            case "SUBSCRIPTION": case "ONSTREET_SUB": {
                double recurring = q.kind.equals("SUBSCRIPTION") ? subProduct(b, q.productId).monthly : q.product;
                Object period = q.kind.equals("SUBSCRIPTION") ? java.time.Period.ofMonths(1) : q.period;
                JsonObject commitment = obj("initial", q.period, "subsequent", q.kind.equals("SUBSCRIPTION") ? subProduct(b, q.productId).subsequent : q.period);
                j.add("subscription", obj("recurringPrice", Json.recurring(recurring, period), "commitment", commitment, "committedUntil", q.end));
                j.add("tarificationDetails", tarification(paying, false, false, List.of("LEGACY_PAYMENT_CARD", "PAYMENT_CARD", "SDD")));
                j.add("tos", obj("url", "https://bravabex.example.fr/cgv/abonnement"));
                break;
            }
            default:
        }
        Backend.ResidentRate rr = "VEHICLE_NOT_ALLOWED".equals(q.reason) && q.rateId != null ? b.residentRates.get(q.rateId) : null;
        Backend.SubProduct sp = q.productId == null ? null : subProduct(b, q.productId);
        String rightId = rr != null ? rr.rightId : sp != null ? sp.rightId : null;
        if (rightId != null) j.add("vehicleRights", obj("id", rightId, "name", b.rights.get(rightId).name));
        return j;
    }

    static Backend.SubProduct subProduct(Backend b, String productId) {
        for (CarPark cp : b.carParks.values()) for (Backend.SubProduct p : cp.products) if (p.id.equals(productId)) return p;
        return null;
    }

    /** WSAssetAndQuotes. */
    static JsonObject assetAndQuotes(Backend b, Asset a, List<Quote> qs, Double distance) {
        JsonArray arr = new JsonArray();
        for (Quote q : qs) arr.add(quote(b, q));
        return obj("asset", asset(a), "quotes", arr, "distanceInMeters", distance == null ? null : Math.round(distance) * 1.0);
    }

    /** WSOrderResponse. */
    static JsonObject order(Backend b, Order o) {
        ZonedDateTime now = b.now();
        boolean cancellable = o.live() && !o.productType.contains("SUBSCRIPTION") && o.sessionId == null && o.start.isAfter(now);
        Subscription sub = o.subscriptionId == null ? null : b.subscriptions.get(o.subscriptionId);
        Backend.Event e = o.eventId == null ? null : b.events.get(o.eventId);
        return obj("assets", arr(orderAsset(b.asset(o.assetId))), "end", o.end, "externalOrderId", null,
                "onDemandDetails", o.kind.equals("IMMEDIATE") || o.kind.equals("ON_DEMAND")
                        ? obj("type", o.kind, "linkedOrders", new JsonArray(), "sessionId", o.sessionId == null ? 0 : o.sessionId) : null,
                "orderId", o.id, "price", price(o.price()),
                "pricingDetails", obj("product", Json.round2(o.product), "fees", Json.round2(o.fees), "discount", o.discount == 0 ? null : Json.round2(o.discount),
                        "discountPromocodeUsed", o.promoCode, "appliedRight", null),
                "productType", o.productType, "start", o.start,
                "cancellationPolicy", obj("cancellable", cancellable, "cancellableUntil", cancellable ? o.start : null),
                "status", o.status, "vehicle", vehicleOf(b, o.accountId, o.plate, o.vehicleName),
                "invoiceAvailableNow", o.status.equals("ISSUED"), "name", o.name,
                "offerDetails", e == null ? null : obj("offerDescription", e.offerDescription, "offerName", e.offerName, "offerType", e.offerType, "trackingName", e.trackingName),
                "subscriptionDetails", sub == null ? null : subscriptionDetails(b, sub),
                "completionChallenge", o.status.equals("NEEDS_COMPLETION") && o.completionUrl != null ? obj("completionUrl", o.completionUrl) : null,
                "subscriptionRef", sub == null ? null : obj("subscriptionId", sub.id),
                "tos", sub == null ? null : obj("url", "https://bravabex.example.fr/cgv/abonnement"));
    }

    static ZonedDateTime committedUntil(Backend b, Subscription s) {
        ZonedDateTime until = s.start.plus(s.initial);
        while (s.autoExtend && s.terminationDate == null && !until.isAfter(b.now())) until = until.plus(s.subsequent);
        return until;
    }

    static JsonObject commitment(Backend b, Subscription s) {
        ZonedDateTime until = committedUntil(b, s);
        ZonedDateTime since = until.equals(s.start.plus(s.initial)) ? s.start : until.minus(s.subsequent);
        return obj("initial", s.initial, "subsequent", s.subsequent, "committedSince", since, "committedUntil", until);
    }

    static JsonObject autoExtendPolicy(Backend b, Subscription s) {
        ZonedDateTime until = committedUntil(b, s).minusDays(2);
        return obj("autoExtendUpdateAllowed", s.terminationDate == null && until.isAfter(b.now()), "autoExtendUpdatableUntil", until.toInstant());
    }

    /** WSSubscriptionDetails. */
    static JsonObject subscriptionDetails(Backend b, Subscription s) {
        JsonObject info = recurringInfo(b, s.accountId, s.cardId, s.sddAccount);
        return obj("isAutoExtended", s.autoExtend, "recurringPaymentCard", info.get("recurringPaymentCard"),
                "recurringPaymentSDD", info.get("recurringPaymentSDD"), "allowedSwapPaymentMethods", SWAP_METHODS,
                "autoExtendPolicy", autoExtendPolicy(b, s), "recurringPrice", Json.recurring(s.monthly, s.subsequent),
                "start", s.start, "commitment", commitment(b, s));
    }

    static String subscriptionStatus(Backend b, Subscription s) {
        Order o = b.orders.get(s.orderId);
        String st = o == null ? "ISSUED" : o.status;
        if (st.equals("ISSUED")) return s.terminationDate != null && !s.terminationDate.isAfter(b.now()) ? "TERMINATED" : "ACTIVE";
        return st.equals("CANCELLED") || st.equals("FAILED") ? "CANCELLED" : "PENDING";
    }

    /** WSSubscription. */
    static JsonObject subscription(Backend b, Subscription s) {
        JsonArray vehicles = new JsonArray();
        for (String p : s.plates) vehicles.add(vehicleOf(b, s.accountId, p, null));
        return obj("id", s.id, "asset", orderAsset(b.asset(s.assetId)), "autoExtendPolicy", autoExtendPolicy(b, s),
                "commitment", commitment(b, s), "isAutoExtended", s.autoExtend, "productName", s.name,
                "recurringPaymentMethodInfo", recurringInfo(b, s.accountId, s.cardId, s.sddAccount),
                "recurringPrice", Json.recurring(s.monthly, s.subsequent), "start", s.start, "terminationDate", s.terminationDate,
                "status", subscriptionStatus(b, s), "vehicleSubscriptionType", s.vehicleType, "vehicles", vehicles,
                "tos", obj("url", "https://bravabex.example.fr/cgv/abonnement"),
                "quantityInfo", obj("quantity", s.quantity, "min", 1, "max", QuantityRoutes.MAX));
    }

    /** WSSession, one billing trunk per linked order. */
    static JsonObject session(Backend b, Session s) {
        JsonArray trunks = new JsonArray();
        boolean active = b.sessionActive(s);
        for (String id : s.orderIds) {
            Order o = b.orders.get(id);
            if (o == null || o.status.equals("CANCELLED")) continue;
            Backend.OnRate r = o.rateId == null ? null : b.onRates.get(o.rateId);
            JsonObject details = r == null ? null : obj("canExtend", active, "canStop", active, "rateName", r.name, "zoneName", r.zone.name, "zoneId", r.zone.zoneId);
            trunks.add(obj("orderSummary", obj("id", o.id, "name", o.name, "start", o.start, "end", o.end, "type", o.productType,
                    "price", price(o.price()), "onstreetDetails", details), "start", o.start, "end", o.end));
        }
        ZonedDateTime end = s.closedAt != null ? s.closedAt : s.onStreet ? b.paidEnd(s) : null;
        if (!s.onStreet && trunks.size() == 0) trunks.add(obj("orderSummary", null, "start", s.start, "end", s.closedAt));
        return obj("id", s.id, "asset", orderAsset(b.asset(s.assetId)), "billingTrunks", trunks, "startTime", s.start,
                "endTime", end, "vehicle", vehicleOf(b, s.accountId, s.plate, null));
    }

    /** WSExpenseReport for an issued order. */
    static JsonObject expenseReport(Backend b, Order o) {
        Account a = b.accounts.get(o.accountId);
        Card c = a == null || o.cardId == null ? null : a.cards.get(o.cardId);
        List<JsonObject> cards = new ArrayList<>();
        if (c != null) cards.add(obj("type", c.type, "obfuscatedCardNumber", c.obfuscated()));
        return obj("assets", arr(asset(b.asset(o.assetId))), "end", o.end, "invoiceId", o.invoiceId == null ? "FAC-" + o.id : o.invoiceId,
                "issued", (o.issued == null ? o.created : o.issued).atZone(Json.ZONE), "orderId", o.id, "price", price(o.price()),
                "vehicle", vehicleOf(b, o.accountId, o.plate, o.vehicleName), "productType", o.productType, "start", o.start,
                "card", cards, "sdd", o.sddAccount == null ? new JsonArray() : arr(obj("obfuscatedAccountNumber", o.sddAccount)));
    }

    /** WSZoneRules. */
    static JsonObject zoneRules(Backend.OnRate r) {
        return obj("maxConsecutiveDays", r.maxConsecutiveDays, "maxDuration", r.maxDuration, "minDuration", r.minDuration,
                "step", r.step, "availableTimeUnits", arr("MINUTES", "HOURS"));
    }

    static JsonObject zoneSummary(Zone z) {
        return obj("id", z.zoneId, "city", z.city, "name", z.name, "rgbColor", z.color);
    }

    /** WSEvent. Only an event that opens outside the app has a universal link; the app books the others by id. */
    static JsonObject event(Backend.Event e) {
        return obj("id", e.id, "title", e.title, "description", e.description, "highlights", e.highlights,
                "displayDates", e.displayDates, "universalLink", e.universalLink,
                "trackingName", e.trackingName, "offer", obj("name", e.offerName, "type", e.offerType, "description", e.offerDescription),
                "location", obj("latitude", e.lat, "longitude", e.lon));
    }

    /** WSRightFile. */
    static JsonObject rightFile(Backend b, Backend.RightFile f) {
        Backend.Right r = b.rights.get(f.rightId);
        JsonArray required = new JsonArray();
        for (String[] at : r.attachments) required.add(obj("attachmentType", at[0], "displayName", at[1], "description", at[2]));
        JsonObject info = obj("asset", asset(b.asset(r.assetId)), "assetCluster", null, "rulesException", null,
                "conditions", obj("description", r.description, "explicativeUrl", r.url), "plateNumber", f.plate,
                "requiredAttachments", required, "rightType", r.type, "name", r.name, "rightId", r.id);
        return obj("fileId", f.id, "attachments", Json.list(f.attachments), "rightInformation", info, "status", f.status,
                "expiration", f.expiration, "renewalAllowedSince", f.renewalAllowedSince);
    }
}
