// Android resource/AAR step, run by gmavenplus-plugin in generate-sources (see pom.xml).
//  1. unpacks every AAR of the resolved dependency graph (all scopes) to target/aar/<g>/<a>/
//  2. puts each AAR's classes.jar (and libs/*.jar) on the compile+test class path as a
//     system-scoped dependency (Maven itself never puts an .aar on a class path)
//  3. builds target/android/android-ext.apk: a tiny "android" package holding the public
//     framework resources added after API 29 (lStar, system_accent1_*, ...) with their real ids,
//     read from android-all's android.R, so Debian's aapt (framework-res API 29) can link them
//  4. runs aapt over src/main/res + every AAR's res/ -> resources.ap_, R.txt, R.java for the
//     app package and every library package (--extra-packages); compiles R.java into target/classes
//  5. writes com/android/tools/test_config.properties for Robolectric (binary resources)
// Steps 1, 3 and 4 are skipped when their inputs are unchanged.
import groovy.xml.XmlSlurper
import java.security.MessageDigest
import java.util.zip.ZipFile
import javax.tools.ToolProvider
import org.apache.maven.model.Dependency
import org.apache.maven.model.Resource

def prop = { String k, String d -> (project.properties.getProperty(k) ?: session.userProperties.getProperty(k) ?: d) }
File basedir = project.basedir
File target = new File(project.build.directory)
File work = new File(target, 'android'); work.mkdirs()
String aapt = prop('android.aapt', 'aapt')
File frameworkRes = new File(prop('android.frameworkRes', '/usr/share/android-framework-res/framework-res.apk'))
File manifest = new File(basedir, prop('android.manifest', 'src/main/AndroidManifest.xml'))
File appRes = new File(basedir, prop('android.res', 'src/main/res'))
File appAssets = new File(basedir, prop('android.assets', 'src/main/assets'))
String minSdk = prop('android.minSdk', '23'), targetSdk = prop('android.targetSdk', '35')
File classesDir = new File(project.build.outputDirectory)

def sha = { Collection<String> parts -> MessageDigest.getInstance('SHA-1').digest(parts.join('\n').getBytes('UTF-8')).encodeHex().toString() }
def run = { List cmd, File logFile ->
    def pb = new ProcessBuilder(cmd*.toString()).redirectErrorStream(true).redirectOutput(logFile)
    int rc = pb.start().waitFor()
    if (rc != 0) throw new RuntimeException("${cmd[0]} failed (exit ${rc}); see ${logFile}:\n" + logFile.readLines().findAll { it.contains('rror') }.take(40).join('\n'))
}
def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            File f = new File(dir, e.name)
            if (!f.canonicalPath.startsWith(dir.canonicalPath)) return
            if (e.directory) { f.mkdirs() } else { f.parentFile.mkdirs(); f.withOutputStream { o -> o << z.getInputStream(e) } }
        }
    }
}

// aapt (1) cannot read some things aapt2-era AARs contain; rewrite them once, after unpacking:
//  <macro> (expanded in place), <id name=".."/> (-> <item type="id">), an attr listed twice in one
//  <declare-styleable> (second dropped), a format given to an android: attr (dropped), and
//  forward references "@id/x" to an id declared later in the same file (-> "@+id/x"),
//  a fraction inside <dimen> (-> <item type="dimen" format="fraction">)
def SANITIZE_VERSION = '3'
def sanitizeRes = { File res ->
    if (!res.directory) return
    def xmls = []
    res.eachFileRecurse { if (it.file && it.name.endsWith('.xml')) xmls << it }
    def macros = [:]
    xmls.findAll { it.parentFile.name.startsWith('values') }.each { f ->
        (f.getText('UTF-8') =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
    }
    def expand
    expand = { String v, int depth -> depth > 10 ? v : v.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? expand(macros[n], depth + 1) : all } }
    xmls.each { f ->
        String t = f.getText('UTF-8'), o = t
        t = t.replaceAll(/(?s)[ \t]*<macro\s+name="[^"]+"\s*>.*?<\/macro>\s*\n?/, '')
        t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        if (t.contains('@macro/')) t = expand(t, 0)
        t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
        t = t.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
        if (!f.parentFile.name.startsWith('values')) t = t.replace('="@id/', '="@+id/')
        t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
        if (t.contains('<declare-styleable')) {
            t = t.replaceAll(/(?s)(<declare-styleable[^>]*>)(.*?)(<\/declare-styleable>)/) { all, open, body, close ->
                def seen = [] as Set
                open + body.replaceAll(/(?s)[ \t]*<attr\s+name="([^"]+)"[^>]*?(?:\/>|>.*?<\/attr>)\s*\n?/) { a, n -> seen.add(n) ? a : '' } + close
            }
        }
        if (t != o) f.write(t, 'UTF-8')
    }
}

// ---------- 1+2: AARs ----------
def aars = project.artifacts.findAll { it.type == 'aar' }
def libs = []
aars.each { a ->
    File dir = new File(target, "aar/${a.groupId}/${a.artifactId}")
    File stamp = new File(dir, '.from')
    String from = a.file.absolutePath + ' sanitize ' + SANITIZE_VERSION
    if (!stamp.exists() || stamp.text != from) {
        dir.deleteDir(); dir.mkdirs(); unzip(a.file, dir); sanitizeRes(new File(dir, 'res')); stamp.text = from
    }
    File mf = new File(dir, 'AndroidManifest.xml')
    String pkg = mf.exists() ? new XmlSlurper(false, false).parse(mf).'@package'.text() : ''
    File res = new File(dir, 'res')
    libs << [a: a, dir: dir, pkg: pkg, res: (res.directory && res.list().length > 0) ? res : null, manifest: mf]
    def jars = [new File(dir, 'classes.jar')] + ((new File(dir, 'libs').listFiles() ?: []) as List).findAll { it.name.endsWith('.jar') }.sort()
    jars.findAll { it.file }.eachWithIndex { File j, int i ->
        project.model.addDependency(new Dependency(groupId: a.groupId, artifactId: a.artifactId, version: a.version,
            type: 'jar', classifier: i == 0 ? 'aar-classes' : "aar-lib${i}", scope: 'system', systemPath: j.absolutePath))
    }
}
// make Maven re-resolve for the mojos that follow (compile, testCompile, surefire)
project.setDependencyArtifacts(null)
log.info("android: ${libs.size()} AARs on the class path")

// ---------- 3: android-ext.apk (framework resources newer than API 29) ----------
def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
if (androidAll == null) throw new RuntimeException('org.robolectric:android-all must be a (provided) dependency')
File extApk = new File(work, 'android-ext.apk')
String extKey = sha([frameworkRes.absolutePath, frameworkRes.length() as String, androidAll.file.absolutePath, '3'])
File extStamp = new File(work, 'android-ext.sha')
if (!extApk.exists() || !extStamp.exists() || extStamp.text != extKey) {
    // public names in framework-res (API 29)
    File dump = new File(work, 'framework-res.dump.txt')
    run([aapt, 'dump', 'resources', frameworkRes], dump)
    def have = [] as Set
    dump.eachLine { l -> def m = l =~ /spec resource 0x[0-9a-f]+ android:([a-z]+)\/(\S+):/; if (m.find()) have << "${m.group(1)}/${m.group(2)}" }
    def cl = new URLClassLoader([androidAll.file.toURI().toURL()] as URL[], ClassLoader.platformClassLoader)
    def values = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    def pub = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    int n = 0
    ['attr', 'color', 'dimen', 'integer', 'bool', 'string', 'id', 'drawable'].each { type ->
        Class c
        try { c = Class.forName("android.R\$${type}", false, cl) } catch (ClassNotFoundException e) { return }
        def fields = c.declaredFields.findAll { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.type == int }
        // staged (flagged) APIs sit in other type ids (0x01b7xxxx...): keep the type's own id only
        def typeId = fields.collect { (it.getInt(null) >> 16) & 0xff }.countBy { it }.max { it.value }?.key
        fields.sort { it.getInt(null) }.each { f ->
            String name = f.name
            if (have.contains("${type}/${name}".toString())) return
            int id = f.getInt(null)
            if (((id >> 16) & 0xff) != typeId) return
            switch (type) {
                case 'attr': values << "  <attr name=\"${name}\"/>\n"; break
                case 'color': values << "  <color name=\"${name}\">#ff000000</color>\n"; break
                case 'dimen': values << "  <dimen name=\"${name}\">0dp</dimen>\n"; break
                case 'integer': values << "  <integer name=\"${name}\">0</integer>\n"; break
                case 'bool': values << "  <bool name=\"${name}\">false</bool>\n"; break
                case 'string': values << "  <string name=\"${name}\">${name}</string>\n"; break
                case 'id': values << "  <item type=\"id\" name=\"${name}\"/>\n"; break
                case 'drawable': values << "  <drawable name=\"${name}\">#00000000</drawable>\n"; break
            }
            pub << "  <public type=\"${type}\" name=\"${name}\" id=\"0x${Integer.toHexString(id)}\"/>\n"
            n++
        }
    }
    values << '</resources>\n'; pub << '</resources>\n'
    File extSrc = new File(work, 'android-ext'); extSrc.deleteDir(); new File(extSrc, 'res/values').mkdirs()
    new File(extSrc, 'res/values/values.xml').text = values.toString()
    new File(extSrc, 'res/values/public.xml').text = pub.toString()
    new File(extSrc, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    run([aapt, 'package', '-f', '-x', '-M', new File(extSrc, 'AndroidManifest.xml'), '-S', new File(extSrc, 'res'), '-F', extApk], new File(work, 'android-ext.log'))
    extStamp.text = extKey
    log.info("android: android-ext.apk with ${n} framework resources newer than API 29")
}

// ---------- 4: aapt ----------
String appPkg = new XmlSlurper(false, false).parse(manifest).'@package'.text()
File genDir = new File(work, 'r-src'), apk = new File(work, 'resources.ap_'), symDir = new File(work, 'symbols')
def resDirs = ([appRes.directory ? appRes : null] + libs*.res).findAll { it != null }
// libraries' assets (e.g. libphonenumber's metadata) go into the apk beside the app's
def libAssets = libs.collect { new File(it.dir, 'assets') }.findAll { it.directory }
def inputs = [manifest, extApk] + resDirs + (appAssets.directory ? [appAssets] : []) + libAssets
def fingerprint = inputs.collectMany { File f -> f.file ? ["${f}:${f.lastModified()}:${f.length()}"] :
        (f.directory ? { def l = []; f.eachFileRecurse { g -> l << "${g}:${g.lastModified()}:${g.length()}" }; l.sort() }() : []) }
fingerprint += libs.collect { it.pkg } + [minSdk, targetSdk]
String key = sha(fingerprint*.toString())
File stampR = new File(work, 'aapt.sha')
if (!stampR.exists() || stampR.text != key || !apk.exists()) {
    genDir.deleteDir(); genDir.mkdirs(); symDir.mkdirs()
    def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '--min-sdk-version', minSdk, '--target-sdk-version', targetSdk,
               '-M', manifest, '-I', frameworkRes, '-I', extApk,
               '-J', new File(work, 'aapt-r'), '-F', apk, '--output-text-symbols', symDir]
    new File(work, 'aapt-r').mkdirs()
    resDirs.each { cmd += ['-S', it] }
    if (appAssets.directory) cmd += ['-A', appAssets]
    libAssets.each { cmd += ['-A', it] }
    run(cmd, new File(work, 'aapt.log'))
    // R classes: the app's from its R.txt; each library's holds the symbols of its own R.txt (as AGP
    // does) with the app's values. Compact sources (aapt's own R.java for 100+ packages is ~300 MB).
    def parseR = { File f ->
        def m = new LinkedHashMap()
        f.eachLine { l -> def s = l.split(' ', 4); if (s.length == 4) m[s[1] + ' ' + s[2]] = [s[0], s[3]] }
        m
    }
    def appR = parseR(new File(symDir, 'R.txt'))
    def writeR = { String pkg, Collection<String> keys ->
        def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n    private R() {}\n")
        keys.findAll { appR.containsKey(it) }.groupBy { it.split(' ')[0] }.sort().each { type, ks ->
            sb << "    public static final class ${type} {\n        private ${type}() {}\n"
            ks.each { k -> def (jt, v) = appR[k]; sb << "        public static final ${jt} ${k.split(' ')[1]} = ${v};\n" }
            sb << '    }\n'
        }
        sb << '}\n'
        File out = new File(genDir, pkg.replace('.', '/') + '/R.java'); out.parentFile.mkdirs(); out.text = sb.toString()
    }
    writeR(appPkg, appR.keySet())
    // further packages that import the app's R under another name (com.bravabex.R)
    prop('android.extraRPackages', '').split(',')*.trim().findAll { it }.each { writeR(it, appR.keySet()) }
    libs.findAll { it.pkg && it.pkg != appPkg }.groupBy { it.pkg }.each { pkg, ls ->
        def keys = new LinkedHashSet()
        ls.each { File rt = new File(it.dir, 'R.txt'); if (rt.file) keys.addAll(parseR(rt).keySet()) }
        writeR(pkg, keys)
    }
    def javac = ToolProvider.systemJavaCompiler
    def fm = javac.getStandardFileManager(null, null, null)
    def srcs = []; genDir.eachFileRecurse { if (it.name.endsWith('.java')) srcs << it }
    classesDir.mkdirs()
    boolean ok = javac.getTask(null, fm, null, ['--release', '17', '-nowarn', '-d', classesDir.path], null, fm.getJavaFileObjectsFromFiles(srcs)).call()
    fm.close()
    if (!ok) throw new RuntimeException('compiling R.java failed')
    stampR.text = key
    log.info("android: aapt linked ${resDirs.size()} res dirs; R for ${srcs.size()} packages")
}

// ---------- 5: Robolectric test_config ----------
File tc = new File(target, 'generated-test-resources/android')
File tcf = new File(tc, 'com/android/tools/test_config.properties'); tcf.parentFile.mkdirs()
def p = new Properties()
p.setProperty('android_merged_manifest', manifest.absolutePath)
p.setProperty('android_resource_apk', apk.absolutePath)
p.setProperty('android_custom_package', appPkg)
if (appAssets.directory) p.setProperty('android_merged_assets', appAssets.absolutePath)
def sw = new StringWriter(); p.store(sw, null)
String body = sw.toString().readLines().findAll { !it.startsWith('#') }.sort().join('\n') + '\n'
if (!tcf.exists() || tcf.text != body) tcf.text = body
project.addTestResource(new Resource(directory: tc.absolutePath))
