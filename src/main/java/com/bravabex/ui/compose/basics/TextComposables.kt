/*
 * Wraps Material 3 Text in small composables that each fix one typography style, and sometimes a
 * color, from MaterialTheme, so callers pass only text, a modifier and usually an alignment.
 * InfoText and TextLabel put an icon before the text in a Row, and TextComposite stacks a title
 * and a description held in TextModel values inside a ConstraintLayout. HtmlText hosts a classic
 * TextView to render HTML markup. makeTextModel builds the TextModel that TextComposite reads,
 * taking its defaults from the current theme, so it can only be called during composition.
 */
package com.bravabex.ui.compose.basics

import android.widget.TextView
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.bravabex.live.R
import model.TextModel
import theme.SpacingTokens
import compose.theme.Price as priceStyle
import compose.theme.Subtitle as subtitleStyle

/**
 * AppBarTitle composable for displaying titles in an app bar.
 */
@Composable
fun AppBarTitle(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null
) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        style = MaterialTheme.typography.titleLarge
    )
}

/**
 * Body composable for displaying general body text.
 */
@Composable
fun Body(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null
) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        style = MaterialTheme.typography.bodyMedium
    )
}
/**
 * ErrorText composable for displaying text related to errors.
 */
@Composable
fun ErrorText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null
) {
    // The explicit error color overrides whatever color labelMedium carries, so the text follows
    // the theme's error color in both light and dark schemes.
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.labelMedium
    )
}

@Composable
fun HtmlText(html: String, modifier: Modifier = Modifier) {
    // factory creates the TextView once. update runs after it and again on recomposition,
    // re-parsing html into that same view. The TextView keeps its own default font and color
    // rather than the Compose theme's. FROM_HTML_MODE_COMPACT separates block elements with single
    // line breaks instead of blank lines.
    AndroidView(
        modifier = modifier,
        factory = { context -> TextView(context) },
        update = { it.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT) }
    )
}

/**
 * InfoText composable for displaying informational text with an icon.
 */
@Composable
fun InfoText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null
) {
    // The color is read once, so the icon tint and the text color always match.
    val colorState = MaterialTheme.colorScheme.onSurfaceVariant
    // The top inset is chained after the caller's modifier, so it is added inside any padding or
    // size the caller set.
    Row(
        modifier = modifier.padding(top = SpacingTokens.TopInset)
    ) {
        // A null contentDescription marks the icon as decorative, so screen readers announce only
        // the text.
        Icon(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = null,
            tint = colorState
        )
        Spacer(modifier = Modifier.width(SpacingTokens.Small))
        Text(
            text = text,
            color = colorState,
            textAlign = textAlign,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * MajorInformationText composable for displaying important information headlines.
 */
@Composable
fun MajorInformationText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null
) {
    // Renders the same as AppBarTitle, since both use titleLarge with no other setting.
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        style = MaterialTheme.typography.titleLarge
    )
}

@Composable
fun PriceText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Green
) {
    // The default Color.Green is fixed rather than taken from the theme. A color passed in
    // overrides the color of priceStyle.
    androidx.compose.material3.Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = MaterialTheme.typography.priceStyle
    )
}


/**
 * Subtitle composable for displaying subtitle text.
 */
@Composable
fun Subtitle(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null
) {
    androidx.compose.material3.Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        style = MaterialTheme.typography.subtitleStyle
    )
}

@Composable
fun TextComposite(
    title: TextModel,
    description: TextModel,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        // Two references are destructured from createRefs, one for each Text below.
        val (titleRef, descriptionRef) = createRefs()
        Text(
            text = title.text,
            modifier = Modifier.constrainAs(titleRef) {
                // Bias 0 keeps the title at the top of the space between the parent top and the
                // description. If the layout is taller than both texts, the extra height ends up
                // between them rather than above the title.
                centerHorizontallyTo(parent)
                // Pinned to the top, kept above the description
                linkTo(
                    top = parent.top,
                    bottom = descriptionRef.top,
                    bottomMargin = SpacingTokens.Medium,
                    bias = 0f
                )
            },
            style = title.style,
            color = title.color,
            fontWeight = title.fontWeight
        )
        Text(
            text = description.text,
            modifier = Modifier.constrainAs(descriptionRef) {
                centerHorizontallyTo(parent)
                // The description is anchored only to the parent's bottom. The gap between the two
                // texts comes from the title's bottomMargin, not from a constraint on the
                // description.
                bottom.linkTo(parent.bottom)
            },
            style = description.style,
            color = description.color,
            fontWeight = description.fontWeight
        )
    }
}

@Composable
fun TextLabel(
    text: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null
) {
    // The Row is created only when an icon is given, so the plain case stays a single Text.
    if (icon != null) {
        Row(modifier = modifier) {
            // The icon is drawn at the fixed Large size and tinted onSurface, which replaces the
            // painter's own colors.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(SpacingTokens.Large),
                tint = MaterialTheme.colorScheme.onSurface
            )
            Spacer(modifier = Modifier.width(SpacingTokens.Small))
            // The caller's modifier is applied to the Row only, so padding or size from the
            // caller applies once, around the icon and the text together.
            Text(text, style = MaterialTheme.typography.bodySmall)
        }
    } else {
        // With no icon, the caller's modifier goes straight onto the Text.
        Text(text, modifier = modifier, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * TitleMedium composable for displaying medium titles.
 */
@Composable
fun TitleMedium(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null
) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * TitleSmall composable for displaying small titles.
 */
@Composable
fun TitleSmall(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null
) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        style = MaterialTheme.typography.titleSmall
    )
}
/**
 * A helper function to create a TextModel.
 */
@Composable
fun makeTextModel(
    text: String,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    color: Color = MaterialTheme.colorScheme.onSurface,
    fontWeight: FontWeight = FontWeight.Light
): TextModel {
    // Passing fontWeight explicitly makes TextComposite override the weight inside style. With the
    // Light default, a bold style still renders light unless the caller passes a weight.
    return TextModel(
        text = text,
        style = style,
        color = color,
        fontWeight = fontWeight
    )
}
