#!/usr/bin/env bash
# Resource step of the Maven build (run by maven-antrun-plugin in generate-sources).
# Unpacks the AARs that maven-dependency-plugin copied to $T/aar: their classes go to
# $T/classes, their res/ dirs and manifest packages go to Debian's aapt, which writes R for the
# app and each AAR package to $T/generated-sources/r and the resource apk to $T/resources.ap_.
# Assets of the app and the AARs are merged into $T/merged-assets.
set -euo pipefail
T=$1
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-unpacked" "$T/generated-sources/r" "$T/merged-assets"
mkdir -p "$T/aar-unpacked" "$T/generated-sources/r" "$T/merged-assets" "$T/classes"
res=(-S src/main/res)
pkgs=()
for aar in "$T"/aar/*.aar; do
    d="$T/aar-unpacked/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
    done
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/merged-assets/"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        # aapt 1 rejects <id name="x"/> and a format on an android: attr in declare-styleable.
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
        res+=(-S "$d/res")
        pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        # androidx.recyclerview's R is a source file of the app (src/main/java/androidx/recyclerview).
        [ "$pkg" != "androidx.recyclerview" ] && pkgs+=("$pkg")
    fi
done
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/merged-assets/"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml "${res[@]}" -A "$T/merged-assets" -I "$FRAMEWORK" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
