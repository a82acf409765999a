#!/usr/bin/env python3
"""gen-manifest.py: writes src/main/AndroidManifest.xml: the permissions the code asks for, and every
activity, service and receiver class in src/main/java (subclasses of the platform's component
classes, found through the class hierarchy of the sources). Entries that need more than a name
(launcher, exported, intent filters, meta-data) are given in EXTRA below."""
import glob, os, re

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BASES = {"Activity": "activity", "AppCompatActivity": "activity", "FragmentActivity": "activity",
         "ComponentActivity": "activity", "Service": "service", "IntentService": "service",
         "AccessibilityService": "service", "JobService": "service", "BroadcastReceiver": "receiver"}
PKG = "com.dortavex.userrecycle"
EXTRA = {
    PKG + ".mainmvp.home.splash.SplashActivity": ' android:exported="true">\n'
        '            <intent-filter>\n                <action android:name="android.intent.action.MAIN" />\n'
        '                <category android:name="android.intent.category.LAUNCHER" />\n            </intent-filter>\n'
        '        </activity',
    "com.dortavex.autodetect.services.AutoDetectAccessibilityService":
        ' android:exported="false" android:permission="android.permission.BIND_ACCESSIBILITY_SERVICE">\n'
        '            <intent-filter>\n                <action android:name="android.accessibilityservice.AccessibilityService" />\n'
        '            </intent-filter>\n            <meta-data android:name="android.accessibilityservice"'
        ' android:resource="@xml/auto_detect_accessibility" />\n        </service',
}
parent, kind_of, fq = {}, {}, {}
# what the code uses through the platform without naming the permission
perms = {"INTERNET", "ACCESS_NETWORK_STATE", "FOREGROUND_SERVICE", "POST_NOTIFICATIONS", "VIBRATE", "NFC",
         "USE_FINGERPRINT", "USE_BIOMETRIC", "ACCESS_WIFI_STATE", "CHANGE_WIFI_STATE", "BLUETOOTH",
         "BLUETOOTH_ADMIN", "WAKE_LOCK"}
for p in glob.glob(os.path.join(root, "src/main/java/**/*.*"), recursive=True):
    if not p.endswith((".java", ".kt")):
        continue
    s = open(p, encoding="utf-8", errors="replace").read()
    perms.update(re.findall(r"android\.permission\.([A-Z_]+)", s))
    perms.update(re.findall(r"Manifest\.permission\.([A-Z_]+)", s))
    pk = re.search(r"^package\s+([\w.]+)", s, re.M)
    if not pk or "$" in os.path.basename(p) or re.search(r"\.\d+\.(java|kt)$", p):
        continue
    name = os.path.splitext(os.path.basename(p))[0]
    while re.search(r"<[^<>{}]*>", s):
        s = re.sub(r"<[^<>{}]*>", "", s)
    m = re.search(r"^(?:public\s+|open\s+|internal\s+)*(?:abstract\s+)?(abstract\s+)?class\s+%s\b[^{]*?(?:extends\s+([\w.]+)|:\s*([\w.]+)\s*(?:<[^>]*>)?\s*\()" % re.escape(name), s, re.M)
    if m:
        parent[name] = (m.group(2) or m.group(3)).split(".")[-1]
        fq[name] = pk.group(1) + "." + name
        if m.group(1) or re.search(r"\babstract\s+class\s+%s\b" % re.escape(name), s):
            kind_of[name] = "abstract"
comps = []
for name, full in sorted(fq.items(), key=lambda kv: kv[1]):
    n, seen = name, set()
    while n in parent and n not in BASES and n not in seen:
        seen.add(n)
        n = parent[n]
    if n in BASES and kind_of.get(name) != "abstract":
        comps.append((BASES[n], full))
lines = ['<?xml version="1.0" encoding="utf-8"?>',
         "<!-- written by build/gen-manifest.py -->",
         '<manifest xmlns:android="http://schemas.android.com/apk/res/android"',
         '    package="%s" android:versionCode="1" android:versionName="1.0">' % PKG, "",
         '    <uses-sdk android:minSdkVersion="24" android:targetSdkVersion="34" />', ""]
for perm in sorted(perms):
    lines.append('    <uses-permission android:name="android.permission.%s" />' % perm)
lines += ["", "    <application", '        android:name=".UserRecycleApplication"',
          '        android:label="@string/app_name"', '        android:usesCleartextTraffic="true"', '        android:theme="@style/AppTheme">']
for kind, full in comps:
    extra = EXTRA.get(full)
    lines.append('        <%s android:name="%s"%s' % (kind, full, extra + ">" if extra else ' android:exported="false" />'))
# the content provider the camera checks hand the system camera their photo's file through
lines += ['        <provider android:name="androidx.core.content.FileProvider"',
          '            android:authorities="com.dortavex.autodetect.provider" android:exported="false"',
          '            android:grantUriPermissions="true">',
          '            <meta-data android:name="android.support.FILE_PROVIDER_PATHS" android:resource="@xml/file_paths" />',
          '        </provider>']
lines += ["    </application>", "</manifest>"]
open(os.path.join(root, "src/main/AndroidManifest.xml"), "w").write("\n".join(lines) + "\n")
print("gen-manifest: %d components, %d permissions" % (len(comps), len(perms)))
