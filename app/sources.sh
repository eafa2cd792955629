#!/bin/bash
# Copies the app's sources (src/main/java) and the library stand-ins (stubs/java) into target/src,
# leaving out each path listed in excludes.txt (one path or glob under src/main/java a line; # starts a comment).
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target/src; mkdir -p target/src
cp -r ../src/main/java/. target/src/
[ -d ../stubs/java ] && cp -r ../stubs/java/. target/src/
shopt -s globstar nullglob
while read -r line; do
  p=${line%%#*}; p=${p%"${p##*[![:space:]]}"}
  [ -n "$p" ] || continue
  for f in target/src/$p; do rm -rf "$f"; done
done < "${EXCLUDES:-excludes.txt}"
