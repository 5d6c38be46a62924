// Stand-in of the app's REST backend for local runs and tests (not the real service):
// rules for transport orders (KTAs) - what a company sees, list categories, filters, distances.
//
// Visibility: company c lists a KTA if it is public, or c has a not-declined invitation, or c has an offer on
// it, or it is assigned to c; details (and actions) also for a declined invitation, else 404.
// "Open" = Status Running and ExpirationDate in the future.
// Categories (POST kta/{type}):  All = open and listed;  Interesting = open, listed and marked by the
// account;  BidPlaced = open and c has a non-withdrawn offer;  Assigned = Status Assigned to c;
// Completeds = Status Completed and assigned to c;  NotWon = c has a non-withdrawn offer and the KTA is
// Canceled or Assigned/Completed to another company.  kta/public = public and open.
// Company view: PriceOffer/Invite are c's own; IsDirectInvite = invite without ContractPrice, IsContractInvite
// = invite with one; Viewed/Marked per account; AssignedAt only when assigned to c.
// Filters: RideTypeUid (ToDestination=1, FromDestination=2, RoundTrip=3) eq/cn = one of Data; postal codes
// and other strings eq/ne/cn/bw/ew; StartDate/EndDate (date part) against "dd/MM/yyyy" and EstimatedDistance
// with eq/ne/lt/le/gt/ge. Area eq [r] (r < 100): start postal code within r km (zipKm) of the
// StartplacePostalcode filter value, else of the company's TargetPostalCode (unless "00000"), else of its
// AddressPostalcode; with Area the StartplacePostalcode rule is only that reference, not an equality test.
// Unknown fields/ops are ignored. Lists are sorted by Uid; Page is 1-based (default 1), Rows default 20.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class Ktas {
    static final String[] PUBLIC_KEYS = {"Uid", "Number", "StartplacePostalcode", "StartplacePlace",
            "DestinationplacePostalcode", "DestinationplacePlace", "EstimatedDistance", "NumberOfRides", "RideType",
            "WaitingSituation", "PublishedDateTime", "StartDate", "EndDate", "ExpirationDate", "MandantIk",
            "StartplaceCountry", "DestinationplaceCountry", "CostbearerName"};
    private static final String[] INTERNAL_KEYS = {"Public", "AssignedCompanyUid", "PriceOffers", "Invites"};
    private static final DateTimeFormatter FILTER_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private Ktas() {}

    static int uid(JsonObject k) { return k.get("Uid").getAsInt(); }

    static boolean open(JsonObject k) {
        LocalDateTime exp = Store.date(k, "ExpirationDate");
        return "Running".equals(Store.str(k, "Status")) && exp != null && exp.isAfter(Store.now());
    }

    static boolean assignedTo(JsonObject k, int c) {
        return k.has("AssignedCompanyUid") && !k.get("AssignedCompanyUid").isJsonNull() && k.get("AssignedCompanyUid").getAsInt() == c;
    }

    static JsonObject offer(JsonObject k, int c) { return Store.obj(Store.obj(k, "PriceOffers"), String.valueOf(c)); }

    static JsonObject invite(JsonObject k, int c) { return Store.obj(Store.obj(k, "Invites"), String.valueOf(c)); }

    static boolean activeOffer(JsonObject k, int c) {
        JsonObject o = offer(k, c);
        return o != null && !Store.bool(o, "PriceWithdrawn");
    }

    /** Listed for c (All, Interesting): public, a not-declined invitation, an offer of c, or assigned to c. */
    static boolean listed(JsonObject k, int c) {
        JsonObject inv = invite(k, c);
        return Store.bool(k, "Public") || (inv != null && !Store.bool(inv, "Declined")) || offer(k, c) != null || assignedTo(k, c);
    }

    /** Details visible to c: listed, or a declined invitation. */
    static boolean visible(JsonObject k, int c) { return listed(k, c) || invite(k, c) != null; }

    /** True if known type; null for an unknown type. */
    static Boolean inCategory(String type, JsonObject k, int c, JsonObject account) {
        String st = Store.str(k, "Status");
        switch (type) {
            case "All": return open(k) && listed(k, c);
            case "Interesting": return open(k) && listed(k, c) && Store.containsInt(Store.arr(account, "Marked"), uid(k));
            case "BidPlaced": return open(k) && activeOffer(k, c);
            case "Assigned": return "Assigned".equals(st) && assignedTo(k, c);
            case "Completeds": return "Completed".equals(st) && assignedTo(k, c);
            case "NotWon": return activeOffer(k, c) && ("Canceled".equals(st)
                    || (("Assigned".equals(st) || "Completed".equals(st)) && !assignedTo(k, c)));
            default: return null;
        }
    }

    /** The KTA as company c (and account) sees it. */
    static JsonObject view(JsonObject k, int c, JsonObject account) {
        JsonObject v = k.deepCopy();
        for (String key : INTERNAL_KEYS) v.remove(key);
        v.addProperty("Viewed", Store.containsInt(Store.arr(account, "Viewed"), uid(k)));
        v.addProperty("Marked", Store.containsInt(Store.arr(account, "Marked"), uid(k)));
        JsonObject offer = offer(k, c), inv = invite(k, c);
        if (offer != null) v.add("PriceOffer", offer.deepCopy());
        if (inv != null) v.add("Invite", inv.deepCopy());
        v.addProperty("IsDirectInvite", inv != null && !inv.has("ContractPrice"));
        v.addProperty("IsContractInvite", inv != null && inv.has("ContractPrice"));
        if (!assignedTo(k, c)) v.remove("AssignedAt");
        return v;
    }

    static JsonObject publicView(JsonObject k) {
        JsonObject v = new JsonObject();
        for (String key : PUBLIC_KEYS) if (k.has(key)) v.add(key, k.get(key));
        return v;
    }

    /** {Ktas, TotalPages, TotalRecords} for one page of the given views. */
    static JsonObject page(List<JsonObject> all, JsonObject request) {
        int page = Math.max(1, request.has("Page") ? request.get("Page").getAsInt() : 1);
        int rows = Math.max(1, request.has("Rows") ? request.get("Rows").getAsInt() : 20);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) list.add(all.get(i));
        JsonObject r = new JsonObject();
        r.add("Ktas", list);
        r.addProperty("TotalPages", (all.size() + rows - 1) / rows);
        r.addProperty("TotalRecords", all.size());
        return r;
    }

    /**
     * Deterministic stand-in for a road distance between two postal codes, in km: same code 0.5; else by the
     * number of equal leading digits 4/3/2/1/0 a base of 3/10/40/120/300 plus (|a-b| mod 50)/10.
     */
    static double zipKm(String a, String b) {
        if (a == null || b == null) return 999.0;
        int p = 0;
        while (p < Math.min(a.length(), b.length()) && a.charAt(p) == b.charAt(p)) p++;
        if (p >= 5) return 0.5;
        long diff;
        try {
            diff = Math.abs(Long.parseLong(a) - Long.parseLong(b));
        } catch (NumberFormatException e) {
            diff = 0;
        }
        return new double[] {300, 120, 40, 10, 3}[p] + diff % 50 / 10.0;
    }

    static boolean matches(JsonObject k, JsonArray rules, JsonObject company) {
        String areaRef = null;
        Integer radius = null;
        for (JsonElement e : rules) {
            JsonObject r = e.getAsJsonObject();
            String field = Store.str(r, "Field"), first = first(r);
            if ("Area".equals(field) && first != null) radius = (int) Double.parseDouble(first);
            if ("StartplacePostalcode".equals(field) && "eq".equals(Store.str(r, "Op"))) areaRef = first;
        }
        for (JsonElement e : rules) {
            JsonObject r = e.getAsJsonObject();
            String field = Store.str(r, "Field"), op = Store.str(r, "Op"), first = first(r);
            if (field == null || op == null || first == null) continue;
            switch (field) {
                case "Area":
                    break;
                case "RideTypeUid": {
                    String code = String.valueOf(1 + List.of("ToDestination", "FromDestination", "RoundTrip").indexOf(Store.str(k, "RideType")));
                    boolean in = data(r).contains(code);
                    if ((op.equals("eq") || op.equals("cn")) && !in || (op.equals("ne") || op.equals("nc")) && in) return false;
                    break;
                }
                case "StartDate": case "EndDate": {
                    LocalDateTime d = Store.date(k, field);
                    if (d == null || !compare(d.toLocalDate(), op, LocalDate.parse(first, FILTER_DATE))) return false;
                    break;
                }
                case "EstimatedDistance": case "NumberOfRides": case "CompletedSignaturesNumber": {
                    String v = Store.str(k, field);
                    if (v == null || !compare(Double.valueOf(v), op, Double.valueOf(first))) return false;
                    break;
                }
                default: {
                    if (field.equals("StartplacePostalcode") && radius != null && op.equals("eq")) break;
                    if (!k.has(field)) break;
                    String v = Store.str(k, field);
                    if (!stringOp(v == null ? "" : v, op, first)) return false;
                }
            }
        }
        if (radius != null && radius < 100) {
            String ref = areaRef;
            if (ref == null) ref = "00000".equals(Store.str(company, "TargetPostalCode")) ? null : Store.str(company, "TargetPostalCode");
            if (ref == null) ref = Store.str(company, "AddressPostalcode");
            return zipKm(ref, Store.str(k, "StartplacePostalcode")) <= radius;
        }
        return true;
    }

    private static String first(JsonObject rule) {
        List<String> d = data(rule);
        return d.isEmpty() ? null : d.get(0);
    }

    private static List<String> data(JsonObject rule) {
        List<String> out = new ArrayList<>();
        JsonElement d = rule.get("Data");
        if (d != null && d.isJsonArray()) for (JsonElement e : d.getAsJsonArray()) out.add(e.getAsString());
        return out;
    }

    private static <T extends Comparable<T>> boolean compare(T a, String op, T b) {
        int c = a.compareTo(b);
        switch (op) {
            case "eq": return c == 0;
            case "ne": return c != 0;
            case "lt": return c < 0;
            case "le": return c <= 0;
            case "gt": return c > 0;
            case "ge": return c >= 0;
            default: return true;
        }
    }

    private static boolean stringOp(String v, String op, String d) {
        switch (op) {
            case "eq": return v.equalsIgnoreCase(d);
            case "ne": return !v.equalsIgnoreCase(d);
            case "cn": return v.toLowerCase().contains(d.toLowerCase());
            case "nc": return !v.toLowerCase().contains(d.toLowerCase());
            case "bw": return v.toLowerCase().startsWith(d.toLowerCase());
            case "ew": return v.toLowerCase().endsWith(d.toLowerCase());
            default: return true;
        }
    }
}
