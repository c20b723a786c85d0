package app.doc.state

/** Whether the camera was opened from the OCR list (its result then becomes an OCR item). */
class OcrState private constructor() {
    private var ocrListEntry = false

    fun isOcrListEntry(): Boolean = ocrListEntry

    fun setOcrListEntry(entry: Boolean) {
        ocrListEntry = entry
    }

    companion object {
        @JvmStatic
        val instance: OcrState by lazy { OcrState() }
    }
}
