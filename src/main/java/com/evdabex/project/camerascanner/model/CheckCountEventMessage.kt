/*
 * A payload-free marker class, which @Keep preserves from code shrinking.
 */
package com.evdabex.project.camerascanner.model

import androidx.annotation.Keep

@Keep
class CheckCountEventMessage
