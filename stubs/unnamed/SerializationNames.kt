// Joins the minified kotlinx.serialization names that the app's repositories use to the real classes.
package unnamed

import kotlinx.serialization.json.Json

/** kotlinx.serialization Json. */
typealias vv2 = Json

/** Json { ... }. */
fun buildJsonFormat(builderAction: kotlinx.serialization.json.JsonBuilder.() -> Unit): Json = Json(builderAction = builderAction)
