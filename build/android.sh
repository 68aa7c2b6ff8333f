#!/usr/bin/env bash
# Build step: unpacks the AARs that maven-dependency-plugin copied into target/aars (their
# classes.jar and libs/*.jar into target/classes, where the compilers and the tests find them),
# merges their assets with the app's, then, with Debian's aapt, makes the R classes of the app and
# of every AAR that ships resources, and the resource table (resources.ap_) that Robolectric loads through
# com/android/tools/test_config.properties.
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
mkdir -p "$target/classes/com/android/tools" "$target/generated-sources/r"
for aar in "$target"/aars/*.aar; do
    dir=${aar%.aar}
    [ "$dir/.done" -nt "$aar" ] && continue
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    # Old aapt knows ids only as <item type="id">, not as aapt2's <id> tag.
    find "$dir" -path '*/res/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    # Attributes newer than Debian's framework-res (API 29) are left out of the styleables.
    find "$dir" -path '*/res/values*/*.xml' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar" && rm -rf META-INF/MANIFEST.MF)
    done
    touch "$dir/.done"
done
res_args=(-S "$base/src/main/res")
packages=()
for dir in "$target"/aars/*/; do
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
# The app's assets and the AARs' (pdfbox-android's fonts and glyph lists...), merged as a build would.
assets=$target/merged-assets
rm -rf "$assets" && mkdir -p "$assets"
for dir in "$target"/aars/*/assets "$base/src/main/assets"; do
    [ -d "$dir" ] && cp -r "$dir"/. "$assets"/
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$assets" \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    ${extra:+--extra-packages "$extra"}
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$assets
android_custom_package=com.dorlaza.iachat
PROPS
