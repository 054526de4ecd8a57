// Stand-in for the app's server (the real backend can't be had): car parks, quotes, events, places, on-street zones.
package stubs.server;

import static stubs.server.AccountRoutes.fold;
import static stubs.server.AccountRoutes.split;
import static stubs.server.Json.arr;
import static stubs.server.Json.obj;
import static stubs.server.Json.price;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;
import stubs.server.Backend.Account;
import stubs.server.Backend.Asset;
import stubs.server.Backend.CarPark;
import stubs.server.Backend.Event;
import stubs.server.Backend.OnRate;
import stubs.server.Backend.Quote;
import stubs.server.Backend.ResidentRate;
import stubs.server.Backend.Session;
import stubs.server.Backend.SubProduct;
import stubs.server.Backend.Zone;
import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;

/** QuoteApi, AuthenticatedQuoteApi, AssetsFrontApi, EventApi, PlacesApi, OnStreetApi, FpsResourcesApi. */
final class CatalogRoutes {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mN8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==");

    static void register(StubServer s) {
        Backend b = Backend.state();
        s.open("GET", "asset/{assetId}", r -> assetDetails(b, r));
        s.open("GET", "img/{name}", r -> new Resp(200, PNG, "image/png"));
        s.open("GET", "payFinesCitiesURL", r -> Json.list(b.fineCities));
        s.open("GET", "places", r -> places(b, r));
        s.open("GET", "event", r -> {
            List<Event> list = new ArrayList<>();
            for (Event e : b.events.values()) if (e.end.isAfter(b.now())) list.add(e);
            Double lat = r.qd("latitude"), lon = r.qd("longitude");
            if (lat != null && lon != null) list.sort(Comparator.comparingDouble(e -> Backend.distanceMeters(lat, lon, e.lat, e.lon)));
            JsonArray out = new JsonArray();
            for (Event e : list) out.add(Views.event(e));
            return out;
        });
        s.open("GET", "event/{eventId}", r -> Views.event(event(b, r.pl("eventId"))));
        // ---- off-street quotes and products
        s.open("GET", "quotes", r -> searchQuotes(b, r));
        s.open("GET", "quotes/asset/{assetId}/pricingGrid", r -> {
            Asset a = b.asset(r.pl("assetId"));
            if (a == null) throw StubServer.notFound("asset");
            if (!(a instanceof CarPark)) throw new ApiError(404, "no.pricing.grid", "no grid for on-street assets");
            JsonArray rows = new JsonArray();
            for (int h : new int[] {1, 2, 3, 4, 6, 8, 12, 24}) {
                rows.add(obj("payingDuration", Duration.ofHours(h), "regularPrice", price(Backend.gridPrice((CarPark) a, Duration.ofHours(h)))));
            }
            return obj("pricing", rows, "computedDate", b.now().toInstant());
        });
        s.open("GET", "quotes/event/{eventId}", r -> eventQuotes(b, r));
        s.open("GET", "quotes/product/{productId}", r -> {
            SubProduct p = Views.subProduct(b, r.p("productId"));
            if (p == null) throw StubServer.notFound("product");
            LocalDate day;
            try { day = LocalDate.parse(r.need("startDate").substring(0, 10)); } catch (DateTimeParseException e) { throw StubServer.bad("startDate"); }
            ZonedDateTime start = day.atStartOfDay(Json.ZONE);
            Quote q = newQuote(b, "SUBSCRIPTION", p.productType, parkOf(b, p).id, start, start.plus(p.initial),
                    p.monthly * Math.max(1, p.initial.toTotalMonths()), 0);
            q.productId = p.id; q.period = p.initial; q.name = p.name;
            if (day.isBefore(b.now().toLocalDate())) { q.available = false; q.reason = "RESERVATION_START_TOO_EARLY"; }
            return obj("asset", Views.asset(parkOf(b, p)), "quote", Views.quote(b, q));
        });
        s.open("GET", "product/offstreet/subscription/{vehicle}", r -> subscriptionProducts(b, r));
        // ---- on-street
        s.open("GET", "onstreet/zones", r -> {
            double lat = r.qd("latitude") == null ? 0 : r.qd("latitude"), lon = r.qd("longitude") == null ? 0 : r.qd("longitude");
            long radius = r.ql("radius") == null ? 2000 : r.ql("radius");
            List<String> excluded = split(r.q("excludeWholeCity"));
            JsonArray out = new JsonArray();
            for (Zone z : b.zones.values()) {
                if (z.zoneType.equals("WHOLE_CITY") && excluded.contains(z.zoneId)) continue;
                if (Backend.distanceMeters(lat, lon, z.lat, z.lon) > radius + z.radiusMeters) continue;
                out.add(obj("id", z.zoneId, "name", z.name, "city", z.city, "polygons", arr(obj("shape", z.polygon, "holes", new JsonArray())),
                        "zoneType", z.zoneType, "zoneColor", z.color));
            }
            return out;
        });
        s.open("GET", "onstreet/zones/{zoneId}/rates", r -> zoneRates(b, r));
        s.open("GET", "onstreet/zones/{zoneId}/pollutionDay", r -> {
            Zone z = zone(b, r.p("zoneId"));
            List<LocalDate> days = new ArrayList<>();
            for (LocalDate d : z.pollutionDays) if (!d.isBefore(b.now().toLocalDate())) days.add(d);
            if (days.isEmpty()) throw new ApiError(404, "onstreet.no.pollution.day", "no pollution day announced");
            return obj("days", days, "cityInformation", obj("cityName", z.city, "pollutionDayTitle", "Pic de pollution",
                    "pollutionDayDescription", "Circulation différenciée : seuls les véhicules Crit'Air 0 à 2 peuvent stationner."));
        });
        s.open("GET", "onstreet/extendRules/{assetId}/{rateId}", r -> {
            OnRate rate = b.onRates.get(r.p("rateId"));
            if (rate == null || rate.zone.id != r.pl("assetId")) throw StubServer.notFound("rate");
            return Views.zoneRules(rate);
        });
        // An empty rate id (the app knows none for a running session): the rules of the caller's running session there.
        s.auth("GET", "onstreet/extendRules/{assetId}", r -> {
            Session ss = b.sessions.values().stream().filter(x -> x.accountId == r.acc().id && x.onStreet
                    && x.assetId == r.pl("assetId") && x.rateId != null && b.sessionActive(x)).findFirst()
                    .orElseThrow(() -> StubServer.notFound("running session"));
            return Views.zoneRules(b.onRates.get(ss.rateId));
        });
        s.auth("GET", "quotes/onstreet/rate/{rateId}", r -> onStreetQuotes(b, r));
        s.auth("GET", "quotes/onstreet/subscription", r -> residentQuotes(b, r));
        s.auth("GET", "quotes/immediate/{sessionId}", r -> {
            Session ss = b.sessions.get(r.pl("sessionId"));
            if (ss == null || ss.accountId != r.acc().id) throw StubServer.notFound("session");
            if (ss.onStreet || !b.sessionActive(ss)) throw new ApiError(403, "session.already.closed", "session is not running");
            CarPark cp = b.carParks.get(ss.assetId);
            ZonedDateTime end = b.now().isAfter(ss.start) ? b.now() : ss.start.plusMinutes(1);
            Quote q = newQuote(b, "IMMEDIATE", "ON_DEMAND_PARKING", cp.id, ss.start, end, Backend.gridPrice(cp, Duration.between(ss.start, end)), 0);
            q.sessionId = ss.id; q.plate = ss.plate; q.name = "Stationnement " + cp.name;
            return Views.assetAndQuotes(b, cp, List.of(q), null);
        });
        s.auth("GET", "quotes/extend/{sessionId}", r -> {
            Session ss = b.sessions.get(r.pl("sessionId"));
            if (ss == null || ss.accountId != r.acc().id) throw StubServer.notFound("session");
            Duration d = duration(r.need("duration"));
            OnRate rate = ss.rateId == null ? null : b.onRates.get(ss.rateId);
            ZonedDateTime from = b.paidEnd(ss);
            if (rate == null || !b.sessionActive(ss) || from == null) throw new ApiError(403, "onstreet.extension.not.allowed", "session is over");
            if (Duration.between(ss.start, from.plus(d)).compareTo(rate.maxDuration) > 0) {
                throw new ApiError(403, "onstreet.extension.not.allowed", "longer than the rate's maximum of " + rate.maxDuration);
            }
            Quote q = newQuote(b, "EXTEND", "ON_DEMAND_PARKING", rate.zone.id, from, from.plus(d), Backend.onStreetPrice(rate, d), 0);
            q.sessionId = ss.id; q.rateId = rate.id; q.zoneId = rate.zone.zoneId; q.plate = ss.plate; q.name = rate.name;
            return Views.assetAndQuotes(b, rate.zone, List.of(q), null);
        });
    }

    // ---- quotes ----------------------------------------------------------------------------

    static Quote newQuote(Backend b, String kind, String productType, long assetId, ZonedDateTime start, ZonedDateTime end, double product, double fees) {
        if (b.quotes.size() > 5000) b.quotes.values().removeIf(q -> q.created.isBefore(b.now().minusHours(2).toInstant()));
        Quote q = new Quote();
        q.id = "Q-" + UUID.randomUUID().toString().substring(0, 13);
        q.kind = kind; q.productType = productType; q.assetId = assetId; q.start = start; q.end = end;
        q.product = Json.round2(product); q.fees = fees; q.created = b.now().toInstant();
        b.quotes.put(q.id, q);
        return q;
    }

    /** Booking quote with the availability rules of the car park. */
    static Quote bookingQuote(Backend b, CarPark cp, ZonedDateTime start, ZonedDateTime end) {
        Duration d = Duration.between(start, end);
        Quote q = newQuote(b, "BOOKING", "BOOKING", cp.id, start, end, Backend.gridPrice(cp, d), cp.fees);
        q.name = "Réservation";
        String reason = null;
        if (start.isBefore(b.now().minus(cp.minBefore).minusMinutes(5))) reason = "RESERVATION_START_TOO_EARLY";
        else if (d.compareTo(cp.minDuration) < 0) reason = "RESERVATION_PERIOD_TOO_SHORT";
        else if (d.compareTo(cp.maxDuration) > 0) reason = "RESERVATION_PERIOD_TOO_LONG";
        else if (!Backend.openDuring(cp, start, end)) reason = "RESERVATION_END_TOO_LATE";
        else if (b.bookedAt(cp.id, start, end) >= cp.capacity) reason = "INVENTORY_EXHAUSTED";
        q.available = reason == null; q.reason = reason;
        return q;
    }

    private static Object searchQuotes(Backend b, Req r) {
        ZonedDateTime start = Json.parseTime(r.need("localStartTime")), end = Json.parseTime(r.need("localEndTime"));
        if (start == null || end == null || !end.isAfter(start)) throw new ApiError(400, "quote.invalid.period", "end must follow start");
        List<String> types = split(r.q("type"));
        if (types.isEmpty()) types = List.of("BOOKING", "ON_DEMAND_PARKING", "SPECIAL_OFFER");
        Double lat = r.qd("latitude"), lon = r.qd("longitude");
        Event landmark = r.ql("landmarkId") == null ? null : b.events.get(r.ql("landmarkId"));
        if (landmark != null && lat == null) { lat = landmark.lat; lon = landmark.lon; }
        List<Object[]> found = new ArrayList<>();
        for (CarPark cp : filterParks(b, r, lat, lon)) {
            List<Quote> qs = new ArrayList<>();
            if (types.contains("BOOKING")) qs.add(bookingQuote(b, cp, start, end));
            if (types.contains("SPECIAL_OFFER")) {
                for (Event e : b.events.values()) {
                    if (e.assetIds.contains(cp.id) && start.isBefore(e.end) && end.isAfter(e.start)) qs.add(eventQuote(b, e, cp, start, end));
                }
            }
            if (types.contains("ON_DEMAND_PARKING") && cp.onDemand) {
                Quote q = newQuote(b, "ON_DEMAND", "ON_DEMAND_PARKING", cp.id, start, end, Backend.gridPrice(cp, Duration.between(start, end)), 0);
                q.name = "Mains libres";
                qs.add(q);
            }
            if (qs.isEmpty()) continue;
            Double dist = lat == null || lon == null ? null : Backend.distanceMeters(lat, lon, cp.lat, cp.lon);
            found.add(new Object[] {cp, qs, dist});
        }
        if (lat != null) found.sort(Comparator.comparingDouble(o -> (Double) o[2]));
        List<JsonObject> content = new ArrayList<>();
        for (Object[] f : found) {
            @SuppressWarnings("unchecked") List<Quote> qs = (List<Quote>) f[1];
            content.add(Views.assetAndQuotes(b, (CarPark) f[0], qs, (Double) f[2]));
        }
        return Views.page(content, r.qi("page", 0), r.qi("pageSize", 6));
    }

    /** Car parks kept by the assetIds, ownerIds, accessModes and position filters of a search. */
    private static List<CarPark> filterParks(Backend b, Req r, Double lat, Double lon) {
        List<String> ids = split(r.q("assetIds")), owners = split(r.q("ownerIds")), modes = split(r.q("accessModes"));
        Long radius = r.ql("radius");
        double meters = radius == null ? 5000 : radius <= 100 ? radius * 1000.0 : radius; // the app sends kilometres
        List<CarPark> out = new ArrayList<>();
        for (CarPark cp : b.carParks.values()) {
            if (!ids.isEmpty() && !ids.contains(String.valueOf(cp.id))) continue;
            if (!owners.isEmpty() && !owners.contains(cp.ownerId)) continue;
            if (!modes.isEmpty() && modes.stream().noneMatch(cp.accessModes::contains)) continue;
            if (ids.isEmpty() && lat != null && lon != null && Backend.distanceMeters(lat, lon, cp.lat, cp.lon) > meters) continue;
            out.add(cp);
        }
        return out;
    }

    static Quote eventQuote(Backend b, Event e, CarPark cp, ZonedDateTime start, ZonedDateTime end) {
        long days = Math.max(1, (Duration.between(start, end).toHours() + 23) / 24);
        Quote q = newQuote(b, "EVENT", "SPECIAL_OFFER", cp.id, start, end, e.flatPrice * days, cp.fees);
        q.eventId = e.id; q.name = e.offerName;
        if (b.bookedAt(cp.id, start, end) >= cp.capacity) { q.available = false; q.reason = "INVENTORY_EXHAUSTED"; }
        return q;
    }

    private static Event event(Backend b, long id) {
        Event e = b.events.get(id);
        if (e == null) throw new ApiError(404, "event.not.found", "no event " + id);
        return e;
    }

    private static Object eventQuotes(Backend b, Req r) {
        Event e = event(b, r.pl("eventId"));
        if (!e.end.isAfter(b.now())) throw new ApiError(403, "event.not.bookable", "the event is over");
        ZonedDateTime start = Json.parseTime(r.q("localStartTime")), end = Json.parseTime(r.q("localEndTime"));
        if (start == null || end == null || !end.isAfter(start) || start.isBefore(e.start) || end.isAfter(e.end)) { start = e.start; end = e.end; }
        List<String> only = split(r.q("filteredAssets"));
        Double lat = r.qd("latitude") != null ? r.qd("latitude") : e.lat, lon = r.qd("longitude") != null ? r.qd("longitude") : e.lon;
        List<JsonObject> content = new ArrayList<>();
        for (long id : e.assetIds) {
            if (!only.isEmpty() && !only.contains(String.valueOf(id))) continue;
            CarPark cp = b.carParks.get(id);
            content.add(Views.assetAndQuotes(b, cp, List.of(eventQuote(b, e, cp, start, end)), Backend.distanceMeters(lat, lon, cp.lat, cp.lon)));
        }
        content.sort(Comparator.comparingDouble(j -> j.get("distanceInMeters").getAsDouble()));
        return obj("event", Views.event(e), "preselectedRange", obj("start", start, "end", end),
                "availableDates", obj("fixedRanges", obj("ranges", arr(obj("start", e.start, "end", e.end)), "regularity", "NONE"), "slidingRanges", null),
                "quotes", Views.page(content, r.qi("page", 0), r.qi("pageSize", 6)));
    }

    static CarPark parkOf(Backend b, SubProduct p) {
        for (CarPark cp : b.carParks.values()) if (cp.products.contains(p)) return cp;
        throw new IllegalStateException(p.id);
    }

    private static Object subscriptionProducts(Backend b, Req r) {
        String vehicle = r.p("vehicle").toLowerCase();
        boolean special = !"false".equalsIgnoreCase(r.header("x-enable-special-tariffs"));
        Double lat = r.qd("latitude"), lon = r.qd("longitude");
        Event landmark = r.ql("landmarkId") == null ? null : b.events.get(r.ql("landmarkId"));
        if (landmark != null && lat == null) { lat = landmark.lat; lon = landmark.lon; }
        LocalDate today = b.now().toLocalDate();
        List<JsonObject> content = new ArrayList<>();
        for (CarPark cp : filterParks(b, r, lat, lon)) {
            JsonArray products = new JsonArray();
            long taken = b.subscriptions.values().stream().filter(x -> x.assetId == cp.id && x.terminationDate == null).count();
            for (SubProduct p : cp.products) {
                if (!p.vehicle.equals(vehicle) || (p.rightId != null && !special)) continue;
                boolean full = taken >= cp.capacity;
                JsonObject rate = obj("productId", p.id, "name", p.name, "commitment", obj("initial", p.initial, "subsequent", p.subsequent),
                        "recurringPrice", Json.recurring(p.monthly, Period.ofMonths(1)),
                        "availability", obj("minStartDate", today, "maxStartDate", today.plusDays(60), "maxStartDateAnyPrice", today.plusDays(90)),
                        "nextPrice", null);
                products.add(obj("name", p.name, "callPrice", Json.recurring(p.monthly, Period.ofMonths(1)),
                        "applicationHours", Views.weekSlots(cp, new JsonObject()), "rates", arr(rate), "available", !full,
                        "unavailabilityReason", full ? "INVENTORY_EXHAUSTED" : null, "productType", p.productType,
                        "vehicleRight", p.rightId == null ? null : obj("id", p.rightId, "name", b.rights.get(p.rightId).name)));
            }
            if (products.size() > 0) content.add(obj("asset", Views.asset(cp), "products", products));
        }
        return Views.page(content, r.qi("page", 0), r.qi("pageSize", 6));
    }

    // ---- on-street ---------------------------------------------------------------------------

    private static Zone zone(Backend b, String id) {
        Zone z = b.zones.get(id);
        if (z == null) throw StubServer.notFound("zone " + id);
        return z;
    }

    private static JsonObject rightsRules(Backend b, Account a, String plate, String rightId, String vehicleType, Zone z, boolean ticketless) {
        Backend.RightFile f = rightId == null || a == null || plate == null ? null : b.validRight(a.id, plate, rightId);
        return obj("hasRight", rightId == null || f != null, "validUntil", f == null ? null : Json.inst(f.expiration),
                "eligibleSubLocations", arr(z.name), "vehicleType", vehicleType, "ticketless", ticketless && f != null, "ticketlessAdditionalInformation", null);
    }

    private static Object zoneRates(Backend b, Req r) {
        Zone z = zone(b, r.p("zoneId"));
        String plate = r.q("licensePlate");
        JsonArray rates = new JsonArray();
        for (OnRate rate : z.rates) {
            rates.add(obj("id", rate.id, "name", rate.name, "description", rate.description,
                    "permission", rate.permission == null ? null : obj("name", rate.permission), "rules", Views.zoneRules(rate),
                    "rightsRules", rightsRules(b, r.account, plate, rate.rightId, rate.vehicleType, z, rate.ticketless),
                    "trafficTicket", obj("price", price(rate.ticket), "description", "Forfait post-stationnement si le temps payé est dépassé.")));
        }
        JsonArray subs = new JsonArray();
        if (!z.residentRates.isEmpty()) {
            List<String> ids = new ArrayList<>();
            for (ResidentRate rr : z.residentRates) ids.add(rr.id);
            String rightId = z.residentRates.get(0).rightId;
            subs.add(obj("rateName", "Résident", "rateDescription", "<p>Forfaits réservés aux résidents titulaires du droit "
                    + b.rights.get(rightId).name + ".</p>", "zones", arr(obj("name", z.name, "permission", obj("name", "Résident"), "rateIds", ids)),
                    "rightsRules", rightsRules(b, r.account, plate, rightId, "CAR", z, false)));
        }
        return obj("zone", Views.zoneSummary(z), "rates", rates, "subscriptions", subs);
    }

    private static Duration duration(String s) {
        try { return Duration.parse(s.trim()); } catch (DateTimeParseException e) { throw StubServer.bad("duration " + s); }
    }

    private static Object onStreetQuotes(Backend b, Req r) {
        OnRate rate = b.onRates.get(r.p("rateId"));
        if (rate == null) throw StubServer.notFound("rate");
        Account a = r.acc();
        String plate = r.need("plateNumber").toUpperCase();
        if (rate.rightId != null && b.validRight(a.id, plate, rate.rightId) == null) {
            throw new ApiError(403, "onstreet.zone.vehicle.not.allowed", "this rate needs the right " + b.rights.get(rate.rightId).name);
        }
        TreeSet<Duration> durations = new TreeSet<>();
        for (String d : split(r.q("durations"))) durations.add(duration(d));
        if (durations.isEmpty()) {
            for (Duration d : List.of(rate.minDuration, Duration.ofHours(1), Duration.ofHours(2), rate.maxDuration)) {
                if (d.compareTo(rate.minDuration) >= 0 && d.compareTo(rate.maxDuration) <= 0) durations.add(d);
            }
        }
        ZonedDateTime now = b.now();
        List<Quote> qs = new ArrayList<>();
        for (Duration d : durations) {
            Quote q = newQuote(b, "ONSTREET", "ON_DEMAND_PARKING", rate.zone.id, now, now.plus(d), Backend.onStreetPrice(rate, d), 0);
            q.rateId = rate.id; q.zoneId = rate.zone.zoneId; q.plate = plate; q.name = rate.name;
            if (d.compareTo(rate.minDuration) < 0) { q.available = false; q.reason = "RESERVATION_PERIOD_TOO_SHORT"; }
            if (d.compareTo(rate.maxDuration) > 0) { q.available = false; q.reason = "RESERVATION_PERIOD_TOO_LONG"; }
            qs.add(q);
        }
        return Views.assetAndQuotes(b, rate.zone, qs, null);
    }

    private static Object residentQuotes(Backend b, Req r) {
        Account a = r.acc();
        String plate = r.need("plateNumber").toUpperCase();
        LocalDate today = b.now().toLocalDate();
        LocalDate day = r.q("startDate") == null ? today : LocalDate.parse(r.q("startDate").substring(0, 10));
        JsonArray out = new JsonArray();
        for (Zone z : b.zones.values()) {
            JsonArray quotes = new JsonArray();
            for (String id : split(r.need("rateIds"))) {
                ResidentRate rr = b.residentRates.get(id);
                if (rr == null || rr.zone != z) continue;
                ZonedDateTime start = day.equals(today) ? b.now() : day.atStartOfDay(Json.ZONE);
                Quote q = newQuote(b, "ONSTREET_SUB", "SUBSCRIPTION", z.id, start, start.plus(rr.period), rr.price, 0);
                q.rateId = rr.id; q.zoneId = z.zoneId; q.plate = plate; q.period = rr.period; q.name = rr.name;
                if (b.validRight(a.id, plate, rr.rightId) == null) { q.available = false; q.reason = "VEHICLE_NOT_ALLOWED"; }
                quotes.add(obj("quote", Views.quote(b, q), "duration", rr.period,
                        "availableStartDates", arr(obj("start", today, "endInclusive", today.plusDays(30)))));
            }
            if (quotes.size() > 0) out.add(obj("asset", Views.asset(z), "quotes", quotes));
        }
        return out;
    }

    // ---- assets and places ------------------------------------------------------------------

    private static Object assetDetails(Backend b, Req r) {
        Asset a = b.asset(r.pl("assetId"));
        if (a == null) throw StubServer.notFound("asset");
        JsonObject details;
        if (a instanceof CarPark) {
            CarPark cp = (CarPark) a;
            List<String> supported = new ArrayList<>(List.of("BOOKING"));
            if (cp.onDemand) supported.add("ON_DEMAND_PARKING");
            cp.products.stream().map(p -> p.productType).distinct().forEach(supported::add);
            JsonObject hours = Views.weekSlots(cp, obj("start", null, "end", null));
            details = obj("description", cp.description, "highlights", cp.highlights, "accessInfo", cp.accessInfo,
                    "whereToParkInfo", cp.whereToPark, "retrieveVehicleAndLeaveInfo", cp.leaveInfo,
                    "additionalInfo", cp.maxHeight == null ? null : "Hauteur maximale : " + cp.maxHeight + " m",
                    "images", arr(obj("url", r.base + "img/" + cp.id + ".png", "desc", "Entrée du " + cp.name)),
                    "openingHours", arr(hours), "supportedProducts", supported);
        } else {
            Zone z = (Zone) a;
            details = obj("description", "Stationnement sur voirie — " + z.name, "highlights", null, "accessInfo", null,
                    "whereToParkInfo", "Sur les places marquées au sol de la zone.", "retrieveVehicleAndLeaveInfo", null,
                    "additionalInfo", null, "images", new JsonArray(), "openingHours", new JsonArray(), "supportedProducts", List.of("ON_DEMAND_PARKING"));
        }
        return obj("summary", Views.asset(a), "details", details);
    }

    private static Object places(Backend b, Req r) {
        String q = fold(r.need("query"));
        List<String> types = split(r.q("types"));
        List<JsonObject> all = new ArrayList<>(b.places);
        for (CarPark cp : b.carParks.values()) {
            all.add(obj("id", "asset-" + cp.id, "name", cp.name, "type", "TYPE_ASSET", "address", cp.address, "latitude", cp.lat, "longitude", cp.lon));
        }
        for (Event e : b.events.values()) {
            all.add(obj("id", "event-" + e.id, "name", e.title, "type", "TYPE_EVENT", "address", e.displayDates, "latitude", e.lat, "longitude", e.lon));
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : all) {
            if (!types.isEmpty() && !types.contains(Json.str(p, "type"))) continue;
            if (fold(Json.str(p, "name") + " " + Json.str(p, "address")).contains(q)) hits.add(p);
        }
        Double lat = r.qd("latitude"), lon = r.qd("longitude");
        if (lat != null && lon != null) {
            hits.sort(Comparator.comparingDouble(p -> Backend.distanceMeters(lat, lon, p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble())));
        }
        return Json.list(hits.subList(0, Math.min(10, hits.size())));
    }
}
