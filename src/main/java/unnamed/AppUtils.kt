/*
 * Collects static helpers used across the app: resource lookups, quiet closing, hashing to hex,
 * device checks, token descriptions and memory queries. The largest group writes values into a
 * Parcel as tagged fields, each opening with an int whose low 16 bits hold the caller's header and
 * whose high 16 bits hold either the payload size or all ones, meaning the real size follows in a
 * second int. Variable-length writers call beginObjectHeader, write the payload, then pass the
 * returned position to finishObjectHeader, which back-fills the size. Each nullable writer skips a
 * null value entirely, so an absent field leaves no bytes in the parcel. getDeviceFlags folds
 * isEmulator, isRooted and the debugger state into one bitmask.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Debug
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Scanner

object AppUtils {

    // The chat screen's dictation mic, merged into this class.
    @JvmStatic fun MicIcon(active: Boolean, level: Float, onToggle: NoArgFunction, composer: ComposerApi, changed: Int) = DictationMic.MicIcon(active, level, onToggle, composer, changed)

    /**
     * Indexed by a 4-bit value 0..15 to give its lowercase hex digit.
     */
    private val HEX_DIGITS = "0123456789abcdef".toCharArray()

    fun getBooleanResource(context: Context?, name: String?, defaultValue: Boolean): Boolean {
        if (context != null) {
            val resources = context.resources
            if (resources != null) {
                // A bool resource wins over a string resource of the same name; getResourceId
                // returns 0 when a name is missing, hence the > 0 checks.
                val boolId = getResourceId(context, name, "bool")
                if (boolId > 0) {
                    return resources.getBoolean(boolId)
                }
                val stringId = getResourceId(context, name, "string")
                if (stringId > 0) {
                    // parseBoolean is true only for "true" in any letter case, so any other string
                    // value gives false rather than defaultValue.
                    return java.lang.Boolean.parseBoolean(context.getString(stringId))
                }
            }
        }

        return defaultValue
    }

    fun closeQuietly(closeable: Closeable?, message: String?) {
        // A null closeable is a no-op; only IOException is caught and logged, so other exceptions
        // still propagate.
        try {
            closeable?.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }

    fun objectsEqual(first: Any?, second: Any?): Boolean =
        first === second || first != null && first == second

    fun getDeviceFlags(): Int {
        var deviceFlags = 0
        if (isEmulator()) {
            // Bits combine, so a rooted device with a debugger attached returns 0x2 | 0x4 = 6.
            deviceFlags = deviceFlags or 0x1
        }

        if (isRooted()) {
            deviceFlags = deviceFlags or 0x2
        }

        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            deviceFlags = deviceFlags or 0x4
        }

        return deviceFlags
    }

    fun getResourceId(context: Context, name: String?, resourceType: String?): Int {
        var packageName: String?
        val resources = context.resources
        val icon = context.applicationContext.applicationInfo.icon
        // The package is taken from whichever package owns the app icon; a framework icon or a
        // lookup failure falls back to the context's own package name.
        if (icon > 0) {
            packageName = try {
                val pkgName = context.resources.getResourcePackageName(icon)
                if ("android" == pkgName) context.packageName else pkgName
            } catch (e: Resources.NotFoundException) {
                context.packageName
            }
        } else {
            packageName = context.packageName
        }

        return resources.getIdentifier(name, resourceType, packageName)
    }

    fun bytesToHex(hash: ByteArray): String {
        val buf = StringBuilder(hash.size * 2)
        var i = 0

        while (i < hash.size) {
            // Bytes are signed, so 0xFF becomes -1 here; the masks below keep just 4 bits each,
            // giving "ff", and 0x3A gives "3a".
            val b = hash[i].toInt()
            buf.append(HEX_DIGITS[b ushr 4 and 0xF])
            buf.append(HEX_DIGITS[b and 0xF])
            ++i
        }

        return buf.toString()
    }

    fun writeHeader(dest: Parcel, header: Int, contentSize: Int) {
        // header must fit in the low 16 bits because the size occupies the upper 16, e.g. header 2
        // with size 8 writes 0x00080002.
        dest.writeInt(header or (contentSize shl 16))
    }

    // Writes a header with a placeholder size and returns the position where the payload starts.
    fun beginObjectHeader(header: Int, dest: Parcel): Int {
        // -65536 sets all upper 16 bits, which marks that the size is stored in the following int
        // rather than in this one.
        dest.writeInt(header or -65536)
        dest.writeInt(0)
        return dest.dataPosition()
    }

    // Goes back and fills in the payload size written as a placeholder by beginObjectHeader.
    fun finishObjectHeader(startPos: Int, dest: Parcel) {
        val currentPos = dest.dataPosition()
        // startPos is just after the placeholder int, so stepping back 4 bytes lands on it; the
        // position is then restored so later writes continue after the payload.
        dest.setDataPosition(startPos - 4)
        dest.writeInt(currentPos - startPos)
        dest.setDataPosition(currentPos)
    }

    fun writeBundle(dest: Parcel, header: Int, value: Bundle?) {
        if (value != null) {
            val startPos = beginObjectHeader(header, dest)
            dest.writeBundle(value)
            finishObjectHeader(startPos, dest)
        }
    }

    fun writeStrongBinder(dest: Parcel, header: Int, value: IBinder?) {
        if (value != null) {
            val startPos = beginObjectHeader(header, dest)
            dest.writeStrongBinder(value)
            finishObjectHeader(startPos, dest)
        }
    }

    fun writeByteArray(dest: Parcel, header: Int, value: ByteArray?) {
        if (value != null) {
            val startPos = beginObjectHeader(header, dest)
            dest.writeByteArray(value)
            finishObjectHeader(startPos, dest)
        }
    }

    fun writeByteArrays(dest: Parcel, header: Int, value: Array<ByteArray?>?) {
        if (value != null) {
            val startPos = beginObjectHeader(header, dest)
            val count = value.size
            // The element count comes first inside the sized block, followed by each array in
            // order.
            dest.writeInt(count)

            for (i in 0 until count) {
                dest.writeByteArray(value[i])
            }

            finishObjectHeader(startPos, dest)
        }
    }

    fun writeLongNullable(dest: Parcel, header: Int, value: Long?) {
        if (value != null) {
            // Fixed-size values put their byte size straight in the header and need no
            // placeholder.
            writeHeader(dest, header, 8)
            dest.writeLong(value)
        }
    }

    fun writeIntegerNullable(dest: Parcel, header: Int, value: Int?) {
        if (value != null) {
            writeHeader(dest, header, 4)
            dest.writeInt(value)
        }
    }

    fun <T : Parcelable> writeParcelable(dest: Parcel, header: Int, value: T?, flags: Int) {
        if (value != null) {
            val startPos = beginObjectHeader(header, dest)
            value.writeToParcel(dest, flags)
            finishObjectHeader(startPos, dest)
        }
    }

    fun writeParcelableArray(dest: Parcel, header: Int, value: Array<out Parcelable?>?, flags: Int) {
        if (value != null) {
            val startPos = beginObjectHeader(header, dest)
            val count = value.size
            dest.writeInt(count)

            for (i in 0 until count) {
                // Each element gets its own size prefix, so a reader can skip elements it cannot
                // parse.
                writeSizedParcelable(dest, value[i], flags)
            }

            finishObjectHeader(startPos, dest)
        }
    }

    fun writeParcelableList(dest: Parcel, header: Int, value: List<*>?) {
        if (value != null) {
            val startPos = beginObjectHeader(header, dest)
            val count = value.size
            dest.writeInt(count)

            for (i in 0 until count) {
                // Elements are cast to Parcelable, so a list holding any other type throws
                // ClassCastException, and flags are always 0 here.
                writeSizedParcelable(dest, value[i] as Parcelable?, 0)
            }

            finishObjectHeader(startPos, dest)
        }
    }

    // Writes 0 for a null item, otherwise 1 followed by the item's size and its data.
    private fun writeSizedParcelable(dest: Parcel, item: Parcelable?, flags: Int) {
        if (item == null) {
            dest.writeInt(0)
        } else {
            val flagPos = dest.dataPosition()
            // This int is overwritten further down with the item's byte size, so a non-null item
            // ends up preceded by one int holding its size.
            dest.writeInt(1)
            val startPos = dest.dataPosition()
            item.writeToParcel(dest, flags)
            val endPos = dest.dataPosition()
            // Rewinds to the marker int, stores the measured size in it, then returns to the end
            // of the item.
            dest.setDataPosition(flagPos)
            dest.writeInt(endPos - startPos)
            dest.setDataPosition(endPos)
        }
    }

    fun writeString(dest: Parcel, header: Int, value: String?) {
        if (value != null) {
            val startPos = beginObjectHeader(header, dest)
            dest.writeString(value)
            finishObjectHeader(startPos, dest)
        }
    }

    fun writeIntArray(dest: Parcel, header: Int, value: IntArray?) {
        if (value != null) {
            val startPos = beginObjectHeader(header, dest)
            dest.writeIntArray(value)
            finishObjectHeader(startPos, dest)
        }
    }

    fun isEmulator(): Boolean {
        val buildModel = Build.PRODUCT
        // Checks the build product string first and only falls back to the hardware names when it
        // has no "sdk".
        if (buildModel.contains("sdk")) {
            return true
        } else {
            val hardware = Build.HARDWARE
            return hardware.contains("goldfish") || hardware.contains("ranchu")
        }
    }

    fun isRooted(): Boolean {
        val isEmulator = isEmulator()
        val buildTags = Build.TAGS
        // test-keys builds count only off the emulator, while a Superuser.apk file counts on any
        // device.
        if (!isEmulator && buildTags != null && buildTags.contains("test-keys")) {
            return true
        }
        if (File("/system/app/Superuser.apk").exists()) {
            return true
        }
        val suFile = File("/system/xbin/su")
        return !isEmulator && suFile.exists()
    }

    fun sha1Hex(s: String): String {
        // Encoding uses the platform default charset, so the 40-character hex result depends on it
        // for non-ASCII input.
        val sBytes = s.toByteArray(Charset.defaultCharset())

        val messageDigest: MessageDigest = try {
            MessageDigest.getInstance("SHA-1")
        } catch (nsae: NoSuchAlgorithmException) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not create hashing algorithm: SHA-1, returning empty string.",
                nsae
            )
            // When SHA-1 is unavailable the failure is logged and the caller gets an empty string
            // instead of an exception.
            return ""
        }

        messageDigest.update(sBytes)
        val digest = messageDigest.digest()
        return bytesToHex(digest)
    }

    fun readStreamToString(inputStream: FileInputStream): String {
        // The \A delimiter matches only at the start of input, so a single next() returns the
        // whole stream; closing the scanner also closes the stream.
        val scanner = Scanner(inputStream).useDelimiter("\\A")

        val result = try {
            // An empty stream has no token, so the result is an empty string.
            if (scanner.hasNext()) scanner.next() else ""
        } finally {
            scanner.close()
        }
        return result
    }

    /**
     * Maps a token code to readable text for messages; any code not listed is described as a valid
     * token.
     */
    fun describeToken(token: Byte): String = when (token.toInt()) {
        1 -> "quotation mark '\"'"
        2 -> "string escape sequence '\\'"
        4 -> "comma ','"
        5 -> "colon ':'"
        6 -> "start of the object '{'"
        7 -> "end of the object '}'"
        8 -> "start of the array '['"
        9 -> "end of the array ']'"
        10 -> "end of the input"
        127 -> "invalid token"
        else -> "valid token"
    }

    fun charToByte(symb: Char): Byte {
        // Only characters below '~' are looked up in the table; '~' and higher always map to 0.
        return if (symb < '~') CharTokens.table[symb.code] else 0
    }

    fun unwrapResult(normal: Any?): Any? =
        if (normal is BoxedState) normal.state else normal

    fun compareNullable(first: Comparable<Any>?, second: Comparable<Any>?): Int = when {
        // Nulls sort before every non-null value, and two nulls compare equal.
        first == null && second == null -> 0
        first == null -> -1
        second == null -> 1
        else -> first.compareTo(second)
    }

    /**
     * Synchronized on the AppUtils object, so concurrent callers run this query one at a time;
     * totalMem is the device's total memory in bytes.
     */
    @Synchronized
    fun getTotalMemory(context: Context): Long {
        val memInfo = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(
            memInfo
        )
        return memInfo.totalMem
    }

}
