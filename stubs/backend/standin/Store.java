// Stand-in of the app's REST backend for local runs and tests (not the real service):
// the in-memory state, loaded from the seed file, plus small JSON and date helpers.
//
// Seed format (stubs/backend/seed.json): top-level arrays "accounts", "companies", "eulas", "ktas",
// "scheduledRides", "proofs" and an object "ktaDefaults" that every KTA entry starts from (the entry's own keys
// win). Any string value anywhere in the seed of the form "@now", "@+3d", "@-2h", "@+30m" is replaced at load
// by now plus/minus that many days/hours/minutes; "@+2d/08:00" means that day (counted from today) at 08:00 local
// time. So expiration dates stay in the future whenever the seed is loaded.
// Internal keys (never sent as they are): account "Password", "Confirmed", "MustAcceptPrivacyPolicy",
// "AcceptedEulas", "Companies" ({"<companyUid>": [rights]}), "Viewed"/"Marked" (KTA uids), "NotificationTokens";
// KTA "Public", "AssignedCompanyUid", "PriceOffers"/"Invites" ({"<companyUid>": {...}}); ride "CompanyUid";
// proof "KtaUid", "Signature".
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Pattern RELATIVE = Pattern.compile("@(now|([+-]\\d+)([dhm])(/(\\d\\d):(\\d\\d))?)");

    final Map<Integer, JsonObject> accounts = new LinkedHashMap<>();
    final Map<Integer, JsonObject> companies = new LinkedHashMap<>();
    final Map<Integer, JsonObject> ktas = new LinkedHashMap<>();
    final Map<Integer, JsonObject> rides = new LinkedHashMap<>();
    final Map<Integer, List<JsonObject>> proofs = new LinkedHashMap<>();
    final JsonArray eulas;
    private int nextUid = 100000;

    Store(Path seedFile) throws IOException {
        JsonObject seed = resolve(new JsonParser().parse(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)),
                LocalDateTime.now().withNano(0)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("accounts")) put(accounts, e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("companies")) put(companies, e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("ktas")) {
            JsonObject k = seed.getAsJsonObject("ktaDefaults").deepCopy();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) k.add(en.getKey(), en.getValue());
            put(ktas, k);
        }
        for (JsonElement e : seed.getAsJsonArray("scheduledRides")) put(rides, e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("proofs")) {
            JsonObject p = e.getAsJsonObject();
            proofs(p.get("KtaUid").getAsInt()).add(p);
            nextUid = Math.max(nextUid, p.get("Uid").getAsInt() + 1);
        }
        eulas = seed.getAsJsonArray("eulas");
    }

    private void put(Map<Integer, JsonObject> map, JsonObject o) {
        int uid = o.get("Uid").getAsInt();
        map.put(uid, o);
        nextUid = Math.max(nextUid, uid + 1);
    }

    int newUid() { return nextUid++; }

    List<JsonObject> proofs(int ktaUid) { return proofs.computeIfAbsent(ktaUid, k -> new ArrayList<>()); }

    JsonObject accountByEmail(String email) {
        for (JsonObject a : accounts.values()) if (a.get("Email").getAsString().equalsIgnoreCase(email)) return a;
        return null;
    }

    /** Replaces relative date strings ("@+3d", "@-2h", "@+1d/08:00", "@now") by absolute dates. */
    private static JsonElement resolve(JsonElement e, LocalDateTime now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(resolve(en.getValue(), now));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i), now));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(e.getAsString());
            if (!m.matches()) return e;
            if (m.group(2) == null) return new JsonPrimitive(fmt(now));
            long n = Long.parseLong(m.group(2));
            LocalDateTime t = m.group(3).equals("d") ? now.plusDays(n) : m.group(3).equals("h") ? now.plusHours(n) : now.plusMinutes(n);
            if (m.group(4) != null) {
                t = LocalDate.from(t).atTime(LocalTime.of(Integer.parseInt(m.group(5)), Integer.parseInt(m.group(6))));
            }
            return new JsonPrimitive(fmt(t));
        }
        return e;
    }

    // --- helpers -------------------------------------------------------------------------------------------

    static LocalDateTime now() { return LocalDateTime.now().withNano(0); }

    static String fmt(LocalDateTime t) { return FMT.format(t); }

    /** Parses "yyyy-MM-dd'T'HH:mm:ss" (a fraction or zone suffix is cut off); null if absent or unparseable. */
    static LocalDateTime date(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.length() < 19) return null;
        try {
            return LocalDateTime.parse(s.substring(0, 19), FMT);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The array under key, created empty when absent. */
    static JsonArray arr(JsonObject o, String key) {
        if (!(o.get(key) instanceof JsonArray)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static boolean containsInt(JsonArray a, int v) {
        for (JsonElement e : a) if (e.getAsInt() == v) return true;
        return false;
    }

    static JsonArray strings(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }
}
