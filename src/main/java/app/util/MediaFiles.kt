package app.util

import android.content.Context
import java.io.File

/**
 * The media the app keeps in folders of its own files directory (e.g. the lock-screen
 * backgrounds). A folder is listed once and kept until refresh.
 */
object MediaFiles {

    private val listed = HashMap<String, Array<File>>()

    /**
     * The files of the folder sorted by name, or null when the folder does not exist.
     */
    @JvmStatic
    fun getFiles(context: Context, folder: String): Array<File>? {
        synchronized(listed) {
            listed[folder]?.let { return it }
            val files = File(context.filesDir, folder).listFiles { f -> f.isFile } ?: return null
            files.sortBy { it.name }
            listed[folder] = files
            return files
        }
    }

    /**
     * Drops the listings, so the next getFiles reads the folders again.
     */
    @JvmStatic
    fun refresh(context: Context?) {
        synchronized(listed) {
            listed.clear()
        }
    }
}
