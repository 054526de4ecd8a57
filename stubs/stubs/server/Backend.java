// Stand-in for the app's server (the real backend can't be had): in-memory state, rules and test hooks.
package stubs.server;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.Period;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * The server's state: catalogue (car parks, zones, events, rights…) and per-account data (vehicles,
 * cards, orders, sessions…). One instance per JVM; tests call {@link #reset()} and the hooks below.
 * Payments are a billing service outside the app: they stay PENDING until a test calls
 * {@link #markPaid(String)} or turns {@link #setPaymentsSucceed(boolean)} on.
 */
public final class Backend {
    public static final String DEFAULT_EMAIL = "camille.martin@example.fr";
    public static final String SECOND_EMAIL = "lucas.bernard@example.fr";

    private static final Backend INSTANCE = new Backend();

    public static Backend state() { return INSTANCE; }

    // ---- model ----------------------------------------------------------------------------

    /** Common part of a car park and an on-street zone: both are assets with a numeric id. */
    public abstract static class Asset {
        public long id; public String name, address, city, ownerId, ownerName; public double lat, lon;
        abstract String assetType();
    }
    public static final class CarPark extends Asset {
        public List<String> accessModes = new ArrayList<>(), amenities = new ArrayList<>();
        public Double maxHeight; public double hourly, dailyMax, fees; public int capacity;
        public boolean alwaysOpen = true, onDemand; public LocalTime opens, closes;
        public String description, highlights, accessInfo, whereToPark, leaveInfo, pedestrianCode;
        public Duration minBefore = Duration.ofMinutes(15), minDuration = Duration.ofHours(1), maxDuration = Duration.ofDays(30);
        public List<SubProduct> products = new ArrayList<>();
        String assetType() { return "OFF_STREET"; }
    }
    public static final class SubProduct {
        public String id, name, vehicle, productType, rightId; public double monthly; public Period initial, subsequent;
    }
    public static final class Zone extends Asset {
        public String zoneId, polygon, zoneType, color; public double radiusMeters;
        public List<OnRate> rates = new ArrayList<>(); public List<ResidentRate> residentRates = new ArrayList<>();
        public List<LocalDate> pollutionDays = new ArrayList<>();
        String assetType() { return "ON_STREET"; }
    }
    public static final class OnRate {
        public String id, name, description, permission, vehicleType = "CAR", rightId; public Zone zone;
        public double hourly, ticket; public Duration minDuration, maxDuration, step; public int maxConsecutiveDays = 1; public boolean ticketless;
    }
    public static final class ResidentRate {
        public String id, name, rightId; public Zone zone; public Period period; public double price;
    }
    public static final class Event {
        public long id; public String title, description, highlights, displayDates, trackingName, offerName, offerType, offerDescription, universalLink;
        public double lat, lon, flatPrice; public ZonedDateTime start, end; public List<Long> assetIds = new ArrayList<>();
    }
    public static final class Right {
        public String id, name, type, description, url; public long assetId; public List<String[]> attachments = new ArrayList<>();
    }
    public static final class Vehicle {
        public String plate, displayName, pinCode, qrSalt; public ZonedDateTime expiration;
    }
    public static final class Card {
        public long id; public String type, number, status = "ACTIVE"; public LocalDate expiration;
        public boolean is(Long other) { return other != null && other == id; }
        public String obfuscated() { return "**** **** **** " + number.substring(number.length() - 4); }
    }
    public static final class Promo {
        public String id, code, displayName, description, status = "NEW", type = "PROMO_CODE";
        public Instant start, end; public Double initialAmount, currentAmount, percent; public int initialUses, currentUses;
    }
    public static final class Debt {
        public String id, orderId; public double amount; public Instant created;
    }
    public static final class Account {
        public long id; public String email, sub, firstName = "", lastName = "", phone = "", language = "fr", idCode = "", nif = "";
        public String country = "FR", locality = "", postalCode = "", state, street = "", password, resetNonce;
        public List<String> providers = new ArrayList<>(List.of("EMAIL"));
        public boolean comEmail, comPush, partnerEmail, partnerPush, reminderEmail = true, reminderPush = true, tosAccepted;
        public LocalDate birthday; public Boolean allowEmailInvoices; public String legacyToken;
        public final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
        public final Map<Integer, JsonObject> addresses = new LinkedHashMap<>();
        public final Map<Long, Card> cards = new LinkedHashMap<>();
        public Long defaultCardId;
        public final Map<String, LocalDate> cmiCards = new LinkedHashMap<>();
        public final List<Promo> promos = new ArrayList<>();
        public String referralCode; public Long referredBy; public int sentReferrals, finalizedReferrals; public double referralRewards;
        public final Map<String, JsonObject> onDemand = new LinkedHashMap<>();
        public final Map<String, JsonObject> neoPro = new LinkedHashMap<>();
        public final Map<String, Debt> debts = new LinkedHashMap<>();
        public int loginUpdates;
    }
    public static final class Quote {
        public String id, kind, productType, name, zoneId, rateId, productId, plate, reason; public long assetId;
        public Long sessionId, eventId; public ZonedDateTime start, end; public double product, fees; public Period period;
        public boolean available = true; public Instant created; public String subscriptionId; public int quantity;
        public double price() { return Json.round2(product + fees); }
    }
    public static final class Order {
        public String id, kind, productType, name, plate, vehicleName, status, paymentMode, manualType, promoCode;
        public String rateId, zoneId, productId, subscriptionId, invoiceId, completionUrl, sddAccount, quoteId;
        public long accountId, assetId; public Long eventId, sessionId, cardId; public ZonedDateTime start, end;
        public double product, fees, discount; public Instant created, issued;
        public double price() { return Json.round2(Math.max(0, product + fees - discount)); }
        public boolean live() { return status.equals("ISSUED") || status.equals("PENDING") || status.equals("NEEDS_COMPLETION"); }
    }
    public static final class Session {
        public long id, accountId, assetId; public String plate, zoneId, rateId, subscriptionId; public boolean onStreet;
        public ZonedDateTime start, closedAt; public final List<String> orderIds = new ArrayList<>();
    }
    public static final class Subscription {
        public String id, orderId, productId, name, productType, vehicleType, sddAccount; public long accountId, assetId;
        public double monthly; public Period initial, subsequent; public ZonedDateTime start, terminationDate;
        public boolean autoExtend = true; public Long cardId; public List<String> plates = new ArrayList<>();
        public int quantity = 1;
    }
    public static final class RightFile {
        public String id, rightId, plate, status = "DRAFT"; public long accountId; public Instant expiration, renewalAllowedSince;
        public final List<JsonObject> attachments = new ArrayList<>();
    }

    // ---- state ------------------------------------------------------------------------------

    private Clock clock = Clock.systemUTC();
    private boolean paymentsSucceed;
    private final Map<String, Long> counters = new HashMap<>();

    final Map<Long, CarPark> carParks = new LinkedHashMap<>();
    final Map<String, Zone> zones = new LinkedHashMap<>();
    final Map<String, OnRate> onRates = new LinkedHashMap<>();
    final Map<String, ResidentRate> residentRates = new LinkedHashMap<>();
    final Map<Long, Event> events = new LinkedHashMap<>();
    final Map<String, Right> rights = new LinkedHashMap<>();
    final Map<String, Promo> promoCatalog = new LinkedHashMap<>();
    final List<JsonObject> places = new ArrayList<>(), fineCities = new ArrayList<>(), onDemandRules = new ArrayList<>();
    final Map<String, String> articles = new LinkedHashMap<>();
    final Map<String, String> postalCities = new LinkedHashMap<>();

    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, Long> issuedTokens = new HashMap<>();
    final Map<String, Quote> quotes = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<Long, Session> sessions = new LinkedHashMap<>();
    final Map<String, Subscription> subscriptions = new LinkedHashMap<>();
    final Map<String, RightFile> rightFiles = new LinkedHashMap<>();
    final Map<String, String[]> debtPayments = new LinkedHashMap<>(); // id -> {accountId, debtId, status}
    final Map<String, Runnable> cardChallenges = new LinkedHashMap<>(); // bank page id -> what the new card replaces
    final List<JsonObject> supportRequests = new ArrayList<>();
    final Map<String, JsonObject> uploads = new LinkedHashMap<>();
    final List<String> requestLog = new ArrayList<>();

    private Backend() { reset(); }

    // ---- test hooks -------------------------------------------------------------------------

    /** Drops every change (the clock too) and reseeds the catalogue and the two seeded accounts. */
    public synchronized void reset() {
        for (Map<?, ?> m : List.of(counters, carParks, zones, onRates, residentRates, events, rights, promoCatalog, articles,
                postalCities, accounts, issuedTokens, quotes, orders, sessions, subscriptions, rightFiles, debtPayments, cardChallenges, uploads)) {
            m.clear();
        }
        places.clear(); fineCities.clear(); onDemandRules.clear(); supportRequests.clear(); requestLog.clear();
        paymentsSucceed = false; clock = Clock.systemUTC();
        Seed.seed(this);
    }

    public synchronized void setClock(Clock c) { clock = c == null ? Clock.systemUTC() : c; }
    public synchronized ZonedDateTime now() { return ZonedDateTime.now(clock).withZoneSameInstant(Json.ZONE).truncatedTo(ChronoUnit.SECONDS); }

    /** When true, every payment (order, debt, payment-method change) succeeds at once. Default false. */
    public synchronized void setPaymentsSucceed(boolean b) { paymentsSucceed = b; }
    public synchronized boolean paymentsSucceed() { return paymentsSucceed; }

    /** The billing service confirms a payment: an order (PENDING / NEEDS_COMPLETION), a debt payment id, or a new card's bank page (card-<accountId>). */
    public synchronized boolean markPaid(String id) {
        Runnable card = cardChallenges.remove(id);
        if (card != null) { card.run(); return true; }
        Order o = orders.get(id);
        if (o != null && List.of("PENDING", "NEEDS_COMPLETION", "FAILED").contains(o.status)) { issue(o); return true; }
        String[] dp = debtPayments.get(id);
        if (dp != null && dp[2].equals("PENDING")) {
            dp[2] = "ISSUED";
            Account a = accounts.get(Long.parseLong(dp[0]));
            if (a != null) a.debts.remove(dp[1]);
            return true;
        }
        return false;
    }

    /** The billing service refuses a payment: the order (or debt payment) becomes FAILED. */
    public synchronized boolean failPayment(String id) {
        Order o = orders.get(id);
        if (o != null && !o.status.equals("ISSUED") && !o.status.equals("CANCELLED")) { o.status = "FAILED"; return true; }
        String[] dp = debtPayments.get(id);
        if (dp != null && dp[2].equals("PENDING")) { dp[2] = "FAILED"; return true; }
        return false;
    }

    public synchronized Account account(String email) {
        for (Account a : accounts.values()) if (a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    public synchronized Account defaultAccount() { return account(DEFAULT_EMAIL); }
    public synchronized Order order(String id) { return orders.get(id); }

    public synchronized List<Order> ordersOf(String email) {
        Account a = account(email);
        return a == null ? List.of() : orders.values().stream().filter(o -> o.accountId == a.id).collect(Collectors.toList());
    }

    public synchronized Session session(long id) { return sessions.get(id); }
    public synchronized CarPark carPark(long id) { return carParks.get(id); }
    public synchronized Subscription subscription(String id) { return subscriptions.get(id); }
    /** An active subscription to a car-park product for one vehicle (as if bought and paid). */
    public synchronized String addSubscription(String email, String productId, String plate) {
        SubProduct p = Views.subProduct(this, productId);
        Subscription sub = new Subscription();
        sub.id = String.valueOf(next("sub")); sub.accountId = account(email).id; sub.productId = p.id; sub.name = p.name;
        sub.productType = p.productType; sub.assetId = carParks.values().stream().filter(c -> c.products.contains(p)).findFirst().get().id;
        sub.start = now().withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS); sub.initial = p.initial; sub.subsequent = p.subsequent; sub.monthly = p.monthly;
        sub.vehicleType = p.vehicle.toUpperCase(); sub.plates.add(plate); sub.cardId = account(email).defaultCardId;
        subscriptions.put(sub.id, sub);
        return sub.id;
    }
    public synchronized RightFile rightFile(String id) { return rightFiles.get(id); }

    /** Registers a card the way the payment page would (e.g. addCard(email, "VISA", "4111111111111111")). */
    public synchronized long addCard(String email, String type, String number) {
        Account a = Objects.requireNonNull(account(email), email);
        Card c = new Card();
        c.id = next("card"); c.type = type; c.number = number; c.expiration = now().toLocalDate().plusYears(3).withDayOfMonth(1);
        a.cards.put(c.id, c);
        if (a.defaultCardId == null) a.defaultCardId = c.id;
        return c.id;
    }

    public synchronized void addVehicle(String email, String plate, String displayName) {
        Account a = Objects.requireNonNull(account(email), email);
        a.vehicles.put(plate, newVehicle(plate, displayName, null));
    }

    /** Adds an unpaid debt of the given amount, dated days ago; returns its id. */
    public synchronized String addDebt(String email, double amount, int daysAgo) {
        Account a = Objects.requireNonNull(account(email), email);
        Debt d = new Debt();
        d.id = "DEBT-" + next("debt"); d.amount = amount; d.created = now().minusDays(daysAgo).toInstant();
        a.debts.put(d.id, d);
        return d.id;
    }

    /** The back office reviews a submitted right file: VALIDATED (one year) or REJECTED. */
    public synchronized void reviewRightFile(String fileId, boolean accept) {
        RightFile f = Objects.requireNonNull(rightFiles.get(fileId), fileId);
        f.status = accept ? "VALIDATED" : "REJECTED";
        for (JsonObject at : f.attachments) at.addProperty("status", accept ? "VALIDATED" : "REJECTED");
        if (accept) {
            f.expiration = now().plusYears(1).toInstant();
            f.renewalAllowedSince = now().plusYears(1).minusDays(30).toInstant();
        }
    }

    /** A right file the back office has already validated for this plate (one year); returns its id. */
    public synchronized String grantRight(String email, String plate, String rightId) {
        RightFile f = new RightFile();
        f.id = "RF-" + next("rightFile"); f.accountId = Objects.requireNonNull(account(email), email).id; f.rightId = rightId; f.plate = plate;
        rightFiles.put(f.id, f);
        reviewRightFile(f.id, true);
        return f.id;
    }

    /** Holders of the rate's right park without a ticket (no purchase), as with some resident rates. */
    public synchronized void setTicketless(String rateId, boolean ticketless) { onRates.get(rateId).ticketless = ticketless; }

    /** Hands-free entry: the gate reads the plate and opens a session at the car park; returns its id. */
    public synchronized long enterCarPark(String email, String plate, long carParkId) {
        Account a = Objects.requireNonNull(account(email), email);
        if (!carParks.containsKey(carParkId)) throw new IllegalArgumentException("car park " + carParkId);
        Session s = new Session();
        s.id = next("session"); s.accountId = a.id; s.assetId = carParkId; s.plate = plate; s.start = now();
        sessions.put(s.id, s);
        return s.id;
    }

    /** The certificate a car park's app gates accept from the phone for this originator (order, session or subscription id). */
    public static String masCertificate(long assetId, String originator) {
        return java.util.Base64.getEncoder().encodeToString(("-----STUB CERTIFICATE " + assetId + "/" + originator + "-----").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** An on-street ticket bought now and paid by card, as a purchase in the app leaves it: opens a session; returns its id. */
    public synchronized long parkOnStreet(String email, String plate, String rateId, Duration d) {
        Account a = Objects.requireNonNull(account(email), email);
        OnRate rate = Objects.requireNonNull(onRates.get(rateId), rateId);
        Order o = new Order();
        o.id = String.valueOf(next("order")); o.accountId = a.id; o.kind = "ONSTREET"; o.productType = "ON_DEMAND_PARKING";
        o.assetId = rate.zone.id; o.rateId = rate.id; o.zoneId = rate.zone.zoneId; o.plate = plate; o.name = rate.name + " — " + rate.zone.name;
        o.start = now(); o.end = o.start.plus(d); o.product = onStreetPrice(rate, d); o.status = "ISSUED"; o.paymentMode = "REGISTERED_CARD";
        o.cardId = a.defaultCardId; o.created = o.start.toInstant(); o.issued = o.created;
        orders.put(o.id, o);
        return openOnStreetSession(o).id;
    }

    /** The session an on-street order opens, from the order's account, zone, rate, plate and start. */
    synchronized Session openOnStreetSession(Order o) {
        Session s = new Session();
        s.id = next("session"); s.accountId = o.accountId; s.assetId = o.assetId; s.plate = o.plate; s.onStreet = true;
        s.zoneId = o.zoneId; s.rateId = o.rateId; s.start = o.start; s.orderIds.add(o.id);
        sessions.put(s.id, s);
        o.sessionId = s.id;
        return s;
    }

    /** What support forms, GDPR requests and uploads recorded: {kind, accountId, at, body}. */
    public synchronized List<JsonObject> supportRequests() { return new ArrayList<>(supportRequests); }

    /** "METHOD path?query" of every request served, oldest first (last 1000). */
    public synchronized List<String> requestLog() { return new ArrayList<>(requestLog); }

    /** A JWT-shaped bearer token for the account with this email (created when unknown). */
    public static String tokenFor(String email) {
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        String head = b.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b.encodeToString(Json.obj("email", email, "sub", "stub-" + email.hashCode()).toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + body + ".stub";
    }

    // ---- authentication ---------------------------------------------------------------------

    synchronized void logRequest(String line) {
        requestLog.add(line);
        if (requestLog.size() > 1000) requestLog.remove(0);
    }

    /**
     * Bearer tokens: one issued by account/{id}/access; else a JWT whose payload names the email
     * (or sub) of the account, an unknown email opening a fresh account; else an opaque token,
     * which stands for the default account.
     */
    synchronized Account accountForAuthorization(String header) {
        if (header == null) return null;
        String token = bearerToken(header);
        if (token.isEmpty()) return null;
        Long id = issuedTokens.get(token);
        if (id != null) return accounts.get(id);
        JsonObject claims = jwtClaims(token);
        if (claims == null) return defaultAccount();
        String email = Json.str(claims, "email");
        String user = Json.str(claims, "cognito:username");
        if (email == null && user != null && user.contains("@")) email = user;
        String sub = Json.str(claims, "sub");
        for (Account a : accounts.values()) {
            if (email != null ? a.email.equalsIgnoreCase(email) : sub != null && sub.equals(a.sub)) {
                if (sub != null) a.sub = sub;   // the sign-in user it belongs to
                return a;
            }
        }
        // The sign-in service moved its user to a new email (account/loginUpdated follows): the same account.
        for (Account a : accounts.values()) if (sub != null && sub.equals(a.sub)) return a;
        if (email == null && sub == null) return defaultAccount();
        Account a = newAccount(email != null ? email : sub + "@users.example.fr");
        a.sub = sub;
        a.firstName = Objects.toString(Json.str(claims, "given_name"), "");
        a.lastName = Objects.toString(Json.str(claims, "family_name"), "");
        a.phone = Objects.toString(Json.str(claims, "phone_number"), "");
        String identities = Json.str(claims, "identities");
        if (identities != null && identities.contains("Google")) a.providers = new ArrayList<>(List.of("GOOGLE"));
        if (identities != null && identities.contains("Apple")) a.providers = new ArrayList<>(List.of("APPLE"));
        return a;
    }

    /** The email a JWT-shaped bearer token names, or null. */
    static String tokenEmail(String header) {
        JsonObject claims = header == null ? null : jwtClaims(bearerToken(header));
        return claims == null ? null : Json.str(claims, "email");
    }

    private static String bearerToken(String header) {
        return header.replaceFirst("(?i)^bearer(\\s+|$)", "").trim();
    }

    private static JsonObject jwtClaims(String token) {
        String[] parts = token.split("\\.");
        if (parts.length < 2) return null;
        try {
            String json = new String(Base64.getUrlDecoder().decode(parts[1].replace('+', '-').replace('/', '_').replace("=", "")), StandardCharsets.UTF_8);
            return Json.parseObj(json);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- shared rules -------------------------------------------------------------------------

    synchronized long next(String kind) {
        long start = switch (kind) {
            case "account" -> 100001; case "order" -> 7000001; case "session" -> 9000001; case "sub" -> 5000001;
            case "card" -> 11; case "address" -> 101; default -> 1;
        };
        long v = counters.getOrDefault(kind, start);
        counters.put(kind, v + 1);
        return v;
    }

    Account newAccount(String email) {
        Account a = new Account();
        a.id = next("account");
        a.email = email;
        a.legacyToken = "lgc-" + Integer.toHexString(Objects.hash(a.id, email));
        a.referralCode = (email.replaceAll("[^A-Za-z]", "").toUpperCase() + "XXXX").substring(0, 4) + (a.id % 1000);
        accounts.put(a.id, a);
        return a;
    }

    Vehicle newVehicle(String plate, String name, ZonedDateTime expiration) {
        Vehicle v = new Vehicle();
        v.plate = plate; v.displayName = name; v.expiration = expiration;
        int h = Math.abs(plate.hashCode());
        v.pinCode = String.format("%04d", h % 10000);
        v.qrSalt = Integer.toHexString(h) + Long.toHexString(next("qr") * 2654435761L);
        return v;
    }

    Asset asset(long id) {
        Asset a = carParks.get(id);
        if (a != null) return a;
        for (Zone z : zones.values()) if (z.id == id) return z;
        return null;
    }

    /** Booking grid: started hours at the hourly rate, each 24 h capped at the daily maximum. */
    static double gridPrice(CarPark cp, Duration d) {
        long minutes = Math.max(1, (d.getSeconds() + 59) / 60);
        long days = minutes / 1440, rest = minutes % 1440;
        double restPrice = Math.min(Math.ceil(rest / 60.0) * cp.hourly, cp.dailyMax);
        return Json.round2(days * cp.dailyMax + (rest == 0 ? 0 : restPrice));
    }

    /** On-street: the hourly rate pro rata of minutes, rounded up to the rate's step. */
    static double onStreetPrice(OnRate r, Duration d) {
        long step = Math.max(1, r.step.toMinutes());
        long minutes = (Math.max(0, d.toMinutes()) + step - 1) / step * step;
        return Json.round2(r.hourly * minutes / 60.0);
    }

    /** Whether [start, end] falls inside the car park's opening hours (same-day slots). */
    static boolean openDuring(CarPark cp, ZonedDateTime start, ZonedDateTime end) {
        if (cp.alwaysOpen) return true;
        ZonedDateTime s = start.withZoneSameInstant(Json.ZONE), e = end.withZoneSameInstant(Json.ZONE);
        return s.toLocalDate().equals(e.toLocalDate()) && !s.toLocalTime().isBefore(cp.opens) && !e.toLocalTime().isAfter(cp.closes);
    }

    /** Live bookings of the car park overlapping [start, end]. */
    int bookedAt(long assetId, ZonedDateTime start, ZonedDateTime end) {
        int n = 0;
        for (Order o : orders.values()) {
            if (o.assetId == assetId && o.live() && !o.productType.contains("SUBSCRIPTION") && o.start.isBefore(end) && o.end.isAfter(start)) n++;
        }
        return n;
    }

    static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** A payment went through: the order is issued, gets an invoice, and side effects follow. */
    void issue(Order o) {
        o.status = "ISSUED";
        if (o.kind.equals("QUANTITY")) QuantityRoutes.apply(this, o);
        o.issued = now().toInstant();
        if (o.invoiceId == null) o.invoiceId = "FAC-" + o.id;
        Account a = accounts.get(o.accountId);
        if (a != null && a.referredBy != null && o.price() > 0
                && orders.values().stream().filter(x -> x.accountId == a.id && x.status.equals("ISSUED")).count() == 1) {
            Account godfather = accounts.get(a.referredBy);
            if (godfather != null) {
                godfather.finalizedReferrals++;
                godfather.referralRewards += 5;
                godfather.promos.add(amountPromo("REF-" + a.id, "Parrainage", "Merci d'avoir parrainé un ami", 5, "GODFATHER_REWARD"));
            }
        }
    }

    Promo amountPromo(String code, String name, String description, double amount, String type) {
        Promo p = new Promo();
        p.id = "PC-" + next("promo"); p.code = code; p.displayName = name; p.description = description; p.type = type;
        p.initialAmount = amount; p.currentAmount = amount; p.start = now().toInstant(); p.end = now().plusMonths(6).toInstant();
        return p;
    }

    /** Applies the account's oldest usable promo code to an amount; returns the discount. */
    double applyPromo(Account a, double amount, Order o) {
        for (Promo p : a.promos) {
            if (p.status.equals("CONSUMED") || p.status.equals("EXPIRED")) continue;
            if (p.end != null && p.end.isBefore(now().toInstant())) { p.status = "EXPIRED"; continue; }
            double d;
            if (p.percent != null) {
                d = Json.round2(amount * p.percent / 100.0);
                p.currentUses--;
                p.status = p.currentUses <= 0 ? "CONSUMED" : "IN_USE";
            } else {
                d = Math.min(amount, p.currentAmount);
                p.currentAmount = Json.round2(p.currentAmount - d);
                p.status = p.currentAmount <= 0 ? "CONSUMED" : "IN_USE";
            }
            o.promoCode = p.code;
            return d;
        }
        return 0;
    }

    /** Gives back to its promo code part (or all, on cancellation) of an order's discount. */
    void restorePromo(Account a, Order o, double amount) {
        amount = Math.min(amount, o.discount);
        if (o.promoCode == null || amount <= 0) return;
        for (Promo p : a.promos) {
            if (!p.code.equals(o.promoCode)) continue;
            if (p.percent != null && amount >= o.discount) p.currentUses++;
            if (p.percent == null) p.currentAmount = Json.round2(p.currentAmount + amount);
            p.status = p.percent != null ? (p.currentUses >= p.initialUses ? "NEW" : "IN_USE")
                    : (p.currentAmount >= p.initialAmount ? "NEW" : "IN_USE");
            o.discount = Json.round2(o.discount - amount);
            return;
        }
    }

    /** The end of paid time of a session: the latest end of its live orders. */
    ZonedDateTime paidEnd(Session s) {
        ZonedDateTime end = null;
        for (String id : s.orderIds) {
            Order o = orders.get(id);
            if (o != null && o.live() && (end == null || o.end.isAfter(end))) end = o.end;
        }
        return end;
    }

    boolean sessionActive(Session s) {
        if (s.closedAt != null) return false;
        if (!s.onStreet) return true;
        ZonedDateTime end = paidEnd(s);
        return end != null && end.isAfter(now());
    }

    /** Validated, unexpired right file for this plate and right. */
    RightFile validRight(long accountId, String plate, String rightId) {
        for (RightFile f : rightFiles.values()) {
            if (f.accountId == accountId && f.rightId.equals(rightId) && f.plate.equalsIgnoreCase(plate)
                    && f.status.equals("VALIDATED") && f.expiration.isAfter(now().toInstant())) return f;
        }
        return null;
    }

    RightFile latestRightFile(long accountId, String plate, String rightId) {
        RightFile last = null;
        for (RightFile f : rightFiles.values()) {
            if (f.accountId == accountId && f.rightId.equals(rightId) && f.plate.equalsIgnoreCase(plate)) last = f;
        }
        return last;
    }

    void record(String kind, Account a, JsonObject body) {
        supportRequests.add(Json.obj("kind", kind, "accountId", a == null ? null : a.id, "at", now(), "body", body));
    }
}
