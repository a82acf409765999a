#!/usr/bin/env python3
"""sources.py OUT MODE: makes OUT a tree of links to the source files in the build.

The build's file list lives in one place, build/excluded.txt: one glob a line (relative to
src/main/java or stubs/java, '**' crossing folders, '#' comments), naming the files that are not
in the build: first those left out (the README says why), then, after the line "## pending", those
that do not compile yet. MODE "all" takes the pending ones in too (build/compile-all.sh)."""
import os, re, shutil, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out, mode = sys.argv[1], sys.argv[2] if len(sys.argv) > 2 else "list"
pats = []
for line in open(os.path.join(root, "build", "excluded.txt")):
    if line.startswith("## pending") and mode == "all":
        break
    line = line.split("#", 1)[0].strip()
    if line:
        rx = "".join(".*" if t == "**" else "[^/]*" if t == "*" else re.escape(t)
                     for t in re.split(r"(\*\*|\*)", line))
        pats.append(re.compile(rx + "$"))
shutil.rmtree(out, ignore_errors=True)
n = 0
for base in ("src/main/java", "stubs/java"):
    top = os.path.join(root, base)
    for d, _, files in os.walk(top):
        for f in files:
            if not f.endswith((".java", ".kt")):
                continue
            rel = os.path.relpath(os.path.join(d, f), top)
            if any(p.match(rel) for p in pats):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(d, f), os.path.join(out, rel))
            n += 1
print("sources.py: %d files in the build" % n)
