/*
 * Defines the two accelerators, with BackendType as a second name.
 */
package unnamed

/** Accelerator a model runs on. Stored by name; the engine tries GPU first, then CPU. */
enum class ModelBackend { GPU, CPU }

typealias BackendType = ModelBackend
