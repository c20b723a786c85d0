/*
 * Carries a single integer value, and @Keep preserves it from shrinking.
 */
package com.evdabex.project.camerascanner.model

import androidx.annotation.Keep

@Keep
class LanguageEventMessage(val value: Int)
