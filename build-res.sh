#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths and makes R and resources.ap_ with aapt.
set -euo pipefail
cd "$(dirname "$0")"
T=target; X=$T/exploded; mkdir -p $X $T/classes $T/test-classes $T/generated-sources/aapt
FW=/usr/share/android-framework-res/framework-res.apk
res=(-S src/main/res -S stubs/res); pkgs="com.welsalia.base:com.welsalia.common:com.hjq.shape"
for aar in $T/aars/all/*.aar; do
  n=$(basename "$aar" .aar); d=$X/$n
  if [ -f "$T/aars/main/$n.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out" 2>/dev/null || true; done
    if [ -d "$d/res" ]; then
      # aapt 1 can't read some newer resource syntax: rewrite the exploded copy
      find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      find "$d/res" -name '*.xml' ! -path '*values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      find "$d/res" -path '*values*' -name '*.xml' -exec python3 - {} + <<'PY'
import re, sys
for f in sys.argv[1:]:
    s = open(f, encoding='utf-8').read()
    def fix(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
            if a:
                if a.group(1) in seen and line.strip().endswith('/>'):
                    continue
                seen.add(a.group(1))
                if a.group(1).startswith('android:'):
                    line = re.sub(r'\s+format="[^"]*"', '', line)
            out.append(line)
        return '\n'.join(out)
    t = re.sub(r'<declare-styleable.*?</declare-styleable>', fix, s, flags=re.S)
    if t != s: open(f, 'w', encoding='utf-8').write(t)
PY
    fi
  fi
  if [ -f "$T/aars/main/$n.aar" ] && [ -d "$d/res" ]; then
    res+=(-S "$d/res"); pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FW \
  "${res[@]}" --extra-packages "$pkgs" -J $T/generated-sources/aapt -F $T/resources.ap_
find $T/generated-sources/aapt -name R.java > $T/r-sources.txt
javac -nowarn -d $T/classes @$T/r-sources.txt
