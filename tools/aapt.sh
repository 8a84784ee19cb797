#!/bin/sh
# Puts the unpacked AARs' classes on the class path (target/classes) and merges the app's and the
# AARs' resources with Debian's aapt: R classes for the app and each library with resources, and
# the resource apk that Robolectric runs the app on.
# Usage: tools/aapt.sh <dir of the copied .aar files> <target dir>
set -e
aars=$1
target=$2
out=$target/generated-sources/r
apk=$target/resources.ap_
manifest=$target/AndroidManifest.xml
framework=/usr/share/android-framework-res/framework-res.apk
# As in an Android build, the app's package (BuildConfig.APPLICATION_ID) replaces the manifest's
# package, which stays the namespace of R and of the relative class names.
namespace=london.secondscreen
application_id=london.secondscreen.handmade

mkdir -p "$target/classes" "$out"
if [ ! -f "$target/classes/.aars" ] || [ -n "$(find "$aars" -name '*.aar' -newer "$target/classes/.aars")" ]; then
  for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar" classes.jar res AndroidManifest.xml R.txt)
    (cd "$target/classes" && jar xf "$dir/classes.jar")
  done
  for aar in "$aars"/test/*.aar; do
    (cd "$aars/test" && jar xf "$aar" classes.jar && mv classes.jar "${aar%.aar}.jar")
  done
  rm -rf "$target/classes/META-INF"
  # A stand-in in stubs/lib replaces a library class of the same name.
  for stub in $(cd stubs/lib && find . -name '*.java'); do
    rm -f "$target/classes/${stub%.java}.class" "$target/classes/${stub%.java}"\$*.class
  done
  touch "$target/classes/.aars"
fi

if [ -f "$apk" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/assets "$aars" -newer "$apk" 2>/dev/null | head -1)" ]; then
  exit 0
fi
sed -e "s/package=\"$namespace\"/package=\"$application_id\"/" \
    -e "s/\(android:[A-Za-z]*=\"\)\./\1$namespace./g" \
    -e "s/\\\${applicationId}/$application_id/g" src/main/AndroidManifest.xml > "$manifest"

set -- -S src/main/res
packages=
for dir in "$aars"/*; do
  # androidx's resources clash with the support library's; only its classes are needed (by
  # Firebase's measurement code).
  case $dir in */androidx-*) continue ;; esac
  if [ -d "$dir/res" ]; then
    set -- "$@" -S "$dir/res"
  fi
  if [ -s "$dir/R.txt" ]; then
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages=${packages:+$packages:}$package
  fi
done
assets=
if [ -d src/main/assets ]; then
  assets="-A src/main/assets"
fi
rm -rf "$out"
mkdir -p "$out"
aapt package -f -m --auto-add-overlay -J "$out" -M "$manifest" --custom-package $namespace "$@" $assets \
  -I "$framework" --extra-packages "$packages" -F "$apk"
