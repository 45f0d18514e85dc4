#!/bin/sh
# Called by the pom with every dependency file: unpacks each AAR (its classes into target/classes,
# its res/ beside the app's), then one aapt call makes R.java and target/resources.ap_.
set -e
rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/classes target/generated-sources/r
n=0 res="" pkgs=""
for f; do
    case "$f" in *.aar) ;; *) continue ;; esac
    n=$((n + 1)) d=target/aar/$n
    unzip -qo "$f" -d $d
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d target/classes
    if [ -d $d/res ]; then
        res="$res -S $d/res"
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
    fi
done
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_
