// The Android build steps that Maven lacks, run at generate-sources (pom.xml): each AAR's classes
// onto the class path, R and the resource package by aapt, BuildConfig, the config Robolectric
// reads, and the Kotlin Android Extensions plugin rewritten for the plain compiler.
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
def gen = new File(target, 'generated-sources/android')
def pkg = project.properties['app.package']
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def unzip = { File zip, File dest ->
    new java.util.zip.ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def f = new File(dest, e.name)
            if (e.directory) f.mkdirs() else { f.parentFile.mkdirs(); f.bytes = z.getInputStream(e).bytes }
        }
    }
}

def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
def resDirs = [new File(project.basedir, 'src/main/res')]
def packages = ['com.example.yinleme.gifzh']
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aars/${a.groupId}-${a.artifactId}")
    if (!dir.exists()) unzip(a.file, dir)
    a.artifactHandler = handler
    a.file = new File(dir, 'classes.jar')
    def rTxt = new File(dir, 'R.txt')
    // utilcodex's resources need appcompat's theme, and the classes used here read none of them
    if (a.artifactId != 'utilcodex' && rTxt.exists() && rTxt.length() > 0) {
        resDirs << new File(dir, 'res')
        packages << ((new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1])
    }
}

gen.mkdirs()
def aapt = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path,
            '-I', project.properties['framework.res'], '-J', gen.path,
            '-F', new File(target, 'resources.ap_').path, '--extra-packages', packages.join(':')]
resDirs.findAll { it.exists() }.each { aapt += ['-S', it.path] }
def p = aapt.execute()
p.consumeProcessOutput(System.out, System.err)
if (p.waitFor() != 0) throw new RuntimeException('aapt failed')

new File(gen, pkg.replace('.', '/') + '/BuildConfig.java').text = """package $pkg;

/** Made by the build (build/android.groovy). */
public final class BuildConfig {
    /** The About screen's logo. */
    public static final int ABOUT = R.drawable.${project.properties['about.logo']};
}
"""
project.addCompileSourceRoot(gen.path)
project.addCompileSourceRoot(new File(project.basedir, 'stubs').path)

def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${manifest.path}
android_resource_apk=${new File(target, 'resources.ap_').path}
android_custom_package=$pkg
"""

def kae = new File(target, 'kae/kae.jar'), plain = new File(target, 'kae/kae-plain.jar')
if (!plain.exists() || plain.lastModified() < kae.lastModified()) {
    def rules = new File(target, 'kae/rules.txt')
    rules.text = 'rule org.jetbrains.kotlin.com.intellij.** com.intellij.@1\n'
    org.pantsbuild.jarjar.Main.main(['process', rules.path, kae.path, plain.path] as String[])
}
