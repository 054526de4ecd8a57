// Stand-in for the app's server (the real backend can't be had): changing the vehicle quantity of a subscription.
package stubs.server;

import static stubs.server.Json.obj;

import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.List;
import stubs.server.Backend.Order;
import stubs.server.Backend.Quote;
import stubs.server.Backend.Subscription;
import stubs.server.StubServer.ApiError;

/** AuthenticatedQuoteApi.getQuantityQuote, and what an issued quantity order changes. */
final class QuantityRoutes {
    static final int MAX = 5;

    static void register(StubServer s) {
        Backend b = Backend.state();
        // Adding places costs the monthly price per place, prorated over the rest of the current period;
        // removing places costs nothing.
        s.auth("GET", "quotes/subscription/{subscriptionId}/quantity", r -> {
            Subscription sub = b.subscriptions.get(r.p("subscriptionId"));
            if (sub == null || sub.accountId != r.acc().id) throw StubServer.notFound("subscription " + r.p("subscriptionId"));
            Backend.SubProduct p = Views.subProduct(b, sub.productId);
            if (p == null || !Views.subscriptionStatus(b, sub).equals("ACTIVE")) {
                throw new ApiError(403, "subscription.product.unavailable", "the product of this subscription can no longer be changed");
            }
            int quantity = r.qi("quantity", sub.quantity);
            if (quantity < 1 || quantity > MAX) throw StubServer.bad("quantity must be between 1 and " + MAX);
            ZonedDateTime end = Views.committedUntil(b, sub), since = end.minus(sub.subsequent), start = b.now();
            double share = (double) Duration.between(start, end).toDays() / Duration.between(since, end).toDays();
            int added = Math.max(0, quantity - sub.quantity);
            Quote q = CatalogRoutes.newQuote(b, "QUANTITY", sub.productType, sub.assetId, start, end, p.monthly * added * share, 0);
            q.subscriptionId = sub.id; q.quantity = quantity; q.productId = p.id; q.name = sub.name;
            JsonObject j = Views.quote(b, q);
            j.add("subscription", obj("recurringPrice", Json.recurring(p.monthly * quantity, sub.subsequent),
                    "commitment", obj("initial", sub.initial, "subsequent", sub.subsequent), "committedUntil", end));
            j.add("tarificationDetails", Views.tarification(Duration.between(start, end), false, false,
                    q.price() == 0 ? List.of("NO_PAYMENT_REQUIRED") : Views.CARD_METHODS));
            j.add("tos", obj("url", "https://bravabex.example.fr/cgv/abonnement"));
            return obj("asset", Views.asset(b.asset(sub.assetId)), "quote", j);
        });
    }

    /** An issued quantity order sets the subscription's quantity and adds the order's vehicle. */
    static void apply(Backend b, Order o) {
        Quote q = b.quotes.get(o.quoteId);
        Subscription sub = q == null ? null : b.subscriptions.get(q.subscriptionId);
        if (sub == null) return;
        sub.quantity = q.quantity;
        if (o.plate != null && !sub.plates.contains(o.plate) && sub.plates.size() < sub.quantity) sub.plates.add(o.plate);
    }
}
