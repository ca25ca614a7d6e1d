#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (target/aars-main.txt, target/aars-test.txt) onto the class
# paths and runs aapt once over the app's and the libraries' resources: R for every package and the
# resource package that Robolectric loads. Usage: build/aapt.sh <framework-res.apk>
set -euo pipefail
framework=$1
t=target
rm -rf "$t/aar" "$t/generated-sources/r" "$t/android"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/android"
res_dirs=()
packages=()
n=0
unpack() { # list-file classes-dir
    local list=$1 out=$2 aar d
    [ -s "$list" ] || return 0
    IFS=: read -r -a aars < "$list" || true
    for aar in "${aars[@]}"; do
        n=$((n + 1))
        d="$t/aar/$n"
        mkdir -p "$d"
        unzip -q -o "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            # exit code 11: the jar holds nothing outside META-INF
            [ -f "$jar" ] || continue
            unzip -q -o "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]
            # Kotlin needs a library's module file to see its top-level functions (main AARs only:
            # the test AARs' files are of a newer Kotlin than the compiler reads)
            if [ "$out" = "$t/classes" ]; then
                unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$out" || [ $? -eq 11 ]
            fi
        done
        [ -d "$d/res" ] && res_dirs+=(-S "$d/res")
        [ -d "$d/assets" ] && res_dirs+=(-A "$d/assets")
        if [ -s "$d/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
        fi
    done
}
unpack "$t/aars-main.txt" "$t/classes"
unpack "$t/aars-test.txt" "$t/test-classes"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_dirs[@]}" -I "$framework" \
    --extra-packages "$extra" \
    -J "$t/generated-sources/r" -F "$t/android/resources.ap_"
