/*
 * Reads every PNG under ./run/rsmc/icons, including subfolders, Base64-encodes each file's bytes,
 * and writes a pretty-printed JSON object that maps each file name without its extension to that
 * string into base64.json in the same folder.
 */
package com.teltavel.rsmc.magic.spells

import com.google.gson.GsonBuilder
import java.io.File
import java.io.FileWriter
import java.util.TreeMap
import javax.xml.bind.DatatypeConverter
import org.apache.commons.io.FileUtils

fun main(args: Array<String>) {
    val dir = File("./run/rsmc/icons")
    val files = FileUtils.listFiles(dir, arrayOf("png"), true) ?: return

    // The TreeMap writes the JSON keys in sorted order, and a file in another subfolder with the
    // same name overwrites the earlier entry.
    val base64Store = TreeMap<String, String>()

    for (file in files) {
        val image = file.inputStream().use { it.readBytes() }
        val base64String = DatatypeConverter.printBase64Binary(image)
        base64Store[file.nameWithoutExtension] = base64String
    }

    FileWriter(File(dir, "base64.json")).use { fileWriter ->
        GsonBuilder().setPrettyPrinting().create().toJson(base64Store, fileWriter)
    }
}
