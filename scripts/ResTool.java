/*
 * Command-line resource tool: main picks one of five jobs from the first argument, and each job
 * reads and writes files independently. parseRJava and parseRTxt both build a type -> name ->
 * value map holding Integer or int[] values, which makePublic and verify compare. swapId is the
 * one rule that exchanges type 0x01 with type A in package-0x7f ids. swapText, swapXml and
 * swapTable all send ids through it, so text files and the binary APK get the same exchange. The A
 * that makePublic prints is the argument swap needs once aapt has run.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Helper for scripts/android-res.sh (run with: java scripts/ResTool.java CMD ...).
 *
 *  public  R.java R.txt OUTDIR   -> OUTDIR/values/public.xml + ids.xml pinning the committed ids of
 *                                   every resource that R.txt (aapt pass 1) shows exists; prints the
 *                                   type swap "A" (or nothing) that must be applied after aapt,
 *                                   because aapt v1 aborts ("First type is not attr!") unless attr
 *                                   is the lowest type id present (the app's R.java has anim=0x01,
 *                                   attr=0x04): attr is built as 0x01 and swapped back.
 *  swap    A FILE...             -> swaps package-0x7f type ids 0x01 <-> A in resources.apk
 *                                   (resources.arsc + every binary XML) or in R.java / R.txt files.
 *  verify  R.java R.txt          -> every int / int[] of the committed R.java that the APK has equals aapt's value.
 *  fwsupp  ANDROID_ALL_JAR FW_LIST OUTDIR
 *                                -> res/ of a package "android" (build it with aapt -x, pass it as a
 *                                   2nd -I) declaring every public framework resource of android-all
 *                                   (android.R, API 35) that the API-29 framework-res (FW_LIST:
 *                                   "0xID type/name" lines) lacks, pinned to its real id (android:lStar,
 *                                   @android:color/system_*, ...).
 *  fixres  RESDIR...             -> rewrites aapt2-only constructs of AAR res dirs for aapt v1:
 *                                   <id name=x/> -> <item type="id" name=x/>; format= dropped on
 *                                   <attr name="android:x">; <dimen>30%</dimen> -> fraction item;
 *                                   <macro>s expanded and removed.
 */
public class ResTool {
    /**
     * Arguments are positional and not checked: a missing one ends in
     * ArrayIndexOutOfBoundsException, and an unknown command ends in IllegalArgumentException.
     */
    public static void main(String[] args) throws Exception {
        switch (args[0]) {
            // The optional fifth argument is a file of extra id names for ids.xml. The swap type,
            // or an empty string, is printed without a newline so a shell can capture it.
            case "public": System.out.print(makePublic(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]), args.length > 4 ? Paths.get(args[4]) : null)); break;
            case "swap": {
                // A is decimal, as makePublic prints it; e.g. "4" exchanges 0x7f01xxxx and
                // 0x7f04xxxx.
                int a = Integer.parseInt(args[1]);
                for (int i = 2; i < args.length; i++) {
                    Path p = Paths.get(args[i]);
                    String n = p.getFileName().toString();
                    // The file name alone decides the path: .java and .txt files are edited as
                    // text, and any other file is opened as a zip.
                    if (n.endsWith(".java") || n.endsWith(".txt")) swapText(p, a); else swapApk(p, a);
                }
                break;
            }
            // All remaining arguments are resource dirs handled in one call, so macros defined in
            // one dir expand in the others.
            case "fixres": fixRes(Arrays.stream(args, 1, args.length).map(Paths::get).collect(Collectors.toList())); break;
            case "fwsupp": fwSupp(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3])); break;
            // Exit status 1 when any committed value differs, so the calling script can stop.
            case "verify": System.exit(verify(Paths.get(args[1]), Paths.get(args[2])) ? 0 : 1); break;
            default: throw new IllegalArgumentException(args[0]);
        }
    }

    // ---------------------------------------------------------------- R.java / R.txt parsing
    static final Pattern CLASS = Pattern.compile("static\\s+final\\s+class\\s+(\\w+)");
    /**
     * Accepts final and non-final int fields in hex or signed decimal. Decoding as long and then
     * narrowing lets a hex literal with the top bit set wrap to a negative int instead of failing.
     */
    static final Pattern INT = Pattern.compile("public\\s+static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");
    /**
     * Captures the text between the braces of an int[] field, with or without "new int[]". DOTALL
     * lets the list span lines, and [^}] ends it at the first closing brace.
     */
    static final Pattern ARR = Pattern.compile("public\\s+static\\s+(?:final\\s+)?int\\[\\]\\s+(\\w+)\\s*=\\s*(?:new\\s+int\\[\\]\\s*)?\\{([^}]*)\\}", Pattern.DOTALL);

    /** type -> name -> value (int) ; for styleable arrays key "styleable[]" */
    static Map<String, Map<String, Object>> parseRJava(Path p) throws IOException {
        String s = Files.readString(p);
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        Matcher cm = CLASS.matcher(s);
        // Each class header's offset starts a section that runs up to the next header. Nested
        // classes therefore become sibling sections, and fields before the first header are
        // ignored.
        List<int[]> spans = new ArrayList<>();
        List<String> names = new ArrayList<>();
        while (cm.find()) { spans.add(new int[]{cm.start()}); names.add(cm.group(1)); }
        for (int i = 0; i < spans.size(); i++) {
            // e.g. headers at offsets 100 and 900 give a first body of [100, 900), and the last
            // body runs to the end of the text.
            int start = spans.get(i)[0], end = i + 1 < spans.size() ? spans.get(i + 1)[0] : s.length();
            String body = s.substring(start, end);
            // Two classes with the same simple name share one map, and a later field of the same
            // name overwrites the earlier value.
            Map<String, Object> m = out.computeIfAbsent(names.get(i), k -> new LinkedHashMap<>());
            // Ints are stored as Integer and arrays as int[]; callers tell them apart with
            // instanceof.
            Matcher im = INT.matcher(body);
            while (im.find()) m.put(im.group(1), (int) Long.decode(im.group(2)).longValue());
            Matcher am = ARR.matcher(body);
            while (am.find()) m.put(am.group(1), parseInts(am.group(2)));
        }
        return out;
    }

    /**
     * Empty items are dropped, so a trailing comma or an empty list is accepted; an empty list
     * yields an empty array.
     */
    static int[] parseInts(String list) {
        return Arrays.stream(list.split(",")).map(String::trim).filter(x -> !x.isEmpty())
            .mapToInt(x -> (int) Long.decode(x).longValue()).toArray();
    }

    /**
     * Builds the same map shape as parseRJava from aapt's R.txt, keyed by each line's second
     * field, the resource type.
     */
    static Map<String, Map<String, Object>> parseRTxt(Path p) throws IOException {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        for (String line : Files.readAllLines(p)) {
            // Lines read "valueType resType name value". The limit of 4 keeps an array's whole
            // brace list, spaces included, in the last field, and lines with fewer fields are
            // skipped.
            String[] f = line.trim().split("\\s+", 4);
            if (f.length < 4) continue;
            Map<String, Object> m = out.computeIfAbsent(f[1], k -> new LinkedHashMap<>());
            // Array values have their braces stripped before parsing; every other value is decoded
            // as one int.
            if (f[0].equals("int[]")) m.put(f[2], parseInts(f[3].replace("{", "").replace("}", "")));
            else m.put(f[2], (int) Long.decode(f[3]).longValue());
        }
        return out;
    }

    // ---------------------------------------------------------------- public.xml
    static String makePublic(Path rJava, Path rTxt, Path outDir, Path idList) throws IOException {
        // committed holds the ids to keep, and existing lists what aapt's first pass found in
        // res/.
        Map<String, Map<String, Object>> committed = parseRJava(rJava);
        Map<String, Map<String, Object>> existing = parseRTxt(rTxt);
        // type id of attr in the committed R; aapt v1 aborts ("First type is not attr!") unless attr is 0x01
        int attrType = -1;
        Set<Integer> usedTypes = new TreeSet<>();
        // Styleable is skipped because its ints are array indices, not resource ids. The type byte
        // is bits 16-23, so 0x7f040012 gives 0x04; attrType ends as the type byte of the last attr
        // field seen.
        for (Map.Entry<String, Map<String, Object>> t : committed.entrySet()) {
            if (t.getKey().equals("styleable")) continue;
            for (Object v : t.getValue().values()) {
                if (!(v instanceof Integer)) continue;
                int tt = ((Integer) v >> 16) & 0xff;
                usedTypes.add(tt);
                if (t.getKey().equals("attr")) attrType = tt;
            }
        }
        int swap = 0;
        // Only an attr type above 0x01 needs a swap. When attr is already 0x01, or no attr exists
        // (-1), swap stays 0.
        if (attrType > 1) swap = attrType;
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by ResTool from the committed R.java -->\n<resources>\n");
        TreeSet<String> idNames = new TreeSet<>();
        // Names are trimmed and blank lines dropped; the TreeSet sorts the names and merges
        // duplicates with the R.id names added below.
        if (idList != null) for (String l : Files.readAllLines(idList)) if (!l.isBlank()) idNames.add(l.trim());
        int pinned = 0, missing = 0;
        for (Map.Entry<String, Map<String, Object>> t : committed.entrySet()) {
            String type = t.getKey();
            if (type.equals("styleable")) continue;
            // A type missing from R.txt gives an empty map, so all of its non-id names count as
            // missing.
            Map<String, Object> ex = existing.getOrDefault(type, Map.of());
            for (Map.Entry<String, Object> e : t.getValue().entrySet()) {
                if (!(e.getValue() instanceof Integer)) continue;
                int id = (Integer) e.getValue();
                // Ids skip the R.txt check: each one is declared in ids.xml and also pinned.
                if (type.equals("id")) {
                    // ids from @+id in layouts are created too late for <public>: declare them
                    idNames.add(e.getKey());
                } else if (!ex.containsKey(e.getKey())) {
                    // A committed name with no resource in res/ is logged and counted and gets no
                    // <public> line.
                    System.err.println("ResTool: not in res/, not pinned: " + type + "/" + e.getKey());
                    missing++;
                    continue;
                }
                int tt = (id >> 16) & 0xff;
                // Ids are pinned with the type they have before the swap. With swap = 4, attr
                // 0x7f040003 is written as 0x7f010003 and anim 0x7f010002 as 0x7f040002. Other
                // types keep their byte, so the later swap restores the committed ids.
                int pt = swap == 0 ? tt : tt == 1 ? swap : tt == swap ? 1 : tt;
                // The mask clears only the type byte and keeps the package and entry bits.
                int pid = (id & 0xff00ffff) | (pt << 16);
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, e.getKey(), pid));
                pinned++;
            }
        }
        pub.append("</resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String n : idNames) ids.append("  <item type=\"id\" name=\"").append(n).append("\"/>\n");
        ids.append("</resources>\n");
        Path values = outDir.resolve("values");
        // Both files are overwritten on each run, and the values directory is created when
        // missing.
        Files.createDirectories(values);
        Files.writeString(values.resolve("public.xml"), pub.toString());
        Files.writeString(values.resolve("ids.xml"), ids.toString());
        System.err.println("ResTool: pinned " + pinned + " ids, " + missing + " committed names missing from res/"
            + (swap != 0 ? ", attr type 0x" + Integer.toHexString(swap) + " built as 0x01 and swapped back" : ""));
        // main prints this value: the decimal type to pass to swap, or an empty string when none
        // is needed.
        return swap == 0 ? "" : Integer.toString(swap);
    }

    // ---------------------------------------------------------------- framework supplement
    static void fwSupp(Path androidAll, Path fwList, Path out) throws Exception {
        // have holds "type/name" keys from the framework list, so resources that already exist are
        // not declared again.
        Set<String> have = new HashSet<>();
        Map<Integer, Integer> fwMaxEntry = new HashMap<>(); // type id -> highest entry in framework-res
        for (String l : Files.readAllLines(fwList)) {
            String[] f = l.trim().split("\\s+");
            // Lines that are not exactly "id name" are skipped.
            if (f.length != 2) continue;
            have.add(f[1]);
            // The hex digits follow the "0x" prefix. The entry is the low 16 bits, so 0x01050012
            // records entry 0x12 for type 0x05.
            int id = (int) Long.parseLong(f[0].substring(2), 16);
            fwMaxEntry.merge((id >> 16) & 0xff, id & 0xffff, Math::max);
        }
        StringBuilder v = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder pub = new StringBuilder();
        int n = 0;
        // A null parent delegates only to the bootstrap loader, so android.R classes come from the
        // given jar. try-with-resources closes the jar.
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{androidAll.toUri().toURL()}, null)) {
            // Only these nine types are supplemented; a type whose R class the jar lacks is
            // skipped.
            for (String type : new String[]{"attr", "bool", "color", "dimen", "drawable", "id", "integer", "string", "style"}) {
                Class<?> c;
                try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
                // flagged (staged) APIs use other type ids (e.g. 0x01b7....): keep the type's usual id only
                Map<Integer, Integer> typeIds = new HashMap<>();
                for (java.lang.reflect.Field f : c.getFields()) {
                    if (f.getType() == int.class) typeIds.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                }
                // mainType is the type byte shared by the most int fields. A class with no int
                // fields gives -1.
                int mainType = typeIds.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(-1);
                int maxEntry = -1;
                for (java.lang.reflect.Field f : c.getFields()) {
                    if (f.getType() != int.class || !java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                    if (((f.getInt(null) >> 16) & 0xff) != mainType) continue;
                    // maxEntry tracks the highest main-type entry in the jar, whether or not that
                    // resource is already in the framework list.
                    maxEntry = Math.max(maxEntry, f.getInt(null) & 0xffff);
                    // Style fields use '_' where resource names use '.', so Theme_Material is
                    // looked up as Theme.Material.
                    String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
                    if (have.contains(type + "/" + name)) continue;
                    int id = f.getInt(null);
                    // Each missing resource gets a fixed placeholder body of its type: false, 0dp,
                    // a transparent color, 0, or its own name as the string text.
                    switch (type) {
                        case "attr": v.append("  <attr name=\"").append(name).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"); break;
                        case "bool": v.append("  <bool name=\"").append(name).append("\">false</bool>\n"); break;
                        case "color": case "drawable": v.append("  <").append(type).append(" name=\"").append(name).append("\">#00000000</").append(type).append(">\n"); break;
                        case "dimen": v.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
                        case "id": v.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n"); break;
                        case "integer": v.append("  <integer name=\"").append(name).append("\">0</integer>\n"); break;
                        case "string": v.append("  <string name=\"").append(name).append("\">").append(name).append("</string>\n"); break;
                        case "style": v.append("  <style name=\"").append(name).append("\"/>\n"); break;
                    }
                    // Pins the placeholder to the id the jar gives it.
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
                    n++;
                }
                // The pad goes one past the larger of the jar's and the framework list's highest
                // entries. e.g. 0x120 and 0x12a give a pad at entry 0x12b.
                maxEntry = Math.max(maxEntry, fwMaxEntry.getOrDefault(mainType, -1));
                // No pad is written when neither source has an entry of mainType, or when mainType
                // is not positive.
                if (maxEntry >= 0 && mainType > 0) { // padding entry: type entry count >= the real framework's
                    String pad = "zz_supplement_pad_" + type;
                    String decl = type.equals("attr") ? "  <attr name=\"" + pad + "\" format=\"integer\"/>\n"
                        : type.equals("style") ? "  <style name=\"" + pad + "\"/>\n"
                        : type.equals("id") ? "  <item type=\"id\" name=\"" + pad + "\"/>\n"
                        : type.equals("string") ? "  <string name=\"" + pad + "\">x</string>\n"
                        : type.equals("dimen") ? "  <dimen name=\"" + pad + "\">0dp</dimen>\n"
                        : type.equals("integer") ? "  <integer name=\"" + pad + "\">0</integer>\n"
                        : type.equals("bool") ? "  <bool name=\"" + pad + "\">false</bool>\n"
                        : "  <" + type + " name=\"" + pad + "\">#00000000</" + type + ">\n";
                    v.append(decl);
                    // Package byte 0x01 plus mainType and the next entry; e.g. mainType 0x05 with
                    // maxEntry 0x12a gives 0x0105012b.
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, pad, 0x01000000 | (mainType << 16) | (maxEntry + 1)));
                }
            }
        }
        // All declarations come first, then every <public> line, inside one resources element.
        v.append(pub).append("</resources>\n");
        Files.createDirectories(out.resolve("res/values"));
        Files.writeString(out.resolve("res/values/values.xml"), v.toString());
        // The manifest declares package "android", the package name this res/ is built under.
        Files.writeString(out.resolve("AndroidManifest.xml"),
            "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"><application/></manifest>\n");
        System.err.println("ResTool fwsupp: " + n + " framework resources newer than the API-29 framework-res");
    }

    // ---------------------------------------------------------------- fixres
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]*)\"\\s*(/>|>\\s*</id>)");
    /**
     * Matches an <attr> whose only attributes are name="android:..." and format="..." in any
     * order, with the closing form in group 2. An attr carrying any other attribute is left alone.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr((?:\\s+(?:name=\"android:[^\"]*\"|format=\"[^\"]*\"))+)\\s*(/?)>");
    /**
     * The lazy DOTALL body stops at each macro's own closing tag. Trailing whitespace is included,
     * so removing the macro leaves no blank line.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]*)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    static void fixRes(List<Path> dirs) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls = new ArrayList<>();
        for (Path d : dirs) {
            try (Stream<Path> st = Files.walk(d)) {
                // Every .xml file under each dir is collected, at any depth.
                st.filter(p -> p.toString().endsWith(".xml")).forEach(xmls::add);
            }
        }
        // Keeps each file's first-pass text, so the second pass needs no reread; insertion order
        // follows the walk.
        Map<Path, String> text = new LinkedHashMap<>();
        for (Path p : xmls) {
            String s = Files.readString(p);
            String orig = s;
            // Tag rewrites apply only where the parent directory name starts with "values". Other
            // XML only takes part in macro expansion.
            if (p.getParent().getFileName().toString().startsWith("values")) {
                s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // e.g. <dimen name="w">30%</dimen> becomes a fraction item holding 30%; a %p
                // suffix also matches, while 8dp does not.
                s = s.replaceAll("<dimen name=\"([^\"]*)\">\\s*([-0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                Matcher m = ANDROID_ATTR_FORMAT.matcher(s);
                StringBuffer sb = new StringBuffer();
                while (m.find()) {
                    // Every format attribute is removed from the matched tag, and its original
                    // ending, ">" or "/>", is restored.
                    String attrs = m.group(1).replaceAll("\\s+format=\"[^\"]*\"", "");
                    m.appendReplacement(sb, Matcher.quoteReplacement("<attr" + attrs + (m.group(2).isEmpty() ? ">" : "/>")));
                }
                m.appendTail(sb);
                s = sb.toString();
                // Definitions are read after this file's earlier rewrites. A later definition of
                // the same name, in any file, overwrites the earlier one.
                Matcher mm = MACRO.matcher(s);
                while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                // Recorded definitions are removed from the file.
                s = MACRO.matcher(s).replaceAll("");
            }
            text.put(p, s);
            // A file is written only when the first pass changed it.
            if (!s.equals(orig)) Files.writeString(p, s);
        }
        // Without any definition the second pass is skipped.
        if (macros.isEmpty()) return;
        int n = 0;
        for (Map.Entry<Path, String> e : text.entrySet()) {
            String s = e.getValue();
            // Up to five rounds let a macro whose value names another macro expand fully. A
            // reference to an unknown name, or one still left after five rounds, stays as written.
            for (int round = 0; round < 5 && MACRO_REF.matcher(s).find(); round++) { // macros may name macros
                Matcher m = MACRO_REF.matcher(s);
                StringBuffer sb = new StringBuffer();
                while (m.find()) {
                    String v = macros.get(m.group(1));
                    m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
                    // n counts replacements in every round, so a nested expansion is counted more
                    // than once.
                    if (v != null) n++;
                }
                m.appendTail(sb);
                s = sb.toString();
            }
            // Compared with the first-pass text, so only files with expanded references are
            // written.
            if (!s.equals(e.getValue())) Files.writeString(e.getKey(), s);
        }
        System.err.println("ResTool fixres: expanded " + n + " uses of " + macros.size() + " macros");
    }

    // ---------------------------------------------------------------- verify
    static boolean verify(Path rJava, Path rTxt) throws IOException {
        Map<String, Map<String, Object>> committed = parseRJava(rJava);
        Map<String, Map<String, Object>> built = parseRTxt(rTxt);
        int ok = 0, bad = 0, absent = 0;
        for (Map.Entry<String, Map<String, Object>> t : committed.entrySet()) {
            for (Map.Entry<String, Object> e : t.getValue().entrySet()) {
                // A type missing from R.txt yields an empty map, so all of its fields count as
                // absent.
                Object b = built.getOrDefault(t.getKey(), Map.of()).get(e.getKey());
                Object c = e.getValue();
                // a committed field that nothing uses needs no resource: absent is not a mismatch
                if (b == null) { absent++; continue; }
                // Arrays compare element by element and only against arrays. An Integer equals
                // only an Integer, so a clash between an int and an array counts as a difference.
                boolean same = c instanceof int[] ? b instanceof int[] && Arrays.equals((int[]) c, (int[]) b) : c.equals(b);
                if (same) ok++;
                else {
                    bad++;
                    System.err.println("ResTool verify: R." + t.getKey() + "." + e.getKey() + " committed=" + str(c) + " apk=" + str(b));
                }
            }
        }
        System.err.println("ResTool verify: " + ok + " committed R fields equal the resource APK's, " + bad + " differ, " + absent + " have no resource");
        // Absent fields do not affect the result; only differing values fail.
        return bad == 0;
    }

    /**
     * Formats values as 8-digit hex for the log: arrays in braces, null as "absent".
     */
    static String str(Object o) {
        if (o == null) return "absent";
        if (o instanceof int[]) return Arrays.stream((int[]) o).mapToObj(i -> String.format("0x%08x", i)).collect(Collectors.joining(",", "{", "}"));
        return String.format("0x%08x", (Integer) o);
    }

    // ---------------------------------------------------------------- type swap
    static int swapId(int id, int a) {
        // Only package-0x7f ids change, and ids of other packages pass through. The unsigned shift
        // reads the package byte without sign extension.
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >> 16) & 0xff;
        // Types 1 and a trade places, and any other type returns unchanged. With a = 4, 0x7f040003
        // becomes 0x7f010003 and back, so applying the swap twice restores the input.
        if (t == 1) t = a; else if (t == a) t = 1; else return id;
        return (id & 0xff00ffff) | (t << 16);
    }

    static void swapText(Path p, int a) throws IOException {
        String s = Files.readString(p);
        // Every "0x7f" followed by six hex digits is rewritten wherever it appears, and is written
        // back as lower-case 8-digit hex.
        Matcher m = Pattern.compile("0x7f[0-9a-fA-F]{6}").matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int v = (int) Long.parseLong(m.group().substring(2), 16);
            m.appendReplacement(sb, String.format("0x%08x", swapId(v, a)));
        }
        m.appendTail(sb);
        // The file is rewritten even when no id changed.
        Files.writeString(p, sb.toString());
    }

    static void swapApk(Path apk, int a) throws IOException {
        // Output goes to a sibling .tmp file, which replaces the APK only after every entry is
        // written.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            // Entry order is kept; each entry's bytes are patched in memory and then written out.
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                String n = e.getName();
                // Binary XML is recognised by a little-endian first chunk type of 0x0003; text XML
                // is copied unchanged.
                if (n.equals("resources.arsc")) swapTable(data, a);
                else if (n.endsWith(".xml") && data.length > 8 && data[0] == 3 && data[1] == 0) swapXml(data, a);
                ZipEntry o = new ZipEntry(n);
                // A STORED entry needs its size and CRC before putNextEntry, so both are computed
                // from the patched bytes. Other entries get the stream's default DEFLATED method.
                if (e.getMethod() == ZipEntry.STORED) {
                    o.setMethod(ZipEntry.STORED);
                    o.setSize(data.length);
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Res_value data types whose data word is a resource id; values of any other type hold plain
     * data and are left alone.
     */
    static final int TYPE_REFERENCE = 0x01, TYPE_ATTRIBUTE = 0x02, TYPE_DYN_REF = 0x07, TYPE_DYN_ATTR = 0x08;

    static void swapValue(ByteBuffer b, int off, int a) { // Res_value at off: size u16, res0 u8, type u8, data u32
        // The type byte sits at offset 3 and the data word at offset 4.
        int type = b.get(off + 3) & 0xff;
        if (type == TYPE_REFERENCE || type == TYPE_ATTRIBUTE || type == TYPE_DYN_REF || type == TYPE_DYN_ATTR) {
            b.putInt(off + 4, swapId(b.getInt(off + 4), a));
        }
    }

    static void swapU32(ByteBuffer b, int off, int a) { b.putInt(off, swapId(b.getInt(off), a)); }

    /**
     * Walks the chunks after the XML header, stepping by each chunk's size. A size of 0 or less
     * stops the walk instead of looping forever.
     */
    static void swapXml(byte[] data, int a) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // The header size at offset 2 and the total size at offset 4 bound the walk.
        int hdr = b.getShort(2) & 0xffff, end = b.getInt(4);
        for (int off = hdr; off + 8 <= end; ) {
            int type = b.getShort(off) & 0xffff, hsize = b.getShort(off + 2) & 0xffff, size = b.getInt(off + 4);
            if (size <= 0) break;
            if (type == 0x0180) { // resource map
                // The resource map is an array of u32 attribute ids after the chunk header, and
                // each one is swapped.
                for (int p = off + hsize; p + 4 <= off + size; p += 4) swapU32(b, p, a);
            } else if (type == 0x0102) { // start element
                int ext = off + hsize;
                // The attribute extension gives attributeStart at +8, attributeSize at +10 and the
                // count at +12. Each attribute's typed value lies 12 bytes in, after its ns, name
                // and rawValue fields.
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff, count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(b, ext + attrStart + i * attrSize + 12, a);
            } else if (type == 0x0104) { // cdata
                // The CDATA typed value follows its 4-byte string reference.
                swapValue(b, off + hsize + 4, a);
            }
            off += size;
        }
    }

    static void swapTable(byte[] data, int a) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int hdr = b.getShort(2) & 0xffff, end = b.getInt(4);
        for (int off = hdr; off + 8 <= end; ) {
            int type = b.getShort(off) & 0xffff, size = b.getInt(off + 4);
            // Only the package chunk with id 0x7f is patched; the string pool and other packages
            // are skipped by size.
            if (type == 0x0200 && b.getInt(off + 8) == 0x7f) swapPackage(b, off, a);
            off += size;
        }
    }

    static void swapPackage(ByteBuffer b, int pkg, int a) {
        int hsize = b.getShort(pkg + 2) & 0xffff, size = b.getInt(pkg + 4);
        // The type-strings offset is relative to the package start. It follows the 8-byte chunk
        // header, the 4-byte id and the 256-byte UTF-16 name.
        int typeStrings = b.getInt(pkg + 8 + 4 + 256);
        // swap the names of type 1 and type a in the type string pool (swap their offsets)
        int sp = pkg + typeStrings;
        // count is the pool's string count. Its offsets array starts right after the spHeader
        // bytes, one u32 per type, with type n at index n-1.
        int count = b.getInt(sp + 8), spHeader = b.getShort(sp + 2) & 0xffff;
        // An a above count would point past the offsets array, so it throws instead.
        if (a > count) throw new IllegalStateException("type string pool has " + count + " types, cannot swap 1<->" + a);
        // e.g. a = 4 exchanges the offsets at index 0 and 3, so types 1 and 4 trade names.
        int o1 = sp + spHeader, oa = sp + spHeader + (a - 1) * 4;
        int t = b.getInt(o1);
        b.putInt(o1, b.getInt(oa));
        b.putInt(oa, t);
        // Chunks after the package header are walked by size, and each typeSpec and type chunk has
        // its id byte exchanged between 1 and a.
        for (int off = pkg + hsize; off + 8 <= pkg + size; ) {
            int type = b.getShort(off) & 0xffff, h = b.getShort(off + 2) & 0xffff, csize = b.getInt(off + 4);
            if (type == 0x0202 || type == 0x0201) { // typeSpec / type: id is the first byte after the chunk header
                int id = b.get(off + 8) & 0xff;
                if (id == 1) b.put(off + 8, (byte) a); else if (id == a) b.put(off + 8, (byte) 1);
            }
            // Only type chunks hold entries to patch.
            if (type == 0x0201) swapTypeEntries(b, off, h, a);
            off += csize;
        }
    }

    /**
     * Patches the entries of one type chunk: a bag's parent, keys and values, or a plain entry's
     * single value.
     */
    static void swapTypeEntries(ByteBuffer b, int off, int h, int a) {
        int flags = b.get(off + 9) & 0xff;
        int entryCount = b.getInt(off + 12), entriesStart = b.getInt(off + 16);
        // Bit 0x01 marks a sparse index of {u16 entry, u16 offset/4} pairs. Bit 0x02 marks u16
        // offsets divided by 4, with 0xffff meaning no entry. Otherwise u32 byte offsets are used,
        // with -1 meaning no entry.
        boolean sparse = (flags & 0x01) != 0, off16 = (flags & 0x02) != 0;
        Set<Integer> done = new HashSet<>();
        for (int i = 0; i < entryCount; i++) {
            int eo;
            // e.g. a stored 16-bit offset of 5 puts the entry 20 bytes into the entries area.
            if (sparse) eo = (b.getShort(off + h + i * 4 + 2) & 0xffff) * 4;
            else if (off16) { int v = b.getShort(off + h + i * 2) & 0xffff; if (v == 0xffff) continue; eo = v * 4; }
            else { eo = b.getInt(off + h + i * 4); if (eo == -1) continue; }
            int e = off + entriesStart + eo;
            // Several indices may share one entry; done keeps that entry from being swapped twice,
            // which would undo the swap.
            if (!done.add(e)) continue;
            int esize = b.getShort(e) & 0xffff, eflags = b.getShort(e + 2) & 0xffff;
            if ((eflags & 0x0001) != 0) { // complex: parent, count, then maps {name u32, Res_value}
                // Offset 8 holds the parent and offset 12 the map count. Maps of 12 bytes each
                // start after the esize-byte header, so with esize 16 map 2 starts 40 bytes in.
                swapU32(b, e + 8, a);
                int n = b.getInt(e + 12);
                for (int m = 0; m < n; m++) {
                    int mo = e + esize + m * 12;
                    swapU32(b, mo, a);
                    swapValue(b, mo + 4, a);
                }
            } else {
                // A plain entry's Res_value follows its header directly.
                swapValue(b, e + esize, a);
            }
        }
    }
}
