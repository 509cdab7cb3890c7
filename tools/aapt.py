#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): prepares what Gradle's Android plugin would.

1. Copies src/main/java and stubs/ to target/src.
2. Unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}: their jars go
   to target/classes (test ones to target/test-classes), their res/ is copied through the small
   rewrites Debian's aapt v1 needs.
3. Links src/main/res with the libraries' resources against the framework-res.apk given by
   aapt (API 29) into target/app.ap_, and writes the libraries' R classes into target/src. The
   app's own R.java is the committed one: the build fails when a resource of the app gets another
   id than R.java gives it. `tools/aapt.py --public` rewrites src/main/res/values/public.xml so
   that each resource that R.java names keeps its id there (aapt v1 places no anim at 0x7f01, so
   R.java follows aapt for anims).
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.brivalor.reader"
# Packages of the app's own modules whose R classes aapt writes.
OWN_PACKAGES = ["com.zenvivel.rateus", "com.zenvivel.dtcommon", "ads.splash"]
# Resources that the code names by number rather than through R.java.
NUMBERED = {("style", "PermissionPopupStyle"): "0x7f1204ac"}


def sync_sources():
    out = os.path.join(TARGET, "src")
    shutil.rmtree(out, ignore_errors=True)
    for src in (os.path.join(ROOT, "src/main/java"), os.path.join(ROOT, "stubs")):
        for dirpath, _, files in os.walk(src):
            for name in files:
                path = os.path.join(dirpath, name)
                rel = os.path.relpath(path, src)
                dest = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy2(path, dest)


def unpack_jars(aar, classes):
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with z.open(entry) as jar, zipfile.ZipFile(jar) as j:
                    for member in j.namelist():
                        if member.endswith("module-info.class"):
                            continue
                        j.extract(member, classes)


def rewrite_values(text, macros):
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro name=\"[^\"]+\">[^<]*</macro>\s*", "", text)
    text = re.sub(r'<attr format="[^"]+" (name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]+"', r"\1", text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    return inline_macros(text, macros)


def inline_macros(text, macros):
    return re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)


def copy_res(res, out):
    macros = {}
    for path in glob.glob(os.path.join(res, "values*/*.xml")):
        with open(path, encoding="utf-8") as f:
            for name, value in re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", f.read()):
                macros[name] = value.strip()
    for folder in sorted(os.listdir(res)):
        api = re.search(r"-v(\d+)", folder)
        if api and int(api.group(1)) >= 30:
            continue
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            dest = os.path.join(out, folder, name)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            if not name.endswith(".xml"):
                shutil.copy2(path, dest)
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            if folder.startswith("values"):
                text = rewrite_values(text, macros)
            else:
                text = inline_macros(text, macros)
                if folder.startswith("layout"):
                    text = text.replace('="@id/', '="@+id/')
            with open(dest, "w", encoding="utf-8") as f:
                f.write(text)


def unpack_aars(kind, classes):
    stamp_dir = os.path.join(TARGET, "aar", "unpacked-" + kind)
    os.makedirs(stamp_dir, exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aar", kind, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        stamp = os.path.join(stamp_dir, name)
        out = os.path.join(TARGET, "aar", "res", name)
        if not os.path.exists(stamp):
            unpack_jars(aar, classes)
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                res = os.path.join(TARGET, "aar", "raw", name)
                shutil.rmtree(res, ignore_errors=True)
                for entry in z.namelist():
                    if entry.startswith("res/") or entry == "AndroidManifest.xml" or entry == "R.txt":
                        z.extract(entry, res)
                if os.path.isdir(os.path.join(res, "res")):
                    copy_res(os.path.join(res, "res"), out)
            open(stamp, "w").close()
        raw = os.path.join(TARGET, "aar", "raw", name)
        with open(os.path.join(raw, "AndroidManifest.xml"), encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        has_r = os.path.exists(os.path.join(raw, "R.txt")) and os.path.getsize(os.path.join(raw, "R.txt")) > 0
        if os.path.isdir(out) or has_r:
            packages.append(package)
        if os.path.isdir(out):
            res_dirs.append(out)
    return res_dirs, packages


def link(res_dirs, packages):
    gen = os.path.join(TARGET, "generated-r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["-I", FRAMEWORK, "-F", os.path.join(TARGET, "app.ap_"), "-J", gen,
            "--extra-packages", ":".join(sorted(set(packages + OWN_PACKAGES)))]
    if subprocess.run(cmd).returncode != 0:
        sys.exit("aapt failed")
    own = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    linked = read_ids(own)
    os.remove(own)
    shutil.copytree(gen, os.path.join(TARGET, "src"), dirs_exist_ok=True)
    return linked


def read_ids(path):
    """(type, name) -> id of each field of an R.java."""
    with open(path, encoding="utf-8") as f:
        text = f.read()
    ids, kind = {}, None
    for m in re.finditer(r"class (\w+) \{|int (\w+)\s*=\s*(0x[0-9a-fA-F]+);", text):
        if m.group(1):
            kind = m.group(1)
        else:
            ids[(kind, m.group(2))] = m.group(3).lower()
    return ids


def write_public(linked, committed):
    entries = dict((key, committed[key]) for key in linked if key in committed and key[0] != "anim")
    entries.update((key, value) for key, value in NUMBERED.items() if key in linked)
    # R.java writes a dot of a resource name (a style's, mostly) as an underscore.
    names = {}
    for path in glob.glob(os.path.join(ROOT, "src/main/res/values*/*.xml")):
        with open(path, encoding="utf-8") as f:
            for name in re.findall(r'name="([^"]+)"', f.read()):
                names[name.replace(".", "_")] = name
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<!-- Written by tools/aapt.py (option public). -->",
             "<resources>"]
    lines += ['    <public type="%s" name="%s" id="%s" />' % (kind, names.get(name, name), value)
              for (kind, name), value in sorted(entries.items(), key=lambda e: e[1])]
    # aapt v1 takes an id that only a layout's @+id defines as not defined here.
    lines += ['    <item type="id" name="%s" />' % name for kind, name in sorted(entries) if kind == "id"]
    with open(os.path.join(ROOT, "src/main/res/values/public.xml"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines + ["</resources>", ""]))


def main():
    sync_sources()
    classes = os.path.join(TARGET, "classes")
    res_dirs, packages = unpack_aars("main", classes)
    unpack_aars("test", os.path.join(TARGET, "test-classes"))
    committed = read_ids(os.path.join(ROOT, "src/main/java", *APP_PACKAGE.split("."), "R.java"))
    committed.update(NUMBERED)
    linked = link(res_dirs, packages)
    if "--public" in sys.argv:
        write_public(linked, committed)
        linked = link(res_dirs, packages)
    wrong = ["%s.%s is %s in R.java, %s in the app" % (k[0], k[1], committed[k], v)
             for k, v in sorted(linked.items()) if k in committed and committed[k] != v]
    if wrong:
        sys.exit("Resource ids differ (run tools/aapt.py --public):\n" + "\n".join(wrong))


main()
