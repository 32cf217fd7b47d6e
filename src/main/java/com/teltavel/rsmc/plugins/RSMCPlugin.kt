/*
 * Models a named plugin as a collection of file entries, built from a zip archive or from the gzip
 * byte form that toByteArray writes and fromByteArray reads back field by field. Entries of type
 * "json" are parsed with Gson into a class the caller gives; all other entries are the scripts.
 */
package com.teltavel.rsmc.plugins

import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.nio.charset.Charset
import java.util.Collections
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import org.apache.commons.io.IOUtils

data class RSMCPlugin(val name: String, private val entries: Collection<PluginEntry>) {
    val size: Int
        get() = entries.size

    val scripts: List<PluginEntry>
        get() = entries.filterNot { it.type == "json" }

    fun <T: Any> getJsons(c: Class<T>): Collection<T> {
        val gson = Gson()
        return entries.filter { it.type == "json" }.map { gson.fromJson(it.content, c) }
    }

    /**
     * Takes the first entry with that file name whatever its type, and returns null when none
     * matches.
     */
    fun <T> getByName(name: String, c: Class<T>): T? {
        return entries.firstOrNull { it.fileName == name }?.let { Gson().fromJson(it.content, c) }
    }

    fun isEmpty(): Boolean {
        return entries.isEmpty()
    }


    /**
     * Layout inside gzip: UTF name, int count, then UTF file name and UTF content per entry;
     * writeUTF throws for strings over 65535 encoded bytes.
     */
    fun toByteArray(): ByteArray {
        val byteStream = ByteArrayOutputStream()
        // use closes the gzip stream, which writes its trailer before byteStream is read.
        DataOutputStream(GZIPOutputStream(byteStream)).use {output ->
            output.writeUTF(name)
            output.writeInt(size)
            entries.forEach {
                val (fileName, content) = it
                output.writeUTF(fileName)
                output.writeUTF(content)
            }
        }
        return byteStream.toByteArray()
    }

    companion object {
        fun fromByteArray(bytes: ByteArray): RSMCPlugin {
            DataInputStream(GZIPInputStream(ByteArrayInputStream(bytes))).use {input ->
                val name = input.readUTF()
                val size = input.readInt()
                val entries = ArrayList<PluginEntry>()
                for (i in 0 until size) {
                    entries.add(PluginEntry(input.readUTF(), input.readUTF()))
                }
                return RSMCPlugin(name, entries)
            }
        }

        fun fromFile(file: File): RSMCPlugin {
            // Directory entries are skipped, and the name is the path ZipFile reports, not only
            // the file name.
            ZipFile(file).use { zip ->
                val entries = Collections.list(zip.entries())
                        .filterNot(ZipEntry::isDirectory)
                        .map { PluginEntry(it.name, it.getContents(zip)) }

                return RSMCPlugin(zip.name, entries)
            }
        }


        /**
         * Decodes with the platform default charset, so one archive can read differently on
         * another machine.
         */
        private fun ZipEntry.getContents(zip: ZipFile): String {
            return zip.getInputStream(this).use {
                IOUtils.toString(it, Charset.defaultCharset())
            }
        }
    }
}
