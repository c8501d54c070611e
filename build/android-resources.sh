#!/usr/bin/env bash
# Run by Maven at generate-sources. Unpacks the AARs that Maven copied to target/aars (their
# classes into target/classes), then runs Debian's aapt over the app's resources and theirs:
# R.java for the app and for each library package, and the resource APK that Robolectric loads.
set -euo pipefail
framework_res=$1
unpacked=target/aar-unpacked
mkdir -p "$unpacked" target/classes target/generated-sources/r
res_dirs=()
packages=com.jalvevia.bo4classcreator
for aar in target/aars/*.aar; do
  dir=$unpacked/$(basename "$aar" .aar)
  python3 -m zipfile -e "$aar" "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && python3 -m zipfile -e "$jar" target/classes
  done
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
done
# The app's own resources come first, so they win over a library's of the same name.
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I "$framework_res" -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$packages"
