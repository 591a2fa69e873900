/*
 * Converts server star points into StarPoint database rows tied to one popmap, including a nested
 * location, a category, images and integer-keyed name and description maps. Each row gets a
 * composite primary key built from its point id and popmap id.
 */
package io.belrenix.pop_app_android.modeladapters

import io.belrenix.pop_app_android.storage.database.model.Category
import io.belrenix.pop_app_android.storage.database.model.Location
import io.belrenix.pop_app_android.storage.database.model.StarPoint
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.CategoryServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.StarPointServer
import io.realm.RealmList

/**
 * Unlike toPopMapDbModels, a null input returns null rather than an empty list.
 */
fun List<StarPointServer>?.toStartpointDbModels(popmapId: Int): List<StarPoint>? {
    if (this == null)
        return null
    else {
        return this.map {
            // run is used so that the block can return the built StarPoint as its final
            // expression.
            StarPoint().run {
                // The ids are concatenated as text, so point 7 on popmap 42 gives "742".
                this.primaryKey = "${it.id}${popmapId}"
                this.id = it.id
                // Inside this let, it refers to the server location and no longer to the star
                // point.
                this.location = it.location?.let {
                    Location().apply {
                        this.id = it.id
                        this.name = it.name
                        this.title = it.title
                    }
                }
                this.operatorId = it.operator_id
                this.category = it.category?.toCategoryDbModel()
                this.lat = it.lat ?: 0.0
                this.lng = it.lng ?: 0.0
                this.website = it.web
                this.email = it.email
                this.phone = it.phone
                // Null images become an empty RealmList.
                this.images = it.images.orEmpty().toCollection(RealmList())
                // The name and description setters are called only when the server sent a value.
                it.name?.let { name -> this.setName(name.toKeyStringDbModels()) }
                it.description?.let { description -> this.setDescription(description.toKeyStringDbModels()) }
                this.popMapId = popmapId
                this
            }
        }
    }
}

private fun CategoryServer.toCategoryDbModel(): Category {
    return Category().apply {
        id = this@toCategoryDbModel.id
        name = this@toCategoryDbModel.name.toKeyStringDbModels()
        url = icon
    }
}
