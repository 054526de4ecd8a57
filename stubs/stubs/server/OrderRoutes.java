// Stand-in for the app's server (the real backend can't be had): orders, purchases, sessions, gates, subscriptions, hands-free.
package stubs.server;

import static stubs.server.AccountRoutes.split;
import static stubs.server.Json.obj;
import static stubs.server.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import stubs.server.Backend.Account;
import stubs.server.Backend.Asset;
import stubs.server.Backend.Card;
import stubs.server.Backend.CarPark;
import stubs.server.Backend.OnRate;
import stubs.server.Backend.Order;
import stubs.server.Backend.Quote;
import stubs.server.Backend.Session;
import stubs.server.Backend.Subscription;
import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;

/** OrderApi, SessionApi, MASSpecsApi, SubscriptionApi, OnDemandApi. */
final class OrderRoutes {
    static final String SDD_ACCOUNT = "FR76 **** **** **** **** *042";

    static void register(StubServer s) {
        Backend b = Backend.state();
        // ---- orders
        s.auth("POST", "order", r -> purchase(b, r));
        s.auth("GET", "order", r -> {
            ZonedDateTime min = Json.parseTime(r.q("minDateTime")), max = Json.parseTime(r.q("maxDateTime"));
            return orderPage(b, r, o -> (min == null || !o.start.isBefore(min)) && (max == null || !o.start.isAfter(max)),
                    Comparator.comparing((Order o) -> o.start).reversed());
        });
        s.auth("GET", "order/incoming", r -> orderPage(b, r, o -> o.live() && o.end.isAfter(b.now()), Comparator.comparing(o -> o.start)));
        s.auth("GET", "order/past", r -> orderPage(b, r, o -> !o.live() || !o.end.isAfter(b.now()),
                Comparator.comparing((Order o) -> o.start).reversed()));
        s.auth("GET", "order/byId/{orderId}", r -> Views.order(b, order(b, r)));
        s.auth("DELETE", "order/byId/{orderId}", r -> {
            Order o = order(b, r);
            if (!Views.order(b, o).getAsJsonObject("cancellationPolicy").get("cancellable").getAsBoolean()) {
                throw new ApiError(403, "order.not.cancellable", "the order can no longer be cancelled");
            }
            o.status = "CANCELLED";
            b.restorePromo(r.acc(), o, o.discount);
            return null;
        });
        s.auth("PUT", "order/byId/{orderId}/paymentMethod", r -> {
            Order o = order(b, r);
            JsonObject pay = payment(r.body());
            if (o.subscriptionId != null) return changeRecurring(b, r, b.subscriptions.get(o.subscriptionId), pay);
            if (o.status.equals("ISSUED") || o.status.equals("CANCELLED")) throw new ApiError(403, "order.payment.method.locked", "order already settled");
            return pay(b, r, r.acc(), o, pay);
        });
        s.auth("GET", "order/byId/{orderId}/invoice", r -> {
            Order o = order(b, r);
            if (!o.status.equals("ISSUED")) throw new ApiError(404, "order.invoice.unavailable", "no invoice before payment");
            return new Resp(200, SupportRoutes.invoicePdf(b, o), "application/pdf")
                    .header("Content-Disposition", "attachment; filename=\"facture-" + o.id + ".pdf\"");
        });
        s.auth("POST", "order/byId/{orderId}/auto-extend", r -> {
            Order o = order(b, r);
            Subscription sub = o.subscriptionId == null ? null : b.subscriptions.get(o.subscriptionId);
            if (sub == null) throw new ApiError(403, "order.not.subscription", "only subscriptions renew");
            setAutoExtend(b, sub, Boolean.TRUE.equals(Json.bool(r.body(), "active")));
            return null;
        });
        s.open("GET", "payment/challenge/{orderId}", r -> new Resp(200, ("<html><body><h1>Authentification bancaire</h1><p>Commande "
                + r.p("orderId") + " : en attente de la confirmation de votre banque.</p></body></html>").getBytes(StandardCharsets.UTF_8),
                "text/html; charset=utf-8"));
        // ---- sessions and gates
        s.auth("GET", "session/active", r -> {
            List<JsonObject> list = new ArrayList<>();
            b.sessions.values().stream().filter(x -> x.accountId == r.acc().id && b.sessionActive(x))
                    .sorted(Comparator.comparing((Session x) -> x.start).reversed()).forEach(x -> list.add(Views.session(b, x)));
            return Views.page(list, r.qi("page", 0), r.qi("pageSize", 10));
        });
        s.auth("GET", "session/byId/{sessionId}", r -> Views.session(b, session(b, r)));
        s.auth("POST", "session/byId/{sessionId}/end", r -> {
            Session ss = session(b, r);
            if (!b.sessionActive(ss)) throw new ApiError(403, "session.already.closed", "session is over");
            stop(b, ss);
            return Views.session(b, ss);
        });
        s.auth("POST", "MAS/action/{masAction}", r -> masAction(b, r));
        s.auth("GET", "MAS/order/{orderId}", r -> {
            Order o = order(b, r);
            if (!o.status.equals("ISSUED")) throw StubServer.notFound("gate access for order");
            return masSpecs(b, b.asset(o.assetId), o.id, o.start.minusMinutes(15), o.end);
        });
        s.auth("GET", "MAS/session/{sessionId}", r -> {
            Session ss = session(b, r);
            return masSpecs(b, b.asset(ss.assetId), String.valueOf(ss.id), ss.start, ss.closedAt != null ? ss.closedAt : b.now().plusHours(24));
        });
        s.auth("GET", "MAS/subscription/{subscriptionId}", r -> {
            Subscription sub = subscription(b, r);
            if (!Views.subscriptionStatus(b, sub).equals("ACTIVE")) throw StubServer.notFound("gate access for subscription");
            return masSpecs(b, b.asset(sub.assetId), sub.id, b.now().minusHours(1), Views.committedUntil(b, sub));
        });
        // ---- subscriptions
        s.auth("GET", "subscription", r -> {
            List<JsonObject> list = new ArrayList<>();
            b.subscriptions.values().stream().filter(x -> x.accountId == r.acc().id)
                    .sorted(Comparator.comparing((Subscription x) -> x.start).reversed()).forEach(x -> list.add(Views.subscription(b, x)));
            return Views.page(list, r.qi("page", 0), r.qi("pageSize", 10));
        });
        s.auth("GET", "subscription/byId/{subscriptionId}", r -> Views.subscription(b, subscription(b, r)));
        s.auth("POST", "subscription/byId/{subscriptionId}/auto-extend", r -> {
            String active = r.need("active");
            setAutoExtend(b, subscription(b, r), Boolean.parseBoolean(active));
            return null;
        });
        s.auth("POST", "subscription/byId/{subscriptionId}/paymentMethod", r -> changeRecurring(b, r, subscription(b, r), payment(r.body())));
        // ---- hands-free (on-demand) configurations
        s.auth("GET", "onDemand/configurations", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : r.acc().onDemand.values()) out.add(onDemand(b, r.acc(), c));
            return out;
        });
        s.auth("GET", "onDemand/rules", r -> Json.list(b.onDemandRules));
        s.auth("POST", "onDemand/configurations", r -> {
            Account a = r.acc(); JsonObject j = r.body();
            String country = str(j, "countryCode");
            if (b.onDemandRules.stream().noneMatch(x -> x.get("country").getAsString().equals(country))) {
                throw new ApiError(400, "ondemand.country.not.supported", "hands-free is not offered in " + country);
            }
            JsonObject c = obj("id", "OD-" + b.next("onDemand"), "countryCode", country, "billingAddress", billing(Json.child(j, "billingAddress")),
                    "licensePlates", plates(b, a, j, null), "cardId", null, "sdd", null);
            Resp challenge = recurring(b, r, a, payment(obj("payment", j.get("paymentMethod"))), c);
            if (challenge != null) return challenge;
            a.onDemand.put(c.get("id").getAsString(), c);
            return onDemand(b, a, c);
        });
        s.auth("PUT", "onDemand/configurations/{id}/billingAddress", r -> {
            onDemandConfig(r).add("billingAddress", billing(Json.child(r.body(), "billingAddress")));
            return null;
        });
        s.auth("PUT", "onDemand/configurations/{id}/vehicles", r -> {
            JsonObject c = onDemandConfig(r);
            c.add("licensePlates", plates(b, r.acc(), r.body(), c.get("id").getAsString()));
            return null;
        });
        s.auth("PUT", "onDemand/configurations/{id}/paymentMethod", r -> changeMethod(b, r, r.acc(), payment(r.body()), onDemandConfig(r), () -> { }));
        s.auth("DELETE", "onDemand/configurations/{id}", r -> {
            JsonObject c = onDemandConfig(r);
            List<String> plates = new ArrayList<>();
            c.getAsJsonArray("licensePlates").forEach(p -> plates.add(p.getAsString()));
            if (b.sessions.values().stream().anyMatch(x -> x.accountId == r.acc().id && !x.onStreet && plates.contains(x.plate) && b.sessionActive(x))) {
                throw new ApiError(403, "ondemand.session.already.in.progress", "a hands-free session is running");
            }
            r.acc().onDemand.remove(c.get("id").getAsString());
            return null;
        });
    }

    // ---- purchase ----------------------------------------------------------------------------

    private static Object purchase(Backend b, Req r) {
        Account a = r.acc();
        JsonObject j = r.body();
        Quote q = b.quotes.get(String.valueOf(str(j, "quoteId")));
        if (q == null || q.created.isBefore(b.now().minusMinutes(30).toInstant())) throw new ApiError(403, "order.quote.expired", "quote unknown or expired");
        if (!q.available) {
            String code = switch (String.valueOf(q.reason)) {
                case "RESERVATION_START_TOO_EARLY" -> "order.booking.too.early";
                case "RESERVATION_PERIOD_TOO_SHORT" -> "order.booking.too.short";
                case "RESERVATION_PERIOD_TOO_LONG" -> "order.booking.too.long";
                case "INVENTORY_EXHAUSTED" -> "order.asset.inventory.exhausted";
                case "VEHICLE_NOT_ALLOWED" -> "onstreet.zone.vehicle.not.allowed";
                default -> "order.offer.no.more.available";
            };
            throw new ApiError(403, code, "quote not available: " + q.reason);
        }
        if (!a.debts.isEmpty()) throw new ApiError(403, "order.account.blacklisted", "unpaid debts must be settled first");
        // A quote is bought once: buying it again (as after a bank page) answers the order it made.
        for (Order o : b.orders.values()) {
            if (o.accountId == a.id && q.id.equals(o.quoteId) && o.live()) {
                return o.status.equals("NEEDS_COMPLETION") ? Resp.json(402, obj("completionUrl", o.completionUrl)) : Resp.json(200, Views.order(b, o));
            }
        }
        String plate = str(j, "vehiclePlate") != null ? str(j, "vehiclePlate").trim().toUpperCase() : q.plate;
        if (plate == null && !q.productType.equals("BIKE_SUBSCRIPTION")) throw new ApiError(400, "order.vehicle.missing", "a vehicle is required");
        if ((a.lastName.isBlank() || a.firstName.isBlank()) && Json.child(j, "billingAddress") == null) {
            throw new ApiError(403, "order.account.legal.information.missing", "name and billing address are required");
        }
        Session target = q.sessionId == null ? null : b.sessions.get(q.sessionId);
        if (target != null && (target.accountId != a.id || !b.sessionActive(target))) throw new ApiError(403, "order.invalid.session", "session is over");
        ZonedDateTime start = q.start, end = q.end;
        if (q.kind.equals("ONSTREET")) {
            for (Session x : b.sessions.values()) {
                if (x.onStreet && plate.equals(x.plate) && b.sessionActive(x)) throw new ApiError(403, "order.vehicle.already.parked", "vehicle already parked");
            }
            Duration d = Duration.between(q.start, q.end);   // an on-street quote starts when bought
            start = b.now(); end = start.plus(d);
        }
        ZonedDateTime asked = Json.parseTime(str(j, "start"));   // a resident subscription starts on the day the app sent
        if (q.kind.equals("ONSTREET_SUB") && asked != null) { start = asked; end = asked.plus(q.period); }
        if (q.kind.equals("BOOKING") || q.kind.equals("EVENT") || q.kind.equals("ON_DEMAND")) {
            for (Order o : b.orders.values()) {
                if (o.accountId == a.id && plate != null && plate.equals(o.plate) && o.live() && !o.productType.contains("SUBSCRIPTION")
                        && o.start.isBefore(q.end) && o.end.isAfter(q.start)
                        && !"true".equalsIgnoreCase(r.header("allow-overrides"))) {
                    throw new ApiError(409, obj("errorCode", "order.conflict", "errorInfo", "overlaps order " + o.id, "orderId", o.id));
                }
            }
        }
        Order o = new Order();
        o.id = String.valueOf(b.next("order")); o.accountId = a.id; o.kind = q.kind; o.productType = q.productType; o.quoteId = q.id;
        o.assetId = q.assetId; o.rateId = q.rateId; o.zoneId = q.zoneId; o.eventId = q.eventId; o.productId = q.productId;
        o.start = start; o.end = end; o.product = q.product; o.fees = q.fees; o.plate = plate; o.created = b.now().toInstant();
        Asset asset = b.asset(q.assetId);
        o.name = q.name == null ? asset.name : q.name + " — " + asset.name;
        o.discount = b.applyPromo(a, q.price(), o);
        o.status = "PENDING";
        b.orders.put(o.id, o);
        linkOrder(b, a, o, q, target);
        return pay(b, r, a, o, payment(j));
    }

    /** Sessions and subscriptions an order opens or extends. */
    private static void linkOrder(Backend b, Account a, Order o, Quote q, Session target) {
        if (q.kind.equals("ONSTREET")) {
            b.openOnStreetSession(o);
        } else if (target != null) {
            target.orderIds.add(o.id);
            o.sessionId = target.id;
        } else if (q.kind.equals("SUBSCRIPTION") || q.kind.equals("ONSTREET_SUB")) {
            Subscription sub = new Subscription();
            sub.id = String.valueOf(b.next("sub")); sub.accountId = a.id; sub.orderId = o.id; sub.assetId = o.assetId; sub.name = q.name;
            sub.productId = q.productId != null ? q.productId : q.rateId; sub.productType = q.productType; sub.start = o.start;
            sub.initial = q.period; sub.subsequent = q.kind.equals("SUBSCRIPTION") ? Views.subProduct(b, q.productId).subsequent : q.period;
            sub.monthly = q.kind.equals("SUBSCRIPTION") ? Views.subProduct(b, q.productId).monthly : q.product;
            sub.vehicleType = q.productType.startsWith("MOTO") ? "MOTO" : q.productType.startsWith("BIKE") ? "BIKE" : "CAR";
            if (o.plate != null) sub.plates.add(o.plate);
            b.subscriptions.put(sub.id, sub);
            o.subscriptionId = sub.id;
        }
    }

    private static JsonObject payment(JsonObject body) {
        JsonObject p = Json.child(body, "payment");
        if (p == null || str(p, "mode") == null) throw StubServer.bad("payment block missing");
        return p;
    }

    private static Card registeredCard(Account a, JsonObject pay) {
        Long id = Json.lng(pay, "cardId");
        Card c = a.cards.get(id != null ? id : a.defaultCardId == null ? -1L : a.defaultCardId);
        if (c == null || !c.status.equals("ACTIVE")) throw new ApiError(403, "order.payment.card.issue", "card unknown or not active");
        return c;
    }

    /** Charges an order: issued at once only when free or when payments are switched to succeed. */
    private static Resp pay(Backend b, Req r, Account a, Order o, JsonObject pay) {
        String mode = str(pay, "mode"), manual = str(pay, "manualPaymentMethodType");
        o.paymentMode = mode; o.manualType = manual;
        if (o.price() == 0) {
            b.issue(o);
        } else if (mode.equals("PAYMENT_NOT_REQUIRED")) {
            o.status = "FAILED";
            throw new ApiError(403, "order.payment.failed", "this order has to be paid");
        } else if (mode.equals("REGISTERED_CARD")) {
            o.cardId = registeredCard(a, pay).id;
            o.status = "PENDING";
        } else if (mode.equals("MANUAL_METHOD") && "SDD_MANDATE".equals(manual)) {
            o.sddAccount = SDD_ACCOUNT;
            o.status = "PENDING";
        } else if (mode.equals("MANUAL_METHOD")) {
            o.status = "NEEDS_COMPLETION";
            o.completionUrl = r.base + "payment/challenge/" + o.id;
        } else if (mode.equals("KEEP_SAME_PAYMENT_METHOD") && o.kind.equals("QUANTITY")) {
            o.status = "PENDING";   // charged to the subscription's own payment method
        } else {
            throw StubServer.bad("payment mode " + mode);
        }
        if (b.paymentsSucceed() && !o.status.equals("ISSUED")) b.issue(o);
        Subscription sub = o.subscriptionId == null ? null : b.subscriptions.get(o.subscriptionId);
        if (sub != null) { sub.cardId = o.cardId; sub.sddAccount = o.sddAccount; }
        if (o.status.equals("NEEDS_COMPLETION")) return Resp.json(402, obj("completionUrl", o.completionUrl));
        return r.method.equals("PUT") ? null : Resp.json(200, Views.order(b, o));
    }

    /** A new recurring payment method for a subscription: card, SDD mandate, or a 3-DS page for a new card. */
    private static Resp changeRecurring(Backend b, Req r, Subscription sub, JsonObject pay) {
        JsonObject holder = obj("cardId", sub.cardId, "sdd", sub.sddAccount);
        return changeMethod(b, r, b.accounts.get(sub.accountId), pay, holder,
                () -> { sub.cardId = Json.lng(holder, "cardId"); sub.sddAccount = str(holder, "sdd"); });
    }

    /**
     * A change of holder's recurring method (see recurring); applied runs once holder has the new one. Where a bank
     * page comes first, its confirmation (Backend.markPaid("card-<accountId>")) registers the card in holder then.
     */
    private static Resp changeMethod(Backend b, Req r, Account a, JsonObject pay, JsonObject holder, Runnable applied) {
        Resp challenge = recurring(b, r, a, pay, holder);
        if (challenge == null) applied.run();
        else b.cardChallenges.put("card-" + a.id, () -> { newCard(b, a, holder); applied.run(); });
        return challenge;
    }

    /** Writes "cardId"/"sdd" into holder; answers 402 when the new card must pass a bank page first. */
    static Resp recurring(Backend b, Req r, Account a, JsonObject pay, JsonObject holder) {
        String mode = str(pay, "mode"), manual = str(pay, "manualPaymentMethodType");
        if ("REGISTERED_CARD".equals(mode)) {
            holder.addProperty("cardId", registeredCard(a, pay).id);
            holder.add("sdd", null);
        } else if ("MANUAL_METHOD".equals(mode) && "SDD_MANDATE".equals(manual)) {
            holder.add("cardId", null);
            holder.addProperty("sdd", SDD_ACCOUNT);
        } else if ("MANUAL_METHOD".equals(mode)) {
            if (!b.paymentsSucceed()) return Resp.json(402, obj("completionUrl", r.base + "payment/challenge/card-" + a.id));
            newCard(b, a, holder);
        } else {
            throw StubServer.bad("payment mode " + mode);
        }
        return null;
    }

    /** The card a passed bank page stands for, registered to the account and made holder's. */
    private static void newCard(Backend b, Account a, JsonObject holder) {
        holder.addProperty("cardId", b.addCard(a.email, "CB", "4000000000000002"));
        holder.add("sdd", null);
    }

    private static void setAutoExtend(Backend b, Subscription sub, boolean active) {
        if (!Views.autoExtendPolicy(b, sub).get("autoExtendUpdateAllowed").getAsBoolean()) {
            throw new ApiError(403, "subscription.autoextend.locked", "renewal can no longer be changed for this period");
        }
        sub.autoExtend = active;
    }

    // ---- lookups and helpers -----------------------------------------------------------------

    private static Order order(Backend b, Req r) {
        Order o = b.orders.get(r.p("orderId"));
        return own(o, o == null ? 0 : o.accountId, r, "order " + r.p("orderId"));
    }

    private static Session session(Backend b, Req r) {
        Session ss = b.sessions.get(r.pl("sessionId"));
        return own(ss, ss == null ? 0 : ss.accountId, r, "session " + r.p("sessionId"));
    }

    private static Subscription subscription(Backend b, Req r) {
        Subscription sub = b.subscriptions.get(r.p("subscriptionId"));
        return own(sub, sub == null ? 0 : sub.accountId, r, "subscription " + r.p("subscriptionId"));
    }

    /** Another account's object answers 404, like a missing one. */
    private static <T> T own(T thing, long accountId, Req r, String what) {
        if (thing == null || accountId != r.acc().id) throw StubServer.notFound(what);
        return thing;
    }

    private static JsonObject orderPage(Backend b, Req r, Predicate<Order> keep, Comparator<Order> order) {
        List<String> types = split(r.q("filter"));
        List<JsonObject> list = new ArrayList<>();
        b.orders.values().stream().filter(o -> o.accountId == r.acc().id && keep.test(o) && (types.isEmpty() || types.contains(o.productType)))
                .sorted(order).forEach(o -> list.add(Views.order(b, o)));
        return Views.page(list, r.qi("page", 0), r.qi("pageSize", 10));
    }

    /** Ends a session now; on-street paid time still ahead is cut and re-priced. */
    static void stop(Backend b, Session ss) {
        ZonedDateTime now = b.now();
        ss.closedAt = now;
        if (!ss.onStreet) return;
        OnRate rate = b.onRates.get(ss.rateId);
        for (String id : ss.orderIds) {
            Order o = b.orders.get(id);
            if (o == null || !o.live() || !o.end.isAfter(now)) continue;
            if (o.start.isAfter(now)) { o.status = "CANCELLED"; continue; }
            Duration used = Duration.between(o.start, now);
            if (used.compareTo(rate.minDuration) < 0) used = rate.minDuration;
            o.end = o.start.plus(used);
            o.product = Backend.onStreetPrice(rate, used);
            b.restorePromo(b.accounts.get(ss.accountId), o, o.discount - (o.product + o.fees));
        }
    }

    private static Object masAction(Backend b, Req r) {
        Account a = r.acc();
        String action = r.p("masAction");
        JsonObject j = r.body();
        String orderId = str(j, "orderId"), subId = str(j, "subscriptionId");
        Long sessionId = Json.lng(j, "sessionId");
        if (action.equals("ENTRANCE")) {
            Session ss = new Session();
            if (orderId != null) {
                Order o = b.orders.get(orderId);
                if (o == null || o.accountId != a.id) throw StubServer.notFound("order " + orderId);
                if (!o.status.equals("ISSUED")) throw new ApiError(403, "mas.order.not.paid", "order is not paid");
                ZonedDateTime now = b.now();
                if (now.isBefore(o.start.minusMinutes(15)) || now.isAfter(o.end)) throw new ApiError(403, "mas.outside.window", "outside the booked period");
                ss.assetId = o.assetId; ss.plate = o.plate; ss.orderIds.add(o.id);
            } else if (subId != null) {
                Subscription sub = b.subscriptions.get(subId);
                if (sub == null || sub.accountId != a.id) throw StubServer.notFound("subscription " + subId);
                if (!Views.subscriptionStatus(b, sub).equals("ACTIVE")) throw new ApiError(403, "mas.subscription.inactive", "subscription not active");
                ss.assetId = sub.assetId; ss.plate = sub.plates.isEmpty() ? null : sub.plates.get(0); ss.subscriptionId = sub.id;
            } else {
                throw StubServer.bad("orderId or subscriptionId required to enter");
            }
            Asset asset = b.asset(ss.assetId);
            if (!(asset instanceof CarPark) || !((CarPark) asset).accessModes.contains("MAS")) throw new ApiError(503, "mas.unavailable", "no app gate here");
            boolean inside = b.sessions.values().stream().anyMatch(x -> x.closedAt == null && !x.onStreet && x.accountId == a.id
                    && (orderId != null ? x.orderIds.contains(orderId) : subId.equals(x.subscriptionId)));
            if (inside) return null;
            ss.id = b.next("session"); ss.accountId = a.id; ss.start = b.now();
            b.sessions.put(ss.id, ss);
            b.record("mas.ENTRANCE", a, j);
            return null;
        }
        if (action.equals("EXIT")) {
            for (Session x : b.sessions.values()) {
                if (x.accountId != a.id || x.onStreet || x.closedAt != null) continue;
                if ((sessionId != null && x.id == sessionId) || (orderId != null && x.orderIds.contains(orderId))
                        || (subId != null && subId.equals(x.subscriptionId))) {
                    x.closedAt = b.now();
                    b.record("mas.EXIT", a, j);
                    return null;
                }
            }
            throw new ApiError(403, "session.already.closed", "no open session to exit");
        }
        throw StubServer.bad("unknown gate action " + action);
    }

    /** WSMasSpecs: gate, backup codes and validity window for app-opened gates. */
    private static JsonObject masSpecs(Backend b, Asset asset, String originator, ZonedDateTime from, ZonedDateTime to) {
        if (!(asset instanceof CarPark) || !((CarPark) asset).accessModes.contains("MAS")) throw StubServer.notFound("no app gate at this car park");
        String digits = originator.replaceAll("\\D", "");
        int h = Math.abs((originator + asset.id).hashCode());
        return obj("certificateChain", Backend.masCertificate(asset.id, originator), "entranceBackupCode", String.format("%06d", h % 1000000),
                "entranceRules", obj("endTime", to, "startTime", from), "exitBackupCode", String.format("%06d", (h / 7) % 1000000),
                "gateId", String.valueOf(asset.id * 10 + 1), "originator", digits.isEmpty() ? String.valueOf(h) : digits,
                "supportRequest", obj("assetName", asset.name, "categoryId", "GATE_OPENING", "identifier", originator),
                "zoneId", String.valueOf(asset.id));
    }

    private static JsonObject onDemandConfig(Req r) {
        JsonObject c = r.acc().onDemand.get(r.p("id"));
        if (c == null) throw StubServer.notFound("configuration " + r.p("id"));
        return c;
    }

    private static JsonObject onDemand(Backend b, Account a, JsonObject c) {
        return obj("id", c.get("id"), "countryCode", c.get("countryCode"), "billingAddress", c.get("billingAddress"),
                "licensePlates", c.get("licensePlates"), "paymentMethod", Views.recurringInfo(b, a.id, Json.lng(c, "cardId"), str(c, "sdd")));
    }

    static JsonObject billing(JsonObject w) {
        if (w == null || str(w, "countryCode") == null) throw new ApiError(400, "address.invalid", "billing address with a country is required");
        JsonObject out = new JsonObject();
        for (String k : List.of("firstName", "lastName", "streetAddress", "locality", "postalCode", "state", "countryCode", "nif", "vat", "companyName")) {
            out.add(k, w.has(k) ? w.get(k) : com.google.gson.JsonNull.INSTANCE);
        }
        return out;
    }

    private static JsonArray plates(Backend b, Account a, JsonObject j, String selfId) {
        JsonArray in = j.has("licensePlates") && j.get("licensePlates").isJsonArray() ? j.getAsJsonArray("licensePlates") : new JsonArray();
        if (in.size() == 0) throw new ApiError(400, "ondemand.vehicle.missing", "at least one vehicle");
        JsonArray out = new JsonArray();
        for (var e : in) {
            String p = e.getAsString().trim().toUpperCase();
            if (!a.vehicles.containsKey(p)) throw new ApiError(400, "ondemand.vehicle.unknown", "vehicle " + p + " is not in the account");
            for (JsonObject other : a.onDemand.values()) {
                if (!other.get("id").getAsString().equals(selfId) && other.getAsJsonArray("licensePlates").toString().contains("\"" + p + "\"")) {
                    throw new ApiError(409, "ondemand.vehicle.already.configured", "vehicle " + p + " already has hands-free");
                }
            }
            out.add(p);
        }
        return out;
    }
}
