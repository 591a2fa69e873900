/*
 * Sets up WebRTC audio and transfers files over a data channel. createFactory initializes the
 * WebRTC library and builds a peer connection factory with a hardware echo cancelling and noise
 * suppressing audio module. createTrack and createRctConfig then supply the audio track and the
 * connection settings. FileSender frames each file as a 6-byte header (short name length, int file
 * length), the UTF-8 name and the file bytes, split across one or more messages. FileReader parses
 * that same framing incrementally from received buffers, staging output in the cache directory and
 * moving it to the files directory when complete.
 */
package com.alrivio.vow.managers.streaming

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
import org.webrtc.audio.AudioDeviceModule
import org.webrtc.audio.JavaAudioDeviceModule

object WebRtcUtils {
    fun createRctConfig(): PeerConnection.RTCConfiguration {
        // No ICE servers are given, so gathering has no STUN or TURN server to use; bundling and
        // required RTCP mux keep all media on one transport.
        val rtcConfig = PeerConnection.RTCConfiguration(emptyList())
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.ENABLED
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
        rtcConfig.keyType = PeerConnection.KeyType.ECDSA
        return rtcConfig
    }

    fun createFactory(context: Context): PeerConnectionFactory {
        val options = PeerConnectionFactory.InitializationOptions.builder(context)
            .setEnableInternalTracer(true)
            .createInitializationOptions()
        // Must run before any factory is built; the builder below depends on the library being
        // initialized.
        PeerConnectionFactory.initialize(options)

        // Create the audio device module with hardware echo cancelling and noise suppression
        val adm: AudioDeviceModule = JavaAudioDeviceModule.builder(context)
            .setUseHardwareAcousticEchoCanceler(true)
            .setUseHardwareNoiseSuppressor(true)
            .createAudioDeviceModule()

        val factoryOptions = PeerConnectionFactory.Options().apply {
            disableNetworkMonitor = true
        }

        // Create peer connection factory
        return PeerConnectionFactory
            .builder()
            .setOptions(factoryOptions)
            .setAudioDeviceModule(adm)
            .createPeerConnectionFactory()
    }

    fun createTrack(factory: PeerConnectionFactory): AudioTrack =
        factory.createAudioTrack("audio",
            factory.createAudioSource(MediaConstraints())
        )

    fun createFileSender() = FileSender()
    fun createFileReader(filesCacheDir: String, filesDir: String, completeListener: (file: File)-> Unit) = FileReader(filesCacheDir, filesDir, completeListener)

    class FileSender {
        private val tag = FileSender::class.java.simpleName
        private val maxChunkSize = 65_536
        // Sized at four chunks so the header plus the largest final chunk (just under two chunks)
        // always fits; calls on one sender share this buffer, so they must not overlap.
        private val chunkBuffer = ByteBuffer.allocate(maxChunkSize*4)

        fun sendFile(
            channel: DataChannel,
            inputStream: InputStream,
            fileName: String,
            fileSize: Int,
            sentListener: ()-> Unit
        ) {
            Log.d(tag, "Send a file, name=$fileName, size=$fileSize, in kb=${fileSize/1024}")

            // Write the file header: short for filename length, int for file length, and the
            // filename string itself
            val fileNameBytes = fileName.toByteArray()
            // 6 bytes = 2 for the short name length + 4 for the int size, both big-endian by
            // ByteBuffer default; FileReader.readData decodes this layout.
            val lengthBuf = ByteBuffer.allocate(fileNameBytes.size + 6)
                .putShort(fileNameBytes.size.toShort())
                .putInt(fileSize)
                .put(fileNameBytes)
                .array()

            // The header is not sent alone; it waits in chunkBuffer and goes out with the first
            // data chunk.
            chunkBuffer.put(lengthBuf)

            // Write the file data
            var bytesSoFar = 0

            // The position check means an empty file still sends one message carrying only the
            // header.
            while (bytesSoFar < fileSize || chunkBuffer.position() > 0) {
                var chunkLength = maxChunkSize
                // A tail shorter than one chunk merges into the previous one: 200,000 bytes gives
                // chunks of 65,536, 65,536 and 68,928, while 100,000 bytes goes as a single chunk
                // with the header.
                if (fileSize - bytesSoFar < chunkLength * 2) {
                    chunkLength = fileSize - bytesSoFar
                }
                bytesSoFar += chunkLength
                val buffer = ByteArray(chunkLength)
                var read = 0
                // InputStream.read may return fewer bytes than asked, so loop until the chunk is
                // full; a negative count means the stream ended early.
                while (read < chunkLength) {
                    val n = inputStream.read(buffer, read, chunkLength - read)
                    if (n < 0) {
                        // Empties the shared buffer so the next call does not start with stale
                        // header or data bytes.
                        chunkBuffer.clear()
                        throw IOException("File ended before $fileSize bytes")
                    }
                    read += n
                }

                Log.d(tag, "read bytes from file=$read")

                // flip switches the buffer from writing to reading, setting the limit at the
                // written end and the position back to 0 for send.
                chunkBuffer
                    .put(buffer)
                    .flip()


                // true marks the message as binary.
                val dataBuffer = DataChannel.Buffer(chunkBuffer, true)
                val sent = channel.send(dataBuffer)

                try {
                    if (!sent) {
                        throw IOException("Problem sending file, sent bytes")
                    }
                    val byteCount = dataBuffer.data.position()
                    Log.e(tag, "Sent ($byteCount) bytes")
                } finally {
                    // Runs even when sending failed, resetting the position to 0 so both the loop
                    // condition and the next call see an empty buffer.
                    dataBuffer.data.clear()
                }
            }
            // Reached only when every chunk was sent without an exception.
            sentListener()
        }
    }

    class FileReader(
        val filesCacheDir: String,
        val filesDir: String,
        val completeListener: (file: File)-> Unit

    ) {
        private val tag = FileReader::class.java.simpleName
        /**
         * Replaced with a fresh FileState after each completed file, so the following bytes are
         * read as a new header.
         */
        private var fileState = FileState()

        class FileState {
            var fileName: String = ""
            var fileNameLength: Int = 0
            var fileLength: Int = 0
            var readBytes = 0
            var headerRead = false
            var fileNameRead = false
            var fileRead = false
            var outputStream: OutputStream? = null
        }

        /**
         * Each call performs one step (header, then name, then file bytes) and recurses on
         * whatever remains, so a message with header, name and data is consumed in one top-level
         * call. The 6-byte header must arrive within a single buffer, since the short and int are
         * read from it directly.
         */
        fun readData(data: ByteBuffer) {
            if (!fileState.headerRead) {
                fileState.fileNameLength = data.short.toInt()
                fileState.fileLength = data.int
                Log.d(tag,
                    "Filename length: " + fileState.fileNameLength + ", File length: " + fileState.fileLength)
                fileState.headerRead = true
            } else if (!fileState.fileNameRead) {
                val fileNameBuf = ByteArray(fileState.fileNameLength)
                data.get(fileNameBuf)
                // Decoded as UTF-8, Kotlin's default, matching toByteArray on the sending side.
                val fileName = String(fileNameBuf)
                fileState.fileName = fileName
                fileState.fileNameRead = true
            } else if (!fileState.fileRead) {
                var fileOutputStream: OutputStream? = fileState.outputStream
                if (fileOutputStream == null) {
                    // Opened lazily on the first data step and kept in fileState, so later buffers
                    // append to the same stream.
                    fileOutputStream = FileOutputStream(fileIn(filesCacheDir, fileState.fileName))
                    fileState.outputStream = fileOutputStream
                }
                var bytesLeft: Int
                // Take no more than the bytes still owed to this file; any extra bytes are left
                // for the recursive call to read as a new header.
                if (fileState.fileLength - fileState.readBytes <= data.remaining()) {
                    bytesLeft = fileState.fileLength - fileState.readBytes
                } else {
                    bytesLeft = data.remaining()
                }
                val barray = ByteArray(bytesLeft)
                data.get(barray)
                fileOutputStream.write(barray)
                fileState.readBytes += bytesLeft
                if (fileState.readBytes >= fileState.fileLength) {
                    fileState.fileRead = true
                    fileOutputStream.close()

                    val f = fileIn(filesCacheDir, fileState.fileName)
                    // Written to filesCacheDir first and copied into filesDir only after the whole
                    // length has arrived, overwriting any file of the same name.
                    val newF = f.copyTo(fileIn(filesDir, fileState.fileName), overwrite = true)
                    f.delete()
                    Log.d(tag, "File read")
                    // State is reset before the listener runs, so the reader is already positioned
                    // for the next file.
                    fileState = FileState()
                    completeListener(newF)
                }
            } else {
                Log.d(tag, "Unknown state")
            }
            // Leftover bytes are passed through the next state.
            if (data.remaining() != 0) {
                readData(data)
            }
        }

        /**
         * Walks the canonical parents of the target up toward dir and throws if the root is passed
         * without meeting it. With dir /a, name ../b resolves to /b, whose parents / and then null
         * never equal /a, so it throws; sub/f resolves to /a/sub/f, whose chain reaches /a.
         */
        private fun fileIn(dir: String, name: String): File {
            val base = File(dir, ".").canonicalFile
            val target = File(dir, name).canonicalFile
            var parent = target.parentFile
            while (parent != null && parent != base) {
                parent = parent.parentFile
            }
            if (parent == null) {
                throw IOException("File name outside of target directory: $name")
            }
            return target
        }

    }
}
