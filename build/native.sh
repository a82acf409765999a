#!/usr/bin/env bash
# native.sh OUT: builds each stubs/native/NAME.c (JNI stand-ins for the native libraries the app
# loads) with gcc for this machine into OUT/libNAME.so, which is on java.library.path in tests.
set -euo pipefail
out=$1; root=$(cd "$(dirname "$0")/.." && pwd)
jh=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$out"
for c in "$root"/stubs/native/*.c; do
  [ -e "$c" ] || continue
  so=$out/lib$(basename "$c" .c).so
  if [ ! "$so" -nt "$c" ]; then
    gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" -o "$so" "$c"
  fi
done
