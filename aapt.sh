#!/usr/bin/env bash
# Run by Maven (generate-sources) after the AARs are copied to target/aars: unpacks them, puts
# their classes on the class paths, links the app's and their resources with Debian's aapt into R
# for every package and a resources APK, and tells Robolectric where manifest, APK and assets are.
# The assets are the two fonts the code loads: copies of Debian's DejaVu Sans ExtraLight and
# DejaVu Sans (fonts-dejavu-core) under the names it gives.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
mkdir -p "$t/assets/font" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
f=/usr/share/fonts/truetype/dejavu
cp "$f/DejaVuSans-ExtraLight.ttf" "$t/assets/font/renexthin.otf"
cp "$f/DejaVuSans.ttf" "$t/assets/font/renemedium.otf"
res=(-S src/main/res)
pkgs=()
for a in "$t"/aars/*.aar; do
  d=${a%.aar}/
  unzip -qo "$a" -d "$d"
  # Robolectric brings these two, for the tests only.
  case "$d" in *.monitor/|*.espresso-idling-resource/) out=$t/test-classes ;; *) out=$t/classes ;; esac
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  [ -d "$d"res ] && res+=(-S "$d"res)
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -n 1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A "$t/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$t/assets
android_custom_package=ahmad.appiques.mtdm
EOF
