// Runs at generate-sources (gmavenplus). Does the part of an Android build that Maven lacks:
// 1. unpacks every AAR to target/aar/<g>__<a>/ and puts its classes.jar on the class paths;
// 2. copies library res/ with the fixes that Debian's aapt (aapt1) needs, runs aapt over the app's
//    and the libraries' res, writes R for the app and for each library package, compiles them;
// 3. adds stubs/ as a source root and writes Robolectric's test_config.properties.
import groovy.io.FileType
import java.util.zip.ZipFile

final int FIXES_VERSION = 2
def base = project.basedir
def target = new File(project.build.directory)
def pkg = project.properties['android.package']
def aapt = project.properties['android.aapt'] ?: 'aapt'
def frameworkRes = project.properties['android.framework.res'] ?: '/usr/share/android-framework-res/framework-res.apk'
def maxRes = project.properties['android.max.res.version'] ?: '29'
def jarHandler = session.container.lookup(org.apache.maven.artifact.handler.ArtifactHandler, 'jar')
target.mkdirs()

def run = { List cmd ->
    def proc = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def out = proc.inputStream.text
    if (proc.waitFor() != 0) throw new RuntimeException("${cmd[0]} failed:\n${out}")
    out
}

// Framework attributes that API 29's framework-res knows.
def frameworkAttrs = new HashSet<String>()
def attrsCache = new File(target, 'framework-attrs.txt')
if (!attrsCache.exists()) {
    attrsCache.text = run([aapt, 'dump', 'resources', frameworkRes]).readLines()
            .findResults { (it =~ /android:attr\/(\w+)/).with { m -> m.find() ? m.group(1) : null } }.unique().join('\n')
}
frameworkAttrs.addAll(attrsCache.readLines())
def unknownAttrs = new TreeSet<String>()

// Rewrites one res tree (a copy) into what aapt1 accepts.
def fixRes = { File res ->
    def macros = [:]
    res.eachFileRecurse(FileType.FILES) { f ->
        if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml')) {
            (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
        }
    }
    res.eachDir { dir ->
        if (dir.name.startsWith('navigation')) dir.renameTo(new File(res, dir.name.replaceFirst('navigation', 'xml')))
    }
    res.eachFileRecurse(FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.text
        def orig = text
        if (f.parentFile.name.startsWith('values')) {
            text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            text = text.replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            text = text.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>/, '')
            text = text.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]+"/, '$1')
            text = text.replaceAll(/<attr\s+format="[^"]+"\s+(name="android:[^"]+")/, '<attr $1')
            text = text.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item type="dimen" name="$1">$2</item>')
            text = text.replaceAll(/(?s)<attr name="android:(\w+)"\s*\/>/) { all, name ->
                if (frameworkAttrs.contains(name)) return all
                unknownAttrs << name
                "<attr name=\"android_${name}\"/>"
            }
            text = text.replaceAll(/(?s)\s*<item name="android:(\w+)"[^>]*>[^<]*<\/item>/) { all, name ->
                frameworkAttrs.contains(name) ? all : ''
            }
        } else {
            text = text.replace('"@id/', '"@+id/')
            text = text.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, name ->
                frameworkAttrs.contains(name) || !(name ==~ /[a-z]\w*/) ? all : ''
            }
        }
        text = text.replace('@navigation/', '@xml/')
        macros.each { k, v -> text = text.replace("@macro/${k}", v) }
        if (text != orig) f.text = text
    }
}

// 1. AARs.
def aars = []
project.artifacts.each { a ->
    if (a.type != 'aar' || a.file == null) return
    def dir = new File(target, "aar/${a.groupId}__${a.artifactId}")
    def stamp = new File(dir, ".stamp-${a.version}-${FIXES_VERSION}")
    if (!stamp.exists()) {
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                def out = new File(dir, e.name)
                if (e.isDirectory()) { out.mkdirs(); return }
                out.parentFile.mkdirs()
                out.withOutputStream { it << zip.getInputStream(e) }
            }
        }
        def libs = new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: []
        if (libs) {
            def merged = new File(dir, 'classes-merged.jar')
            def seen = new HashSet()
            new java.util.zip.ZipOutputStream(merged.newOutputStream()).withCloseable { out ->
                ([new File(dir, 'classes.jar')] + libs).each { jar ->
                    if (!jar.exists()) return
                    new ZipFile(jar).withCloseable { zip ->
                        zip.entries().each { e ->
                            if (e.isDirectory() || !seen.add(e.name)) return
                            out.putNextEntry(new java.util.zip.ZipEntry(e.name))
                            out << zip.getInputStream(e)
                            out.closeEntry()
                        }
                    }
                }
            }
        }
        if (new File(dir, 'res').isDirectory()) fixRes(new File(dir, 'res'))
        stamp.text = 'ok'
    }
    def merged = new File(dir, 'classes-merged.jar')
    def classes = merged.exists() ? merged : new File(dir, 'classes.jar')
    if (!classes.exists()) {
        classes = new File(dir, 'empty.jar')
        if (!classes.exists()) new java.util.zip.ZipOutputStream(classes.newOutputStream()).close()
    }
    aars << [artifact: a, dir: dir, pom: new File(a.file.parentFile, a.file.name.replaceAll(/\.aar$/, '.pom'))]
    a.file = classes
    a.artifactHandler = jarHandler
}
unknownAttrs.addAll(new File(target, 'unknown-attrs.txt').with { it.exists() ? it.readLines() : [] })

// Libraries before the libraries they depend on (aapt: first match wins).
def byName = aars.collectEntries { [("${it.artifact.groupId}:${it.artifact.artifactId}".toString()): it] }
def depsOf = { aar ->
    if (!aar.pom.exists()) return []
    (aar.pom.text =~ /(?s)<dependency>\s*<groupId>([^<]+)<\/groupId>\s*<artifactId>([^<]+)<\/artifactId>/)
            .collect { "${it[1]}:${it[2]}".toString() }.findAll { byName.containsKey(it) }
}
def ordered = []
def visiting = new HashSet()
def visit
visit = { String name ->
    if (!visiting.add(name)) return
    def aar = byName[name]
    // Dependents first: collect post-order, then reverse.
    depsOf(aar).each { visit(it) }
    ordered << aar
}
byName.keySet().sort().each { visit(it) }
ordered = ordered.reverse()

// 2. Resources.
def appRes = new File(target, 'aapt-app-res')
appRes.deleteDir()
def copyTree = { File from, File to ->
    from.eachFileRecurse(FileType.FILES) { f ->
        def out = new File(to, from.toPath().relativize(f.toPath()).toString())
        out.parentFile.mkdirs()
        out.bytes = f.bytes
    }
}
appRes.mkdirs()
if (new File(base, 'src/main/res').isDirectory()) copyTree(new File(base, 'src/main/res'), appRes)
fixRes(appRes)
new File(target, 'unknown-attrs.txt').text = unknownAttrs.join('\n')
def compatRes = new File(target, 'aapt-compat-res/values')
compatRes.mkdirs()
new File(compatRes, 'compat_attrs.xml').text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        unknownAttrs.collect { "    <attr name=\"android_${it}\" format=\"float|reference|color|dimension|integer|string|boolean\"/>" }.join('\n') +
        '\n</resources>\n'

def symbols = new File(target, 'aapt-symbols')
symbols.deleteDir()
symbols.mkdirs()
def cmd = [aapt, 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '--max-res-version', maxRes,
           '-M', new File(base, 'src/main/AndroidManifest.xml'), '-I', frameworkRes,
           '-F', new File(target, 'resources.ap_'), '-m', '-J', symbols, '--output-text-symbols', symbols,
           '-S', appRes, '-S', compatRes.parentFile]
ordered.each { if (new File(it.dir, 'res').isDirectory()) cmd += ['-S', new File(it.dir, 'res')] }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets]
run(cmd)

// R classes from R.txt: the app's with every symbol, each library's with the names in its own R.txt.
def table = [:]   // type -> name -> [javaType, value]
new File(symbols, 'R.txt').eachLine { line ->
    def m = line =~ /^(int\[\]|int) (\w+) (\w+) (.*)$/
    if (m.matches()) table.computeIfAbsent(m.group(2)) { [:] }[m.group(3)] = [m.group(1), m.group(4)]
}
if (table['xml']) table['navigation'] = table['xml']
def writeR = { String rPkg, Map<String, Set<String>> only ->
    def sb = new StringBuilder("package ${rPkg};\n\npublic final class R {\n")
    (only ?: table).keySet().sort().each { type ->
        sb << "  public static final class ${type} {\n"
        def names = only ? only[type] : table[type].keySet()
        names.sort().each { name ->
            def entry = table[type]?.get(name)
            def isArray = entry ? entry[0] == 'int[]' : type == 'styleable' && !name.contains('_')
            def value = entry ? entry[1] : (isArray ? '{ }' : '0')
            sb << "    public static ${only ? '' : 'final '}${isArray ? 'int[]' : 'int'} ${name} = ${isArray ? 'new int[]' : ''}${value};\n"
        }
        sb << "  }\n"
    }
    sb << "}\n"
    def out = new File(target, "generated-r/${rPkg.replace('.', '/')}/R.java")
    out.parentFile.mkdirs()
    out.text = sb.toString()
    out
}
new File(target, 'generated-r').deleteDir()
def rFiles = [writeR(pkg, null)]
def libPackages = new HashSet([pkg])
ordered.each { aar ->
    def manifest = new File(aar.dir, 'AndroidManifest.xml')
    def rTxt = new File(aar.dir, 'R.txt')
    if (!manifest.exists() || !rTxt.exists()) return
    def libPkg = (manifest.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }
    if (!libPkg || !libPackages.add(libPkg)) return
    def only = [:]
    rTxt.eachLine { line ->
        def m = line =~ /^(int\[\]|int) (\w+) (\w+) /
        if (m.find()) only.computeIfAbsent(m.group(2)) { new TreeSet() } << m.group(3)
    }
    if (only) rFiles << writeR(libPkg, only)
}
def classesDir = new File(project.build.outputDirectory)
classesDir.mkdirs()
run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', classesDir] + rFiles)

// 3. stubs/ is a source root of its own; Robolectric's config.
project.addCompileSourceRoot(new File(base, 'stubs').absolutePath)
def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').absolutePath}
android_merged_resources=${appRes.absolutePath}
android_merged_assets=${assets.absolutePath}
android_resource_apk=${new File(target, 'resources.ap_').absolutePath}
android_custom_package=${pkg}
"""
