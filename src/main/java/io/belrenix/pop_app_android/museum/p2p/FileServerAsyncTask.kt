/*
 * Runs a one-shot TCP receiver that accepts a single connection and reads a counted list of named
 * files into filesDir/p2p. It then replaces the contents of filesDir with them. Progress text is
 * posted to eventLiveData throughout. doInBackground returns a non-null path on success and null
 * on an IOException, and onPostExecute reports only which of the two occurred.
 */
package io.belrenix.pop_app_android.museum.p2p

import android.content.Context
import android.os.AsyncTask
import androidx.lifecycle.MutableLiveData
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket
import timber.log.Timber

/**
 * A simple server socket that accepts a connection and reads files from
 * the stream.
 */
class FileServerAsyncTask(private val context: Context, private val eventLiveData : MutableLiveData<String>) : AsyncTask<Void, Void, String>() {

    companion object {
        /**
         * Fixed port the sender connects to. If it is already bound, the bind throws an
         * IOException and the task ends with a null result.
         */
        const val FILE_PORT = 8988
    }

    override fun doInBackground(vararg params: Void?): String? {
        var serverSocket: ServerSocket? = null
        try {
            serverSocket = ServerSocket(FILE_PORT)
            // Blocks the background thread until one sender connects; no further connections are
            // accepted in this run.
            serverSocket.accept().apply {


                val path = File(context.filesDir, "p2p")

                // Clears leftovers of an earlier run, including a transfer aborted partway, so
                // staging holds only this transfer.
                if (path.exists()) {
                    path.deleteRecursively()
                }

                path.mkdirs()

                readFilesFromSocket(this, path)

                serverSocket.close()

                Timber.d("Server - socket disconnected")

                // Runs only after the whole stream is read, so an IOException while reading leaves
                // the existing files in filesDir untouched.
                moveFilesInPlace(path)

                return path.path
            }

        } catch (e: IOException) {
            Timber.e("Server - ${e.message ?: ""}")
            return null
        } finally {
            serverSocket?.close()
        }
        return null
    }

    private fun moveFilesInPlace(destinationFolder: File) {
        // postValue is used because this runs off the main thread. LiveData delivers only the
        // latest pending value, so observers can miss some of these rapid messages.
        eventLiveData.postValue("Server: moveFilesInPlace: start")

        // delete old files
        context.filesDir.listFiles()!!.filter {
            // Kept entries are the staging folder itself, names starting with a dot and
            // installationId.obj; everything else in filesDir is replaced.
            it.path != destinationFolder.path && !it.name.startsWith(".") && it.name != "installationId.obj"
        }.forEach {
            eventLiveData.postValue("Server: deleting "+ it.path)
            it.deleteRecursively()
        }

        // move new files in place
        val renameResults = destinationFolder.listFiles()!!.map {
            eventLiveData.postValue("Server: moving "+ it.path)
            // Moves top-level entries only, so a subfolder moves as a whole. renameTo returns
            // false rather than throwing, and anything left unmoved is removed with the staging
            // folder below.
            it.renameTo(File( context.filesDir.path + File.separator + it.name))
        }

        eventLiveData.postValue("Server: clearing "+ destinationFolder.path)
        destinationFolder.deleteRecursively()
        eventLiveData.postValue("Server: moveFilesInPlace: end")
    }

    @Throws(IOException::class)
    private fun readFilesFromSocket(connection: Socket, destinationFolder: File) {
        eventLiveData.postValue("Server: readFilesFromSocket: start")
        val stream = DataInputStream(connection.getInputStream())

        // Wire format is a 4-byte big-endian count, then per file a readUTF name (2-byte length
        // plus modified UTF-8), an 8-byte big-endian length and that many raw bytes. A count of
        // zero or less reads no files.
        val filesCount = stream.readInt()

        for(i in 0 until filesCount) {
            // reading metadata
            val fileName = stream.readUTF()
            val fileLength = stream.readLong()

            eventLiveData.postValue("Server: Receiving files ${i+1}/${filesCount}. \ndownloading $fileLength bytes in $fileName")
            Timber.d("Server - Receiving file ${i+1}/${filesCount}. \ndownloading $fileLength bytes in $fileName")

            // reading data
            val destinationFile = File(destinationFolder, fileName)
            // reject names that resolve outside the destination folder
            if (!destinationFile.canonicalFile.startsWith(destinationFolder.canonicalFile)) {
                throw IOException("Invalid file name: $fileName")
            }
            val dirs = destinationFile.parentFile
            dirs!!.mkdirs()

            // Ensures a file exists even for a length of 0, where the loop below appends nothing.
            destinationFile.createNewFile();

            var readSoFar = 0

            val buffer = ByteArray(4096)
            while (readSoFar < fileLength) {
                // Caps each read at the bytes left for this file so the next header is not
                // consumed. For example, 10000 bytes arrive in chunks of at most 4096, 4096 and
                // 1808, and a read may return fewer.
                val dataRead = stream.read(buffer, 0, minOf(buffer.size.toLong(), fileLength - readSoFar).toInt())
                // End of stream stops this file early; a following header read then throws
                // EOFException, which is an IOException.
                if (dataRead < 0) break

                destinationFile.appendBytes(buffer.copyOf(dataRead))

                readSoFar += dataRead
            }
        }

        eventLiveData.postValue("Server: readFilesFromSocket: end")
    }

    override fun onPostExecute(result: String?) {
        if (result != null) {
            eventLiveData.postValue("Server: End: File copied")
        } else {
            eventLiveData.postValue("Server: End: Result is null")
        }

    }

    override fun onPreExecute() {
        eventLiveData.postValue("Server: Opening a server socket")
    }

}
