/*
 * Records microphone audio as raw 8 kHz mono 16-bit PCM into one file per session, and can export
 * that file as WAV or as G.711 with a custom header. A caller first calls initAudioDevice, which
 * resets state and creates both the file and the AudioRecord. After that, startRecording and
 * stopRecording may alternate; each run appends a slice to the same file and stores that slice's
 * byte range in audioSliceList. The read loop runs on the IO dispatcher, and progress and elapsed
 * time reach the RecordProgressListener on the main dispatcher. deleteLastAudio truncates the
 * newest slice and rolls both values back, and exports and deletion refuse to run while
 * isRecording is set.
 */
package com.hm.utils

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.NoiseSuppressor
import android.os.Environment
import android.util.Log
import com.evlevio.smarthome.viewer.api.IHMAudioManager
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum
import com.hm.HmSdk
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The only instance is reached through instance, so all callers share one file, one device and one
 * slice list.
 */
class RecordAudioHelper private constructor() {
    private val TAG = "AudioRecorder"

    companion object {

        /**
         * The object is created on first access under a lock, so concurrent first calls get the
         * same object.
         */
        val instance: RecordAudioHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RecordAudioHelper()
        }

    }

    /**
     * Running total kept by the timer in steps of 10. It is saved into each slice when the slice
     * closes and restored from the newest remaining slice by deleteLastAudio.
     */
    private var currRecordDuration = 0L

    private var callback: RecordProgressListener? = null

    private var audioDir = File(
        ApplicationProxy.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.path
            + "/AudioRecord/"
    )

    /**
     * Progress is computed as length / 2 / 1000, and each sample is 2 bytes. One unit is therefore
     * 1000 samples, which is 1/8 s at this rate; one second of audio is 16000 bytes and reads as
     * 8.
     */
    private val audioSampleRate = 8000
    private val audioChannelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    /**
     * Twice the platform minimum. It sizes the AudioRecord and is also the chunk size for reads
     * and exports.
     */
    private val audioBufferSize = AudioRecord.getMinBufferSize(
        audioSampleRate,
        audioChannelConfig,
        audioFormat
    ) * 2


    private var recordFile: File? = null


    private var audioRecord: AudioRecord? = null


    /**
     * startRecording sets it with compareAndSet, so only one read loop runs; stopRecording clears
     * it to end the loop.
     */
    private val isRecording = AtomicBoolean(false)
    /**
     * cancelChildren in stopRecording cancels the launched recording coroutine but keeps this Job
     * alive, so the scope can launch again on the next start.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())


    /**
     * Limit for recordAudio, in the length / 2 / 1000 unit. The default of 100 means 200,000
     * bytes, which is 12.5 s of audio.
     */
    private var maxProgress = 100


    /**
     * Holds one entry per start/stop cycle with that cycle's byte range in recordFile; endPos
     * stays -1 while the loop is still writing.
     */
    private val audioSliceList = CopyOnWriteArrayList<AudioSlice>()

    /**
     * Runs in its own scope rather than scope, so cancelChildren does not reach it and
     * stopRecording cancels it directly.
     */
    private var timerJob : Job? = null

    private var noiseSuppressor: NoiseSuppressor? = null

    private fun createAudioPath(): String{
        if (!audioDir.exists()) {
            audioDir.mkdirs()
        }
        val newAudioFile = File(audioDir, "rec_${System.currentTimeMillis()}.pcm")
        if (!newAudioFile.exists()) {
            newAudioFile.createNewFile()
        } else {
            // An existing file with this name is deleted and recreated, so a session always starts
            // with an empty file.
            newAudioFile.delete()
            newAudioFile.createNewFile()
        }
        this.recordFile = newAudioFile
        return this.recordFile!!.absolutePath
    }

    @SuppressLint("MissingPermission")
    private suspend fun recordAudio(maxFileSizeDuration: Int) {
        withContext(Dispatchers.IO) {
            if (this@RecordAudioHelper.recordFile == null) {
                return@withContext
            }
            val outputStream =
                RandomAccessFile(this@RecordAudioHelper.recordFile!!, "rw")
            try {
            // Seeking to the end makes a later run append after earlier slices instead of
            // overwriting them.
            outputStream.seek(this@RecordAudioHelper.recordFile!!.length())
            // Opens a new slice at the current length; an endPos of -1 marks the slice as
            // unfinished for deleteLastAudio.
            this@RecordAudioHelper.audioSliceList.add(AudioSlice(this@RecordAudioHelper.recordFile!!.length(), -1L, 0L))
            val buffer = ByteArray(this@RecordAudioHelper.audioBufferSize)
            this@RecordAudioHelper.audioRecord?.startRecording()
            while (isRecording.get()) {
                if (this@RecordAudioHelper.recordFile == null) {
                    break
                }
                // Checked before reading, so a resume on a file already at the limit stops without
                // writing.
                if (this@RecordAudioHelper.recordFile!!.length() / 2 / 1000 >= maxFileSizeDuration) {
                    launch(Dispatchers.Main) {
                        callback?.onRecordProgress(maxFileSizeDuration)
                    }
                    stopRecording()
                    break
                }
                // A null device yields -1; negative error codes from read are never written.
                val bytesRead = this@RecordAudioHelper.audioRecord?.read(buffer, 0, buffer.size) ?: -1
                if (bytesRead > 0) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                if (this@RecordAudioHelper.recordFile == null) {
                    break
                }
                // Checked again after the write, because this chunk may have pushed the file to
                // the limit.
                val currRecordPro = (this@RecordAudioHelper.recordFile!!.length() / 2 / 1000).toInt()
                if (currRecordPro >=  maxFileSizeDuration) {
                    launch(Dispatchers.Main) {
                        callback?.onRecordProgress(maxFileSizeDuration)
                    }
                    stopRecording()
                    break
                }
                launch(Dispatchers.Main) {
                    callback?.onRecordProgress(currRecordPro)
                }
            }

            // Closes the slice opened above. Its end is the file length, and its time is the
            // running total when the loop stopped.
            val currAudioFrag = this@RecordAudioHelper.audioSliceList[this@RecordAudioHelper.audioSliceList.size - 1]
            currAudioFrag.endPos = this@RecordAudioHelper.recordFile!!.length()
            currAudioFrag.recordMillsTime = currRecordDuration
            } finally {
                outputStream.close()
            }
            // Runs whichever way the loop ended, so the timer and the device stop even when the
            // flag was cleared from outside.
            stopRecording()
        }
    }

    /**
     * Must run before startRecording, stopRecording and deleteLastAudio, which throw while
     * recordFile is null. Returns the new PCM path, and throws IllegalStateException if the device
     * does not reach STATE_INITIALIZED.
     */
    fun initAudioDevice(maxProgress: Int, callback: RecordProgressListener?) :String{
        this.maxProgress = maxProgress
        this.callback = callback
        this.audioSliceList.clear()
        this.currRecordDuration = 0L
        val audioPath = createAudioPath()
        this.audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            audioSampleRate,
            audioChannelConfig,
            audioFormat,
            audioBufferSize
        ).let {
            if (it.state != AudioRecord.STATE_INITIALIZED) {
                null
            } else {
                it
            }
        } ?: throw IllegalStateException("AudioRecord init failed")

        // Any suppressor from an earlier session is released before a new one is attached to this
        // session id.
        this.noiseSuppressor?.release()
        this.noiseSuppressor = null
        val audioSessionId = audioRecord!!.audioSessionId
        // The suppressor is optional; if it is unavailable or the session id is 0, recording goes
        // on without it.
        if (NoiseSuppressor.isAvailable() && audioSessionId != 0) {
            this.noiseSuppressor = NoiseSuppressor.create(audioSessionId)
            this.noiseSuppressor?.enabled = true
        }

        return audioPath
    }

    fun startRecording() {
        if (this.recordFile == null) {
            throw RuntimeException("pls first initAudioDevice")
        }
        // A second call while recording returns without starting another loop or timer.
        if (!this.isRecording.compareAndSet(false, true)) {
            return
        }
        scope.launch {
            try {
                recordAudio(this@RecordAudioHelper.maxProgress)
            } catch (e: Exception) {
                Log.e(TAG, "Start failed", e)
            }
        }

        // Each tick posts to the main dispatcher, where currRecordDuration grows by 10 and is
        // reported through onRecordTime.
        this.timerJob = CoroutineScope(Dispatchers.IO).startTimer(10){
            CoroutineScope(Dispatchers.Main).launch{
                currRecordDuration += 10
                callback?.onRecordTime(currRecordDuration)
            }
        }

    }

    /**
     * 停止录音
     */
    fun stopRecording() {
        if (this@RecordAudioHelper.recordFile == null) {
            throw RuntimeException("pls first initAudioDevice")
        }
        // The loop checks only this flag, not coroutine cancellation, so clearing it is what
        // actually ends the blocking read loop.
        isRecording.set(false)
        scope.coroutineContext.cancelChildren()
        this.timerJob?.cancel()
        this.audioRecord?.stop()
    }

    /**
     * pcm2g711
     * @param audioDecodeType 用 AudioEncTypeEnum.G711A/G711U
     * @param outPutAudioPath 输出路径
     */
    fun pcmToG711(audioDecodeType: AudioEncTypeEnum, outPutAudioPath :String) : Boolean{
        // Returns false instead of throwing, both while recording and for any type other than
        // G711A or G711U.
        if (this.isRecording.get()) {
            return false
        }
        if (audioDecodeType != AudioEncTypeEnum.G711A && audioDecodeType != AudioEncTypeEnum.G711U) {
            return false
        }
        try {
            FileInputStream(this.recordFile!!).use { input ->
            FileOutputStream(outPutAudioPath).use { output ->
            val header = createG711Header(
                audioSampleRate,
                1,
                audioFormat,
                audioDecodeType.intValue()
            )
            // The 20-byte header from createG711Header comes first, followed by the encoded
            // chunks.
            output.write(header, 0, header.size)
            val endecodeBufSize =  this.audioBufferSize
            val audio = ByteArray(endecodeBufSize)
            val encode = ByteArray(endecodeBufSize)
            val audioManager: IHMAudioManager = HmSdk.getSdkInstance().newAudioManager()
            var readLen: Int
            while (input.read(audio).also { readLen = it } != -1) {
                // The last read may be short; copying to readLen keeps stale bytes from the
                // previous chunk out of the encoder.
                val frame = if (readLen == audio.size) audio else audio.copyOf(readLen)
                val encode_size = if (audioDecodeType == AudioEncTypeEnum.G711A) audioManager.encodeG711a(frame, encode) else audioManager.encodeG711u(frame, encode)
                // Only the byte count the encoder returned is written from encode.
                output.write(encode, 0, encode_size)
            }
            }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 给PCM录音加上WAV头部并复制到输出路径
     */
    fun addWavHeaderCopyFile(outPutAudioPath: String): Boolean {
        if (this.isRecording.get()) {
            return false
        }
        try {
            // The header needs the data length, so it is taken from the file size before the copy;
            // the samples are then copied unchanged.
            FileInputStream(this.recordFile!!).use { input ->
            FileOutputStream(outPutAudioPath).use { output ->
            val totalAudioLen = input.channel.size().toInt()
            // 写WAV头部，需要计算audio的长度
            val header = createWavHeader(
                audioSampleRate,
                1,
                16,
                totalAudioLen
            )
            output.write(header, 0, header.size)

            val audio = ByteArray(this.audioBufferSize)
            var readLen: Int
            while (input.read(audio).also { readLen = it } != -1) {
                output.write(audio, 0, readLen)
            }
            }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Requires a finished last slice. It throws if the device was never initialized, if recording
     * is still running or if the slice's endPos is still -1.
     */
    fun deleteLastAudio() {
        if (this.recordFile == null) {
            throw RuntimeException("pls first initAudioDevice")
        }
        if (isRecording.get()) {
            throw RuntimeException("你不先暂停录制 stopRecording() 就删除片段?")
        }

        if (audioSliceList.isNotEmpty()) {
            val lastSlice = audioSliceList[audioSliceList.size - 1]
            if (lastSlice.endPos < lastSlice.startPos) {
                throw RuntimeException("recording loop has not finished yet")
            }
            val needRemoveFileLen = lastSlice.endPos - lastSlice.startPos
            // Slices only append at the end of the file, so the newest slice is its tail, and
            // cutting that length off removes exactly this slice.
            truncateFileEnd(this@RecordAudioHelper.recordFile!!, needRemoveFileLen)
            audioSliceList.removeAt(audioSliceList.size - 1)
        }
        // Progress and time fall back to the previous slice, or to zero if none remain. These
        // callbacks run on the calling thread and are not posted to main.
        if (audioSliceList.isNotEmpty()) {
            val currAudioFrag = this@RecordAudioHelper.audioSliceList[this@RecordAudioHelper.audioSliceList.size - 1]
            val currRecordPro = (this@RecordAudioHelper.recordFile!!.length() / 2 / 1000).toInt()

            this.callback?.onRecordProgress(currRecordPro)
            this.callback?.onRecordTime(currAudioFrag.recordMillsTime)
            currRecordDuration = currAudioFrag.recordMillsTime
        }else{
            this.callback?.onRecordProgress(0)
            this.callback?.onRecordTime(0)
            currRecordDuration = 0L
        }
    }

    /**
     * 释放录音设备
     */
    fun release(){
        // Stops recording first, and stops the device again only if it still reports recording
        // before releasing it. Any exception is printed and swallowed.
        try {
            stopRecording()
            this.audioRecord?.let { record ->
                if (record.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    record.stop()
                }
                record.release()
            }
            this.audioRecord = null
            this.noiseSuppressor?.release()
            this.noiseSuppressor = null
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

}

fun createG711Header(
    sampleRate: Int,
    channels: Int,
    audioFormat: Int,
    decodeType: Int
): ByteArray {
    // Five little-endian ints at offsets 0, 4, 8, 12 and 16: the constant 1001, the encoding type,
    // the sample rate, the channel count and the format value.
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
    // With 8000 Hz, 1 channel and 16 bits, the byte rate is 8000 * 1 * 16 / 8 = 16000 and the
    // block align is 2.
    val header = ByteArray(44)

    // RIFF头
    setString(header, "RIFF", 0, 4)
    // For 16000 data bytes this field holds 16036.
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

/**
 * Writes the value little-endian, so 16000 (0x3E80) becomes 0x80, 0x3E, 0x00, 0x00.
 */
private fun setInt(header: ByteArray, value: Int, offset: Int) {
    for (i in 0 until 4) {
        header[offset + i] = ((value shr (i * 8)) and 0xFF).toByte()
    }
}

/**
 * Writes the low byte first, matching setInt; 1 becomes 0x01, 0x00.
 */
private fun setShort(header: ByteArray, value: Short, offset: Int) {
    header[offset] = (value.toInt() and 0xFF).toByte()
    header[offset + 1] = ((value.toInt() shr 8) and 0xFF).toByte()
}

/**
 * Copies the first length ASCII bytes, so the string must have at least that many.
 */
private fun setString(header: ByteArray, value: String, offset: Int, length: Int) {
    val bytes = value.toByteArray(Charsets.US_ASCII)
    bytes.copyInto(header, offset, 0, length)
}

/**
 * Shortens the file by bytesToRemove and throws IllegalArgumentException if the result would go
 * below zero; use closes the file even on failure.
 */
@Throws(IOException::class)
fun truncateFileEnd(file: File, bytesToRemove: Long) {
    RandomAccessFile(file, "rw").use { raf ->
        val originalLength = raf.length()
        val newLength = originalLength - bytesToRemove

        if (newLength < 0) {
            throw IllegalArgumentException("无效的截断长度 newLength = $newLength")
        }
        raf.setLength(newLength)
    }
}
