# Unpacks the AARs that copy-dependencies put in target/aar: their classes go to target/classes;
# Debian's aapt makes R for the app and for each library with resources, and the resources apk.
set -e
cd target
mkdir -p classes generated-sources/r
res= pkgs=
for aar in aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes
  if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
  if [ -s "$dir/R.txt" ]; then
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
  -J generated-sources/r -F resources.ap_
