#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts each classes.jar's classes on the class
# path (target/classes, or target/test-classes for test-only AARs), and links the manifest, the
# app's res/ and every AAR's res/ with Debian's aapt into target/resources.apk, writing R for the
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
  # material and pictureselector refer forward to ids with @id/ before any @+id/ declares them:
  # declare them.
  for m in $T/aar/material-*/res $T/aar/pictureselector-*/res; do
    [[ -d $m ]] || continue
    mkdir -p $m/values
    grep -rhoE '@id/[A-Za-z0-9_]+' $m/layout* 2>/dev/null | sort -u | sed -E 's#@id/(.*)#<item type="id" name="\1"/>#' \
      | { echo '<resources>'; cat; echo '</resources>'; } > $m/values/zz_forward_ids.xml
  done
  touch $stamp
fi
res=(-S src/main/res)
pkgs=()
for d in $T/aar/*/; do
  [[ -d $d/res ]] && res+=(-S "${d}res")
  if [[ -f $d/AndroidManifest.xml ]]; then
    p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [[ -n $p && -d $d/res ]] && pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf $T/generated-sources/aapt; mkdir -p $T/generated-sources/aapt
assets=()
[[ -d src/main/assets ]] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/aapt --extra-packages "$extra" -F $T/resources.apk
top=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$top/$T/resources.apk
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/${assets[1]:-$T/assets}
android_custom_package=com.cylevan.trolmasterapp
PROPS
