/*
 * Accepts only regular files, not directories, whose names end in .gallerytmp.
 */
package unnamed

import java.io.File
import java.io.FileFilter

/** Accepts the partial files of an unfinished download (`<fileName>.gallerytmp`). */
class DownloadFileFilter : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.name.endsWith(".gallerytmp")
}
