// Build step run by exec-maven-plugin: unpacks each AAR that target/aars-*.txt lists, copies the
// classes of its classes.jar and libs/*.jar into target/classes (test-only AARs into
// target/test-classes), then runs Debian's aapt over src/main/res and every AAR's res/ to write
// R.java for the app and each AAR package, and the resources apk target/app.ap_.
// Arguments: target directory, R source directory, src/main directory.
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class Aars {
    public static void main(String[] args) throws Exception {
        Path target = Path.of(args[0]), gen = Path.of(args[1]), main = Path.of(args[2]);
        Set<String> mainAars = list(target.resolve("aars-main.txt"));
        Set<String> testAars = list(target.resolve("aars-test.txt"));
        // An AAR listed in both files is handled only by the main loop, so its classes go to
        // target/classes and are not copied again into test-classes.
        testAars.removeAll(mainAars);
        List<String> resDirs = new ArrayList<>();
        // The set drops repeated package names, and its insertion order becomes the order of the
        // --extra-packages argument.
        Set<String> packages = new LinkedHashSet<>();
        for (String aar : mainAars) {
            Path dir = unpack(Path.of(aar), target.resolve("aars"), target.resolve("classes"));
            Path res = dir.resolve("res");
            // A res directory goes to aapt only when it holds at least one regular file, so a tree
            // of empty directories is skipped.
            if (Files.isDirectory(res) && hasFiles(res)) {
                resDirs.add(res.toString());
            }
            // The package comes from a regex over the raw manifest text, not from an XML parser;
            // the first package="..." wins, a manifest without one adds nothing, and a missing
            // AndroidManifest.xml makes readString throw and stops the build.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (m.find()) {
                packages.add(m.group(1));
            }
        }
        // Test-only AARs add classes only: their resources and packages are not given to aapt.
        for (String aar : testAars) {
            unpack(Path.of(aar), target.resolve("aars"), target.resolve("test-classes"));
        }
        Files.createDirectories(gen);
        // -m makes aapt create the package directories under -J and -f overwrites app.ap_.
        // --auto-add-overlay lets the AAR res directories add resources the app does not define.
        // The app's res is the first -S, and aapt lets earlier -S directories take precedence over
        // later ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", main.resolve("AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "--min-sdk-version", "21", "--target-sdk-version", "29",
                "-J", gen.toString(), "-F", target.resolve("app.ap_").toString(),
                "-S", main.resolve("res").toString()));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        // aapt also writes an R.java for each package named here, joined with ':'; with no main
        // AAR packages the value is an empty string.
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        // inheritIO sends aapt's output to the build log, and waitFor blocks until it exits so its
        // exit code decides success.
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (rc != 0) {
            throw new IllegalStateException("aapt failed: " + rc);
        }
    }

    /**
     * The file holds entries separated by the platform path separator, ':' on Unix and ';' on
     * Windows. Blank entries are dropped and the rest trimmed, so a trailing separator or newline
     * adds no empty path.
     */
    private static Set<String> list(Path file) throws IOException {
        Set<String> set = new LinkedHashSet<>();
        for (String s : Files.readString(file).trim().split(java.io.File.pathSeparator)) {
            if (!s.isBlank()) {
                set.add(s.trim());
            }
        }
        return set;
    }

    private static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /** Unzips the AAR into aars/NAME (once) and copies its jars' classes into classes. */
    private static Path unpack(Path aar, Path aars, Path classes) throws IOException {
        // The directory takes the file name with a trailing .aar removed, so foo-1.2.aar unpacks
        // to aars/foo-1.2; two AARs with the same file name share one directory.
        Path dir = aars.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
        // An existing directory is reused as it is, so an unpack left over from an earlier run is
        // not refreshed.
        if (!Files.isDirectory(dir)) {
            unzip(new ZipInputStream(Files.newInputStream(aar)), dir);
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        // classes.jar is copied first, then the libs jars in listing order, and REPLACE_EXISTING
        // lets a later jar overwrite an entry with the same path from an earlier jar or AAR.
        for (Path jar : jars) {
            try (ZipFile zip = new ZipFile(jar.toFile())) {
                for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                    // Only the jar manifest is left out; every other entry, other META-INF files
                    // included, is copied.
                    if (!e.isDirectory() && !e.getName().equals("META-INF/MANIFEST.MF")) {
                        Path out = classes.resolve(e.getName());
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
        return dir;
    }

    private static void unzip(ZipInputStream zip, Path dir) throws IOException {
        try (zip) {
            // getNextEntry places the stream at that entry's data, so Files.copy(zip, out) reads
            // only that entry's bytes; the try closes the stream when the loop ends or a copy
            // throws.
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parent directories are created here because a zip need not list directory
                    // entries before the files inside them.
                    Files.createDirectories(out.getParent());
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
