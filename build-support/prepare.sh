#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources). Maven puts no AAR on a class path, so this
# unpacks each AAR that copy-dependencies left in target/aars: its classes into target/classes
# (androidx.test ones, for the tests, into target/test-classes), its res/ for aapt. Then Debian's aapt compiles the
# app's resources with the libraries' ones, generates R for every package and writes the
# resource table that Robolectric loads (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=$root/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/unpacked" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

res_args=()
packages=com.galdedex.assistmanager:com.galdedex.mhc:galdedex.water.lib
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/unpacked/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt1 reads no <id name=".."/> tag.
    if [ -d "$dir/res" ]; then
      grep -rlE '<id name=' "$dir/res" 2>/dev/null | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' || true
    fi
  fi
  dest=$t/classes
  case "$name" in monitor-*|espresso-*) dest=$t/test-classes ;; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$t/generated-sources/r" --extra-packages "$packages" \
  -F "$t/resources.ap_"
# R is compiled here: the compiler's excludes leave out the committed R.java files, whose paths
# the generated ones share.
find "$t/generated-sources/r" -name R.java | sort > "$t/r-sources.txt"
# The app's classes inline R's ids: when R changes, they are dropped so that all are compiled anew.
sum=$(cat $(cat "$t/r-sources.txt") | md5sum)
if [ "$sum" != "$(cat "$t/r-sum.txt" 2>/dev/null)" ]; then
  rm -rf "$t/classes/com/galdedex" "$t/classes/galdedex" "$t/test-classes/com/galdedex" "$t/test-classes/galdedex"
  echo "$sum" > "$t/r-sum.txt"
fi
javac -nowarn -d "$t/classes" @"$t/r-sources.txt"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.galdedex
EOF
