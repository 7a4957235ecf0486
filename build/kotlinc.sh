#!/bin/bash
# Compiles Kotlin sources with kotlinc 1.9.24 (and the kotlinx-serialization plugin) against the compile class path.
# Usage: build/kotlinc.sh OUTDIR SOURCE-ROOT...   (run after `mvn generate-sources`, which writes the class path)
set -eo pipefail
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
T="$ROOT/target"
OUT="$1"; shift
KC="$(ls "$T"/kotlinc/*.jar | grep -v serialization | paste -sd:)"
SER="$(ls "$T"/kotlinc/kotlin-serialization-compiler-plugin-*.jar)"
CP="$T/classes:$(cat "$T/classpath.txt")"
mkdir -p "$OUT"
java -Xmx4g -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -Xplugin="$SER" -jvm-target 11 -nowarn -no-stdlib -no-reflect \
  -Xnullability-annotations=@android.annotation:warn -module-name app -cp "$CP" -d "$OUT" "$@"
