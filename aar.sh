#!/bin/sh
# Run by Maven (generate-sources). Input: the AARs that maven-dependency-plugin copied to
# target/aars/<scope>/. Puts their classes on the class paths, compiles app + library resources
# with aapt v1 into target/resources.ap_ and R.java files, and tells Robolectric where they are.
set -eu
T=target FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
S= P=
for f in $T/aars/*/*.aar; do
  d=$T/aar/$(basename $f .aar)
  mkdir -p $d && unzip -qo $f -d $d
  case $f in $T/aars/test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $out -x META-INF/MANIFEST.MF; done
  if [ -n "$(ls $d/res 2>/dev/null)" ]; then
    # aapt v1 (API 29) knows neither the <id name=".."/> shorthand nor android:lStar (API 31):
    # write the id the long way; turn core's android:lStar into a private attr of the same R field name
    find $d/res -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item name="\1" type="id"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#' {} +
    S="$S -S $d/res"
  fi
  # an R class for every library that has resource symbols
  [ ! -s $d/R.txt ] || P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -n1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -I "$FW" \
  --extra-packages "${P#:}" -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=io.github.galvotra.canopenplusplus
PROPS
