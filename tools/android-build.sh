#!/usr/bin/env bash
# Build steps that Maven has no plugin for, run by exec-maven-plugin (see pom.xml):
#   resources    unpack the AARs (classes onto the class path, res/ to aapt), run Debian's aapt for R and the
#                resource APK that Robolectric reads, and lay out target/app-src: the sources in the build
#                (src/main/java less tools/left-out.txt, plus the library stand-ins in stubs/libs/src)
#   kotlin-main  kotlinc 1.7.22 with the Android Extensions plugin over target/app-src and R
#   kotlin-test  kotlinc over the tests and the stand-in server and host in stubs/
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
KOTLIN=1.7.22
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() { # aar folder, unpack root, classes folder
  mkdir -p "$2" "$3"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local d="$2/$(basename "$aar" .aar)"
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$3"
    # aapt v1 does not know newer tooling's <id name=""/> shorthand
    for f in "$d"/res/values*/*.xml; do
      [ -e "$f" ] && sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$f"
    done
  done
  return 0
}

# the class path of a scope, with android-all stripped of the Kotlin 1.9 module files that kotlinc 1.7 rejects
classpath() {
  local all stripped="$T/android-all-compile.jar"
  all=$(tr ':' '\n' < "$T/classpath-$1.txt" | grep '/android-all-' || true)
  if [ -n "$all" ] && [ ! -f "$stripped" ]; then
    python3 - "$all" "$stripped" <<'EOF'
import sys, zipfile
with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], 'w') as out:
    for item in src.infolist():
        if not item.filename.endswith('.kotlin_module'):
            out.writestr(item, src.read(item))
EOF
  fi
  tr ':' '\n' < "$T/classpath-$1.txt" | sed "s#.*/android-all-.*#$stripped#" | paste -sd:
}

kotlinc() { # output folder, class path, sources...
  local out=$1 cp=$2; shift 2
  rm -rf "$out" && mkdir -p "$out"
  {
    echo "-no-stdlib -no-reflect -jvm-target 1.8 -nowarn -d $out"
    echo "-cp $cp"
    echo "-Xplugin=$T/kotlinc-plugins/kotlin-android-extensions-$KOTLIN.jar"
    echo "-P plugin:org.jetbrains.kotlin.android:package=com.norbevia.app"
    echo "-P plugin:org.jetbrains.kotlin.android:variant=main;src/main/res"
    echo "-Xnullability-annotations=@android.annotation:warn -Xnullability-annotations=@androidx.annotation:warn"
    printf '%s\n' "$@"
  } > "$out.args"
  java -Xmx4g -Xss8m -cp "$T/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler "@$out.args"
}

case "$1" in
resources)
  unpack "$T/aars/main" "$T/aar" "$T/classes"
  unpack "$T/aars/test" "$T/aar-test" "$T/test-classes"
  res=(-S src/main/res) packages=(com.norbevia.coachcatalystlive)
  for d in "$T"/aar/*; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
  assets=()
  [ -d src/main/assets ] && assets=(-A src/main/assets)
  rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" --custom-package com.norbevia.app \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" -F "$T/resources.ap_"
  mkdir -p "$T/test-classes/com/android/tools"
  printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.norbevia.app\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
  # the sources in the build: a tree of links, so that the files left out stay where they are
  rm -rf "$T/app-src" && mkdir -p "$T/app-src"
  (cd src/main/java && find . -type f | sed 's#^\./##' | sort) > "$T/all-sources.txt"
  grep -v '^#' tools/left-out.txt | sed '/^$/d' | sort > "$T/left-out.txt"
  comm -23 "$T/all-sources.txt" "$T/left-out.txt" | while read -r f; do
    mkdir -p "$T/app-src/$(dirname "$f")" && ln -s "$PWD/src/main/java/$f" "$T/app-src/$f"
  done
  [ -d stubs/libs/src ] && (cd stubs/libs/src && find . -type f) | while read -r f; do
    mkdir -p "$T/app-src/$(dirname "$f")" && ln -s "$PWD/stubs/libs/src/$f" "$T/app-src/$f"
  done
  echo "sources in the build: $(comm -23 "$T/all-sources.txt" "$T/left-out.txt" | wc -l) of $(wc -l < "$T/all-sources.txt"); left out: $(wc -l < "$T/left-out.txt")"
  ;;
kotlin-main)
  # compiled again only when a source, a resource or the left-out list changed since the last compile
  if [ ! -f "$T/kotlin-classes.stamp" ] || [ -n "$(find src/main stubs/libs/src tools/left-out.txt -newer "$T/kotlin-classes.stamp" | head -1)" ]; then
    rm -f "$T/kotlin-classes.stamp" && touch "$T/kotlin-classes.next"
    kotlinc "$T/kotlin-classes" "$(classpath main):$T/classes" "$T/app-src" "$T/generated-sources/r"
    mv "$T/kotlin-classes.next" "$T/kotlin-classes.stamp"
  fi
  cp -r "$T/kotlin-classes/." "$T/classes/"
  ;;
kotlin-test)
  src=()
  for d in src/test/java stubs/server/src stubs/host/src; do [ -d "$d" ] && src+=("$d"); done
  [ ${#src[@]} -gt 0 ] || exit 0
  kotlinc "$T/kotlin-test-classes" "$(classpath test):$T/classes:$T/test-classes" "${src[@]}"
  cp -r "$T/kotlin-test-classes/." "$T/test-classes/"
  ;;
esac
