#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the AAR dependencies on the
# class paths, makes R (and R2) with Debian's aapt, and tells Robolectric where the resources are.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-res $T/generated-sources/r
mkdir -p $T/classes $T/test-classes/com/android/tools $T/aar-res $T/generated-sources/r
res_args=(); pkgs=()
unpack() { # $1 = aar, $2 = classes dir
  local name; name=$(basename "$1" .aar); local d=$T/aar-res/$name
  mkdir -p "$d"; unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$j" -d "$2"; done
  case "$name" in support-*) return;; esac  # classes only: its resources clash with androidx's
  if [ -d "$d/res" ]; then
    { grep -rl '<id name=' "$d/res" || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
}
for a in $T/aar/main/*.aar; do unpack "$a" $T/classes; done
for a in $T/aar/test/*.aar; do unpack "$a" $T/test-classes; done
# the app's own module packages that import R (and R2)
mods=(com.pelvavex.cache com.pelvavex.course_details com.pelvavex.message com.pelvavex.module_playback com.pelvavex.module_video)
extra=$(IFS=:; echo "${pkgs[*]}:${mods[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
for m in "${mods[@]}"; do
  d=$T/generated-sources/r/${m//.//}
  sed 's/public final class R {/public final class R2 {/; s/^package .*/&/' "$d/R.java" > "$d/R2.java"
done
here=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$here/$T/resources.ap_
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_merged_assets=$here/src/main/assets
android_custom_package=com.pelvavex.youti.app
P
