#!/bin/bash
# Build step: copies the sources that are in the build (src/main/java less excluded-sources.txt, and the
# stand-ins of stubs/android) to target/java-src,
# unpacks the AAR dependencies and compiles all resources with Debian's aapt (R for the app and each AAR).
set -e
T=target
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  echo "prepare.sh: Debian's aapt and android-framework-res are needed: apt-get install aapt android-framework-res" >&2
  exit 1
fi
rm -rf $T/java-src $T/aar-x; mkdir -p $T/java-src $T/aar-x $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
cp -r src/main/java/. $T/java-src/
[ -d stubs/android ] && cp -r stubs/android/. $T/java-src/
grep -v -e '^#' -e '^[[:space:]]*$' excluded-sources.txt | while read -r p; do rm -rf "$T/java-src/$p"; done
RES="-S src/main/res"; PKGS=""
for a in $T/aar/*.aar; do
  n=$(basename $a .aar); d=$T/aar-x/$n; mkdir -p $d
  unzip -q -o $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -s "$j" ] && { unzip -q -o "$j" -d $T/classes -x "META-INF/*" || true; }; done
  [ -d $d/res ] && [ -n "$(ls $d/res)" ] && RES="$RES -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -f $d/R.txt ] && [ -s $d/R.txt ] && PKGS="$PKGS:$p"
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml $RES -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -m -J $T/generated-sources/r --extra-packages "${PKGS#:}" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.auto.greenskipad
P
