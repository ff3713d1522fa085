#!/usr/bin/env bash
# Build step (run by the pom at generate-sources): unpacks the AARs that Maven copied into
# target/aar/{main,test}, puts their classes on the class path (target/classes, target/test-classes),
# and links src/main/res with the AARs' res/ through Debian's aapt into target/resources.ap_,
# writing R.java for the app and for each library package into target/generated-sources/aapt.
set -euo pipefail
BASE=$1 T=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FRAMEWORK ] ||
  { echo "android-prep: needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2; exit 1; }

unpack() { # $1 = main|test, $2 = class output dir
  mkdir -p "$T/aar-unpacked/$1" "$2"
  for aar in "$T/aar/$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$T/aar-unpacked/$1/$(basename "$aar" .aar)"
    if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
      rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
      for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
      done
      touch "$d/.done"
    fi
  done
  rm -f "$2/module-info.class"
}
unpack main "$T/classes"
unpack test "$T/test-classes"

res=() packages=()
[ -d "$BASE/src/main/res" ] && res+=(-S "$BASE/src/main/res")
for d in $(ls -d "$T"/aar-unpacked/main/*/ | sort); do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "${d%/}/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
[ -d "$BASE/src/main/assets" ] && assets+=(-A "$BASE/src/main/assets")
for d in "$T"/aar-unpacked/main/*/assets; do [ -d "$d" ] && assets+=(-A "$d"); done # as the merger joins the AARs' assets
rm -rf "$T/generated-sources/aapt" && mkdir -p "$T/generated-sources/aapt"
cmd=(aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I $FRAMEWORK "${res[@]}"
     "${assets[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$T/generated-sources/aapt" -F "$T/resources.ap_")
echo "${cmd[@]}" > "$T/aapt-command.txt"
"${cmd[@]}"
