#!/usr/bin/env bash
# Android resources and AAR classes for a Maven build without the Android SDK.
# Called by exec-maven-plugin in generate-sources, after dependency:build-classpath wrote
# target/aar/main.list and target/aar/test.list (':'-separated .aar paths, class-path order).
#  1. unpacks each AAR to target/aar/{main,test}/<name>/
#  2. one Debian aapt (v1) run: R.java for the app package and for every library package
#     (same ids) into target/generated-sources/r, and the resource apk target/resources.ap_
#  3. AAR classes.jar (+ libs/*.jar) into target/classes (never into kotlinc's output dir)
#  4. target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASEDIR="${1:?basedir}"
TARGET="${2:-$BASEDIR/target}"
MIN_SDK="${3:-21}"
TARGET_SDK="${4:-28}"
FRAMEWORK="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
SRC_MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
GEN="$TARGET/generated-sources/r"
APK="$TARGET/resources.ap_"
MANIFEST="$TARGET/AndroidManifest.xml"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$GEN"; mkdir -p "$GEN" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

# manifest: add <uses-sdk> when the source has none (Gradle used to inject it), else copy
if grep -q '<uses-sdk' "$SRC_MANIFEST"; then cp "$SRC_MANIFEST" "$MANIFEST"
else sed -e "0,/<application/s##<uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\" />\n    <application#" \
        "$SRC_MANIFEST" > "$MANIFEST"; fi

unpack() { # $1 = main|test; prints the unpacked dirs in list order
  local list="$TARGET/aar/$1.list" aar dir
  [ -s "$list" ] || return 0
  { tr ":" "\n" < "$list"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    dir="$TARGET/aar/$1/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; fi
    echo "$dir"
  done
}
mapfile -t MAIN_AARS < <(unpack main)
mapfile -t TEST_AARS < <(unpack test)

# aapt v1: the FIRST -S wins a clash, so the app's res comes first, then the AARs in class-path order
res_args=(-S "$APP_RES")
extra=()
# stand-in for the unserved library com.crystal.crystalrangeseekbar (attrs + its own R)
if [ -d "$BASEDIR/stubs/crystalrangeseekbar/res" ]; then
  res_args+=(-S "$BASEDIR/stubs/crystalrangeseekbar/res"); extra+=(com.crystal.crystalrangeseekbar)
fi
for d in "${MAIN_AARS[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # a library R that the project keeps as its own source (androidx/work/ktx/R.java) is not made again
  if [ -n "$pkg" ] && [ ! -f "$BASEDIR/src/main/java/${pkg//.//}/R.java" ]; then extra+=("$pkg"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
extra_csv=$(IFS=:; echo "${extra[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${res_args[@]}" -I "$FRAMEWORK" \
  -J "$GEN" -F "$APK" --extra-packages "$extra_csv"

for d in "${MAIN_AARS[@]}" "${TEST_AARS[@]}"; do
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' -d "$TARGET/classes" 2>/dev/null | grep -v '^caution' || true; fi
  done
done

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
PROPS
echo "android-res: ${#MAIN_AARS[@]} main AARs (${#extra[@]} R packages), ${#TEST_AARS[@]} test AARs, $(stat -c %s "$APK") byte resource apk"
