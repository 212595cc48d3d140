#!/usr/bin/env bash
# Run by the build (generate-sources) after maven-dependency-plugin copied the AARs and jars to target/aar/{main,test}.
#  1. jetifies the support-library based archives (tools/Jetify.java, with the plugin class path given as $2);
#  2. aapt: R for com.alvotra.android, its module packages and every AAR package, and the resource apk for Robolectric;
#  3. unpacks the AAR classes (and the jetified jars) into target/aar-classes and target/classes.
set -euo pipefail
BASEDIR=${1:?basedir}
JETIFIER_CP=${2:?jetifier class path}
TARGET=$BASEDIR/target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
APP_PACKAGES=com.alvotra.android.car:com.alvotra.android.carowner_order:com.alvotra.android.create_order:com.alvotra.android.discovery:com.alvotra.android.home:com.alvotra.android.journey:com.alvotra.android.long_rent:com.alvotra.android.message:com.alvotra.android.mine:com.alvotra.android.order_detail:com.alvotra.android.ui.common:com.alvotra.common:io.rong.imkit:tech.cylavik.component.webviewbridge:com.squareup.timessquare

# 0. React Native's AAR is served only inside its npm package
RN=$TARGET/aar/main/react-native.aar
if [ ! -f "$RN" ]; then
  mkdir -p "$TARGET/npm"
  (cd "$TARGET/npm" && npm pack --silent react-native@0.34.1 >/dev/null)
  tar -xzf "$TARGET/npm/react-native-0.34.1.tgz" -C "$TARGET/npm" package/android/com/facebook/react/react-native/0.34.1/react-native-0.34.1.aar
  mv "$TARGET/npm/package/android/com/facebook/react/react-native/0.34.1/react-native-0.34.1.aar" "$RN"
fi

# 1. jetify every archive that still refers to the support library
JET=()
for f in "$TARGET"/aar/main/*.aar "$TARGET"/aar/main/*.jar; do
  [ -f "$f" ] || continue
  { case "$f" in *.aar) unzip -p "$f" classes.jar > "$TARGET/probe.jar"; unzip -p "$TARGET/probe.jar" ;; *) unzip -p "$f" ;; esac
    unzip -p "$f" 'res/*'; } > "$TARGET/probe.bin" 2>/dev/null || true
  if grep -aq 'android[/.]support[/.]' "$TARGET/probe.bin"; then
    mkdir -p "$TARGET/aar/jetified"; JET+=("$f=$TARGET/aar/jetified/$(basename "$f")")
  fi
done
if [ ${#JET[@]} -gt 0 ]; then
  rm -f "$TARGET/probe.jar" "$TARGET/probe.bin"
  java -cp "$JETIFIER_CP" "$BASEDIR/tools/Jetify.java" "${JET[@]}"
  for pair in "${JET[@]}"; do mv -f "${pair#*=}" "${pair%%=*}"; done
fi

for scope in main test; do
  for aar in "$TARGET"/aar/$scope/*.aar "$TARGET"/aar/$scope/*.apklib; do
    [ -f "$aar" ] || continue
    d=${aar%.*}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  done
done

GEN=$TARGET/generated-sources/r
rm -rf "$GEN" "$TARGET/generated-sources/apklib" "$TARGET/aar-res" "$TARGET/android-ext" "$TARGET/aar-classes"
mkdir -p "$GEN" "$TARGET/aar-res" "$TARGET/android-ext/res/values" "$TARGET/aar-classes" "$TARGET/classes" "$TARGET/test-classes"

# apklibs ship sources: they are compiled with the app
mkdir -p "$TARGET/generated-sources/apklib"
for src in "$TARGET"/aar/main/*/src; do cp -r "$src/." "$TARGET/generated-sources/apklib/"; done

# 2. each AAR's (and apklib's) res/, with aapt2-only syntax rewritten for aapt 1
RES_ARGS=()
PKGS=()
for dir in "$TARGET"/aar/main/*/; do
  name=$(basename "$dir")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$TARGET/aar-res/$name"
    find "$TARGET/aar-res/$name" -path '*/values*/*.xml' -exec \
      sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    RES_ARGS+=(-S "$TARGET/aar-res/$name")
    PKGS+=("$pkg")
  fi
done

# attrs newer than Debian's framework-res (API 29) that the AARs use
cat > "$TARGET/android-ext/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$TARGET/android-ext/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$TARGET/android-ext/AndroidManifest.xml" -S "$TARGET/android-ext/res" \
  -F "$TARGET/android-ext/android-ext.apk"

EXTRA=$(IFS=:; echo "$APP_PACKAGES:${PKGS[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -S "$BASEDIR/src/main/res" "${RES_ARGS[@]}" -A "$BASEDIR/src/main/assets" \
  -I "$FRAMEWORK" -I "$TARGET/android-ext/android-ext.apk" \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$TARGET/app-resources.ap_" 2>&1 | { grep -v 'ResourceType W' || true; }
[ -f "$TARGET/app-resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

# 3. library classes onto the class paths
for jar in "$TARGET"/aar/main/*/classes.jar "$TARGET"/aar/main/*/libs/*.jar "$TARGET"/aar/main/*.jar; do
  [ -f "$jar" ] && unzip -qqo "$jar" -d "$TARGET/aar-classes" -x 'META-INF/*'
done
cp -r "$TARGET/aar-classes/." "$TARGET/classes/"
for jar in "$TARGET"/aar/test/*/classes.jar "$TARGET"/aar/test/*/libs/*.jar; do
  [ -f "$jar" ] && unzip -qqo "$jar" -d "$TARGET/test-classes" -x 'META-INF/*'
done
[ -f "$TARGET/cp-deps.txt" ] && echo "$(cat "$TARGET/cp-deps.txt"):$TARGET/aar-classes" > "$TARGET/cp.txt"
echo "android-res: R for ${#PKGS[@]} AAR packages + app, resource apk $TARGET/app-resources.ap_"
