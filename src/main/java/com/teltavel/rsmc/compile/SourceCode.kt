package com.teltavel.rsmc.compile

import java.net.URI
import javax.tools.JavaFileObject
import javax.tools.SimpleJavaFileObject

/**
 * A Java source held in memory, named after its class so the compiler accepts public classes.
 */
class SourceCode(val className: String, private val contents: String) : SimpleJavaFileObject(
    URI.create("string:///" + className.replace('.', '/') + JavaFileObject.Kind.SOURCE.extension),
    JavaFileObject.Kind.SOURCE
) {
    override fun getCharContent(ignoreEncodingErrors: Boolean): CharSequence = contents
}
