#!/usr/bin/env python3
"""Build step between Maven's dependency copy and the compilers (Android's build does this part).

1. Copies the sources to compile (src/main/java less the pom's excluded list, and every stubs/*/src
   but the start harness stubs/phone/src, a test source root) into target/src.
2. Unpacks each AAR: its classes.jar and libs/*.jar into target/classes (test-only AARs into
   target/test-classes), its res/ into target/aar-res (patched for aapt v1), its manifest for merging.
3. Merges the AARs' manifests into the app's (aapt v1 has no merger) and runs aapt once over the app's
   res and the AARs' res, giving target/resources.ap_ and R.txt.
4. Writes each library's R class from R.txt (the committed R classes stay and aapt's copies are not
   compiled), fails when a committed id differs from aapt's, and points Robolectric at the apk.

Usage: resources.py <project dir> <excluded sources, comma or space separated globs>
(RES_IDS_LENIENT=1 in the environment skips the id check, for work in progress on res/.)
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.abspath(sys.argv[1])
EXCLUDED = [e for e in re.split(r"[\s,]+", sys.argv[2] if len(sys.argv) > 2 else "") if e]
T = os.path.join(ROOT, "target")
APP_PACKAGE = "com.dorlavan.smarttracker"
COMMITTED_R = {"com.dorlavan.smarttracker": "src/main/java/com/dorlavan/smarttracker/R.java",
               "androidx.recyclerview": "src/main/java/androidx/recyclerview/R.java"}
ANDROID = "http://schemas.android.com/apk/res/android"
TOOLS = "http://schemas.android.com/tools"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def copy_sources():
    out = os.path.join(T, "src")
    shutil.rmtree(out, ignore_errors=True)
    main = os.path.join(ROOT, "src/main/java")
    for d, _, files in os.walk(main):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), main)
            if any(fnmatch.fnmatch(rel, e) for e in EXCLUDED):
                continue
            dst = os.path.join(out, "main", rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(os.path.join(d, f), dst)
    for stub in sorted(glob.glob(os.path.join(ROOT, "stubs/*/src"))):
        if stub.endswith("stubs/phone/src"):  # the start harness: a test source root
            continue
        shutil.copytree(stub, os.path.join(out, "stubs"), dirs_exist_ok=True)


def unjar(jar_bytes_or_path, dest):
    with zipfile.ZipFile(jar_bytes_or_path) as z:
        for n in z.namelist():
            if n.endswith("/") or (n.startswith("META-INF/") and not n.endswith(".kotlin_module")
                                   and not n.startswith("META-INF/services/")):
                continue
            path = os.path.join(dest, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(z.read(n))


def patch_res(res):
    for path in glob.glob(os.path.join(res, "values*/*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r"<id name=", '<item type="id" name=', text)
        new = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", new)
        new = re.sub(r'<attr format="[^"]*" (name="android:[^"]*")', r"<attr \1", new)
        new = re.sub(r'(<attr name="android:[^"]*") format="[^"]*"', r"\1", new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
    for path in glob.glob(os.path.join(res, "layout*/*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'"@id/', '"@+id/', text)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def unpack_aars():
    libs = []
    shutil.rmtree(os.path.join(T, "aar-res"), ignore_errors=True)
    test_only = set(os.listdir(os.path.join(T, "aars-test"))) - set(os.listdir(os.path.join(T, "aars")))
    for folder, classes in (("aars", "classes"), ("aars-test", "test-classes")):
        for aar in sorted(os.listdir(os.path.join(T, folder))):
            if folder == "aars-test" and aar not in test_only:
                continue
            name = aar[:-4]
            with zipfile.ZipFile(os.path.join(T, folder, aar)) as z:
                names = z.namelist()
                for n in names:
                    if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                        import io
                        unjar(io.BytesIO(z.read(n)), os.path.join(T, classes))
                if folder != "aars":
                    continue
                lib = {"name": name, "res": None, "manifest": None, "rtxt": None}
                if any(n.startswith("res/") and not n.endswith("/") for n in names):
                    dest = os.path.join(T, "aar-res", name)
                    for n in names:
                        if n.startswith("res/") and not n.endswith("/"):
                            p = os.path.join(dest, n)
                            os.makedirs(os.path.dirname(p), exist_ok=True)
                            with open(p, "wb") as f:
                                f.write(z.read(n))
                    lib["res"] = os.path.join(dest, "res")
                    patch_res(lib["res"])
                if "AndroidManifest.xml" in names:
                    lib["manifest"] = z.read("AndroidManifest.xml").decode("utf-8")
                if "R.txt" in names:
                    lib["rtxt"] = z.read("R.txt").decode("utf-8")
                libs.append(lib)
    return libs


def strip_tools(el):
    for k in list(el.attrib):
        if k.startswith("{%s}" % TOOLS):
            del el.attrib[k]
    for c in el:
        strip_tools(c)


def merge_manifests(libs):
    ET.register_namespace("android", ANDROID)
    ET.register_namespace("tools", TOOLS)
    app = ET.parse(os.path.join(ROOT, "src/main/AndroidManifest.xml")).getroot()
    application = app.find("application")
    name = "{%s}name" % ANDROID
    seen = {(c.tag, c.get(name)): c for c in application}
    perms = {p.get(name) for p in app.findall("uses-permission")}
    for lib in libs:
        if not lib["manifest"]:
            continue
        root = ET.fromstring(lib["manifest"].replace("${applicationId}", APP_PACKAGE))
        for p in root.findall("uses-permission"):
            if p.get(name) not in perms and p.get("{%s}node" % TOOLS) != "remove":
                perms.add(p.get(name))
                strip_tools(p)
                app.insert(0, p)
        lib_app = root.find("application")
        if lib_app is None:
            continue
        for c in lib_app:
            if c.get("{%s}node" % TOOLS) == "remove":
                continue
            strip_tools(c)
            key = (c.tag, c.get(name))
            if key in seen:
                have = {(m.tag, m.get(name)) for m in seen[key]}
                for m in c:
                    if (m.tag, m.get(name)) not in have:
                        seen[key].append(m)
            else:
                seen[key] = c
                application.append(c)
    strip_tools(app)
    out = os.path.join(T, "merged/AndroidManifest.xml")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    ET.ElementTree(app).write(out, encoding="utf-8", xml_declaration=True)
    return out


def run_aapt(manifest, libs):
    gen = os.path.join(T, "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
           "-S", os.path.join(ROOT, "src/main/res")]
    for lib in libs:
        if lib["res"]:
            cmd += ["-S", lib["res"]]
    cmd += ["-J", gen, "-F", os.path.join(T, "resources.ap_"), "--output-text-symbols", gen]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    return os.path.join(gen, "R.txt")


def read_rtxt(text):
    symbols = {}
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_library_r(libs, final):
    out = os.path.join(T, "generated-sources/r")
    shutil.rmtree(out, ignore_errors=True)
    done = set(COMMITTED_R)
    for lib in libs:
        if not lib["rtxt"] or not lib["manifest"]:
            continue
        package = re.search(r'package="([^"]+)"', lib["manifest"]).group(1)
        if package in done:
            continue
        done.add(package)
        types = {}
        for key in read_rtxt(lib["rtxt"]):
            if key in final:
                types.setdefault(key[0], set()).add(key[1])
        lines = ["package %s;" % package, "", "public final class R {"]
        for t in sorted(types):
            lines.append("    public static final class %s {" % t)
            for n in sorted(types[t]):
                kind, value = final[(t, n)]
                lines.append("        public static %s %s = %s;" % (kind, n, value))
            lines.append("    }")
        lines.append("}")
        path = os.path.join(out, package.replace(".", "/"), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write("\n".join(lines) + "\n")


def check_committed_ids(final):
    wrong = []
    for package, path in COMMITTED_R.items():
        text = open(os.path.join(ROOT, path)).read()
        for cls, body in re.findall(r"static final class (\w+) \{(.*?)\n\s*\}", text, re.S):
            for n, v in re.findall(r"static int (\w+) = (0x[0-9a-fA-F]+|\d+);", body):
                got = final.get((cls, n))
                if got is None or int(got[1], 0) != int(v, 0):
                    wrong.append("%s.R.%s.%s: committed %s, aapt %s" % (package, cls, n, v, got and got[1]))
    if wrong and not os.environ.get("RES_IDS_LENIENT"):
        sys.stderr.write("\n".join(wrong) + "\n")
        sys.exit("%d committed resource ids differ from aapt's (pin them in res/values/public.xml)" % len(wrong))


def main():
    copy_sources()
    libs = unpack_aars()
    manifest = merge_manifests(libs)
    final = read_rtxt(open(run_aapt(manifest, libs)).read())
    write_library_r(libs, final)
    check_committed_ids(final)
    props = os.path.join(T, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(props), exist_ok=True)
    open(props, "w").write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))


if __name__ == "__main__":
    main()
