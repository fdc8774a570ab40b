#!/usr/bin/env python3
"""Build helper that the pom runs in generate-sources, in place of the Android Gradle plugin.

1. Unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test} and puts their
   classes.jar and libs/*.jar contents into target/classes (test AARs: target/test-classes).
2. Rewrites the libraries' resources where Debian's aapt v1 (API 29) cannot read them.
3. Links src/main/res with the libraries' res through aapt: target/resources.ap_ and R.java for
   com.lanritor.batirota; then an R class for each library package, from its R.txt names with the
   app's values.
4. Writes com/android/tools/test_config.properties, which Robolectric reads to find the app.
5. Makes the key and trust store of the HTTPS stand-ins (stubs/host) with keytool, once.

Usage: android_build.py BASEDIR TARGETDIR KEYSTORE PASSWORD
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.lanritor.batirota"
STUB_HOSTS = "dns:batman.edu.tr,dns:router.project-osrm.org"


def unpack(target, kind, classes_dir):
    """Unpacks each AAR and copies its classes once (until mvn clean); returns the unpacked folders."""
    folders = []
    for aar in sorted(glob.glob(os.path.join(target, "aar", kind, "*.aar"))):
        folder = os.path.join(target, "aar", "unpacked", os.path.basename(aar)[:-4])
        stamp = os.path.join(folder, ".unpacked")
        if not os.path.exists(stamp):
            shutil.rmtree(folder, ignore_errors=True)
            with zipfile.ZipFile(aar) as archive:
                archive.extractall(folder)
            fix_resources(os.path.join(folder, "res"))
            jars = [os.path.join(folder, "classes.jar")] + glob.glob(os.path.join(folder, "libs", "*.jar"))
            for jar in filter(os.path.exists, jars):
                with zipfile.ZipFile(jar) as archive:
                    for entry in archive.namelist():
                        if entry.endswith((".class", ".kotlin_module")) and not entry.endswith("module-info.class"):
                            archive.extract(entry, classes_dir)
            open(stamp, "w").close()
        folders.append(folder)
    return folders


def fix_resources(res):
    """Rewrites a library's res folder so that aapt v1 links it (BUILD-NOTES, aapt v1)."""
    if not os.path.isdir(res):
        return
    for sub in os.listdir(res):
        version = re.search(r"-v(\d+)$", sub)
        if version and int(version.group(1)) > 29:
            shutil.rmtree(os.path.join(res, sub))
    macros, fractions = {}, set()
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        text = read(path)
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
        fractions.update(re.findall(r'<dimen name="([^"]+)">[\d.]+%</dimen>', text))
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = original = read(path)
        for _ in range(5):  # a macro's value may name another macro
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
        text = re.sub(r"@dimen/([\w.]+)", lambda m: ("@fraction/" if m.group(1) in fractions else "@dimen/") + m.group(1), text)
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r"<id (name=\"[^\"]+\")\s*/>", r'<item type="id" \1/>', text)
            text = re.sub(r'<attr format="[^"]*" (name="android:translation[XYZ]")', r"<attr \1", text)
            text = re.sub(r'<dimen (name="[^"]+")>([\d.]+%)</dimen>', r'<item \1 type="fraction">\2</item>', text)
            text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        else:
            text = text.replace('"@id/', '"@+id/')
        if text != original:
            with open(path, "w", encoding="utf-8") as out:
                out.write(text)


def read(path):
    with open(path, encoding="utf-8") as source:
        return source.read()


def link(base, target, libraries):
    r_app = os.path.join(target, "generated-sources", "r")
    symbols = os.path.join(target, "r-symbols")
    assets = os.path.join(target, "assets")
    for folder in (r_app, symbols, assets):
        os.makedirs(folder, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
               "-F", os.path.join(target, "resources.ap_"), "-J", r_app,
               "--output-text-symbols", symbols, "-S", os.path.join(base, "src", "main", "res")]
    for folder in libraries:
        if os.path.isdir(os.path.join(folder, "res")):
            command += ["-S", os.path.join(folder, "res")]
    subprocess.run(command, check=True)
    return os.path.join(symbols, "R.txt"), assets


def parse_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { ... }'."""
    symbols = {}
    for line in read(path).splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def library_r_classes(target, libraries, app_symbols):
    out_root = os.path.join(target, "generated-sources", "r")
    for folder in libraries:
        r_txt = os.path.join(folder, "R.txt")
        manifest = os.path.join(folder, "AndroidManifest.xml")
        if not (os.path.exists(r_txt) and os.path.exists(manifest)):
            continue
        package = re.search(r'package="([^"]+)"', read(manifest)).group(1)
        if package == APP_PACKAGE:
            continue
        types = {}
        for (kind, name) in parse_symbols(r_txt):
            if (kind, name) in app_symbols:
                types.setdefault(kind, []).append(name)
        lines = ["package %s;" % package, "", "public final class R {"]
        for kind in sorted(types):
            lines.append("  public static final class %s {" % kind)
            for name in sorted(types[kind]):
                java_type, value = app_symbols[(kind, name)]
                lines.append("    public static final %s %s = %s;" % (java_type, name, value))
            lines.append("  }")
        lines.append("}")
        package_dir = os.path.join(out_root, *package.split("."))
        os.makedirs(package_dir, exist_ok=True)
        with open(os.path.join(package_dir, "R.java"), "w", encoding="utf-8") as out:
            out.write("\n".join(lines) + "\n")


def test_config(base, target, assets):
    folder = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w", encoding="utf-8") as out:
        out.write("android_merged_manifest=%s\n" % os.path.join(base, "src", "main", "AndroidManifest.xml"))
        out.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        out.write("android_merged_assets=%s\n" % assets)
        out.write("android_custom_package=%s\n" % APP_PACKAGE)


def keystore(path, password):
    if os.path.exists(path):
        return
    subprocess.run(["keytool", "-genkeypair", "-alias", "stubs", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=batman.edu.tr", "-ext", "SAN=" + STUB_HOSTS,
                    "-storetype", "PKCS12", "-keystore", path, "-storepass", password,
                    "-keypass", password], check=True)


def main():
    base, target, store, password = sys.argv[1:5]
    libraries = unpack(target, "main", os.path.join(target, "classes"))
    unpack(target, "test", os.path.join(target, "test-classes"))
    r_txt, assets = link(base, target, libraries)
    library_r_classes(target, libraries, parse_symbols(r_txt))
    test_config(base, target, assets)
    keystore(store, password)


if __name__ == "__main__":
    main()
