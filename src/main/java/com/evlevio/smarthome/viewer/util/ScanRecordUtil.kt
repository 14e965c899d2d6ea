/*
 * Parses a raw Bluetooth LE advertising payload, a run of length-type-data structures, into an
 * immutable record of flags, service UUIDs, service data, manufacturer data, Tx power and local
 * name. parseFromBytes walks the structures once and records each one as a
 * BluetoothBroadcastDetails entry. It hands typed fields to parseServiceUuid and parseUuidFrom,
 * and every slice is read through extractBytes. Any exception during the walk discards the parsed
 * values and returns a record that holds only the raw bytes. The companion also provides hex and
 * character converters, a scan for an error code in a notify payload, and the string helpers used
 * by toString.
 */
package com.evlevio.smarthome.viewer.util

import android.os.ParcelUuid
import android.util.ArrayMap
import android.util.Log
import android.util.SparseArray
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.UUID

/**
 * Built only by parseFromBytes. bluetoothBroadcastDetailss has one entry per structure, in the
 * order read. company and appID come from the last manufacturer specific structure seen, and they
 * stay empty when there is none or parsing failed.
 */
class ScanRecordUtil private constructor(
    val serviceUuids: List<ParcelUuid>?,
    val manufacturerSpecificData: SparseArray<ByteArray>?,
    val serviceData: Map<ParcelUuid, ByteArray>?,
    val advertiseFlags: Int, val txPowerLevel: Int,
    val deviceName: String?, val bytes: ByteArray,
    val bluetoothBroadcastDetailss: MutableList<BluetoothBroadcastDetails> = ArrayList(),
    val company: String = "", val appID: String = "") {

    fun getManufacturerSpecificData(manufacturerId: Int): ByteArray? {
        // Returns null when the record came from the failed-parse path, which sets this map to
        // null.
        return manufacturerSpecificData?.get(manufacturerId)
    }

    /**
     * Returns the service data byte array associated with `serviceDataUuid`.
     */
    fun getServiceData(serviceDataUuid: ParcelUuid?): ByteArray? {
        if (serviceDataUuid == null) {
            // A null key returns before the map lookup, and a null map from the failed-parse path
            // also yields null.
            return null
        }
        return serviceData?.get(serviceDataUuid)
    }

    override fun toString(): String {
        // Manufacturer and service data are printed through the companion toString helpers, which
        // turn null into "null".
        return ("ScanRecord [mAdvertiseFlags=" + advertiseFlags
                + ", mServiceUuids=" + serviceUuids + ", mManufacturerSpecificData="
                + toString(manufacturerSpecificData) + ", mServiceData="
                + toString(serviceData) + ", mTxPowerLevel=" + txPowerLevel
                + ", mDeviceName=" + deviceName + "]")
    }

    companion object {
        private const val TAG = "ScanRecordUtil"
        /**
         * AD type codes compared against each structure's type byte. Unlisted types are still
         * recorded in the details list but are otherwise skipped.
         */
        private const val DATA_TYPE_FLAGS = 0x01
        private const val DATA_TYPE_SERVICE_UUIDS_16_BIT_PARTIAL = 0x02
        private const val DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE = 0x03
        private const val DATA_TYPE_SERVICE_UUIDS_32_BIT_PARTIAL = 0x04
        private const val DATA_TYPE_SERVICE_UUIDS_32_BIT_COMPLETE = 0x05
        private const val DATA_TYPE_SERVICE_UUIDS_128_BIT_PARTIAL = 0x06
        private const val DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE = 0x07
        private const val DATA_TYPE_LOCAL_NAME_SHORT = 0x08
        private const val DATA_TYPE_LOCAL_NAME_COMPLETE = 0x09
        private const val DATA_TYPE_TX_POWER_LEVEL = 0x0A
        private const val DATA_TYPE_SERVICE_DATA = 0x16
        private const val DATA_TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF
        private val hexArray = "0123456789ABCDEF".toCharArray()
        /**
         * Both index expressions are a 4-bit nibble, so only indices 0..15 are ever read from
         * either table, and those lookups give the same characters from both.
         */
        private val hexArrayAscc = "0123456789ABCDEFGHIJKLNMOPQRSTUVWXYZ".toCharArray()
        /**
         * Bluetooth Base UUID. parseUuidFrom adds a 16- or 32-bit short UUID into the top 32 bits
         * of its high half.
         */
        val BASE_UUID = ParcelUuid.fromString("00000000-0000-1000-8000-00805F9B34FB")
        /**
         * Parse scan record bytes to [ScanRecordUtil].
         */
        fun parseFromBytes(scanRecord: ByteArray?): ScanRecordUtil? {
            // A null input gives null, and any other input, even an empty one, gives a record. An
            // empty array skips the loop and yields empty maps, null UUIDs, flags -1 and Tx power
            // Int.MIN_VALUE.
            if (scanRecord == null) {
                return null
            }
            var currentPos = 0
            var advertiseFlag = -1
            val serviceUuids: MutableList<ParcelUuid> = ArrayList()
            var localName: String? = null
            var run4CodeStr: String = ""
            var appID: String = ""
            // Int.MIN_VALUE marks an absent Tx power, since a real value comes from one signed
            // byte in -128..127.
            var txPowerLevel = Int.MIN_VALUE
            val manufacturerData = SparseArray<ByteArray>()
            val serviceData: MutableMap<ParcelUuid, ByteArray> = ArrayMap()
            val bluetoothBroadcastDetailss = ArrayList<BluetoothBroadcastDetails>()
            try {
                while (currentPos < scanRecord.size) {
                    // length is unsigned int.
                    val length = scanRecord[currentPos++].toInt() and 0xFF
                    // A zero length byte ends parsing, so trailing zero padding is ignored.
                    if (length == 0) {
                        break
                    }
                    // Each structure gets its details entry before the type switch, so unknown
                    // types are recorded too.
                    val bluetoothBroadcastDetails = BluetoothBroadcastDetails()
                    // Note the length includes the length of the field type itself.
                    val dataLength = length - 1
                    // fieldType is unsigned int.
                    val fieldType = scanRecord[currentPos++].toInt() and 0xFF
                    bluetoothBroadcastDetails.length = length
                    bluetoothBroadcastDetails.type = fieldType
                    if (fieldType == DATA_TYPE_SERVICE_DATA) {
                        // The service data text skips the 2-byte UUID; length - 3 is the data
                        // length minus those two bytes. A service data structure with length 2
                        // makes this -1, which throws and sends the whole record to the
                        // failed-parse path.
                        bluetoothBroadcastDetails.data =
                            bytesToLisense(extractBytes(scanRecord, currentPos + 2, length - 3))
                    } else {
                        // Every other type is stored as uppercase hex of its whole data, so data
                        // 0x06 gives "06".
                        bluetoothBroadcastDetails.data =
                            bytesToHex(extractBytes(scanRecord, currentPos, dataLength))
                    }
                    bluetoothBroadcastDetailss.add(bluetoothBroadcastDetails)
                    when (fieldType) {
                        // Only the first data byte is kept, masked to 0..255.
                        DATA_TYPE_FLAGS -> advertiseFlag = scanRecord[currentPos].toInt() and 0xFF
                        DATA_TYPE_SERVICE_UUIDS_16_BIT_PARTIAL, DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE -> parseServiceUuid(
                            scanRecord,
                            currentPos,
                            dataLength,
                            16,
                            serviceUuids
                        )
                        DATA_TYPE_SERVICE_UUIDS_32_BIT_PARTIAL, DATA_TYPE_SERVICE_UUIDS_32_BIT_COMPLETE -> parseServiceUuid(
                            scanRecord,
                            currentPos,
                            dataLength,
                            32,
                            serviceUuids
                        )
                        DATA_TYPE_SERVICE_UUIDS_128_BIT_PARTIAL, DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE -> parseServiceUuid(
                            scanRecord,
                            currentPos,
                            dataLength,
                            128,
                            serviceUuids
                        )
                        DATA_TYPE_LOCAL_NAME_SHORT, DATA_TYPE_LOCAL_NAME_COMPLETE -> localName =
                            String(extractBytes(scanRecord, currentPos, dataLength), Charsets.UTF_8)
                        // Not masked, so the byte keeps its sign: 0xF4 gives -12.
                        DATA_TYPE_TX_POWER_LEVEL -> txPowerLevel =
                            scanRecord[currentPos].toInt()
                        DATA_TYPE_SERVICE_DATA -> {
                            // The 2-byte UUID is padded to 16 bytes, so parseUuidFrom takes its 16
                            // branch and uses only bytes 0 and 1. The rest of the field is the data.
                            serviceData[parseUuidFrom(extractBytes(scanRecord, currentPos, 2).copyOf(16))] =
                                extractBytes(scanRecord, currentPos + 2, dataLength - 2)
                        }
                        DATA_TYPE_MANUFACTURER_SPECIFIC_DATA -> {
                            // The first two bytes of the manufacturer specific data are
                            // manufacturer ids in little endian.
                            val manufacturerId = (scanRecord[currentPos + 1]
                                .toInt() and 0xFF shl 8) + (scanRecord[currentPos]
                                .toInt() and 0xFF)
                            var lenTemp = length
                            // data excludes the two id bytes. For example, bytes 0x34 0x12 give
                            // manufacturerId 0x1234, and length 8 leaves 5 data bytes.
                            val data = extractBytes(scanRecord, currentPos + 2, length - 3)
                            if (fieldType == DATA_TYPE_MANUFACTURER_SPECIFIC_DATA) {
                                // The company text is the two id bytes as characters, one char per
                                // byte, low byte first.
                                run4CodeStr = bytesToLisense(extractBytes(scanRecord, currentPos, 2))
                                // Limited to this structure's payload after the 4-byte prefix, and
                                // clamped to the bytes left in the record.
                                lenTemp = maxOf(length - 5, 0)
                                lenTemp =
                                    if (scanRecord.size - (currentPos + 2 + 2) < lenTemp) scanRecord.size - (currentPos + 2 + 2) else lenTemp
                                // appID starts 4 bytes into the data, after the id and two more
                                // bytes, so length 8 gives lenTemp 3. A length of 5 or less gives
                                // lenTemp 0 and an empty appID.
                                appID = bytesToLisense(
                                    extractBytes(
                                        scanRecord, currentPos
                                                + 2 + 2, lenTemp
                                    )
                                )
                            }
                            // A repeated manufacturer id replaces the earlier entry, and company
                            // and appID are overwritten by each later manufacturer structure.
                            manufacturerData.put(manufacturerId, data)
                        }
                        else -> {
                        }
                    }
                    // Advances past this structure's data no matter how many bytes the type branch
                    // read.
                    currentPos += dataLength
                }
                return ScanRecordUtil(
                    // set to null rather than an empty list if no service uuids were
                    // found
                    if (serviceUuids.isEmpty()) null else serviceUuids,
                    manufacturerSpecificData = manufacturerData,
                    serviceData = serviceData, advertiseFlags = advertiseFlag,
                    txPowerLevel = txPowerLevel, deviceName = localName,
                    bytes = scanRecord, bluetoothBroadcastDetailss = bluetoothBroadcastDetailss,
                    company = run4CodeStr, appID = appID
                )
            } catch (e: Exception) {
                // Truncated or malformed structures throw from array indexing or extractBytes and
                // land here. The rebuilt record drops every parsed field, including the details
                // list, which falls back to its empty default.
                Log.e(
                    TAG, "unable to parse scan record: "
                            + Arrays.toString(scanRecord)
                )
                // As the record is invalid, ignore all the parsed results for this
                // packet
                // and return an empty record with raw scanRecord bytes in results
                return ScanRecordUtil(
                    null, manufacturerSpecificData = null,
                    serviceData = null, advertiseFlags = -1,
                    txPowerLevel = Int.MIN_VALUE, deviceName = null,
                    bytes = scanRecord,
                    company = "", appID = ""
                )
            }
        }

        /**
         * Parse uuid from bytes. The `uuidBytes` can be 16, 32 or 128 bytes long,
         * but the returned UUID is always in 128-bit format.
         *
         * @param uuidBytes Byte representation of uuid.
         * @return [ParcelUuid] parsed from bytes.
         * @throws IllegalArgumentException If the `uuidBytes` cannot be parsed.
         */
        fun parseUuidFrom(uuidBytes: ByteArray?): ParcelUuid {
            // length counts bytes. For 16 only bytes 0 and 1 are read, little-endian. For 32 only
            // bytes 0..3 are read, little-endian.
            requireNotNull(uuidBytes) { "uuidBytes cannot be null" }
            val length = uuidBytes.size
            if (length != 16
                && length != 32
                && length != 128
            ) {
                throw IllegalArgumentException("uuidBytes length invalid - $length")
            }
            // Construct a 128 bit UUID.
            if (length == 128) {
                // For 128, only the first 16 bytes are read. The UUID arrives little-endian, so
                // bytes 0..7 become the low half and bytes 8..15 the high half.
                val buf = ByteBuffer.wrap(uuidBytes).order(ByteOrder.LITTLE_ENDIAN)
                val msb = buf.getLong(8)
                val lsb = buf.getLong(0)
                return ParcelUuid(UUID(msb, lsb))
            }
            // For shorter forms we need to convert them to 128 bit value.
            // 128_bit_value = uuid * 2^96 + BASE_UUID
            var shortUuid: Long
            // E.g. 0x0D 0x18 gives 0x180D, then 0000180D-0000-1000-8000-00805F9B34FB.
            shortUuid = if (length == 16) {
                (uuidBytes[0].toInt() and 0xFF).toLong() + ((uuidBytes[1].toInt() and 0xFF) shl 8)
            } else {
                (uuidBytes[0].toInt() and 0xFF).toLong() + ((uuidBytes[1].toInt() and 0xFF) shl 8) + (
                        (uuidBytes[2].toInt() and 0xFF) shl 16) + ((uuidBytes[3].toInt() and 0xFF shl 24))
            }
            // Shifted left by 32, the short value lands in bits 32..63 of the high half, which are
            // zero in the base, so the addition sets those bits.
            val msb: Long = BASE_UUID.uuid.mostSignificantBits + (shortUuid shl 32)
            val lsb: Long = BASE_UUID.uuid.leastSignificantBits
            return ParcelUuid(UUID(msb, lsb))
        }

        /**
         * Parse service UUIDs.
         */
        private fun parseServiceUuid(
            scanRecord: ByteArray, currentPos: Int, dataLength: Int,
            uuidLength: Int, serviceUuids: MutableList<ParcelUuid>?
        ): Int {
            var currentPos = currentPos
            var dataLength = dataLength
            // Steps uuidLength / 8 bytes at a time, padded to uuidLength for parseUuidFrom. If
            // dataLength is not a multiple of it, the last read runs past the field.
            while (dataLength > 0) {
                // For example, uuidLength 16 with dataLength 4 reads two 2-byte UUIDs, each padded
                // to 16 bytes.
                val uuidBytes = extractBytes(scanRecord, currentPos, uuidLength / 8).copyOf(uuidLength)
                serviceUuids!!.add(parseUuidFrom(uuidBytes))
                dataLength -= uuidLength / 8
                currentPos += uuidLength / 8
            }
            // Returns the position just past the last UUID read.
            return currentPos
        }

        /**
         * Helper method to extract bytes from byte array.
         */
        private fun extractBytes(scanRecord: ByteArray, start: Int, length: Int): ByteArray {
            // A negative length throws NegativeArraySizeException, and a range past the end throws
            // IndexOutOfBoundsException; parseFromBytes relies on its catch for both.
            val bytes = ByteArray(length)
            System.arraycopy(scanRecord, start, bytes, 0, length)
            return bytes
        }

        fun bytesToHex(bytes: ByteArray): String {
            // Two uppercase hex characters per byte, high nibble first, so 0x0A 0xFF gives "0AFF";
            // an empty array gives an empty string.
            val hexChars = CharArray(bytes.size * 2)
            for (j in bytes.indices) {
                val v = bytes[j].toInt() and 0xFF
                hexChars[j * 2] = hexArray[v ushr 4]
                hexChars[j * 2 + 1] = hexArray[v and 0x0F]
            }
            return String(hexChars)
        }

        fun bytesToHexByteArray(bytes: ByteArray): ByteArray {
            val data = ByteArray(bytes.size)
            for (j in bytes.indices) {
                val v = bytes[j].toInt() and 0xFF
                // Each byte is written as "0x" plus two hex digits and decoded back, so the output
                // holds the same byte values: 0xF0 becomes "0xF0", then 240, and toByte gives 0xF0
                // again.
                val hex = "0x" + hexArray[v ushr 4] + hexArray[v and 0x0F]
                data[j] = Integer.decode(hex).toByte()
            }

            return data
        }

        fun bytesToLisense(bytes: ByteArray): String {
            val reuslt = StringBuffer()

            for (j in bytes.indices) {
                val v = bytes[j].toInt() and 0xFF
                val binary = "" + hexArrayAscc[v ushr 4] + hexArrayAscc[v and 0x0F]
                // Writing a byte as two hex digits and parsing them in base 16 gives back 0..255,
                // so each byte becomes the char with that code; 0x41 gives 'A'.
                reuslt.append(Integer.parseInt(binary, 16).toChar())
            }
            return reuslt.toString()
        }

        fun parseNotifyBytesErrCode(scanRecord: ByteArray): Int {
            var currentPos = 0
            var result = -1
            // Walks the same length-type layout as parseFromBytes but has no try block, so a
            // truncated payload throws to the caller.
            while (currentPos < scanRecord.size) {
                // length is unsigned int.
                val length = scanRecord[currentPos++].toInt() and 0xFF
                if (length == 0) {
                    break
                }
                // Note the length includes the length of the field type itself.
                val dataLength = length - 1
                // fieldType is unsigned int.
                val fieldType = scanRecord[currentPos++].toInt() and 0xFF

                if (fieldType == 5) {
                    // The data of the first type 5 structure is written as hex and read as a
                    // decimal number, so data 0x01 0x02 gives "0102", which is 102. Hex digits A
                    // to F make parseInt throw NumberFormatException. Returns -1 if no such
                    // structure appears.
                    result = Integer.parseInt(bytesToHex(extractBytes(scanRecord, currentPos, dataLength)))
                    break
                }

                currentPos += dataLength
            }
            return result
        }

        fun toString(array: SparseArray<ByteArray>?): String {
            if (array == null) {
                return "null"
            }
            if (array.size() == 0) {
                return "{}"
            }
            val buffer = StringBuilder()
            buffer.append('{')
            val size = array.size()
            // SparseArray keeps its keys in ascending order, so entries print sorted by
            // manufacturer id.
            for (i in 0 until size) {
                buffer.append(array.keyAt(i)).append("=")
                    .append(Arrays.toString(array.valueAt(i)))
            }
            buffer.append('}')
            return buffer.toString()
        }

        /**
         * Returns a string composed from a [Map].
         */
        fun <T> toString(map: Map<T, ByteArray>?): String {
            if (map == null) {
                return "null"
            }
            if (map.isEmpty()) {
                return "{}"
            }
            val buffer = StringBuilder()
            buffer.append('{')
            val it = map.entries.iterator()
            while (it.hasNext()) {
                val uuid = it.next().key
                // Entries follow the map's own iteration order, separated by ", ".
                buffer.append(uuid).append("=").append(Arrays.toString(map[uuid]))
                if (it.hasNext()) {
                    buffer.append(", ")
                }
            }
            buffer.append('}')
            return buffer.toString()
        }
    }
}
