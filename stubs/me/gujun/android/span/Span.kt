/*
 * Stand-in for the span DSL me.gujun.android.span, which is not served: span { span("text") {
 * onClick = ... } }.build() gives the joined text, with a clickable span for each part that has
 * onClick.
 */
package me.gujun.android.span

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class Span(private val text: CharSequence = "") {
    var onClick: (() -> Unit)? = null
    private val children = mutableListOf<Span>()

    fun span(text: CharSequence, init: Span.() -> Unit = {}): Span = Span(text).apply(init).also { children.add(it) }

    fun build(): SpannableStringBuilder {
        val out = SpannableStringBuilder(text)
        val click = onClick
        if (click != null && text.isNotEmpty()) {
            out.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = click()
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.rgb(0x2F, 0x80, 0xED)
                    ds.isUnderlineText = false
                }
            }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        for (child in children) out.append(child.build())
        return out
    }
}

fun span(init: Span.() -> Unit): Span = Span().apply(init)
