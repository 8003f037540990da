#!/usr/bin/env python3
"""The Android part of the Maven build (generate-sources).

1. Unpacks each AAR that Maven copied to target/aars, and puts its classes into target/classes, where
   javac, kotlinc and Surefire find them (the build's output folder, the second argument).
2. Copies each AAR's res/ into target/aar-res, changed where Debian's aapt v1 can't read it, and runs aapt
   over the app's and the AARs' resources: R.java for the app and every library package, and the
   resource package that Robolectric reads (target/resources.ap_, named in test_config.properties).
3. Stages the sources: src/main/java less the files listed in build/not-in-build.txt ("all" stages every file).
Usage: android.py staged|all OUTPUT_FOLDER
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
PACKAGE = "com.jalriren.chat.dating.massenger"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
LSTAR = "0x01010647"


def unpack_aars(classes):
    aars, packages, res_dirs = os.path.join(TARGET, "aars"), [], []
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        out = os.path.join(TARGET, "aar", name[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(out)
            if os.path.isdir(os.path.join(out, "res")):
                patch_res(os.path.join(out, "res"), os.path.join(TARGET, "aar-res", name[:-4]))
        stamp = os.path.join(classes, ".aar-" + name)
        if not os.path.exists(stamp):
            jars = [os.path.join(out, "classes.jar")]
            libs = os.path.join(out, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [m for m in z.namelist() if not m.startswith("META-INF/") or m.endswith(".kotlin_module")])
            open(stamp, "w").close()
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
            pkg = re.search(r'package="([^"]+)"', f.read()).group(1)
        res = os.path.join(TARGET, "aar-res", name[:-4])
        if os.path.isdir(res) and any(os.scandir(res)):
            packages.append(pkg)
            res_dirs.append(res)
    return packages, res_dirs


def patch_res(src, dst):
    """Copies src to dst with the changes aapt v1 needs (ANDROID-BUILD.md)."""
    files = {}
    for folder in os.listdir(src):
        version = re.search(r"-v(\d+)", folder)
        if version and int(version.group(1)) >= 30:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(folder, name)
            with open(os.path.join(src, path), "rb") as f:
                files[path] = f.read()
    macros = {}
    for path, data in files.items():
        if path.startswith("values") and path.endswith(".xml"):
            for m in re.finditer(rb'<macro name="([^"]+)">([^<]*)</macro>', data):
                macros[m.group(1)] = m.group(2)
    for path, data in files.items():
        if path.endswith(".xml"):
            data = re.sub(rb'\s*<macro name="[^"]+">[^<]*</macro>', b"", data)
            for key, value in macros.items():
                data = data.replace(b"@macro/" + key + b'"', value + b'"').replace(b"@macro/" + key + b"<", value + b"<")
            data = re.sub(rb'\s*android:lStar="[^"]*"', b"", data)
            if path.startswith("values"):
                data = re.sub(rb'<id name="([^"]+)"\s*/>', rb'<item type="id" name="\1"/>', data)
                data = re.sub(rb'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              rb'<item name="\1" type="dimen" format="fraction">\2</item>', data)
                data = re.sub(rb'\s*<attr name="android:lStar"\s*/>', b"", data)
                data = re.sub(rb'(<attr[^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]*")', rb"\1\2", data)
                data = re.sub(rb'(<attr[^>]*name="android:[^"]*")\s+format="[^"]*"', rb"\1", data)
                data = re.sub(rb"<declare-styleable.*?</declare-styleable>", unique_attrs, data, flags=re.S)
            else:
                data = data.replace(b'"@id/', b'"@+id/')
        out = os.path.join(dst, path)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "wb") as f:
            f.write(data)


def unique_attrs(match):
    seen, parts = set(), []
    for piece in re.split(rb"(<attr\b[^>]*?/>)", match.group(0)):
        name = re.search(rb'name="([^"]+)"', piece) if piece.startswith(b"<attr") else None
        if name:
            if name.group(1) in seen:
                continue
            seen.add(name.group(1))
        parts.append(piece)
    return b"".join(parts)


def unify_attr_formats(res_dirs):
    """Two AARs that define one attribute with different formats (pinview's cursorColor "reference|color",
    material's "color"): aapt v1 refuses that, so every definition takes the union of the formats."""
    attr = re.compile(rb'<attr\b[^>]*>')
    formats, files = {}, []
    for res in res_dirs:
        for folder in os.listdir(res):
            if folder.startswith("values"):
                for name in os.listdir(os.path.join(res, folder)):
                    files.append(os.path.join(res, folder, name))
    for path in files:
        with open(path, "rb") as f:
            for tag in attr.findall(f.read()):
                name, fmt = re.search(rb'name="([^"]+)"', tag), re.search(rb'format="([^"]+)"', tag)
                if name and fmt:
                    union = formats.setdefault(name.group(1), [])
                    union += [x for x in fmt.group(1).split(b"|") if x not in union]
    for path in files:
        with open(path, "rb") as f:
            data = f.read()

        def widen(m):
            tag, name = m.group(0), re.search(rb'name="([^"]+)"', m.group(0))
            if name and b'format="' in tag and name.group(1) in formats:
                tag = re.sub(rb'format="[^"]+"', b'format="' + b"|".join(formats[name.group(1)]) + b'"', tag)
            return tag
        new = attr.sub(widen, data)
        if new != data:
            with open(path, "wb") as f:
                f.write(new)


def run_aapt(packages, res_dirs):
    unify_attr_formats(res_dirs)
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--extra-packages", ":".join(packages), "-I", FRAMEWORK, "-J", gen,
            "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(cmd, check=True)
    for folder, _, names in os.walk(gen):
        for name in names:
            if name == "R.java":
                add_lstar(os.path.join(folder, name))


def add_lstar(path):
    """Gives ColorStateListItem back the android:lStar that API 29's aapt doesn't know."""
    with open(path, encoding="utf-8") as f:
        text = f.read()
    m = re.search(r"ColorStateListItem=\{\s*0x010101a5, 0x0101031f, (0x[0-9a-f]+), (0x[0-9a-f]+)\s*\};", text)
    if not m:
        return
    text = text.replace(m.group(0), "ColorStateListItem={\n        0x010101a5, 0x0101031f, %s, %s, %s\n      };"
                        % (LSTAR, m.group(1), m.group(2)))
    text = re.sub(r"ColorStateListItem_alpha=\d+;", "ColorStateListItem_alpha=3;", text)
    text = re.sub(r"ColorStateListItem_lStar=\d+;", "ColorStateListItem_lStar=4;\n"
                  "    public static final int ColorStateListItem_android_lStar=2;", text)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def write_test_config():
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src/main/assets"))
        f.write("android_custom_package=%s\n" % PACKAGE)


def stage_sources(mode):
    src = os.path.join(ROOT, "src/main/java")
    out = os.path.join(TARGET, mode + "-src")
    left_out = set()
    if mode != "all":
        with open(os.path.join(ROOT, "build/not-in-build.txt"), encoding="utf-8") as f:
            for line in f:
                if line.strip() and not line.startswith("#"):
                    left_out.add(line.split()[0])
    wanted = set()
    for folder, _, names in os.walk(src):
        for name in names:
            rel = os.path.relpath(os.path.join(folder, name), src)
            if rel not in left_out:
                wanted.add(rel)
    for folder, _, names in os.walk(out):
        for name in names:
            path = os.path.join(folder, name)
            if os.path.relpath(path, out) not in wanted:
                os.remove(path)
    for rel in wanted:
        a, b = os.path.join(src, rel), os.path.join(out, rel)
        if not os.path.exists(b) or os.path.getmtime(a) != os.path.getmtime(b):
            os.makedirs(os.path.dirname(b), exist_ok=True)
            shutil.copy2(a, b)


def main():
    packages, res_dirs = unpack_aars(sys.argv[2])
    run_aapt(packages, res_dirs)
    write_test_config()
    stage_sources(sys.argv[1])


if __name__ == "__main__":
    main()
