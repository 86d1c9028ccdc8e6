// Runs in generate-sources (gmavenplus). Plain-Maven replacement for what AGP does before javac/kotlinc:
//  1. unpack every resolved .aar dependency into target/aars/<g>-<a>-<v>/
//  2. swap the .aar file of each resolved artifact for its classes.jar (and mark it "added to classpath"),
//     so kotlinc, javac and surefire all see the library classes through the normal Maven classpaths
//     (AARs listed in android.support.aars: android.support references remapped to androidx, layouts and menus left out)
//  3. call build-support/android-res.sh: aapt -> R.java (app + every library package), resources apk,
//     merged manifest, com/android/tools/test_config.properties (Robolectric binary resources)
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import java.util.zip.ZipEntry
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.commons.ClassRemapper
import org.objectweb.asm.commons.Remapper

File target = new File(project.build.directory)
File aarRoot = new File(target, 'aars')
def jarHandler = session.container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')
List<File> libDirs = []
Set<String> supportAars = ((project.properties['android.support.aars'] ?: '') as String).split(/[,\s]+/).findAll { it } as Set
def aars = project.artifacts.findAll { it.type == 'aar' }
if (aars.isEmpty()) throw new IllegalStateException('no aar dependencies resolved (dependency resolution not done?)')
aars.each { a ->
    File aarFile = a.file
    if (aarFile.name.endsWith('.aar')) {
        File dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.baseVersion}")
        File stamp = new File(dir, '.unpacked')
        if (!stamp.exists()) {
            dir.deleteDir(); dir.mkdirs()
            new ZipFile(aarFile).withCloseable { zf ->
                zf.entries().each { e ->
                    File out = new File(dir, e.name)
                    if (!out.canonicalPath.startsWith(dir.canonicalPath)) return
                    if (e.isDirectory()) { out.mkdirs(); return }
                    out.parentFile.mkdirs()
                    zf.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
                }
            }
            File classes = new File(dir, 'classes.jar')
            if (!classes.exists()) {   // resource-only AAR: give the classpath an empty jar
                new java.util.zip.ZipOutputStream(new FileOutputStream(classes)).withCloseable { it.putNextEntry(new java.util.zip.ZipEntry('META-INF/')); it.closeEntry() }
            }
            if (supportAars.contains("${a.groupId}:${a.artifactId}".toString())) {   // see android.support.aars in pom.xml
                new File(dir, 'res').eachDirMatch(~/(layout|menu).*/) { it.deleteDir() }
                jetify(classes)
            }
            patchResForAapt1(new File(dir, 'res'))
            stamp.text = aarFile.path
        }
        libDirs << dir
        a.file = new File(dir, 'classes.jar')
        a.artifactHandler = jarHandler
    } else {
        libDirs << new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.baseVersion}")
    }
}
File list = new File(aarRoot, 'libs.txt')
list.text = libDirs.collect { it.path }.join('\n') + '\n'
log.info("android-prepare: ${libDirs.size()} AARs unpacked, classes.jar put on the classpath")

def cmd = ['bash', new File(project.basedir, 'build-support/android-res.sh').path,
           project.basedir.path, target.path, list.path, project.properties['app.package']]
def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
p.inputStream.eachLine { log.info("[android-res] " + it) }
if (p.waitFor() != 0) throw new IllegalStateException("android-res.sh failed (exit ${p.exitValue()})")
project.addCompileSourceRoot(new File(target, 'generated-sources/aapt').path)
project.addCompileSourceRoot(new File(project.basedir, 'stubs/src/main/java').path)

/** The old support library classes this build's AARs name, and where androidx keeps them. */
void jetify(File jar) {
    def table = ['android/support/annotation/': 'androidx/annotation/',
               'android/support/v4/app/NotificationCompat': 'androidx/core/app/NotificationCompat',
               'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
               'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
               'android/support/v4/app/LoaderManager': 'androidx/loader/app/LoaderManager',
               'android/support/v4/content/CursorLoader': 'androidx/loader/content/CursorLoader',
               'android/support/v4/content/Loader': 'androidx/loader/content/Loader',
               'android/support/v4/view/': 'androidx/viewpager/widget/',
               'android/support/v4/widget/CursorAdapter': 'androidx/cursoradapter/widget/CursorAdapter',
               'android/support/v7/app/': 'androidx/appcompat/app/',
               'android/support/v7/widget/Toolbar': 'androidx/appcompat/widget/Toolbar',
               'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
               'android/support/design/widget/TabLayout': 'com/google/android/material/tabs/TabLayout']
    Remapper remapper = new Remapper() {
        @Override String map(String name) {
            def e = table.find { k, v -> name.startsWith(k) }
            e ? e.value + name.substring(e.key.length()) : name
        }
    }
    File out = new File(jar.path + '.tmp')
    new ZipFile(jar).withCloseable { zf ->
        new ZipOutputStream(new FileOutputStream(out)).withCloseable { zo ->
            zf.entries().each { e ->
                if (e.isDirectory()) return
                byte[] bytes = zf.getInputStream(e).bytes
                if (e.name.endsWith('.class')) {
                    ClassWriter cw = new ClassWriter(0)
                    new ClassReader(bytes).accept(new ClassRemapper(cw, remapper), 0)
                    bytes = cw.toByteArray()
                }
                zo.putNextEntry(new ZipEntry(e.name)); zo.write(bytes); zo.closeEntry()
            }
        }
    }
    jar.delete(); out.renameTo(jar)
}

/** Library res is written for aapt2; make it digestible for Debian's aapt 1 + API-29 framework-res. */
void patchResForAapt1(File res) {
    if (!res.isDirectory()) return
    res.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        if (!f.name.endsWith('.xml')) return
        String s = f.getText('UTF-8'); String o = s
        // aapt2 shorthand <id name="x"/>  ->  <item type="id" name="x"/>
        s = s.replaceAll(/<id\s+([^>]*?)\/>/, '<item type="id" $1/>')
        // android:lStar (API 31, androidx.core >= 1.7) is unknown to framework-res API 29: declare it as an app
        // attr named android_lStar, so R.styleable.ColorStateListItem_android_lStar (read by core at runtime)
        // still exists; drop android:lStar="..." usages in color state lists.
        s = s.replaceAll(/<attr name="android:lStar"\s*\/>/, '<attr name="android_lStar" format="float"/>')
        s = s.replaceAll(/\sandroid:lStar="[^"]*"/, '')
        // <attr name="android:x" format="..."/> inside a styleable is a re-definition for aapt 1: drop the format
        s = s.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>')
        s = s.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*\/>/, '<attr name="$1"/>')
        // aapt 1 rejects an attr listed twice in one declare-styleable (constraintlayout 2.1.x does that)
        s = s.replaceAll(/(?s)(<declare-styleable[^>]*>)(.*?)(<\/declare-styleable>)/) { all, open, body, close ->
            Set seen = []
            String nb = body.replaceAll(/<attr\s+name="([^"]+)"[^>]*?(\/>|>.*?<\/attr>)/) { m, name, rest ->
                seen.add(name) ? m : ''
            }
            open + nb + close
        }
        if (s != o) f.setText(s, 'UTF-8')
    }
}
