// The Android steps of the build, run by gmavenplus before compiling:
// 1. each AAR's classes.jar goes on the compile and test class paths in place of the AAR;
// 2. the sources, less the files that out-list.txt names, are gathered in target/sources;
// 3. aapt makes R.java (for au.com.valdevan, the other R packages of the files and each AAR's package)
//    and the resource APK that Robolectric reads (com/android/tools/test_config.properties).
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)

// aapt (v1) reads resources in their older form: ids as items, macros written out, ids declared where
// they are used, each attribute once a styleable, and the platform's attributes with their own format
def macros = [:]
def oldFormat(File f, Map macros) {
    def text = f.text
    def fixed = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            .replaceAll(/(?s)<macro\b.*?<\/macro>/, '')
            .replaceAll(/<attr format="[^"]*" name="android:/, '<attr name="android:')
            .replaceAll(/"@id\//, '"@+id/')
            .replaceAll(/\s+android:lStar="[^"]*"/, '')
            .replaceAll(/<attr name="android:lStar"\s*\/>/, '')
            .replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
            .replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macros[name] ?: all }
    fixed = fixed.replaceAll(/(?s)<declare-styleable\b.*?<\/declare-styleable>/) { String block ->
        def seen = [] as Set
        block.readLines().findAll { line ->
            def m = (line =~ /^\s*<attr name="([^"]+)"/)
            !m.find() || seen.add(m.group(1))
        }.join('\n')
    }
    if (fixed != text) f.text = fixed
}

// 1. AAR classes
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.extension = 'jar'
jarHandler.language = 'java'
jarHandler.addedToClasspath = true
def aarRoot = new File(target, 'aar')
def libRes = []
def libPackages = new LinkedHashSet()
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(dir, '.done').exists()) {
        dir.deleteDir()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                def out = new File(dir, e.name)
                if (e.isDirectory()) { out.mkdirs(); return }
                out.parentFile.mkdirs()
                out.withOutputStream { os -> os << zip.getInputStream(e) }
            }
        }
        new File(dir, '.done').text = ''
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {
        new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    a.artifactHandler = jarHandler
    if (a.scope != 'test') {
        def res = new File(dir, 'res')
        if (res.isDirectory() && res.list().length > 0) libRes << res
        def manifest = new File(dir, 'AndroidManifest.xml')
        if (manifest.exists()) {
            def m = (manifest.text =~ /package="([^"]+)"/)
            if (m.find()) libPackages << m.group(1)
        }
    }
}

libRes.each { res ->
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.name.endsWith('.xml')) (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { all, name, value -> macros[name] = value.trim() }
    }
}
libRes.each { res ->
    if (new File(res.parentFile, '.old-format').exists()) return
    // the platform that aapt links against is API 29: resources for later versions go
    res.eachDir { if (it.name =~ /-v(3\d)\b/) it.deleteDir() }
    res.eachFileRecurse(groovy.io.FileType.FILES) { if (it.name.endsWith('.xml')) oldFormat(it, macros) }
    new File(res.parentFile, '.old-format').text = ''
}

// 2. sources less the out-list
def src = new File(base, 'src/main/java')
def sources = new File(target, 'sources')
def outList = new File(base, 'out-list.txt')
def out = outList.exists() ? outList.readLines().collect { it.trim() }.findAll { it && !it.startsWith('#') } as Set : [] as Set
sources.deleteDir()
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = base.toPath().relativize(f.toPath()).toString()
    if (out.contains(rel)) return
    def copy = new File(sources, src.toPath().relativize(f.toPath()).toString())
    copy.parentFile.mkdirs()
    java.nio.file.Files.copy(f.toPath(), copy.toPath())
}
project.compileSourceRoots.remove(src.path)
project.compileSourceRoots.remove(src.absolutePath)
project.addCompileSourceRoot(sources.path)
def stubs = new File(base, 'stubs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)

// 3. R and the resource APK
def rDir = new File(target, 'generated-sources/r')
def apk = new File(target, 'resources.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def assets = new File(base, 'src/main/assets')
if (manifest.exists()) {
    rDir.deleteDir(); rDir.mkdirs()
    def packages = (project.properties['r.packages'].split(':') as List) + (libPackages as List)
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest.path, '-I', project.properties['framework.res'],
               '-J', rDir.path, '-F', apk.path]
    if (appRes.isDirectory()) cmd += ['-S', appRes.path]
    libRes.each { cmd += ['-S', it.path] }
    if (assets.isDirectory()) cmd += ['-A', assets.path]
    def proc = cmd.execute()
    def err = new StringBuffer()
    proc.consumeProcessErrorStream(err)
    proc.inputStream.text
    if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)
    // one R holds the ids; each other R package gets an R whose classes inherit them
    def appR = new File(rDir, 'au/com/valdevan/R.java')
    appR.text = appR.text.replaceAll(/public static final class (\w+) \{/, 'public static class $1 {')
    // androidx.core reads the platform's lStar (API 31), which the styleable leaves out: its index
    // points at a slot of its own that no attribute fills
    def csl = (appR.text =~ /int\[\] ColorStateListItem = \{([^}]*)\}/)
    if (csl.find() && !appR.text.contains('ColorStateListItem_android_lStar')) {
        def n = csl.group(1).split(',').size()
        appR.text = appR.text.replace(csl.group(0), "int[] ColorStateListItem = {${csl.group(1).trim()}, 0 }")
                .replace('public static final int ColorStateListItem_alpha', "public static final int ColorStateListItem_android_lStar = ${n};\n        public static final int ColorStateListItem_alpha")
    }
    // aapt v1 has no navigation type: the graphs stand in res/xml, and R.navigation reads their ids
    def cut = appR.text.lastIndexOf('}')
    appR.text = appR.text.substring(0, cut) + "    public static class navigation extends xml {}\n}\n"
    def types = (appR.text =~ /public static class (\w+) (?:extends \w+ )?\{/).collect { it[1] }
    packages.unique().findAll { it != 'au.com.valdevan' }.each { pkg ->
        def file = new File(rDir, pkg.replace('.', '/') + '/R.java')
        file.parentFile.mkdirs()
        file.text = "package ${pkg};\n\npublic final class R {\n" +
                types.collect { "    public static final class ${it} extends au.com.valdevan.R.${it} {}\n" }.join() + "}\n"
    }
    project.addCompileSourceRoot(rDir.path)
    def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
    config.parentFile.mkdirs()
    config.text = """android_merged_manifest=${manifest.path}
android_merged_resources=${appRes.path}
android_merged_assets=${assets.path}
android_resource_apk=${apk.path}
android_custom_package=au.com.valdevan
"""
}
