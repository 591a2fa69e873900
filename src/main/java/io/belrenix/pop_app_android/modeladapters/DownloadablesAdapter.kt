/*
 * Maps model objects to Downloadable pairs of a remote URL and a local File under the app's
 * private files directory, with one subfolder per kind of content. Each local path is built the
 * same way: filesDir, separator, folder constant, separator, then the filename that
 * Utility.extractFilenameFromUrlString takes from the URL. Most builders return null when their
 * URL is null or empty. Small destination helpers wrap them to hand callers a path or File. The
 * guide builder instead forces its URL non-null, so guideLogo must check before calling it.
 */
package io.belrenix.pop_app_android.modeladapters

import android.content.Context
import android.text.TextUtils
import io.belrenix.pop_app_android.download.Downloadable
import io.belrenix.pop_app_android.storage.database.model.AdvertSpot
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.pop_app_android.storage.database.model.Home
import io.belrenix.pop_app_android.storage.database.model.Package
import io.belrenix.pop_app_android.storage.database.model.PopMap
import io.belrenix.pop_app_android.storage.database.model.StarPoint
import io.belrenix.pop_app_android.storage.database.model.TourDocument
import java.io.File
import kt.belrenix.common.helpers.Utility
import kt.belrenix.common.models.Guide

/**
 * Folder names are the middle path segment of each destination, so renaming one makes files saved
 * earlier under the old name unreachable through these helpers.
 */
const val POPMAP_LOCL_IMG_FLDR : String = "coverPictures"

const val HOME_LOCL_IMG_FLDR         : String = "homeLocationImages"
const val STARPOINT_LOCL_IMG_FLDR    : String = "starLocationImages"
const val PACKAGE_LOCL_IMG_FLDR      : String = "flagsLocationImages"
const val ADVERTSPOT_LOCAL_SOUND_FOLDER : String = "advertSpotSounds"

/**
 * eg. /abs/app/folder/starLocationImages/paintings.jpg for the image URL of paintings.jpg
 */
fun StarPoint.downloadablesForImage(context: Context) : List<Downloadable> {
  // Yields one Downloadable per entry of images, in the same order, and an empty list for no
  // images; two URLs that end in the same filename map to the same local File.
  return this.images
      .map { urlString -> Downloadable(
          urlString,
          File(String.format(
              "%s%s%s%s%s",
              context.filesDir,
              File.separator,
              STARPOINT_LOCL_IMG_FLDR,
              File.separator,
              Utility.extractFilenameFromUrlString(urlString))
          )
      )
      }
}

/**
 * File extension of downloadable is derived from the URL
 *
 * Can be null. Keep this in mind.
 */
fun StarPoint.downloadableForCategoryIcon(context: Context) : Downloadable? {
  // The Elvis operator turns a missing category into an empty string, so one emptiness check
  // rejects a null category, a null url and an empty url alike, returning null.
  return if ((this.category?.url ?: "").isNotEmpty())
    Downloadable(
        this.category.url,
        File(String.format(
            "%s%s%s%s%s",
            context.filesDir,
            File.separator,
            STARPOINT_LOCL_IMG_FLDR,
            File.separator,
            Utility.extractFilenameFromUrlString(this.category.url))
        )
    )
  else
    null
}

//
// Branding data
//

const val BRANDINGDATA_LOGO_LOCL_IMG_FLDR : String = "operatorLogoImages"

fun BrandingData.downloadableForLogoImg(context: Context) : Downloadable? {
  val file = File(String.format(
      "%s%s%s%s%s",
      context.filesDir,
      File.separator,
      BRANDINGDATA_LOGO_LOCL_IMG_FLDR,
      File.separator,
      Utility.extractFilenameFromUrlString(this.urlLogo))
  )

  // The File is computed first, but it is returned only when urlLogo is neither null nor empty;
  // otherwise the result is null.
  return if (!this.urlLogo.isNullOrEmpty())
    Downloadable(this.urlLogo, file)
  else
    null
}

/**
 * Prefers the downloaded local file when it already exists and otherwise falls back to the remote
 * URL, so the logo can still be loaded from the network; gives "" when there is no logo URL at
 * all.
 */
fun BrandingData.logoDestination(context: Context) : String {
  val d = this.downloadableForLogoImg(context)

  val figuredDestination =
      if (d?.file?.exists() == true)
        d.file.path
      else
        d?.url

  return figuredDestination ?: ""
}

//
// Advert spot sound
//

fun AdvertSpot.downloadableForSound(context: Context) : Downloadable? {
  val file = File(String.format(
      "%s%s%s%s%s",
      context.filesDir,
      File.separator,
      ADVERTSPOT_LOCAL_SOUND_FOLDER,
      File.separator,
      Utility.extractFilenameFromUrlString(this.soundUrl))
  )

  // Returns null when soundUrl is null or empty, which makes the path helper below return "".
  return if (!this.soundUrl.isNullOrEmpty())
    Downloadable(this.soundUrl, file)
  else
    null
}

/**
 * Unlike logoDestination, this neither checks that the file exists nor falls back to the URL: it
 * returns the intended local path, or "" when there is no sound URL.
 */
fun AdvertSpot.getSoundDownloadableDestinationPath(context: Context) : String {
  val downloadable = this.downloadableForSound(context)
  return downloadable?.file?.path ?: ""
}

//
// Tour Document
//

const val TOUR_DOCUMENTS_LOCAL_FOLDER = "tourDocuments"

/**
 * @param id Index of tourdoc
 */
fun TourDocument.downloadableForTourDocument(context: Context, id : Int) : Downloadable? {
  val fileUrl: String = this.getFileUrl(id)
  val file = File(String.format(
      "%s%s%s%s%s",
      context.filesDir,
      File.separator,
      TOUR_DOCUMENTS_LOCAL_FOLDER,
      File.separator,
      Utility.extractFilenameFromUrlString(this.getFileUrl(id)))
  )

  // TextUtils.isEmpty counts both null and "" as empty, so either yields a null Downloadable.
  return if (!TextUtils.isEmpty(fileUrl))
    Downloadable(fileUrl, file)
  else
    null
}

/**
 * Returns the intended destination for that index, or null when it has no URL; the file may not
 * have been downloaded yet.
 */
fun TourDocument.getTourDocDownloadableDestination(context: Context, id : Int) : File? {
  val downloadable = this.downloadableForTourDocument(context, id)
  return downloadable?.file
}

//
// Flag
//

fun Package.downloadableForLanguageFlags(context: Context) : Downloadable? {
  val file = File(String.format(
      "%s%s%s%s%s",
      context.filesDir,
      File.separator,
      PACKAGE_LOCL_IMG_FLDR,
      File.separator,
      Utility.extractFilenameFromUrlString(this.languageFlag))
  )

  // A null or empty languageFlag yields null instead of a Downloadable.
  return if (!TextUtils.isEmpty(this.languageFlag))
    Downloadable(this.languageFlag, file)
  else
    null
}

/**
 * Gives the flag's intended local File, or null without a flag URL; existence is not checked.
 */
fun Package.getLanguageFlagDestination(context: Context) : File? {
  val downloadable = this.downloadableForLanguageFlags(context)
  return downloadable?.file
}

fun Home.downloadableForImage(context: Context) : Downloadable? {
  val file = File(String.format(
      "%s%s%s%s%s",
      context.filesDir,
      File.separator,
      HOME_LOCL_IMG_FLDR,
      File.separator,
      Utility.extractFilenameFromUrlString(this.url))
  )

  // Home images go to homeLocationImages; a null or empty url yields null.
  return if (!this.url.isNullOrEmpty())
    Downloadable(this.url, file)
  else
    null
}

fun PopMap.downloadableForCoverage(context: Context) : Downloadable? {
  val file = File(String.format(
      "%s%s%s%s%s",
      context.filesDir,
      File.separator,
      POPMAP_LOCL_IMG_FLDR,
      File.separator,
      Utility.extractFilenameFromUrlString(this.coverPicture))
  )

  // Cover pictures land in the coverPictures folder; a null or empty coverPicture yields null.
  return if (!this.coverPicture.isNullOrEmpty())
    Downloadable(this.coverPicture, file)
  else
    null
}

//
// Guides
//

const val GUIDE_LOCL_IMG_FLDR  : String = "guide"
/**
 * picture!! throws NullPointerException when picture is null, so callers must check first, as
 * guideLogo does; the path still has the shape filesDir/guide/filename.
 */
fun Guide.createGuideDownloadable(context: Context) : Downloadable {
  return Downloadable(
      this.picture!!,
      File(context.filesDir.absolutePath +
          File.separator + GUIDE_LOCL_IMG_FLDR +
          File.separator + Utility.extractFilenameFromUrlString(this.picture)))
}

/**
 * The null check guards the forced unwrap in createGuideDownloadable; the returned File is where
 * the picture goes, whether or not it exists yet.
 */
fun Guide.guideLogo(context: Context) : File? {
  if (this.picture == null) return null
  return this.createGuideDownloadable(context).file
}
