package com.teltavel.rsmc.compile

import com.teltavel.rsmc.LOGGER
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.net.URI
import javax.tools.DiagnosticCollector
import javax.tools.FileObject
import javax.tools.ForwardingJavaFileManager
import javax.tools.JavaFileManager
import javax.tools.JavaFileObject
import javax.tools.SimpleJavaFileObject
import javax.tools.StandardJavaFileManager
import javax.tools.ToolProvider
import net.minecraft.item.ItemStack

/**
 * Compiles Java sources with the system compiler, keeps the class files in memory and loads them.
 */
object InMemoryJavaCompiler {

    /**
     * Returns the class named by the source, or null when there is no compiler or the source does
     * not compile. Parameter names are kept, since JavaObjectProvider matches constructor
     * parameters by name.
     */
    fun compile(source: SourceCode): Class<*>? {
        val compiler = ToolProvider.getSystemJavaCompiler()
        if (compiler == null) {
            LOGGER.warn("no Java compiler available for ${source.className}")
            return null
        }

        val classFiles = HashMap<String, ByteArrayOutputStream>()
        val fileManager = object : ForwardingJavaFileManager<StandardJavaFileManager>(compiler.getStandardFileManager(null, null, null)) {
            override fun getJavaFileForOutput(location: JavaFileManager.Location?, className: String, kind: JavaFileObject.Kind, sibling: FileObject?): JavaFileObject {
                return object : SimpleJavaFileObject(URI.create("bytes:///" + className.replace('.', '/') + kind.extension), kind) {
                    override fun openOutputStream(): OutputStream = ByteArrayOutputStream().also { classFiles[className] = it }
                }
            }
        }

        // The sources see the classes the mod runs with: the places its loader took the mod's and
        // the game's classes from, which need not be the JVM's own class path.
        val classPath = listOf(InMemoryJavaCompiler::class.java, ItemStack::class.java)
            .joinToString(File.pathSeparator) { File(it.protectionDomain.codeSource.location.toURI()).path }
        val options = listOf("-parameters", "-classpath", classPath)
        val diagnostics = DiagnosticCollector<JavaFileObject>()
        val compiled = fileManager.use {
            compiler.getTask(null, it, diagnostics, options, null, listOf(source)).call()
        }
        if (!compiled) {
            diagnostics.diagnostics.forEach { LOGGER.warn("${source.className}: $it") }
            return null
        }

        val loader = object : ClassLoader(InMemoryJavaCompiler::class.java.classLoader) {
            override fun findClass(name: String): Class<*> {
                val bytes = classFiles[name]?.toByteArray() ?: throw ClassNotFoundException(name)
                return defineClass(name, bytes, 0, bytes.size)
            }
        }
        return try {
            loader.loadClass(source.className)
        } catch (e: ClassNotFoundException) {
            LOGGER.warn("${source.className} compiled but holds no such class")
            null
        }
    }
}
