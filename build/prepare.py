#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml and shared/DESIGN.md sections 1-2).

1. Copies src/main/java, less the paths of build/out-of-build.txt, into target/src.
   Each line is a path, folder or glob; the last line that matches decides, and `!path` brings it back.
2. Unzips each AAR of target/aars: classes.jar into target/classes, res/ into target/aar-res/<name>,
   rewritten so Debian's aapt (aapt1) takes it.
3. Runs aapt over src/main/res and the AAR res: target/resources.ap_, the AAR packages' R classes
   and the symbol list R.txt.
4. Writes an R class for each project package with a name list src/main/rnames/<package>.txt:
   every resource under its own name, plus the listed fields (`<kind> <field> <resource>`).
5. Writes com/android/tools/test_config.properties for Robolectric.
"""
import fnmatch, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
JAVA = os.path.join(ROOT, 'src/main/java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def out_of_build():
    rules = []
    for line in open(os.path.join(ROOT, 'build/out-of-build.txt'), encoding='utf-8'):
        path = line.split('#', 1)[0].strip()
        if path:
            rules.append(path.rstrip('/'))
    return rules


def excluded(rel, rules):
    """The last matching line decides; a line starting with ! brings a path back in."""
    out = False
    for r in rules:
        keep = r.startswith('!')
        r = r.lstrip('!')
        if rel == r or rel.startswith(r + '/') or fnmatch.fnmatchcase(rel, r):
            out = not keep
    return out


def copy_sources():
    dst = os.path.join(T, 'src')
    shutil.rmtree(dst, ignore_errors=True)
    rules = out_of_build()
    for d, _, files in os.walk(JAVA):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), JAVA)
            if excluded(rel, rules):
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(JAVA, rel), os.path.join(dst, rel))


def normalise(root):
    """aapt1 rejects aapt2-era syntax: <id>, format on android: attrs, <macro>, forward @id/ in layouts."""
    macros, files = {}, []
    for d, _, fs in os.walk(root):
        files += [os.path.join(d, f) for f in fs if f.endswith('.xml')]
    for p in files:
        s = o = open(p, encoding='utf-8').read()
        s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', s)
        s = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', s)
        if os.path.basename(os.path.dirname(p)).startswith('layout'):
            s = s.replace('"@id/', '"@+id/')
        for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', s):
            macros[m.group(1)] = m.group(2).strip()
        s = re.sub(r'\s*<macro\s+name="[^"]+"\s*>[^<]*</macro>', '', s)
        if s != o:
            open(p, 'w', encoding='utf-8').write(s)
    if macros:
        for p in files:
            s = o = open(p, encoding='utf-8').read()
            s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], s)
            if s != o:
                open(p, 'w', encoding='utf-8').write(s)


def unpack_aars():
    classes = os.path.join(T, 'classes')
    shutil.rmtree(classes, ignore_errors=True)  # no class of an earlier build outlives its source
    res_root = os.path.join(T, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs, packages = [], []
    aars = os.path.join(T, 'aars')
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith('.aar'):
            continue
        with zipfile.ZipFile(os.path.join(aars, name)) as z:
            names = z.namelist()
            if 'classes.jar' in names:
                jar = os.path.join(T, 'aar-jars', name[:-4] + '.jar')
                os.makedirs(os.path.dirname(jar), exist_ok=True)
                with open(jar, 'wb') as f:
                    f.write(z.read('classes.jar'))
                with zipfile.ZipFile(jar) as cj:
                    for e in cj.namelist():
                        # Kotlin finds top-level functions (viewModelScope ...) through META-INF/*.kotlin_module
                        if (e.endswith('.class') and not e.startswith('META-INF/')) or e.endswith('.kotlin_module'):
                            cj.extract(e, classes)
            res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            if not res:
                continue
            pkg = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
            out = os.path.join(res_root, name[:-4])
            for n in res:
                z.extract(n, out)
        normalise(os.path.join(out, 'res'))
        res_dirs.append(os.path.join(out, 'res'))
        packages.append(pkg)
    return res_dirs, packages


def run_aapt(res_dirs, packages):
    gen = os.path.join(T, 'aapt-gen')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src/main/res')]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['--auto-add-overlay', '-I', FRAMEWORK, '--non-constant-id', '-F', os.path.join(T, 'resources.ap_'),
            '--output-text-symbols', gen]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    if packages:
        cmd += ['--extra-packages', ':'.join(sorted(set(packages)))]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stderr)
        sys.exit('aapt failed')
    out = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(out, ignore_errors=True)
    own = rname_packages()
    for d, _, files in os.walk(gen):
        for f in files:
            if f == 'R.java':
                rel = os.path.relpath(os.path.join(d, f), gen)
                if rel.replace(os.sep, '.')[:-len('.R.java')] in own:
                    continue
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(d, f), os.path.join(out, rel))
    return os.path.join(gen, 'R.txt'), out


def rname_packages():
    d = os.path.join(ROOT, 'src/main/rnames')
    return {f[:-4] for f in os.listdir(d) if f.endswith('.txt')} if os.path.isdir(d) else set()


def read_symbols(path):
    """R.txt lines: `int <kind> <name> <value>` or `int[] styleable <name> { v, ... }`."""
    syms = {}
    for line in open(path, encoding='utf-8'):
        typ, kind, name, value = line.strip().split(' ', 3)
        syms.setdefault(kind, {})[name] = (typ, value)
    return syms


def write_project_r(symbols_path, out):
    syms = read_symbols(symbols_path)
    for pkg in sorted(rname_packages()):
        fields = {k: dict(v) for k, v in syms.items()}
        listed = {}
        for n, line in enumerate(open(os.path.join(ROOT, 'src/main/rnames', pkg + '.txt'), encoding='utf-8'), 1):
            line = line.split('#', 1)[0].strip()
            if not line:
                continue
            kind, field, res = line.split()
            if res not in syms.get(kind, {}):
                sys.exit(f'src/main/rnames/{pkg}.txt:{n}: no {kind} resource named {res}')
            if field in listed.setdefault(kind, {}) and listed[kind][field] != res:
                sys.exit(f'src/main/rnames/{pkg}.txt:{n}: {kind} {field} is already {listed[kind][field]}')
            listed[kind][field] = res
            fields.setdefault(kind, {})[field] = syms[kind][res]
        lines = [f'/* Written by build/prepare.py from aapt R.txt and src/main/rnames/{pkg}.txt. */',
                 f'package {pkg};', '', 'public final class R {']
        for kind in sorted(fields):
            lines.append(f'    public static final class {kind} {{')
            for name, (typ, value) in sorted(fields[kind].items()):
                if typ == 'int[]':
                    lines.append(f'        public static final int[] {name} = {value};')
                else:
                    lines.append(f'        public static final int {name} = {value};')
            lines.append('    }')
        lines.append('}')
        dst = os.path.join(out, pkg.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        open(dst, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def write_test_config():
    d = os.path.join(T, 'classes/com/android/tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={T}/resources.ap_\n'
                f'android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n'
                f'android_merged_assets={ROOT}/src/main/assets\n'
                'android_custom_package=com.hm.glascam\n')


if __name__ == '__main__':
    copy_sources()
    res_dirs, packages = unpack_aars()
    symbols, out = run_aapt(res_dirs, packages)
    write_project_r(symbols, out)
    write_test_config()
