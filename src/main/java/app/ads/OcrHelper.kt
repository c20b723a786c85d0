/*
 * Wraps a text recognition SDK. One lazily built helper starts the access token request when it is
 * constructed, then sends image files for general text recognition and reports the joined words
 * through a callback. recognizeText fills in the request options, and a listener turns the SDK's
 * result or error into onSuccess or onFailure on the caller's OcrCallback.
 */
package app.ads

import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.GeneralBasicParams
import com.baidu.ocr.sdk.model.GeneralResult
import com.evdabex.project.camerascanner.app.BaseApp
import java.io.File

class OcrHelper {

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OcrHelper() }

        fun getInstance(): OcrHelper {
            return instance
        }
    }

    val context by lazy { BaseApp.instance.applicationContext }

    init {
        // This runs once per instance, so the first getInstance call starts the token request with
        // the license file name passed below.
        initAccessToken2()
    }

    interface OcrCallback {
        fun onSuccess(text: String)

        fun onFailure()
    }


    fun initAccessToken2() {
        OCR.getInstance(context).initAccessToken(
            AccessTokenListener(),
            "aip.license", // assets目录下面的证书文件名
            context
        ) // 应用上下文
    }

    fun recognizeText(filePath: String, callback: OcrCallback, languageType: String = "NULL") {
        Logger2.logDebug("scanTextFromImg: $filePath")

        val params = GeneralBasicParams()


        params.setDetectDirection(true) // 是否检测图像朝向
        // The string NULL is the default marker: any other value fixes the language, while NULL
        // asks the service to detect it.
        if (languageType != "NULL") {
            params.languageType = languageType
        } else {
            params.setDetectLanguage(true)
        }
        params.setImageFile(File(filePath))

        OCR.getInstance(context).recognizeGeneralBasic(params, GeneralResultListener(callback))

    }

    private class AccessTokenListener : OnResultListener<AccessToken> {
        override fun onResult(accessToken: AccessToken?) {
            if (accessToken != null) {
                // 用户成功获取了AccessToken
                accessToken.accessToken
            }
        }

        override fun onError(error: OCRError?) {
        }
    }

    private class GeneralResultListener(private val mCallback: OcrCallback) :
        OnResultListener<GeneralResult> {
        override fun onResult(result: GeneralResult?) {

            // A null result returns without calling either callback method.
            if (result == null) return
            var sb = StringBuilder()
            for (i in result.wordList.indices) {
                val simple = result.wordList[i]
                sb.append(simple.words)
                // Each entry is followed by a blank line, so entries A and B give A, two newlines,
                // B, two newlines.
                sb.append("\n\n")
            }
            val resultStr = sb.toString()
            Logger2.logDebug("resultStr: $resultStr")
            Logger2.logDebug("jsonRes: ${result.jsonRes}")
            mCallback.onSuccess(resultStr)
        }

        override fun onError(e: OCRError?) {
            mCallback.onFailure()
            Logger2.logDebug("onError: $e")
        }
    }
}
