#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
# the AARs to target/aar/main (compile+runtime scope) and target/aar/test (test scope).
#   1. unzips each AAR next to itself and puts its classes.jar (and libs/*.jar) into target/classes
#      or target/test-classes,
#   2. links src/main/res plus the AARs' res with Debian's aapt: R.java for the app and every AAR
#      package, and target/resources.ap_ for Robolectric's binary resources,
#   3. writes com/android/tools/test_config.properties for Robolectric.
# Usage: android-prepare.sh <basedir> <build-dir> <app-package>
set -euo pipefail
base=$1 out=$2 pkg=$3
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

# 1. AAR classes (META-INF/MANIFEST.MF skipped; *.kotlin_module kept: kotlinc needs them for top-level functions)
unpack_classes() { # <aar dir> <dest>
  mkdir -p "$1" "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    rm -rf "${aar%.aar}"; unzip -qqo "$aar" -d "${aar%.aar}"
  done
  find "$1" \( -name classes.jar -o -path '*/libs/*.jar' \) -print0 | sort -z |
    while IFS= read -r -d '' jar; do unzip -qqo "$jar" -x META-INF/MANIFEST.MF -d "$2"; done
}
unpack_classes "$out/aar/main" "$out/classes"
unpack_classes "$out/aar/test" "$out/test-classes"

# 2. resources: app res first (wins), then each AAR's res as overlay; one R per AAR package
args=(package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework"
      -J "$out/generated-sources/aapt" -F "$out/resources.ap_")
[ -d "$base/src/main/res" ] && args+=(-S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
extra=()
while IFS= read -r -d '' manifest; do
  dir=${manifest%/AndroidManifest.xml}
  if [ -d "$dir/res" ]; then
    # aapt (v1) lacks aapt2's <id name="x"/> shorthand; framework-res (API 29) lacks android:lStar (API 31),
    # which androidx.core's ColorStateListItem styleable names: make it a local attr with the same R field name;
    # aapt also rejects a format on an android: attr that a styleable reuses (constraintlayout)
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"[[:space:]]*/>#<attr name="\1"/>#g' {} +
    args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    lib=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
    [ -n "$lib" ] && [ "$lib" != "$pkg" ] && extra+=("$lib")
  fi
done < <(find "$out/aar/main" -name AndroidManifest.xml -print0 2>/dev/null | sort -z)
if [ ${#extra[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)")
fi
rm -rf "$out/generated-sources/aapt"; mkdir -p "$out/generated-sources/aapt"
aapt "${args[@]}"

# 3. Robolectric (binary resources mode) reads this from the test class path
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=$pkg
EOF
