package com.hm.utils

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/**
 * Five little-endian Ints of 4 bytes each fill the 20 bytes exactly.
 */
fun createG711Header(
    sampleRate: Int,
    channels: Int,
    audioFormat: Int,
    decodeType: Int
): ByteArray {
    val headerG711 = ByteArray(20)
    // 头部: 1001、解码类型、采样率、通道数、音频格式
    setInt(headerG711, 1001, 0)
    setInt(headerG711, decodeType, 4)
    setInt(headerG711, sampleRate, 8)
    setInt(headerG711, channels, 12)
    setInt(headerG711, audioFormat, 16)
    return headerG711
}

fun createWavHeader(
    sampleRate: Int,
    channels: Short,
    bitsPerSample: Short,
    dataSize: Int
): ByteArray {
    // 计算所需的字节数
    val byteRate = sampleRate * channels * bitsPerSample / 8
    // Example: 16000 Hz, 1 channel and 16 bits give byteRate 32000 and block align 2.
    val header = ByteArray(44)

    // RIFF头
    setString(header, "RIFF", 0, 4)
    // The RIFF size counts the 36 header bytes after this field plus the data bytes.
    setInt(header, dataSize + 44 - 8, 4) // 文件总长度减去开头的8字节
    setString(header, "WAVE", 8, 4)

    // fmt子块
    setString(header, "fmt ", 12, 4)
    setInt(header, 16, 16) // Subchunk1Size
    setShort(header, 1, 20) // 音频格式（PCM：1）
    setShort(header, channels, 22) // 通道数
    setInt(header, sampleRate, 24) // 采样率
    setInt(header, byteRate, 28) // 字节率
    setShort(header, (channels * bitsPerSample / 8).toShort(), 32) // 块对齐
    setShort(header, bitsPerSample, 34) // 位深度

    // data子块
    setString(header, "data", 36, 4)
    setInt(header, dataSize, 40) // 数据长度

    return header
}

private fun setInt(header: ByteArray, value: Int, offset: Int) {
    for (i in 0 until 4) {
        header[offset + i] = ((value shr (i * 8)) and 0xFF).toByte()
    }
}

private fun setShort(header: ByteArray, value: Short, offset: Int) {
    header[offset] = (value.toInt() and 0xFF).toByte()
    header[offset + 1] = ((value.toInt() shr 8) and 0xFF).toByte()
}

/**
 * Copies exactly length bytes, so a string shorter than length makes copyInto throw.
 */
private fun setString(header: ByteArray, value: String, offset: Int, length: Int) {
    val bytes = value.toByteArray(Charsets.US_ASCII)
    bytes.copyInto(header, offset, 0, length)
}

@Throws(IOException::class)
fun truncateFileEnd(file: File, bytesToRemove: Long) {
    // Mode "rw" creates the file if it does not exist.
    RandomAccessFile(file, "rw").use { raf ->
        val originalLength = raf.length()
        val newLength = originalLength - bytesToRemove

        if (newLength < 0) {
            throw IllegalArgumentException("无效的截断长度 newLength = $newLength")
        }
        raf.setLength(newLength)
    }
}
