#!/bin/bash
# Run by Maven: puts the library AARs on the class path, makes R and the resource apk with aapt,
# and tells Robolectric where they are.
set -e
cd target
rm -rf aars && mkdir -p aars classes test-classes/com/android/tools generated-sources/r
res=() pkgs=()
for a in aar/*.aar; do
  d=aars/$(basename "$a" .aar) && unzip -qo "$a" -d "$d"
  case $a in
    aar/androidx.*) out=test-classes ;;
    *) out=classes
       [ -d "$d/res" ] && res+=(-S "$d/res")
       pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)") ;;
  esac
  unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J generated-sources/r -F app.apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.quarozo.newbeginning\n' \
  "$PWD/../src/main/AndroidManifest.xml" "$PWD/app.apk" > test-classes/com/android/tools/test_config.properties
