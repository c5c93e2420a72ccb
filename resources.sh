#!/usr/bin/env bash
# Called by Maven (generate-sources) after the AARs are copied to target/aars.
# Puts each AAR's classes into target/classes, links src/main/res with the AARs' resources into
# target/resources.ap_ with aapt2, generates the libraries' R classes, and writes the
# test_config.properties that points Robolectric at the manifest and the resources.
# The ids of the committed R classes (com.dw.learngerman.R, androidx.fragment.R) are kept.
set -euo pipefail
framework=$1
target=$PWD/target
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/flat" "$target/classes/com/android/tools" "$target/generated-sources/r"

overlays=()
packages=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
    done
    if [ -d "$dir/res" ]; then
        [ -f "$target/flat/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$target/flat/$name.zip"
        overlays+=(-R "$target/flat/$name.zip")
    fi
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
    # androidx.fragment.R is committed.
    if [ -s "$dir/R.txt" ] && [ "$package" != androidx.fragment ]; then
        packages+=("$package")
    fi
done
rm -rf "$target/classes/META-INF"

aapt2 compile --dir src/main/res -o "$target/flat/app.zip"

# Every resource named in the committed R classes keeps its id: "type/name = 0x7f...".
for r in src/main/java/com/dw/learngerman/R.java src/main/java/androidx/fragment/R.java; do
    while read -r word1 word2 word3 word4 word5 word6 word7; do
        if [ "$word3" = final ] && [ "$word4" = class ]; then
            type=$word5
        elif [ "$word3" = int ] && [ "$type" != styleable ]; then
            name=$word4
            [ "$type" = style ] && name=${name//_/.}
            printf 'com.dw.learngerman:%s/%s = 0x%08x\n' "$type" "$name" "${word6%;}"
        fi
    done < "$r"
done > "$target/stable-ids.txt"

aapt2 link -o "$target/resources.ap_" -I "$framework" \
    --manifest src/main/AndroidManifest.xml --auto-add-overlay "${overlays[@]}" -R "$target/flat/app.zip" \
    --stable-ids "$target/stable-ids.txt" --non-final-ids \
    --java "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The app's R is committed; the generated one would clash with it.
rm "$target/generated-sources/r/com/dw/learngerman/R.java"

cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dw.learngerman
EOF
