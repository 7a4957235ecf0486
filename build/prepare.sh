#!/bin/bash
# Build step (generate-sources): unpacks the AAR dependencies, links the resources with aapt
# into R classes and a resource package, and lays out the Java sources for javac.
set -euo pipefail
FRAMEWORK_RES="$1"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
T="$ROOT/target"
mkdir -p "$T/classes" "$T/aar-unpacked" "$T/generated-sources/r" "$T/robolectric-config/com/android/tools"

RES_ARGS=()
PKGS=()
for aar in "$T"/aars/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$T/aar-unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || true; fi
    for jar in "$dir"/libs/*.jar; do if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || true; fi; done
  fi
  # The old support library's resources repeat androidx core's attributes, which aapt rejects; SwipeLayout uses
  # only support-compat classes that read none of them, so its resources stay out.
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ "$name" != support-compat-* ]]; then
    RES_ARGS+=(-S "$dir/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# The tree's own R.java is replaced by aapt's: the compilers read a copy of the sources without it,
# and without the paths that build/excluded.txt lists (parts that do not compile yet).
rm -rf "$T/main-src" && mkdir -p "$T/main-src"
EXCL=()
if [ -f "$ROOT/build/excluded.txt" ]; then
  while read -r p; do [ -n "$p" ] && [ "${p:0:1}" != "#" ] && EXCL+=(! -path "./$p*"); done < "$ROOT/build/excluded.txt"
fi
(cd "$ROOT/src/main/java" && find . \( -name '*.java' -o -name '*.kt' \) ! -path './com/lorrenex/app/R.java' "${EXCL[@]}" -print0 \
  | xargs -0 -r cp --parents -t "$T/main-src")

EXTRA="$(IFS=:; echo "${PKGS[*]}")"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -J "$T/generated-sources/r" -M "$ROOT/src/main/AndroidManifest.xml" \
  -S "$ROOT/src/main/res" "${RES_ARGS[@]}" -I "$FRAMEWORK_RES" \
  -F "$T/resources.ap_" --extra-packages "$EXTRA"

cat > "$T/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.lorrenex.app
PROPS

# The native library that utils/WeCardioJni loads (stand-in source in stubs/native).
JDK="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}"
mkdir -p "$T/native"
gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" "$ROOT/stubs/native/wecardio.c" -o "$T/native/libwecardio.so" -lm
