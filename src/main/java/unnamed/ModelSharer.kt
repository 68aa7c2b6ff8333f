/*
 * Holds only the Context that the Models screen's share action needs; it has no behaviour of its
 * own.
 */
package unnamed

import android.content.Context

typealias ModelSharer = AndroidModelSharer

/**
 * Shares a model file through the app's FileProvider (`<package>.fileprovider`) and the share sheet;
 * the Models screen's share action builds the intent from this context.
 */
class AndroidModelSharer(val context: Context)
