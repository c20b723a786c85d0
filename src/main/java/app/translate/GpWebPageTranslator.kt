/*
 * Fetches a translation web page over HTTP and scrapes it with Jsoup, either for the list of
 * languages it offers or for a translated text. Both methods build a GET address from baseUrl and
 * run it synchronously on one shared OkHttp client, so each call blocks its thread. They then
 * parse the body and return null instead of throwing when the request, the body or the parsing
 * fails.
 */
package app.translate

import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import app.ads.Logger2
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

class GpWebPageTranslator {

    // The page's address is a setting (system property translate.baseUrl); a run points it at this
    // machine, e.g. stubs/tools/TranslatePageServer.java.
    private val baseUrl = System.getProperty("translate.baseUrl", "https://translate.google.com/m")

    /**
     * Built on first use and then reused by both methods, with 5-second connect and read timeouts.
     */
    private val client: OkHttpClient by lazy {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        builder.connectTimeout(5, TimeUnit.SECONDS)
        builder.readTimeout(5, TimeUnit.SECONDS)
        builder.build()
    }

    /**
     * The code is sent as hl, and it is stored in every returned Lan as its third value. A
     * non-empty list comes back only if at least one entry parsed.
     */
    fun loadLanguages(code: String): ArrayList<Lan>? {
        val address: String = "${baseUrl}?mui=sl&hl=${code}"
        Logger2.logInfo("address: ${address}")
        try {
            val request: Request = Request.Builder().url(address).get().build()
            val call = client.newCall(request)
            val body: ResponseBody? = call.execute().body
            val bodyStr: String? = body?.string()
            Logger2.logInfo("GpWebPageTranslator bodyStr: ${bodyStr}")
            if (!bodyStr.isNullOrEmpty()) {
                val doc: Document = Jsoup.parse(bodyStr)
                val el: Element = doc.body()
                val elements: Elements = el.getElementsByClass("language-item")
                val list: ArrayList<Lan> = ArrayList()
                try {
                    for (index in 0 until elements.size) {
                        val element = elements[index]
                        val supportedCode: Elements = element.select("a")
                        val href: String = supportedCode.attr("href")
                        val supportedLan: String = supportedCode.text()
                        // For an href like "?sl=fr&hl=en", the split gives "?sl=fr" and "hl=en".
                        // The first piece holds "?sl=", and the text after it gives "fr", which is
                        // paired with the link text.
                        val hrefArr: List<String> = href.split("&")
                        for (index2 in hrefArr.indices) {
                            val hrefItem = hrefArr[index2]
                            if (hrefItem.contains("?sl=")) {
                                val lanCode: String =
                                    hrefArr[index2].substring(hrefArr[index2].indexOf("?sl=") + 4)
                                if (lanCode == "auto") {
                                    // the "auto" entry does not end the scan of this href
                                    list.add(Lan("auto", supportedLan, code))
                                } else {
                                    // Blank codes are dropped,
                                    // but they still end the scan of this href.
                                    if (!lanCode.isBlank()) {
                                        list.add(Lan(lanCode, supportedLan, code))
                                    }
                                    break
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failure partway through keeps the entries already collected, and these are
                    // still returned below.
                    Logger2.logException(e)
                }
                // An empty list is turned into null, so callers cannot tell a page with no items
                // from a failed request.
                if (!list.isEmpty()) {
                    return list
                }
            }
        } catch (e: Exception) {
            Logger2.logException(e)
        }
        return null
    }

    fun translate(text: String, srcCode: String, tgtCode: String): String? {
        Logger2.logInfo("GpWebPageTranslator translate")
        val address: String = "${baseUrl}?sl=${srcCode}&tl=${tgtCode}&q=${URLEncoder.encode(text)}"
        Logger2.logInfo("address: ${address}")
        try {
            val request: Request = Request.Builder().url(address).get().build()
            val call = client.newCall(request)
            val body: ResponseBody? = call.execute().body
            val bodyStr: String? = body?.string()
            Logger2.logInfo("GpWebPageTranslator bodyStr: ${bodyStr}")
            if (!bodyStr.isNullOrEmpty()) {
                val doc: Document? = Jsoup.parse(bodyStr)
                if (doc != null) {
                    val element: Element? = doc.body()
                    if (element != null) {
                        // text() joins the text of all matching elements with spaces. With no
                        // match it yields an empty string, which is returned as a result rather
                        // than null.
                        val elements: Elements? = element.getElementsByClass("result-container")
                        if (elements != null) {
                            val result = elements.text()
                            if (result != null) {
                                return result
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.logException(e)
        }
        return null
    }
}
