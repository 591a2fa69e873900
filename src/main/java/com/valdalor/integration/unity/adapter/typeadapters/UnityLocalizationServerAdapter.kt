/*
 * Converts UnityLocalizationServer to and from a flat JSON object whose keys contain dots, mapping
 * two nullable string fields. Writing emits only the fields that are set. Reading accepts the keys
 * in any order and leaves missing ones null.
 */
package com.valdalor.integration.unity.adapter.typeadapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import io.belrenix.sdk.server.model.response.detailsResponse.model.unity.UnityLocalizationServer

import java.io.IOException

class UnityLocalizationServerAdapter : TypeAdapter<UnityLocalizationServer>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: UnityLocalizationServer) {
        out.beginObject()

        value.level_selection_panel_title?.let {
            out.name("level_selection.panel.title").value(it)
        }

        value.directions_call_to_action_title?.let {
            out.name("directions.call_to_action.title").value(it)
        }

        out.endObject()
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): UnityLocalizationServer {
        var level_selection_panel_title: String? = null
        var directions_call_to_action_title: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys are skipped. A JSON null for a known key leaves the matching field null.
            when (reader.nextName()) {
                "level_selection.panel.title" -> level_selection_panel_title = reader.nextStringOrNull()
                "directions.call_to_action.title" -> directions_call_to_action_title = reader.nextStringOrNull()
                else -> reader.skipValue()
            }
        }

        reader.endObject()

        return UnityLocalizationServer(level_selection_panel_title, directions_call_to_action_title)
    }
}

/**
 * Consumes a JSON null and returns null; otherwise nextString, which also returns numbers as their
 * text.
 */
private fun JsonReader.nextStringOrNull(): String? = if (peek() == JsonToken.NULL) { nextNull(); null } else nextString()
