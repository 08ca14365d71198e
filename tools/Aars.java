/*
 * Reads the project folder from the first argument, then goes through every AAR in target/aars in
 * name order. unzip writes each whole archive out beside it, and unzipClasses copies each of its
 * jars into the class folder while scanning the class bytes, through indexOf, for the AAR's own R$
 * prefix. Each non-empty resource folder becomes another -S argument to a single aapt run.
 * Packages whose classes use their own R are joined into --extra-packages. The properties file is
 * written only after aapt exits with status 0, so a failed link leaves no new config behind.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step (run by exec-maven-plugin in generate-sources): Maven puts no AAR on a class path, so this
 * unpacks each AAR that copy-dependencies left in target/aars, copies its classes (classes.jar and libs/*.jar)
 * into target/classes, links the app's resources with the AARs' ones through aapt (R.java into
 * target/generated-sources/r, the resource table into target/resources.ap_), and writes Robolectric's
 * test_config.properties.
 */
public class Aars {
    /**
     * Takes the first package="..." in the raw manifest text without parsing the XML; the captured
     * group is the dotted package name.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        File base = new File(args[0]);
        File target = new File(base, "target");
        File aars = new File(target, "aars");
        File classes = new File(target, "classes");
        File gen = new File(target, "generated-sources/r");
        File apk = new File(target, "resources.ap_");
        gen.mkdirs();
        classes.mkdirs();

        // aapt takes the first match left to right among -S folders, so the app's own res, added
        // first, wins over any AAR resource of the same name.
        List<String> command = new ArrayList<>();
        command.add("aapt");
        command.add("package");
        command.add("-f");
        command.add("-m");
        command.add("--auto-add-overlay");
        command.add("--no-version-vectors");
        command.add("-M");
        command.add(new File(base, "src/main/AndroidManifest.xml").getPath());
        command.add("-I");
        // Links against the framework resources at a fixed system path, so the build needs that
        // file installed there.
        command.add("/usr/share/android-framework-res/framework-res.apk");
        command.add("-J");
        command.add(gen.getPath());
        command.add("-F");
        command.add(apk.getPath());
        command.add("-S");
        command.add(new File(base, "src/main/res").getPath());
        // Keeps first-seen order and drops duplicates, so the joined list follows the sorted AAR
        // order.
        Set<String> extraPackages = new LinkedHashSet<>();

        File[] files = aars.listFiles((dir, name) -> name.endsWith(".aar"));
        // listFiles gives no order, so sorting by name fixes the order of the -S folders, and with
        // it which AAR wins a resource clash, from run to run.
        java.util.Arrays.sort(files);
        for (File aar : files) {
            // For example, target/aars/foo-1.0.aar unpacks into target/aars/foo-1.0.
            File out = new File(aars, aar.getName().replaceFirst("\\.aar$", ""));
            unzip(aar, out);
            String pkg = "";
            File manifest = new File(out, "AndroidManifest.xml");
            if (manifest.isFile()) {
                Matcher m = PACKAGE.matcher(new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8));
                if (m.find()) pkg = m.group(1);
            }
            List<File> jars = new ArrayList<>();
            jars.add(new File(out, "classes.jar"));
            File[] libs = new File(out, "libs").listFiles((dir, name) -> name.endsWith(".jar"));
            if (libs != null) java.util.Collections.addAll(jars, libs);
            // Set once any class holds the bytes of the AAR's own prefix, for example
            // com/example/lib/R$ for package com.example.lib, the form that inner classes such as
            // R$string take in class constants.
            boolean usesOwnR = false;
            for (File jar : jars) {
                // isFile skips an AAR without classes.jar. Every jar is still copied even after a
                // match, because the call does the copying as well as the scan.
                if (jar.isFile() && unzipClasses(jar, classes, pkg.replace('.', '/') + "/R$")) usesOwnR = true;
            }
            File res = new File(out, "res");
            String[] resDirs = res.list();
            // androidx.core's attrs clash with support-compat's
            if (resDirs != null && resDirs.length > 0 && !pkg.equals("androidx.core")) {
                command.add("-S");
                command.add(res.getPath());
            }
            // aapt writes an R.java for each extra package, holding the same merged resource ids.
            if (usesOwnR && !pkg.isEmpty()) extraPackages.add(pkg);
        }
        if (!extraPackages.isEmpty()) {
            command.add("--extra-packages");
            // The packages go in one colon-separated argument, for example a:b.
            command.add(String.join(":", extraPackages));
        }
        // aapt's output goes to the build console; a non-zero exit stops the build and puts the
        // full command in the message.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed: " + command);

        // Robolectric reads com/android/tools/test_config.properties from the test class path.
        File config = new File(target, "test-classes/com/android/tools/test_config.properties");
        config.getParentFile().mkdirs();
        String text = "android_resource_apk=" + apk.getAbsolutePath() + "\n"
                + "android_merged_manifest=" + new File(base, "src/main/AndroidManifest.xml").getAbsolutePath() + "\n"
                + "android_merged_assets=" + new File(base, "src/main/assets").getAbsolutePath() + "\n"
                + "android_custom_package=com.company.goabroadpro\n";
        Files.write(config.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static void unzip(File zip, File out) throws IOException {
        try (ZipFile zf = new ZipFile(zip)) {
            for (ZipEntry e : java.util.Collections.list(zf.entries())) {
                File f = new File(out, e.getName());
                if (e.isDirectory()) {
                    f.mkdirs();
                    continue;
                }
                // Parents are created per file because an archive need not list a file's folders
                // before it, or at all.
                f.getParentFile().mkdirs();
                try (InputStream in = zf.getInputStream(e); OutputStream o = new FileOutputStream(f)) {
                    copy(in, o);
                }
            }
        }
    }

    /** Copies a jar's contents into dir; tells whether any class refers to the given R$ prefix. */
    private static boolean unzipClasses(File jar, File dir, String rPrefix) throws IOException {
        boolean found = false;
        byte[] needle = rPrefix.getBytes(StandardCharsets.UTF_8);
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Skipping each jar's manifest keeps the jars, all copied into one folder, from
                // overwriting one another's MANIFEST.MF.
                if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Reads only to the end of the current entry, where ZipInputStream reports end of
                // stream.
                copy(in, bytes);
                byte[] data = bytes.toByteArray();
                // After the first match, later classes are written without being scanned. Only
                // .class entries count, so plain resources in the jar can't set the flag.
                if (!found && e.getName().endsWith(".class") && indexOf(data, needle) >= 0) found = true;
                File f = new File(dir, e.getName());
                f.getParentFile().mkdirs();
                // Overwrites any class already copied, so when a class appears twice, the last
                // copy in AAR and jar order is kept.
                Files.write(f.toPath(), data);
            }
        }
        return found;
    }

    /**
     * Tries each start i at which the needle still fits; for example, a 3-byte needle in 10 bytes
     * tries i = 0 to 7. Returns the first match's offset, or -1 if there is none.
     */
    private static int indexOf(byte[] data, byte[] needle) {
        outer:
        for (int i = 0; i + needle.length <= data.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[65536];
        // Stops when read returns -1. It would also stop on 0, which a blocking stream returns
        // only for an empty buffer, and this buffer is 64 KiB.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    }
}
