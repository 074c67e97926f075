// Stand-in for RxHttp's download parser (rxhttp.wrapper.parse), written from this app's calls.
package rxhttp.wrapper.parse

import java.io.File
import java.io.IOException
import okhttp3.Response
import rxhttp.wrapper.callback.Consumer
import rxhttp.wrapper.entity.Progress

/**
 * Writes the body of a successful response to [destPath] and returns that path, telling
 * [onProgress] each time the whole percentage grows.
 */
class DownloadParser(private val destPath: String) : Parser<String> {

    @Volatile
    var onProgress: Consumer<Progress>? = null

    @Throws(IOException::class)
    override fun onParse(response: Response): String {
        if (!response.isSuccessful) {
            throw IOException("HTTP ${response.code} ${response.message}: ${response.request.method} ${response.request.url}")
        }
        val body = response.body ?: throw IOException("Empty body: ${response.request.url}")
        val total = body.contentLength()
        val file = File(destPath)
        file.parentFile?.mkdirs()
        var current = 0L
        var lastProgress = -1
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                    current += read
                    val progress = if (total > 0) (current * 100 / total).toInt() else 0
                    if (progress > lastProgress) {
                        lastProgress = progress
                        onProgress?.accept(Progress(progress, total))
                    }
                }
            }
        }
        if (lastProgress < 100) onProgress?.accept(Progress(100, if (total > 0) total else current))
        return destPath
    }
}
