#!/usr/bin/env bash
# Unpacks the AARs Maven copied to target/aars, puts their classes on the class path, compiles the app's
# and the AARs' resources with Debian's aapt into R classes and target/resources.ap_, makes mine's R2 from
# mine's R (as the ButterKnife Gradle plugin does) and tells Robolectric where the manifest and resources are.
set -euo pipefail
framework_res=$1
t=target
gen=$t/generated-sources/r
rm -rf $t/aar "$gen"
mkdir -p $t/aar "$gen" $t/classes $t/test-classes/com/android/tools
res_args=() packages=com.brivelor.baselib:com.brivelor.home:com.brivelor.mine
for aar in $t/aars/*.aar; do
    dir=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    case $dir in *androidx.test*) dest=$t/test-classes ;; *) dest=$t/classes ;; esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    "${assets[@]}" -I "$framework_res" -J "$gen" --extra-packages "$packages" -F $t/resources.ap_
sed 's/public final class R /public final class R2 /' "$gen/com/brivelor/mine/R.java" > "$gen/com/brivelor/mine/R2.java"
{
    echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
    echo "android_resource_apk=$PWD/$t/resources.ap_"
    if [ -d src/main/assets ]; then echo "android_merged_assets=$PWD/src/main/assets"; fi
} > $t/test-classes/com/android/tools/test_config.properties
