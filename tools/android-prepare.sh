#!/usr/bin/env bash
# Run by exec-maven-plugin (generate-sources): explode the AARs copied to target/aar*, put their
# classes into target/classes, run aapt (R.java for app + library packages, resources.ap_),
# write Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
T=${1:?usage: android-prepare.sh TARGET_DIR}
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
ASSETS=src/main/assets
command -v aapt >/dev/null || { echo "no aapt: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "no $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }
manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

for aar in "$T"/aar/*.aar "$T"/aar-test/*.aar; do
  [ -e "$aar" ] || continue
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  fi
done

# main AAR classes -> target/classes: on javac's and surefire's class path with no system scope
mkdir -p "$T/classes"
for jar in "$T"/aar/*/classes.jar; do unzip -qq -o "$jar" -d "$T/classes"; done
rm -rf "$T/classes/META-INF"   # AAR manifests/*.version

res_args=(-S src/main/res)     # first -S wins; AAR res are overlays
packages=()
for dir in "$T"/aar/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "${dir%/}/res"); fi
  pkg=$(manifest_package "$dir/AndroidManifest.xml"); [ -n "$pkg" ] && packages+=("$pkg")
done
for p in ${EXTRA_R_PACKAGES:-}; do packages+=("$p"); done
asset_args=(); [ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
set -x
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${asset_args[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
{ set +x; } 2>/dev/null

cfg="$T/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/$MANIFEST
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=$(manifest_package "$MANIFEST")
PROPS
