/*
 * Stand-in for the span DSL me.gujun.android.span, which is not served: span { span("text") {
 * onClick = ...; textColor = ... } }.build() gives the joined text, with a clickable span for
 * each part that has onClick and a colour span for each part that has textColor.
 */
package me.gujun.android.span

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

class Span(private val text: CharSequence = "") {
    var textColor: Int? = null
    var onClick: (() -> Unit)? = null
    private val children = mutableListOf<Span>()

    fun span(text: CharSequence, init: Span.() -> Unit = {}): Span = Span(text).apply(init).also { children.add(it) }

    fun build(): SpannableStringBuilder {
        val out = SpannableStringBuilder(text)
        style(out, 0)
        for (child in children) out.append(child.build())
        return out
    }

    private fun style(out: SpannableStringBuilder, start: Int) {
        val end = start + text.length
        if (end == start) return
        textColor?.let { out.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        onClick?.let { click ->
            out.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = click()
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = textColor ?: Color.rgb(0x2F, 0x80, 0xED)
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

fun span(init: Span.() -> Unit): Span = Span().apply(init)
