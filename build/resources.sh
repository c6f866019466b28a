#!/bin/bash
# Unpacks the AARs copied to target/aar (main) and target/aar-test (test only): classes.jar and libs/*.jar
# into target/classes or target/test-classes, res/ to one aapt v1 call that writes the R classes and
# target/resources.ap_; then points Robolectric at that apk and the manifest (test_config.properties).
set -e
cd "$(dirname "$0")/.."
T=$PWD/target G=$PWD/target/generated-sources/r X=$PWD/target/aar-x
rm -rf "$G" "$X"
mkdir -p "$G" "$T/classes" "$T/test-classes/com/android/tools"
S=() P=
for a in "$T"/aar/*.aar "$T"/aar-test/*.aar; do
  n=$(basename "$a" .aar) C=$T/classes
  case $a in */aar-test/*) [ -e "$T/aar/$n.aar" ] && continue; C=$T/test-classes;; esac
  mkdir -p "$X/$n" && (cd "$X/$n" && jar xf "$a")
  for j in "$X/$n"/classes.jar "$X/$n"/libs/*.jar; do [ -f "$j" ] && (cd "$C" && jar xf "$j" && rm -f META-INF/MANIFEST.MF); done
  [ "$C" = "$T/classes" ] || continue
  P=$P$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$X/$n/AndroidManifest.xml" | head -1):
  [ -d "$X/$n/res" ] || continue
  sed -i 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' "$X/$n"/res/values*/*.xml 2>/dev/null || true
  S+=(-S "$X/$n/res")
done
[ -d src/main/res ] && S=(-S src/main/res "${S[@]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$G" -F "$T/resources.ap_" --extra-packages "${P}cn.lm.sdk:com"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > "$T/test-classes/com/android/tools/test_config.properties"
