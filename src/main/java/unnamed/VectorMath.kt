/*
 * Computes cosine similarity between an in-memory query vector and an embedding stored as raw
 * bytes. Both vectors are read in one pass that sums the dot product and both squared norms in
 * double precision.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder

object VectorMath {

    /**
     * Cosine similarity between a query vector and a stored embedding (float32, little-endian).
     * Vectors of different lengths are compared over their common part; a zero vector gives 0.
     */
    fun similarity(query: FloatArray, embedding: ByteArray?): Float {
        if (embedding == null) return 0f
        // The float view holds byteCount / 4 values: 10 bytes give 2 floats, and the 2 trailing
        // bytes are ignored.
        val stored = ByteBuffer.wrap(embedding).order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer()
        // Only the shorter length is compared, so extra query entries or extra stored floats add
        // nothing to any sum.
        val n = minOf(query.size, stored.remaining())
        var dot = 0.0
        var qq = 0.0
        var ss = 0.0
        for (i in 0 until n) {
            val q = query[i].toDouble()
            // The absolute get(i) leaves the buffer position alone, so remaining() stays valid for
            // the whole loop.
            val s = stored.get(i).toDouble()
            dot += q * s
            qq += q * q
            ss += s * s
        }
        // A zero norm on either side would divide by zero, so 0 is returned instead. This also
        // covers n == 0.
        if (qq == 0.0 || ss == 0.0) return 0f
        // Example: query [1, 0] and stored [1, 1] give dot 1, qq 1 and ss 2, so the result is 1 /
        // sqrt(2) ≈ 0.707.
        return (dot / (Math.sqrt(qq) * Math.sqrt(ss))).toFloat()
    }
}
