import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Build step run by exec-maven-plugin as `java tools/SourceSet.java README.md src/main/java target/src-main`.
 *
 * The README's section "Left out of the build" is the one list of the files and folders of
 * src/main/java that are not compiled: each entry is a line "- `path` ..." (a folder when the path
 * ends with '/'); an indented line "- built: `path`" under a folder's entry names a part of that
 * folder that is compiled all the same. Every other file of src/main/java is copied into the
 * output folder, which the pom makes the source directory of Kotlin and Java.
 */
public class SourceSet {
    public static void main(String[] args) throws IOException {
        Path readme = Paths.get(args[0]), src = Paths.get(args[1]), out = Paths.get(args[2]);
        List<String> lines = Files.readAllLines(readme);
        List<String> leftOut = leftOut(lines, "^- `([^`]+)`"), built = leftOut(lines, "^\\s+- built: `([^`]+)`");
        deleteTree(out);
        int kept = 0;
        Set<String> used = new HashSet<>();
        try (var files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                String hit = leftOut.stream().filter(e -> e.endsWith("/") ? rel.startsWith(e) : rel.equals(e))
                        .findFirst().orElse(null);
                String in = built.stream().filter(e -> e.endsWith("/") ? rel.startsWith(e) : rel.equals(e))
                        .findFirst().orElse(null);
                if (in != null) { used.add(in); if (hit != null) used.add(hit); }
                else if (hit != null) { used.add(hit); continue; }
                Path to = out.resolve(rel);
                Files.createDirectories(to.getParent());
                Files.copy(f, to);
                kept++;
            }
        }
        List<String> listed = new ArrayList<>(leftOut);
        listed.addAll(built);
        for (String e : listed)
            if (!used.contains(e)) throw new IOException("README lists `" + e + "`, which is not in " + src);
        System.out.println("[SourceSet] " + kept + " files compiled, " + leftOut.size() + " entries left out");
    }

    static List<String> leftOut(List<String> lines, String entry) throws IOException {
        List<String> out = new ArrayList<>();
        Pattern item = Pattern.compile(entry);
        boolean in = false, found = false;
        for (String l : lines) {
            if (l.startsWith("## ")) found |= in = l.trim().equals("## Left out of the build");
            else if (in) {
                Matcher m = item.matcher(l);
                if (m.find()) out.add(m.group(1));
            }
        }
        if (!found) throw new IOException("no section \"## Left out of the build\" in the README");
        return out;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
        }
    }
}
