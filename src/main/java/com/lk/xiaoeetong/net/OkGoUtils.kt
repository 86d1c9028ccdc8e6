/*
 * Implements HttpManager on top of OkGo. Every call runs asynchronously, and its result reaches
 * the caller through one of the callback adapters. GET and the plain POST send the map as request
 * parameters. The header-taking POST instead sends the map as a JSON body with signature headers
 * copied from headerParams.
 */
package com.lk.xiaoeetong.net

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import java.io.File

class OkGoUtils : HttpManager {

    override fun asyncGet(url: String, params: Map<String, String>, callBack: HttpManager.Callback) {
        OkGo.get<String>(url)
            .params(params)
            .execute(OkGoGetCallback(callBack))
    }

    override fun asyncPost(
        url: String,
        params: Map<String, String>,
        callBack: HttpManager.Callback
    ) {
        OkGo.post<String>(url)
            .params(params)
            .execute(OkGoPostCallback(callBack))
    }

    override fun asyncPost(
        url: String,
        params: Map<String, String>,
        headerParams: Map<String, String>,
        callBack: HttpManager.Callback
    ) {
        // 请求头参数
        val contentType = headerParams["Content-Type"]
        val appKey = headerParams["X-Ca-Key"]
        val signature = headerParams["X-Ca-Signature"]
        val signatureHeaders = headerParams["X-Ca-Signature-Headers"]

        // 请求 Body
        val paramStr = Gson().toJson(params)

        val headers = HttpHeaders()
        // Only URLs that contain this path get Accept: text/plain.
        if (url.contains("artemis/api/video/v1/ptzs/controlling")) {
            headers.put("Accept", "text/plain")
        }
        headers.put("Content-Type", "application/json;charset=utf-8")
        headers.put("X-Ca-Key", appKey)
        // Newlines are stripped from the signature, so a value wrapped over two lines is sent as
        // one line. The !! throws NullPointerException when X-Ca-Signature is missing.
        headers.put("X-Ca-Signature", if (signature?.contains("\n")!!) signature?.replace("\n", "") else signature)
        headers.put("X-Ca-Signature-Headers", signatureHeaders)
        LogUtils.d("=====", "HttpHeaders:" + Gson().toJson(headers))
        // removeAllHeaders drops the headers the request already carries, so only the set built
        // above is sent.
        OkGo.post<String>(url)
            .removeAllHeaders()
            .headers(headers)
            .upJson(paramStr)
            .execute(OkGoLoggedPostCallback(callBack))
    }

    override fun download(url: String, path: String,  fileName: String, callback: HttpManager.FileCallback) {
        OkGo.get<File>(url).execute(OkGoDownloadCallback(path, fileName, callback))
    }
}
