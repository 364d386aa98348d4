# Unpacks the AARs into target/classes and makes R.java and target/r.ap_ with Debian's aapt.
set -e
cd target
for a in dependency/*.aar; do d=$a.d; unzip -qod $d $a; unzip -qod classes $d/classes.jar
  [ -d $d/res ] && S="$S -S $d/res" && P=$P:`grep -Po 'package="\K[^"]+' $d/AndroidManifest.xml`; done
aapt p -mf --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res $S --extra-packages ${P#:} -J classes -F r.ap_
javac -nowarn -d classes `find classes -name R.java`
