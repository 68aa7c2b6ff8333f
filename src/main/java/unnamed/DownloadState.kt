/*
 * Lists the three download outcomes that a notification can report.
 */
package unnamed

/** Outcome shown by the download worker's status notification. */
enum class DownloadState {
    PAUSED,
    FAILED,
    CANCELLED,
}
