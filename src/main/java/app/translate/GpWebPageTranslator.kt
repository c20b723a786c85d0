package app.translate

import OOOO0o.OooO0OO.OoOOO00
import Oooo0Oo.OOOO000.OOOO00
import Oooo0Oo.OOOO000.oOOO000O.OOOO0o_2
import app.ads.Logger2
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import oOOO0O00.o00O0O
import oOOO0O00.o0OoOo0
import oOOO0O00.oo000o
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

class GpWebPageTranslator {

    /**
     * Built once on first use and shared by both requests; each of the two builder settings is 5
     * seconds.
     */
    private val client: o0OoOo0 by lazy {
        val builder: o0OoOo0.OOOO00 = o0OoOo0.OOOO00()
        builder.OOOO000(5, TimeUnit.SECONDS)
        builder.OooOOOo(5, TimeUnit.SECONDS)
        builder.OOOO00()
    }

    /**
     * Returns null both when the request fails and when the page yields no languages, so callers
     * never get an empty list.
     */
    fun loadLanguages(code: String): ArrayList<Lan>? {
        val address: String = "https://translate.google.com/m?mui=sl&hl=${code}"
        Logger2.logInfo("address: ${address}")
        try {
            val request: o00O0O = o00O0O.OOOO00().OOOO0o(address).OOOO000().OOOO00()
            val call = client.OooO0oo(request)
            val body: oo000o? = call.execute().OOOO0O0()
            val bodyStr: String? = body?.string()
            Logger2.logInfo("GpWebPageTranslator bodyStr: ${bodyStr}")
            if (!bodyStr.isNullOrEmpty()) {
                val doc: Document = OOOO00.OOOO00(bodyStr)
                val el: OOOO0o_2 = doc.o0000oo()
                val elements: Elements = el.ooOO("language-item")
                val list: ArrayList<Lan> = ArrayList()
                // An exception while scanning keeps the entries collected before it.
                try {
                    for (index in 0 until elements.size) {
                        val element = elements[index]
                        val supportedCode: Elements = element.o00O0O("a")
                        val href: String = supportedCode.attr("href")
                        val supportedLan: String = supportedCode.text()
                        // Example: "./m?sl=fr&tl=en" splits into "./m?sl=fr" and "tl=en"; the
                        // first piece gives "fr", the text after the four characters of "?sl=".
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
                                    // Codes for which OoOOO00.oOOO0Oo0 returns true are dropped,
                                    // but they still end the scan of this href.
                                    if (!OoOOO00.oOOO0Oo0(lanCode)) {
                                        list.add(Lan(lanCode, supportedLan, code))
                                    }
                                    break
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger2.logException(e)
                }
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
        // Only the text is URL-encoded here.
        val address: String = "https://translate.google.com/m?sl=${srcCode}&tl=${tgtCode}&q=${URLEncoder.encode(text)}"
        Logger2.logInfo("address: ${address}")
        try {
            val request: o00O0O = o00O0O.OOOO00().OOOO0o(address).OOOO000().OOOO00()
            val call = client.OooO0oo(request)
            val body: oo000o? = call.execute().OOOO0O0()
            val bodyStr: String? = body?.string()
            Logger2.logInfo("GpWebPageTranslator bodyStr: ${bodyStr}")
            if (!bodyStr.isNullOrEmpty()) {
                val doc: Document? = OOOO00.OOOO00(bodyStr)
                if (doc != null) {
                    val element: OOOO0o_2? = doc.o0000oo()
                    if (element != null) {
                        val elements: Elements? = element.ooOO("result-container")
                        if (elements != null) {
                            // The text of every "result-container" match is joined into one
                            // string, which is empty if nothing matched.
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
