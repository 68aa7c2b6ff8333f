// kotlinx.serialization's Json { ... } builder under the name the app's repositories call.
package unnamed

import kotlinx.serialization.json.Json

/** Json { ... }. */
fun buildJsonFormat(builderAction: kotlinx.serialization.json.JsonBuilder.() -> Unit): Json = Json(builderAction = builderAction)
