// The origin constant DefaultValues.java holds; nothing reads it.
package unnamed

class DefaultOrigin private constructor() {
    companion object {
        @JvmField val DEFAULT = DefaultOrigin()
    }
}
