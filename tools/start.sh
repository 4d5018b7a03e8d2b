#!/usr/bin/env bash
# The start command: starts the local server and the app from its launcher under Robolectric
# (Android's stand-in here) with youti.server pointed at that server, then prints the texts of the
# screen in front and writes its picture (PNG). Usage: tools/start.sh [output folder]
# (default target/start). It builds as `mvn test` does, so it needs what the build needs.
set -euo pipefail
cd "$(dirname "$0")/.."
out=$(realpath -m "${1:-target/start}")
mkdir -p "$out"
if ! mvn -B -q test -Dtest=StartScreen -Dsurefire.failIfNoSpecifiedTests=false -Dstart.out="$out" > "$out/run.log" 2>&1; then
  tail -n 40 "$out/run.log"
  exit 1
fi
cat "$out/screen.txt"
echo "picture: $out/screen.png"
