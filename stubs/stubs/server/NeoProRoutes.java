// Stand-in for the app's server: NeoPro (company billing) configurations, from the account's state.
package stubs.server;

import static stubs.server.Json.obj;
import static stubs.server.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;
import stubs.server.Backend.Account;
import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Resp;

final class NeoProRoutes {

    static void register(StubServer s) {
        Backend b = Backend.state();
        s.auth("GET", "neoPro/configurations", r -> {
            JsonArray out = new JsonArray();
            r.acc().neoPro.values().forEach(c -> out.add(view(b, r.acc(), c)));
            return out;
        });
        // One configuration per account: a second call replaces its address and payment method.
        s.auth("POST", "neoPro/configurations", r -> {
            Account a = r.acc();
            JsonObject address = OrderRoutes.billing(Json.child(r.body(), "billingAddress"));
            if (isBlank(address, "companyName") || isBlank(address, "vat")) throw new ApiError(400, "neopro.address.not.pro", "NeoPro needs a company address with a VAT number");
            JsonObject c = a.neoPro.isEmpty() ? obj("id", "NP-" + b.next("neoPro"), "created", b.now().toInstant().toString(), "cardId", null, "sdd", null)
                    : a.neoPro.values().iterator().next();
            Resp challenge = OrderRoutes.recurring(b, r, a, Json.child(r.body(), "paymentMethod"), c);
            if (challenge != null) return challenge;
            c.add("billingAddress", address);
            a.neoPro.put(str(c, "id"), c);
            return view(b, a, c);
        });
        // Purchases made since the subscription began and still running are billed through it: it stays until they end.
        s.auth("DELETE", "neoPro/configurations/{id}", r -> {
            Account a = r.acc();
            JsonObject c = a.neoPro.get(r.p("id"));
            if (c == null) throw StubServer.notFound("configuration " + r.p("id"));
            Instant since = Instant.parse(str(c, "created")), now = b.now().toInstant();
            if (b.orders.values().stream().anyMatch(o -> o.accountId == a.id && o.live() && o.created != null && !o.created.isBefore(since)
                    && !o.created.isAfter(now) && o.end.toInstant().isAfter(now))) {
                throw new ApiError(412, "neopro.ongoing.purchases", "purchases billed through NeoPro are still running");
            }
            a.neoPro.remove(r.p("id"));
            return null;
        });
    }

    private static boolean isBlank(JsonObject o, String k) { return str(o, k) == null || str(o, k).isBlank(); }

    private static JsonObject view(Backend b, Account a, JsonObject c) {
        return obj("id", c.get("id"), "billingAddress", c.get("billingAddress"), "name", c.getAsJsonObject("billingAddress").get("companyName"),
                "paymentMethod", Views.recurringInfo(b, a.id, Json.lng(c, "cardId"), str(c, "sdd")));
    }
}
