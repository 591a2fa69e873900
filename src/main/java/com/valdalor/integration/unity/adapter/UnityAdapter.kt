/*
 * Builds the JSON configuration strings that the Unity side reads for a map or a quiz, from server
 * detail models, with every asset URL swapped for a path under the app's files directory. The two
 * public entry points check the input, store the details' uid in the file-level uuid, and then
 * walk the model tree. Each converter copies its object field by field, resolves URL fields
 * through getFilePath and passes the other fields through unchanged. uuid must be set before any
 * converter runs, because getFilePath reads it for every path it builds.
 */
package com.valdalor.integration.unity.adapter

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valdalor.integration.unity.UnityUtils
import com.valdalor.integration.unity.adapter.typeadapters.UnityLocalizationServerAdapter
import io.belrenix.sdk.server.model.response.detailsResponse.model.PopMapDetailsServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.UnityDataLevelServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.UnityDataServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.UnityLocalizationServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.UnityMapServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.UnityModelServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.UnityPathServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.UnityPoiActionServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.UnityPointServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.quiz.QuizGalleryItemServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.quiz.QuizHeaderServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.quiz.QuizItemServer
import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.quiz.QuizServer
import java.io.File

/**
 * Written by both entry points and read by getFilePath, and shared by all calls in the process.
 * Reading it before either entry point has run throws UninitializedPropertyAccessException, and
 * that includes a direct call to the public toUnityPoint.
 */
private lateinit var uuid: String

/**
 * Localizations are written by the custom adapter instead of by reflection. No serializeNulls is
 * set, so Gson leaves null fields out of the output instead of writing them as null.
 */
private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(UnityLocalizationServer::class.java, UnityLocalizationServerAdapter())
        .create()

/**
 * Returns "" when there is no unity_data, throws when uid is null, and otherwise returns the
 * serialized map configuration with its asset paths resolved.
 */
fun createUnityConfig(context: Context, details: PopMapDetailsServer): String {

    // unity_data is null, then there is not unity data to json.
    if (details.unity_data == null) {
        // An empty string means "no Unity data"; uid is not checked on this path.
        return ""
    }

    // uid names the per-map folder in every asset path, so a null uid cannot produce usable paths.
    if (details.uid == null) {
        throw IllegalStateException("PopMap with id ${details.id} has a null uid")
    }

    // Must come before the conversion below, since each getFilePath call reads uuid.
    uuid = details.uid!!

    return details.unity_data!!.createUnityConfig(context)
}

/**
 * Same contract as createUnityConfig, applied to the quiz: "" when quiz is null, an exception when
 * uid is null, and JSON otherwise.
 */
fun createUnityQuizConfig(context: Context, details: PopMapDetailsServer): String {

    if (details.quiz == null) {
        return ""
    }

    if (details.uid == null) {
        throw IllegalStateException("PopMap with id ${details.id} has a null uid")
    }

    uuid = details.uid!!

    return details.quiz!!.createUnityQuizConfig(context)
}

/**
 * Only level and levels are converted. initial_level and localizations are copied as they are, and
 * the new object is then serialized with the shared gson.
 */
private fun UnityDataServer.createUnityConfig(context: Context): String {

    val newUnityData = UnityDataServer(
            initial_level = initial_level,
            level = level?.toUnityDataLevel(context),
            levels = levels?.map { it.toUnityDataLevel(context) },
            localizations = localizations
    )

    return gson.toJson(newUnityData)
}

/**
 * Rebuilds the header, the items and the quiz itself with media paths resolved. The result is
 * wrapped by hand in an outer object under the key "quiz".
 */
private fun QuizServer.createUnityQuizConfig(context: Context): String {

    var quizAudio: String? = null
    // Header audio is resolved only when present; otherwise quizAudio stays null and Gson leaves
    // it out of the output.
    if (quiz_header?.audio != null) {
        quizAudio = getFilePath(context = context, from = "${funName()} - quiz_header?.audio", url = quiz_header?.audio ?: "")
    }

    var quizImage: String? = null
    if (quiz_header?.image != null) {
        quizImage = getFilePath(context = context, from = "${funName()} - quiz_header?.image", url = quiz_header?.image
                ?: "")
    }

    // A null quiz_items stays null. Each item keeps its text fields and has only its audio, image
    // and gallery fields turned into local paths.
    val quizItems = quiz_items?.map { item ->
        QuizItemServer(
                location = item.location,
                hint_1_title = item.hint_1_title,
                hint_1_description = item.hint_1_description,
                hint_1_button_next_hint = item.hint_1_button_next_hint,
                hint_1_button_skip = item.hint_1_button_skip,
                hint_2_title = item.hint_2_title,
                hint_2_description = item.hint_2_description,
                hint_2_button_next_hint = item.hint_2_button_next_hint,
                hint_2_button_skip = item.hint_2_button_skip,
                hint_2_audio_clip = item.hint_2_audio_clip?.let { getFilePath(context = context, from = "${funName()} - hint_2_audio_clip", url = it) },
                hint_3_title = item.hint_3_title,
                hint_3_description = item.hint_3_description,
                hint_3_cta = item.hint_3_cta,
                hint_3_button_skip = item.hint_3_button_skip,
                hint_3_image = item.hint_3_image?.let { getFilePath(context = context, from = "${funName()} - hint_3_image", url = it) },
                solution_cta = item.solution_cta,
                solution_full_image = item.solution_full_image?.let { getFilePath(context = context, from = "${funName()} - solution_full_image", url = it) },
                solution_text_1 = item.solution_text_1,
                solution_author = item.solution_author,
                solution_text_2 = item.solution_text_2,
                solution_title = item.solution_title,
                solution_next_quiz = item.solution_next_quiz,
                solution_show_more = item.solution_show_more,
                detail_text_1 = item.detail_text_1,
                detail_long_description = item.detail_long_description,
                detail_long_description_audio_clip = item.detail_long_description_audio_clip?.let { getFilePath(context = context, from = "${funName()} - detail_long_description_audio_clip", url = it) },
                gallery_items = item.gallery_items?.map {
                    // Each rebuilt gallery entry carries only its image, and that image is always
                    // rewritten to a local path.
                    QuizGalleryItemServer(image = getFilePath(context = context, from = "${funName()} - gallery_items", url = it.image))
                }
        )
    }

    // The header is rebuilt even when quiz_header is null. In that case all five fields are null
    // and Gson writes the header as an empty object.
    val newQuizHeader = QuizHeaderServer(
            title = quiz_header?.title,
            description = quiz_header?.description,
            audio = quizAudio,
            image = quizImage,
            button = quiz_header?.button
    )

    val newQuiz = QuizServer(
            id = id,
            name = name,
            title = title,
            quiz_cta = quiz_cta,
            quiz_start_button = quiz_start_button,
            quiz_header = newQuizHeader,
            quiz_items = quizItems
    )

    // Output shape, for example: {"quiz": {"id":...,"quiz_header":{...}}}, with newlines around
    // the inner JSON.
    return "{\n" +
            "\"quiz\": \n${gson.toJson(newQuiz)}\n" +
            "}"
}

/**
 * Resolves the map, the points and the model. Scalar settings such as elevation, camera_mode and
 * draw_mode are passed through.
 */
private fun UnityDataLevelServer.toUnityDataLevel(context: Context): UnityDataLevelServer = UnityDataLevelServer(
        id = id,
        map = map?.toUnityMap(context),
        name = name,
        title = title,
        points = points?.map { it.toUnityPoint(context) },
        elevation = elevation,
        model = model?.toUnityModel(context),
        camera_mode = camera_mode,
        draw_mode = draw_mode
)

/**
 * blocks, roof and floor get a path when set; a null value stays null.
 */
private fun UnityMapServer.toUnityMap(context: Context): UnityMapServer = UnityMapServer(
        blocks = blocks?.let { getFilePath(context = context, from = "${funName()} - blocks", url = it) },
        roof = roof?.let { getFilePath(context = context, from = "${funName()} - roof", url = it) },
        floor = floor?.let { getFilePath(context = context, from = "${funName()} - floor", url = it) },
        path = path?.toUnityPath(context),
        wall_height = wall_height,
        tesselate_step_distance = tesselate_step_distance,
        tesselate_pixel_per_unit = tesselate_pixel_per_unit,
        tesselate_max_cord_deviation = tesselate_max_cord_deviation,
        tesselate_sampling_step_size = tesselate_sampling_step_size,
        tesselate_max_tan_angle_deviation = tesselate_max_tan_angle_deviation
)

/**
 * path_points is treated as a file reference and resolved like any other asset. The start pin goes
 * through the same conversion as the level's points.
 */
private fun UnityPathServer.toUnityPath(context: Context): UnityPathServer = UnityPathServer(
        path_color = path_color,
        path_width = path_width,
        path_points = path_points?.let { getFilePath(context = context, from = "${funName()} - path_points", url = it) },
        path_segment_length = path_segment_length,
        path_animation_speed = path_animation_speed,
        path_points_max_distance = path_points_max_distance,
        path_start_pin = path_start_pin?.toUnityPoint(context),
        path_cta_tap_for_directions = path_cta_tap_for_directions
)

/**
 * Public, but it depends on uuid having been set by one of the entry points. Four fields are
 * resolved here: image, pin_image, pin_foreground_image and poi_action's image.
 */
fun UnityPointServer.toUnityPoint(context: Context): UnityPointServer = UnityPointServer(
        x = x,
        y = y,
        z = z,
        id = id,
        num = num,
        type = type,
        name = name,
        title = title,
        title_color = title_color,
        title_background_color = title_background_color,
        image = image?.let { getFilePath(context = context, from = "${funName()} - image", url = it) },
        pin_image = pin_image?.let { getFilePath(context = context, from = "${funName()} - pin_image", url = it) },
        pin_color = pin_color,
        pin_foreground_image = pin_foreground_image?.let { getFilePath(context = context, from = "${funName()} - pin_foreground_image", url = it) },
        pin_foreground_color = pin_foreground_color,
        pin_number_color = pin_number_color,
        pin_size_at_min_zoom = pin_size_at_min_zoom,
        pin_size_at_map_zoom = pin_size_at_map_zoom,
        pin_size_at_max_zoom = pin_size_at_max_zoom,
        poi_action = poi_action?.toUnityPOIAction(context)
)

/**
 * Only image is resolved; the colors, name and param are copied unchanged.
 */
private fun UnityPoiActionServer.toUnityPOIAction(context: Context): UnityPoiActionServer = UnityPoiActionServer(
        title = title,
        title_color = title_color,
        image = image?.let { getFilePath(context = context, from = "${funName()} - image", url = it) },
        image_color = image_color,
        background_color = background_color,
        name = name,
        param = param
)

/**
 * Both bundle fields must be present. For example, a model with bundle_name set and
 * bundle_path_android null becomes null, so the level is serialized without a model.
 */
private fun UnityModelServer.toUnityModel(context: Context): UnityModelServer? {
    return if (bundle_path_android != null && bundle_name != null) {
        UnityModelServer(
                bundle_path_android = getFilePath(context = context, from = "${funName()} - bundle_path_android", url = bundle_path_android!!),
                bundle_name = bundle_name
        )
    } else null
}

/**
 * Builds filesDir/uuid/name. For example, filesDir "/data/files" and uuid "abc" give
 * "/data/files/abc/<name>", where the name comes from UnityUtils.getNameFromPath(from, url). Only
 * the string is built; no file is read, written or checked here.
 */
private fun getFilePath(context: Context, from: String, url: String) = "${context.filesDir.absolutePath}${File.separator}$uuid${File.separator}${UnityUtils.getNameFromPath(from, url)}"

// Name of the method enclosing the anonymous object, used as a tag for file names.
private inline fun <T> T.funName(): String = object : Any() {}.javaClass.enclosingMethod?.name ?: "Unknown"
