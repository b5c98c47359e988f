"""Makes an AAR's res folder readable by Debian's aapt v1 (used by build/prepare.sh)."""
import pathlib, re, shutil, sys

res = pathlib.Path(sys.argv[1])
# framework-res.apk is API 29: folders for later API levels name attributes and colours it lacks
for d in list(res.iterdir()):
    if re.search(r'-v(3\d|[4-9]\d)\b', d.name):
        shutil.rmtree(d)
files = list(res.rglob('*.xml'))
macros = {}
for f in files:
    text = f.read_text(encoding='utf-8')
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
        macros[name] = value
for f in files:
    text = f.read_text(encoding='utf-8')
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    for _ in range(3):
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
    if '/values' in str(f.parent).replace('\\', '/') or f.parent.name.startswith('values'):
        new = new.replace('<id name=', '<item type="id" name=')
        new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    else:
        new = new.replace('"@id/', '"@+id/')  # aapt v1 wants an id declared before it is referenced
    if new != text:
        f.write_text(new, encoding='utf-8')
