/*
 * Keeps a per-day usage count for a feature and reports when the daily cap of 10 is reached. The
 * state is a small JSON object with year, day-of-year and today_count, held both in
 * AppSettings.ocrLimitInfo and in a limit.config file; getLimitString reconciles the two and
 * decrypts when needed. checkLimit, countUsage and refund each take the time from an HTTP Date
 * header, or from the device clock if that fails, and compare its calendar day with the stored
 * day. countUsage and refund write the updated JSON back, encrypted, to both stores, while
 * checkLimit only reads and reports through LimitCallback. Each call runs in its own
 * Main-dispatcher coroutine, so results arrive asynchronously and concurrent calls are not ordered
 * against each other.
 */
package app.ads

import app.ads.utils.EncryptUtils
import app.ads.util.FileUtils
import app.ads.util.StoragePaths
import app.settings.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.net.URL
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class OcrLimitHelper {

    /**
     * Both encrypt and decrypt derive their key bytes from this string as UTF-8, so data saved
     * under one value no longer round-trips after it changes.
     */
    private val cipherKey = "CHANGEME" // 8字节 DES密钥

    /**
     * checkLimit fires onLimitReached and onCountUpdated, and only refund fires
     * onFreeCountUpdated; all run inside coroutines on the Main dispatcher.
     */
    interface LimitCallback {
        fun onLimitReached()               // 已达到上限
        fun onCountUpdated(todayCount: Int) // 回调今日次数
        fun onFreeCountUpdated(todayCount: Int)
    }

    // 加密 函数
    private fun encrypt(plain: String?): String? {
        // Null or empty input gives null, and countUsage and refund then skip saving.
        if (plain.isNullOrEmpty()) return null
        val keyBytes = cipherKey.toByteArray(Charsets.UTF_8)
        val dataBytes = plain.toByteArray(Charsets.UTF_8)
        // DES/ECB/PKCS5Padding，IV 为空
        val enc = EncryptUtils.encryptDes(dataBytes, keyBytes, "DES/ECB/PKCS5Padding", null)
        // decrypt expects exactly this form, re-encoding the stored string as UTF-8 bytes before
        // decrypting it.
        return String(enc, Charsets.UTF_8)
    }

    // 解密 函数
    private fun decrypt(cipherText: String?): String? {
        if (cipherText.isNullOrEmpty()) return null
        val keyBytes = cipherKey.toByteArray(Charsets.UTF_8)
        val dataBytes = cipherText.toByteArray(Charsets.UTF_8)
        val dec = EncryptUtils.decryptDes(dataBytes, keyBytes, "DES/ECB/PKCS5Padding", null)
        return dec?.let { String(it, Charsets.UTF_8) }
    }

    // 获取系统时间（毫秒）
    private fun getSystemTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    // 获取可信时间（毫秒）
    private fun getTrustedTime(): Long {
        // 先尝试从HTTP响应的Date取网络时间 => 失败再用 System.currentTimeMillis()
        val netWorkTime = fetchNetworkTime()
        // A value of 0 or below counts as failure, and the device clock is used instead.
        return if (netWorkTime > 0L) netWorkTime else getSystemTimeMillis()
    }

    /**
     * Connect and read timeouts are 3000 ms each, and the calling coroutine waits for this before
     * any counting logic runs.
     */
    private fun fetchNetworkTime(): Long {
        return try {
            val url = URL("https://www.google.com/")
            val conn = url.openConnection()
            conn.connectTimeout = 3000
            conn.readTimeout = 3000
            conn.connect()
            // getDate() 拿到HTTP响应头中的"Date:"对应的时间，单位: 毫秒
            val serverTime = conn.date
            Logger2.logDebug("NetWorkTime: $serverTime", "OcrLimitHelper")
            serverTime // 直接返回毫秒数
        } catch (e: Exception) {
            // 网络异常或超时，返回0，调用者可回退到本地系统时间
            0L
        }
    }

    /**
     * Uses the device's default zone, so day boundaries follow local time. Year and day-of-year
     * together name one calendar day: the last day of a non-leap year is day 365, and the next one
     * is year+1, day 1, which is why callers compare the year first.
     */
    private fun getYear(timeMillis: Long): Int {
        val utcTimeZone = TimeZone.getDefault()
        val calendar = Calendar.getInstance(utcTimeZone)
        calendar.time = Date(timeMillis)
        val year = calendar.get(Calendar.YEAR)
        return year
    }

    private fun getDayOfYear(timeMillis: Long): Int {
        val utcTimeZone = TimeZone.getDefault()
        val calendar = Calendar.getInstance(utcTimeZone)
        calendar.time = Date(timeMillis)
        val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
        return dayOfYear
    }

    // 获取 limit 文件
    fun getLimitFile(): File? {
        // Only the directory is created here, never the file. The method returns null if the
        // directory still doesn't exist after mkdirs or if any exception is thrown.
        return try {
            val absolutePath =
                "${StoragePaths.getBaseDir()}${File.separator}CameraScanner${File.separator}ocr"
            val ocrDir = File(absolutePath)
            Logger2.logDebug("ocrDir: ${ocrDir.path}", "OcrLimitHelper")
            if (!ocrDir.exists()) {
                ocrDir.mkdirs()
            }
            if (ocrDir.exists()) File(ocrDir, "limit.config") else null
        } catch (e: Exception) {
            Logger2.logException(e)
            null
        }
    }

    // 读取 limit 文件
    fun readLimitFile(): String? {
        val file = getLimitFile()
        // A null result means there is no stored data on disk, and getLimitString treats it the
        // same as an empty string.
        return if (file != null && file.exists()) FileUtils.readFile(file) else null
    }

    fun setLocalInfo(info: String) {
        Logger2.logDebug("setLocalInfo", "OcrLimitHelper")
        val file = getLimitFile()
        if (file == null) {
            Logger2.logDebug("limitFile null", "OcrLimitHelper")
            return
        }

        // The write result is only logged, so a failed write leaves the in-memory copy as the sole
        // record.
        val saved = FileUtils.writeFile(file, info, false)
        Logger2.logDebug("saved: $saved", "OcrLimitHelper")
    }


    // 获取限制信息：内存与文件互相补全，未加密时直接返回，否则解密
    fun getLimitString(): String? {
        // 先取内存的加密字符串
        val memInfo = AppSettings.getInstance().ocrLimitInfo

        // 读取文件的 limitStr，可能为空
        val diskInfo = readLimitFile()

        // When memory is empty and disk has data, the disk copy fills memory. When disk is empty,
        // memory is written to disk. When both are present, memory wins and the disk is left
        // untouched. When both are empty, the result is null.
        var limitStr: String? = memInfo
        if (memInfo.isNullOrEmpty() && !diskInfo.isNullOrEmpty()) {
            // 内存里没有，但磁盘有
            AppSettings.getInstance().ocrLimitInfo = diskInfo
            limitStr = diskInfo
        } else if (!memInfo.isNullOrEmpty() && diskInfo.isNullOrEmpty()) {
            setLocalInfo(memInfo)
            limitStr = memInfo
        }

        // A string that contains all three key names is treated as plain JSON and returned as is.
        // Anything else goes to decrypt, which also returns null for a null or empty string.
        if (!limitStr.isNullOrEmpty() && limitStr.contains("day") && limitStr.contains("today_count") && limitStr.contains("year")) {
            // 没有加密过
            return limitStr
        }
        // 否则解密
        return decrypt(limitStr)
    }

    /**
     * Reports the current state without writing anything.
     */
    fun checkLimit(callback: LimitCallback) {
        Logger2.logDebug("checkToDo", "OcrLimitHelper")
        // 在主线程中启动协程
        CoroutineScope(Dispatchers.Main).launch {
            // 1) 获取网络时间
            val trustedTimeMillis = getTrustedTime() // 毫秒级时间
            val currYear = getYear(trustedTimeMillis)
            val currDay = getDayOfYear(trustedTimeMillis)
            Logger2.logDebug("year: $currYear", "OcrLimitHelper")
            Logger2.logDebug("dayOfYear: $currDay", "OcrLimitHelper")

            // 2) 获取本地缓存或文件里的数据
            var limitStr = getLimitString()
            Logger2.logDebug("limitStr: $limitStr", "OcrLimitHelper")

            // 如果 limitStr 为空，说明没有任何数据
            if (limitStr.isNullOrEmpty()) {
                Logger2.logDebug("111111111", "OcrLimitHelper")

                // 首次或从未记录过，则今日次数=0
                callback.onCountUpdated(0)
                // With no stored data, the method reports 0 without parsing.
                return@launch
            }

            // 3) 解析 JSON
            val savedJson = try {
                JSONObject(limitStr)
            } catch (e: Exception) {
                // An empty object makes all three fields 0, so the current year is greater than
                // savedYear and case B reports 0.
                JSONObject() // 失败则视作空对象
            }

            val savedYear = savedJson.optInt("year", 0)
            val savedDay = savedJson.optInt("day", 0)
            val savedTodayCount = savedJson.optInt("today_count", 0)
            Logger2.logDebug("savedYear: $savedYear", "OcrLimitHelper")
            Logger2.logDebug("savedDay: $savedDay", "OcrLimitHelper")
            Logger2.logDebug("savedTodayCount: $savedTodayCount", "OcrLimitHelper")

            // 4) 开始分情况处理
            when {
                // A) 保存的年份在当前年份之后，即 currYear < savedYear
                //    若出现就当作已达上限
                currYear < savedYear -> {
                    // A stored year later than the trusted time is reported as the limit being
                    // reached, not as a reset.
                    callback.onLimitReached()
                    return@launch
                }

                // B) 跨年了（currYear > savedYear），今天是新一年的新的一天
                currYear > savedYear -> {
                    // For example, with saved year Y and current year Y+1, the day numbers are
                    // never compared.
                    Logger2.logDebug("22222222", "OcrLimitHelper")
                    // 也相当于“0点以后”，今日次数=0
                    callback.onCountUpdated(0)
                    return@launch
                }

                // C) 同一年(currYear == savedYear)，保存的日期在今天之后(currDay < savedDay)
                currDay < savedDay -> {
                    // 当作已达上限
                    callback.onLimitReached()
                    return@launch
                }

                // D) 同一年，新的一天(currDay > savedDay)
                currDay > savedDay -> {
                    Logger2.logDebug("33333333", "OcrLimitHelper")
                    // 拿来覆盖即可，today_count=0 从今天开始计数
                    callback.onCountUpdated(0)
                    return@launch
                }

                // E) 同一天(currDay == savedDay)，但savedTodayCount < 10
                savedTodayCount < 10 -> {
                    // Negative counts land here too: after refund stores -1 on a new day, this
                    // reports -1.
                    Logger2.logDebug("444444444", "OcrLimitHelper")
                    callback.onCountUpdated(savedTodayCount)
                    return@launch
                }

                // F) 同一天(currDay == savedDay)，且savedTodayCount >= 10
                savedTodayCount >= 10L -> {
                    // 已达到上限
                    callback.onLimitReached()
                    // Counts of 10 or more block use. Starting from a refund's -1, eleven
                    // countUsage calls on that day are needed to reach 10.
                    return@launch
                }
            }

            // 为了保险，兜底（真要走到这里，就回调 onLimitReached）
            callback.onLimitReached()
        }
    }

    /**
     * Records one use without checking the cap.
     */
    fun countUsage() {
        Logger2.logDebug("count", "OcrLimitHelper")
        // 我们在主线程启动协程
        CoroutineScope(Dispatchers.Main).launch {
            // 1) 获取网络时间 (毫秒级时间戳)
            val trustedTimeMillis = getTrustedTime()
            val currYear = getYear(trustedTimeMillis)
            val currDay = getDayOfYear(trustedTimeMillis)
            Logger2.logDebug("year: $currYear", "OcrLimitHelper")
            Logger2.logDebug("dayOfYear: $currDay", "OcrLimitHelper")

            // 2) 获取本地的JSON字符串 (可能为空)
            val limitStr = getLimitString()
            Logger2.logDebug("limitStr: $limitStr", "OcrLimitHelper")

            // 3) 解析 JSON
            val jsonObj = if (limitStr.isNullOrEmpty()) {
                JSONObject() // 从无到有
            } else {
                try {
                    JSONObject(limitStr)
                } catch (e: Exception) {
                    JSONObject() // 解析失败，就当从无到有
                }
            }

            // Missing or unparsable fields default to 0, which can never equal a real year, so the
            // first save always starts at 1.
            val savedYear = jsonObj.optInt("year", 0)
            val savedDay = jsonObj.optInt("day", 0)
            val oldTodayCount = jsonObj.optInt("today_count", 0)

            // 4) 更新JSON中的 year/day
            jsonObj.put("year", currYear)
            jsonObj.put("day", currDay)

            // 5) 判断是否同一天
            val isSameDay = (savedYear == currYear && savedDay == currDay)
            // For example, with stored year Y, day 45 and count 3, a current day of 45 gives 4 and
            // a current day of 46 gives 1. Unlike checkLimit, a stored date later than now also
            // counts as a different day and resets the count to 1.
            val newTodayCount = if (isSameDay) {
                Logger2.logDebug("22222", "OcrLimitHelper")
                // 同一天 => 累加
                oldTodayCount + 1
            } else {
                Logger2.logDebug("1111", "OcrLimitHelper")
                // 不同天 => 重置为1
                1
            }
            Logger2.logDebug("33333", "OcrLimitHelper")

            // 6) 写回JSON
            jsonObj.put("today_count", newTodayCount)

            // 7) 加密后保存到内存和磁盘
            val newJsonStr = jsonObj.toString()
            val encrypted = encrypt(newJsonStr)
            // If encryption yields null, neither store is updated and this use goes unrecorded.
            if (encrypted != null) {
                // 保存到内存
                AppSettings.getInstance().ocrLimitInfo = encrypted
                // 写文件
                setLocalInfo(encrypted)
            }
        }
    }

    /**
     * Gives back one use by lowering today's stored count, then reports the new value through
     * onFreeCountUpdated.
     */
    fun refund(callback: LimitCallback) {
        Logger2.logDebug("addFreeCount", "OcrLimitHelper")
        // 在主线程中启动协程
        CoroutineScope(Dispatchers.Main).launch {
            // 1) 获取网络时间
            val trustedTimeMillis = getTrustedTime() // 毫秒级时间
            val currYear = getYear(trustedTimeMillis)
            val currDay = getDayOfYear(trustedTimeMillis)
            Logger2.logDebug("year: $currYear", "OcrLimitHelper")
            Logger2.logDebug("dayOfYear: $currDay", "OcrLimitHelper")

            // 2) 获取本地缓存或文件里的数据
            var limitStr = getLimitString()
            Logger2.logDebug("limitStr: $limitStr", "OcrLimitHelper")

            // 3) 解析 JSON
            val savedJson = if (limitStr.isNullOrEmpty()) {
                JSONObject() // 从无到有
            } else {
                try {
                    JSONObject(limitStr)
                } catch (e: Exception) {
                    JSONObject() // 解析失败，就当从无到有
                }
            }

            val savedYear = savedJson.optInt("year", 0)
            val savedDay = savedJson.optInt("day", 0)
            val savedTodayCount = savedJson.optInt("today_count", 0)

            // 4) 更新 year/day
            savedJson.put("year", currYear)
            savedJson.put("day", currDay)

            // 5) 开始分情况
            var currCount: Int = -1
            if (savedYear == currYear && savedDay == currDay) {
                // 同年同天 => 计数减1
                Logger2.logDebug("22222", "OcrLimitHelper")
                // There is no lower bound: a count of 4 becomes 3, and a count of 0 becomes -1.
                currCount = savedTodayCount - 1
                savedJson.put("today_count", currCount)
            } else {
                Logger2.logDebug("1111", "OcrLimitHelper")
                // 非同一天 => 从 -1 开始
                currCount = -1
                savedJson.put("today_count", currCount)
            }
            Logger2.logDebug("33333", "OcrLimitHelper")

            // 6) 加密并保存到内存&磁盘
            val newJsonStr = savedJson.toString()
            val encrypted = encrypt(newJsonStr)
            if (encrypted != null) {
                AppSettings.getInstance().ocrLimitInfo = encrypted
                // 写文件
                setLocalInfo(encrypted)
            }
            // The callback fires even when encryption returned null and nothing was saved.
            callback.onFreeCountUpdated(currCount)
        }
    }
}
