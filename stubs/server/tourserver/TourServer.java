/*
 * Stand-in for the app's own tour server, which cannot be had here. A small working replacement:
 * it answers the calls of io.belrenix.sdk.server.ApiService (POST login with user and password or
 * with an operator unlock code, server_handshake, pop_map_details, all_guides_gps_position, and the
 * dynamic-link parse call at dynamic_link) from the plain files in stubs/server/data, with bodies of
 * the shapes in io.belrenix.sdk.server.model.response, and serves the media its replies name at
 * /media/<md5 of the content>.<ext>. It also stands in for the live-audio backend's room-info call
 * (connect_api/v1/listener_room_info), answered from the guides' rooms in rooms.json.
 *
 * Run from the project folder (JDK only):
 *   java stubs/server/tourserver/TourServer.java [port, 8080] [data folder, stubs/server/data] [--delay-ms=N]
 * --delay-ms waits N ms before sending each media file, to watch a download's progress.
 */
package tourserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

public final class TourServer {

    public static void main(String[] args) throws IOException {
        int port = 8080;
        Path data = Paths.get("stubs/server/data");
        long delayMs = 0;
        List<String> plain = new ArrayList<>();
        for (String a : args) {
            if (a.startsWith("--delay-ms=")) delayMs = Long.parseLong(a.substring("--delay-ms=".length()));
            else plain.add(a);
        }
        if (plain.size() > 0) port = Integer.parseInt(plain.get(0));
        if (plain.size() > 1) data = Paths.get(plain.get(1));
        TourServer server = start(data, port, delayMs);
        System.out.println("Tour server at http://localhost:" + server.port() + "/ with data from " + data.toAbsolutePath());
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public static TourServer start(Path data, int port, long mediaDelayMs) throws IOException {
        return new TourServer(data, port, mediaDelayMs);
    }

    private record Media(String name, String servedName, byte[] bytes, String type) {}

    private final HttpServer http;
    private final long mediaDelayMs;
    private final List<Map<String, Object>> languages;
    private final List<Map<String, Object>> accounts;
    private final List<Map<String, Object>> tours;
    private final Map<String, Object> links;
    private final List<Map<String, Object>> rooms;
    private final Map<String, Media> mediaByName = new HashMap<>();
    private final Map<String, Media> mediaByServedName = new HashMap<>();
    /** installation_id -> the accounts it has logged in to, which its handshake answers with */
    private final Map<String, Set<Integer>> installations = new ConcurrentHashMap<>();

    private TourServer(Path data, int port, long mediaDelayMs) throws IOException {
        this.mediaDelayMs = mediaDelayMs;
        // each data file is an object: "about" (what it stands for), then its table
        languages = maps(read(data.resolve("languages.json")).get("languages"));
        accounts = maps(read(data.resolve("accounts.json")).get("accounts"));
        tours = maps(read(data.resolve("tours.json")).get("tours"));
        links = map(read(data.resolve("links.json")).get("links"));
        rooms = maps(read(data.resolve("rooms.json")).get("rooms"));
        try (Stream<Path> files = Files.list(data.resolve("media"))) {
            for (Path f : (Iterable<Path>) files::iterator) {
                String name = f.getFileName().toString();
                String ext = name.substring(name.lastIndexOf('.') + 1);
                byte[] bytes = Files.readAllBytes(f);
                Media m = new Media(name, md5(bytes) + "." + ext, bytes, switch (ext) {
                    case "png" -> "image/png";
                    case "wav" -> "audio/wav";
                    case "json" -> "application/json";
                    default -> "application/octet-stream";
                });
                mediaByName.put(name, m);
                mediaByServedName.put(m.servedName(), m);
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                media(ex, path.substring("/media/".length()));
                return;
            }
            if (!ex.getRequestMethod().equals("POST")) {
                send(ex, 405, "application/json", Json.write(obj("message", "POST only")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.equals("/connect_api/v1/listener_room_info")) {
                Map<String, Object> room = find(rooms, "room_id", json(body).get("room_id"));
                if (room == null) send(ex, 404, "application/json", Json.write(obj("message", "Unknown room")).getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json", Json.write(obj("order", room.get("order"))).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> reply = switch (path) {
                case "/login" -> login(json(body), host(ex));
                case "/server_handshake" -> handshake(json(body), host(ex));
                case "/pop_map_details" -> details(json(body), host(ex));
                case "/all_guides_gps_position" -> guides(json(body), host(ex));
                case "/dynamic_link" -> dynamicLink(form(body));
                default -> null;
            };
            if (reply == null) {
                send(ex, 404, "application/json", Json.write(obj("message", "No call " + path)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json", Json.write(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 400, "application/json", Json.write(obj("message", "Bad request: " + e.getMessage())).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ---- calls ----

    private Map<String, Object> login(Map<String, Object> req, String host) {
        Object code = req.get("operator_unlock_code");
        Map<String, Object> account;
        if (code != null) {
            account = find(accounts, "unlock_code", code);
            if (account == null) return failure("Unknown unlock code");
        } else {
            account = find(accounts, "user", req.get("u"));
            if (account == null || !account.get("password").equals(req.get("p"))) {
                return failure("Wrong user name or password");
            }
        }
        String installation = (String) req.get("installation_id");
        if (installation != null) {
            installations.computeIfAbsent(installation, k -> ConcurrentHashMap.newKeySet()).add(num(account.get("id")));
        }
        int lang = languageOf(req.get("language_id"));
        Map<String, Object> reply = success();
        reply.put("account", accountReply(account, host));
        reply.put("pop_maps", popMapsOf(List.of(account), lang, host));
        reply.put("star_points", List.of());
        reply.put("advert_spots", List.of());
        return reply;
    }

    private Map<String, Object> handshake(Map<String, Object> req, String host) {
        Set<Integer> ids = installations.get(String.valueOf(req.get("installation_id")));
        if (ids == null || ids.isEmpty()) return failure("No account has logged in from this installation");
        List<Map<String, Object>> mine = accounts.stream().filter(a -> ids.contains(num(a.get("id")))).toList();
        int lang = languageOf(req.get("language_id"));
        Map<String, Object> reply = success();
        reply.put("accounts", mine.stream().map(a -> accountReply(a, host)).toList());
        reply.put("pop_maps", popMapsOf(mine, lang, host));
        reply.put("star_points", List.of());
        reply.put("advert_spots", List.of());
        return reply;
    }

    private Map<String, Object> details(Map<String, Object> req, String host) {
        Map<String, Object> tour = find(tours, "id", num(req.get("pop_map_id")));
        if (tour == null) return failure("Unknown tour " + req.get("pop_map_id"));
        int lang = num(req.get("language_id"));
        if (!ints(tour.get("languages")).contains(lang)) return failure("Tour " + tour.get("id") + " has no language " + lang);
        Map<String, Object> account = find(accounts, "id", num(tour.get("account_id")));
        Object group = req.get("group_id");
        if (group != null && num(group) != num(account.get("group_id"))) {
            return failure("Tour " + tour.get("id") + " is not in group " + group);
        }
        Map<String, Object> reply = success();
        reply.put("pop_map_details", detailsOf(tour, lang, host));
        reply.put("star_points", List.of());
        reply.put("marketplaces", Map.of());
        return reply;
    }

    /** Each guide walks the tour's points, one point every 30 seconds. */
    private Map<String, Object> guides(Map<String, Object> req, String host) {
        Map<String, Object> tour = find(tours, "id", num(req.get("pop_map_id")));
        Map<String, Object> account = tour == null ? null : find(accounts, "id", num(tour.get("account_id")));
        if (account == null || num(account.get("operator_id")) != num(req.get("operator_id"))) {
            return failure("Unknown tour " + req.get("pop_map_id") + " for operator " + req.get("operator_id"));
        }
        int lang = num(req.get("language_id"));
        List<Map<String, Object>> points = maps(tour.get("points"));
        long step = System.currentTimeMillis() / 30_000;
        List<Object> guides = new ArrayList<>();
        List<Map<String, Object>> tourGuides = maps(tour.get("guides"));
        for (int i = 0; i < tourGuides.size(); i++) {
            Map<String, Object> g = tourGuides.get(i);
            Map<String, Object> at = points.get((int) ((step + i) % points.size()));
            guides.add(obj("id", g.get("id"), "name", g.get("name"),
                    "coords", obj("lat", at.get("lat"), "lng", at.get("lng")),
                    "email", null, "picture", url(host, (String) g.get("picture")),
                    "description", text(g.get("description"), lang), "walk_id", g.get("walk_id")));
        }
        Map<String, Object> reply = success();
        reply.put("guides", guides);
        return reply;
    }

    /** The link's last path segment names an account; data is Base64 of "###user###password###". */
    private Map<String, Object> dynamicLink(Map<String, String> form) {
        String link = form.getOrDefault("dynamic_link", "");
        String code = link.replaceAll("/+$", "").replaceAll("^.*/", "");
        Object accountId = links.get(code);
        Map<String, Object> account = accountId == null ? null : find(accounts, "id", num(accountId));
        if (account == null) {
            Map<String, Object> reply = failure("Unknown link");
            reply.put("data", "");
            return reply;
        }
        String credentials = "###" + account.get("user") + "###" + account.get("password") + "###";
        Map<String, Object> reply = success();
        reply.put("data", Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
        return reply;
    }

    private void media(HttpExchange ex, String servedName) throws IOException {
        Media m = mediaByServedName.get(servedName);
        if (m == null) {
            send(ex, 404, "text/plain", ("No file " + servedName).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (mediaDelayMs > 0) {
            try {
                Thread.sleep(mediaDelayMs);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        send(ex, 200, m.type(), m.bytes());
    }

    // ---- reply parts ----

    private Map<String, Object> accountReply(Map<String, Object> a, String host) {
        Map<String, Object> branding = new LinkedHashMap<>(map(a.get("colors")));
        branding.put("logo", url(host, (String) a.get("logo")));
        branding.put("info_page_enabled", false);
        return obj("id", a.get("id"), "operator_id", a.get("operator_id"), "group_id", a.get("group_id"),
                "date", a.get("date"), "operator_name", a.get("operator_name"), "branding_data", branding,
                "market_place_enabled", false, "hash_tag", a.get("hash_tag"), "allow_tf_model", false,
                "download_option", a.get("download_option"), "admin_code", null);
    }

    private List<Object> popMapsOf(List<Map<String, Object>> owners, int lang, String host) {
        List<Object> popMaps = new ArrayList<>();
        for (Map<String, Object> a : owners) {
            for (int id : ints(a.get("tours"))) {
                Map<String, Object> t = find(tours, "id", id);
                Map<String, Object> location = map(t.get("location"));
                List<Object> packages = new ArrayList<>();
                for (int l : ints(t.get("languages"))) {
                    Map<String, Object> language = find(languages, "id", l);
                    packages.add(obj("language_id", l, "language_tag", language.get("tag"),
                            "language_name", text(language.get("name"), l), "pop_map_title", text(t.get("title"), l),
                            "language_title", text(language.get("name"), lang)));
                }
                popMaps.add(obj("id", t.get("id"), "account_id", a.get("id"),
                        "points_count", maps(t.get("points")).size(), "name", text(t.get("title"), lang),
                        "uid", t.get("uid"), "autoplay", false, "version", t.get("version"),
                        "location", List.of(obj("id", location.get("id"), "name", location.get("name"), "map_sdk", t.get("map_sdk"))),
                        "type", t.get("type"), "packages", packages, "tour_document", List.of(),
                        "cover_picture", url(host, (String) t.get("cover")), "map_sdk", t.get("map_sdk"),
                        "live_position", !maps(t.get("guides")).isEmpty()));
            }
        }
        return popMaps;
    }

    private Map<String, Object> detailsOf(Map<String, Object> t, int lang, String host) {
        String title = text(t.get("title"), lang);
        long[] sizes = new long[2]; // image, audio
        List<Object> points = new ArrayList<>();
        List<Map<String, Object>> tourPoints = maps(t.get("points"));
        for (int i = 0; i < tourPoints.size(); i++) {
            Map<String, Object> p = tourPoints.get(i);
            String pointTitle = text(p.get("title"), lang);
            List<Object> audios = p.get("audio") == null ? List.of() : List.of(audio(host, (String) p.get("audio"), pointTitle, sizes));
            Map<String, Object> point = obj("id", p.get("id"), "num", p.get("num"), "show_num", String.valueOf(p.get("num")),
                    "title", pointTitle, "name", pointTitle, "pos", i, "type", "poi", "radius", 25,
                    "contents", obj("images", List.of(image(host, (String) p.get("image"), sizes)), "audios", audios,
                            "texts", List.of(obj("title", pointTitle, "descr", text(p.get("text"), lang), "pos", 0, "type", "text"))));
            for (String k : List.of("lat", "lng", "x", "y")) if (p.containsKey(k)) point.put(k, p.get(k));
            points.add(point);
        }
        Map<String, Object> header = obj("title", title, "description", text(t.get("description"), lang),
                "image", image(host, (String) t.get("header_image"), sizes),
                "audio", audio(host, (String) t.get("header_audio"), title, sizes), "show_header", true);
        Map<String, Object> location = map(t.get("location"));
        Map<String, Object> level = obj("id", num(t.get("id")) * 10, "name", text(location.get("name"), lang),
                "title", text(location.get("name"), lang), "type", t.get("type"), "pos", 0, "poi_count", points.size(),
                "transport_map", image(host, (String) t.get("transport_map"), sizes), "points", points);
        return obj("id", t.get("id"), "uid", t.get("uid"), "version", t.get("version"), "language_id", lang, "name", t.get("uid"), "public_name", title,
                "type", t.get("type"), "pop_map_view", "map", "header", header, "levels", List.of(level),
                "map_style_url", url(host, (String) t.get("map_style")),
                "pop_map_total_size", obj("image", sizes[0], "audio", sizes[1], "map", 0));
    }

    private Map<String, Object> image(String host, String name, long[] sizes) {
        Media m = media(name);
        sizes[0] += m.bytes().length;
        return obj("file", url(host, name), "file_size", m.bytes().length, "mime_type", m.type(), "name", name, "type", "image");
    }

    private Map<String, Object> audio(String host, String name, String title, long[] sizes) {
        Media m = media(name);
        sizes[1] += m.bytes().length;
        return obj("file", url(host, name), "file_size", m.bytes().length, "mime_type", m.type(), "name", name,
                "type", "audio", "title", title);
    }

    private Media media(String name) {
        Media m = mediaByName.get(name);
        if (m == null) throw new IllegalStateException("data names a missing media file: " + name);
        return m;
    }

    private String url(String host, String mediaName) {
        return "http://" + host + "/media/" + media(mediaName).servedName();
    }

    /** The language of a login or handshake: a tag such as "en" or a language id; English when unknown. */
    private int languageOf(Object value) {
        for (Map<String, Object> l : languages) {
            if (l.get("tag").equals(value) || String.valueOf(l.get("id")).equals(String.valueOf(value))) return num(l.get("id"));
        }
        return num(find(languages, "tag", "en").get("id"));
    }

    // ---- helpers ----

    private static Map<String, Object> success() {
        return obj("success", true);
    }

    private static Map<String, Object> failure(String reason) {
        return obj("success", false, "failure_reason", reason);
    }

    private static String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host != null ? host : "localhost:" + ex.getLocalAddress().getPort();
    }

    /** A text in the language asked for, else in the first language it has. */
    private static String text(Object texts, int lang) {
        Map<String, Object> m = map(texts);
        Object t = m.get(String.valueOf(lang));
        return (String) (t != null ? t : m.values().iterator().next());
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> m : list) {
            Object v = m.get(key);
            if (v != null && (v.equals(value) || (v instanceof Number n && value instanceof Number o && n.longValue() == o.longValue()))) {
                return m;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maps(Object list) {
        return (List<Map<String, Object>>) list;
    }

    private static List<Integer> ints(Object list) {
        return ((List<?>) list).stream().map(TourServer::num).toList();
    }

    private static int num(Object o) {
        if (o instanceof Number n) return n.intValue();
        if (o instanceof String s) return Integer.parseInt(s.trim());
        throw new IllegalArgumentException("not a number: " + o);
    }

    private static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> json(String body) {
        return (Map<String, Object>) new Json(body).value();
    }

    private static Map<String, Object> read(Path file) throws IOException {
        return map(new Json(Files.readString(file)).value());
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static String md5(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Just enough JSON: objects, arrays, strings, numbers (Long or Double), true, false, null. */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                if (eat('}')) return m;
                do {
                    skip();
                    String key = string();
                    expect(':');
                    m.put(key, value());
                } while (eat(','));
                expect('}');
                return m;
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                if (eat(']')) return l;
                do {
                    l.add(value());
                } while (eat(','));
                expect(']');
                return l;
            }
            if (c == '"') return string();
            for (String word : List.of("true", "false", "null")) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw new IllegalArgumentException("unexpected '" + c + "' at " + start);
            return n.contains(".") || n.contains("e") || n.contains("E") ? (Object) Double.valueOf(n) : (Object) Long.valueOf(n);
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') {
                    b.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n' -> b.append('\n');
                    case 't' -> b.append('\t');
                    case 'r' -> b.append('\r');
                    case 'b' -> b.append('\b');
                    case 'f' -> b.append('\f');
                    case 'u' -> {
                        b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        i += 4;
                    }
                    default -> b.append(e);
                }
            }
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private boolean eat(char c) {
            skip();
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!eat(c)) throw new IllegalArgumentException("expected '" + c + "' at " + i);
        }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(o, b);
            return b.toString();
        }

        private static void write(Object o, StringBuilder b) {
            if (o == null || o instanceof Boolean || o instanceof Number) {
                b.append(o);
            } else if (o instanceof Map<?, ?> m) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (o instanceof List<?> l) {
                b.append('[');
                for (int k = 0; k < l.size(); k++) {
                    if (k > 0) b.append(',');
                    write(l.get(k), b);
                }
                b.append(']');
            } else {
                b.append('"');
                for (char c : o.toString().toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            }
        }
    }
}
