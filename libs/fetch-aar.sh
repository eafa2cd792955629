#!/bin/bash
# fetch-aar.sh LOCAL_REPO G:A:V -> target/aar-files/A.aar, fetched without reading its POM:
# dependency:copy of plugin 2.8 fetches the artifact alone (dependency:get and the 3.x copy read the POM).
set -euo pipefail
cd "$(dirname "$0")"
IFS=: read -r g a v <<< "$2"
mkdir -p target/aar-files
mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:2.8:copy -Dmaven.repo.local="$1" \
  -Dartifact="$g:$a:$v:aar" -DoutputDirectory=target/aar-files -Dmdep.stripVersion=true
