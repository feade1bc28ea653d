#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources). Makes AARs and res/ usable in a plain Maven build:
#   1. unpacks every AAR listed by maven-dependency-plugin:build-classpath (target/aar-main.txt: compile+runtime
#      scope, target/aar-all.txt: + test scope) and unzips its classes.jar (+ libs/*.jar) into target/classes,
#      or target/test-classes for test-only AARs;
#   2. rewrites res/ (the AARs' and a staged copy of src/main/res) into what aapt1 accepts;
#   3. runs aapt1 once: the binary resources target/android/resources.ap_ and R.txt, from which it writes
#      into target/generated-sources/r an R.java for the app package(s) (every symbol) and for each AAR
#      package (its own symbols, as listed in its R.txt), all with the same final ids;
#   4. writes com/android/tools/test_config.properties, from which Robolectric takes manifest and resources.
# usage: android-res.sh <basedir> <build dir> <app package> [more app packages, colon-separated]
set -euo pipefail
BASE=$1; T=$2; PKG=$3; MORE=${4:-}
FW=/usr/share/android-framework-res/framework-res.apk
for t in aapt unzip perl; do command -v $t >/dev/null || { echo "android-res.sh: $t missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FW" ] || { echo "android-res.sh: $FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
A=$T/android; X=$A/aar; GEN=$T/generated-sources/r
mkdir -p "$X" "$T/classes" "$T/test-classes"

# aapt1 (Android 10) vs. res/ written for aapt2:
#  - drop dirs qualified -v30 and up (they name API 30+ framework attrs/colors framework-res 29 lacks);
#  - inline <macro> values into their @macro/ references; <id name=x/> -> <item name=x type="id"/>;
#  - <dimen>30%</dimen> -> <item type="dimen" format="fraction">; no format= on redeclared android: attrs;
#  - forward "@id/x" -> "@+id/x" outside values/;
#  - res/navigation/ is no type to aapt1: each navigation/x.xml moves to xml/navigation_x.xml and a
#    values item <item type="navigation" name="x">@xml/navigation_x</item> keeps R.navigation.x (public.xml can pin it).
fix_res() {
  local r=$1
  find "$r" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
  if [ -d "$r/navigation" ]; then
    mkdir -p "$r/xml" "$r/values"
    { echo '<resources>'
      for f in "$r"/navigation/*.xml; do n=$(basename "$f" .xml); mv "$f" "$r/xml/navigation_$n.xml"
        echo "  <item type=\"navigation\" name=\"$n\">@xml/navigation_$n</item>"; done
      echo '</resources>'; } > "$r/values/navigation_aliases.xml"
    rmdir "$r/navigation"
  fi
  perl -0777 -e '
    my %m; for my $f (glob("$ARGV[0]/values*/*.xml")) { open my $h,"<",$f; my $s=<$h>;
      while ($s =~ /<macro name="([^"]+)">(.*?)<\/macro>/gs) { $m{$1}=$2 } }
    for my $f (glob("$ARGV[0]/*/*.xml")) { open my $h,"<",$f; my $s=<$h>; close $h; my $o=$s;
      $s =~ s/\s*<macro name="[^"]+">.*?<\/macro>//gs;
      $s =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge;
      if ($f =~ m{/values[^/]*/[^/]+$}) {
        $s =~ s/<id name="([^"]+)"\s*\/>/<item name="$1" type="id"\/>/g;
        $s =~ s/<dimen name="([^"]+)">\s*([-0-9.]+%p?)\s*<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
        $s =~ s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
        $s =~ s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g;
      } else { $s =~ s/"\@id\//"\@+id\//g; }
      if ($s ne $o) { open my $w,">",$f; print $w $s; close $w } }' "$r"
}

main=$(tr ':' '\n' < "$T/aar-main.txt" | grep -v '^$' || true)
all=$(tr ':' '\n' < "$T/aar-all.txt" | grep -v '^$' || true)

# 1+2. unpack each AAR once (a .stamp holds the AAR's path); the list order (Maven's) is the overlay order
resargs=(); rtxt=(); keep=()
for aar in $all; do
  d=$X/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")").$(basename "$aar" .aar)   # e.g. appcompat.appcompat-1.7.1
  keep+=("$(basename "$d")")
  if [ ! -f "$d/.stamp" ] || [ "$(cat "$d/.stamp")" != "$aar" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
    if grep -qxF "$aar" <<<"$main"; then dest=$T/classes; else dest=$T/test-classes; fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
    [ -d "$d/res" ] && fix_res "$d/res"
    echo "$aar" > "$d/.stamp"
  fi
  [ -d "$d/res" ] && resargs+=(-S "$d/res")
  [ -s "$d/R.txt" ] && rtxt+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)=$d/R.txt")
done
# forget AARs no longer listed (classes of a dropped AAR stay in target/classes until mvn clean)
for d in "$X"/*/; do d=${d%/}; printf '%s\n' "${keep[@]}" | grep -qxF "$(basename "$d")" || rm -rf "$d"; done

# framework attrs newer than API 29 that AAR values still name (android:lStar, API 31, in androidx.core's
# ColorStateListItem), with their real ids (android.R in android-all), in a tiny extra package "android"
# (aapt -x: package id 0x01) that the link includes beside framework-res.apk
if [ ! -f "$A/framework-extra.apk" ]; then
  mkdir -p "$A/framework-extra/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$A/framework-extra/AndroidManifest.xml"
  cat > "$A/framework-extra/res/values/public.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
  aapt package -f -x -M "$A/framework-extra/AndroidManifest.xml" -S "$A/framework-extra/res" -F "$A/framework-extra.apk"
fi

# 3. link: app res first (it overrides), then the AARs' -- skipped when nothing changed since the last link
if [ -f "$A/resources.ap_" ] && [ -d "$GEN" ] && cmp -s "$T/aar-all.txt" "$A/linked-aars.txt" && \
   [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/assets" "$0" "$(dirname "$0")/public-ids.py" \
           -newer "$A/resources.ap_" 2>/dev/null | head -1)" ] && \
   [ -f "$T/test-classes/com/android/tools/test_config.properties" ]; then
  exit 0
fi
appres=()
if [ -d "$BASE/src/main/res" ]; then
  rm -rf "$A/app-res"; cp -r "$BASE/src/main/res" "$A/app-res"; fix_res "$A/app-res"; appres=(-S "$A/app-res")
  # the first commit's R$*.java ids, pinned for the resources that exist
  python3 "$(dirname "$0")/public-ids.py" "$BASE/src/main/java" "$A/app-res" "${resargs[@]}"
fi
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
rm -rf "$GEN" "$A/aapt-r"; mkdir -p "$GEN" "$A/aapt-r"
if ! aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$BASE/src/main/AndroidManifest.xml" "${appres[@]}" "${resargs[@]}" "${assets[@]}" \
    -I "$FW" -I "$A/framework-extra.apk" \
    -J "$A/aapt-r" --output-text-symbols "$A" -F "$A/resources.ap_" 2> "$A/aapt.log"; then
  grep -v '^ResourceType W' "$A/aapt.log" >&2; echo "android-res.sh: aapt failed" >&2; exit 1
fi
grep -v '^ResourceType W' "$A/aapt.log" >&2 || true   # the extra "android" package causes harmless entry-count warnings

# R.java from R.txt (aapt's own R.java, or --extra-packages, would give every package all ~7000 symbols
# with javadoc: 2.6 MB each). Fields are final: a library was compiled against its own R, so only the values matter.
perl -e '
  my ($rtxt, $gen, $apps, @libs) = @ARGV; my (%v, @all);
  open my $h, "<", $rtxt or die; while (<$h>) { chomp; my ($k,$t,$n,$val) = /^(int(?:\[\])?) (\w+) (\w+) (.*)$/ or next; $v{"$t $n"} = $val; push @all, [$k,$t,$n] }
  sub out { my ($pkg, $syms) = @_; my %by; my %seen; my $miss = 0;
    for (@$syms) { my ($k,$t,$n) = @$_; next if $seen{"$t $n"}++; my $val = $v{"$t $n"};
      if (!defined $val) { $miss++; $val = $k eq "int" ? "0" : "{ }" } push @{$by{$t}}, "        public static final $k $n = $val;\n" }
    (my $dir = "$gen/$pkg") =~ s{\.}{/}g; system("mkdir", "-p", $dir);
    open my $o, ">", "$dir/R.java" or die; print $o "package $pkg;\n\npublic final class R {\n    private R() {}\n";
    for my $t (sort keys %by) { print $o "    public static final class $t {\n        private $t() {}\n", @{$by{$t}}, "    }\n" }
    print $o "}\n"; close $o; print STDERR "android-res.sh: $pkg: $miss symbols of its R.txt are not in the linked table (dropped res), set to 0\n" if $miss }
  out($_, \@all) for grep { length } split /:/, $apps;
  my %lib; for (@libs) { my ($p, $f) = split /=/, $_, 2; open my $l, "<", $f or die;
    while (<$l>) { my ($k,$t,$n) = /^(int(?:\[\])?) (\w+) (\w+) / or next; push @{$lib{$p}}, [$k,$t,$n] } }
  my %app = map { $_ => 1 } split /:/, $apps; out($_, $lib{$_}) for grep { !$app{$_} } sort keys %lib;
' "$A/R.txt" "$GEN" "$PKG:$MORE" "${rtxt[@]}"

# 4. Robolectric reads this from the test class path (the file the Android Gradle plugin writes)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=$PKG
PROPS
cp "$T/aar-all.txt" "$A/linked-aars.txt"
