/*
 * Pairs an integer type code with a DocItem, and @Keep preserves it.
 */
package com.evdabex.project.camerascanner.model

import androidx.annotation.Keep

@Keep
class DocItemEventMessage(
  val type: Int,
  val docItem: DocItem
)
