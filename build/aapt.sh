#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts each classes.jar's classes on the class
# path (target/classes, or target/test-classes for test-only AARs), and links the manifest, the
# app's res/ and every AAR's res/ with Debian's aapt2 (package aapt) into target/resources.apk, writing R for the
# app and for each library package. Also writes Robolectric's test_config.properties.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/aapt $T/assets
stamp=$T/aar/.unpacked
if [[ ! -f $stamp || -n $(find $T/aar -maxdepth 1 -name '*.aar' -newer $stamp) ]]; then
  for f in $T/aar/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    dest=$T/classes
    case $(basename "$f") in monitor-*|core-1.*-test*) dest=$T/test-classes;; esac
    [[ -f $d/classes.jar ]] && unzip -q -o "$d/classes.jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
  done
  # aapt1 takes a format given to an android: attribute inside a declare-styleable as a second
  # definition: drop it in the unpacked copy.
  for v in $T/aar/*/res/values/values.xml; do
    # Newer AARs write <id name=".."/>, which aapt1 does not know.
    sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$v"
  done
  for v in $T/aar/constraintlayout-*/res/values/values.xml; do
    [[ -f $v ]] && python3 - "$v" <<'PY'
import re, sys
p = sys.argv[1]
s = re.sub(r'<attr (format="[^"]*" )?name="(android:\w+)"( format="[^"]*")?\s*/>', r'<attr name="\2"/>', open(p).read())
def dedupe(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr name="(android:\w+)"/>', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)
open(p, 'w').write(re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, s, flags=re.S))
PY
  done
  # material, pictureselector and Amplify core refer forward to ids with @id/ before any @+id/
  # declares them: declare them.
  for m in $T/aar/material-*/res $T/aar/pictureselector-*/res $T/aar/core-2.*/res; do
    [[ -d $m ]] || continue
    mkdir -p $m/values
    { grep -rhoE '@id/[A-Za-z0-9_]+' $m/layout* $m/xml 2>/dev/null || true; } | sort -u | sed -E 's#@id/(.*)#<item type="id" name="\1"/>#' \
      | { echo '<resources>'; cat; echo '</resources>'; } > $m/values/zz_forward_ids.xml
  done
  touch $stamp
fi
# Each AAR's res is compiled once after unpacking; the app's res on every build. With
# --auto-add-overlay the app's resources, given last, win over the libraries'.
flat=()
pkgs=()
for d in $T/aar/*/; do
  [[ -d $d/res ]] || continue
  z=$T/aar/$(basename "$d").flat.zip
  [[ -f $z && $z -nt $stamp ]] || aapt2 compile --dir "${d}res" -o "$z"
  flat+=(-R "$z")
  p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [[ -n $p ]] && pkgs+=("$p")
done
rm -f $T/app-res.flat.zip
aapt2 compile --dir src/main/res -o $T/app-res.flat.zip
flat+=(-R $T/app-res.flat.zip)
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf $T/generated-sources/aapt; mkdir -p $T/generated-sources/aapt
assets=()
[[ -d src/main/assets ]] && assets=(-A src/main/assets)
aapt2 link -o $T/resources.apk -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --java $T/generated-sources/aapt \
  --extra-packages "$extra" --auto-add-overlay --no-version-vectors "${assets[@]}" "${flat[@]}"
top=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$top/$T/resources.apk
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/${assets[1]:-$T/assets}
android_custom_package=com.cylevan.trolmasterapp
PROPS
