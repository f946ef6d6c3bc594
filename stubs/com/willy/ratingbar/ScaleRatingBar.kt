// Stand-in for the willy rating bar library's ScaleRatingBar (not served by a registry): the
// BaseRatingBar stand-in; the original's scale animation on a change is left out.
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet

class ScaleRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseRatingBar(context, attrs)
