// Stand-in of the app's REST backend for local runs and tests (not the real service).
// Serves the 29 endpoints the app calls under /api/v2.0/ plus a few HTML pages,
// answering from in-memory state loaded from a seed file (format: see Store, KTA rules: see Ktas).
// Run: java -cp <classes>:<gson jar> standin.Backend [port=8484] [seedFile=stubs/backend/seed.json]
//
// Rules: login checks e-mail (any case) + password -> 400 {"Errors":["InvalidCredentials"]}, then confirmation
// -> 400 {"Errors":["EmailNotConfirmed"]}; a login hands out a fresh random token. Authenticated calls need
// "Authorization: Bearer <issued token>", else 401 with an empty body. Company-bound calls need the company to
// be the account's (else 403 {"Errors":["NoRights"]}); PUT company and postal code need EditCompany, bid and
// contract acceptance PlaceBids, canceloffer StornoBids, lists All/Interesting/BidPlaced DisplayAllKtas and
// Assigned/NotWon/Completeds DisplayAssignedKtas, scheduled rides MakeAllRide (all of the company's) or
// MakeOwnRide (those with DriverUid = account Uid). Bid errors (400): EmailNotConfirmed (account or company
// e-mail unconfirmed), Expired (not Running or ExpirationDate passed), BidAlreadyPlaced (active offer),
// InvalidPrice. canceloffer: ExpirationDateTooClose when the expiration is less than 24 h away. Proofs only for
// KTAs assigned to one of the account's companies; SignatureAllreadyExist for the same day and Direction; each
// proof counts up CompletedSignaturesNumber, and the KTA turns Completed when it reaches NumberOfRides.
// approachdistance = Ktas.zipKm(company AddressPostalcode, KTA StartplacePostalcode). Unknown API path -> 404
// with an empty body; unparseable request -> 400 {"Errors":["InvalidRequest"]}. Error bodies are JSON or empty.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class Backend {
    private static final String API = "/api/v2.0/";
    private static final Map<String, Integer> TAX = Map.of("nineteen", 19, "seven", 7, "zero", 0);
    /** ScheduledRide key = KTA key, copied from the ride's KTA. */
    private static final String[] RIDE_FROM_KTA = {"KtaNumber=Number", "InsurantFirstName=InsuredFirstname",
            "InsurantLastName=InsuredName", "InsurantPhone=InsuredPhone", "StartplaceName=StartPlaceName",
            "StartplaceStreet=StartplaceStreet", "StartplacePostalcode=StartplacePostalcode",
            "StartplacePlace=StartplacePlace", "DestinationplaceName=DestinationPlaceName",
            "DestinationplaceStreet=DestinationplaceStreet", "DestinationplacePostalcode=DestinationplacePostalcode",
            "DestinationplacePlace=DestinationplacePlace", "Distance=EstimatedDistance", "CostbearerName=CostbearerName",
            "WaitingSituation=WaitingSituation", "WaitingTimeComment=WaitingTimeComment",
            "WaitingTimeHours=WaitingTimeHours", "WaitingTimeMinutes=WaitingTimeMinutes",
            "TransportVehicle=TransportVehicle", "MedicalEquipment=MedicalEquipment",
            "TransportFrequencyValue=TransportFrequencyValue", "TransportFrequency=TransportFrequency",
            "TransportFixedWeekDays=TransportFixedWeekDays", "TransportComment=TransportComment",
            "AdditionalPaymentStatus=AdditionalPaymentStatus", "AdditionalPaymentPrice=AdditionalPaymentPrice"};

    private final HttpServer server;
    private final Store s;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private volatile boolean reachable = true;

    private Backend(HttpServer server, Store s) {
        this.server = server;
        this.s = s;
    }

    /** Loads the seed and starts serving on the port (0 = any free port). */
    public static Backend start(int port, Path seedFile) {
        try {
            Backend b = new Backend(HttpServer.create(new InetSocketAddress(port), 0), new Store(seedFile));
            b.server.createContext("/", b::handle);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/backend/seed.json");
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8484, seed);
        System.out.println("Stand-in backend serving " + b.baseUrl() + " from " + seed);
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://localhost:" + port() + API; }

    public void stop() { server.stop(0); }

    // --- for tests: look at or arrange state (the returned JsonObjects are the live state) -----------------------

    /** Forgets every issued token: the next authenticated call gets 401. */
    public synchronized void expireTokens() { tokens.clear(); }

    /** Every request so far as "METHOD /raw/path", oldest first. */
    public synchronized List<String> requests() { return new ArrayList<>(log); }

    public synchronized int requestCount(String methodAndPathPrefix) {
        return (int) log.stream().filter(l -> l.startsWith(methodAndPathPrefix)).count();
    }

    public synchronized JsonObject account(String email) { return s.accountByEmail(email); }

    public synchronized JsonObject company(int uid) { return s.companies.get(uid); }

    public synchronized JsonObject kta(int uid) { return s.ktas.get(uid); }

    public synchronized List<JsonObject> performanceProofs(int ktaUid) { return new ArrayList<>(s.proofs(ktaUid)); }

    /** When false every request is aborted (connection closed without an answer). */
    public void setReachable(boolean reachable) { this.reachable = reachable; }

    // --- HTTP ----------------------------------------------------------------------------------------------------

    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonElement body;

        Fail(int status, JsonElement body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private static Fail fail(int status, String code) { return new Fail(status, errors("Errors", code)); }

    private static JsonObject errors(String key, String code) {
        JsonObject o = new JsonObject();
        o.add(key, Store.strings(code));
        return o;
    }

    private final class Req {
        final String method;
        final String[] segs;
        final JsonObject body;
        final String auth;
        final List<String> args = new ArrayList<>();

        Req(String method, String path, JsonElement body, String auth) {
            this.method = method;
            this.segs = path.split("/");
            for (int i = 0; i < segs.length; i++) segs[i] = decode(segs[i]);
            this.body = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            this.auth = auth;
        }

        /** Pattern segments: literal (any case), "#" = int, "*" = any; captures go to args. */
        boolean is(String m, String pattern) {
            String[] p = pattern.split("/");
            if (!method.equals(m) || p.length != segs.length) return false;
            args.clear();
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("#") && segs[i].matches("-?\\d{1,9}") || p[i].equals("*")) args.add(segs[i]);
                else if (!p[i].equalsIgnoreCase(segs[i])) return false;
            }
            return true;
        }

        int i(int n) { return Integer.parseInt(args.get(n)); }

        /** The account of the bearer token, else 401. */
        JsonObject me() {
            Integer uid = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
            if (uid == null || !s.accounts.containsKey(uid)) throw new Fail(401, null);
            return s.accounts.get(uid);
        }
    }

    private static String decode(String seg) { return URLDecoder.decode(seg.replace("+", "%2B"), StandardCharsets.UTF_8); }

    private void handle(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath();
        synchronized (this) {
            log.add(ex.getRequestMethod() + " " + raw);
        }
        if (!reachable) throw new IOException("stand-in backend set unreachable");
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            if (!raw.startsWith(API)) {
                page(ex, raw);
                return;
            }
            int status = 200;
            JsonElement out;
            try {
                String text = new String(in, StandardCharsets.UTF_8).trim();
                String path = raw.substring(API.length()).replaceAll("/+$", "");
                Req r = new Req(ex.getRequestMethod(), path, text.isEmpty() ? null : new JsonParser().parse(text),
                        ex.getRequestHeaders().getFirst("Authorization"));
                synchronized (this) {
                    out = route(r);
                }
            } catch (Fail f) {
                status = f.status;
                out = f.body;
            } catch (RuntimeException e) {
                System.err.println("stand-in backend: 400 for " + ex.getRequestMethod() + " " + raw + ": " + e);
                status = 400;
                out = errors("Errors", "InvalidRequest");
            }
            send(ex, status, out == null ? null : out.toString(), "application/json; charset=utf-8");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String body, String type) throws IOException {
        byte[] b = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        if (body != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    /** The web pages the app shows in a WebView (any HTML will do). */
    private void page(HttpExchange ex, String raw) throws IOException {
        String title = null;
        if (raw.equalsIgnoreCase("/Datenschutz_Disclaimer_De-Touro.htm") || raw.equalsIgnoreCase("/View/Datenschutz_Disclaimer_De-touro.htm")) {
            title = "Datenschutz";
        } else if (raw.startsWith("/Conditions/") && raw.length() > "/Conditions/".length()) {
            title = "Bedingungen " + decode(raw.substring("/Conditions/".length()));
        }
        if (title == null || !ex.getRequestMethod().equals("GET")) {
            send(ex, 404, null, null);
            return;
        }
        title = title.replace("&", "&amp;").replace("<", "&lt;");
        send(ex, 200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>Page of the local stand-in backend.</p></body></html>", "text/html; charset=utf-8");
    }

    // --- endpoints -----------------------------------------------------------------------------------------------

    private JsonElement route(Req r) {
        JsonObject b = r.body;
        if (r.is("POST", "account/auth")) return login(b);
        if (r.is("POST", "account")) return signUp(b);
        if (r.is("PUT", "account/requestrecoverpasswordemail")) {
            JsonObject a = s.accountByEmail(Store.str(b, "Email"));
            if (a != null) a.addProperty("PasswordRecoveryRequestedAt", Store.fmt(Store.now()));
            return null;
        }
        if (r.is("POST", "kta/public")) {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject k : s.ktas.values()) if (Store.bool(k, "Public") && Ktas.open(k)) all.add(Ktas.publicView(k));
            return Ktas.page(all, b);
        }
        if (r.is("DELETE", "account/notificationtoken/*")) { // also sent as "Bearer null": no auth needed
            for (JsonObject a : s.accounts.values()) removeNotificationToken(a, r.args.get(0));
            return null;
        }
        // --- account
        if (r.is("GET", "account")) return accountView(r.me());
        if (r.is("PUT", "account")) {
            JsonObject me = r.me();
            String gender = Store.str(b, "Gender");
            if (gender != null && !gender.equals("Male") && !gender.equals("Female")) throw fail(400, "InvalidData");
            for (String key : new String[] {"Gender", "FirstName", "LastName"}) if (b.has(key)) me.add(key, b.get(key));
            return null;
        }
        if (r.is("PUT", "account/password")) {
            JsonObject me = r.me();
            if (!Objects.equals(Store.str(me, "Password"), Store.str(b, "OldPassword"))) throw fail(400, "InvalidOldPassword");
            String pw = Store.str(b, "NewPassword");
            if (pw == null || pw.isEmpty()) throw fail(400, "InvalidPassword");
            me.addProperty("Password", pw);
            return null;
        }
        if (r.is("PUT", "account/acceptprivacypolicy")) {
            r.me().addProperty("MustAcceptPrivacyPolicy", false);
            return null;
        }
        if (r.is("POST", "account/accepteula")) {
            JsonArray accepted = Store.arr(r.me(), "AcceptedEulas");
            for (JsonElement e : Store.arr(b, "EulaUids")) if (!Store.containsInt(accepted, e.getAsInt())) accepted.add(e.getAsInt());
            return null;
        }
        if (r.is("PUT", "account/notificationtoken")) {
            JsonObject me = r.me();
            String token = Store.str(b, "Token");
            if (token == null || token.isEmpty()) throw fail(400, "InvalidData");
            removeNotificationToken(me, token);
            JsonObject t = new JsonObject();
            t.addProperty("Token", token);
            t.addProperty("Platform", Store.str(b, "Platform"));
            Store.arr(me, "NotificationTokens").add(t);
            return null;
        }
        if (r.is("GET", "account/rights/#")) {
            JsonObject out = new JsonObject();
            out.add("Rights", rights(r.me(), r.i(0)).deepCopy());
            return out;
        }
        // --- companies
        if (r.is("GET", "company")) {
            JsonObject me = r.me();
            JsonArray out = new JsonArray();
            for (JsonObject c : s.companies.values()) if (Store.obj(me, "Companies").has(c.get("Uid").getAsString())) out.add(c.deepCopy());
            return out;
        }
        if (r.is("GET", "company/#")) {
            rights(r.me(), r.i(0));
            return s.companies.get(r.i(0)).deepCopy();
        }
        if (r.is("PUT", "company/#")) {
            need(r.me(), r.i(0), "EditCompany");
            JsonObject c = s.companies.get(r.i(0));
            for (Map.Entry<String, JsonElement> e : b.entrySet()) if (!e.getKey().equals("Uid")) c.add(e.getKey(), e.getValue());
            return null;
        }
        if (r.is("POST", "company/#/postalcode")) {
            need(r.me(), r.i(0), "EditCompany");
            String zip = Store.str(b, "TargetPostalcode");
            int radius = b.has("PostalCodeRadius") ? b.get("PostalCodeRadius").getAsInt() : 0;
            if (zip == null || !zip.matches("\\d{5}")) throw fail(400, "InvalidPostalcode");
            if (radius < 0 || radius > 100) throw fail(400, "InvalidRadius");
            JsonObject c = s.companies.get(r.i(0));
            c.addProperty("TargetPostalCode", zip);
            c.addProperty("PostalCodeRadius", radius);
            return zip.equals("00000") ? new JsonArray() : Store.strings(zip);
        }
        if (r.is("GET", "company/#/myscheduledrides")) {
            JsonObject me = r.me();
            if (!hasRight(me, r.i(0), "MakeAllRide") && !hasRight(me, r.i(0), "MakeOwnRide")) throw fail(403, "NoRights");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject ride : s.rides.values()) if (ride.get("CompanyUid").getAsInt() == r.i(0) && maySee(me, ride)) list.add(ride);
            list.sort(Comparator.comparing(ride -> Store.str(ride, "RideDate")));
            JsonArray out = new JsonArray();
            for (JsonObject ride : list) out.add(rideView(ride));
            return out;
        }
        if (r.is("GET", "scheduledride/#")) {
            JsonObject ride = s.rides.get(r.i(0));
            JsonObject me = r.me();
            if (ride == null) throw new Fail(404, null);
            if (!maySee(me, ride)) throw fail(403, "NoRights");
            return rideView(ride);
        }
        // --- transport orders
        if (r.is("POST", "kta/*")) {
            JsonObject me = r.me();
            String type = r.args.get(0);
            int c = b.get("CompanyUid").getAsInt();
            if (Ktas.inCategory(type, new JsonObject(), c, me) == null) throw new Fail(404, null);
            need(me, c, List.of("All", "Interesting", "BidPlaced").contains(type) ? "DisplayAllKtas" : "DisplayAssignedKtas");
            JsonArray rules = b.get("FilterRules") instanceof JsonArray ? b.getAsJsonArray("FilterRules") : new JsonArray();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject k : s.ktas.values()) {
                if (Ktas.inCategory(type, k, c, me) && Ktas.matches(k, rules, s.companies.get(c))) all.add(Ktas.view(k, c, me));
            }
            return Ktas.page(all, b);
        }
        if (r.is("GET", "kta/#/company/#")) {
            JsonObject me = r.me();
            rights(me, r.i(1));
            return Ktas.view(ktaFor(r.i(0), r.i(1)), r.i(1), me);
        }
        if (r.is("PUT", "kta/#/viewed")) {
            JsonObject me = r.me();
            ktaOr404(r.i(0));
            if (!Store.containsInt(Store.arr(me, "Viewed"), r.i(0))) Store.arr(me, "Viewed").add(r.i(0));
            return null;
        }
        if (r.is("PUT", "kta/#/marked/*")) {
            JsonObject me = r.me();
            ktaOr404(r.i(0));
            String v = r.args.get(1).toLowerCase();
            if (!v.equals("true") && !v.equals("false")) throw new Fail(404, null);
            JsonArray marked = Store.arr(me, "Marked");
            for (int i = marked.size() - 1; i >= 0; i--) if (marked.get(i).getAsInt() == r.i(0)) marked.remove(i);
            if (v.equals("true")) marked.add(r.i(0));
            return null;
        }
        if (r.is("GET", "kta/#/company/#/approachdistance")) {
            rights(r.me(), r.i(1));
            JsonObject k = ktaFor(r.i(0), r.i(1));
            double km = Ktas.zipKm(Store.str(s.companies.get(r.i(1)), "AddressPostalcode"), Store.str(k, "StartplacePostalcode"));
            JsonObject out = new JsonObject();
            out.addProperty("Distance", Math.round(km * 10) / 10.0);
            return out;
        }
        if (r.is("PUT", "kta/#/bid")) {
            JsonObject me = r.me();
            int c = b.get("CompanyUid").getAsInt();
            need(me, c, "PlaceBids");
            JsonObject k = ktaFor(r.i(0), c), company = s.companies.get(c);
            if (!Store.bool(me, "Confirmed") || company.has("EmailConfirmed") && !Store.bool(company, "EmailConfirmed")) {
                throw fail(400, "EmailNotConfirmed");
            }
            if (!Ktas.open(k)) throw fail(400, "Expired");
            if (Ktas.activeOffer(k, c)) throw fail(400, "BidAlreadyPlaced");
            Integer vat = TAX.get(String.valueOf(Store.str(b, "Tax")));
            double price = b.has("Price") ? b.get("Price").getAsDouble() : 0;
            if (vat == null || !(price > 0)) throw fail(400, "InvalidPrice");
            putOffer(k, c, price, vat, Ktas.invite(k, c) != null);
            return null;
        }
        if (r.is("PUT", "kta/#/company/#/canceloffer")) {
            need(r.me(), r.i(1), "StornoBids");
            JsonObject k = ktaFor(r.i(0), r.i(1));
            if (!Ktas.activeOffer(k, r.i(1)) || !"Running".equals(Store.str(k, "Status"))) throw fail(400, "NoActiveOffer");
            LocalDateTime exp = Store.date(k, "ExpirationDate");
            if (exp == null || exp.isBefore(Store.now().plusHours(24))) throw fail(400, "ExpirationDateTooClose");
            Ktas.offer(k, r.i(1)).addProperty("PriceWithdrawn", true);
            return null;
        }
        if (r.is("PUT", "kta/#/company/#/declineinvitation")) {
            rights(r.me(), r.i(1));
            JsonObject inv = Ktas.invite(ktaFor(r.i(0), r.i(1)), r.i(1));
            if (inv == null || Store.bool(inv, "Declined")) throw fail(400, "NoInvitation");
            inv.addProperty("Declined", true);
            return null;
        }
        if (r.is("PUT", "kta/#/company/#/acceptcontractinvitation")) {
            need(r.me(), r.i(1), "PlaceBids");
            JsonObject k = ktaFor(r.i(0), r.i(1)), inv = Ktas.invite(k, r.i(1));
            if (inv == null || !inv.has("ContractPrice") || Store.bool(inv, "Declined")) throw fail(400, "NoInvitation");
            if (!Ktas.open(k)) throw fail(400, "Expired");
            if (Ktas.activeOffer(k, r.i(1))) throw fail(400, "BidAlreadyPlaced");
            putOffer(k, r.i(1), inv.get("ContractPrice").getAsDouble(), (int) inv.get("ContractVat").getAsDouble(), true);
            return null;
        }
        if (r.is("GET", "kta/#/performanceproof")) {
            JsonObject k = ktaOr404(r.i(0));
            if (!assignedToMine(r.me(), k)) throw fail(403, "NoRights");
            JsonArray list = new JsonArray();
            for (JsonObject p : s.proofs(r.i(0))) {
                JsonObject v = new JsonObject();
                for (String key : new String[] {"Uid", "Direction", "RideDate", "SignedByInsuredAtDate", "IsMobileSignature", "IsBilled"}) v.add(key, p.get(key));
                list.add(v);
            }
            JsonObject out = new JsonObject();
            out.addProperty("TotalRecords", list.size());
            out.add("Proofs", list);
            return out;
        }
        if (r.is("POST", "kta/#/performanceproof")) return addProof(r.me(), ktaOr404(r.i(0)), b);
        throw new Fail(404, null);
    }

    private JsonElement login(JsonObject b) {
        JsonObject a = s.accountByEmail(Store.str(b, "Email"));
        if (a == null || !Objects.equals(Store.str(a, "Password"), Store.str(b, "Password"))) throw fail(400, "InvalidCredentials");
        if (!Store.bool(a, "Confirmed")) throw fail(400, "EmailNotConfirmed");
        String token = new BigInteger(160, random).toString(32);
        tokens.put(token, a.get("Uid").getAsInt());
        JsonArray eulas = new JsonArray();
        for (JsonElement e : s.eulas) {
            if (!Store.containsInt(Store.arr(a, "AcceptedEulas"), e.getAsJsonObject().get("Uid").getAsInt())) eulas.add(e.deepCopy());
        }
        JsonObject out = new JsonObject();
        out.addProperty("Token", token);
        out.add("Account", accountView(a));
        out.add("NewEulas", eulas);
        out.addProperty("MustAcceptPrivacyPolicy", Store.bool(a, "MustAcceptPrivacyPolicy"));
        return out;
    }

    private JsonElement signUp(JsonObject b) {
        String email = Store.str(b, "Email"), pw = Store.str(b, "Password");
        if (email == null || !email.contains("@") || pw == null || pw.isEmpty()) throw new Fail(400, errors("errors", "InvalidData"));
        if (s.accountByEmail(email) != null) throw new Fail(400, errors("errors", "EmailAlreadyExist"));
        JsonObject a = new JsonObject();
        a.addProperty("Uid", s.newUid());
        for (String key : new String[] {"Email", "Password", "Gender", "FirstName", "LastName"}) if (b.has(key)) a.add(key, b.get(key));
        a.addProperty("Confirmed", false);
        a.addProperty("MustAcceptPrivacyPolicy", true);
        a.add("Companies", new JsonObject());
        s.accounts.put(a.get("Uid").getAsInt(), a);
        return null;
    }

    private JsonElement addProof(JsonObject me, JsonObject k, JsonObject b) {
        if (!assignedToMine(me, k)) throw fail(403, "NoRights");
        String direction = Store.str(b, "Direction"), signature = Store.str(b, "Signature");
        LocalDateTime rideDate = Store.date(b, "RideDate"), signedAt = Store.date(b, "SignedByInsuredAtDate");
        if (rideDate == null || !"ToDestination".equals(direction) && !"FromDestination".equals(direction)) throw fail(400, "InvalidData");
        try {
            if (signature == null || Base64.getDecoder().decode(signature).length == 0) throw fail(400, "InvalidSignature");
        } catch (IllegalArgumentException e) {
            throw fail(400, "InvalidSignature");
        }
        List<JsonObject> proofs = s.proofs(Ktas.uid(k));
        for (JsonObject p : proofs) {
            if (direction.equals(Store.str(p, "Direction")) && rideDate.toLocalDate().equals(Store.date(p, "RideDate").toLocalDate())) {
                throw fail(400, "SignatureAllreadyExist");
            }
        }
        LocalDateTime assignedAt = Store.date(k, "AssignedAt");
        if (assignedAt != null && assignedAt.isAfter(Store.now())) throw fail(400, "NotStarted");
        int rides = k.get("NumberOfRides").getAsInt(), done = k.has("CompletedSignaturesNumber") ? k.get("CompletedSignaturesNumber").getAsInt() : 0;
        if (!"Assigned".equals(Store.str(k, "Status")) || done >= rides) throw fail(400, "NoRemainingSignatures");
        JsonObject p = new JsonObject();
        p.addProperty("Uid", s.newUid());
        p.addProperty("KtaUid", Ktas.uid(k));
        p.addProperty("Direction", direction);
        p.addProperty("RideDate", Store.fmt(rideDate));
        p.addProperty("SignedByInsuredAtDate", Store.fmt(signedAt != null ? signedAt : Store.now()));
        p.addProperty("IsMobileSignature", true);
        p.addProperty("IsBilled", false);
        p.addProperty("Signature", signature);
        proofs.add(p);
        k.addProperty("CompletedSignaturesNumber", ++done);
        if (done >= rides) k.addProperty("Status", "Completed");
        JsonObject out = new JsonObject();
        out.addProperty("RemainingSignatures", rides - done);
        return out;
    }

    // --- helpers -------------------------------------------------------------------------------------------------

    private static JsonObject accountView(JsonObject a) {
        JsonObject v = new JsonObject();
        for (String key : new String[] {"Uid", "Email", "Gender", "FirstName", "LastName"}) if (a.has(key)) v.add(key, a.get(key));
        return v;
    }

    private static void removeNotificationToken(JsonObject account, String token) {
        JsonArray list = Store.arr(account, "NotificationTokens");
        for (int i = list.size() - 1; i >= 0; i--) if (token.equals(Store.str(list.get(i).getAsJsonObject(), "Token"))) list.remove(i);
    }

    /** The account's rights in company c; 403 if c is not one of its companies. */
    private JsonArray rights(JsonObject me, int c) {
        JsonElement r = Store.obj(me, "Companies") == null ? null : Store.obj(me, "Companies").get(String.valueOf(c));
        if (r == null || !r.isJsonArray() || !s.companies.containsKey(c)) throw fail(403, "NoRights");
        return r.getAsJsonArray();
    }

    private boolean hasRight(JsonObject me, int c, String right) { return rights(me, c).contains(new JsonPrimitive(right)); }

    private void need(JsonObject me, int c, String right) {
        if (!hasRight(me, c, right)) throw fail(403, "NoRights");
    }

    private boolean maySee(JsonObject me, JsonObject ride) {
        int c = ride.get("CompanyUid").getAsInt();
        JsonObject companies = Store.obj(me, "Companies");
        if (companies == null || !companies.has(String.valueOf(c))) return false;
        return hasRight(me, c, "MakeAllRide") || hasRight(me, c, "MakeOwnRide") && ride.has("DriverUid")
                && ride.get("DriverUid").getAsInt() == me.get("Uid").getAsInt();
    }

    private boolean assignedToMine(JsonObject me, JsonObject k) {
        JsonObject companies = Store.obj(me, "Companies");
        for (String c : companies == null ? List.<String>of() : companies.keySet()) if (Ktas.assignedTo(k, Integer.parseInt(c))) return true;
        return false;
    }

    private JsonObject ktaOr404(int uid) {
        JsonObject k = s.ktas.get(uid);
        if (k == null) throw new Fail(404, null);
        return k;
    }

    /** The KTA if company c may see it, else 404. */
    private JsonObject ktaFor(int uid, int c) {
        JsonObject k = ktaOr404(uid);
        if (!Ktas.visible(k, c)) throw new Fail(404, null);
        return k;
    }

    private static void putOffer(JsonObject k, int c, double price, int vat, boolean invited) {
        JsonObject o = new JsonObject();
        o.addProperty("Price", price);
        o.addProperty("PriceOfferTimestamp", Store.fmt(Store.now()));
        o.addProperty("ValueAddedTaxType", vat);
        o.addProperty("PriceWithdrawn", false);
        o.addProperty("Invited", invited);
        if (!(k.get("PriceOffers") instanceof JsonObject)) k.add("PriceOffers", new JsonObject());
        k.getAsJsonObject("PriceOffers").add(String.valueOf(c), o);
    }

    private JsonObject rideView(JsonObject ride) {
        JsonObject v = ride.deepCopy();
        v.remove("CompanyUid");
        JsonObject k = s.ktas.get(ride.get("KtaUid").getAsInt());
        for (String pair : RIDE_FROM_KTA) {
            String[] kv = pair.split("=");
            if (k != null && k.has(kv[1])) v.add(kv[0], k.get(kv[1]));
        }
        return v;
    }
}
