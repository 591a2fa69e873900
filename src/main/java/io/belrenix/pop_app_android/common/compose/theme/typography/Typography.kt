/*
 * Builds the app's fixed set of text styles, CustomSyvefenTypography, by passing a size, a line
 * height and FuturaBt to one of several private builders, one per font weight. Each builder makes
 * a TextStyle with the given size, line height, letter spacing and font style plus its own weight.
 * It then hands the style to withDefaultFontFamily to fill in the family. The builders read no
 * shared state, so the order of calls does not matter. defaultFontFamily is used only when a
 * caller leaves the family out, which none of the shown styles do.
 */
package io.belrenix.pop_app_android.common.compose.theme.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Custom Texts styles **/
val CustomSyvefenTypography = SyvefenTypography(

    /** regular text styles **/
    FBT_R12 = regularTextStyle(fontSize = 12.sp, fontFamily = FuturaBt, lineHeight = 16.sp),
    FBT_R14 = regularTextStyle(fontSize = 14.sp, fontFamily = FuturaBt, lineHeight = 18.sp),
    FBT_R16 = regularTextStyle(fontSize = 16.sp, fontFamily = FuturaBt, lineHeight = 20.sp),
    FBT_R18 = regularTextStyle(fontSize = 18.sp, fontFamily = FuturaBt, lineHeight = 20.sp),
    FBT_R20 = regularTextStyle(fontSize = 20.sp, fontFamily = FuturaBt),

    /** medium text styles **/
    FBT_M14 = mediumTextStyle(fontSize = 14.sp, fontFamily = FuturaBt, lineHeight = 14.sp),
    FBT_M16 = mediumTextStyle(fontSize = 16.sp, fontFamily = FuturaBt, lineHeight = 20.sp),
    FBT_M18 = mediumTextStyle(fontSize = 18.sp, fontFamily = FuturaBt, lineHeight = 20.sp),

    /** semibold text styles **/
    FBT_SM12 = semiBoldTextStyle(fontSize = 12.sp, fontFamily = FuturaBt, lineHeight = 16.sp),
    FBT_SM14 = semiBoldTextStyle(fontSize = 14.sp, fontFamily = FuturaBt, lineHeight = 14.sp),
    FBT_SM16 = semiBoldTextStyle(fontSize = 16.sp, fontFamily = FuturaBt, lineHeight = 15.sp),
    FBT_SM18 = semiBoldTextStyle(fontSize = 18.sp, fontFamily = FuturaBt, lineHeight = 17.sp),
    FBT_SM20 = semiBoldTextStyle(fontSize = 20.sp, fontFamily = FuturaBt, lineHeight = 24.sp),
    FBT_SM24 = semiBoldTextStyle(fontSize = 24.sp, fontFamily = FuturaBt),
    FBT_M24 = semiBoldTextStyle(fontSize = 24.sp, fontFamily = FuturaBt),
    FBT_SM32 = semiBoldTextStyle(fontSize = 32.sp, fontFamily = FuturaBt, lineHeight = 40.sp),

    /** bold text styles **/
    FBT_B14 = boldTextStyle(fontSize = 14.sp, fontFamily = FuturaBt),
    FBT_B18 = boldTextStyle(fontSize = 18.sp, fontFamily = FuturaBt),
    FBT_B20 = boldTextStyle(fontSize = 20.sp, fontFamily = FuturaBt),
    FBT_B24 = boldTextStyle(fontSize = 24.sp, fontFamily = FuturaBt),
    FBT_B32 = boldTextStyle(fontSize = 32.sp, fontFamily = FuturaBt, lineHeight = 40.sp),
    FBT_B40 = boldTextStyle(fontSize = 40.sp, fontFamily = FuturaBt, lineHeight = 40.sp),
)

/**
 * Used when a builder gets no family; every style in CustomSyvefenTypography passes FuturaBt
 * instead.
 */
private val defaultFontFamily = FontFamily.Default

/**
 * funciones customizadas para la creación de estilos de textos.
 */
private fun lightTextStyle(
    fontSize: TextUnit,
    fontFamily: FontFamily = defaultFontFamily,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = 0.sp,
    fontStyle: FontStyle = FontStyle.Normal
) = TextStyle(
    fontSize = fontSize,
    lineHeight = lineHeight,
    fontWeight = FontWeight.Light,
    fontStyle = fontStyle,
    letterSpacing = letterSpacing,
).withDefaultFontFamily(fontFamily)

/**
 * Produces FontWeight.Normal (W400) styles. Worked example: FBT_R12 passes 12.sp and 16.sp, so the
 * result has size 12.sp, line height 16.sp, letter spacing 0.sp and FontStyle.Normal before the
 * family is added. FBT_R20 passes no line height, so its line height stays TextUnit.Unspecified.
 */
private fun regularTextStyle(
    fontSize: TextUnit,
    fontFamily: FontFamily = defaultFontFamily,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = 0.sp,
    fontStyle: FontStyle = FontStyle.Normal
) = TextStyle(
    fontSize = fontSize,
    lineHeight = lineHeight,
    fontWeight = FontWeight.Normal,
    letterSpacing = letterSpacing,
    fontStyle = fontStyle,
).withDefaultFontFamily(fontFamily)

/**
 * Same shape as regularTextStyle but with FontWeight.Medium (W500). FBT_M14 passes a line height
 * equal to its 14.sp size, while FBT_M16 and FBT_M18 both use 20.sp.
 */
private fun mediumTextStyle(
    fontSize: TextUnit,
    fontFamily: FontFamily = defaultFontFamily,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = 0.sp,
    fontStyle: FontStyle = FontStyle.Normal
) = TextStyle(
    fontSize = fontSize,
    lineHeight = lineHeight,
    fontWeight = FontWeight.Medium,
    fontStyle = fontStyle,
    letterSpacing = letterSpacing,
).withDefaultFontFamily(fontFamily)

/**
 * Gives FontWeight.SemiBold (W600). Some callers, such as FBT_SM16 with 16.sp text over a 15.sp
 * line height, pass a line height smaller than the font size, and this builder keeps it unchanged.
 */
private fun semiBoldTextStyle(
    fontSize: TextUnit,
    fontFamily: FontFamily = defaultFontFamily,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = 0.sp,
    fontStyle: FontStyle = FontStyle.Normal,
) = TextStyle(
    fontSize = fontSize,
    lineHeight = lineHeight,
    fontWeight = FontWeight.SemiBold,
    fontStyle = fontStyle,
    letterSpacing = letterSpacing,
).withDefaultFontFamily(fontFamily)

/**
 * Gives FontWeight.Bold (W700). FBT_B14 through FBT_B24 pass no line height and keep
 * TextUnit.Unspecified, while FBT_B32 and FBT_B40 both use 40.sp.
 */
private fun boldTextStyle(
    fontSize: TextUnit,
    fontFamily: FontFamily = defaultFontFamily,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = 0.sp,
    fontStyle: FontStyle = FontStyle.Normal
) = TextStyle(
    fontSize = fontSize,
    lineHeight = lineHeight,
    fontWeight = FontWeight.Bold,
    fontStyle = fontStyle,
    letterSpacing = letterSpacing,
).withDefaultFontFamily(fontFamily)

/**
 * The builders never set fontFamily on the new TextStyle, so it is null here and copy always runs,
 * giving a new style with the passed family. A style that already had a family would keep it and
 * ignore the argument.
 */
private fun TextStyle.withDefaultFontFamily(fontFamily: FontFamily): TextStyle =
    if (this.fontFamily != null) this else this.copy(fontFamily = fontFamily)
