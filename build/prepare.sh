#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources): takes Cordova's sources from npm,
# puts each AAR's classes on the class path, has Debian's aapt make R and the resource
# package, and tells Robolectric where they are.
set -euo pipefail
T="$1"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$T/npm" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
for pkg in cordova-android@8.1.0 cordova-plugin-device@2.0.3 cordova-plugin-dialogs@2.0.2; do
  name="${pkg%@*}"
  if [ ! -d "$T/npm/$name/package" ]; then
    mkdir -p "$T/npm/$name"
    (cd "$T/npm/$name" && npm pack --silent "$pkg" >/dev/null && tar xzf ./*.tgz)
  fi
done

resdirs=()
packages=(com.pridalia.whatsnew com.pridalia.cardcontrols com.pridalia.coremodule com.pridalia.courtesypay
  com.pridalia.marketing com.pridalia.touchid com.pridalia.zelle nz.co.lorvario.service nz.co.lorvario.toolkit)
for aar in "$T"/aar/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$T/aar/x/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
  fi
  # test-only AARs (androidx.test) go on the test class path only
  case "$name" in monitor-*|core-1*|runner-*) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  [ -n "$pkg" ] && packages+=("$pkg")
  # androidx's res repeats the support library's with other formats: its R comes from the support res
  case "$pkg" in androidx.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
  fi
done

assets=()
[ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
extra="$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx org.velravia.mobilebanking | paste -sd:)"
aapt package -f -m --auto-add-overlay \
  -J "$T/generated-sources/r" \
  -M "$ROOT/src/main/AndroidManifest.xml" \
  -S "$ROOT/src/main/res" "${resdirs[@]}" \
  "${assets[@]}" -I "$FRAMEWORK" \
  -F "$T/resources.ap_" \
  --extra-packages "$extra"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$ROOT/src/main/assets
android_custom_package=org.velravia.mobilebanking
PROPS
