/*
 * Sends one file or a whole directory tree to a peer over a plain TCP socket, one request at a
 * time on the IntentService worker thread. The two start helpers pack host, port and path into an
 * Intent, and onHandleIntent connects and then writes a file count followed by one record per
 * file. Each record is a modified-UTF path relative to the app's files directory, a Long length,
 * and exactly that many raw bytes. countFileInDirectory and transferDirectory skip the same
 * dot-prefixed names, so the count matches the records that follow.
 */
package io.belrenix.pop_app_android.museum.p2p

import android.app.IntentService
import android.content.Context
import android.content.Intent
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import timber.log.Timber

/**
 * A service that process each file transfer request i.e Intent by opening a
 * socket connection with the WiFi Direct Group Owner and writing the file
 */
class FileTransferService : IntentService("FileTransferService") {
    /**
     * Any IOException raised while writing, including a failed copy, is logged and ends the
     * transfer with whatever bytes were already sent. The socket is still closed in finally.
     */
    override fun onHandleIntent(intent: Intent?) {
        val extras = intent!!.extras!!
        val host = extras.getString(EXTRAS_GROUP_OWNER_ADDRESS)
        val port = extras.getInt(EXTRAS_GROUP_OWNER_PORT)
        val fileUrl = extras.getString(EXTRAS_FILE_PATH)

        val sourceFile = File(fileUrl)

        val client = Socket()
        try {
            // Binding to null picks an ephemeral local address and port before connecting.
            client.bind(null)
            // This waits at most SOCKET_TIMEOUT (5000 ms). It runs before the try below, so a
            // connect failure or timeout is logged here and the socket is closed.
            client.connect(InetSocketAddress(host, port), SOCKET_TIMEOUT)
        } catch (e: IOException) {
            Timber.e("Client - ${e.message}")
            client.close()
            return
        }

        Timber.d("Client - socket ${client.isConnected}")

        val dataOutputStream = DataOutputStream(client.getOutputStream())

        try {
            // An action other than the two constants writes nothing, so the peer receives an empty
            // stream that is then closed.
            if (intent.action == ACTION_SEND_FOLDER) {
                // The count goes first so the receiver knows how many records to read. For
                // example, a directory holding a.txt, .cache and sub/b.txt gives 2.
                prepareTransfer(countFileInDirectory(sourceFile), dataOutputStream)
                transferDirectory(sourceFile, dataOutputStream)
            } else if (intent.action == ACTION_SEND_FILE) {
                prepareTransfer(1, dataOutputStream)
                transferFile(sourceFile, dataOutputStream)
            }
            Timber.d("Client - dataOutputStream flushing")
            dataOutputStream.flush()
            Timber.d("Client - dataOutputStream closing")
            dataOutputStream.close()
            Timber.d("Client - dataOutputStream closed")
        } catch (e: IOException) {
            Timber.e("Client - ${e.message!!}")
        } finally {
            if (client.isConnected) {
                try {
                    client.close()
                } catch (e: IOException) {
                    // Give up
                    e.printStackTrace()
                }
            }
            Timber.d("Client - socket disconnected")
        }
    }

    /**
     * Counts regular files recursively. An entry whose name starts with a dot is skipped together
     * with everything under it, and an empty directory adds 0. For example, a root with a.txt,
     * .git/ and sub/ holding b.txt and c.txt gives 1 + 2 = 3.
     */
    private fun countFileInDirectory(sourceFile: File): Int {
        Timber.d("Client - countFileInDirectory ${sourceFile.path}")

        return sourceFile.listFiles()!!.filter {
            !it.name.startsWith(".")
        }.fold(0) { acc, current ->
            acc + if (current.isDirectory) {
                countFileInDirectory(current)
            } else 1
        }
    }

    private fun prepareTransfer(fileCount: Int, dataOutputStream: DataOutputStream) {
        Timber.d("Client - prepareTransfer $fileCount")
        dataOutputStream.writeInt(fileCount)
    }

    /**
     * Walks depth-first in listFiles order. Directories produce no record of their own, so only
     * files are sent, and their paths carry the folder structure.
     */
    private fun transferDirectory(sourceFile: File, dataOutputStream: DataOutputStream) {
        Timber.d("Client - transferDirectory ${sourceFile.path}")
        sourceFile.listFiles()?.filter {
            !it.name.startsWith(".")
        }?.forEach {
            Timber.d("Client - transferDirectory ${sourceFile.path}")
            if (it.isDirectory)
                transferDirectory(it, dataOutputStream)
            else
                transferFile(it, dataOutputStream)
        }
    }

    private fun transferFile(sourceFile: File, dataOutputStream: DataOutputStream) {
        val dataLength = sourceFile.length()

        // Stripping the filesDir prefix keeps the leading slash, so <filesDir>/museum/x.jpg
        // becomes /museum/x.jpg. A file outside filesDir keeps its full path. writeUTF throws an
        // IOException if the encoded path exceeds 65535 bytes.
        val relativeFilePath =
            sourceFile.path.removePrefix(applicationContext.filesDir.path)
        dataOutputStream.writeUTF(relativeFilePath)
        dataOutputStream.writeLong(sourceFile.length())

        Timber.d("Client - transferFile ${sourceFile.path} of ${sourceFile.length()} bytes")

        // The length is written even when it is 0, so an empty file still yields a header with no
        // data bytes after it.
        if (dataLength > 0) {
            // copyFile closes the FileInputStream on both success and failure. A false result
            // becomes an IOException, which stops the whole transfer.
            if (!copyFile(FileInputStream(sourceFile), dataOutputStream)) {
                throw IOException("Copy failed for ${sourceFile.path}")
            }
        }
        Timber.d("Client: Data written for file ${sourceFile.path}")
    }

    /**
     * Copies the input stream into the output stream and closes the input stream.
     * Returns false if an I/O error occurred.
     */
    private fun copyFile(inputStream: InputStream, out: OutputStream): Boolean {
        // Reads 1024-byte chunks until read returns -1 and writes only the bytes actually read, so
        // a short last chunk is not padded.
        val buf = ByteArray(1024)
        var len: Int
        try {
            len = inputStream.read(buf)
            while (len != -1) {
                out.write(buf, 0, len)
                len = inputStream.read(buf)
            }
            // Only a flush here, because later files keep writing to the same output stream.
            out.flush()
            inputStream.close()
        } catch (e: IOException) {
            Timber.tag("WiFiDirectActivity.TAG").d(e.toString())
            runCatching { inputStream.close() }
            return false
        }
        return true
    }

    companion object {
        /**
         * These keys and action strings link the start helpers to onHandleIntent, and both sides
         * must use the same values.
         */
        const val EXTRAS_FILE_PATH = "file_url"
        const val EXTRAS_GROUP_OWNER_ADDRESS = "go_host"
        const val EXTRAS_GROUP_OWNER_PORT = "go_port"
        const val ACTION_SEND_FILE = "SEND_FILE"
        const val ACTION_SEND_FOLDER = "SEND_FOLDER"
        private const val SOCKET_TIMEOUT = 5000

        fun startServiceSendFile(
            context: Context,
            hostAddress: String, port: Int, filePath: String
        ) {
            context.startService(
                Intent(context, FileTransferService::class.java)
                    .apply {
                        action = ACTION_SEND_FILE
                        putExtra(EXTRAS_GROUP_OWNER_ADDRESS, hostAddress)
                        putExtra(EXTRAS_GROUP_OWNER_PORT, port)
                        putExtra(EXTRAS_FILE_PATH, filePath)
                    }
            )
        }

        fun startServiceSendFolder(
            context: Context,
            hostAddress: String, port: Int, filePath: String
        ) {
            context.startService(
                Intent(context, FileTransferService::class.java)
                    .apply {
                        action = ACTION_SEND_FOLDER
                        putExtra(EXTRAS_GROUP_OWNER_ADDRESS, hostAddress)
                        putExtra(EXTRAS_GROUP_OWNER_PORT, port)
                        putExtra(EXTRAS_FILE_PATH, filePath)
                    }
            )
        }
    }
}
