// Part of the ML Kit stand-in: runs Debian's apertium (the `apertium` command, packages apertium
// and apertium-eng-spa) for the translation stand-in.
package com.google.mlkit.nl.translate

import com.google.mlkit.common.MlKitException
import java.util.Locale
import java.util.concurrent.TimeUnit

internal object ApertiumEngine {

    private const val COMMAND = "apertium"
    private const val TIMEOUT_SECONDS = 60L

    @Volatile
    private var modes: List<String>? = null

    /** The installed modes, as `apertium -l` lists them (for example eng-spa). */
    private fun installedModes(): List<String> {
        modes?.let { return it }
        val listed = try {
            val output = run(listOf(COMMAND, "-l"), null)
            output.lines().map { it.trim() }.filter { it.isNotEmpty() }
        } catch (e: MlKitException) {
            emptyList()
        }
        modes = listed
        return listed
    }

    /** The ML Kit codes (two letters) of the languages some installed mode translates. */
    fun installedLanguages(): Set<String> {
        val codes = HashSet<String>()
        for (mode in installedModes()) {
            val parts = mode.substringBefore('_').split('-')
            if (parts.size != 2) continue
            parts.forEach { toMlKitCode(it)?.let(codes::add) }
        }
        return codes
    }

    /** The installed mode translating from source to target (ML Kit codes), or an ML Kit error. */
    fun requireMode(source: String, target: String): String {
        val installed = installedModes()
        val candidates = listOf(
            apertiumCode(source) + "-" + apertiumCode(target),
            source + "-" + target
        )
        return candidates.firstOrNull { it in installed }
            ?: throw MlKitException(
                "No translation model for $source -> $target (installed apertium modes: " +
                    installed.joinToString().ifEmpty { "none" } + ")",
                MlKitException.NOT_FOUND
            )
    }

    fun translate(mode: String, text: String): String {
        if (text.isBlank()) return text
        // -u: no marks on unknown words, as ML Kit leaves them unmarked
        return run(listOf(COMMAND, "-u", mode), text).trimEnd('\n')
    }

    private fun apertiumCode(code: String): String {
        val language = code.substringBefore('-')
        return try {
            Locale(language).isO3Language
        } catch (e: Exception) {
            language
        }
    }

    private fun toMlKitCode(apertium: String): String? =
        if (apertium.length == 2) apertium
        else Locale.getISOLanguages().firstOrNull { Locale(it).isO3Language == apertium }

    private fun run(command: List<String>, input: String?): String {
        val process = try {
            ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start()
        } catch (e: Exception) {
            throw MlKitException("Translation engine unavailable: ${e.message}", MlKitException.UNAVAILABLE, e)
        }
        val writer = Thread {
            process.outputStream.use { out -> input?.let { out.write(it.toByteArray(Charsets.UTF_8)) } }
        }
        writer.start()
        val output = process.inputStream.bufferedReader(Charsets.UTF_8).readText()
        writer.join()
        if (!process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            process.destroyForcibly()
            throw MlKitException("Translation timed out", MlKitException.INTERNAL)
        }
        if (process.exitValue() != 0) {
            throw MlKitException("Translation failed (apertium exit ${process.exitValue()})", MlKitException.INTERNAL)
        }
        return output
    }
}
