#!/usr/bin/env bash
# Puts the Android libraries (AARs) named in pom.xml's "android-libs" profile, and everything they
# need, on the class path, and compiles the app's res/ with theirs using Debian's aapt.
#  1. mvn dependency:tree on that profile (reads POMs only, so AARs that a POM names as jars do not matter)
#  2. keep the highest version of each library (as Gradle would), fetch each with its real type
#  3. unzip classes: main ones into target/classes, test ones into target/test-classes
#  4. aapt: R.java for the app and every library package + a resource apk for Robolectric
#  0. stage the sources that build/sources.list names into target/app-src (every run)
# Usage (run by the pom at generate-sources): build/android-libs.sh <local-repository>
set -euo pipefail
cd "$(dirname "$0")/.."
REPO=${1:-$HOME/.m2/repository}
OUT=target/android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.proyecto.elcomplex.tgcustom
DEP=org.apache.maven.plugins:maven-dependency-plugin:3.8.1
MVN="mvn -B -q -Dmaven.repo.local=$REPO"
command -v aapt >/dev/null && [ -f $FRAMEWORK ] || { echo "need Debian packages: apt-get install aapt android-framework-res" >&2; exit 1; }

# 0. sources: a folder line brings in the .kt/.java files directly in it; a file line brings in that file;
#    "-path" leaves a file out, wherever it stands in the list. Links, so that compiler messages lead back to the files.
rm -rf target/app-src; mkdir -p target/app-src
grep -vE '^\s*(#|$|-)' build/sources.list | while read -r entry; do
  if [ -d "$entry" ]; then files=$(find "$entry" -maxdepth 1 -type f \( -name '*.kt' -o -name '*.java' \)); else files=$entry; fi
  for f in $files; do mkdir -p "target/app-src/$(dirname "$f")"; ln -sf "$PWD/$f" "target/app-src/$f"; done
done
grep -E '^-' build/sources.list | while read -r entry; do rm -f "target/app-src/${entry#-}"; done

if [ ! -f $OUT/done ]; then
rm -rf $OUT; mkdir -p $OUT/aar target/classes target/test-classes target/generated-sources/r

# 1. dependency graph of the profile
$MVN -P android-libs $DEP:tree -Dverbose -DoutputFile=$OUT/tree.txt
top=$(sed -n '/<id>android-libs</,/<\/profile>/p' pom.xml | sed '1,/<\/dependencyManagement>/d' | grep -o '<artifactId>[^<]*' | cut -d'>' -f2 | tr '\n' ' ')

# 2. "group artifact version scope" for every library under the profile's dependencies and every AAR (such as
#    androidx.test:monitor, which Robolectric brings), highest version kept
#    (not kotlin-stdlib: the pom has it; not JetBrains' Compose Multiplatform: on Android it is androidx's)
awk -v top=" $top " '
  { line=$0; sub(/^[|+\\ -]*\(?/, "", line); split(line, c, ":"); split(c[5], s, /[ )]/)
    if ($0 !~ /^[|+\\ -]/) next
    if ($0 ~ /^[+\\]- /) keep = index(top, " " c[2] " ") > 0
    if (keep || c[3] == "aar") print c[1], c[2], c[4], s[1]
    else if ($0 !~ /omitted/) main[c[1] ":" c[2]] = 1 }
  END { for (k in main) print k > "'$OUT'/main-provided.txt" }' $OUT/tree.txt > $OUT/all-versions.txt
grep -vE '^org.jetbrains.kotlin kotlin-stdlib|^org.jetbrains.(compose|androidx|skiko)' \
  $OUT/all-versions.txt | sort -k1,1 -k2,2 -k3,3V \
| awk -v mp=$OUT/main-provided.txt 'BEGIN { while ((getline l < mp) > 0) skip[l] = 1 }
    !(($1 ":" $2) in skip) { k = $1 " " $2; v[k] = $3; if ($4 != "test") sc[k] = "compile"; else if (!(k in sc)) sc[k] = "test" }
    END { for (k in v) print k, v[k], sc[k] }' > $OUT/libs.txt

# types from each POM; a Kotlin-multiplatform root (whose code lies in its -android or -jvm artifact) is skipped
: > $OUT/libs-typed.txt
deps=""
while read -r g a v scope; do
  pom=$REPO/${g//.//}/$a/$v/$a-$v.pom
  grep -qE "<artifactId>$a-(android|jvm)</artifactId>" "$pom" && continue
  type=$(grep -m1 -o '<packaging>aar' "$pom" | cut -d'>' -f2 || true); type=${type:-jar}
  echo "$g $a $v $scope $type" >> $OUT/libs-typed.txt
  deps="$deps<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$type</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
done < $OUT/libs.txt
printf '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>android-libs-fetch</artifactId><version>0</version><dependencies>%s</dependencies></project>\n' "$deps" > $OUT/fetch-pom.xml
$MVN -f $OUT/fetch-pom.xml $DEP:resolve
# a multiplatform root whose POM does not name its -android/-jvm part (koin-core, koin-compose...) has a jar
# without classes: its Gradle .module file says where the code is; take that part (-android as aar, -jvm as jar)
fetch() { printf '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>f</artifactId><version>0</version><dependencies>%s</dependencies></project>\n' "$1" > $OUT/fetch-pom.xml; $MVN -f $OUT/fetch-pom.xml $DEP:resolve; }
dep() { echo "<dependency><groupId>$1</groupId><artifactId>$2</artifactId><version>$3</version><type>$4</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"; }
empty=$(while read -r g a v scope type; do
  [ $type = jar ] && [ "$(unzip -Z1 "$REPO/${g//.//}/$a/$v/$a-$v.jar" | grep -c '\.class$')" = 0 ] && echo "$g $a $v $scope"; done < $OUT/libs-typed.txt || true)
if [ -n "$empty" ]; then
  fetch "$(echo "$empty" | while read -r g a v s; do dep $g $a $v module; done)"
  echo "$empty" | while read -r g a v scope; do
    part=$(grep -oE "\"url\": \"\.\./\.\./$a-(android|jvm)/" "$REPO/${g//.//}/$a/$v/$a-$v.module" | sort -u | awk -F/ 'NR == 1 { print $3 }' || true)
    [ -n "$part" ] || continue
    t=jar; [ "${part%-android}" != "$part" ] && t=aar
    sed -i "s/^$g $a $v .*/$g $part $v $scope $t/" $OUT/libs-typed.txt
    sed -i "s/^\(.*[ |+\\-]\)$g:$a:/\1$g:$part:/" $OUT/tree.txt
  done
  fetch "$(while read -r g a v s t; do dep $g $a $v $t; done < $OUT/libs-typed.txt)"
fi

# 3. classes (unzip's status 11: an -x pattern matched nothing). Resource folders are taken in the order of tree.txt (users before the libraries they use)
classes() { unzip -qo "$1" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? = 11 ]; }
packages=""
for ga in $(awk '{ sub(/^[|+\\ -]*\(?/, ""); split($0, c, ":"); print c[1] ":" c[2] }' $OUT/tree.txt | awk '!seen[$0]++'); do
  read -r g a v scope type <<< "$(grep "^${ga%%:*} ${ga##*:} " $OUT/libs-typed.txt || echo)"
  [ -n "${g:-}" ] || continue
  file=$REPO/${g//.//}/$a/$v/$a-$v.$type
  dest=target/classes; [ "$scope" = test ] && dest=target/test-classes
  if [ "$type" = jar ]; then
    classes "$file" $dest
    continue
  fi
  d=$OUT/aar/$g.$a; mkdir -p $d
  unzip -qo "$file" -d $d 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
  for j in $d/classes.jar $d/libs/*.jar; do if [ -f "$j" ]; then classes "$j" $dest; fi; done
  [ -d $d/res ] && echo "$d/res" >> $OUT/res-dirs.txt
  if [ -s $d/R.txt ]; then
    p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && packages="$packages:$p"
  fi
done

# library classes in target/test-classes that look like tests (junit's TestSuite...) are not ours to run
find target/test-classes -type f \( -name 'Test*.class' -o -name '*Test.class' -o -name '*Tests.class' -o -name '*TestCase.class' \) \
  | sed 's|^target/test-classes/||' > $OUT/surefire-excludes.txt

# 4. resources. Debian's aapt is aapt 1 and its framework-res.apk is Android 10 (API 29), so first rewrite
#    what only aapt2 or a newer framework knows: drop -v30+ resource folders, <id name=..> -> <item type="id">,
#    <dimen>30%</dimen> -> <item type="dimen">, @macro/x -> its value, @id/ -> @+id/ in layouts, no format on android: attrs, no duplicate attr in a
#    styleable; an android: attr newer than API 29 is dropped from styles and XML and, in a styleable,
#    becomes androidcompat_X (renamed back to S_android_X in R.java, so library code still finds its index)
find $OUT/aar -regextype posix-extended -type d -regex '.*/res/[^/]*-v(3[0-9]|[4-9][0-9])' -prune -exec rm -rf {} +
aapt dump resources $FRAMEWORK | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z_0-9]+' | sed 's|.*/||' > $OUT/framework-attrs.txt
find $PWD/$OUT/aar -path '*/res/*' -name '*.xml' -print0 | (cd $OUT && perl -e '
  my %known = map { chomp; ($_, 1) } do { open my $k, "<", shift or die; <$k> };
  my @files = do { local $/ = "\0"; map { chomp; $_ } <STDIN> }; my (%macro, %text, %compat);
  for my $f (@files) { open my $i, "<", $f or die; local $/; $text{$f} = <$i>;
    $macro{$1} = $2 while $text{$f} =~ m{<macro name="([^"]+)">\s*(.*?)\s*</macro>}gs; }
  for my $f (@files) { local $_ = $text{$f}; my $orig = $_;
    s{<macro name="[^"]+">.*?</macro>\s*}{}gs;
    1 while s{\@macro/([\w.]+)}{$macro{$1} // die "macro $1 in $f"}ge;
    s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;
    s{"\@id/}{"\@+id/}g unless $f =~ m{/res/values};
    s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr name="android:(\w+)"\s*/>}{$known{$1} ? $& : ($compat{$1} = "<attr name=\"androidcompat_$1\"/>")}ge;
    s{\s*<item name="android:(\w+)">.*?</item>}{$known{$1} ? $& : ""}gse;
    s{\s+android:(\w+)="[^"]*"}{$known{$1} ? $& : ""}ge;
    s{(<declare-styleable\b.*?</declare-styleable>)}{ my %seen; (my $b = $1) =~ s{\s*<attr name="([^"]+)"\s*/>}{ $seen{$1}++ ? "" : $& }ge; $b }gse;
    next if $_ eq $orig; open my $o, ">", $f or die; print $o $_; close $o; }
  mkdir "compat-res"; mkdir "compat-res/values"; open my $o, ">", "compat-res/values/attrs.xml" or die;
  print $o "<resources>\n", (map { "  <attr name=\"androidcompat_$_\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n" } sort keys %compat), "</resources>\n";' framework-attrs.txt)
echo "${packages#:}" > $OUT/packages.txt
touch $OUT/done
fi

# 5. the app's res/ with the libraries' (every run)
rm -rf target/generated-sources/r; mkdir -p target/generated-sources/r
sargs=""; while read -r r; do sargs="$sargs -S $r"; done < <(cat $OUT/res-dirs.txt 2>/dev/null)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK -S src/main/res $sargs -S $OUT/compat-res \
  --extra-packages "$(cat $OUT/packages.txt)" -J target/generated-sources/r -F $OUT/resources.ap_
find target/generated-sources/r -name R.java -exec sed -i 's/_androidcompat_/_android_/g' {} +
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
