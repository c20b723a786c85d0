/*
 * Pairs an integer type code with an OcrItem, and @Keep preserves it.
 */
package com.evdabex.project.camerascanner.model

import androidx.annotation.Keep

@Keep
class OcrItemEventMessage(
  val type: Int,
  val ocrItem: OcrItem
)
