/*
 * Gives ModelConfig a second name and exposes three of its fields under screen-facing names.
 */
package unnamed

/** The Models screen and the import code name the installed model so. */
typealias InstalledModel = ModelConfig

val ModelConfig.sizeBytes: Long get() = fileSizeBytes
val ModelConfig.supportsVision: Boolean get() = visionEnabled
val ModelConfig.supportsAudio: Boolean get() = audioEnabled
