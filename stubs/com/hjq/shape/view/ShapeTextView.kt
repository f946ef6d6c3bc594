// Stand-in for ShapeView's ShapeTextView (com.hjq.shape, not served by a registry): a plain TextView;
// the layouts set no shape attributes on it.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ShapeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs)
