#!/usr/bin/env bash
# Unpacks the AAR dependencies that maven-dependency-plugin copied into target/aar, puts their
# classes on the class paths, links the app's resources with Debian's aapt into
# target/resources.ap_ and generates the libraries' R classes. Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk
OUT=target/generated-sources/aapt
rm -rf target/aar/unpacked "$OUT"
mkdir -p target/aar/unpacked target/classes target/test-aar-classes "$OUT"

res_args=()
pkgs=()
for aar in target/aar/main/*.aar; do
  d=target/aar/unpacked/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*' 2>/dev/null || true
  if [ -d "$d/res" ]; then
    # aapt1 reads neither <id name=".."/> nor a format on a redeclared android: attribute.
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
      's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g' {} +
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")")
  fi
done
for aar in target/aar/test/*.aar; do
  [ -f "target/aar/main/$(basename "$aar")" ] && continue
  d=target/aar/unpacked/test-$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/test-aar-classes -x 'META-INF/*' 2>/dev/null || true
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FW" "${assets[@]}" -F target/resources.ap_ -J "$OUT"

# The committed R.java is the app's R: every field that aapt also gives must keep its value.
perl -e '
  sub fields { my ($f) = @_; my (%h, $cls); open my $in, "<", $f or die "$f: $!";
    while (<$in>) { $cls = $1 if /class (\w+)\s*\{/;
      if (/static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/) {
        my ($n, $v) = ($1, $2); $h{"$cls.$n"} = $v =~ /^0x/ ? hex($v) : $v; } }
    return \%h; }
  my ($gen, $own, $bad) = (fields($ARGV[0]), fields($ARGV[1]), 0);
  for my $k (sort keys %$own) {
    next unless exists $gen->{$k} && $gen->{$k} != $own->{$k};
    printf STDERR "R drift: %s is 0x%08x in aapt, 0x%08x in R.java\n", $k, $gen->{$k}, $own->{$k}; $bad = 1; }
  exit $bad;' "$OUT/com/belroto/weather/R.java" src/main/java/com/belroto/weather/R.java
rm "$OUT/com/belroto/weather/R.java"
