/*
 * Downloads a URL to a file with OkHttp and reports progress, completion or errors through a
 * DownloadListener. download rewrites ws and wss schemes to http and https, enqueues the request
 * and returns at once. The callback then streams the body into path/name in 2 KB chunks. All
 * listener calls come from OkHttp's callback thread, not the caller's. The client is built once
 * per Downloader and reused for every call, while instance is a shared slot that this class leaves
 * null.
 */
package app.download

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

open class Downloader {
    //接口，用于回传下载情况
    interface DownloadListener {
        //下载进度
        fun onProgress(progress: Int)

        //下载完成
        fun onComplete(file: File?)

        //下载错误
        fun onError(e: Exception?)
    }

    /**
     * Built in init and reused for every download made through this object.
     */
    private val client: OkHttpClient

    //开启下载的入口
    open fun download(url: String?, path: String, name: String, listener: DownloadListener) {
        // A local copy so the scheme can be rewritten; the !! below throws NullPointerException
        // for a null url before any request is made.
        var url = url
        //使用OkHttp进行下载
        if (url!!.startsWith("ws:", ignoreCase = true)) {
            url = "http:" + url.substring(3)
        } else if (url.startsWith("wss:", ignoreCase = true)) {
            url = "https:" + url.substring(4)
        }
        //构造包含url的请求完毕
        val request = Request.Builder().url(url).build()
        // enqueue returns at once, and the result arrives later through the callback.
        client.newCall(request)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Connection failures, timeouts and cancellation land here, and no file is
                    // written.
                    listener.onError(e)
                    Log.i("TAG", "onDownloadFailed: 下载异常$e")
                }

                override fun onResponse(call: Call, response: Response) {
                    //在子线程中执行
                    //处理返回结果
                    // An error status (not found, server error) has no file to save: it is reported as a failure.
                    if (!response.isSuccessful) {
                        // Closing releases the connection, which the unread body would otherwise
                        // hold.
                        response.close()
                        listener.onError(IOException("HTTP " + response.code))
                        return
                    }
                    val buf = ByteArray(2048)
                    var input: InputStream? = null
                    var fos: FileOutputStream? = null
                    //确保目标路径存在
                    val dir = File(path)
                    // If the folder cannot be created, the FileOutputStream below throws, and the
                    // catch reports the error through onError.
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    // An existing file with this name is overwritten, because FileOutputStream
                    // opens without append.
                    val file = File(dir, name)
                    try {
                        input = response.body!!.byteStream()
                        // contentLength is -1 when unknown (0 for an empty body): no progress is
                        // reported then, as the division would give nonsense.
                        val total = response.body!!.contentLength()
                        var sum: Long = 0
                        fos = FileOutputStream(file)
                        var len = 0
                        while (input.read(buf).also { len = it } != -1) {
                            fos.write(buf, 0, len)
                            sum += len.toLong()
                            // For example, a total of 10000 and a sum of 2048 give 20.
                            val progress = (sum * 1.0f / total * 100).toInt()
                            if (total > 0) listener.onProgress(progress)
                        }
                        fos.flush()
                        //下载完成,file就是下载好的文件，将其交给监听器
                        listener.onComplete(file)
                    } catch (e: Exception) {
                        listener.onError(e)
                    } finally {
                        // Both streams are closed on every path; a partial file left by an error
                        // stays on disk.
                        input?.close()
                        fos?.close()
                    }
                }
            })
    }

    companion object {
        //下载器的共享实例
        @JvmField
        var instance: Downloader? = null
    }

    //初始化okhttp客户端
    init {
        client = OkHttpClient()
    }
}
