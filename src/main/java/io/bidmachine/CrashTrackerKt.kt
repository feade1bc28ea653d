/*
 * Stores crash records as small UTF-8 text files under filesDir/bidmachine/crashes and reads them
 * back. saveCrashToFile writes one key=value line per field, and parseCrash turns that text back
 * into a map, which CrashTracker forwards before deleting the file.
 */
package io.bidmachine

import android.content.Context
import storage.FileUtils
import java.io.File
import java.io.FileOutputStream

private const val CRASH_FILE_KEY_START_MS = "startMs"
private const val CRASH_FILE_KEY_FINISH_MS = "finishMs"
private const val CRASH_FILE_KEY_MESSAGE = "message"
private const val CRASH_FILE_KEY_EXTENDED_MESSAGE = "extendedMessage"

private const val CRASH_DEFAULT_MESSAGE = "Exception"
private const val CRASH_DEFAULT_EXTENDED_MESSAGE = "Unknown"
private const val CRASH_FILE_PARAMETER_DELIMITER = '='
private const val CRASH_DIR_NAME = "bidmachine/crashes"

/**
 * Splits at the first '=', so a value may itself contain '='. A line without one, such as the
 * empty string after the final newline, yields null and is dropped.
 */
private val KeyValueLineParser: (String) -> Pair<String, String>? = { line ->
    val delimiterIndex = line.indexOf(CRASH_FILE_PARAMETER_DELIMITER)
    if (delimiterIndex < 0) {
        null
    } else {
        line.substring(0, delimiterIndex) to line.substring(delimiterIndex + 1)
    }
}

internal fun String.parseCrash(): Map<String, String>? {
    // When a key repeats, the last value wins, because toMap overwrites earlier entries.
    return this.lineSequence().mapNotNull(KeyValueLineParser).toMap()
}


internal fun Context.crashDir(): File = File(filesDir, CRASH_DIR_NAME)

/**
 * listFiles returns null when the directory is missing or cannot be read; that case becomes an
 * empty array.
 */
internal fun Context.crashFiles(): Array<File> = crashDir().listFiles() ?: emptyArray()

private fun Throwable?.toErrorMessage(): String? {
    if (this == null) {
        return null
    }
    return runCatching {
        // Produces text such as "java.lang.IllegalStateException: boom", or only the class name
        // when the message is null or empty.
        StringBuilder()
            .append(javaClass.name)
            .apply {
                if (!message.isNullOrEmpty()) {
                    append(": ").append(message)
                }
            }.toString()
    }.getOrNull()
}

internal fun Throwable.saveCrashToFile(applicationContext: Context) {
    val crashDir = applicationContext.crashDir()
    val isDirExist = FileUtils.exists(crashDir)
    if (isDirExist || crashDir.mkdirs()) {
        val sessionStartTimeMs = SessionManager.get().sessionStartTime
        val crashTimeMs = System.currentTimeMillis()
        val crashMessage = toErrorMessage()?.takeIf { !it.isBlank() } ?: CRASH_DEFAULT_MESSAGE
        val crashExtendedMessage = cause?.toErrorMessage()?.takeIf { !it.isBlank() }
            ?: CRASH_DEFAULT_EXTENDED_MESSAGE
        // For a session starting at 1000 that crashes at 5000 with no cause, the lines are
        // startMs=1000, finishMs=5000, message=<class>: <message> and extendedMessage=Unknown, and
        // the file is named crash_5000.txt.
        val crashParameters = buildString {
            append(CRASH_FILE_KEY_START_MS).append(CRASH_FILE_PARAMETER_DELIMITER).append(sessionStartTimeMs)
            append("\n").append(CRASH_FILE_KEY_FINISH_MS).append(CRASH_FILE_PARAMETER_DELIMITER).append(crashTimeMs)
            append("\n").append(CRASH_FILE_KEY_MESSAGE).append(CRASH_FILE_PARAMETER_DELIMITER).append(crashMessage)
            append("\n").append(CRASH_FILE_KEY_EXTENDED_MESSAGE).append(CRASH_FILE_PARAMETER_DELIMITER)
                .append(crashExtendedMessage)
            append("\n")
        }
        val file = File(crashDir, "crash_${crashTimeMs}.txt")
        FileOutputStream(file).use { it.write(crashParameters.toByteArray(Charsets.UTF_8)) }
    }
}
