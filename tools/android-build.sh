#!/usr/bin/env bash
# Run by Maven before compiling. Fetches the Android libraries listed in tools/android-*.libs
# (without their dependencies: the list is whole), unpacks their classes into target/classes
# and target/test-classes, and links the app's and the libraries' resources with Debian's aapt
# into target/app.ap_ (the resource package that Robolectric loads) and the libraries' R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/android

fetch() { # $1: main or test; $2: the class folder
  local dir=$out/$1 list=tools/android-$1.libs f name
  if cmp -s "$list" "$dir/fetched"; then return 0; fi
  rm -rf "$dir" && mkdir -p "$dir/aar" "$2"
  { echo "<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>android-$1</artifactId><version>1</version><dependencies>"
    grep -v '^#' "$list" | while IFS=: read -r g a v t; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${t:-aar}</type>"
      echo "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done
    echo "</dependencies></project>"; } > "$dir/pom.xml"
  mvn -B -q -f "$dir/pom.xml" org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies \
    -DoutputDirectory=libs
  for f in "$dir"/libs/*; do
    case $f in
      *.jar) unzip -qo "$f" -d "$2" -x 'META-INF/MANIFEST.MF' ;;
      *.aar) name=$(basename "$f" .aar)
        unzip -qo "$f" classes.jar 'libs/*' 'res/*' AndroidManifest.xml -d "$dir/aar/$name" 2>/dev/null || true
        for jar in "$dir/aar/$name/classes.jar" "$dir/aar/$name"/libs/*.jar; do
          [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/MANIFEST.MF'
        done ;;
    esac
  done
  # aapt v1 knows neither aapt2's <id name="x"/> form nor android:lStar (API 31).
  sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; /android:lStar/d' \
    "$dir"/aar/*/res/values*/*.xml 2>/dev/null || true
  cp "$list" "$dir/fetched"
}

fetch main target/classes
fetch test target/test-classes

if [ -z "$(find src/main/AndroidManifest.xml src/main/res src/main/assets tools -newer target/app.ap_ 2>/dev/null)" ] \
    && [ -f target/app.ap_ ]; then exit 0; fi
res=() packages=()
for d in "$out"/main/aar/*; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf "$out/r" && mkdir -p "$out/r"
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$out/r" -F target/app.ap_
# The app's own R is the committed one, with its ids.
rm "$out/r/ru/dalterel/mock/sbp/R.java"
javac -nowarn -d target/classes $(find "$out/r" -name R.java)
