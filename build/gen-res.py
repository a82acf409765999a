#!/usr/bin/env python3
"""gen-res.py: writes the app's missing resources from what the code references.

The first commit came without res/. This reads every R.<type>.<name> and every numeric resource id
(0x7fTTnnnn, named xTTTTnnnn here) in src/main/java and stubs/java and writes:
  res/values/gen_values.xml   strings, colours, dimens, ids, styles, attrs, styleables that no
                              hand-written values file and no library already declares;
  res/values/public.xml       the numeric ids, so they keep their values;
  res/layout/*.xml            a layout only where none exists: the views that the classes using it
                              bind (*_ViewBinding, databinding/*Binding, findViewById), with their
                              ids and types, in a vertical LinearLayout;
  res/drawable*/ mipmap/ raw/ menu/ anim/ xml/  plain placeholders, only where absent.
Run it after code changes: build/gen-res.py [TARGET_DIR] (TARGET_DIR holds the unpacked AARs)."""
import glob, os, re, struct, sys, zlib, math, hashlib

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res = os.path.join(root, "src/main/res")
target = sys.argv[1] if len(sys.argv) > 1 else os.path.join(root, "target")
TYPES = {0x04: "attr", 0x06: "color", 0x07: "dimen", 0x08: "drawable", 0x0a: "id", 0x0d: "layout",
         0x11: "raw", 0x12: "string", 0x13: "style"}
RTYPES = "anim|array|attr|bool|color|dimen|drawable|id|integer|layout|menu|mipmap|raw|string|style|styleable|xml|font|plurals"

files = {}
for base in ("src/main/java", "stubs/java"):
    for p in glob.glob(os.path.join(root, base, "**/*.*"), recursive=True):
        if p.endswith((".java", ".kt")) and "/com/dd/shadow/" not in p:
            files[p] = open(p, encoding="utf-8", errors="replace").read()

# numeric ids whose name the code shows elsewhere (the same view bound by name in another binding)
NAMES = {0x7f0a02a4: "ll_parent", 0x7f0a0397: "rv", 0x7f0a0502: "tv_title", 0x7f0a0220: "iv_info"}
def numname(n):
    return NAMES.get(n, "x%08x" % n)

refs = {}  # type -> set(name)
public = {}  # (type, name) -> id
def add(t, n):
    refs.setdefault(t, set()).add(n)
for p, s in files.items():
    for m in re.finditer(r"(?<![\w.])(?:[\w.]+\.)?R\.(%s)\.(\w+)" % RTYPES, s):
        if m.group(0).startswith("android.R."):
            continue
        add(m.group(1), m.group(2))
    for m in re.finditer(r"(?<![\w.])(21[0-9]{8})(?![\w.])", s):
        n = int(m.group(1))
        t = TYPES.get((n >> 16) & 0xff)
        if n >> 24 == 0x7f and t:
            add(t, numname(n))
            public[(t, numname(n))] = n

# names the libraries and hand-written values already declare
declared = set()
for rt in glob.glob(os.path.join(target, "aar/*/R.txt")):
    for line in open(rt):
        parts = line.split()
        if len(parts) >= 3:
            declared.add((parts[1], parts[2]))
for vf in glob.glob(os.path.join(res, "values*/*.xml")):
    if os.path.basename(vf) in ("gen_values.xml", "public.xml"):
        continue
    for m in re.finditer(r'<(string|color|dimen|style|attr|declare-styleable|bool|integer|string-array|array|item)\b[^>]*\bname="([^"]+)"(?:[^>]*type="(\w+)")?', open(vf).read()):
        t = {"declare-styleable": "styleable", "string-array": "array"}.get(m.group(1), m.group(1))
        if t == "item":
            t = m.group(3) or "id"
        declared.add((t, m.group(2).replace(".", "_")))

PALETTE = ["#1E88E5", "#43A047", "#E53935", "#FB8C00", "#8E24AA", "#00897B", "#6D4C41", "#3949AB"]
def colour(name):
    n = name.lower()
    for k, v in (("transparent", "#00000000"), ("white", "#FFFFFF"), ("black", "#000000"),
                 ("red", "#E53935"), ("green", "#43A047"), ("blue", "#1E88E5"), ("gray", "#9E9E9E"),
                 ("grey", "#9E9E9E"), ("yellow", "#FDD835"), ("orange", "#FB8C00"), ("bg", "#F5F5F5"),
                 ("text", "#333333")):
        if k in n:
            return v
    return PALETTE[int(hashlib.md5(name.encode()).hexdigest(), 16) % len(PALETTE)]

def words(name):
    return re.sub(r"[_\s]+", " ", name).strip()

out = ['<?xml version="1.0" encoding="utf-8"?>', "<!-- written by build/gen-res.py from the code's references -->", "<resources>"]
def need(t):
    return sorted(n for n in refs.get(t, ()) if (t, n) not in declared)
for n in need("string"):
    out.append('    <string name="%s">%s</string>' % (n, words(n)))
for n in need("color"):
    out.append('    <color name="%s">%s</color>' % (n, colour(n)))
for n in need("dimen"):
    d = re.search(r"(\d+)", n)
    out.append('    <dimen name="%s">%s%s</dimen>' % (n, d.group(1) if d else "16", "sp" if n.startswith("sp") else "dp"))
for n in need("id"):
    out.append('    <item type="id" name="%s"/>' % n)
for n in need("bool"):
    out.append('    <bool name="%s">false</bool>' % n)
for n in need("integer"):
    out.append('    <integer name="%s">0</integer>' % n)
for t in ("drawable", "mipmap", "raw", "layout", "menu"):
    for n in need(t):
        if n != n.lower():
            out.append('    <item type="%s" name="%s">@%s/%s</item>' % (t, n, t, n.lower()))
            refs[t].add(n.lower())
for n in need("array"):
    out.append('    <string-array name="%s"><item>%s</item></string-array>' % (n, words(n)))
for n in need("style"):
    out.append('    <style name="%s" parent="Theme.AppCompat.Light.Dialog" />' % n)
attrs = set(n for n in need("attr"))
styleables = {}
for n in sorted(refs.get("styleable", ())):
    base = [s for s in refs["styleable"] if n.startswith(s + "_")]
    if base:
        styleables.setdefault(base[0], []).append(n[len(base[0]) + 1:])
    else:
        styleables.setdefault(n, [])
for s, named in sorted(styleables.items()):
    if ("styleable", s) in declared:
        continue
    hi = -1
    for p, src in files.items():
        if "R.styleable." + s not in src:
            continue
        for m in re.finditer(r"\.get\w+\((\d+)\s*,", src):
            hi = max(hi, int(m.group(1)))
    names = named or ["%s_attr%02d" % (s[0].lower() + s[1:], i) for i in range(hi + 1)]
    out.append('    <declare-styleable name="%s">' % s)
    for a in names:
        if ("attr", a) in declared:
            out.append('        <attr name="%s" />' % a)
        else:
            out.append('        <attr name="%s" format="reference|color|dimension|float|integer|boolean|string" />' % a)
            attrs.discard(a)
    out.append("    </declare-styleable>")
for a in sorted(attrs):
    out.append('    <attr name="%s" format="reference|color|dimension|float|integer|boolean|string" />' % a)
out.append("</resources>")
os.makedirs(os.path.join(res, "values"), exist_ok=True)
open(os.path.join(res, "values/gen_values.xml"), "w").write("\n".join(out) + "\n")

pub = ['<?xml version="1.0" encoding="utf-8"?>', "<!-- the numeric resource ids the code uses keep their values -->", "<resources>"]
for (t, n), v in sorted(public.items(), key=lambda kv: kv[1]):
    pub.append('    <public type="%s" name="%s" id="0x%08x" />' % (t, n, v))
pub.append("</resources>")
open(os.path.join(res, "values/public.xml"), "w").write("\n".join(pub) + "\n")

# ---- placeholders: solid PNGs, a tone, menus
def png(path, rgb, w=24, h=24):
    raw = b"".join(b"\x00" + bytes(rgb) * w for _ in range(h))
    def chunk(tag, data):
        return struct.pack(">I", len(data)) + tag + data + struct.pack(">I", zlib.crc32(tag + data) & 0xffffffff)
    open(path, "wb").write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
                           + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))
def need(t, _need=need):
    return [n for n in _need(t) if n == n.lower()]
def exists(kind, n):
    return glob.glob(os.path.join(res, kind + "*", n + ".*"))
for kind in ("drawable", "mipmap"):
    for n in need(kind):
        if not exists(kind, n):
            d = os.path.join(res, kind if kind == "drawable" else "mipmap-xhdpi")
            os.makedirs(d, exist_ok=True)
            c = colour(n).lstrip("#")[-6:]
            png(os.path.join(d, n + ".png"), [int(c[i:i + 2], 16) for i in (0, 2, 4)])
for n in need("raw"):
    if not exists("raw", n):
        os.makedirs(os.path.join(res, "raw"), exist_ok=True)
        rate, f = 8000, 450
        data = b"".join(struct.pack("<h", int(8000 * math.sin(2 * math.pi * f * i / rate))) for i in range(rate))
        hdr = b"RIFF" + struct.pack("<I", 36 + len(data)) + b"WAVEfmt " + struct.pack("<IHHIIHH", 16, 1, 1, rate, rate * 2, 2, 16) + b"data" + struct.pack("<I", len(data))
        open(os.path.join(res, "raw", n + ".wav"), "wb").write(hdr + data)
for n in need("menu"):
    if not exists("menu", n):
        os.makedirs(os.path.join(res, "menu"), exist_ok=True)
        open(os.path.join(res, "menu", n + ".xml"), "w").write(
            '<?xml version="1.0" encoding="utf-8"?>\n<menu xmlns:android="http://schemas.android.com/apk/res/android" />\n')

# ---- layouts
def imports(src):
    m = {}
    for i in re.finditer(r"^import\s+([\w.]+)\.(\w+)\s*;?\s*$", src, re.M):
        m[i.group(2)] = i.group(1) + "." + i.group(2)
    pk = re.search(r"^package\s+([\w.]+)", src, re.M)
    return m, pk.group(1) if pk else ""
WIDGETS = {"View": "View", "ViewGroup": "FrameLayout", "ViewStub": "ViewStub", "SurfaceView": "SurfaceView",
           "TextureView": "TextureView", "WebView": "WebView"}
def fqn(t, src, path):
    t = t.split("<")[0].strip()
    if "." in t and t[0].islower():
        return t
    imp, pk = imports(src)
    if t in imp:
        f = imp[t]
        if f.startswith(("android.widget.", "android.view.")):
            return WIDGETS.get(t, t) if f.startswith("android.view.") else t
        return f
    if t in WIDGETS:
        return WIDGETS[t]
    if os.path.exists(os.path.join(os.path.dirname(path), t + ".java")) or os.path.exists(os.path.join(os.path.dirname(path), t + ".kt")):
        return pk + "." + t
    return t  # android.widget default
def idname(expr):
    m = re.match(r"(?:[\w.]*R\.id\.)(\w+)$", expr.strip())
    if m:
        return m.group(1)
    if re.match(r"21\d{8}$", expr.strip()):
        return numname(int(expr.strip()))
    return None
def layname(expr):
    m = re.match(r"(?:[\w.]*R\.layout\.)(\w+)$", expr.strip())
    if m:
        return m.group(1)
    if re.match(r"21\d{8}$", expr.strip()):
        return numname(int(expr.strip()))
    return None

views = {}  # layout -> {id: type}
roots = {}
def owner_files(p):
    d, b = os.path.dirname(p), os.path.splitext(os.path.basename(p))[0]
    return [q for q in glob.glob(os.path.join(glob.escape(d), glob.escape(b) + "_ViewBinding*.java")) +
            glob.glob(os.path.join(glob.escape(d), glob.escape(b) + "$*_ViewBinding*.java"))]
for p, s in files.items():
    lays = set()
    for m in re.finditer(r"(?:inflate|setContentView)\s*\(\s*([\w.]+)", s):
        l = layname(m.group(1))
        if l: lays.add(l)
    for m in re.finditer(r"(?:getLayoutId|layoutId|getLayoutResId|getLayout)\s*\([^)]*\)\s*(?::\s*Int\s*)?(?:\{\s*return\s+|=\s*)([\w.]+)", s):
        l = layname(m.group(1))
        if l: lays.add(l)
    if not lays or "_ViewBinding" in p:
        continue
    found = {}
    for q in [p] + owner_files(p):
        src = files.get(q) or open(q).read()
        for m in re.finditer(r"Utils\.find(?:Required|Optional)ViewAsType\(\s*\w+\s*,\s*([\w.]+)\s*,\s*\"[^\"]*\"\s*,\s*([\w.]+)\.class", src):
            i = idname(m.group(1))
            if i: found[i] = fqn(m.group(2), src, q)
        for m in re.finditer(r"Utils\.castView\(\s*\w+\s*,\s*([\w.]+)\s*,\s*\"[^\"]*\"\s*,\s*([\w.]+)\.class", src):
            i = idname(m.group(1))
            if i: found[i] = fqn(m.group(2), src, q)
        for m in re.finditer(r"Utils\.findRequiredView\(\s*\w+\s*,\s*([\w.]+)\s*,", src):
            i = idname(m.group(1))
            if i: found.setdefault(i, "View")
        for m in re.finditer(r"\(\s*([A-Z][\w.]*)\s*\)\s*(?:[\w.()]+\.)?findViewById\(\s*([\w.]+)\s*\)", src):
            i = idname(m.group(2))
            if i: found[i] = fqn(m.group(1), src, q)
        for m in re.finditer(r"findViewById<\s*([A-Z][\w.]*)\s*>\(\s*([\w.]+)\s*\)", src):
            i = idname(m.group(2))
            if i: found[i] = fqn(m.group(1), src, q)
        for m in re.finditer(r"([A-Z][\w.]*)\s+\w+\s*=\s*ViewBindings\.findChildViewById\(\s*\w+\s*,\s*\w+\s*\)", src):
            pass
        # databinding: id = X; T v = ViewBindings.findChildViewById(rootView, id);
        for m in re.finditer(r"id\s*=\s*([\w.]+)\s*;\s*(?://[^\n]*\n\s*)*([A-Z][\w.]*)\s+\w+\s*=\s*ViewBindings\.findChildViewById", src):
            i = idname(m.group(1))
            if i: found[i] = fqn(m.group(2), src, q)
        for m in re.finditer(r"(?:findViewById|findChildViewById)\(\s*(?:\w+\s*,\s*)?([\w.]+)\s*\)", src):
            i = idname(m.group(1))
            if i: found.setdefault(i, "View")
        for m in re.finditer(r"@BindView\(\s*([\w.]+)\s*\)\s*(?:@\w+\s*)*(?:(?:public|private|protected|lateinit|var|val)\s+)*(?:(\w+)\s*:\s*([A-Z][\w.]*)|([A-Z][\w.]*)(?:<[^>]*>)?\s+\w+)", src):
            i = idname(m.group(1))
            if i: found.setdefault(i, fqn(m.group(3) or m.group(4), src, q))
        r = re.search(r"@NonNull\s+(?:public|private)\s+final\s+([A-Z]\w*)\s+rootView", src)
        for l in lays:
            if r:
                roots[l] = fqn(r.group(1), src, q)
    for l in lays:
        views.setdefault(l, {}).update(found)
ANDROIDX = ("androidx.", "com.google.")
def tag(t):
    return t
os.makedirs(os.path.join(res, "layout"), exist_ok=True)
for l, vs in sorted(views.items()):
    path = os.path.join(res, "layout", l + ".xml")
    if os.path.exists(path):
        continue
    rt = roots.get(l, "LinearLayout")
    if rt in ("View", "ScrollView", "NestedScrollView", "androidx.core.widget.NestedScrollView"):
        rt = "LinearLayout"
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<%s xmlns:android="http://schemas.android.com/apk/res/android"' % rt,
             '    android:layout_width="match_parent"', '    android:layout_height="match_parent"']
    if rt == "LinearLayout":
        lines.append('    android:orientation="vertical"')
    lines[-1] += ">"
    for i, t in sorted(vs.items()):
        lines.append('    <%s android:id="@+id/%s"' % (t, i))
        lines.append('        android:layout_width="match_parent" android:layout_height="wrap_content"'
                     + (' android:text="%s"' % words(re.sub(r"^(btn|bt|tv|mbtn)_?", "", i)) if t.endswith("Button") and not t.endswith("ImageButton") and not t.endswith("RadioButton") else "") + " />")
    lines.append("</%s>" % rt)
    open(path, "w").write("\n".join(lines) + "\n")
for n in need("layout"):
    path = os.path.join(res, "layout", n + ".xml")
    if not os.path.exists(path):
        open(path, "w").write('<?xml version="1.0" encoding="utf-8"?>\n<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"\n'
                              '    android:layout_width="match_parent" android:layout_height="match_parent" android:orientation="vertical" />\n')
print("gen-res: %d refs; %d layouts with views" % (sum(len(v) for v in refs.values()), len(views)))
