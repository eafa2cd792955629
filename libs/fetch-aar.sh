#!/bin/bash
# fetch-aar.sh LOCAL_REPO G:A:V -> target/aar-files/A.aar, fetched without reading its dependencies.
set -euo pipefail
cd "$(dirname "$0")"
IFS=: read -r g a v <<< "$2"
f="$1/${g//.//}/$a/$v/$a-$v.aar"
[ -f "$f" ] || mvn -B -q dependency:get -Dartifact="$g:$a:$v:aar" -Dtransitive=false
mkdir -p target/aar-files && cp "$f" "target/aar-files/$a.aar"
