#!/bin/bash
# Developer aid: compiles the Kotlin sources (src/main/java, stubs, aapt's R) into a private folder without touching
# target/classes, and prints the compiler's messages with paths under src/main/java.
# Needs one `mvn -B generate-sources` run first. Usage: build/check.sh [OUTDIR] [GREP-PATTERN]
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
bash "$ROOT/build/kotlinc.sh" "${1:-$(mktemp -d)}" "$ROOT/target/generated-sources/r" "$ROOT/src/main/java" "$ROOT/stubs" 2>&1 \
  | grep -E "${2:-.}"
