/*
 * Renders an HTML string as Compose text. It parses the string with HtmlCompat in legacy mode,
 * copies the result into an AnnotatedString, and passes that to Text with the caller's style,
 * overflow and line limit. A preview shows it with a sample package description.
 */
package io.belrenix.pop_app_android.common.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.text.HtmlCompat

import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme

/**
 * maxLines defaults to 99 and onTextLayout to a no-op. overflow has no default, so every caller
 * must choose one.
 */
@Composable
fun HTMLText(
    text: String,
    maxLines: Int = 99,
    style: TextStyle = TextStyle.Default,
    overflow: TextOverflow,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    val annotatedString = AnnotatedString.Builder().apply {
        // Legacy mode separates block elements such as paragraphs with blank lines, while a br tag
        // gives a single line break. Entities are turned into their characters.
        val spannedHtml = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        append(spannedHtml)
    }.toAnnotatedString()

    Text(
        text = annotatedString,
        onTextLayout = onTextLayout,
        style = style,
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Preview markup mixing paragraphs, br line breaks and numeric character entities, so it exercises
 * both kinds of spacing that fromHtml produces.
 */
private const val HTMLTEXT_SAMPLE = "<p>Cosa include il pacchetto:<br>&#10003; Crociera con cena sulla Senna</p>" +
        "<p>&#10003; Audioguida digitale di Parigi</p>" +
        "<p>&#10003; Accesso illimitato a tutte le funzionalità autoguidate<br>" +
        "&#10003; Utilizzo illimitato per la durata del soggiorno<br>" +
        "&#10003; Commento audio multilingue in inglese, spagnolo, francese, tedesco, cinese e italiano</p>" +
        "<p>Cosa non include:</p>" +
        "<p>&#10007; Bevande alcoliche<br>" +
        "&#10007; Dispositivo mobile<br>" +
        "&#10007; Cuffie<br>" +
        "&#10007; Ingresso alle attrazioni<br>" +
        "&#10007; Biglietti per il trasporto pubblico</p>"

@SyveFenComponentPreview
@Composable
fun HTMLTextPreviewWithCDATA() {
    Box(modifier = Modifier.background(Color.White), contentAlignment = Alignment.TopStart) {
        // Uses the default limit of 99 lines and the theme's FBT_R16 style. The text is cut with
        // an ellipsis only if it runs past that limit. The white background makes the text visible
        // in the preview.
        HTMLText(
            text = HTMLTEXT_SAMPLE,
            style = SyveFenTheme.typography.FBT_R16,
            overflow = TextOverflow.Ellipsis
            )
    }
}
