// Stand-in for the app's server (the real backend can't be had): account, consents, vehicles, addresses, cards, promo codes, debts.
package stubs.server;

import static stubs.server.Json.obj;
import static stubs.server.Json.price;
import static stubs.server.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import stubs.server.Backend.Account;
import stubs.server.Backend.Card;
import stubs.server.Backend.Debt;
import stubs.server.Backend.Order;
import stubs.server.Backend.Promo;
import stubs.server.Backend.Vehicle;
import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;

/** AccountApi, AddressApi, CarApi, PromoCodeApi, DebtApi, PasswordApi, UnauthenticatedAccountApi. */
final class AccountRoutes {
    static void register(StubServer s) {
        Backend b = Backend.state();
        // ---- profile and consents
        s.auth("GET", "account/customer", r -> accountInfo(r.acc()));
        s.auth("PUT", "account/customer", r -> updateAccount(r.acc(), r.body()));
        s.auth("GET", "account/gdpr", r -> gdpr(r.acc()));
        s.auth("PUT", "account/gdpr", r -> {
            Account a = r.acc(); JsonObject j = r.body();
            a.comEmail = opt(j, "marketingMail", a.comEmail); a.comPush = opt(j, "marketingPush", a.comPush);
            a.partnerEmail = opt(j, "partnerMail", a.partnerEmail); a.partnerPush = opt(j, "partnerPush", a.partnerPush);
            a.reminderEmail = opt(j, "reminderMail", a.reminderEmail); a.reminderPush = opt(j, "reminderPush", a.reminderPush);
            a.tosAccepted = opt(j, "globalTOS", a.tosAccepted);
            return gdpr(a);
        });
        s.auth("GET", "account/legacySigningToken", r -> obj("authSignature", r.acc().legacyToken));
        s.auth("POST", "account/loginUpdated", r -> {
            // The login moved to the token's new email: the account keeps its data under it.
            String email = Backend.tokenEmail(r.header("Authorization"));
            if (email != null) r.acc().email = email;
            r.acc().loginUpdates++;
            return null;
        });
        s.auth("DELETE", "account", r -> {
            Account a = r.acc();
            ZonedDateTime now = b.now();
            boolean busy = b.orders.values().stream().anyMatch(o -> o.accountId == a.id && o.live() && o.end.isAfter(now))
                    || b.sessions.values().stream().anyMatch(x -> x.accountId == a.id && b.sessionActive(x));
            if (busy) throw new ApiError(403, "account.service.pending", "an order or a session is still running");
            b.accounts.remove(a.id);
            b.issuedTokens.values().removeIf(id -> id == a.id);
            return null;
        });
        s.open("POST", "account/{accountId}/access", r -> {
            Account a = b.accounts.get(r.pl("accountId"));
            if (a == null) throw StubServer.notFound("account");
            if (str(r.body(), "token") == null) throw StubServer.bad("token missing");
            String token = "acc." + UUID.randomUUID();
            b.issuedTokens.put(token, a.id);
            return obj("expiresAt", b.now().plusHours(1).toInstant(), "refreshToken", "ref." + UUID.randomUUID(), "token", token);
        });
        // ---- passwords (Cognito holds them in the app; kept here for the interface)
        s.auth("PUT", "account/passwordWithAuth", r -> {
            Account a = r.acc();
            if (a.password != null && !a.password.equals(str(r.body(), "oldPassword"))) throw new ApiError(403, "account.password.wrong", "old password does not match");
            a.password = str(r.body(), "newPassword");
            return null;
        });
        s.open("POST", "account/lostPassword", r -> {
            Account a = b.account(String.valueOf(str(r.body(), "email")));
            if (a != null) a.resetNonce = UUID.randomUUID().toString();
            b.record("lostPassword", a, r.body());
            return null;
        });
        s.open("PUT", "account/password", r -> {
            String nonce = str(r.body(), "nonce");
            for (Account a : b.accounts.values()) {
                if (nonce != null && nonce.equals(a.resetNonce)) { a.password = str(r.body(), "newPassword"); a.resetNonce = null; return null; }
            }
            throw new ApiError(403, "account.password.nonce.invalid", "unknown or used reset link");
        });
        // ---- referral
        s.auth("GET", "account/referral/code", r -> obj("code", r.acc().referralCode, "godfatherReward", price(5), "godsonReward", price(5),
                "link", "https://bravabex.example.fr/parrainage/" + r.acc().referralCode));
        s.auth("GET", "account/referral/stats", r -> obj("finalizedReferrals", r.acc().finalizedReferrals,
                "sentReferrals", r.acc().sentReferrals, "totalReward", price(r.acc().referralRewards)));
        // ---- vehicles
        s.auth("GET", "account/vehicle", r -> {
            JsonArray out = new JsonArray();
            for (Vehicle v : r.acc().vehicles.values()) out.add(Views.vehicle(v));
            return out;
        });
        s.auth("POST", "account/vehicle/{plateNumber}", r -> saveVehicle(b, r));
        s.auth("DELETE", "account/vehicle/{plateNumber}", r -> {
            Account a = r.acc();
            String plate = r.p("plateNumber").trim().toUpperCase();
            if (!a.vehicles.containsKey(plate)) throw StubServer.notFound("vehicle " + plate);
            ZonedDateTime now = b.now();
            boolean inUse = b.sessions.values().stream().anyMatch(x -> x.accountId == a.id && plate.equals(x.plate) && b.sessionActive(x))
                    || b.orders.values().stream().anyMatch(o -> o.accountId == a.id && plate.equals(o.plate) && o.live() && o.end.isAfter(now));
            if (inUse) throw new ApiError(403, "account.vehicle.in.use", "vehicle has a running order or session");
            for (Backend.RightFile f : b.rightFiles.values()) {
                if (f.accountId == a.id && f.plate.equals(plate) && f.status.equals("VALIDATED") && f.expiration.isAfter(now.toInstant())) {
                    throw new ApiError(403, "account.vehicle.link.to.permit", "vehicle holds a validated right");
                }
            }
            a.vehicles.remove(plate);
            return null;
        });
        s.auth("GET", "account/vehicle/withRight", r -> {
            Account a = r.acc();
            String rightId = r.need("rightId");
            JsonArray out = new JsonArray();
            for (Vehicle v : a.vehicles.values()) {
                Backend.RightFile f = b.latestRightFile(a.id, v.plate, rightId);
                out.add(obj("hasRight", b.validRight(a.id, v.plate, rightId) != null,
                        "right", f == null ? null : obj("expiration", f.expiration, "status", f.status), "vehicle", Views.vehicle(v)));
            }
            return out;
        });
        // ---- postal addresses
        s.auth("GET", "account/customer/address", r -> addresses(r.acc()));
        s.auth("POST", "account/customer/address", r -> {
            if (Boolean.TRUE.equals(Json.bool(r.body(), "canBeVerify"))) lookUp(b, Json.child(r.body(), "address"));
            JsonObject addr = writeAddress(r.body());
            int id = (int) b.next("address");
            addr.addProperty("id", id);
            r.acc().addresses.put(id, addr);
            // The app reads the added address first in the answer.
            JsonArray out = Json.arr(addr);
            r.acc().addresses.values().stream().filter(x -> x != addr).forEach(out::add);
            return out;
        });
        s.auth("GET", "account/customer/address/{addressId}", r -> address(r.acc(), r.p("addressId")));
        s.auth("PUT", "account/customer/address/{addressId}", r -> {
            JsonObject old = address(r.acc(), r.p("addressId"));
            if (Boolean.TRUE.equals(Json.bool(r.body(), "canBeVerify"))) lookUp(b, Json.child(r.body(), "address"));
            JsonObject addr = writeAddress(r.body());
            addr.add("id", old.get("id"));
            r.acc().addresses.put(old.get("id").getAsInt(), addr);
            return addr;
        });
        s.auth("DELETE", "account/customer/address/{addressId}", r -> {
            JsonObject old = address(r.acc(), r.p("addressId"));
            r.acc().addresses.remove(old.get("id").getAsInt());
            return null;
        });
        s.auth("POST", "address/lookup", r -> { lookUp(b, r.body()); return null; });
        // ---- payment cards
        s.auth("GET", "account/payment/card", r -> {
            Account a = r.acc();
            JsonArray out = new JsonArray();
            if (a.defaultCardId != null && a.cards.containsKey(a.defaultCardId)) out.add(Views.card(a.cards.get(a.defaultCardId)));
            for (Card c : a.cards.values()) if (!c.is(a.defaultCardId)) out.add(Views.card(c));
            return out;
        });
        s.auth("GET", "account/payment/card/{cardId}", r -> Views.card(card(r)));
        s.auth("DELETE", "account/payment/card/{cardId}", r -> {
            Account a = r.acc(); Card c = card(r);
            boolean used = b.orders.values().stream().anyMatch(o -> o.accountId == a.id && c.is(o.cardId)
                    && (o.status.equals("PENDING") || o.status.equals("NEEDS_COMPLETION")))
                    || b.subscriptions.values().stream().anyMatch(x -> x.accountId == a.id && c.is(x.cardId) && x.terminationDate == null)
                    || a.onDemand.values().stream().anyMatch(x -> c.is(Json.lng(x, "cardId")));
            if (used) throw new ApiError(403, "account.card.ongoing.purchase", "card pays a running purchase or subscription");
            a.cards.remove(c.id);
            if (c.is(a.defaultCardId)) a.defaultCardId = a.cards.isEmpty() ? null : a.cards.keySet().iterator().next();
            return null;
        });
        s.auth("POST", "account/payment/card/legacyDefault", r -> {
            Account a = r.acc();
            Long id = Json.lng(r.body(), "cardId");
            if (id == null || !a.cards.containsKey(id)) throw StubServer.notFound("card " + id);
            a.defaultCardId = id;
            return null;
        });
        s.auth("GET", "account/payment/psrConfiguration", r -> {
            String q = "account=" + r.acc().id + "&successUrl=" + enc(r.need("successUrl")) + "&errorUrl=" + enc(r.need("errorUrl"))
                    + "&cancelUrl=" + enc(r.need("cancelUrl"));
            return Json.arr(obj("cardAliasParameter", "alias", "supportedPaymentCardTypes", List.of("CB", "VISA", "MASTERCARD", "AMEX"),
                    "systemName", "STUBPAY", "url", r.base + "payment/cardForm?" + q));
        });
        // The card registration page the app opens in a browser (registers a card; pays nothing).
        s.open("GET", "payment/cardForm", r -> html(200, "<html><body><h1>Enregistrer une carte</h1>"
                + "<form method='post'><input name='number' placeholder='Numéro de carte'/><input name='type' value='CB'/>"
                + "<input type='hidden' name='q' value='" + escape(r.query.toString()) + "'/><button>Enregistrer</button></form></body></html>"));
        s.open("POST", "payment/cardForm", r -> {
            java.util.Map<String, String> form = StubServer.parseQuery(r.text().replace("+", "%20"));
            Account a = b.accounts.get(r.ql("account"));
            String number = form.getOrDefault("number", "").replaceAll("\\D", "");
            if (a == null || number.length() < 12) return new Resp(302, new byte[0], "text/plain").header("Location", String.valueOf(r.q("errorUrl")));
            long cardId = b.addCard(a.email, form.getOrDefault("type", "CB").toUpperCase(), number);
            // The return page names the new card under the alias parameter the PSR configuration gives.
            String success = String.valueOf(r.q("successUrl"));
            return new Resp(302, new byte[0], "text/plain").header("Location", success + (success.contains("?") ? "&" : "?") + "alias=" + cardId);
        });
        // ---- CMI cards ("did")
        s.auth("GET", "account/card/did", r -> {
            JsonArray out = new JsonArray();
            r.acc().cmiCards.forEach((n, d) -> out.add(obj("cardNumber", n, "expirationDate", d)));
            return out;
        });
        s.auth("POST", "account/card/did/{cardNumber}", r -> {
            String number = r.p("cardNumber");
            if (!number.matches("[0-9A-Za-z]{6,20}")) throw new ApiError(400, "account.card.did.invalid", "card number not valid");
            String exp = str(r.body(), "expiration");
            LocalDate d = exp == null ? null : LocalDate.parse(exp);
            r.acc().cmiCards.put(number, d);
            return obj("cardNumber", number, "expirationDate", d);
        });
        s.auth("DELETE", "account/card/did/{cardNumber}", r -> {
            // A card kept without an expiry date maps to null: ask for the key, not for the value.
            if (!r.acc().cmiCards.containsKey(r.p("cardNumber"))) throw StubServer.notFound("card");
            r.acc().cmiCards.remove(r.p("cardNumber"));
            return null;
        });
        // ---- promo codes
        s.auth("GET", "promocode", r -> promos(b, r.acc(), null));
        s.auth("GET", "promocode/active", r -> promos(b, r.acc(), true));
        s.auth("GET", "promocode/inactive", r -> promos(b, r.acc(), false));
        s.auth("POST", "promocode", r -> activatePromo(b, r.acc(), r.need("code").trim().toUpperCase()));
        // ---- debts
        s.auth("GET", "account/debt/unpaid", r -> {
            Account a = r.acc();
            boolean recent = Boolean.parseBoolean(r.q("includeRecent"));
            JsonArray out = new JsonArray();
            for (Debt d : a.debts.values()) {
                if (!recent && d.created.isAfter(b.now().minusDays(1).toInstant())) continue;
                out.add(obj("id", d.id, "balance", price(d.amount), "invoice", debtInvoice(b, a, d), "paymentType", "MANUAL_METHOD",
                        "manualMethodType", List.of("PAYMENT_CARD", "SDD_MANDATE")));
            }
            return out;
        });
        s.auth("POST", "account/debt/payment", r -> {
            Account a = r.acc();
            String debtId = str(r.body(), "unpaidDebtId");
            // Paying again a debt whose payment is under way (after the bank page) answers that payment.
            for (Map.Entry<String, String[]> e : b.debtPayments.entrySet()) {
                String[] dp = e.getValue();
                if (dp[0].equals(String.valueOf(a.id)) && dp[1].equals(debtId) && !dp[2].equals("FAILED")) return debtPayment(r, e.getKey(), dp);
            }
            Debt d = a.debts.get(debtId);
            if (d == null) throw StubServer.notFound("debt");
            JsonObject pay = Json.child(r.body(), "payment");
            if (pay == null) throw StubServer.bad("payment missing");
            if ("REGISTERED_CARD".equals(str(pay, "mode")) && !a.cards.containsKey(Json.lng(pay, "cardId"))) {
                throw new ApiError(403, "order.payment.card.issue", "unknown card");
            }
            String id = "DP-" + b.next("debtPayment");
            // A new card (manual card payment) goes through the bank's 3-D Secure page first.
            String[] dp = {String.valueOf(a.id), d.id, "PENDING", String.valueOf("MANUAL_METHOD".equals(str(pay, "mode"))
                    && "PAYMENT_CARD".equals(str(pay, "manualPaymentMethodType")))};
            b.debtPayments.put(id, dp);
            if (b.paymentsSucceed()) b.markPaid(id);
            return debtPayment(r, id, dp);
        });
        s.auth("GET", "account/debt/payment/{paymentId}", r -> {
            String[] dp = b.debtPayments.get(r.p("paymentId"));
            if (dp == null || Long.parseLong(dp[0]) != r.acc().id) throw StubServer.notFound("payment");
            return obj("id", r.p("paymentId"), "status", dp[2]);
        });
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** A debt payment as answered to the app: 402 with the bank page while a new card's payment waits for it. */
    private static Object debtPayment(Req r, String id, String[] dp) {
        if (dp[2].equals("PENDING") && dp.length > 3 && Boolean.parseBoolean(dp[3])) {
            return Resp.json(402, obj("completionUrl", r.base + "payment/challenge/" + id));
        }
        return obj("id", id, "status", dp[2]);
    }

    static JsonObject accountInfo(Account a) {
        return obj("accountId", a.id, "email", a.email, "firstname", a.firstName, "lastname", a.lastName, "idCode", a.idCode, "nif", a.nif,
                "address", obj("countryCode", a.country, "locality", a.locality, "postalCode", a.postalCode, "state", a.state, "streetAddress", a.street),
                "phoneNumber", a.phone, "language", a.language, "providers", a.providers);
    }

    static JsonObject gdpr(Account a) {
        return obj("optins", obj("bravabexCommercialEmail", a.comEmail, "bravabexCommercialPush", a.comPush,
                "partnersCommercialEmail", a.partnerEmail, "partnersCommercialPush", a.partnerPush,
                "reminderEmail", a.reminderEmail, "reminderPush", a.reminderPush), "latestTOSAccepted", a.tosAccepted);
    }

    /** PUT account/customer: any of the three body shapes; fields left out stay as they are. */
    private static JsonObject updateAccount(Account a, JsonObject j) {
        String phone = str(j, "phoneNumber");
        if (phone != null && !phone.isEmpty() && !phone.matches("\\+?[0-9 ]{6,20}")) throw new ApiError(400, "account.phone.invalid", "phone number not valid");
        String email = str(j, "email");
        if (email != null && !email.contains("@")) throw new ApiError(400, "account.email.invalid", "email not valid");
        if (email != null) {
            for (Account other : Backend.state().accounts.values()) {
                if (other != a && other.email.equalsIgnoreCase(email)) throw new ApiError(409, "account.exists.already", "email already used");
            }
            a.email = email;
        }
        if (phone != null) a.phone = phone;
        if (str(j, "firstName") != null) a.firstName = str(j, "firstName");
        if (str(j, "lastName") != null) a.lastName = str(j, "lastName");
        if (str(j, "idCode") != null) a.idCode = str(j, "idCode");
        if (str(j, "nif") != null) a.nif = str(j, "nif");
        if (str(j, "language") != null) a.language = str(j, "language");
        if (str(j, "birthday") != null) a.birthday = LocalDate.parse(str(j, "birthday"));
        if (str(j, "allowEmailInvoices") != null) a.allowEmailInvoices = Json.bool(j, "allowEmailInvoices");
        if (str(j, "password") != null) a.password = str(j, "password");
        JsonObject addr = Json.child(j, "address");
        if (addr != null) {
            if (str(addr, "countryCode") != null) a.country = str(addr, "countryCode");
            if (str(addr, "locality") != null) a.locality = str(addr, "locality");
            if (str(addr, "postalCode") != null) a.postalCode = str(addr, "postalCode");
            a.state = str(addr, "state");
            if (str(addr, "streetAddress") != null) a.street = str(addr, "streetAddress");
        }
        return accountInfo(a);
    }

    private static JsonObject saveVehicle(Backend b, Req r) {
        Account a = r.acc();
        String key = r.p("plateNumber").trim().toUpperCase();
        String plate = String.valueOf(str(r.body(), "plateNumber") == null ? key : str(r.body(), "plateNumber")).trim().toUpperCase();
        String name = str(r.body(), "displayName");
        if (!plate.matches("[A-Z0-9][A-Z0-9 -]{1,14}")) throw new ApiError(400, "account.vehicle.wrong.plate.number", "plate number not valid");
        if (name == null || name.isBlank() || name.length() > 30) throw new ApiError(400, "account.vehicle.wrong.display.name", "display name not valid");
        ZonedDateTime exp = Json.parseTime(str(r.body(), "expiration"));
        if (exp != null && exp.isBefore(b.now())) throw new ApiError(400, "account.vehicle.wrong.expiry.time", "expiration in the past");
        for (Account other : b.accounts.values()) {
            if (other != a && other.vehicles.containsKey(plate)) throw new ApiError(409, "account.vehicle.already.attributed", "plate used by another account");
        }
        Vehicle old = a.vehicles.get(key);
        Vehicle v = old != null && old.plate.equals(plate) ? old : b.newVehicle(plate, name, exp);
        v.displayName = name; v.expiration = exp;
        if (old != null && !key.equals(plate)) a.vehicles.remove(key);
        a.vehicles.put(plate, v);
        return Views.vehicle(v);
    }

    private static JsonArray addresses(Account a) {
        JsonArray out = new JsonArray();
        a.addresses.values().forEach(out::add);
        return out;
    }

    private static JsonObject address(Account a, String id) {
        JsonObject o = null;
        try { o = a.addresses.get(Integer.parseInt(id)); } catch (NumberFormatException ignored) { }
        if (o == null) throw StubServer.notFound("address " + id);
        return o;
    }

    /** The address check (address/lookup, and saves that ask for it): a French postal code's known city wins, as a 409 with the proposal. */
    private static void lookUp(Backend b, JsonObject a) {
        String country = str(a, "countryCode"), postal = str(a, "postalCode"), city = str(a, "locality");
        if (country == null || str(a, "streetAddress") == null || postal == null || city == null) {
            throw new ApiError(400, "address.invalid", "street, postal code, locality and country are required");
        }
        if (country.equals("FR") && !postal.matches("\\d{5}")) throw new ApiError(400, "address.invalid", "French postal codes have 5 digits");
        String known = b.postalCities.get(postal);
        if (country.equals("FR") && known != null && !fold(known).equals(fold(city))) {
            JsonObject proposal = obj("firstName", str(a, "firstName"), "lastName", str(a, "lastName"), "streetAddress", str(a, "streetAddress"),
                    "locality", known, "postalCode", postal, "state", str(a, "state"), "countryCode", country);
            throw new ApiError(409, obj("proposals", Json.arr(proposal)));
        }
    }

    /** WSVerifyAndUpdateAddress (or a bare WSWriteAddress) to a stored WSPostalAddress. */
    private static JsonObject writeAddress(JsonObject body) {
        JsonObject w = Json.child(body, "address") != null ? Json.child(body, "address") : body;
        if (str(w, "countryCode") == null) throw new ApiError(400, "address.invalid", "countryCode is required");
        JsonObject a = new JsonObject();
        a.add("id", null);
        for (String k : List.of("addressName", "firstName", "lastName", "streetAddress", "locality", "postalCode", "state", "countryCode", "nif", "vat", "companyName")) {
            JsonElement v = w.get(k);
            a.add(k, v == null ? com.google.gson.JsonNull.INSTANCE : v);
        }
        return a;
    }

    private static Card card(Req r) {
        Card c = r.acc().cards.get(r.pl("cardId"));
        if (c == null) throw StubServer.notFound("card " + r.p("cardId"));
        return c;
    }

    private static JsonArray promos(Backend b, Account a, Boolean active) {
        JsonArray out = new JsonArray();
        for (Promo p : a.promos) {
            if (p.end != null && p.end.isBefore(b.now().toInstant()) && !p.status.equals("CONSUMED")) p.status = "EXPIRED";
            boolean isActive = p.status.equals("NEW") || p.status.equals("IN_USE");
            if (active == null || active == isActive) out.add(promo(p));
        }
        return out;
    }

    static JsonObject promo(Promo p) {
        return obj("id", p.id, "code", p.code, "displayName", p.displayName, "description", p.description, "status", p.status,
                "validityStart", p.start, "validityEnd", p.end,
                "amount", p.initialAmount == null ? null : obj("initialAmount", price(p.initialAmount), "currentAmount", price(p.currentAmount)),
                "percent", p.percent == null ? null : obj("value", p.percent, "use", obj("initialNumberOfUse", p.initialUses, "currentNumberOfUse", p.currentUses)),
                "type", p.type);
    }

    private static JsonObject activatePromo(Backend b, Account a, String code) {
        for (Promo p : a.promos) if (p.code.equalsIgnoreCase(code)) throw new ApiError(403, "promocode.max.limit", "code already entered");
        Promo def = b.promoCatalog.get(code);
        if (def != null) {
            if (code.equals("MAINSLIBRES") && a.onDemand.isEmpty()) throw new ApiError(403, "promocode.need.handsfree", "hands-free only");
            if (def.percent != null && def.initialUses == 1 && code.equals("PREMIERE")
                    && b.orders.values().stream().anyMatch(o -> o.accountId == a.id)) {
                throw new ApiError(403, "promocode.new.customer.only", "new customers only");
            }
            Promo p = def.percent != null ? new Promo() : b.amountPromo(def.code, def.displayName, def.description, def.initialAmount, "PROMO_CODE");
            if (def.percent != null) {
                p.id = "PC-" + b.next("promo"); p.code = def.code; p.displayName = def.displayName; p.description = def.description;
                p.percent = def.percent; p.initialUses = Math.max(1, def.initialUses); p.currentUses = p.initialUses;
                p.start = b.now().toInstant(); p.end = b.now().plusMonths(3).toInstant();
            }
            a.promos.add(p);
            return promo(p);
        }
        for (Account godfather : b.accounts.values()) {
            if (!code.equalsIgnoreCase(godfather.referralCode)) continue;
            if (godfather == a) throw new ApiError(403, "referral.self", "own referral code");
            if (a.referredBy != null) throw new ApiError(403, "referral.already.referred", "already referred");
            if (b.orders.values().stream().anyMatch(o -> o.accountId == a.id && o.status.equals("ISSUED"))) {
                throw new ApiError(403, "referral.not.eligible", "referral is for new customers");
            }
            a.referredBy = godfather.id;
            godfather.sentReferrals++;
            Promo p = b.amountPromo(code, "Parrainage", "Offert par votre parrain", 5, "GODSON_REWARD");
            a.promos.add(p);
            return promo(p);
        }
        throw new ApiError(404, "promocode.not.exist", "unknown code");
    }

    /** The WSExpenseReport a debt refers to: its order's, else a made-up on-street invoice. */
    private static JsonObject debtInvoice(Backend b, Account a, Debt d) {
        Order o = d.orderId == null ? null : b.orders.get(d.orderId);
        if (o != null) {
            JsonObject inv = Views.expenseReport(b, o);
            inv.add("price", price(d.amount));
            return inv;
        }
        ZonedDateTime at = d.created.atZone(Json.ZONE);
        Backend.Zone z = b.zones.values().iterator().next();
        String plate = a.vehicles.isEmpty() ? "" : a.vehicles.keySet().iterator().next();
        return obj("assets", Json.arr(Views.asset(z)), "end", at, "invoiceId", "FPS-" + d.id, "issued", at, "orderId", d.id,
                "price", price(d.amount), "vehicle", Views.vehicleOf(b, a.id, plate, null), "productType", "ON_DEMAND_PARKING",
                "start", at.minusHours(2), "card", new JsonArray(), "sdd", new JsonArray());
    }

    private static boolean opt(JsonObject j, String k, boolean current) {
        Boolean v = Json.bool(j, k);
        return v == null ? current : v;
    }

    private static Resp html(int status, String body) { return new Resp(status, body.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"); }
    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
    private static String escape(String s) { return s.replace("&", "&amp;").replace("'", "&#39;").replace("<", "&lt;"); }

    static String fold(String s) {
        return java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase().replaceAll("[^a-z0-9]", "");
    }

    static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) for (String s : csv.split(",")) if (!s.isBlank()) out.add(s.trim());
        return out;
    }
}
