#!/usr/bin/env python3
"""Build step. Maven puts no AAR on a class path: this unpacks each AAR that the build copied to <builddir>/aar-files,
puts their classes into <builddir>/classes, then runs Debian's aapt over the app's res/ and the AARs' res/, writing R.java
for the app's and every library's package, the resource APK and the test config that Robolectric reads.
aapt (v1) knows the Android 10 framework only, so AAR resources that name newer framework attributes or
resources are copied with those left out, and resource folders for API levels above 29 are skipped.
Usage: prepare_android.py <basedir> <builddir>"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGES = ['app', 'jp.co.valvilio.travel.andro.design.foundation', 'jp.co.valvilio.sdtd.user',
                'jp.co.valvilio.sdtd.points', 'jp.co.valvilio.sdtd.discover', 'jp.co.valvilio.travel.andro.reservation',
                'jp.co.valvilio.travel.andro.search', 'jp.co.valvilio.sdtd.pointcard.sdk',
                'jp.co.valvilio.pointpartner.sms_auth', 'jp.co.valvilio.sdtd.ping']
# One resource table holds the SDKs' resources, but the login and points SDKs each name their own (string p, ...):
# in an SDK's R, a name X takes the id of <prefix>X where res holds that, as the SDK's own table would give it.
SDK_PREFIXES = {'jp.co.valvilio.sdtd.user': 'sdtd_user_', 'jp.co.valvilio.sdtd.points': 'sdtd_points_'}


def framework_names():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:(\w+/\w+)', out))


def sanitize(src, dst, known):
    macros = {}
    for folder in os.listdir(src):
        for name in os.listdir(os.path.join(src, folder)) if folder.startswith('values') else []:
            text = open(os.path.join(src, folder, name), encoding='utf-8').read()
            macros.update(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', text))
    for folder in sorted(os.listdir(src)):
        v = re.search(r'-v(\d+)', folder)
        if v and int(v.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            if not name.endswith('.xml'):
                shutil.copy(path, os.path.join(dst, folder, name))
                continue
            text = open(path, encoding='utf-8').read()
            # aapt2-only forms: macros, <id> tags, formats given to framework attributes
            text = re.sub(r'<macro name="\w+">[^<]*</macro>', '', text)
            for _ in range(3):
                text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)].strip(), text)
            text = text.replace('"@id/', '"@+id/') if folder.startswith('layout') else text
            text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="\w+" name="(android:\w+)"', r'<attr name="\1"', text)
            attr_ok = lambda a: 'attr/' + a in known
            text = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if attr_ok(m.group(1)) else '', text)
            text = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>', lambda m: m.group(0) if attr_ok(m.group(1)) else '', text)
            text = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: m.group(0) if attr_ok(m.group(1)) or m.group(1) == 'id' else '', text)
            # items whose value names a framework resource that Android 10 lacks
            text = re.sub(r'<item\b[^>]*>\s*[@?]android:(attr/)?(\w+)/?(\w*)\s*</item>',
                          lambda m: m.group(0) if not m.group(3) or (m.group(2) + '/' + m.group(3)) in known else '', text)
            text = re.sub(r'<(color|dimen|string|integer|bool)\b[^>]*>\s*@android:(\w+)/(\w+)\s*</\1>',
                          lambda m: m.group(0) if m.group(2) + '/' + m.group(3) in known else '', text)
            open(os.path.join(dst, folder, name), 'w', encoding='utf-8').write(text)


def restore_styleable_attrs(gen, aars):
    """Puts back into each styleable the newer framework attributes (android:lStar, ...) that sanitize() left out,
    from the AARs' R.txt, so the libraries' compiled code finds its R.styleable.X_android_Y fields."""
    wanted = {}
    for aar in os.listdir(aars):
        rtxt = os.path.join(aars, aar, 'R.txt')
        if not os.path.isfile(rtxt):
            continue
        arrays, fields = {}, []
        for line in open(rtxt, encoding='utf-8'):
            m = re.match(r'int\[\] styleable (\w+) \{([^}]*)\}', line)
            if m:
                arrays[m.group(1)] = [int(x, 16) for x in m.group(2).replace(' ', '').split(',') if x]
            m = re.match(r'int styleable (\w+)_android_(\w+) (\d+)$', line.strip())
            if m:
                fields.append(m.groups())
        for name, attr, index in fields:
            if name in arrays and int(index) < len(arrays[name]):
                wanted.setdefault(name, {})[attr] = arrays[name][int(index)]

    def patch(chunk):
        m = re.match(r'public static final int\[\] (\w+) = \{([^}]*)\};', chunk)
        missing = {a: i for a, i in wanted.get(m.group(1), {}).items()
                   if ' %s_android_%s = ' % (m.group(1), a) not in chunk} if m else {}
        if not missing:
            return chunk
        old = [int(x, 16) for x in m.group(2).split(',') if x.strip()]
        new = sorted(set(old) | set(missing.values()))
        chunk = re.sub(r'(public static final int %s_\w+ = )(\d+);' % m.group(1),
                       lambda f: '%s%d;' % (f.group(1), new.index(old[int(f.group(2))])), chunk)
        return chunk.replace(m.group(0), 'public static final int[] %s = {\n            %s\n        };\n' % (
            m.group(1), ', '.join('0x%08x' % i for i in new)) + ''.join(
            '        public static final int %s_android_%s = %d;\n' % (m.group(1), a, new.index(i))
            for a, i in missing.items()), 1)

    for folder, _, names in os.walk(gen):
        for name in [n for n in names if n == 'R.java']:
            path = os.path.join(folder, name)
            parts = re.split(r'(?=public static final int\[\] )', open(path, encoding='utf-8').read())
            open(path, 'w', encoding='utf-8').write(''.join(patch(c) for c in parts))


def map_sdk_names(gen):
    for package, prefix in SDK_PREFIXES.items():
        path = os.path.join(gen, *package.split('.'), 'R.java')
        chunks = re.split(r'(?=public static final class )', open(path, encoding='utf-8').read())
        for i, chunk in enumerate(chunks):
            own = dict(re.findall(r'int %s(\w+)=(\w+);' % prefix, chunk))
            chunks[i] = re.sub(r'(int (\w+)=)(\w+);', lambda m: m.group(1) + own.get(m.group(2), m.group(3)) + ';', chunk)
        open(path, 'w', encoding='utf-8').write(''.join(chunks))


def unpack(build):
    """Unpacks each AAR once (and drops those no longer copied); fills <builddir>/classes anew on every build,
    so that no class of a source that has left the build stays behind."""
    aars, classes = os.path.join(build, 'aars'), os.path.join(build, 'classes')
    files = os.path.join(build, 'aar-files')
    current = {name[:-4] for name in os.listdir(files)} if os.path.isdir(files) else set()
    for name in current:
        if not os.path.isdir(os.path.join(aars, name)):
            with zipfile.ZipFile(os.path.join(files, name + '.aar')) as aar:
                aar.extractall(os.path.join(aars, name))
    for stale in set(os.listdir(aars) if os.path.isdir(aars) else []) - current:
        shutil.rmtree(os.path.join(aars, stale))
    shutil.rmtree(classes, ignore_errors=True)
    for aar in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        libs = os.path.join(aars, aar, 'libs')
        jars = [os.path.join(aars, aar, 'classes.jar')] + (
            [os.path.join(libs, j) for j in os.listdir(libs)] if os.path.isdir(libs) else [])
        for jar in filter(os.path.isfile, jars):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [m for m in z.namelist() if not re.match(r'META-INF/[^/]*\.(MF|SF|RSA|DSA)$', m)])
    return aars


def main():
    base, build = sys.argv[1], sys.argv[2]
    aars = unpack(build)
    known = framework_names()
    res_dirs, packages = [os.path.join(base, 'src/main/res')], list(APP_PACKAGES)
    for aar in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        manifest = os.path.join(aars, aar, 'AndroidManifest.xml')
        if not os.path.isfile(manifest):
            continue
        package = re.search(r'package="([\w.]+)"', open(manifest, encoding='utf-8').read()).group(1)
        if os.path.isfile(os.path.join(aars, aar, 'R.txt')) and os.path.getsize(os.path.join(aars, aar, 'R.txt')):
            packages.append(package)
        res = os.path.join(aars, aar, 'res')
        if os.path.isdir(res) and os.listdir(res):
            clean = os.path.join(build, 'aar-res', aar)
            shutil.rmtree(clean, ignore_errors=True)
            sanitize(res, clean, known)
            res_dirs.append(clean)
    gen = os.path.join(build, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(build, 'resources.ap_'),
           '--extra-packages', ':'.join(sorted(set(packages)))]
    if os.path.isdir(os.path.join(base, 'src/main/assets')):
        cmd += ['-A', os.path.join(base, 'src/main/assets')]
    for d in res_dirs:
        cmd += ['-S', d]
    subprocess.run(cmd, check=True)
    restore_styleable_attrs(gen, aars)
    map_sdk_names(gen)
    config = os.path.join(build, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n'
                'android_custom_package=jp.co.valvilio.travel.andro\n' % (
                    os.path.join(base, 'src/main/AndroidManifest.xml'), os.path.join(build, 'resources.ap_'),
                    os.path.join(base, 'src/main/assets')))


if __name__ == '__main__':
    main()
