/*
 * Stand-in for the app's own tour server, which cannot be had here. A small working replacement:
 * it answers the calls of io.belrenix.sdk.server.ApiService (POST login with user and password or
 * with an operator unlock code, server_handshake, pop_map_details, all_guides_gps_position, and the
 * dynamic-link parse call at dynamic_link) from the plain files in stubs/server/data, with bodies of
 * the shapes in io.belrenix.sdk.server.model.response, and serves the media its replies name at
 * /media/<md5 of the content>.<ext>. It also stands in for the live-audio backend's room-info call
 * (connect_api/v1/listener_room_info), answered from the guides' rooms in rooms.json. A login,
 * handshake or details call from an app older than app.json's min_app_version is answered with the
 * update action.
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
    private final int minAppVersion;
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
        minAppVersion = num(read(data.resolve("app.json")).get("min_app_version"));
        try (Stream<Path> files = Files.list(data.resolve("media"))) {
            for (Path f : (Iterable<Path>) files::iterator) {
                String name = f.getFileName().toString();
                String ext = name.substring(name.lastIndexOf('.') + 1);
                byte[] bytes = Files.readAllBytes(f);
                Media m = new Media(name, md5(bytes) + "." + ext, bytes, switch (ext) {
                    case "png" -> "image/png";
                    case "wav" -> "audio/wav";
                    case "mp4" -> "video/mp4";
                    case "pdf" -> "application/pdf";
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
        addOlderClientAndShop(data);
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
        if (outdated(req)) return update();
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
        reply.put("star_points", starPointsOf(List.of(account), null, host));
        reply.put("advert_spots", advertSpotsOf(List.of(account), host));
        return reply;
    }

    private Map<String, Object> handshake(Map<String, Object> req, String host) {
        if (outdated(req)) return update();
        Set<Integer> ids = installations.get(String.valueOf(req.get("installation_id")));
        if (ids == null || ids.isEmpty()) return failure("No account has logged in from this installation");
        List<Map<String, Object>> mine = accounts.stream().filter(a -> ids.contains(num(a.get("id")))).toList();
        int lang = languageOf(req.get("language_id"));
        Map<String, Object> reply = success();
        reply.put("accounts", mine.stream().map(a -> accountReply(a, host)).toList());
        reply.put("pop_maps", popMapsOf(mine, lang, host));
        reply.put("star_points", starPointsOf(mine, null, host));
        reply.put("advert_spots", advertSpotsOf(mine, host));
        return reply;
    }

    private Map<String, Object> details(Map<String, Object> req, String host) {
        if (outdated(req)) return update();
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
        reply.put("star_points", starPointsOf(List.of(account), map(tour.get("location")).get("id"), host));
        reply.put("marketplaces", marketplacesOf(tour, lang));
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
                    "email", g.get("email"), "picture", url(host, (String) g.get("picture")),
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
        branding.put("info_page_enabled", a.get("info_page_enabled"));
        branding.put("info_page", a.get("info_page"));
        return obj("id", a.get("id"), "operator_id", a.get("operator_id"), "group_id", a.get("group_id"),
                "date", a.get("date"), "operator_name", a.get("operator_name"), "branding_data", branding,
                "market_place_enabled", a.get("market_place_enabled"), "hash_tag", a.get("hash_tag"),
                "allow_tf_model", a.get("allow_tf_model"), "download_option", a.get("download_option"),
                "advertisement", a.get("advertisement"), "admin_code", a.get("admin_code"));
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
                int pointsCount = maps(t.get("points")).size();
                if (t.get("levels") != null) for (Map<String, Object> l : maps(t.get("levels"))) pointsCount += maps(l.get("points")).size();
                popMaps.add(obj("id", t.get("id"), "account_id", a.get("id"),
                        "points_count", pointsCount, "name", text(t.get("title"), lang),
                        "uid", t.get("uid"), "autoplay", t.get("autoplay"), "version", t.get("version"),
                        "location", List.of(obj("id", location.get("id"), "name", location.get("name"), "map_sdk", t.get("map_sdk"))),
                        "type", t.get("type"), "packages", packages, "tour_document", sent(t.get("tour_document"), null, host),
                        "cover_picture", url(host, (String) t.get("cover")), "map_sdk", t.get("map_sdk"),
                        "live_position", !maps(t.get("guides")).isEmpty()));
            }
        }
        return popMaps;
    }

    /** The tour's first level is its own location, type, transport map and points; "levels" adds further ones. */
    private Map<String, Object> detailsOf(Map<String, Object> t, int lang, String host) {
        String title = text(t.get("title"), lang);
        long[] sizes = new long[2]; // image, audio (with video)
        Map<String, Object> location = map(t.get("location"));
        Map<String, Object> firstLevel = obj("id", num(t.get("id")) * 10, "name", location.get("name"),
                "type", t.get("type"), "transport_map", t.get("transport_map"), "points", t.get("points"));
        for (String k : List.of("background_image", "links", "routes", "clustering")) if (t.containsKey(k)) firstLevel.put(k, t.get(k));
        List<Map<String, Object>> levelData = new ArrayList<>(List.of(firstLevel));
        if (t.get("levels") != null) levelData.addAll(maps(t.get("levels")));
        List<Object> levels = new ArrayList<>();
        for (Map<String, Object> l : levelData) {
            List<Object> points = new ArrayList<>();
            List<Map<String, Object>> levelPoints = maps(l.get("points"));
            for (int i = 0; i < levelPoints.size(); i++) {
                Map<String, Object> p = levelPoints.get(i);
                String pointTitle = text(p.get("title"), lang);
                List<Object> images = new ArrayList<>(List.of(image(host, (String) p.get("image"), sizes)));
                if (p.get("extra_images") != null) for (Object name : (List<?>) p.get("extra_images")) images.add(image(host, (String) name, sizes));
                List<Object> audios = new ArrayList<>();
                if (p.get("audio") != null) audios.add(audio(host, (String) p.get("audio"), pointTitle, sizes));
                if (p.get("extra_audios") != null) {
                    for (Map<String, Object> a : maps(p.get("extra_audios"))) audios.add(audio(host, (String) a.get("file"), text(a.get("title"), lang), sizes));
                }
                for (int k = 0; k < audios.size(); k++) map(audios.get(k)).put("pos", k);
                List<Object> videos = new ArrayList<>();
                if (p.get("video") != null) {
                    Map<String, Object> v = map(p.get("video"));
                    Map<String, Object> video = audio(host, (String) v.get("file"), text(v.get("title"), lang), sizes);
                    video.put("remote_url", video.remove("file"));
                    video.put("type", "video");
                    videos.add(video);
                }
                Map<String, Object> point = obj("id", p.get("id"), "num", p.get("num"), "title", pointTitle, "name", pointTitle, "pos", i,
                        "type", "poi", "contents", obj("images", images, "audios", audios, "videos", videos,
                                "texts", List.of(obj("title", pointTitle, "name", pointTitle, "descr", text(p.get("text"), lang), "pos", 0, "type", "text"))));
                for (String k : List.of("lat", "lng", "x", "y", "radius", "bearing", "show_num", "poi_type", "beacon", "artist", "room",
                        "view_type", "slideshow_seconds")) if (p.containsKey(k)) point.put(k, p.get(k));
                for (String k : List.of("icon", "list_icon")) if (p.containsKey(k)) point.put(k, icon(host, p.get(k), sizes));
                points.add(point);
            }
            Map<String, Object> level = obj("id", l.get("id"), "name", text(l.get("name"), lang), "title", text(l.get("name"), lang), "type", l.get("type"),
                    "pos", levels.size(), "poi_count", points.size(), "transport_map", image(host, (String) l.get("transport_map"), sizes),
                    "points", points);
            if (l.containsKey("background_image")) level.put("background_image", image(host, (String) l.get("background_image"), sizes));
            if (l.containsKey("links")) {
                List<Object> links = new ArrayList<>();
                for (Map<String, Object> link : maps(l.get("links"))) {
                    Map<String, Object> sentLink = new LinkedHashMap<>(link);
                    sentLink.put("icon", icon(host, link.get("icon"), sizes));
                    links.add(sentLink);
                }
                level.put("links", links);
            }
            // clustering is keyed by zoom level, which is no language
            for (String k : List.of("routes", "location", "clustering")) if (l.containsKey(k)) level.put(k, sent(l.get(k), k.equals("clustering") ? null : lang, host));
            levels.add(level);
        }
        Map<String, Object> header = obj("title", title, "description", text(t.get("description"), lang),
                "image", image(host, (String) t.get("header_image"), sizes),
                "audio", audio(host, (String) t.get("header_audio"), title, sizes), "show_header", t.get("show_header"));
        Map<String, Object> details = obj("id", t.get("id"), "uid", t.get("uid"), "version", t.get("version"), "language_id", lang, "name", title, "public_name", title,
                "type", t.get("type"), "pop_map_view", t.get("pop_map_view"), "header", header, "levels", levels,
                "map_style_url", url(host, (String) t.get("map_style")), "quiz", sent(t.get("quiz"), lang, host),
                "pop_map_total_size", obj("image", sizes[0], "audio", sizes[1], "map", 0), "walks", walksOf(t, lang, host));
        for (String k : List.of("slideshow_template", "message_box", "unity_data")) if (t.containsKey(k)) details.put(k, sent(t.get(k), lang, host));
        return details;
    }

    /** The tour's guided walks (walks.json): each stop with the times the walk passes it, the track through the stops. */
    private List<Object> walksOf(Map<String, Object> t, int lang, String host) {
        List<Object> sentWalks = new ArrayList<>();
        for (Map<String, Object> w : walks) {
            if (num(w.get("tour_id")) != num(t.get("id"))) continue;
            List<Object> stops = new ArrayList<>();
            List<Object> track = new ArrayList<>();
            int minutes = 0;
            for (Map<String, Object> s : maps(w.get("stops"))) {
                minutes = num(s.get("minutes"));
                List<Object> times = new ArrayList<>();
                for (Map<String, Object> start : maps(w.get("starts"))) {
                    times.add(passing(start, minutes));
                }
                String title = text(s.get("title"), lang);
                stops.add(obj("id", s.get("id"), "pos", stops.size() + 1, "image", url(host, (String) s.get("image")), "name", title,
                        "title", title, "coords", obj("lat", s.get("lat"), "lng", s.get("lng")), "start_time", times));
                track.add(List.of(s.get("lng"), s.get("lat")));
            }
            sentWalks.add(obj("id", w.get("id"), "name", text(w.get("name"), lang), "geo_coords", track, "color", w.get("color"),
                    "pop_map_id", t.get("id"), "stops", stops, "total_travel_time", minutes,
                    "expiration_date", w.get("expiration_date"), "seats_limit", w.get("seats_limit"), "upsell", w.get("upsell")));
        }
        return sentWalks;
    }

    /** Star points of the accounts' operators, at one location or at all (login, handshake). */
    private List<Object> starPointsOf(List<Map<String, Object>> owners, Object locationId, String host) {
        List<Object> starPoints = new ArrayList<>();
        for (Map<String, Object> a : owners) {
            if (a.get("star_points") == null) continue;
            for (Map<String, Object> sp : maps(a.get("star_points"))) {
                if (locationId != null && num(map(sp.get("location")).get("id")) != num(locationId)) continue;
                Map<String, Object> starPoint = map(sent(sp, null, host));
                starPoint.put("operator_id", a.get("operator_id"));
                starPoints.add(starPoint);
            }
        }
        return starPoints;
    }

    private List<Object> advertSpotsOf(List<Map<String, Object>> owners, String host) {
        List<Object> spots = new ArrayList<>();
        for (Map<String, Object> a : owners) {
            if (a.get("advert_spots") == null) continue;
            for (Object spot : (List<?>) sent(a.get("advert_spots"), null, host)) {
                map(spot).put("operator_id", a.get("operator_id"));
                spots.add(spot);
            }
        }
        return spots;
    }

    /** The products on the tour's points, in the language asked for: language id, then "points", then point id. */
    private Map<String, Object> marketplacesOf(Map<String, Object> t, int lang) {
        Map<String, Object> products = new LinkedHashMap<>();
        List<Map<String, Object>> points = new ArrayList<>(maps(t.get("points")));
        if (t.get("levels") != null) for (Map<String, Object> l : maps(t.get("levels"))) points.addAll(maps(l.get("points")));
        for (Map<String, Object> p : points) {
            Map<String, Object> product = map(p.get("product"));
            if (product == null) continue;
            products.put(String.valueOf(p.get("id")), obj("mktadv_id", product.get("mktadv_id"), "point_id", p.get("id"),
                    "link", product.get("link"), "text", text(product.get("text"), lang), "lat", p.get("lat"), "lng", p.get("lng"),
                    "from_price", product.get("from_price")));
        }
        return obj(String.valueOf(lang), obj("points", products));
    }

    /** Data as sent: media file names become their URLs; with a language, texts keyed by language id come in it. */
    private Object sent(Object o, Integer lang, String host) {
        if (o instanceof Map<?, ?> m) {
            if (lang != null && !m.isEmpty() && m.keySet().stream().allMatch(k -> ((String) k).matches("\\d+"))) return text(m, lang);
            Map<String, Object> copy = new LinkedHashMap<>();
            m.forEach((k, v) -> copy.put((String) k, sent(v, lang, host)));
            return copy;
        }
        if (o instanceof List<?> l) return l.stream().map(v -> sent(v, lang, host)).toList();
        return o instanceof String name && mediaByName.containsKey(name) ? url(host, name) : o;
    }

    /** A login, handshake or details call from an app older than the data's min_app_version. */
    private boolean outdated(Map<String, Object> req) {
        return req.get("app_version") != null && num(req.get("app_version")) < minAppVersion;
    }

    private static Map<String, Object> update() {
        return obj("success", false, "action", "update");
    }

    private Map<String, Object> image(String host, String name, long[] sizes) {
        Media m = media(name);
        sizes[0] += m.bytes().length;
        return obj("file", url(host, name), "file_size", m.bytes().length, "mime_type", m.type(), "name", name, "type", "image");
    }

    /** An icon: the data's fields (id, brandable), its file served and counted as an image. */
    private Map<String, Object> icon(String host, Object data, long[] sizes) {
        Map<String, Object> icon = new LinkedHashMap<>(map(data));
        icon.putAll(image(host, (String) icon.get("file"), sizes));
        return icon;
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

    // ---- the older client's calls (kt.belrenix.server) and the shop's (kt.belrenix.marketplace) ----

    /** A reply and its HTTP status. */
    private record Answer(int code, Object body) {}

    private List<Map<String, Object>> walks;
    private Map<String, Object> shop;
    /** installation_id -> the walk starts it has joined: start id -> the stop it joins at */
    private final Map<String, Map<Integer, Integer>> joinedStarts = new HashMap<>();
    private final List<Map<String, Object>> customers = new ArrayList<>();
    private final List<Map<String, Object>> bookings = new ArrayList<>();
    private final Map<String, Map<String, Object>> customersByToken = new HashMap<>();
    private int nextCustomerId = 1000;
    private int nextBookingId = 2000;

    /** walks.json, shop.json; the older client's calls at the root, the shop's under /shop/. */
    private void addOlderClientAndShop(Path data) throws IOException {
        walks = maps(read(data.resolve("walks.json")).get("walks"));
        shop = read(data.resolve("shop.json"));
        for (Map<String, Object> c : maps(shop.get("customers"))) {
            customers.add(new LinkedHashMap<>(c));
            for (Map<String, Object> b : maps(c.get("bookings"))) {
                Map<String, Object> booking = new LinkedHashMap<>(b);
                booking.put("customer_id", c.get("id"));
                bookings.add(booking);
            }
        }
        http.createContext("/guides_gps_position", ex -> olderCall(ex, (req, host) -> guidesOfTour(req, host)));
        http.createContext("/tour_stop_seats", ex -> olderCall(ex, (req, host) -> tourStopSeats(req)));
        http.createContext("/tour_stop_join", ex -> olderCall(ex, (req, host) -> tourStopJoin(req)));
        http.createContext("/shop/", this::shopCall);
    }

    private interface OlderCall {
        Map<String, Object> answer(Map<String, Object> req, String host);
    }

    private void olderCall(HttpExchange ex, OlderCall call) throws IOException {
        try {
            if (!ex.getRequestMethod().equals("POST")) {
                send(ex, 405, "application/json", Json.write(obj("message", "POST only")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> req = json(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Map<String, Object> reply;
            synchronized (this) {
                reply = call.answer(req, host(ex));
            }
            send(ex, 200, "application/json", Json.write(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 400, "application/json", Json.write(obj("message", "Bad request: " + e.getMessage())).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The older client asks by tour alone: the guides of the tour's operator, as all_guides_gps_position answers. */
    private Map<String, Object> guidesOfTour(Map<String, Object> req, String host) {
        Map<String, Object> tour = find(tours, "id", num(req.get("pop_map_id")));
        if (tour == null) return failure("Unknown tour " + req.get("pop_map_id"));
        Map<String, Object> asked = new LinkedHashMap<>(req);
        asked.put("operator_id", find(accounts, "id", num(tour.get("account_id"))).get("operator_id"));
        return guides(asked, host);
    }

    /** When the walk of a stop passes it from each start, the seats left, and the start this installation joined. */
    private Map<String, Object> tourStopSeats(Map<String, Object> req) {
        int stopId = num(req.get("stop_id"));
        Map<String, Object> walk = walkOfStop(stopId);
        if (walk == null) return failure("Unknown stop " + stopId);
        int minutes = num(find(maps(walk.get("stops")), "id", stopId).get("minutes"));
        Map<Integer, Integer> mine = joinedStarts.getOrDefault(installationOf(req), Map.of());
        List<Object> times = new ArrayList<>();
        List<Object> joined = new ArrayList<>();
        for (Map<String, Object> start : maps(walk.get("starts"))) {
            int startId = num(start.get("id"));
            times.add(obj("time", passing(start, minutes),
                    "seats", num(walk.get("seats_limit")) - joinedCount(startId), "start_id", startId));
            if (mine.containsKey(startId)) {
                joined.add(obj("start_time", start.get("time"), "start_id", startId, "join_stop_id", mine.get(startId)));
            }
        }
        Map<String, Object> reply = success();
        reply.put("stop_times", times);
        reply.put("current_tour", joined.isEmpty() ? null : joined);
        return reply;
    }

    /** Takes a seat on a walk's start, joining at a stop, while seats are left; joining again changes nothing. */
    private Map<String, Object> tourStopJoin(Map<String, Object> req) {
        int stopId = num(req.get("stop_id"));
        int startId = num(req.get("guide_walk_start_id"));
        Map<String, Object> walk = walkOfStop(stopId);
        if (walk == null) return failure("Unknown stop " + stopId);
        if (find(maps(walk.get("starts")), "id", startId) == null) return failure("The walk has no start " + startId);
        String installation = installationOf(req);
        if (installation == null) return failure("No installation_id");
        Map<Integer, Integer> mine = joinedStarts.computeIfAbsent(installation, k -> new HashMap<>());
        if (!mine.containsKey(startId)) {
            if (joinedCount(startId) >= num(walk.get("seats_limit"))) return failure("No seats left");
            mine.put(startId, stopId);
        }
        return success();
    }

    /** When a walk that sets off at this start passes a stop this many minutes on, e.g. "15:55". */
    private static String passing(Map<String, Object> start, int minutes) {
        return java.time.LocalTime.parse((String) start.get("time")).plusMinutes(minutes).toString();
    }

    private Map<String, Object> walkOfStop(int stopId) {
        for (Map<String, Object> w : walks) if (find(maps(w.get("stops")), "id", stopId) != null) return w;
        return null;
    }

    private int joinedCount(int startId) {
        return (int) joinedStarts.values().stream().filter(m -> m.containsKey(startId)).count();
    }

    private static String installationOf(Map<String, Object> req) {
        Object id = req.get("installation_id") != null ? req.get("installation_id") : req.get("installId");
        return id == null ? null : String.valueOf(id);
    }

    private void shopCall(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/shop/".length()).replaceAll("/+$", "");
            String query = ex.getRequestURI().getRawQuery();
            Map<String, String> q = form(query == null ? "" : query);
            boolean post = ex.getRequestMethod().equals("POST");
            Map<String, String> f = post ? form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)) : Map.of();
            Answer a;
            synchronized (this) {
                a = shopAnswer(post, path, q, f, ex.getRequestHeaders().getFirst("authorization"), host(ex));
            }
            send(ex, a.code(), "application/json", Json.write(a.body()).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 400, "application/json", Json.write(obj("errors", List.of("Bad request: " + e.getMessage()))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Answer shopAnswer(boolean post, String path, Map<String, String> q, Map<String, String> f, String auth, String host) {
        int lang = languageOf(q.getOrDefault("lang", "en"));
        String[] parts = path.split("/");
        if (!post && path.equals("v1/locations")) return new Answer(200, locations(q.get("term"), lang, host));
        if (!post && path.equals("v1/products")) return new Answer(200, products(q, lang, host));
        if (!post && parts.length >= 3 && parts[0].equals("v1") && parts[1].equals("products")) {
            Map<String, Object> product = find(maps(shop.get("products")), "id", num(parts[2]));
            if (parts.length == 4 && parts[3].equals("availability")) return new Answer(200, availability(product, q.get("day"), lang));
            if (product == null) return new Answer(200, obj("errors", List.of("Unknown product " + parts[2])));
            return new Answer(200, productDetails(product, lang, host));
        }
        if (post && path.equals("customers/sign_in")) return signIn(f);
        if (post && path.equals("customers")) return new Answer(200, signUp(f));
        if (post && path.equals("customers/password")) return new Answer(200, passwordReset(f));
        if (!path.startsWith("v1/bookings")) return new Answer(404, obj("errors", List.of("No call " + path)));
        Map<String, Object> customer = auth == null ? null : customersByToken.get(auth.replaceFirst("^Token ", ""));
        if (customer == null) return new Answer(401, obj("errors", List.of("You need to sign in or sign up before continuing.")));
        return switch ((post ? "POST " : "GET ") + path) {
            case "GET v1/bookings" -> new Answer(200, obj("orders", bookings.stream()
                    .filter(b -> num(b.get("customer_id")) == num(customer.get("id"))).map(b -> order(b, lang, host)).toList()));
            case "POST v1/bookings", "POST v1/bookings/payment_stripe_intent" -> new Answer(200, book(customer, f));
            case "GET v1/bookings/accounts" -> new Answer(200, obj("accounts", accountLinks(customer)));
            // the store's purchase token cannot be checked here: no purchase is granted (PROJECT.md, payments)
            case "POST v1/bookings/payment_inapp" -> new Answer(200, obj("errors", List.of("The store purchase could not be verified"), "accounts", null));
            default -> new Answer(404, obj("errors", List.of("No call " + path)));
        };
    }

    private List<Object> locations(String term, int lang, String host) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> l : maps(shop.get("locations"))) {
            String title = text(l.get("title"), lang);
            if (term == null || title.toLowerCase().contains(term.toLowerCase())) list.add(location(l, lang, host));
        }
        return list;
    }

    /** By destination (location_id), or those within 50 km of lat and lng; all without either. */
    private List<Object> products(Map<String, String> q, int lang, String host) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> p : maps(shop.get("products"))) {
            Map<String, Object> l = find(maps(shop.get("locations")), "id", num(p.get("location_id")));
            boolean in = q.containsKey("location_id") ? num(q.get("location_id")) == num(l.get("id"))
                    : !q.containsKey("lat") || !q.containsKey("lng")
                    || km(Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lng")), dbl(l.get("lat")), dbl(l.get("lng"))) <= 50;
            if (in) list.add(productItem(p, lang, host));
        }
        return list;
    }

    private Map<String, Object> productItem(Map<String, Object> p, int lang, String host) {
        Map<String, Object> l = find(maps(shop.get("locations")), "id", num(p.get("location_id")));
        Map<String, Object> currency = map(shop.get("currency"));
        return obj("id", p.get("id"), "title", text(p.get("title"), lang), "description", text(p.get("description"), lang),
                "cover_image", url(host, (String) p.get("cover_image")), "currency", currency, "from_price", fromPrice(p),
                "location", location(l, lang, host), "rating", p.get("rating"), "price_icon", currency.get("symbol"),
                "digital_goods", p.get("digital_goods"), "lat", l.get("lat"), "lng", l.get("lng"));
    }

    /** A product booked for a time has its options' slots of today as its availability; others list their options. */
    private Map<String, Object> productDetails(Map<String, Object> p, int lang, String host) {
        boolean timed = Boolean.TRUE.equals(p.get("time_based"));
        Map<String, Object> category = find(maps(shop.get("categories")), "id", num(p.get("category_id")));
        Map<String, Object> details = productItem(p, lang, host);
        details.remove("price_icon");
        details.putAll(obj("before_you_go", text(p.get("before_you_go"), lang), "covid_measures", text(p.get("covid_measures"), lang),
                "itinerary", text(p.get("itinerary"), lang), "inclusions", text(p.get("inclusions"), lang),
                "category", obj("id", category.get("id"), "color", category.get("color"), "title", text(category.get("title"), lang)),
                "gallery", ((List<?>) p.get("gallery")).stream().map(g -> url(host, (String) g)).toList(), "time_based", timed,
                "availability", timed ? availability(p, java.time.LocalDate.now().toString(), lang) : null,
                "options", timed ? null : maps(p.get("options")).stream().map(o -> option(o, lang)).toList()));
        return details;
    }

    /** The day's slots of each option, with the places not yet booked; nothing for a past day or an untimed product. */
    private Map<String, Object> availability(Map<String, Object> p, String day, int lang) {
        if (p == null || !Boolean.TRUE.equals(p.get("time_based")) || java.time.LocalDate.parse(day).isBefore(java.time.LocalDate.now())) return Map.of();
        List<Object> options = new ArrayList<>();
        for (Map<String, Object> o : maps(p.get("options"))) {
            Map<String, Object> option = option(o, lang);
            option.put("slots", maps(o.get("slots")).stream().map(s -> obj("id", s.get("id"), "date", day, "time", s.get("time"),
                    "free_places", num(s.get("places")) - booked(num(p.get("id")), num(s.get("id")), day),
                    "ticket_categories", option.get("ticket_categories"))).toList());
            options.add(option);
        }
        return obj(day, options);
    }

    private Map<String, Object> option(Map<String, Object> o, int lang) {
        return obj("id", o.get("id"), "name", o.get("name"), "title", text(o.get("title"), lang), "description", text(o.get("description"), lang),
                "ticket_categories", maps(o.get("ticket_categories")).stream()
                        .map(t -> obj("id", t.get("id"), "name", text(t.get("name"), lang), "price", dbl(t.get("price")))).toList());
    }

    private Map<String, Object> location(Map<String, Object> l, int lang, String host) {
        long count = maps(shop.get("products")).stream().filter(p -> num(p.get("location_id")) == num(l.get("id"))).count();
        return obj("id", l.get("id"), "syvefen_id", l.get("syvefen_id"), "title", text(l.get("title"), lang),
                "description", text(l.get("description"), lang), "country_name", text(l.get("country"), lang),
                "cover_image", url(host, (String) l.get("cover_image")), "main_image", url(host, (String) l.get("main_image")),
                "product_count", count);
    }

    private double fromPrice(Map<String, Object> p) {
        return maps(p.get("options")).stream().flatMap(o -> maps(o.get("ticket_categories")).stream())
                .mapToDouble(t -> dbl(t.get("price"))).min().orElse(0);
    }

    /** Tickets booked on a slot of a product on a day. */
    private int booked(int productId, int slotId, String day) {
        return bookings.stream().filter(b -> num(b.get("product_id")) == productId && b.get("slot_id") != null
                        && num(b.get("slot_id")) == slotId && day.equals(b.get("day")))
                .mapToInt(b -> map(b.get("tickets")).values().stream().mapToInt(TourServer::num).sum()).sum();
    }

    /** The client lowercases the e-mail; an e-mail is matched whatever its case. */
    private Answer signIn(Map<String, String> f) {
        Map<String, Object> c = customerOf(f.get("customer[email]"));
        if (c == null || !c.get("password").equals(f.get("customer[password]"))) {
            return new Answer(401, obj("errors", List.of("Invalid email or password.")));
        }
        return new Answer(200, session(c));
    }

    private Map<String, Object> signUp(Map<String, String> f) {
        String email = f.getOrDefault("registration[email]", "").trim();
        List<String> errors = new ArrayList<>();
        if (!email.contains("@")) errors.add("Email is invalid");
        else if (customerOf(email) != null) errors.add("Email has already been taken");
        if (f.getOrDefault("registration[password]", "").length() < 6) errors.add("Password is too short (minimum is 6 characters)");
        if (f.getOrDefault("registration[firstname]", "").isBlank()) errors.add("Firstname can't be blank");
        if (!errors.isEmpty()) return obj("errors", errors);
        Map<String, Object> c = obj("id", ++nextCustomerId, "email", email, "password", f.get("registration[password]"),
                "firstname", f.get("registration[firstname]"), "lastname", f.get("registration[lastname]"));
        customers.add(c);
        return session(c);
    }

    private Map<String, Object> passwordReset(Map<String, String> f) {
        boolean known = customerOf(f.get("customer[email]")) != null;
        return obj("success", known, "reset_token", known ? java.util.UUID.randomUUID().toString() : "");
    }

    private Map<String, Object> customerOf(String email) {
        for (Map<String, Object> c : customers) if (((String) c.get("email")).equalsIgnoreCase(email)) return c;
        return null;
    }

    private Map<String, Object> session(Map<String, Object> c) {
        String token = java.util.UUID.randomUUID().toString();
        customersByToken.put(token, c);
        return obj("id", c.get("id"), "name", c.get("firstname"), "token", token, "accounts", accountLinks(c));
    }

    /** The activation links of the digital goods the customer has paid for. */
    private List<Object> accountLinks(Map<String, Object> c) {
        return bookings.stream().filter(b -> num(b.get("customer_id")) == num(c.get("id")) && Boolean.TRUE.equals(b.get("paid")))
                .map(b -> find(maps(shop.get("products")), "id", num(b.get("product_id"))).get("account_link"))
                .filter(java.util.Objects::nonNull).distinct().toList();
    }

    /**
     * Holds the tickets on the product's option (and slot of the day, when booked for a time) and
     * answers the payment intent's client secret; the booking stays unpaid (PROJECT.md, payments).
     */
    private Map<String, Object> book(Map<String, Object> customer, Map<String, String> f) {
        Map<String, Object> p = find(maps(shop.get("products")), "id", num(f.getOrDefault("product_id", "0")));
        if (p == null) return obj("errors", List.of("Unknown product " + f.get("product_id")));
        Map<String, Object> o = find(maps(p.get("options")), "id", num(f.getOrDefault("option_id", "0")));
        if (o == null) return obj("errors", List.of("Unknown option " + f.get("option_id")));
        Map<String, Object> tickets = new LinkedHashMap<>();
        double total = 0;
        for (Map.Entry<String, String> e : f.entrySet()) {
            if (!e.getKey().startsWith("ticket_categories[")) continue;
            String id = e.getKey().substring("ticket_categories[".length(), e.getKey().length() - 1);
            Map<String, Object> t = find(maps(o.get("ticket_categories")), "id", num(id));
            if (t == null) return obj("errors", List.of("Unknown ticket category " + id));
            if (num(e.getValue()) <= 0) continue;
            tickets.put(id, num(e.getValue()));
            total += num(e.getValue()) * dbl(t.get("price"));
        }
        if (tickets.isEmpty()) return obj("errors", List.of("Choose at least one ticket"));
        Object slotId = null;
        String day = null;
        if (Boolean.TRUE.equals(p.get("time_based"))) {
            day = f.get("day");
            Map<String, Object> slot = f.get("slot_id") == null ? null : find(maps(o.get("slots")), "id", num(f.get("slot_id")));
            if (slot == null || day == null || java.time.LocalDate.parse(day).isBefore(java.time.LocalDate.now())) return obj("errors", List.of("Choose a day and a time"));
            int count = tickets.values().stream().mapToInt(TourServer::num).sum();
            if (booked(num(p.get("id")), num(slot.get("id")), day) + count > num(slot.get("places"))) return obj("errors", List.of("Not enough places left"));
            slotId = slot.get("id");
        }
        if (Math.abs(total - Double.parseDouble(f.getOrDefault("total_price", "0"))) > 0.005) {
            return obj("errors", List.of(String.format(java.util.Locale.ROOT, "The total is %.2f", total)));
        }
        String id = "B-" + (++nextBookingId);
        String secret = "pi_" + id + "_secret_" + java.util.UUID.randomUUID().toString().replace("-", "");
        bookings.add(obj("id", id, "customer_id", customer.get("id"), "product_id", p.get("id"), "option_id", o.get("id"), "slot_id", slotId,
                "day", day, "tickets", tickets, "created_at", java.time.Instant.now().toString(), "paid", false, "client_secret", secret));
        return obj("clientSecret", secret);
    }

    /** balance: what is still to pay. */
    private Map<String, Object> order(Map<String, Object> b, int lang, String host) {
        Map<String, Object> p = find(maps(shop.get("products")), "id", num(b.get("product_id")));
        Map<String, Object> o = find(maps(p.get("options")), "id", num(b.get("option_id")));
        Map<String, Object> l = find(maps(shop.get("locations")), "id", num(p.get("location_id")));
        Map<String, Object> currency = map(shop.get("currency"));
        List<Object> tickets = new ArrayList<>();
        double total = 0;
        for (Map.Entry<String, Object> e : map(b.get("tickets")).entrySet()) {
            Map<String, Object> t = find(maps(o.get("ticket_categories")), "id", num(e.getKey()));
            total += num(e.getValue()) * dbl(t.get("price"));
            tickets.add(obj("name", text(t.get("name"), lang), "price", String.format(java.util.Locale.ROOT, "%.2f", dbl(t.get("price"))),
                    "quantity", num(e.getValue())));
        }
        return obj("id", b.get("id"), "created_at", b.get("created_at"), "balance", Boolean.TRUE.equals(b.get("paid")) ? 0.0 : total,
                "currency", obj("code", currency.get("code"), "symbol", currency.get("symbol")),
                "products", List.of(obj("id", p.get("id"), "title", text(p.get("title"), lang), "cover_image", url(host, (String) p.get("cover_image")),
                        "rating", p.get("rating"), "location", obj("title", text(l.get("title"), lang)))),
                "ticket_categories", tickets);
    }

    private static double dbl(Object o) {
        return ((Number) o).doubleValue();
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
