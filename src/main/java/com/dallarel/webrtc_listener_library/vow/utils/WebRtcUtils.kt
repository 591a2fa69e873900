/*
 * Builds the WebRTC pieces for an audio peer connection and a small file-transfer protocol over a
 * DataChannel. FileSender frames a file as a header (2-byte name length, 4-byte size, UTF-8 name)
 * followed by the file bytes in binary messages. FileReader consumes those messages in order
 * through a state machine kept in FileState, writes into the cache directory, copies the finished
 * file into the files directory and hands the copy to its listener.
 */
package com.dallarel.webrtc_listener_library.vow.utils

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import org.webrtc.AudioTrack
import org.webrtc.DataChannel
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.audio.JavaAudioDeviceModule

object WebRtcUtils {

    /**
     * With no ICE servers, gathering uses no STUN or TURN; all media share one bundled transport
     * with RTCP multiplexed, and gathering continues after the first pass.
     */
    fun createRctConfig(): PeerConnection.RTCConfiguration {
        return PeerConnection.RTCConfiguration(
            emptyList()
        ).apply {
            tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.ENABLED
            bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
            rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE
            continualGatheringPolicy =
                PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
            keyType = PeerConnection.KeyType.ECDSA
        }
    }

    /**
     * initialize must run before the builder is used; the Options given to setOptions turn the
     * network monitor off.
     */
    fun createFactory(context: Context): PeerConnectionFactory {
        val options = PeerConnectionFactory.InitializationOptions.builder(context)
            .setEnableInternalTracer(true)
            .createInitializationOptions()

        PeerConnectionFactory.initialize(options)

        val audioDeviceModule = JavaAudioDeviceModule
            .builder(context)
            .setUseHardwareAcousticEchoCanceler(true)
            .setUseHardwareNoiseSuppressor(true)
            .createAudioDeviceModule()

        val encoderFactory = PeerConnectionFactory.Options().apply {
            disableNetworkMonitor = true
        }

        return PeerConnectionFactory.builder()
            .setOptions(encoderFactory)
            .setAudioDeviceModule(audioDeviceModule)
            .createPeerConnectionFactory()
    }

    fun createTrack(factory: PeerConnectionFactory): AudioTrack {
        val audioConstraints = MediaConstraints()
        val audioSource = factory.createAudioSource(audioConstraints)

        return factory.createAudioTrack("audio", audioSource)
    }

    fun createFileSender(): FileSender {
        return FileSender()
    }

    fun createFileReader(
        filesCacheDir: String,
        filesDir: String,
        completeListener: (File) -> Unit
    ): FileReader {
        return FileReader(filesCacheDir, filesDir, completeListener)
    }


    class FileReader(
        val filesCacheDir: String,
        val filesDir: String,
        val completeListener: (File) -> Unit
    ) {
        private val tag = FileReader::class.java.simpleName


        /**
         * Each call handles one step (header, name, then file bytes) and recurses on leftover
         * bytes, so one buffer may hold several steps or the end of one file and the start of the
         * next. Example: 21 bytes holding short 5, int 10, a 5-byte name and 10 data bytes finish
         * the file in three nested calls.
         */
        fun readData(data: ByteBuffer) {
            when {
                !fileState.headerRead -> {
                    fileState.fileNameLength = data.short.toInt()
                    fileState.fileLength = data.int
                    Log.d(
                        tag,
                        "Filename length: ${fileState.fileNameLength}, File length: ${fileState.fileLength}"
                    )
                    fileState.headerRead = true
                }
                !fileState.fileNameRead -> {
                    ByteArray(fileState.fileNameLength).also {
                        data.get(it)
                        fileState.fileName = String(it, Charsets.UTF_8)
                    }
                    // The name is checked against both directories before any file is created,
                    // since it is used under both.
                    requireInside(filesCacheDir, fileState.fileName)
                    requireInside(filesDir, fileState.fileName)
                    fileState.fileNameRead = true
                }
                !fileState.fileRead -> {
                    val outputStream = fileState.outputStream ?: run {
                        val outputStream = FileOutputStream(File(filesCacheDir, fileState.fileName))
                        fileState.outputStream = outputStream
                        outputStream
                    }

                    // Example: fileLength 100, readBytes 60, remaining 70 gives 40; the other 30
                    // bytes go to the recursive call as the next file's header.
                    val bytesToRead =
                        if (fileState.fileLength - fileState.readBytes <= data.remaining()) {
                            // Read from data the exact number of bytes left to read for the file
                            fileState.fileLength - fileState.readBytes
                        } else {
                            // Read all data available
                            data.remaining()
                        }

                    ByteArray(bytesToRead).also {
                        data.get(it)
                        outputStream.write(it)
                    }
                    fileState.readBytes += bytesToRead

                    // The file is built in the cache directory, then copied over any same-named
                    // file in filesDir; state is reset before the listener runs so the next buffer
                    // starts a new header.
                    if (fileState.readBytes >= fileState.fileLength) {
                        fileState.fileRead = true
                        outputStream.close()

                        val tmpFile = File(filesCacheDir, fileState.fileName)
                        val permFile = tmpFile.copyTo(
                            target = File(filesDir, fileState.fileName),
                            overwrite = true
                        )
                        tmpFile.delete()

                        Log.d(tag, "File read")

                        // Reset fileState
                        fileState = FileState()
                        completeListener(permFile)
                    }
                }
                else -> {
                    Log.d(tag, "Unknown state")
                }
            }

            if (data.remaining() != 0) {
                // Try to read recursively
                readData(data)
            }
        }

        /**
         * Rejects names whose canonical path leaves baseDir, such as ones containing "../". Adding
         * the separator stops a sibling like files2 passing as inside files. The state is reset
         * and the exception propagates out of readData.
         */
        private fun requireInside(baseDir: String, name: String) {
            val base = File(baseDir, "").canonicalFile
            val target = File(baseDir, name).canonicalFile
            val prefix = if (base.path.endsWith(File.separator)) base.path else base.path + File.separator
            if (!target.path.startsWith(prefix)) {
                fileState = FileState()
                throw IOException("Invalid file name: $name")
            }
        }

        /**
         * Progress of the file currently being received; replaced after each completed file or
         * rejected name.
         */
        class FileState {
            var headerRead = false
            var fileNameRead = false
            var fileRead = false
            var fileNameLength: Int = 0
            var fileLength: Int = 0
            var fileName: String = ""
            var readBytes: Int = 0
            var outputStream: OutputStream? = null
        }

        private var fileState: FileState = FileState()
    }

    class FileSender {

        private val tag = FileSender::class.java.simpleName

        private val maxChunkSize = 64 * 1024   // 64 kb

        /**
         * Four chunk sizes leave room for the header plus a final piece just under two chunks.
         */
        private val chunkBuffer = ByteBuffer.allocate(maxChunkSize * 4)

        fun sendFile(
            channel: DataChannel,
            inputStream: InputStream,
            fileName: String,
            fileSize: Int,
            sentListener: () -> Unit,
        ) {
            Log.d(tag, "Send a file, name=$fileName, size=$fileSize, in kb=${fileSize / 1024}")

            //  Send header
            fileName.toByteArray(Charsets.UTF_8).also { fileNameBytes ->
                val headerBytes = ByteBuffer.allocate(2 + 4 + fileNameBytes.size)
                    .putShort(fileNameBytes.size.toShort())
                    .putInt(fileSize)
                    .put(fileNameBytes)
                    .array()

                chunkBuffer.put(headerBytes)
            }

            var fileBytesSent = 0
            // The first message carries the header and the first file data together. Pieces are 64
            // KB until under 128 KB remain, which go in one message: 300 KB becomes 64, 64, 64 and
            // 108 KB. The position check still sends a header-only message for a zero-size file.
            while (fileBytesSent < fileSize || chunkBuffer.position() > 0) {
                // The remainder goes in one chunk unless it is at least two full chunks
                val bytesToSend =
                    if ((fileSize - fileBytesSent) < maxChunkSize * 2) {
                        fileSize - fileBytesSent
                    } else {
                        maxChunkSize
                    }

                val bytesFromFile = ByteArray(bytesToSend)
                var bytesRead = 0
                // read may return fewer bytes than asked, so it repeats until the piece is full; a
                // negative result means the stream ended before fileSize bytes.
                while (bytesRead < bytesToSend) {
                    val n = inputStream.read(bytesFromFile, bytesRead, bytesToSend - bytesRead)
                    if (n < 0) {
                        chunkBuffer.clear()
                        throw IOException("Unexpected end of file stream")
                    }
                    bytesRead += n
                }
                Log.d(tag, "read bytes from file=" + bytesRead)

                chunkBuffer.put(bytesFromFile)
                // flip limits the buffer to the bytes just written; the message is sent as binary.
                chunkBuffer.flip()

                val dataChannelBuffer =
                    DataChannel.Buffer(
                        chunkBuffer, true
                    )

                val hasSent = channel.send(dataChannelBuffer)
                try {
                    if (!hasSent) {
                        throw IOException("Problem sending file, sent bytes")
                    }
                    Log.e(
                        tag,
                        "Sent (${dataChannelBuffer.data.position()}) bytes"
                    )
                } finally {
                    // chunkBuffer is reused by later calls on this sender, so it is cleared
                    // whether or not send succeeded.
                    chunkBuffer.clear()
                }

                fileBytesSent += bytesToSend
            }

            // Reached only after every message was accepted by send.
            sentListener()
        }
    }
}
