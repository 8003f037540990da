#!/usr/bin/env python3
"""The Android part of the Maven build (generate-sources).

1. Unpacks each AAR that Maven copied to target/aars, and puts its classes into target/classes, where
   javac, kotlinc and Surefire find them (the build's output folder, the second argument).
2. Copies each AAR's res/ into target/aar-res, changed where Debian's aapt v1 can't read it, and runs aapt
   over the app's and the AARs' resources: R.java for the app and every library package, and the
   resource package that Robolectric reads (target/resources.ap_, named in test_config.properties).
   Where the app's public ids put attr at a type id other than 0x01, aapt runs on a copy with two type ids
   swapped, and its output is swapped back (swap_types).
3. Stages the sources: src/main/java less the files listed in build/not-in-build.txt ("all" stages every file).
Usage: android.py staged|all OUTPUT_FOLDER
"""
import os
import re
import shutil
import struct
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
    app_res = os.path.join(ROOT, "src/main/res")
    attr = public_attr_type(app_res)
    if attr:
        app_res = stage_swapped_res(app_res, attr)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", app_res]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = merge_assets()
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--extra-packages", ":".join(packages), "-I", FRAMEWORK, "-J", gen, "-F", apk]
    subprocess.run(cmd, check=True)
    if attr:
        swap_types(apk, attr)
    for folder, _, names in os.walk(gen):
        for name in names:
            if name == "R.java":
                path = os.path.join(folder, name)
                if attr:
                    with open(path, encoding="utf-8") as f:
                        text = re.sub(r"0x7f[0-9a-f]{6}", lambda m: "0x%08x" % swap_id(int(m.group(0), 16), attr), f.read())
                    with open(path, "w", encoding="utf-8") as f:
                        f.write(text)
                add_lstar(path)


# The code names attributes by ids 0x7f04xxxx (as aapt2 lays them out), but aapt v1 stops with "First type is
# not attr!" unless attr is type 0x01. The runtime has no such rule. So where the app's <public type="attr">
# ids give attr another type id T, aapt runs on a copy of the app's res whose public ids have type ids 0x01
# and T swapped (attr at 0x01, the code's 0x01 type, anim, at T); then swap_types swaps 0x01 and T of package
# 0x7f back in the resource package (resources.arsc and every compiled XML) and in the R.java files.

def merge_assets():
    """The app's assets and the AARs' (libphonenumber's metadata, ...) in one folder, as Android merges them."""
    out = os.path.join(TARGET, "assets")
    shutil.rmtree(out, ignore_errors=True)
    sources = [os.path.join(TARGET, "aar", name, "assets") for name in sorted(os.listdir(os.path.join(TARGET, "aar")))]
    for folder in sources + [os.path.join(ROOT, "src/main/assets")]:
        if os.path.isdir(folder):
            shutil.copytree(folder, out, dirs_exist_ok=True)
    return out


def public_attr_type(res):
    """The type id that the app's <public type="attr"> ids give, or None if it gives none or 0x01."""
    types = set()
    for folder in os.listdir(res):
        if folder.startswith("values"):
            for name in os.listdir(os.path.join(res, folder)):
                with open(os.path.join(res, folder, name), encoding="utf-8") as f:
                    types |= set(re.findall(r'<public\b(?=[^>]*type="attr")[^>]*id="0x7f([0-9a-fA-F]{2})', f.read().lower()))
    if len(types) > 1:
        sys.exit("public attr ids with more than one type id: %s" % sorted(types))
    return int(types.pop(), 16) if types and types != {"01"} else None


def swap_id(value, attr):
    """Swaps type ids 0x01 and attr in a resource id of package 0x7f."""
    if value >> 24 == 0x7f and (value >> 16) & 0xff in (1, attr):
        return value ^ ((1 ^ attr) << 16)
    return value


def stage_swapped_res(src, attr):
    """Copies the app's res to target/app-res with the type ids 0x01 and attr of its public ids swapped."""
    dst = os.path.join(TARGET, "app-res")
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for folder in os.listdir(dst):
        if folder.startswith("values"):
            for name in os.listdir(os.path.join(dst, folder)):
                path = os.path.join(dst, folder, name)
                with open(path, encoding="utf-8") as f:
                    text = f.read()
                text = re.sub(r'(<public\b[^>]*id=")(0x7f[0-9a-fA-F]{6})',
                              lambda m: m.group(1) + "0x%08x" % swap_id(int(m.group(2), 16), attr), text)
                with open(path, "w", encoding="utf-8") as f:
                    f.write(text)
    return dst


def swap_types(apk, attr):
    """Swaps the type ids 0x01 and attr of package 0x7f in resources.arsc and every compiled XML of apk."""
    with zipfile.ZipFile(apk) as z:
        entries = [(info, z.read(info)) for info in z.infolist()]
    with zipfile.ZipFile(apk, "w") as z:
        for info, data in entries:
            if info.filename == "resources.arsc":
                data = swap_arsc(bytearray(data), attr)
            elif info.filename.endswith(".xml") and data[:4] == b"\x03\x00\x08\x00":
                data = swap_xml(bytearray(data), attr)
            z.writestr(info, bytes(data))


def chunks(data, start, end):
    while start < end:
        kind, header, size = struct.unpack_from("<HHI", data, start)
        yield start, kind, header, size
        start += size


def swap_u32(data, pos, attr):
    struct.pack_into("<I", data, pos, swap_id(struct.unpack_from("<I", data, pos)[0], attr))


def swap_value(data, pos, attr):
    """A Res_value at pos: a reference or attribute (plain or dynamic) to the two types is swapped."""
    if data[pos + 3] in (0x01, 0x02, 0x07, 0x08):
        swap_u32(data, pos + 4, attr)


def swap_arsc(data, attr):
    for pkg, kind, header, size in chunks(data, struct.unpack_from("<H", data, 2)[0], len(data)):
        if kind != 0x0200 or struct.unpack_from("<I", data, pkg + 8)[0] != 0x7f:
            continue
        # type string pool: entry i names type i+1; swap the offsets of the two names (and of their styles)
        pool = pkg + struct.unpack_from("<I", data, pkg + 268)[0]
        pool_header, count, styles, flags = struct.unpack_from("<HxxxxIII", data, pool + 2)
        for first, number in ((pool + pool_header, count), (pool + pool_header + 4 * count, styles)):
            if number >= attr:
                a, b = first, first + 4 * (attr - 1)
                data[a:a + 4], data[b:b + 4] = data[b:b + 4], data[a:a + 4]
            elif number:
                sys.exit("type string pool styles only some types")
        struct.pack_into("<I", data, pool + 16, flags & ~1)  # no longer sorted
        for chunk, kind, header, size in chunks(data, pkg + header, pkg + size):
            if kind in (0x0201, 0x0202):  # ResTable_type, ResTable_typeSpec
                data[chunk + 8] = swap_id(0x7f000000 | data[chunk + 8] << 16, attr) >> 16 & 0xff
            if kind != 0x0201:
                continue
            if data[chunk + 9]:
                sys.exit("ResTable_type flags %d not read" % data[chunk + 9])
            count, entries = struct.unpack_from("<II", data, chunk + 12)
            for offset in struct.unpack_from("<%dI" % count, data, chunk + header):
                if offset == 0xffffffff:
                    continue
                entry = chunk + entries + offset
                entry_size, entry_flags = struct.unpack_from("<HH", data, entry)
                if not entry_flags & 1:
                    swap_value(data, entry + entry_size, attr)
                    continue
                swap_u32(data, entry + 8, attr)  # parent
                maps = entry + entry_size
                number = struct.unpack_from("<I", data, entry + 12)[0]
                for i in range(number):
                    swap_u32(data, maps + 12 * i, attr)
                    swap_value(data, maps + 12 * i + 4, attr)
                items = sorted((data[maps + 12 * i:maps + 12 * i + 12] for i in range(number)),
                               key=lambda item: struct.unpack_from("<I", item)[0])
                data[maps:maps + 12 * number] = b"".join(items)  # the runtime merges bags by sorted name
    return data


def swap_xml(data, attr):
    for chunk, kind, header, size in chunks(data, 8, len(data)):
        if kind == 0x0180:  # resource map: the attribute names' ids
            for pos in range(chunk + header, chunk + size, 4):
                swap_u32(data, pos, attr)
        elif kind == 0x0102:  # start element: its attributes' typed values
            start, attr_size, number = struct.unpack_from("<HHH", data, chunk + header + 8)
            for i in range(number):
                swap_value(data, chunk + header + start + attr_size * i + 12, attr)
        elif kind == 0x0104:  # CDATA
            swap_value(data, chunk + header + 4, attr)
    return data


def add_lstar(path):
    """Gives ColorStateListItem back the android:lStar that API 29's aapt doesn't know."""
    with open(path, encoding="utf-8") as f:
        text = f.read()
    m = re.search(r"ColorStateListItem\s*=\s*\{\s*0x010101a5, 0x0101031f, (0x[0-9a-f]+), (0x[0-9a-f]+)\s*\};", text)
    if not m:
        return
    text = text.replace(m.group(0), "ColorStateListItem={\n        0x010101a5, 0x0101031f, %s, %s, %s\n      };"
                        % (LSTAR, m.group(1), m.group(2)))
    text = re.sub(r"ColorStateListItem_alpha\s*=\s*\d+;", "ColorStateListItem_alpha=3;", text)
    text = re.sub(r"ColorStateListItem_lStar\s*=\s*\d+;", "ColorStateListItem_lStar=4;\n"
                  "    public static final int ColorStateListItem_android_lStar=2;", text)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def write_test_config():
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % os.path.join(TARGET, "assets"))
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


def link_kotlin_output(classes):
    # Kotlin's output: the classes directory under a second name (see the Kotlin plugin in pom.xml).
    link = classes.rstrip("/") + "-out"
    if not os.path.islink(link):
        os.symlink(os.path.basename(classes.rstrip("/")), link)


def main():
    packages, res_dirs = unpack_aars(sys.argv[2])
    link_kotlin_output(sys.argv[2])
    run_aapt(packages, res_dirs)
    write_test_config()
    stage_sources(sys.argv[1])


if __name__ == "__main__":
    main()
