/*
 * Supplies ButtonCategory values to Compose previews, so a preview that uses this provider renders
 * once for each listed category.
 */
package io.belrenix.pop_app_android.common.compose.components.buttons

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Button category provider
 */
class ButtonCategoryProvider : PreviewParameterProvider<ButtonCategory> {

    /**
     * Lists twelve categories in declaration order and leaves out TEXT_ONLY_EXTRA_LARGE, so no
     * preview shows it.
     */
    override val values = sequenceOf(
        ButtonCategory.PRIMARY_SMALL,
        ButtonCategory.PRIMARY_MEDIUM,
        ButtonCategory.PRIMARY_LARGE,

        ButtonCategory.SECONDARY_SMALL,
        ButtonCategory.SECONDARY_MEDIUM,
        ButtonCategory.SECONDARY_LARGE,

        ButtonCategory.ICON_ONLY_SMALL,
        ButtonCategory.ICON_ONLY_MEDIUM,
        ButtonCategory.ICON_ONLY_LARGE,

        ButtonCategory.TEXT_ONLY_SMALL,
        ButtonCategory.TEXT_ONLY_MEDIUM,
        ButtonCategory.TEXT_ONLY_LARGE
    )
}
