#!/bin/sh
# Makes the AARs that Maven copied to target/aar/ (and target/aar-test/) usable without the Android Gradle plugin:
#  - classes.jar of compile-scope AARs -> target/classes, of test-only AARs -> target/test-classes
#  - Debian's aapt packages src/main/res + every AAR's res/ into target/resources.ap_ (read by Robolectric)
#    and writes R.java for the app, for com.pelletia.cn.lib and for each AAR's package.
set -e
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res="" pkgs="com.pelletia.cn.lib"
for a in $T/aar/*.aar; do
  d=${a%.aar}
  rm -rf $d && unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  [ -d $d/res ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -n 1)"
done
for a in $T/aar-test/*.aar; do
  unzip -p $a classes.jar > $T/aar-test/classes.jar && unzip -qo $T/aar-test/classes.jar -d $T/test-classes
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs" \
  -J $T/generated-sources/r -F $T/resources.ap_
