// Stand-in for the app's server (the real backend can't be had): small JSON and date helpers.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Collection;

/** Builders for the JSON shapes the app parses, with the date formats its Gson adapters read. */
final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final ZoneId ZONE = ZoneId.of("Europe/Paris");

    /** obj("a", 1, "b", "x", ...) builds an object; values go through {@link #el}. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(el(i));
        return a;
    }

    static JsonArray list(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(el(i));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof ZonedDateTime) return new JsonPrimitive(ts((ZonedDateTime) v));
        if (v instanceof Instant) return new JsonPrimitive(inst((Instant) v));
        if (v instanceof Collection) return list((Collection<?>) v);
        return new JsonPrimitive(v.toString()); // LocalDate, LocalTime, Duration, Period, YearMonth: ISO forms
    }

    static double round2(double d) { return Math.round(d * 100.0) / 100.0; }
    static JsonObject price(double amount) { return obj("amount", round2(amount), "currency", "EUR"); }
    static JsonObject recurring(double amount, Object period) { return obj("price", price(amount), "period", period.toString()); }

    /** ZonedDateTime as the app writes and reads it: ISO offset form, e.g. 2024-05-01T10:00:00+02:00. */
    static String ts(ZonedDateTime z) {
        return z == null ? null : z.truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    static String inst(Instant i) { return i == null ? null : i.truncatedTo(ChronoUnit.SECONDS).toString(); }

    // ---- reading -------------------------------------------------------------------------

    static JsonObject parseObj(String body) {
        if (body == null || body.isBlank()) return new JsonObject();
        JsonElement e = JsonParser.parseString(body);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Boolean bool(JsonObject o, String k) {
        String s = str(o, k);
        return s == null ? null : Boolean.parseBoolean(s);
    }

    static Long lng(JsonObject o, String k) {
        String s = str(o, k);
        if (s == null) return null;
        try { return (long) Double.parseDouble(s); } catch (NumberFormatException e) { return null; }
    }

    static JsonObject child(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    /** Reads ISO zoned, offset or local (taken in Paris time) date-times; null when blank or unreadable. */
    static ZonedDateTime parseTime(String s) {
        if (s == null || s.isBlank()) return null;
        s = s.trim().replace(' ', '+');
        try { return ZonedDateTime.parse(s); } catch (Exception ignored) { }
        try { return OffsetDateTime.parse(s).toZonedDateTime(); } catch (Exception ignored) { }
        try { return LocalDateTime.parse(s).atZone(ZONE); } catch (Exception ignored) { }
        try { return LocalDate.parse(s).atStartOfDay(ZONE); } catch (Exception ignored) { }
        try { return Instant.parse(s).atZone(ZONE); } catch (Exception ignored) { }
        return null;
    }
}
