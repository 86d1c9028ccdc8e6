package com.lk.xiaoeetong.net

import java.io.File

/**
 * The app's HTTP calls with callbacks; OkGoUtils does them through OkGo.
 */
interface HttpManager {

    fun asyncGet(url: String, params: Map<String, String>, callBack: Callback)

    /** Form POST of the params. */
    fun asyncPost(url: String, params: Map<String, String>, callBack: Callback)

    /** Signed POST: the params as a JSON body, with the signature headers. */
    fun asyncPost(url: String, params: Map<String, String>, headerParams: Map<String, String>, callBack: Callback)

    /** Downloads the url to path/fileName. */
    fun download(url: String, path: String, fileName: String, callback: FileCallback)

    interface Callback {
        // result can be null, so it must be checked before parsing.
        fun onResponse(result: String?)
        fun onError(error: String?)
    }

    interface FileCallback {
        fun onBefore()
        fun onProgress(progress: Float, total: Long)
        fun onResponse(file: File)
        fun onError(error: String)
    }
}
