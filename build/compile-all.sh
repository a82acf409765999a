#!/usr/bin/env bash
# compile-all.sh [BUILD_DIR]: compiles every source file at once (build/excluded.txt ignored) in
# BUILD_DIR (default target-all; give each person working side by side their own), and writes
# BUILD_DIR/errors.txt: the Kotlin and Java errors, grouped by folder, the folders with the most
# first. Kotlin compiles first; when it fails, javac still runs over the Java files, without the
# Kotlin classes.
set -uo pipefail
cd "$(dirname "$0")/.."
dir=$(realpath -m "${1:-target-all}")
mkdir -p "$dir"
# at most three whole compiles at once on this machine
for i in 0 1 2; do exec 9>/tmp/compile-slot-$i; flock -n 9 && break; done
flock 9
mvn -o -B compile -Dbuild.dir="$dir" -Dsources.mode=all -Djavac.maxerrs=100000 > "$dir/compile.log" 2>&1
if grep -q "kotlin-maven-plugin.*(compile) on project" "$dir/compile.log"; then
  [ -f "$dir/cp.txt" ] || mvn -o -q dependency:build-classpath -Dbuild.dir="$dir" -Dmdep.outputFile="$dir/cp.txt" > /dev/null
  find "$dir/src" "$dir/generated-sources/r" -name '*.java' > "$dir/javafiles.txt"
  javac -J-Xmx3g -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 -d "$dir/javac-out" \
    -cp "$dir/classes:$(cat "$dir/cp.txt")" @"$dir/javafiles.txt" >> "$dir/compile.log" 2>&1
fi
python3 - "$dir" <<'PY'
import collections, os, re, sys
d = sys.argv[1]
by = collections.defaultdict(list)
src = os.path.join(d, "src") + "/"
for line in open(os.path.join(d, "compile.log"), errors="replace"):
    m = re.search(r"(?:file://)?(/\S+?\.(?:java|kt))(?::\[?(\d+)(?:[,:](\d+))?\]?)?:?\s*(?:error:)?\s*(.*)", line)
    if not m or not ("ERROR" in line or "error:" in line or line.startswith("e:")):
        continue
    path = m.group(1).replace(src, "")
    path = re.sub(r".*/src/main/java/|.*/stubs/java/", "", path)
    by[os.path.dirname(path)].append("%s:%s: %s" % (os.path.basename(path), m.group(2), m.group(4).strip()))
with open(os.path.join(d, "errors.txt"), "w") as f:
    tot = sum(len(v) for v in by.values())
    f.write("%d errors in %d folders\n" % (tot, len(by)))
    for k, v in sorted(by.items(), key=lambda kv: -len(kv[1])):
        f.write("\n== %s (%d)\n" % (k, len(v)))
        for e in v:
            f.write("  " + e + "\n")
print(open(os.path.join(d, "errors.txt")).readline().strip(), "->", os.path.join(d, "errors.txt"))
PY
