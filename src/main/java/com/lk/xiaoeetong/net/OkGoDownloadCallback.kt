/*
 * Adapts OkGo's file download callback to HttpManager.FileCallback. The library saves the response
 * body under path and fileName, and start, progress, success and error events are each passed on
 * to the wrapped callback. Failures report only a fixed message, not the error in the response.
 */
package com.lk.xiaoeetong.net

import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import java.io.File

class OkGoDownloadCallback(
    path: String,
    fileName: String,
    private val callback: HttpManager.FileCallback
) : FileCallback(path, fileName) {
    override fun onSuccess(response: Response<File>) {
        callback.onResponse(response.body())
    }

    override fun onStart(request: Request<File, out Request<*, *>>?) {
        // super runs before the wrapped callback is notified.
        super.onStart(request)
        callback.onBefore()
    }

    override fun onError(response: Response<File>?) {
        super.onError(response)
        callback.onError("异常")
    }

    override fun downloadProgress(progress: Progress) {
        super.downloadProgress(progress)
        callback.onProgress(progress.fraction, progress.totalSize)
    }
}
