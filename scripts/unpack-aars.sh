#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the .aar dependencies that
# maven-dependency-plugin listed (their classes into target/classes, Robolectric's own test aars
# into target/test-classes), then runs aapt once over the app's and the aars' resources to write
# the R sources and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aars" "$t/generated-sources/r"
mkdir -p "$t/aars" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=()
pkgs=()

# $1: the list file, $2: where the classes go, $3: "res" when the aar's resources are the app's
unpack() {
    local files f d j
    IFS=: read -ra files < "$1" || true
    for f in "${files[@]}"; do
        if [ -z "$f" ]; then continue; fi
        d="$t/aars/$(basename "$f" .aar)"
        unzip -qo "$f" -d "$d"
        if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2"; fi
        for j in "$d"/libs/*.jar; do
            if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
        done
        if [ "$3" = res ]; then
            if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
            if [ -s "$d/R.txt" ]; then
                pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
            fi
        fi
    done
}

unpack "$t/aars.txt" "$t/classes" res
unpack "$t/test-aars.txt" "$t/test-classes" no

assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" "${assets[@]}" \
    --extra-packages "$extra" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
