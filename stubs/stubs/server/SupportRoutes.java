// Stand-in for the app's server (the real backend can't be had): support forms, articles, rights files, invoices, expense reports.
package stubs.server;

import static stubs.server.AccountRoutes.split;
import static stubs.server.Json.obj;
import static stubs.server.Json.str;

import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import stubs.server.Backend.Account;
import stubs.server.Backend.Order;
import stubs.server.Backend.Right;
import stubs.server.Backend.RightFile;
import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;

/** SupportApi, RightApi, ExpenseReportApi, and the invoice documents. */
final class SupportRoutes {
    static void register(StubServer s) {
        Backend b = Backend.state();
        // ---- support forms: validated, then recorded for the back office (Backend.supportRequests())
        s.auth("POST", "support/upload", r -> {
            String[] part = multipart(r);
            String token = "ATT-" + b.next("upload");
            b.uploads.put(token, obj("name", part[0], "contentType", part[1], "size", Integer.parseInt(part[2])));
            b.record("upload", r.acc(), obj("token", token, "name", part[0], "size", Integer.parseInt(part[2])));
            return obj("token", token);
        });
        s.auth("POST", "support/invoiceDispute/owner", r -> {
            ownOrder(b, r, str(r.body(), "orderId"));
            String token = str(r.body(), "attachmentToken");
            if (token != null && !b.uploads.containsKey(token)) throw StubServer.bad("unknown attachment token");
            return form(b, r, "invoiceDispute.owner");
        });
        s.auth("POST", "support/invoiceDispute/indigo", r -> { ownOrder(b, r, str(r.body(), "orderId")); return form(b, r, "invoiceDispute.indigo"); });
        s.auth("POST", "support/cancelSubscription", r -> {
            String sub = str(r.body(), "subscriptionId"), order = str(r.body(), "orderId");
            if (sub == null && order == null) throw StubServer.bad("orderId or subscriptionId required");
            if (sub != null && (b.subscriptions.get(sub) == null || b.subscriptions.get(sub).accountId != r.acc().id)) throw StubServer.notFound("subscription");
            if (order != null) ownOrder(b, r, order);
            return form(b, r, "cancelSubscription");
        });
        s.auth("POST", "support/closeSession", r -> { ownSession(b, r, Json.lng(r.body(), "sessionId")); return form(b, r, "closeSession"); });
        s.auth("POST", "support/ongoingSessionButSub", r -> { ownSession(b, r, Json.lng(r.body(), "sessionId")); return form(b, r, "ongoingSessionButSub"); });
        s.auth("POST", "support/gdprForm/{gdprRight}", r -> {
            if (!List.of("READ", "MODIFY", "DELETE").contains(r.p("gdprRight"))) throw StubServer.bad("gdprRight must be READ, MODIFY or DELETE");
            return form(b, r, "gdpr." + r.p("gdprRight"));
        });
        s.auth("POST", "support/freeform", r -> {
            if (str(r.body(), "title") == null || str(r.body(), "text") == null) throw StubServer.bad("title and text required");
            return form(b, r, "freeform");
        });
        s.auth("POST", "support/plateModification", r -> {
            if (str(r.body(), "plateNumber") == null) throw StubServer.bad("plateNumber required");
            return form(b, r, "plateModification");
        });
        s.open("GET", "support/articles/{article}", r -> {
            String html = b.articles.get(r.p("article"));
            if (html == null) throw StubServer.notFound("article");
            return new Resp(200, ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
        // ---- rights files
        s.auth("GET", "right/rules/{rightId}", r -> {
            Right right = right(b, r.p("rightId"));
            return obj("conditions", obj("description", right.description, "explicativeUrl", right.url));
        });
        s.auth("GET", "right/file", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (RightFile f : b.rightFiles.values()) if (f.accountId == r.acc().id) list.add(Views.rightFile(b, f));
            return Views.page(list, r.qi("page", 0), r.qi("pageSize", 10));
        });
        s.auth("GET", "right/file/active", r -> {
            Account a = r.acc();
            Right right = right(b, r.need("rightId"));
            String plate = r.need("plateNumber").toUpperCase();
            if (!a.vehicles.containsKey(plate)) throw new ApiError(400, "file.vehicle.unknown", "vehicle " + plate + " is not in the account");
            RightFile f = b.latestRightFile(a.id, plate, right.id);
            if (f == null || (f.status.equals("VALIDATED") && !f.expiration.isAfter(b.now().toInstant()))) f = newFile(b, a, right, plate);
            return Views.rightFile(b, f);
        });
        s.auth("GET", "right/file/renewal", r -> {
            Account a = r.acc();
            Right right = right(b, r.need("rightId"));
            String plate = r.need("plateNumber").toUpperCase();
            RightFile last = b.latestRightFile(a.id, plate, right.id);
            if (last != null && !last.status.equals("VALIDATED")) return Views.rightFile(b, last); // renewal already started
            RightFile valid = b.validRight(a.id, plate, right.id);
            if (valid == null) throw StubServer.notFound("validated right to renew");
            if (valid.renewalAllowedSince.isAfter(b.now().toInstant())) throw new ApiError(403, "file.renewal.notYetAuthorized", "renewal opens " + valid.renewalAllowedSince);
            return Views.rightFile(b, newFile(b, a, right, plate));
        });
        s.auth("GET", "right/file/{fileId}", r -> Views.rightFile(b, file(b, r)));
        s.auth("DELETE", "right/file/{fileId}", r -> {
            RightFile f = file(b, r);
            if (f.status.equals("VALIDATED") || f.status.startsWith("SUBMITTED")) throw new ApiError(403, "file.not.deletable", "file is " + f.status);
            b.rightFiles.remove(f.id);
            return null;
        });
        s.auth("POST", "right/file/{fileId}/attachment", r -> {
            RightFile f = editable(b, r);
            if (f.attachments.size() >= 5) throw new ApiError(403, "attachments.maximum.reached", "five attachments at most");
            String[] part = multipart(r);
            JsonObject at = obj("id", "AT-" + b.next("attachment"), "name", part[0], "status", "DRAFT");
            f.attachments.add(at);
            return at;
        });
        s.auth("DELETE", "right/file/{fileId}/attachment/{attachmentId}", r -> {
            RightFile f = editable(b, r);
            if (!f.attachments.removeIf(at -> at.get("id").getAsString().equals(r.p("attachmentId")))) throw StubServer.notFound("attachment");
            return null;
        });
        s.auth("POST", "right/file/{fileId}/status", r -> {
            RightFile f = editable(b, r);
            String wanted = str(r.body(), "status");
            if (!"SUBMITTED".equals(wanted)) throw StubServer.bad("only SUBMITTED can be asked");
            if (f.attachments.size() < b.rights.get(f.rightId).attachments.size()) {
                throw new ApiError(400, "file.attachments.missing", "every required document must be attached");
            }
            f.status = f.status.equals("AWAITING_USER_RESPONSE") ? "SUBMITTED_WITH_UPDATE" : "SUBMITTED";
            for (JsonObject at : f.attachments) at.addProperty("status", "SUBMITTED");
            return Views.rightFile(b, f);
        });
        // ---- expense reports
        s.auth("GET", "expenseReport", r -> {
            ZonedDateTime min = Json.parseTime(r.need("minDateTime")), max = Json.parseTime(r.need("maxDateTime"));
            List<String> plates = split(r.q("plateNumbers")), kinds = split(r.q("purchaseTypes"));
            List<Order> list = new ArrayList<>();
            for (Order o : b.orders.values()) {
                if (o.accountId != r.acc().id || !o.status.equals("ISSUED")) continue;
                if ((min != null && o.start.isBefore(min)) || (max != null && o.start.isAfter(max))) continue;
                if (!plates.isEmpty() && !plates.contains(o.plate)) continue;
                if (!kinds.isEmpty() && !kinds.contains(o.productType + ":" + b.asset(o.assetId).assetType())) continue;
                list.add(o);
            }
            list.sort(Comparator.comparing((Order o) -> o.start).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (Order o : list) out.add(Views.expenseReport(b, o));
            return Json.list(out);
        });
        s.auth("POST", "expenseReport", r -> {
            List<Order> list = new ArrayList<>();
            if (!r.body().has("invoices") || r.body().getAsJsonArray("invoices").size() == 0) throw StubServer.bad("invoices required");
            for (var e : r.body().getAsJsonArray("invoices")) {
                Order found = null;
                for (Order o : b.orders.values()) {
                    if (o.accountId == r.acc().id && o.status.equals("ISSUED") && (e.getAsString().equals(o.invoiceId) || e.getAsString().equals(o.id))) found = o;
                }
                if (found == null) throw StubServer.notFound("invoice " + e.getAsString());
                list.add(found);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (Order o : list) {
                    zip.putNextEntry(new ZipEntry(o.invoiceId + ".pdf"));
                    zip.write(invoicePdf(b, o));
                    zip.closeEntry();
                }
            }
            return new Resp(200, bytes.toByteArray(), "application/zip").header("Content-Disposition", "attachment; filename=\"notes-de-frais.zip\"");
        });
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static Object form(Backend b, Req r, String kind) {
        b.record(kind, r.acc(), r.body());
        return null;
    }

    private static void ownOrder(Backend b, Req r, String id) {
        Order o = id == null ? null : b.orders.get(id);
        if (o == null || o.accountId != r.acc().id) throw StubServer.notFound("order " + id);
    }

    private static void ownSession(Backend b, Req r, Long id) {
        Backend.Session ss = id == null ? null : b.sessions.get(id);
        if (ss == null || ss.accountId != r.acc().id) throw StubServer.notFound("session " + id);
    }

    private static Right right(Backend b, String id) {
        Right right = b.rights.get(id);
        if (right == null) throw StubServer.notFound("right " + id);
        return right;
    }

    private static RightFile file(Backend b, Req r) {
        RightFile f = b.rightFiles.get(r.p("fileId"));
        if (f == null || f.accountId != r.acc().id) throw StubServer.notFound("file " + r.p("fileId"));
        return f;
    }

    private static RightFile editable(Backend b, Req r) {
        RightFile f = file(b, r);
        if (!List.of("DRAFT", "AWAITING_USER_RESPONSE", "REJECTED").contains(f.status)) throw new ApiError(403, "file.not.editable", "file is " + f.status);
        return f;
    }

    private static RightFile newFile(Backend b, Account a, Right right, String plate) {
        RightFile f = new RightFile();
        f.id = "RF-" + b.next("rightFile"); f.accountId = a.id; f.rightId = right.id; f.plate = plate;
        f.expiration = b.now().plusYears(1).toInstant();
        b.rightFiles.put(f.id, f);
        return f;
    }

    /** First part of a multipart body: {file name, content type, size}. */
    private static String[] multipart(Req r) {
        String type = String.valueOf(r.header("Content-Type"));
        int i = type.indexOf("boundary=");
        if (i < 0) throw StubServer.bad("multipart body expected");
        String boundary = "--" + type.substring(i + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        int start = body.indexOf(boundary);
        int headEnd = start < 0 ? -1 : body.indexOf("\r\n\r\n", start);
        if (headEnd < 0) throw StubServer.bad("empty multipart body");
        String head = body.substring(start, headEnd);
        int end = body.indexOf("\r\n" + boundary, headEnd + 4);
        int size = (end < 0 ? body.length() : end) - (headEnd + 4);
        String name = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
        if (name.equals(head)) name = "document";
        String ct = head.replaceAll("(?si).*content-type:\\s*([^\\r\\n]+).*", "$1");
        return new String[] {new String(name.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), ct.equals(head) ? "application/octet-stream" : ct.trim(),
                String.valueOf(Math.max(0, size))};
    }

    /** A one-page PDF invoice for an issued order. */
    static byte[] invoicePdf(Backend b, Order o) {
        Account a = b.accounts.get(o.accountId);
        List<String> lines = List.of("BravaBex - Facture " + o.invoiceId, "Commande " + o.id + " - " + o.name,
                "Client : " + (a == null ? "" : a.firstName + " " + a.lastName + " <" + a.email + ">"),
                "Vehicule : " + (o.plate == null ? "-" : o.plate), "Du " + Json.ts(o.start) + " au " + Json.ts(o.end),
                String.format(Locale.ROOT, "Produit : %.2f EUR  Frais : %.2f EUR  Remise : %.2f EUR", o.product, o.fees, o.discount),
                String.format(Locale.ROOT, "Total TTC : %.2f EUR", o.price()));
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String l : lines) {
            String ascii = Normalizer.normalize(l, Normalizer.Form.NFD).replaceAll("\\p{M}", "").replaceAll("[^\\x20-\\x7E]", "-");
            text.append('(').append(ascii.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
