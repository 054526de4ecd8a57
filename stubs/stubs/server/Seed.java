// Stand-in for the app's server (the real backend can't be had): the seed data set (made-up places and people).
package stubs.server;

import static stubs.server.Json.obj;

import java.time.Duration;
import java.time.LocalTime;
import java.time.Period;
import java.time.ZonedDateTime;
import java.util.List;
import stubs.server.Backend.Account;
import stubs.server.Backend.CarPark;
import stubs.server.Backend.Event;
import stubs.server.Backend.OnRate;
import stubs.server.Backend.Order;
import stubs.server.Backend.Promo;
import stubs.server.Backend.ResidentRate;
import stubs.server.Backend.Right;
import stubs.server.Backend.SubProduct;
import stubs.server.Backend.Zone;

/** A few French car parks, on-street zones, events and two accounts, dated from the current clock. */
final class Seed {
    static void seed(Backend b) {
        ZonedDateTime now = b.now();
        CarPark lazare = park(b, 1001, "Parking Saint-Lazare Europe", "12 rue de Rome, 75008 Paris", "Paris", 48.8763, 2.3247, 4.20, 32, 6);
        lazare.accessModes.addAll(List.of("HANDS_ON_WHEEL", "QR")); lazare.amenities.addAll(List.of("EV_CHARGING", "SECURITY_CAMERAS", "TOILETS"));
        lazare.maxHeight = 1.90; lazare.onDemand = true;
        product(lazare, "SUB-1001-CAR", "Abonnement mensuel 24/7", "car", "SUBSCRIPTION", 189, Period.ofMonths(1), null);
        product(lazare, "SUB-1001-MOTO", "Abonnement moto 24/7", "moto", "MOTO_SUBSCRIPTION", 69, Period.ofMonths(1), null);
        product(lazare, "SUB-1001-PRO", "Abonnement artisans", "car", "SUBSCRIPTION", 99, Period.ofMonths(3), "PRO-1001");

        CarPark bellecour = park(b, 1002, "Parking Bellecour", "Place Bellecour, 69002 Lyon", "Lyon", 45.7578, 4.8320, 3.10, 24, 4);
        bellecour.accessModes.addAll(List.of("MAS", "PIN_CODE")); bellecour.amenities.addAll(List.of("DISABLED_ACCESS", "WIFI"));
        bellecour.alwaysOpen = false; bellecour.opens = LocalTime.of(6, 0); bellecour.closes = LocalTime.of(23, 30); bellecour.maxHeight = 2.0;
        product(bellecour, "SUB-1002-CAR", "Abonnement jour (6h-23h30)", "car", "SUBSCRIPTION", 129, Period.ofMonths(1), null);

        CarPark stJean = park(b, 1003, "Parking Gare Saint-Jean", "Rue Charles Domercq, 33800 Bordeaux", "Bordeaux", 44.8259, -0.5560, 2.80, 19, 8);
        stJean.accessModes.addAll(List.of("HANDS_ON_WHEEL")); stJean.amenities.addAll(List.of("CAR_RENTAL", "BICYCLE_RENTAL")); stJean.onDemand = true;
        product(stJean, "SUB-1003-BIKE", "Consigne vélos", "bike", "BIKE_SUBSCRIPTION", 12, Period.ofMonths(1), null);

        CarPark grandPlace = park(b, 1004, "Parking Grand Place", "Place du Général de Gaulle, 59800 Lille", "Lille", 50.6372, 3.0633, 2.60, 18, 3);
        grandPlace.accessModes.addAll(List.of("BARCODE")); grandPlace.alwaysOpen = false;
        grandPlace.opens = LocalTime.of(7, 0); grandPlace.closes = LocalTime.of(22, 0);

        CarPark massena = park(b, 1005, "Parking Masséna", "Place Masséna, 06000 Nice", "Nice", 43.6975, 7.2700, 3.50, 28, 5);
        massena.accessModes.addAll(List.of("HANDS_ON_WHEEL", "PIN_CODE")); massena.amenities.addAll(List.of("UMBRELLAS", "FAMILY"));
        product(massena, "SUB-1005-CAR", "Abonnement résidents centre", "car", "SUBSCRIPTION", 149, Period.ofMonths(1), null);

        CarPark maillot = park(b, 1006, "Parking Porte Maillot", "2 place de la Porte Maillot, 75017 Paris", "Paris", 48.8785, 2.2830, 3.90, 29, 5);
        maillot.accessModes.addAll(List.of("HANDS_ON_WHEEL", "QR")); maillot.amenities.addAll(List.of("EV_CHARGING"));

        // on-street zones: polygons are "lat;lng|lat;lng|…"
        Zone paris8 = zone(b, 2001, "PAR-R8", "Paris 8e — rotatif", "Paris", 48.8750, 2.3150, "PARKABLE_ZONE", "#C62828", 900);
        Zone lyon = zone(b, 2002, "LYO-P1", "Lyon Presqu'île", "Lyon", 45.7600, 4.8340, "PARKABLE_ZONE", "#1565C0", 700);
        Zone nice = zone(b, 2003, "NCE-CITY", "Nice — toute la ville", "Nice", 43.7034, 7.2663, "WHOLE_CITY", "#2E7D32", 5000);
        rate(b, paris8, "PAR-R8-VISITOR", "Visiteur", 6.00, Duration.ofMinutes(15), Duration.ofHours(6), Duration.ofMinutes(15), null, 35);
        rate(b, paris8, "PAR-R8-2RM", "Deux-roues motorisés", 3.00, Duration.ofMinutes(15), Duration.ofHours(6), Duration.ofMinutes(15), null, 35).vehicleType = "MOTORBIKE";
        rate(b, paris8, "PAR-R8-RES", "Résident", 0.45, Duration.ofHours(1), Duration.ofDays(7), Duration.ofHours(1), "RES-PAR8", 35).maxConsecutiveDays = 7;
        rate(b, lyon, "LYO-P1-SHORT", "Courte durée", 2.80, Duration.ofMinutes(10), Duration.ofHours(2), Duration.ofMinutes(10), null, 35);
        rate(b, nice, "NCE-CITY-STD", "Tarif ville", 2.00, Duration.ofMinutes(30), Duration.ofHours(4), Duration.ofMinutes(30), null, 35);
        resident(b, paris8, "PAR-R8-RES-W", "Forfait résident semaine", Period.ofDays(7), 9.00);
        resident(b, paris8, "PAR-R8-RES-Y", "Forfait résident année", Period.ofYears(1), 45.00);
        lyon.pollutionDays.add(now.toLocalDate().plusDays(1));
        lyon.pollutionDays.add(now.toLocalDate().plusDays(2));

        right(b, "RES-PAR8", "Stationnement résidentiel Paris 8e", "RESIDENT", 2001,
                "Résider dans le 8e arrondissement et être titulaire de la carte grise du véhicule.");
        right(b, "PRO-1001", "Tarif artisans Saint-Lazare", "PRO", 1001,
                "Être artisan ou professionnel intervenant dans le quartier Saint-Lazare.");

        event(b, 501, "Salon de l'automobile", "Porte Maillot", 48.8790, 2.2840, now.plusDays(10).withHour(9).withMinute(0).withSecond(0),
                now.plusDays(12).withHour(19).withMinute(0).withSecond(0), 15, "CAR_SHOW", List.of(1006L, 1001L));
        event(b, 502, "Concert au parc de la Tête d'Or", "Lyon", 45.7772, 4.8552, now.plusDays(20).withHour(18).withMinute(0).withSecond(0),
                now.plusDays(20).withHour(23).withMinute(30).withSecond(0), 9, "CONCERT", List.of(1002L));
        b.events.get(502L).universalLink = "https://bravabex.example.fr/event/502"; // sold with the concert ticket: a link, not bookable here

        for (Object[] p : new Object[][] {
                {"city-paris", "Paris", "TYPE_CITY", "Paris, France", 48.8566, 2.3522},
                {"city-lyon", "Lyon", "TYPE_CITY", "Lyon, France", 45.7640, 4.8357},
                {"city-bordeaux", "Bordeaux", "TYPE_CITY", "Bordeaux, France", 44.8378, -0.5792},
                {"city-lille", "Lille", "TYPE_CITY", "Lille, France", 50.6292, 3.0573},
                {"city-nice", "Nice", "TYPE_CITY", "Nice, France", 43.7102, 7.2620},
                {"st-lazare", "Gare Saint-Lazare", "TYPE_STATION", "13 rue d'Amsterdam, 75008 Paris", 48.8763, 2.3254},
                {"st-partdieu", "Gare de Lyon Part-Dieu", "TYPE_STATION", "5 place Charles Béraudier, 69003 Lyon", 45.7606, 4.8598},
                {"st-stjean", "Gare Saint-Jean", "TYPE_STATION", "Rue Charles Domercq, 33800 Bordeaux", 44.8256, -0.5562},
                {"ap-nice", "Aéroport Nice Côte d'Azur", "TYPE_AIRPORT", "06206 Nice", 43.6584, 7.2159},
        }) {
            b.places.add(obj("id", p[0], "name", p[1], "type", p[2], "address", p[3], "latitude", p[4], "longitude", p[5]));
        }
        for (String[] c : new String[][] {{"Paris", "paris"}, {"Lyon", "lyon"}, {"Bordeaux", "bordeaux"}, {"Lille", "lille"}, {"Nice", "nice"}}) {
            b.fineCities.add(obj("cityName", c[0], "cityURL", "https://fps.example.fr/" + c[1]));
        }
        b.onDemandRules.add(obj("country", "FR", "paymentMethods", List.of("PAYMENT_CARD", "SDD_MANDATE")));
        b.onDemandRules.add(obj("country", "BE", "paymentMethods", List.of("PAYMENT_CARD")));
        b.articles.put("CUSTOMER_INVOICE_NOT_RECEIVED", "<h1>Je n'ai pas reçu ma facture</h1><p>Les factures sont envoyées par e-mail "
                + "dès le paiement validé. Vous pouvez aussi les télécharger depuis l'historique de vos commandes.</p>");
        b.articles.put("CUSTOMER_EDIT_INVOICE", "<h1>Modifier une facture</h1><p>Mettez à jour votre adresse de facturation dans "
                + "votre compte, puis écrivez-nous en précisant le numéro de commande.</p>");
        for (String[] pc : new String[][] {{"75001", "Paris"}, {"75008", "Paris"}, {"75011", "Paris"}, {"75017", "Paris"}, {"69002", "Lyon"},
                {"69003", "Lyon"}, {"33000", "Bordeaux"}, {"33800", "Bordeaux"}, {"59000", "Lille"}, {"59800", "Lille"}, {"06000", "Nice"}}) {
            b.postalCities.put(pc[0], pc[1]);
        }

        catalogPromo(b, "BIENVENUE10", "Bienvenue", "10 % sur votre prochaine réservation", 10.0, null);
        Promo five = catalogPromo(b, "PARKING5", "5 € offerts", "5 € à valoir sur vos stationnements", null, 5.0);
        catalogPromo(b, "MAINSLIBRES", "Mains libres", "3 € pour les abonnés mains libres", null, 3.0);
        catalogPromo(b, "PREMIERE", "Première réservation", "20 % sur une première commande", 20.0, null);

        // accounts
        Account camille = b.newAccount(Backend.DEFAULT_EMAIL);
        camille.sub = "stub-camille"; camille.firstName = "Camille"; camille.lastName = "Martin"; camille.phone = "+33612345678";
        camille.street = "8 rue des Lilas"; camille.postalCode = "75011"; camille.locality = "Paris"; camille.tosAccepted = true;
        camille.comEmail = true; camille.referralCode = "CAMILLE5"; camille.password = "Parking2024!";
        camille.vehicles.put("AB-123-CD", b.newVehicle("AB-123-CD", "Clio", null));
        camille.vehicles.put("EF-456-GH", b.newVehicle("EF-456-GH", "Zoé", null));
        b.addCard(camille.email, "VISA", "4970101122334242");
        b.addCard(camille.email, "MASTERCARD", "5132000011115454");
        camille.addresses.put(101, obj("id", 101, "addressName", "Domicile", "firstName", "Camille", "lastName", "Martin",
                "streetAddress", "8 rue des Lilas", "locality", "Paris", "postalCode", "75011", "state", null, "countryCode", "FR",
                "nif", null, "vat", null, "companyName", null));
        b.next("address");
        Promo p = b.amountPromo("PARKING5", five.displayName, five.description, 5, "PROMO_CODE");
        camille.promos.add(p);

        Order past = seededOrder(b, camille, 1001, "AB-123-CD", now.minusDays(14).withHour(9).withMinute(0).withSecond(0), Duration.ofHours(5));
        b.issue(past);
        Order next = seededOrder(b, camille, 1002, "AB-123-CD", now.plusDays(3).withHour(10).withMinute(0).withSecond(0), Duration.ofHours(3));
        b.issue(next);

        Account lucas = b.newAccount(Backend.SECOND_EMAIL);
        lucas.sub = "stub-lucas"; lucas.firstName = "Lucas"; lucas.lastName = "Bernard"; lucas.phone = "+33698765432";
        lucas.street = "3 quai Saint-Antoine"; lucas.postalCode = "69002"; lucas.locality = "Lyon"; lucas.tosAccepted = true;
        lucas.referralCode = "LUCAS5";
        lucas.vehicles.put("GH-789-JK", b.newVehicle("GH-789-JK", "308", null));
        b.addDebt(lucas.email, 35.0, 20); // an unpaid post-parking fee: blocks purchases until paid
    }

    private static Promo catalogPromo(Backend b, String code, String name, String description, Double percent, Double amount) {
        Promo p = new Promo();
        p.code = code; p.displayName = name; p.description = description; p.percent = percent; p.initialAmount = amount; p.initialUses = 1;
        b.promoCatalog.put(code, p);
        return p;
    }

    private static CarPark park(Backend b, long id, String name, String address, String city, double lat, double lon,
                                double hourly, double daily, int capacity) {
        CarPark cp = new CarPark();
        cp.id = id; cp.name = name; cp.address = address; cp.city = city; cp.lat = lat; cp.lon = lon;
        cp.ownerId = "BVX"; cp.ownerName = "BravaBex Parkings"; cp.hourly = hourly; cp.dailyMax = daily; cp.fees = 0.50; cp.capacity = capacity;
        cp.description = "Parking souterrain au cœur de " + city + ", surveillé et éclairé.";
        cp.highlights = "À deux pas du centre · Accès 24 h/24 pour les clients réservés";
        cp.accessInfo = "Entrée véhicules par la rampe principale ; la barrière lit votre plaque.";
        cp.whereToPark = "Garez-vous sur n'importe quelle place libre hors zone réservée aux abonnés.";
        cp.leaveInfo = "Sortez par la même rampe ; la barrière s'ouvre automatiquement.";
        cp.pedestrianCode = String.valueOf(1000 + id % 9000);
        b.carParks.put(id, cp);
        return cp;
    }

    private static void product(CarPark cp, String id, String name, String vehicle, String type, double monthly, Period initial, String rightId) {
        SubProduct p = new SubProduct();
        p.id = id; p.name = name; p.vehicle = vehicle; p.productType = type; p.monthly = monthly; p.initial = initial;
        p.subsequent = Period.ofMonths(1); p.rightId = rightId;
        cp.products.add(p);
    }

    private static Zone zone(Backend b, long id, String zoneId, String name, String city, double lat, double lon, String type, String color, double radius) {
        Zone z = new Zone();
        z.id = id; z.zoneId = zoneId; z.name = name; z.city = city; z.lat = lat; z.lon = lon; z.zoneType = type; z.color = color;
        z.radiusMeters = radius; z.address = name + ", " + city; z.ownerId = "city-" + city.toLowerCase(); z.ownerName = "Ville de " + city;
        double dLat = radius / 111000.0, dLon = radius / (111000.0 * Math.cos(Math.toRadians(lat)));
        z.polygon = String.format(java.util.Locale.ROOT, "%.5f;%.5f|%.5f;%.5f|%.5f;%.5f|%.5f;%.5f",
                lat - dLat, lon - dLon, lat - dLat, lon + dLon, lat + dLat, lon + dLon, lat + dLat, lon - dLon);
        b.zones.put(zoneId, z);
        return z;
    }

    private static OnRate rate(Backend b, Zone z, String id, String name, double hourly, Duration min, Duration max, Duration step,
                               String rightId, double ticket) {
        OnRate r = new OnRate();
        r.id = id; r.zone = z; r.name = name; r.hourly = hourly; r.minDuration = min; r.maxDuration = max; r.step = step; r.rightId = rightId;
        r.ticket = ticket; r.description = "<p>" + name + " : " + String.format(java.util.Locale.FRANCE, "%.2f", hourly) + " € de l'heure, "
                + "jusqu'à " + max.toHours() + " h.</p>";
        r.permission = rightId == null ? null : "Résident";
        z.rates.add(r);
        b.onRates.put(id, r);
        return r;
    }

    private static void resident(Backend b, Zone z, String id, String name, Period period, double price) {
        ResidentRate r = new ResidentRate();
        r.id = id; r.zone = z; r.name = name; r.period = period; r.price = price; r.rightId = "RES-PAR8";
        z.residentRates.add(r);
        b.residentRates.put(id, r);
    }

    private static void right(Backend b, String id, String name, String type, long assetId, String description) {
        Right r = new Right();
        r.id = id; r.name = name; r.type = type; r.assetId = assetId; r.description = description;
        r.url = "https://bravabex.example.fr/droits/" + id.toLowerCase();
        r.attachments.add(new String[] {"VEHICLE_REGISTRATION", "Carte grise", "Certificat d'immatriculation à votre nom"});
        r.attachments.add(new String[] {type.equals("RESIDENT") ? "PROOF_OF_ADDRESS" : "PROFESSIONAL_CARD",
                type.equals("RESIDENT") ? "Justificatif de domicile" : "Carte professionnelle", "Document de moins de 3 mois"});
        b.rights.put(id, r);
    }

    private static void event(Backend b, long id, String title, String place, double lat, double lon, ZonedDateTime start, ZonedDateTime end,
                              double flat, String offerType, List<Long> assets) {
        Event e = new Event();
        e.id = id; e.title = title; e.lat = lat; e.lon = lon; e.start = start; e.end = end; e.flatPrice = flat; e.assetIds.addAll(assets);
        e.description = title + " — " + place + ". Réservez votre place à prix fixe pour la journée.";
        e.highlights = "Prix fixe · Place garantie · Annulation gratuite avant l'arrivée";
        e.displayDates = "Du " + start.toLocalDate() + " au " + end.toLocalDate();
        e.trackingName = "event_" + id; e.offerName = "Forfait " + title; e.offerType = offerType;
        e.offerDescription = "Forfait stationnement valable pendant l'événement.";
        b.events.put(id, e);
    }

    private static Order seededOrder(Backend b, Account a, long assetId, String plate, ZonedDateTime start, Duration d) {
        CarPark cp = b.carParks.get(assetId);
        Order o = new Order();
        o.id = String.valueOf(b.next("order")); o.kind = "BOOKING"; o.productType = "BOOKING"; o.accountId = a.id; o.assetId = assetId;
        o.name = "Réservation " + cp.name; o.plate = plate; o.start = start; o.end = start.plus(d);
        o.product = Backend.gridPrice(cp, d); o.fees = cp.fees; o.status = "PENDING"; o.paymentMode = "REGISTERED_CARD";
        o.cardId = a.defaultCardId; o.created = start.minusDays(2).toInstant();
        b.orders.put(o.id, o);
        return o;
    }
}
