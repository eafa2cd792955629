#!/bin/bash
# Generates R.java (app + every AAR package that has resources) and target/resources.ap_,
# plus target/generated-test-resources/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
T=target; AARS=../libs/target/aars
rm -rf $T/generated-sources/r $T/aar-res; mkdir -p $T/generated-sources/r $T/aar-res $T/generated-test-resources/com/android/tools
SARGS=(-S ../src/main/res); PKGS=()
for d in "$AARS"/*/; do
  n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # an R class is needed for every AAR whose R.txt is not empty, even without res/ of its own
  HASRES=; [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && HASRES=1
  { [ -s "$d/R.txt" ] || [ -n "$HASRES" ]; } && PKGS+=("$pkg")
  [ -n "$HASRES" ] || continue
  cp -r "$d/res" "$T/aar-res/$n"
  # Workarounds for Debian's aapt (v1) and its API-29 framework-res.apk:
  #  - android:lStar (API 31) is unknown: drop it as an XML attribute and as a declare-styleable entry;
  #  - aapt v1 rejects the <id name=".."/> tag that AAR values.xml use: rewrite to <item type="id" name=".."/>.
  { grep -rlE 'android:lStar|<id name=' "$T/aar-res/$n" || true; } | xargs -r sed -i -E \
      -e 's/android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"/d' -e '/<item name="android:lStar"/d' \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
  #  - <attr format=".." name="android:x"/> in a declare-styleable (constraintlayout 2.2): aapt v1 says
  #    "already been defined" -> drop the format of android: attrs;
  { grep -rl '<attr format=' "$T/aar-res/$n" || true; } | xargs -r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
  #  - <macro name="m">value</macro> (material >= 1.7, aapt2 only): inline every @macro/m and drop the macros.
  if grep -rq '<macro ' "$T/aar-res/$n"; then
    grep -rhoE '<macro name="[^"]*">[^<]*</macro>' "$T/aar-res/$n" \
      | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1"|\2"|g;s|@macro/\1<|\2<|g#' > "$T/macros.sed"
    grep -rl '@macro/' "$T/aar-res/$n" | xargs -r sed -i -f "$T/macros.sed"
    grep -rl '<macro ' "$T/aar-res/$n" | xargs -r sed -i -E '/<macro name=/d'
  fi
  #  - res dirs for API >= 30 (-v30 … -v36) use framework names that API-29 framework-res lacks
  #    (@android:color/system_neutral1_600 …): delete them (lower-API fallbacks remain);
  find "$T/aar-res/$n" -maxdepth 1 -type d -regex '.*-v3[0-9]\(-.*\)?$' -exec rm -rf {} +
  #  - aapt v1 wants @+id for ids first seen in another layout: make every @id/ in layouts an @+id/.
  find "$T/aar-res/$n" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  #  - <dimen name="x">30%</dimen> (material 1.12): "Fraction types not allowed" -> typed item.
  { grep -rl '%</dimen>' "$T/aar-res/$n" || true; } | xargs -r sed -i -E 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  SARGS+=(-S "$T/aar-res/$n")
done
PKGS+=(zendesk.chat)  # the app code reads its own ids through zendesk.chat.R (Zendesk SDK not served)
EXTRA=$(IFS=:; echo "${PKGS[*]:-}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M ../src/main/AndroidManifest.xml "${SARGS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ ${EXTRA:+--extra-packages "$EXTRA"}
B=$(pwd)
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<P
android_resource_apk=$B/$T/resources.ap_
android_merged_manifest=$B/../src/main/AndroidManifest.xml
android_custom_package=com.syrivel.courier.prod
P
# androidx.core reads R.styleable.ColorStateListItem_android_lStar on API >= 31, which the API-29 framework-res lacks
# (dropped above): give it the index of the library's own lStar attribute.
find $T/generated-sources/r -name R.java -exec sed -i 's/^\(\s*\)public static final int ColorStateListItem_lStar\s*=\s*\([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
