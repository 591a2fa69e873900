import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin as `java tools/AndroidResources.java ...` (single-file
 * source launch, plain JDK, no native code of its own; it calls Debian's `aapt`).
 *
 * 1. For every AAR on the main class path (list written by dependency:build-classpath):
 *    unzip classes.jar and libs/*.jar into target/classes; unzip res/ and read the
 *    manifest package of each library that has resources (non-empty R.txt).
 *    For every test-only AAR: unzip its classes into target/test-classes.
 * 2. aapt package: app res first, then each library's res as an overlay (class-path order),
 *    -I framework-res.apk, --extra-packages = all library packages -> R.java for the app
 *    and for every library package + the binary resource apk.
 *    A build flavour's res (flavourRes/<flavour>/res: values over the app's, no new names, so
 *    the ids stay those of R) comes first when flavour= names one; each of flavours= also gets
 *    an apk of its own (resources-<name>.ap_), for the tests that run in that build.
 * 3. Write com/android/tools/test_config.properties for Robolectric's binary resource mode
 *    (android_resource_apk_<name>: a flavour's apk).
 *
 * usage: java AndroidResources.java key=value ...
 *   mainAars=FILE testAars=FILE manifest=FILE res=DIR assets=DIR work=DIR gen=DIR
 *   classes=DIR testClasses=DIR frameworkRes=FILE [aapt=aapt] [ownPackages=a.b:c.d]
 *   [flavourRes=DIR] [flavour=name] [flavours=a:b]
 */
public class AndroidResources {
    static Map<String, String> opt = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        Path work = Paths.get(opt.get("work"));
        Path gen = Paths.get(opt.get("gen"));
        Path classes = Paths.get(opt.get("classes"));
        Path testClasses = Paths.get(opt.get("testClasses"));
        deleteTree(work);
        deleteTree(gen);
        Files.createDirectories(work);
        Files.createDirectories(gen);

        List<Path> libResDirs = new ArrayList<>();
        LinkedHashSet<String> packages = new LinkedHashSet<>();
        List<Path> assetDirs = new ArrayList<>();
        int n = 0;
        for (Path aar : readList(opt.get("mainAars"))) {
            Path dir = work.resolve(String.format("%03d-%s", n++, aar.getFileName().toString().replaceAll("\\.aar$", "")));
            unzip(aar, dir, name -> name.equals("classes.jar") || name.startsWith("libs/") || name.startsWith("res/")
                    || name.startsWith("assets/") || name.equals("AndroidManifest.xml") || name.equals("R.txt"));
            extractClasses(dir, classes);
            if (Files.isDirectory(dir.resolve("res"))) libResDirs.add(dir.resolve("res"));
            if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
            Path rtxt = dir.resolve("R.txt");
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
        }
        for (Path aar : readList(opt.get("testAars"))) {
            Path dir = work.resolve(String.format("%03d-%s", n++, aar.getFileName().toString().replaceAll("\\.aar$", "")));
            unzip(aar, dir, name -> name.equals("classes.jar") || name.startsWith("libs/"));
            extractClasses(dir, testClasses);
        }

        frameworkAttrs = frameworkAttrs(opt.getOrDefault("aapt", "aapt"), opt.get("frameworkRes"));
        // aapt (v1) predates some things that AARs built for aapt2 contain: patch copies.
        for (Path r : libResDirs) collectMacros(r);
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(appRes(Paths.get(opt.get("res")), work.resolve("app-res-aapt1")));
        for (Path r : libResDirs) {
            Path patched = r.resolveSibling("res-aapt1");
            copyPatched(r, patched);
            resDirs.add(patched);
        }

        Path manifest = Paths.get(opt.get("manifest"));
        String appPackage = manifestPackage(manifest);
        packages.remove(appPackage);
        // the project's own library packages whose R the code imports: the app's ids under their names
        for (String own : opt.getOrDefault("ownPackages", "").split(":")) if (!own.isBlank()) packages.add(own);
        Path assets = Paths.get(opt.get("assets"));
        Files.createDirectories(assets);
        List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", opt.get("frameworkRes"), "-A", assets.toString()));
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        String flavour = opt.getOrDefault("flavour", "");
        Path apk = aapt(cmd, flavourRes(flavour, resDirs), work.resolve("resources.ap_"), gen);
        String flavourApks = "";
        for (String f : opt.getOrDefault("flavours", "").split(":")) {
            if (f.isBlank()) continue;
            Path fApk = f.equals(flavour) ? apk : aapt(cmd, flavourRes(f, resDirs), work.resolve("resources-" + f + ".ap_"), null);
            flavourApks += "android_resource_apk_" + f + "=" + fApk.toAbsolutePath() + "\n";
        }

        if (!droppedAttrs.isEmpty()) patchR(gen, opt.get("androidAll"));
        if (!navigation.isEmpty()) addNavigationR(gen);

        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        String props = "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
                + "android_custom_package=" + appPackage + "\n" + flavourApks;
        Files.writeString(cfg, props.replace("\\", "/"));
        System.out.println("[AndroidResources] " + libResDirs.size() + " library res dirs, R for " + appPackage
                + " + " + packages.size() + " library packages, apk " + apk + (flavour.isBlank() ? "" : " (flavour " + flavour + ")"));
    }

    /** resDirs with the flavour's res first (its values win); none for the flavour "". */
    static List<Path> flavourRes(String flavour, List<Path> resDirs) {
        if (flavour.isBlank()) return resDirs;
        List<Path> out = new ArrayList<>(List.of(Paths.get(opt.get("flavourRes"), flavour, "res")));
        out.addAll(resDirs);
        return out;
    }

    /** aapt package of resDirs into apk; R.java into gen unless it is null. */
    static Path aapt(List<String> base, List<Path> resDirs, Path apk, Path gen) throws Exception {
        List<String> cmd = new ArrayList<>(base);
        cmd.addAll(List.of("-F", apk.toString()));
        if (gen != null) cmd.addAll(List.of("-J", gen.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) throw new RuntimeException("aapt failed (" + rc + "): " + String.join(" ", cmd));
        return apk;
    }

    static final int MAX_API = 29;
    static final Map<String, String> macros = new HashMap<>();
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    static void collectMacros(Path res) throws IOException {
        try (var s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(x -> x.getParent().getFileName().toString().startsWith("values")
                    && x.toString().endsWith(".xml"))::iterator) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /** Names of the app's navigation graphs, which aapt v1 does not know as a resource type. */
    static final List<String> navigation = new ArrayList<>();

    /**
     * The app's res as aapt v1 reads it: with no res/navigation, res itself; else a copy where each
     * graph is an xml resource (navigation/x.xml -> xml/x.xml, "@navigation/" -> "@xml/"), its id then
     * also given as R.navigation.x (addNavigationR).
     */
    static Path appRes(Path res, Path to) throws IOException {
        Path nav = res.resolve("navigation");
        if (!Files.isDirectory(nav)) return res;
        deleteTree(to);
        try (var s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = res.relativize(f).toString().replace('\\', '/');
                boolean graph = rel.startsWith("navigation/");
                if (graph) {
                    navigation.add(f.getFileName().toString().replaceAll("\\.xml$", ""));
                    rel = "xml/" + rel.substring("navigation/".length());
                }
                Path out = to.resolve(rel);
                Files.createDirectories(out.getParent());
                if (!f.toString().endsWith(".xml")) { Files.copy(f, out); continue; }
                String x = Files.readString(f).replace("@navigation/", "@xml/");
                // a graph names its destinations before they come (aapt v1: no forward @id/x)
                Files.writeString(out, graph ? x.replace("\"@id/", "\"@+id/") : x);
            }
        }
        return to;
    }

    /** R.navigation.x beside R.xml.x, with the same id, in every generated R. */
    static void addNavigationR(Path gen) throws IOException {
        try (var s = Files.walk(gen)) {
            for (Path f : (Iterable<Path>) s.filter(x -> x.getFileName().toString().equals("R.java"))::iterator) {
                String src = Files.readString(f);
                StringBuilder cls = new StringBuilder("    public static final class navigation {\n");
                for (String n : navigation) {
                    Matcher m = Pattern.compile("public static final int " + n + "=(0x[0-9a-f]+);").matcher(src);
                    int xml = src.indexOf("public static final class xml {");
                    if (xml >= 0) m.region(xml, src.indexOf("}", xml));
                    if (xml >= 0 && m.find()) cls.append("        public static final int ").append(n).append("=").append(m.group(1)).append(";\n");
                }
                cls.append("    }\n");
                Files.writeString(f, src.replaceFirst("(public final class R \\{\n)", "$1" + Matcher.quoteReplacement(cls.toString())));
            }
        }
    }

    /** Copy a library res dir, rewriting what aapt v1 cannot read (aapt2-only syntax). */
    static void copyPatched(Path from, Path to) throws IOException {
        try (var s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                // framework-res.apk is API 29: folders for newer APIs use attrs/colors it lacks
                Matcher api = Pattern.compile("-v(\\d+)$").matcher(f.getParent().getFileName().toString());
                if (api.find() && Integer.parseInt(api.group(1)) > MAX_API) continue;
                Path out = to.resolve(from.relativize(f).toString());
                Files.createDirectories(out.getParent());
                if (!f.toString().endsWith(".xml")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
                String x = Files.readString(f);
                // <macro> (aapt2 only): inline its value where it is referenced, drop the definition
                if (x.contains("@macro/")) {
                    Matcher m = MACRO_REF.matcher(x);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) {
                        String v = macros.get(m.group(1));
                        if (v == null) throw new IOException("unknown macro " + m.group() + " in " + f);
                        m.appendReplacement(sb, Matcher.quoteReplacement(v));
                    }
                    m.appendTail(sb);
                    x = sb.toString();
                }
                if (!f.getParent().getFileName().toString().startsWith("values")) {
                    // aapt v1 does not resolve a forward @id/x to an @+id/x later in the same file
                    x = x.replace("\"@id/", "\"@+id/");
                } else {
                    x = MACRO.matcher(x).replaceAll("");
                    // percentage dimens (aapt2 accepts them as fractions)
                    x = x.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>",
                            "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                    // <id name="x"/> shorthand -> <item type="id" name="x"/>
                    x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                    // a format on an android: attr inside declare-styleable reads as a redefinition to aapt v1
                    x = x.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                    x = x.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
                    x = dropNewFrameworkAttrs(x);
                }
                Files.writeString(out, x);
            }
        }
    }

    static Set<String> frameworkAttrs;
    /** styleable -> android attrs removed from it because framework-res.apk (API 29) lacks them */
    static final Map<String, Set<String>> droppedAttrs = new TreeMap<>();
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\s+name=\"([^\"]+)\"\\s*>(.*?)</declare-styleable>", Pattern.DOTALL);
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>");

    static Set<String> frameworkAttrs(String aapt, String frameworkRes) throws Exception {
        Process p = new ProcessBuilder(aapt, "dump", "resources", frameworkRes).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        Set<String> names = new HashSet<>();
        Matcher m = Pattern.compile("android:attr/([A-Za-z0-9_]+)").matcher(out);
        while (m.find()) names.add(m.group(1));
        if (names.isEmpty()) throw new IOException("no attrs read from " + frameworkRes);
        return names;
    }

    static String dropNewFrameworkAttrs(String x) {
        Matcher sm = STYLEABLE.matcher(x);
        StringBuilder sb = new StringBuilder();
        while (sm.find()) {
            String name = sm.group(1), body = sm.group(2);
            Matcher am = ANDROID_ATTR.matcher(body);
            StringBuilder nb = new StringBuilder();
            while (am.find()) {
                if (frameworkAttrs.contains(am.group(1))) continue;
                droppedAttrs.computeIfAbsent(name, k -> new TreeSet<>()).add(am.group(1));
                am.appendReplacement(nb, "");
            }
            am.appendTail(nb);
            sm.appendReplacement(sb, Matcher.quoteReplacement("<declare-styleable name=\"" + name + "\">" + nb + "</declare-styleable>"));
        }
        sm.appendTail(sb);
        return sb.toString();
    }

    /** Put the dropped android attrs back into the generated styleables (ids from android-all's android.R.attr). */
    static void patchR(Path gen, String androidAll) throws Exception {
        Map<String, Integer> ids = new HashMap<>();
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            Class<?> attr = Class.forName("android.R$attr", false, cl);
            for (Set<String> names : droppedAttrs.values())
                for (String n : names) ids.put(n, attr.getField(n).getInt(null));
        }
        try (var s = Files.walk(gen)) {
            for (Path f : (Iterable<Path>) s.filter(x -> x.getFileName().toString().equals("R.java"))::iterator) {
                String src = Files.readString(f);
                for (var e : droppedAttrs.entrySet()) src = patchStyleable(src, e.getKey(), e.getValue(), ids);
                Files.writeString(f, src);
            }
        }
    }

    static String patchStyleable(String src, String styleable, Set<String> add, Map<String, Integer> ids) {
        Matcher arr = Pattern.compile("(public static final int\\[\\] " + Pattern.quote(styleable) + " = \\{)([^}]*)(\\};)").matcher(src);
        if (!arr.find()) return src;
        List<Integer> old = new ArrayList<>();
        for (String t : arr.group(2).split(",")) if (!t.isBlank()) old.add(Integer.decode(t.trim()));
        List<Integer> all = new ArrayList<>(old);
        for (String n : add) all.add(ids.get(n));
        all.sort(Integer::compareUnsigned);
        StringBuilder vals = new StringBuilder();
        for (int i = 0; i < all.size(); i++) vals.append(i == 0 ? "\n            " : ", ").append(String.format("0x%08x", all.get(i)));
        StringBuilder fields = new StringBuilder();
        for (String n : add)
            fields.append("\n        public static final int ").append(styleable).append("_android_").append(n)
                  .append(" = ").append(all.indexOf(ids.get(n))).append(";");
        src = src.substring(0, arr.start()) + arr.group(1) + vals + "\n        " + arr.group(3) + fields + src.substring(arr.end());
        Matcher idx = Pattern.compile("(public static final int " + Pattern.quote(styleable) + "_[A-Za-z0-9_]+ = )(\\d+);").matcher(src);
        int next = src.indexOf("public static final int[] ", arr.start() + 1);
        idx.region(arr.start(), next < 0 ? src.length() : next);
        StringBuilder sb = new StringBuilder();
        while (idx.find()) {
            boolean added = add.stream().anyMatch(n -> idx.group().contains(styleable + "_android_" + n + " "));
            int i = Integer.parseInt(idx.group(2));
            int ni = added || i >= old.size() ? i : all.indexOf(old.get(i));
            idx.appendReplacement(sb, Matcher.quoteReplacement(idx.group(1) + ni + ";"));
        }
        idx.appendTail(sb);
        return sb.toString();
    }

    static List<Path> readList(String file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (file == null || !Files.exists(Paths.get(file))) return out;
        String s = Files.readString(Paths.get(file)).trim();
        if (s.isEmpty()) return out;
        for (String e : s.split(Pattern.quote(File.pathSeparator))) if (e.endsWith(".aar")) out.add(Paths.get(e));
        return out;
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    static void extractClasses(Path dir, Path into) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) { ds.forEach(jars::add); }
        for (Path j : jars)
            unzip(j, into, name -> !name.equals("META-INF/MANIFEST.MF") && !name.endsWith("module-info.class")
                    && !name.startsWith("META-INF/versions/"));
    }

    interface Filter { boolean accept(String name); }

    static void unzip(Path zip, Path into, Filter f) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !f.accept(e.getName())) continue;
                Path out = into.resolve(e.getName()).normalize();
                if (!out.startsWith(into)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
        }
    }
}
