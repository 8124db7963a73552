P=ru/ixtania/mobile/osetinskiyepirogigoryanka5681
CP=target:/usr/share/java/junit4.jar

all:
	mkdir -p target/public/values
	awk '/class [a-z]/{t=$$5} /=0x/{split($$4,f,"[=;]"); print "<public type=\"" t "\" name=\"" f[1] "\" id=\"" f[2] "\"/>"} BEGIN{print "<resources>"} END{print "</resources>"}' src/main/java/$(P)/R.java >target/public/values/public.xml
	aapt package -f -M src/main/AndroidManifest.xml -S target/public -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_
	javac -d target -cp $(CP) $$(find src -name '*.java')
	java -cp $(CP) org.junit.runner.JUnitCore $(subst /,.,$(P)).AppTest
